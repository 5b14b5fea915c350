/*
 * Implements ImageStrategy with Glide. load reads an ImageLoader's fields to choose a
 * RequestManager, decode type, source, optional options and target size, then loads into
 * loader.view. getRequestManager maps the context object to the matching Glide.with overload, so
 * the request follows that owner's lifecycle.
 */
package com.hjq.image;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

final class GlideStrategy implements ImageStrategy {

    @Override
    public void load(ImageLoader loader) {

        RequestManager requestManager = getRequestManager(loader.context);

        //指定加载data类别
        RequestBuilder<?> requestBuilder = requestManager.asDrawable();
        // Gif takes priority over bitmap; with neither flag set, the default drawable builder
        // stays.
        if (loader.isGif) {
            requestBuilder = requestManager.asGif();
        } else {
            if (loader.isBitmap) {
                requestBuilder = requestManager.asBitmap();
            }
        }

        //指定加载data
        if (loader.url != null && !"".equals(loader.url)) {
            requestBuilder = requestBuilder.load(loader.url.trim());
        } else if (loader.resourceId != 0) {
            requestBuilder = requestBuilder.load(loader.resourceId);
        } else if (loader.uri != null) {
            requestBuilder = requestBuilder.load(loader.uri);
        } else {
            requestBuilder = requestBuilder.load(loader.error);
        }

        // The error drawable, circle and centerCrop settings are applied only when a placeholder
        // is set.
        if (loader.placeholder != null) {
            RequestOptions options = RequestOptions
                    .errorOf(loader.error)
                    .placeholder(loader.placeholder);

            if (loader.circle != 0) {
                // Integer.MAX_VALUE asks for a full circle; any other nonzero value is a corner
                // radius, so 16 gives 16-pixel rounded corners.
                if (loader.circle == Integer.MAX_VALUE) {
                    options.circleCrop();
                } else {
                    options.transform(new RoundedCorners(loader.circle));
                }
            }

            if (loader.centerCrop) {
                options.centerCrop();
            }

            requestBuilder.apply(options);
        }

        //指定加载分辨率
        if (loader.width != 0 && loader.height != 0) {
            requestBuilder.override(loader.width, loader.height);
        }

        //指定加载target
        requestBuilder.into(loader.view);
    }

    /**
     * 根据上下文获取RequestManager
     */
    private RequestManager getRequestManager(Object data) {
        if (data == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (data instanceof Context) {
            // FragmentActivity is tested before Activity because it is a subclass, so the more
            // specific overload is chosen; any other Context falls through to the generic
            // overload.
            if (data instanceof FragmentActivity) {
                return Glide.with((FragmentActivity) data);
            } else if (data instanceof Activity) {
                return Glide.with((Activity) data);
            } else {
                return Glide.with((Context) data);
            }

        } else if (data instanceof Fragment) {
            return Glide.with((Fragment) data);

        } else if (data instanceof androidx.fragment.app.Fragment) {
            return Glide.with((androidx.fragment.app.Fragment) data);

        } else {
            throw new IllegalArgumentException("This object is illegal");
        }
    }
}
