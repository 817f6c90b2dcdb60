/*
 * Null-safe emptiness checks for lists: null or size zero counts as empty, and isNotEmpty is the
 * exact negation.
 */
package cz.jalmevel.lovochemie.utils;

import java.util.List;

public class ListUtils {
    public static boolean isNullOrEmpty(List list) {
        return list == null || list.size() < 1;
    }

    public static boolean isNotEmpty(List list) {
        return !isNullOrEmpty(list);
    }
}
