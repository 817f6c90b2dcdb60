/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

/**
 * Unchecked failure of an import, with the reason it stopped.
 */
public class ImporterException extends RuntimeException {

    public enum Reason {
        UNKNOWN_ENTITY_CLASS,
        CANNOT_CREATE_ENTITY,
        UNKNOWN_PROPERTY,
        DOWNLOAD_FAILED,
        INVALID_DATA,
        STORAGE_FAILED
    }

    private final Reason reason;

    public ImporterException(Reason reason, String message) {
        this(reason, message, null);
    }

    public ImporterException(Reason reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}
