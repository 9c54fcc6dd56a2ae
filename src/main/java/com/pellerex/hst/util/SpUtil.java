/*
 * Stores and reads settings in one private SharedPreferences file named by FILE_NAME, opened
 * through the application context on each call. put picks the editor method from the runtime type
 * of the value, while get picks the reader from the type of the default, so a value is read back
 * by passing a default of the type it was stored with.
 */
package com.pellerex.hst.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pellerex.hst.base.application.HstApplication;

/**
 * The app's key/value settings in SharedPreferences. {@link #get} returns a value of the type of
 * its default (String, Boolean, Integer, Long or Float); {@link #put} stores by the value's type.
 */
public final class SpUtil {

    public static final String FILE_NAME = "hst_share_data";

    private SpUtil() {
    }

    private static SharedPreferences prefs() {
        return HstApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        put(prefs(), key, value);
    }

    /** Stores the value by its type in the given preferences; null removes the key. */
    public static void put(SharedPreferences prefs, String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        // A null value removes the key, so put(key, null) clears a setting.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double, is stored as its toString text and so reads back as
            // a String.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes the file in the background, so a
        // get right after sees the new value.
        editor.apply();
    }

    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = prefs();
        // A missing key returns the default as given, even when it is null.
        if (!sp.contains(key)) return defaultValue;
        try {
            if (defaultValue instanceof String) {
                return sp.getString(key, (String) defaultValue);
            } else if (defaultValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultValue);
            } else if (defaultValue instanceof Integer) {
                return sp.getInt(key, (Integer) defaultValue);
            } else if (defaultValue instanceof Long) {
                return sp.getLong(key, (Long) defaultValue);
            } else if (defaultValue instanceof Float) {
                return sp.getFloat(key, (Float) defaultValue);
            }
            // A null default or one of another type returns whatever is stored under the key,
            // unconverted.
            return sp.getAll().get(key);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
