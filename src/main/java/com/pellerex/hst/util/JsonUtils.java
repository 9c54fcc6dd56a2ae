/*
 * Converts between JSON text and objects with two shared Gson instances: GSON for most calls, and
 * one without HTML escaping behind toJson2. All parsing goes through the two fromJson overloads,
 * which log malformed input and return null. The list and alias methods only forward to them.
 */
package com.pellerex.hst.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * JSON to beans and back, with Gson (JsonUtil's callers use this class too).
 * Text that is empty or not valid JSON gives null.
 */
public final class JsonUtils {

    /**
     * Gson is thread-safe, so one shared instance serves every caller.
     */
    private static final Gson GSON = new Gson();
    /** Keeps '<', '>', '=' ... as they are, for text that is signed afterwards. */
    private static final Gson PLAIN_GSON = new GsonBuilder().disableHtmlEscaping().create();

    private JsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJson2(Object object) {
        return PLAIN_GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Null or "" returns null before Gson sees it.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.error("JsonUtils: " + e.getMessage());
            return null;
        }
    }

    public static <T> T fromJson(String json, Type type) {
        if (TextUtils.isEmpty(json)) return null;
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            LogUtils.error("JsonUtils: " + e.getMessage());
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // TypeToken.getParameterized builds ArrayList<clazz> at run time, so Gson creates elements
        // of the given class instead of maps. The unchecked cast holds because that is the type
        // fromJson returns.
        return (ArrayList<T>) fromJson(json, TypeToken.getParameterized(ArrayList.class, clazz).getType());
    }

    public static <T> T jsonToBean(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> T parseJson(String json, Class<T> clazz) {
        return fromJson(json, clazz);
    }

    public static <T> ArrayList<T> jsonToList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    public static <T> ArrayList<T> parseList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }

    public static <T> ArrayList<T> toList(String json, Class<T> clazz) {
        return fromJsonList(json, clazz);
    }
}
