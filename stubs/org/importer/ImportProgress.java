/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

/**
 * Where an import run is: its phase and how many of the phase's items are done.
 */
public class ImportProgress {

    public enum Phase {
        DOWNLOADING_DOCUMENTS,
        DOWNLOADING_FILES,
        STORING,
        FINISHED
    }

    private final Phase phase;
    private final int done;
    private final int total;

    public ImportProgress(Phase phase, int done, int total) {
        this.phase = phase;
        this.done = done;
        this.total = total;
    }

    public Phase getPhase() {
        return phase;
    }

    public int getDone() {
        return done;
    }

    public int getTotal() {
        return total;
    }
}
