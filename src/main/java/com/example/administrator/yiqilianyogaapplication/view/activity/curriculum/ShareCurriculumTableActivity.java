/*
 * Shows the screen for sharing a class timetable image. initView reads the local image path and
 * the remote image URL from the launching intent. onViewClicked sends taps either to the image
 * browser, to finish, or to shareWxChat. shareWxChat builds image share parameters from the stored
 * URL and hands them to the chosen ShareSDK platform. The platform's listener reports the outcome
 * with a toast.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;

import java.util.HashMap;

public class ShareCurriculumTableActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.share_pic)
    ImageView sharePic;
    @BindView(R.id.share_look_pic)
    TextView shareLookPic;
    @BindView(R.id.fenxiangkebiao)
    TextView fenxiangkebiao;
    @BindView(R.id.fengexian)
    RelativeLayout fengexian;
    @BindView(R.id.share_wx_friend)
    LinearLayout shareWxFriend;
    @BindView(R.id.share_wx_friend_circle)
    LinearLayout shareWxFriendCircle;
    @BindView(R.id.fenxiang)
    LinearLayout fenxiang;
    /**
     * Filled in initView from the "imageTableUrl" extra; this URL, not the local path, is the
     * image shareWxChat gives the platform.
     */
    private String mImageTableUrl;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_curriculum_table;
    }

    /**
     * Filled from the "imageTablePath" extra and passed on under the same key to
     * ImageBrowseActivity.
     */
    String imagePath;

    @Override
    protected void initView(Bundle savedInstanceState) {

        toolbarGeneralTitle.setText("分享课程表");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Toasts in shareWxChat and its listener callbacks read _context, so it must be set here
        // before any share tap can run.
        _context = this;
        // getStringExtra returns null when the extra is absent, so both fields can be null.
        imagePath = getIntent().getStringExtra("imageTablePath");
        mImageTableUrl = getIntent().getStringExtra("imageTableUrl");
        XLog.e("mImageTableUrl:" + mImageTableUrl);

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {


    }

    @OnClick({R.id.share_look_pic, R.id.share_wx_friend, R.id.share_wx_friend_circle, R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        // Only the four views registered in @OnClick reach this switch; any other id falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.share_look_pic:
                Intent intent = new Intent(this, ImageBrowseActivity.class);
                intent.putExtra("imageTablePath", imagePath);
                startActivity(intent);
                break;

            case R.id.toolbar_general_back:
                finish();
                break;

            case R.id.share_wx_friend:  //分享到微信
                shareWxChat(Wechat.NAME, imagePath);
                break;
            case R.id.share_wx_friend_circle://分享到朋友圈
                shareWxChat(WechatMoments.NAME, imagePath);
                break;

        }
    }

    /**
     * 分享到微信或朋友圈
     *
     * @param imagePath
     */
    private void shareWxChat(String platformName, String imagePath) {
        // The platform name picks the target: Wechat.NAME for a chat, WechatMoments.NAME for
        // Moments.
        Platform mPlat = ShareSDK.getPlatform(platformName);
        // If the WeChat client is not valid, this shows a long toast and returns without building
        // or sending anything.
        if (!mPlat.isClientValid()) {
            ToastUtil.showLong(_context, "微信未安装,请先安装微信");
            return;
        }
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText("豌豆掌管");
        sp.setImageUrl(mImageTableUrl);
        XLog.e("mImageTableUrl>>>:" + mImageTableUrl);
        sp.setShareType(Platform.SHARE_IMAGE);
        // The listener is attached before share is called so the result callbacks reach this
        // screen; a cancel shows no message.
        mPlat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtil.showLong(_context, "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtil.showLong(_context, "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        mPlat.share(sp);
    }
}
