package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file for the app's saved settings; values keep the type they were saved
 * with (String, Integer, Long, Float, Boolean).
 */
public class PreferenceUtil {
    private static final String FILE_NAME = "yoga_preferences";
    private static PreferenceUtil instance;

    private final SharedPreferences preferences;

    private PreferenceUtil(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PreferenceUtil(context);
    }

    public static PreferenceUtil getInstance() {
        return instance;
    }

    public void saveData(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /**
     * Returns the saved value, or defValue when nothing is saved; defValue's type picks the type
     * read.
     */
    @SuppressWarnings("unchecked")
    public <T> T getData(String key, T defValue) {
        Object result;
        if (defValue instanceof Integer) {
            result = preferences.getInt(key, (Integer) defValue);
        } else if (defValue instanceof Long) {
            result = preferences.getLong(key, (Long) defValue);
        } else if (defValue instanceof Float) {
            result = preferences.getFloat(key, (Float) defValue);
        } else if (defValue instanceof Boolean) {
            result = preferences.getBoolean(key, (Boolean) defValue);
        } else {
            result = preferences.getString(key, (String) defValue);
        }
        return (T) result;
    }
}
