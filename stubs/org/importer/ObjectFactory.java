/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import java.util.Comparator;

/**
 * Maps the entity names of the import data to entity classes and new instances.
 */
public interface ObjectFactory {

    Class<? extends SyncObject> resolveClass(String name);

    SyncObject createEntity(String name, long guid);

    RelationObject createRelation(String name, long meGuid, long refGuid);

    /**
     * The order in which imported objects are stored.
     */
    Comparator<SyncObject> getEntityComparator();
}
