/*
 * Holds an application Context set by init; getAppContext throws a RuntimeException until init has
 * run.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;

public class Utils {

    private static Context context;

    public static void  init(Context context){
        Utils.context=context;
    }
    public static Context getAppContext(){
        if (context ==null){
            throw new RuntimeException("Utils未在Application中初始化");

        }
        return context;
    }

}
