/*
 * Small working replacement for the outside import library (org.importer), which no registry
 * serves: the members that this app calls, written from its callers.
 */
package org.importer;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Name/value pairs sent as the form body of a POST import request, in the order they were added.
 */
public class Parameters implements Serializable {

    private static final long serialVersionUID = 1L;

    private final ArrayList<Map.Entry<String, String>> entries = new ArrayList<>();

    public Parameters add(String name, String value) {
        // SimpleImmutableEntry is Serializable, so the whole object can travel in an Intent.
        entries.add(new AbstractMap.SimpleImmutableEntry<>(name, value));
        return this;
    }

    public List<Map.Entry<String, String>> getEntries() {
        return entries;
    }
}
