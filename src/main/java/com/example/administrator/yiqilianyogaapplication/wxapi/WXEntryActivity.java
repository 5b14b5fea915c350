/*
 * Shows a layout inside a ShareSDK WeChat handler activity; onCreate adds only the content view,
 * and the rest of the behaviour comes from WechatHandlerActivity.
 */
package com.example.administrator.yiqilianyogaapplication.wxapi;

import android.os.Bundle;

import cn.sharesdk.wechat.utils.WechatHandlerActivity;

import com.example.administrator.yiqilianyogaapplication.R;

public class WXEntryActivity extends WechatHandlerActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
    }
}
