/*
 * Converts between JSON and objects through one shared Gson instance. parse accepts either JSON
 * text or an object that is already parsed, and both routes end in the same typed result.
 */
package util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson for the app: data that arrives as a JSON string or as Gson's own maps and lists.
 */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T parse(Object data, Class<T> type) {
        if (data instanceof String) {
            return GSON.fromJson((String) data, type);
        }
        // A non-string is first turned into a Gson tree and then read back as the type, so fields
        // match by name.
        return GSON.fromJson(GSON.toJsonTree(data), type);
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
