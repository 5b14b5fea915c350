/* Stand-in for MobTech ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls. No WeChat client is reachable here, so a share reports that the client is missing, as the SDK does. */
package cn.sharesdk.wechat.utils;

import android.app.Activity;

/** Base of the app's WeChat callback activity. No WeChat client calls back here, so it adds nothing. */
public class WechatHandlerActivity extends Activity {
}
