package com.pellerex.hst.util;

import java.io.UnsupportedEncodingException;

/**
 * 操作字符串的工具类
 * Various String utilities.
 */
public final class StringUtils2 {

    /**
     * Helper for join operations.
     *
     * @param list the strings to join.
     * @param sep  the delimiter to join with.
     */
    public static String join(String[] list, String sep) {
        // A null list gives null. Null entries add nothing, but the separators around them stay,
        // so {"a", null, "b"} joined with "," gives "a,,b".
        if (list == null) {
            return null;
        }
        int length = list.length;
        int sepLen = (sep == null || sep.equals("")) ? 0 : sep.length();
        // The capacity is an estimate based on the first entry only: (separator length + first
        // length) × count, using 16 when the first entry is null. For example, three entries of
        // "ab" joined with "," reserve 9.
        int listLen = length == 0 ? 0 : (sepLen + (list[0] == null ? 16 : list[0].length())) * length;
        StringBuilder sb = new StringBuilder(listLen);

        for (int i = 0; i < length; i++) {
            if (i > 0) {
                sb.append(sep);
            }
            if (list[i] != null) {
                sb.append(list[i]);
            }
        }
        return sb.toString();
    }

    /**
     * Quotes each entry and joins them with commas, so {"a","b"} gives "a","b". The array needs at
     * least one element, because the capacity estimate reads object[0].
     */
    public static String joinQuoted(String[] object) {
        int length = object.length;
        int listLen = length * (object[0].length() + 3);
        StringBuilder fragList = new StringBuilder(listLen);
        for (int i = 0; i < length; i++) {
            if (i > 0) {
                fragList.append(',');
            }
            fragList.append('"');
            fragList.append(object[i]);
            fragList.append('"');
        }
        return fragList.toString();
    }

    /**
     * Returns the UTF-8 bytes that represent {@code s}.
     */
    public static byte[] getUtf8Bytes(String s) {
        try {
            return s.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available, so reaching this line means an impossible state.
            throw new AssertionError(e);
        }
    }

    /**
     * Return whether a String is null or the empty string.
     */
    public static boolean isEmpty(String value) {
        return value == null || "".equals(value);
    }

    public static boolean isNotEmpty(String value) {
        return !isEmpty(value);
    }

    /**
     * Return whether a String is null, the empty string, or contains only whitespace.
     */
    public static boolean isBlank(String value) {
        return (value == null || value.trim().equals(""));
    }

    public static boolean isNotBlank(String value) { return !isBlank(value);}

    public static String safeSubstring(String str, int start, int end) {
        // null and "" are returned as they are.
        if (isEmpty(str)) {
            return str;
        }
        // Both bounds are clamped to [0, length]. For example, ("hello", -2, 3) gives "hel", while
        // ("hello", 4, 2) gives "".
        start = Math.max(Math.min(start, str.length()), 0);
        end = Math.max(Math.min(end, str.length()), 0);
        if (start >= end) {
            return "";
        }
        return str.substring(start, end);
    }

    public static String stripControlChars(String value) {
        StringBuilder sb = new StringBuilder();
        int n = value.length();
        for (int i = 0; i < n; i++) {
            final char c = value.charAt(i);
            // Keeps only 0x20 to 0x7E, so tabs, newlines, DEL and all non-ASCII characters are
            // dropped. A null value throws.
            if (c > 0x1F && c < 0x7F) { // printable ASCII characters
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
