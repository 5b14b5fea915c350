package com.example.administrator.yiqilianyogaapplication.common;

import android.app.Application;

import com.example.administrator.yiqilianyogaapplication.util.TokenInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import rxhttp.wrapper.param.RxHttp;

/**
 * Sets up the OkHttpClient that every request of the app goes through.
 */
public class RxHttpManager {

    public static void init(Application context) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                // Watches each reply for an expired token.
                .addInterceptor(new TokenInterceptor(context))
                .build();
        RxHttp.init(client);
    }
}
