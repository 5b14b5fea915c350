/*
 * Shows a menu screen with three rows. The back row closes it and each of the other two rows
 * starts another activity, WeiBannerActivity or EditTouTiaoActivity, through startActivity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;

public class SetWeiXinActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_weixin)
    RelativeLayout rlWeixin;
    @BindView(R.id.rl_toutiao)
    RelativeLayout rlToutiao;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_set_wei_xin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before any click listener runs, since both intents are built from
        // it.
        _context = this;

        // Back is wired to the surrounding rlBack row, not to ivBack, which gets no listener here.
        rlBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
        rlWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, WeiBannerActivity.class);
                startActivity(intent);
            }
        });
        rlToutiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, EditTouTiaoActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * No result is handled, since both screens opened here are started with startActivity and not
     * for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
