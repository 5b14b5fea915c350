/* Stand-in for MobTech ShareSDK (cn.sharesdk), which no registry serves: only the members this app calls. No WeChat client is reachable here, so a share reports that the client is missing, as the SDK does. */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;

/**
 * The one-tap share panel. Its only targets here are WeChat ones, whose client is missing, so showing
 * it tells the user so, as the panel does when WeChat is picked without the client.
 */
public class OnekeyShare {

    private final Platform.ShareParams params = new Platform.ShareParams();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageUrl(String imageUrl) {
        params.setImageUrl(imageUrl);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    public void show(Context context) {
        Toast.makeText(context, "微信未安装,无法分享", Toast.LENGTH_SHORT).show();
    }
}
