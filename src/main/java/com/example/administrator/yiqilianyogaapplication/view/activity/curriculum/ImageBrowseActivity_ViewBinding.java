/*
 * Finds the zoomable image view in ImageBrowseActivity's layout, assigns it to imageBrowse, and
 * clears that field again in unbind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.example.administrator.yiqilianyogaapplication.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
    private ImageBrowseActivity target;

    @UiThread
    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target) {
        // Looks the view up under the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
        this.target = target;

        target.imageBrowse = Utils.findRequiredViewAsType(source, R.id.image_browse, "field 'imageBrowse'", SubsamplingScaleImageView.class);
    }

    @Override
    public void unbind() {
        ImageBrowseActivity target = this.target;
        // Throws if unbind already ran, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageBrowse = null;
    }
}
