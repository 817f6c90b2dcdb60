/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import java.util.Comparator;
import java.util.List;

/**
 * Orders objects by the position of their class simple name in the given list. Names missing from
 * the list come last.
 */
public class EntityOrderComparator implements Comparator<SyncObject> {

    private final List<String> entityNames;

    public EntityOrderComparator(List<String> entityNames) {
        this.entityNames = entityNames;
    }

    @Override
    public int compare(SyncObject o1, SyncObject o2) {
        int i1 = index(o1);
        int i2 = index(o2);
        return i1 < i2 ? -1 : (i1 == i2 ? 0 : 1);
    }

    private int index(SyncObject o) {
        int index = entityNames.indexOf(o.getClass().getSimpleName());
        return index < 0 ? Integer.MAX_VALUE : index;
    }
}
