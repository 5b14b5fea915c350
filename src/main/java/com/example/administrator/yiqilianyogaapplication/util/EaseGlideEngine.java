/*
 * Supplies a photo picker with Glide-based image loading through one shared instance. Photos and
 * GIFs fade in, a GIF can be shown as a still bitmap, and getCacheBitmap returns a decoded bitmap
 * synchronously.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EaseGlideEngine implements ImageEngine {

    private static EaseGlideEngine instance;

    private EaseGlideEngine() {}

    //单例模式
    public static EaseGlideEngine getInstance() {
        if (instance == null) {
            synchronized (EaseGlideEngine.class) {
                // The second check stops a thread that waited on the lock from creating another
                // instance.
                if (instance == null) {
                    instance = new EaseGlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadPhoto(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context).load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @Override
    public void loadGifAsBitmap(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        // Decoding as a bitmap shows only one still frame of the GIF.
        Glide.with(context).asBitmap().load(uri).into(imageView);
    }

    @Override
    public void loadGif(@NonNull Context context, @NonNull Uri uri, @NonNull ImageView imageView) {
        Glide.with(context).asGif().load(uri)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    @NonNull
    @Override
    public Bitmap getCacheBitmap(@NonNull Context context, @NonNull Uri uri, int width, int height) throws Exception {
        // get() blocks until Glide finishes decoding at the requested size, so this must run off
        // the main thread. A failed load surfaces as the thrown exception.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }

}
