package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

/**
 * Keeps the last login's account name and password.
 */
public class FileUtil {
    private static final String FILE_NAME = "login_info";
    private static final String KEY_NAME = "name";
    private static final String KEY_PASS = "pass";

    private FileUtil() {
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveToPre(Context context, String name, String pass) {
        preferences(context).edit()
                .putString(KEY_NAME, name)
                .putString(KEY_PASS, pass)
                .apply();
    }

    public static String getName(Context context) {
        return preferences(context).getString(KEY_NAME, "");
    }

    public static String getPass(Context context) {
        return preferences(context).getString(KEY_PASS, "");
    }

    /**
     * Fills the two fields with the saved account name and password.
     */
    public static void readFromPre(Context context, EditText nameText, EditText passText) {
        nameText.setText(getName(context));
        passText.setText(getPass(context));
    }
}
