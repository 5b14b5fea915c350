/*
 * Connects VideoPreviewActivity's annotated fields, including the video player, to views in its
 * layout and makes the back button call onViewClicked. The one-argument constructor searches the
 * window's decor view; the other accepts any root view. unbind nulls every bound field, removes
 * the back click listener and drops the activity reference, so a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.administrator.yiqilianyogaapplication.R;

public class VideoPreviewActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private VideoPreviewActivity target;

    /**
     * Saved so that unbind can still reach the back button after the activity's field is nulled.
     */
    private View toolbarGeneralBackView;

    public VideoPreviewActivity_ViewBinding(VideoPreviewActivity target) {
        // Needs the activity's content view to be set already, since views are searched from the
        // decor view.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPreviewActivity_ViewBinding(final VideoPreviewActivity target, View source) {
        this.target = target;

        View view;
        // The back button is both a field and a click target, so it is found once, cast, and then
        // given a listener.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // Filters rapid repeated clicks before it forwards to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The player is cast to the library's VideoView; a different widget under this id fails
        // here.
        target.player = Utils.findRequiredViewAsType(source, R.id.player, "field 'player'", VideoView.class);
        target.videoPreviewName = Utils.findRequiredViewAsType(source, R.id.video_preview_name, "field 'videoPreviewName'", TextView.class);
        target.videoPreviewDesc = Utils.findRequiredViewAsType(source, R.id.video_preview_desc, "field 'videoPreviewDesc'", TextView.class);
        target.videoPreviewPrice = Utils.findRequiredViewAsType(source, R.id.video_preview_price, "field 'videoPreviewPrice'", TextView.class);
        target.videoPreviewBrowse = Utils.findRequiredViewAsType(source, R.id.video_preview_browse, "field 'videoPreviewBrowse'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoPreviewActivity target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.player = null;
        target.videoPreviewName = null;
        target.videoPreviewDesc = null;
        target.videoPreviewPrice = null;
        target.videoPreviewBrowse = null;

        // The listener is removed last, through the saved view rather than the cleared field.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
