/*
 * Gates the app's first launch. Until the user agrees to a privacy popup, nothing else starts;
 * agreeing stores isPrivacyPolicy = 1. After agreement, on this or a later launch, it reports the
 * policy grant to MobSDK and starts JPush. It then either jumps to MainActivity when isFirstLogin
 * holds 27, or shows a five-page image guide with dot indicators. Page changes drive monitorPoint,
 * which moves the selected dot and shows guideTv only on the last page. Tapping guideTv stores 27
 * and opens MainActivity. initoper, addView and addPoint run only after the views are bound, and
 * the dots must exist before any page change.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.GuideViewAdapter;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.example.administrator.yiqilianyogaapplication.widget.PrivacyPolicyPopup;
import com.lxj.xpopup.XPopup;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

public class FirstLoginActivity extends BaseActivity {
    @BindView(R.id.viewpage)
    ViewPager viewpage;
    @BindView(R.id.llPoint)
    LinearLayout llPoint;
    @BindView(R.id.guideTv)
    TextView guideTv;
    /**
     * The order of these images is the page order; the array length also sets the dot count and
     * the last-page index that monitorPoint checks.
     */
    private int[] imageView = {R.mipmap.qidong1, R.mipmap.qidong2, R.mipmap.qidong3, R.mipmap.qidong4, R.mipmap.qidong5};
    private List<View> list;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_first_login;
    }

    @Override
    protected void doActivityResult(int resultCode, Intent intent) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getData returns the stored value with 0 as the default, cast to int; 0 means consent has
        // not been given yet, so the popup is shown.
        if ((int) PreferenceUtil.getInstance().getData("isPrivacyPolicy", 0) == 0) {
            PrivacyPolicyPopup PrivacyPolicyPopup = new PrivacyPolicyPopup(this);
            PrivacyPolicyPopup.setOnOnPrivacyPolicyClickListener(new PrivacyPolicyPopup.OnPrivacyPolicyClickListener() {
                @Override
                public void onAgree() {
                    // Consent is stored before the SDKs start, so the next launch takes the else
                    // branch and skips the popup.
                    PreferenceUtil.getInstance().saveData("isPrivacyPolicy", 1);
                    MobSDK.submitPolicyGrantResult(true, null);
                    JPushInterface.setDebugMode(false);
                    JPushInterface.init(getApplicationContext());
                    // Lets JPush keep up to 10000 recent notifications in the notification bar.
                    JPushInterface.setLatestNotificationNumber(getApplicationContext(), 10000);
                    // 27 is the marker that guideTv writes; any other stored value, including the
                    // default 0, shows the guide instead of going straight to MainActivity.
                    if ((int) PreferenceUtil.getInstance().getData("isFirstLogin", 0) == 27) {
                        Intent i = new Intent(FirstLoginActivity.this, MainActivity.class);
                        startActivity(i);
                        finish();
                    } else {
                        initoper();
                        addView();
                        addPoint();
                    }
                }

                @Override
                public void onRefused() {
                    // Refusing closes the screen without storing anything, so the popup appears
                    // again on the next launch.
                    finish();
                }
            });
            // Back presses and outside touches cannot dismiss the popup, so it can only be left
            // through its own agree or refuse callbacks.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(PrivacyPolicyPopup)
                    .show();
        } else {
            // Same start-up sequence as onAgree for users who already agreed; a change to one
            // branch has to be made in the other as well.
            MobSDK.submitPolicyGrantResult(true, null);
            JPushInterface.setDebugMode(false);
            JPushInterface.init(getApplicationContext());
            JPushInterface.setLatestNotificationNumber(getApplicationContext(), 10000);
            if ((int) PreferenceUtil.getInstance().getData("isFirstLogin", 0) == 27) {
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                finish();
            } else {
                initoper();
                addView();
                addPoint();
            }
        }
    }

    private void initoper() {
        guideTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Writes the marker before leaving, so later launches skip the guide.
                PreferenceUtil.getInstance().saveData("isFirstLogin", 27);
                Intent i = new Intent(FirstLoginActivity.this, MainActivity.class);
                startActivity(i);
                finish();
            }
        });

        viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                monitorPoint(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addView() {
        list = new ArrayList<>();
        // Every page fills the whole pager, and FIT_XY below stretches each image to that size.
        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout.
                LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < imageView.length; i++) {
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(mParams);
            mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mImageView.setImageResource(imageView[i]);
            list.add(mImageView);
        }
        viewpage.setAdapter(new GuideViewAdapter(list));
    }

    private void addPoint() {
        for (int i = 0; i < imageView.length; i++) {
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Only the first dot has no left margin; the rest get 10 px, so five dots are
            // separated by four 10 px gaps.
            if (i < 1) {
                mParams.setMargins(0, 0, 0, 0);
            } else {
                mParams.setMargins(10, 0, 0, 0);
            }
            ImageView mImageView = new ImageView(this);
            mImageView.setLayoutParams(mParams);
            mImageView.setBackgroundResource(R.mipmap.point_normal);
            llPoint.addView(mImageView);
        }
        // The pager opens on page 0, so the first dot is marked selected up front.
        llPoint.getChildAt(0).setBackgroundResource(R.mipmap.point_select);
    }

    /**
     * Assumes llPoint has exactly imageView.length children, as built by addPoint. For example,
     * position 4 selects dot 4, resets dots 0–3, and shows guideTv because 4 == 5 - 1.
     */
    private void monitorPoint(int position) {
        for (int i = 0; i < imageView.length; i++) {
            if (i == position) {
                llPoint.getChildAt(position).setBackgroundResource(R.mipmap.point_select);
            } else {
                llPoint.getChildAt(i).setBackgroundResource(R.mipmap.point_normal);
            }
        }
        if (position == imageView.length - 1) {
            guideTv.setVisibility(View.VISIBLE);
        } else {
            guideTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the pager and page data before the base class finishes
        // destroying the activity.
        viewpage = null;
        imageView = null;
        list = null;
        super.onDestroy();
    }
}
