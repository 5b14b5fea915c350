/*
 * A player controller that overlays a full-size cover image, a centred play icon and a centred
 * spinner, all created in code. It switches their visibility as the player reports state changes.
 * A tap anywhere on the controller calls togglePlay from BaseVideoController. Every constructor
 * runs initView, so the three views exist before any state change arrives. The cover is hidden
 * only when the player reaches the playing state.
 */
package com.example.administrator.yiqilianyogaapplication.widget.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.VideoView;

/**
 * Controller of a preview player: the cover (thumb) with a play button until the video plays, a
 * spinner while it loads, and a tap anywhere to play or pause.
 */
public class VideoPreviewController extends BaseVideoController {

    private ImageView thumb;
    private ImageView playButton;
    private ProgressBar loading;

    public VideoPreviewController(@NonNull Context context) {
        super(context);
        // Each constructor builds the views, whichever one the inflater or the caller uses.
        initView();
    }

    public VideoPreviewController(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VideoPreviewController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        thumb = new ImageView(getContext());
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Added first, so the play icon and spinner added after it are drawn on top of the cover.
        addView(thumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        playButton = new ImageView(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        addView(playButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loading = new ProgressBar(getContext());
        // Hidden until the player reports a preparing or buffering state.
        loading.setVisibility(GONE);
        addView(loading, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The whole controller area is the tap target, not just the play icon.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePlay();
            }
        });
    }

    /**
     * The cover image, shown until playback starts and again when it ends.
     */
    public ImageView getThumb() {
        return thumb;
    }

    @Override
    protected void onPlayStateChanged(int playState) {
        // The base class handles the state first; this method only adjusts the three overlay
        // views.
        super.onPlayStateChanged(playState);
        switch (playState) {
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_BUFFERING:
                // While loading, the spinner replaces the play icon, and the cover keeps whatever
                // visibility it already had.
                playButton.setVisibility(GONE);
                loading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PREPARED:
            case VideoView.STATE_BUFFERED:
                // The play icon is not brought back here; it stays hidden until a pause, error,
                // idle or completed state.
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PLAYING:
                // The only state that hides the cover.
                thumb.setVisibility(GONE);
                playButton.setVisibility(GONE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_PAUSED:
            // The cover's visibility is left unchanged, so once playback has started it stays
            // hidden behind the returning play icon.
            case VideoView.STATE_ERROR:
                playButton.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PLAYBACK_COMPLETED:
            // Any state not named above is treated like idle, restoring both the cover and the
            // play icon.
            default:
                thumb.setVisibility(VISIBLE);
                playButton.setVisibility(VISIBLE);
                loading.setVisibility(GONE);
                break;
        }
    }
}
