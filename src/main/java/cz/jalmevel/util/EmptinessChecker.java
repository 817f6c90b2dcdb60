package cz.jalmevel.util;

import java.util.Collection;

/**
 * Null, an empty text, an empty collection and a value whose text is empty (such as Uri.EMPTY)
 * are empty.
 */
public class EmptinessChecker {

    public static boolean isEmpty(Object value) {
        if (value == null) {
            return true;
        }
        if (value instanceof Collection) {
            return ((Collection<?>) value).isEmpty();
        }
        return value.toString().length() == 0;
    }

    public static boolean isNotEmpty(Object value) {
        return !isEmpty(value);
    }
}
