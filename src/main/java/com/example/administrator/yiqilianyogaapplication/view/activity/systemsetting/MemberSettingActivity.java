/*
 * Hub screen for member-side settings. Each card is a menu entry, and onViewClicked launches the
 * matching settings screen when one is tapped; the back icon closes this screen. It keeps no state
 * and makes no requests, and initView only sets the title. A new entry needs its card id in the
 * @OnClick list and a matching case in the switch; missing either leaves the card inert.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.weixin.EditTouTiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.weixin.QuickEntryActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.weixin.WeiBannerActivity;

/**
 * 会员端设置
 */

public class MemberSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.wx_menu_pic)
    ImageView wxMenuPic;
    @BindView(R.id.wx_menu_card)
    CardView wxMenuCard;
    @BindView(R.id.wx_celebrity_trainer_card)
    CardView wxCelebrityTrainerCard;
    @BindView(R.id.wx_recommend_course_card)
    CardView wxRecommendCourseCard;
    @BindView(R.id.wx_course_show_card)
    CardView wxCourseShowCard;
    @BindView(R.id.top_menu_card)
    CardView topMenuCard;
    @BindView(R.id.about_class_item_pic)
    ImageView aboutClassItemPic;
    @BindView(R.id.about_menu_card)
    CardView aboutMenuCard;
    @BindView(R.id.top_item_pic)
    ImageView topItemPic;
    @BindView(R.id.banner_menu_card)
    CardView bannerMenuCard;
    @BindView(R.id.lun_bo_tu)
    ImageView lunBoTu;
    @BindView(R.id.course_type_setting)
    CardView courseTypeSetting;

    /**
     * Entry card for the member self-service leave setting screen.
     */
    @BindView(R.id.member_leave_independent_setting)
    CardView memberLeaveIndependentSetting;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_setting;
    }

    /**
     * Stores this activity as _context, as the other screens in this package do before using it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员端设置");
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Only ids listed here get click listeners; an id listed without a case below is accepted but
     * does nothing.
     */
    @OnClick({R.id.toolbar_general_back, R.id.wx_menu_card, R.id.wx_celebrity_trainer_card
            , R.id.wx_course_show_card, R.id.wx_recommend_course_card
            , R.id.top_menu_card, R.id.about_menu_card, R.id.banner_menu_card, R.id.course_type_setting,
            R.id.member_leave_independent_setting
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.wx_menu_card:
                // Some destinations are opened through their own static start helpers and others
                // by a plain Intent, but none of them receive extras from here.
                WechaMenuOrderActivity.startWechaMenuOrderIntent(this);
                break;
            case R.id.wx_celebrity_trainer_card:
                CelebrityTrainerSettingActivity.startCelebrityTrainerSettingIntent(this);
                break;
            case R.id.wx_recommend_course_card:
                RecommendCourseSettingActivity.startRecommendCourseSettingIntent(this);
                break;
            case R.id.wx_course_show_card:
                WecharCourseShowSettingActivity.startWecharCourseShowIntent(this);
                break;
            case R.id.top_menu_card:
                // These three destinations live in the weixin activity package and are started
                // directly with explicit Intents.
                startActivity(new Intent(MemberSettingActivity.this, EditTouTiaoActivity.class));
                break;
            case R.id.about_menu_card:
                startActivity(new Intent(MemberSettingActivity.this, QuickEntryActivity.class));
                break;
            case R.id.banner_menu_card:
                startActivity(new Intent(MemberSettingActivity.this, WeiBannerActivity.class));
                break;
            case R.id.course_type_setting:
                CourseTypeSettingActivity.start(this);
                break;
            case R.id.member_leave_independent_setting:
                // The leave-setting screen loads its current values from the server as soon as it
                // opens.
                MemberLeaveIndependentActivity.start(this);
                break;
        }
    }
}
