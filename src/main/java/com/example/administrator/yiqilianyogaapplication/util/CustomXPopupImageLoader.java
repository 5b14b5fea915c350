/*
 * Lets an image-viewer popup display pictures through a shared image loader, and gives it no local
 * file for them.
 */
package com.example.administrator.yiqilianyogaapplication.util;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.image.ImageLoader;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;

public class CustomXPopupImageLoader implements XPopupImageLoader {
    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        // The uri object is passed in string form and requested at its original size rather than
        // the view's size.
        ImageLoader.with(imageView.getContext())
                .load(uri.toString())
                .override(ImageLoader.SIZE_ORIGINAL, ImageLoader.SIZE_ORIGINAL)
                .into(imageView);
    }

    @Nullable
    @Override
    public File getImageFile(@NonNull Context context, @NonNull Object uri) {
        // Null means the popup gets no file for this image.
        return null;
    }
}
