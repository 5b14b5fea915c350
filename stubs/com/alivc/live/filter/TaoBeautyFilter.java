/* Stand-in for the Aliyun live-stream pusher SDK (com.alivc), which no registry serves: only the members this app calls. The native pusher is not available here. */
package com.alivc.live.filter;

/** The beauty filter. Without the native filter it passes each texture through unchanged. */
public class TaoBeautyFilter {

    public void customFilterCreate() {
    }

    public void customFilterUpdateParam(float cheekPink, float bigEye, float faceLift, float noseLift,
                                        float beautyBright, float ruddy, float beautyBuffing) {
    }

    public void customFilterSwitch(boolean enable) {
    }

    public int customFilterProcess(int inputTextureId, int textureWidth, int textureHeight, long extra) {
        return inputTextureId;
    }

    public void customFilterDestroy() {
    }
}
