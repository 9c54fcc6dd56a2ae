/*
 * Logging facade whose method bodies are all empty, so every call has no effect, including d,
 * which forwards to the empty debug; callers still evaluate their message arguments.
 */
package com.pellerex.hst.util;

public class LogUtils {
    /**
     * A compile-time false constant; no method in this class reads it or tag.
     */
    public static final boolean isDebug = false;

    public static final String tag = "hstClient";

    private static int maxLength = 2000;

    public static void log(String msg) {
    }

    public static void log(String tag, String msg) {
    }

    public static void verbose(String msg) {
    }

    public static void verbose(String tag, String msg) {
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void debug(String msg) {
    }

    public static void debug(String tag, String msg) {
    }

    public static void info(String msg) {
    }

    public static void info(String tag, String msg) {
    }

    public static void error(String msg) {
    }

    public static void error(String tag, String msg) {
    }
}
