/* Stand-in for the DKPlayer video player (com.dueeeke.videoplayer), which no registry serves: only the members this app calls. Playback goes to android.widget.VideoView (android.media.MediaPlayer). */
package com.dueeeke.videoplayer.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of a controller, the layer drawn over a VideoView (cover, play button, ...). Subclasses build
 * their views in code, follow the player through onPlayStateChanged and drive it with togglePlay or
 * mPlayer.
 */
public abstract class BaseVideoController extends FrameLayout {

    protected VideoView mPlayer;

    public BaseVideoController(Context context) {
        super(context);
    }

    public BaseVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseVideoController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Called by the VideoView this controller is set on. */
    public void setMediaPlayer(VideoView player) {
        mPlayer = player;
    }

    /** Called by the VideoView on each change of its VideoView.STATE_* play state. */
    public void setPlayState(int playState) {
        onPlayStateChanged(playState);
    }

    protected void onPlayStateChanged(int playState) {
    }

    /** Starts or pauses the player. */
    protected void togglePlay() {
        if (mPlayer == null) {
            return;
        }
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.start();
        }
    }

    /** Whether the controller handled the back key (for example by leaving full screen). */
    public boolean onBackPressed() {
        return false;
    }
}
