package com.pellerex.hst.util;

/**
 * Reads the app's settings; the same store as {@link SpUtil} (e.g. "agreeInfo" written by the
 * agreement window).
 */
public final class PreferenceUtils {

    private PreferenceUtils() {
    }

    public static Object get(String key, Object defaultValue) {
        return SpUtil.get(key, defaultValue);
    }
}
