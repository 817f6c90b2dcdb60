/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

/**
 * An imported row that links two entities. The import format of this app has no relations, so
 * nothing creates one.
 */
public abstract class RelationObject extends SyncObject {
}
