/* Stand-in for the Aliyun live-stream pusher SDK (com.alivc), which no registry serves: only the members this app calls. The native pusher is not available here. */
package com.alivc.component.custom;

public interface AlivcLivePushCustomFilter {

    void customFilterCreate();

    void customFilterUpdateParam(float cheekPink, float bigEye, float faceLift, float noseLift, float beautyBright,
                                 float ruddy, float beautyBuffing);

    void customFilterSwitch(boolean enable);

    int customFilterProcess(int inputTextureId, int textureWidth, int textureHeight, long extra);

    void customFilterDestroy();
}
