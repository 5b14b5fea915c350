/* Stand-in for MobTech ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls. No WeChat client is reachable here, so a share reports that the client is missing, as the SDK does. */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
