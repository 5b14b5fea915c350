/* Stand-in for the Aliyun live-stream pusher SDK (com.alivc), which no registry serves: only the members this app calls. The native pusher is not available here. */
package com.alivc.live.pusher;

/**
 * Every setting starts at null, zero or false in this stub, and nothing is read back except the
 * extern flag; the SDK's config has getters and non-null defaults.
 */
public class AlivcLivePushConfig {

    private AlivcQualityModeEnum qualityMode;
    private AlivcPreviewDisplayMode previewDisplayMode;
    private AlivcResolutionEnum resolution;
    private AlivcBeautyLevelEnum beautyLevel;
    private AlivcFpsEnum fps;
    private boolean autoFocus;
    private boolean beautyOn;
    private int beautyCheekPink;
    private int beautyWhite;
    private int beautyBuffing;
    private int beautyRuddy;
    private int beautyThinFace;
    private int beautyShortenFace;
    private int beautyBigEye;
    private boolean externMainStream;

    public void setQualityMode(AlivcQualityModeEnum qualityMode) {
        this.qualityMode = qualityMode;
    }

    public void setPreviewDisplayMode(AlivcPreviewDisplayMode previewDisplayMode) {
        this.previewDisplayMode = previewDisplayMode;
    }

    public void setResolution(AlivcResolutionEnum resolution) {
        this.resolution = resolution;
    }

    public void setBeautyLevel(AlivcBeautyLevelEnum beautyLevel) {
        this.beautyLevel = beautyLevel;
    }

    public void setFps(AlivcFpsEnum fps) {
        this.fps = fps;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setBeautyOn(boolean beautyOn) {
        this.beautyOn = beautyOn;
    }

    public void setBeautyCheekPink(int beautyCheekPink) {
        this.beautyCheekPink = beautyCheekPink;
    }

    public void setBeautyWhite(int beautyWhite) {
        this.beautyWhite = beautyWhite;
    }

    public void setBeautyBuffing(int beautyBuffing) {
        this.beautyBuffing = beautyBuffing;
    }

    public void setBeautyRuddy(int beautyRuddy) {
        this.beautyRuddy = beautyRuddy;
    }

    public void setBeautyThinFace(int beautyThinFace) {
        this.beautyThinFace = beautyThinFace;
    }

    public void setBeautyShortenFace(int beautyShortenFace) {
        this.beautyShortenFace = beautyShortenFace;
    }

    public void setBeautyBigEye(int beautyBigEye) {
        this.beautyBigEye = beautyBigEye;
    }

    /** Whether frames come from the app (inputStreamVideoData) instead of the camera; off unless set. */
    public boolean isExternMainStream() {
        // This stub has no setter, so this is always false; the SDK's config has
        // setExternMainStream to turn it on.
        return externMainStream;
    }
}
