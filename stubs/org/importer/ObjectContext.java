/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

/**
 * The store the importer writes to. Entities are named as the ObjectFactory names them.
 */
public interface ObjectContext {

    /**
     * The type of the stored property, or null when the entity has no such property.
     */
    Class<?> getPropertyType(String entityName, String propertyName);

    /**
     * The stored object with the guid, or null.
     */
    SyncObject load(String entityName, long guid);

    void insertOrReplace(SyncObject object);

    /**
     * Removes the stored object with the guid of object, with its dependencies; nothing when none
     * is stored.
     */
    void deleteCascade(SyncObject object);

    void deleteAll(String entityName);

    /**
     * Runs work in one transaction: when it throws, nothing it stored is kept.
     */
    void runInTransaction(Runnable work);
}
