/*
 * Collects the settings for loading one image into an ImageView. A static with() creates a request
 * around a Context or Fragment. The chained setters fill package-visible fields, and into() stores
 * the target view and passes the whole request to the shared static strategy, which reads those
 * fields to do the loading. Static helpers clear Glide's memory cache on the calling thread and
 * its disk cache on a new thread.
 */
package com.hjq.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * A request to load one image into an ImageView, built fluently:
 * {@code ImageLoader.with(context).load(url).error(drawable).into(view)}. The strategy
 * ({@link GlideStrategy}) reads the fields below.
 */
public final class ImageLoader {

    /** For {@link #override(int, int)}: keep the image's own size. */
    public static final int SIZE_ORIGINAL = Integer.MIN_VALUE;

    /**
     * The strategy is static and shared by every request, so setStrategy changes how all later
     * requests load.
     */
    private static ImageStrategy strategy = new GlideStrategy();
    private static Context applicationContext;

    /** A Context, android.app.Fragment or androidx Fragment. */
    final Object context;

    /**
     * Each load overload sets its own field, so calling two of them leaves both sources set on the
     * request.
     */
    String url;
    int resourceId;
    Uri uri;

    Drawable placeholder;
    Drawable error;

    /** 0: none; Integer.MAX_VALUE: a circle; else a corner radius in pixels. */
    int circle;
    boolean centerCrop;
    boolean isGif;
    boolean isBitmap;

    int width;
    int height;

    ImageView view;

    /**
     * The constructor is private, so requests are created only through the with() factories.
     */
    private ImageLoader(Object context) {
        this.context = context;
    }

    public static void init(Context context) {
        // Only the application context is kept, so this static field does not hold on to an
        // activity.
        applicationContext = context.getApplicationContext();
    }

    public static void setStrategy(ImageStrategy imageStrategy) {
        strategy = imageStrategy;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public static ImageLoader with(android.app.Fragment fragment) {
        return new ImageLoader(fragment);
    }

    public static ImageLoader with(androidx.fragment.app.Fragment fragment) {
        return new ImageLoader(fragment);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    public ImageLoader load(int resourceId) {
        this.resourceId = resourceId;
        return this;
    }

    public ImageLoader load(Uri uri) {
        this.uri = uri;
        return this;
    }

    public ImageLoader load(File file) {
        // A null file leaves uri null and does not throw.
        this.uri = file == null ? null : Uri.fromFile(file);
        return this;
    }

    public ImageLoader placeholder(Drawable placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public ImageLoader error(Drawable error) {
        this.error = error;
        return this;
    }

    /** A full circle. */
    public ImageLoader circle() {
        // Integer.MAX_VALUE is the value the circle field uses to mean a full circle and not a
        // corner radius.
        return circle(Integer.MAX_VALUE);
    }

    /** Rounded corners of the given radius in pixels. */
    public ImageLoader circle(int radius) {
        this.circle = radius;
        return this;
    }

    public ImageLoader centerCrop() {
        this.centerCrop = true;
        return this;
    }

    public ImageLoader asGif() {
        this.isGif = true;
        return this;
    }

    public ImageLoader asBitmap() {
        this.isBitmap = true;
        return this;
    }

    public ImageLoader override(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(ImageView view) {
        this.view = view;
        // This call ends the chain, so any setter called after into() does not affect this load.
        strategy.load(this);
    }

    public static void clear(Context context) {
        clearMemoryCache(context);
    }

    public static void clearMemoryCache(Context context) {
        // Glide's clearMemory must be called on the main thread.
        Glide.get(context).clearMemory();
    }

    /** Clears the disk cache on a background thread, as Glide requires. */
    public static void clearDiskCache(Context context) {
        // The application context is used so that the background thread does not keep an activity
        // alive.
        final Context appContext = context.getApplicationContext();
        // Each call starts a new thread, and the caller is not told when clearing finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(appContext).clearDiskCache();
            }
        }).start();
    }
}
