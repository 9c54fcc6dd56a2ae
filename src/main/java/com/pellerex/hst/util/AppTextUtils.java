package com.pellerex.hst.util;

/**
 * Text checks for the comment lists.
 */
public final class AppTextUtils {

    private AppTextUtils() {
    }

    /** True for null, "" and the text "null" that some answers carry. */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0 || "null".contentEquals(text);
    }
}
