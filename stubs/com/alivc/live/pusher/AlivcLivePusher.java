/* Stand-in for the Aliyun live-stream pusher SDK (com.alivc), which no registry serves: only the members this app calls. The native pusher is not available here. */
package com.alivc.live.pusher;

import android.content.Context;
import android.view.SurfaceView;

import com.alivc.component.custom.AlivcLivePushCustomFilter;

/**
 * The live pusher. It keeps the config and beauty settings it is given, but camera preview and
 * pushing need the native SDK: starting the preview throws IllegalStateException, as the SDK does when
 * the pusher cannot run. Beauty settings go into the config until destroy.
 */
public class AlivcLivePusher {

    private AlivcLivePushConfig config;
    private AlivcLivePushCustomFilter customFilter;

    public void init(Context context, AlivcLivePushConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("context and config are required");
        }
        this.config = config;
    }

    public void setCustomFilter(AlivcLivePushCustomFilter customFilter) {
        this.customFilter = customFilter;
    }

    public void startPreviewAysnc(SurfaceView surfaceView) {
        throw new IllegalStateException("live pusher is not available on this device");
    }

    public void startPushAysnc(String url) {
        throw new IllegalStateException("live pusher is not available on this device");
    }

    /** Nothing is pushing, so there is nothing to stop. */
    public void stopPush() {
    }

    public void switchCamera() {
        throw new IllegalStateException("live pusher is not available on this device");
    }

    public void setFlash(boolean flash) {
        throw new IllegalStateException("live pusher is not available on this device");
    }

    public void startBGMAsync(String path) {
        throw new IllegalStateException("live pusher is not available on this device");
    }

    /** No background music is playing, so there is nothing to stop. */
    public void stopBGMAsync() {
    }

    /** Nothing is previewing or pushing, so there is nothing to resume. */
    public void resumeAsync() {
    }

    /** Nothing is previewing or pushing, so there is nothing to pause. */
    public void pause() {
    }

    public void destroy() {
        config = null;
        customFilter = null;
    }

    /** Frames are dropped: nothing is pushing. */
    public void inputStreamVideoData(byte[] data, int width, int height, int stride, int size, long pts,
                                     int rotation) {
    }

    public void setBeautyOn(boolean on) {
        if (config != null) {
            config.setBeautyOn(on);
        }
    }

    public void setBeautyCheekPink(int value) {
        if (config != null) {
            config.setBeautyCheekPink(value);
        }
    }

    public void setBeautyWhite(int value) {
        if (config != null) {
            config.setBeautyWhite(value);
        }
    }

    public void setBeautyBuffing(int value) {
        if (config != null) {
            config.setBeautyBuffing(value);
        }
    }

    public void setBeautyRuddy(int value) {
        if (config != null) {
            config.setBeautyRuddy(value);
        }
    }

    public void setBeautySlimFace(int value) {
        if (config != null) {
            config.setBeautyThinFace(value);
        }
    }

    public void setBeautyShortenFace(int value) {
        if (config != null) {
            config.setBeautyShortenFace(value);
        }
    }

    public void setBeautyBigEye(int value) {
        if (config != null) {
            config.setBeautyBigEye(value);
        }
    }
}
