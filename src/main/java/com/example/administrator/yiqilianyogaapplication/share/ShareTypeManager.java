package com.example.administrator.yiqilianyogaapplication.share;

import android.content.Context;

import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * Shares a web page or a picture to one ShareSDK platform (WeChat friends or Moments) and tells
 * the user how it went.
 */
public class ShareTypeManager {
    private final Context context;
    private final String platformName;

    public ShareTypeManager(Context context, String platformName) {
        this.context = context;
        this.platformName = platformName;
    }

    /**
     * @param text     the description under the title
     * @param title    the card's title
     * @param imageUrl the card's picture
     * @param url      the page opened from the card
     */
    public void shareWebPage(String text, String title, String imageUrl, String url) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        params.setUrl(url);
        share(params);
    }

    /** Shares the picture at imageUrl. */
    public void shareNetWorkImage(String title, String imageUrl) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_IMAGE);
        params.setTitle(title);
        params.setImageUrl(imageUrl);
        share(params);
    }

    private void share(Platform.ShareParams params) {
        Platform platform = ShareSDK.getPlatform(platformName);
        if (platform == null) {
            ToastUtil.showLong(context, "不支持的分享平台");
            return;
        }
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform p, int action, HashMap<String, Object> result) {
                ToastUtil.showLong(context, "分享成功");
            }

            @Override
            public void onError(Platform p, int action, Throwable throwable) {
                ToastUtil.showLong(context, p.isClientValid() ? "分享失败" : "请先安装微信客户端");
            }

            @Override
            public void onCancel(Platform p, int action) {
                ToastUtil.showLong(context, "分享已取消");
            }
        });
        platform.share(params);
    }
}
