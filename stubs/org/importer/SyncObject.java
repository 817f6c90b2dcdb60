/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

/**
 * Base of every imported entity: the guid, and property access by the names the import data uses.
 * Entities answer their own names and hand the rest up here.
 */
public abstract class SyncObject {

    protected Long guid;

    public Long getGuid() {
        return guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public void updateProperty(String attributeName, Object attributeValue) {
        if ("guid".equals(attributeName)) {
            guid = (Long) attributeValue;
        } else {
            throw new ImporterException(ImporterException.Reason.UNKNOWN_PROPERTY,
                    "Unknown property " + attributeName + " of " + getClass().getSimpleName());
        }
    }

    public Object getProperty(String attributeName) {
        if ("guid".equals(attributeName)) {
            return guid;
        }
        throw new ImporterException(ImporterException.Reason.UNKNOWN_PROPERTY,
                "Unknown property " + attributeName + " of " + getClass().getSimpleName());
    }
}
