/* Stand-in for MobTech ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls. No WeChat client is reachable here, so a share reports that the client is missing, as the SDK does. */
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
