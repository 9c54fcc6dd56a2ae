/*
 * Formats a byte count in binary 1024 steps, with at most two decimals and no trailing zeros.
 */
package com.pellerex.hst.util;

import java.util.Locale;

/**
 * File sizes for people: 512B, 1.5KB, 2.31MB, 1.02GB.
 */
public final class FileSizeUtils {

    private FileSizeUtils() {
    }

    public static String formatFileSize(long bytes) {
        // Negative counts show as 0B.
        if (bytes < 0) bytes = 0;
        if (bytes < 1024) return bytes + "B";
        double kb = bytes / 1024.0;
        // Locale.US keeps '.' as the decimal point, which trim looks for. For example, 1536 bytes
        // give 1.50, which is trimmed to 1.5KB.
        if (kb < 1024) return trim(String.format(Locale.US, "%.2f", kb)) + "KB";
        double mb = kb / 1024.0;
        if (mb < 1024) return trim(String.format(Locale.US, "%.2f", mb)) + "MB";
        // Anything past 1024 MB stays in GB; there is no larger unit.
        return trim(String.format(Locale.US, "%.2f", mb / 1024.0)) + "GB";
    }

    /** 1.50 -> 1.5, 2.00 -> 2 */
    private static String trim(String number) {
        if (!number.contains(".")) return number;
        number = number.replaceAll("0+$", "");
        return number.endsWith(".") ? number.substring(0, number.length() - 1) : number;
    }
}
