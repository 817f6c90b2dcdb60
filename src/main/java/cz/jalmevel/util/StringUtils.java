package cz.jalmevel.util;

import java.text.DecimalFormat;

public class StringUtils {

    /**
     * No grouping and no decimals: 1234.6 formats as "1235".
     */
    public static final String FMT_NUMBER_INT = "###0";

    /**
     * Returns true if at least one of {value} is empty
     */
    public static boolean isOneEmpty(String... value) {
        // With no arguments this returns false.
        boolean isEmpty = false;
        for (String str : value) {
            if (isEmpty(str)) {
                isEmpty = true;
                break;
            }
        }

        return isEmpty;
    }

    /**
     * Returns true if all elements of {value} is empty
     */
    public static boolean isAllEmpty(String... value) {
        // With no arguments this returns true.
        boolean isEmpty = true;
        for (String str : value) {
            if (!isEmpty(str)) {
                isEmpty = false;
                break;
            }
        }

        return isEmpty;
    }

    /**
     * Returns true if all elements of {value} are not empty
     */
    public static boolean isAllNotEmpty(StringBuilder... value) {
        // This variant does not trim, so a builder holding only spaces counts as filled.
        boolean isAllFilled = true;
        for (StringBuilder sb : value) {
            if (isEmpty(sb)) {
                isAllFilled = false;
                break;
            }
        }

        return isAllFilled;
    }

    /**
     * Returns true if all elements of {value} are not empty
     */
    public static boolean isAllNotEmpty(String... value) {
        // With no arguments this returns true.
        boolean isAllFilled = true;
        for (String str : value) {
            if (isEmpty(str)) {
                isAllFilled = false;
                break;
            }
        }

        return isAllFilled;
    }

    /**
     * Returns true if {value} is null or contains only whitespace
     */
    public static boolean isEmpty(String value) {
        return (value == null || value.trim().length() == 0);
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Returns true if {sb} is empty
     */
    public static boolean isEmpty(StringBuilder sb) {
        // Unlike isEmpty(String), only the length counts here; whitespace is not trimmed.
        return sb == null || sb.length() == 0;
    }

    /**
     * Returns true if {sb} is empty
     */
    public static boolean isEmpty(StringBuffer sb) {
        return sb == null || sb.length() == 0;
    }

    public static boolean isNotEmpty(StringBuilder sb) {
        return !isEmpty(sb);
    }

    public static boolean isNotEmpty(StringBuffer sb) {
        return !isEmpty(sb);
    }

    /**
     * Returns empty string if {value} is null, trimmed {value} otherwise
     */
    public static String trim(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Unlike trim(String), null is not accepted. Whitespace is judged by Character.isWhitespace,
     * so the result can differ from String.trim, which strips every char up to U+0020.
     */
    public static CharSequence trim(CharSequence value) {
        int len = value.length();
        int st = 0;
        int en = len;

        while ((st < len) && Character.isWhitespace((value.charAt(st)))) {
            st++;
        }
        while (en > st && Character.isWhitespace(value.charAt(en - 1))) {
            en--;
        }

        return value.subSequence(st, en);
    }

    /**
     * Null value replacement
     *
     * @param values values to check
     * @return first not null value as string or ""
     */
    public static String nvl(Object... values) {
        String str = "";
        for (Object obj : values) {
            if (obj != null) {
                // The first non-null value wins even if its string is empty: nvl(null, "", "x")
                // gives "".
                str = obj.toString();
                break;
            }
        }
        return str;
    }

    /**
     * Null or empty string value replacement
     *
     * @param values values to check
     * @return first not empty value or ""
     */
    public static String nevl(String... values) {
        String str = "";
        for (String s : values) {
            // Whitespace-only values are skipped, but the chosen value is returned untrimmed.
            if (isNotEmpty(s)) {
                str = s;
                break;
            }
        }
        return str;
    }

    public static String fmtNumber(Integer value, String format) {
        // A fresh DecimalFormat is built per call because DecimalFormat is not thread-safe. Null
        // gives "".
        return value == null ? "" : decimalFormat(format).format(value);
    }

    public static String fmtNumber(Short value, String format) {
        return value == null ? "" : decimalFormat(format).format(value);
    }

    public static String fmtNumber(Long value, String format) {
        return value == null ? "" : decimalFormat(format).format(value);
    }

    public static String fmtNumber(Float value, String format) {
        return value == null ? "" : decimalFormat(format).format(value);
    }

    public static String fmtNumber(Double value, String format) {
        return value == null ? "" : decimalFormat(format).format(value);
    }

    public static DecimalFormat decimalFormat(String format) {
        return new DecimalFormat(format);
    }

    /**
     * Null safe toUpperCase() equivalent
     *
     * @param str string
     * @return str.toUpperCase()
     */
    public static String toUpperCase(String str) {
        // Case mapping uses the default locale.
        return str == null ? null : str.toUpperCase();
    }

    /**
     * Null safe toLowerCase() equivalent
     *
     * @param str string
     * @return str.toLowerCase()
     */
    public static String toLowerCase(String str) {
        return str == null ? null : str.toLowerCase();
    }

}
