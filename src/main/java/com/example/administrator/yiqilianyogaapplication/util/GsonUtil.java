package com.example.administrator.yiqilianyogaapplication.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Reads the server's JSON replies: one key of an object, a whole bean, or a list.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    /**
     * Returns the value of key in the JSON object text json: a string or number as its text, an
     * object or array as its JSON text. A missing key, a JSON null or text that is not an object
     * gives "".
     */
    public static String getJsonFromKey(String json, String key) {
        if (json == null || key == null) {
            return "";
        }
        try {
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return "";
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement value = object.get(key);
            if (value == null || value.isJsonNull()) {
                return "";
            }
            if (value.isJsonPrimitive()) {
                return value.getAsString();
            }
            return value.toString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static <T> T getBeanFromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    public static <T> List<T> getListFromJson(String json, TypeToken<List<T>> token) {
        List<T> list = GSON.fromJson(json, token.getType());
        return list == null ? new ArrayList<T>() : list;
    }

    public static String getListToJson(List<?> list) {
        return GSON.toJson(list);
    }

    /**
     * Drains a key iterator (JSONObject.keys()) into a list, in the iterator's order.
     */
    public static List<String> getJsonKey(Iterator<String> iterator) {
        List<String> keys = new ArrayList<>();
        while (iterator.hasNext()) {
            keys.add(iterator.next());
        }
        return keys;
    }
}
