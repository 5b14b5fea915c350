package com.example.administrator.yiqilianyogaapplication.util;

import android.os.Environment;

import java.io.File;

/**
 * Folders for pictures taken or compressed by the app.
 */
public class FileUtils {

    /**
     * The path of the external storage directory.
     */
    public static String getExternalStorageDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The folder name under parent, created when it does not exist yet.
     */
    public static File generateDirectory(String parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
