/*
 * Converts between JSON and objects with two shared Gson instances: one plain, and one that skips
 * fields without @Expose. The parse methods catch every exception, log it through LogUtil, call
 * the optional callback and return null. They also call the callback when Gson yields null, which
 * Gson does for null or empty input.
 */
package com.welraria.g2u.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welraria.g2u.interfaces.IJsonParserExceptionCallback;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Gson helpers. parse and parseList return null on bad or empty input and tell the callback;
 * deserializeByJson lets Gson's exception through.
 */
public class JsonParserUtil {

    /**
     * Gson instances are thread-safe, so one instance serves all callers.
     */
    private static final Gson GSON = new Gson();

    private static final Gson EXPOSE_GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    public static <T> T parse(String json, Class<T> clazz, IJsonParserExceptionCallback callback) {
        try {
            // The callback is optional: a null callback only means nobody is told about the
            // failure.
            T result = GSON.fromJson(json, clazz);
            if (result == null && callback != null) {
                callback.doException();
            }
            return result;
        } catch (Exception e) {
            LogUtil.e("json", "parse " + clazz.getSimpleName() + " failed: " + e.getMessage());
            if (callback != null) {
                callback.doException();
            }
            return null;
        }
    }

    /**
     * listType must describe a List of T, e.g. new TypeToken<List<Foo>>(){}.getType(); the
     * assignment to List<T> is unchecked.
     */
    public static <T> List<T> parseList(String json, Type listType, IJsonParserExceptionCallback callback) {
        try {
            List<T> result = GSON.fromJson(json, listType);
            if (result == null && callback != null) {
                callback.doException();
            }
            return result;
        } catch (Exception e) {
            LogUtil.e("json", "parseList failed: " + e.getMessage());
            if (callback != null) {
                callback.doException();
            }
            return null;
        }
    }

    public static <T> T deserializeByJson(String json, Class<T> clazz) {
        // Malformed JSON throws Gson's JsonSyntaxException to the caller instead of returning
        // null.
        return GSON.fromJson(json, clazz);
    }

    public static <T> T deserializeByJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String serializeToJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Writes only the fields marked with @Expose.
     */
    public static String serializeToJsonWithoutExposeAnnotation(Object object) {
        return EXPOSE_GSON.toJson(object);
    }
}
