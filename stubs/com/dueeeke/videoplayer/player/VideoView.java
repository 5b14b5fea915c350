/* Stand-in for the DKPlayer video player (com.dueeeke.videoplayer), which no registry serves: only the members this app calls. Playback goes to android.widget.VideoView (android.media.MediaPlayer). */
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dueeeke.videoplayer.controller.BaseVideoController;

/**
 * A player view: the platform VideoView underneath, the controller (if set) on top. The play state
 * goes to the controller on each change.
 */
public class VideoView extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;
    public static final int STATE_BUFFERING = 6;
    public static final int STATE_BUFFERED = 7;

    private static final String TAG = "DKVideoView";

    private final android.widget.VideoView surface;
    private BaseVideoController controller;
    private String url;
    private int currentPlayState = STATE_IDLE;
    private int screenScaleType;
    private boolean prepared;
    /** Whether start() was asked for (and not undone by pause, completion or an error). */
    private boolean targetPlaying;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        surface = new android.widget.VideoView(context);
        addView(surface, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        surface.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                // The platform view starts by itself after this when start() was asked for; a pause
                // before this point stays a pause.
                if (targetPlaying) {
                    setPlayState(STATE_PREPARED);
                    setPlayState(STATE_PLAYING);
                } else if (currentPlayState != STATE_PAUSED) {
                    setPlayState(STATE_PREPARED);
                }
            }
        });
        surface.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                targetPlaying = false;
                setPlayState(STATE_PLAYBACK_COMPLETED);
            }
        });
        surface.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // A stall to fill the buffer is shown by the controller; the play state stays.
                if (controller != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    controller.setPlayState(STATE_BUFFERING);
                } else if (controller != null && what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    controller.setPlayState(STATE_BUFFERED);
                }
                return false;
            }
        });
        surface.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                targetPlaying = false;
                setPlayState(STATE_ERROR);
                // Handled: the controller shows the state, no system dialog.
                return true;
            }
        });
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** Starts playing the url; after a pause it goes on from where it stopped. */
    public void start() {
        if (currentPlayState == STATE_PAUSED) {
            resume();
            return;
        }
        if (currentPlayState == STATE_PLAYING || currentPlayState == STATE_PREPARING) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (currentPlayState == STATE_IDLE || currentPlayState == STATE_ERROR) {
            prepared = false;
            surface.setVideoURI(Uri.parse(url));
        }
        targetPlaying = true;
        surface.start();
        setPlayState(prepared ? STATE_PLAYING : STATE_PREPARING);
    }

    /** Pauses playback; does nothing when nothing is playing or about to. */
    public void pause() {
        if (currentPlayState == STATE_PLAYING || currentPlayState == STATE_PREPARING) {
            targetPlaying = false;
            surface.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    /** Goes on after pause(); does nothing otherwise. */
    public void resume() {
        if (currentPlayState == STATE_PAUSED) {
            targetPlaying = true;
            surface.start();
            setPlayState(prepared ? STATE_PLAYING : STATE_PREPARING);
        }
    }

    /** Stops playback and frees the media player; start() plays the url again from the beginning. */
    public void release() {
        targetPlaying = false;
        prepared = false;
        surface.stopPlayback();
        setPlayState(STATE_IDLE);
    }

    public boolean isPlaying() {
        return currentPlayState == STATE_PLAYING;
    }

    public int getCurrentPlayState() {
        return currentPlayState;
    }

    /** Whether the back key was used up (by the controller); false lets the activity handle it. */
    public boolean onBackPressed() {
        return controller != null && controller.onBackPressed();
    }

    /**
     * Records the scale type (0 default, 1 16:9, 2 4:3, 3 match parent, 4 original, 5 center crop).
     * The platform view always fits the video inside itself.
     */
    public void setScreenScaleType(int screenScaleType) {
        this.screenScaleType = screenScaleType;
    }

    public void setVideoController(BaseVideoController videoController) {
        if (controller != null && controller != videoController) {
            removeView(controller);
        }
        controller = videoController;
        if (videoController == null) {
            return;
        }
        if (videoController.getParent() != this) {
            if (videoController.getParent() instanceof ViewGroup) {
                ((ViewGroup) videoController.getParent()).removeView(videoController);
            }
            addView(videoController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        videoController.setMediaPlayer(this);
        videoController.setPlayState(currentPlayState);
    }

    private void setPlayState(int playState) {
        currentPlayState = playState;
        if (VideoViewManager.getConfig().mIsEnableLog) {
            Log.d(TAG, "play state " + playState + " for " + url);
        }
        if (controller != null) {
            controller.setPlayState(playState);
        }
    }
}
