/*
 * Screen that only inflates activity_live_gift_divided. Its initView and doActivityResult do
 * nothing, so it shows that layout and has no other behaviour.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

// 直播礼物分成
public class LiveGiftDividedActivity extends BaseActivity {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_gift_divided;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
