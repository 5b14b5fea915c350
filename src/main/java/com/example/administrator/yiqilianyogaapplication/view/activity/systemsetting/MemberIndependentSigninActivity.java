/*
 * Lets the user choose how members sign themselves in, then returns that choice to the caller.
 * initView picks the extra-key prefix from the "type" extra, reads the current mode and the two
 * minute values stored under that prefix, and draws the three mutually exclusive checkboxes
 * through showSignType. Every click on a box sets signType and redraws. save checks the minute
 * fields only for mode 3, and the result uses the same keys as the extras the screen was started
 * with.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * 会员自主签到设置
 * When members may sign in by themselves on the day of a class: 1 at any time, 2 before the class
 * ends, 3 from _4 minutes before it starts until _3 minutes after it ends. Extra "type" "1" reads
 * and returns league_sign_type, league_sign_type_3 and league_sign_type_4, "2" the private_ ones;
 * save returns them with RESULT_OK.
 */
public class MemberIndependentSigninActivity extends BaseActivity {

    private TextView toolbarGeneralTitle;
    private TextView toolbarGeneralMenu;
    private CheckBox memberIndependentSigninAnyTime;
    private CheckBox memberIndependentSigninBeforeEnd;
    private CheckBox memberIndependentSigninCustom;
    private LinearLayout memberIndependentSigninCustomLayout;
    private AutoRightEditText memberIndependentSigninBeforeStart;
    private AutoRightEditText memberIndependentSigninAfterEnd;

    /**
     * Either "private_sign_type" or "league_sign_type". Every extra that is read or written uses
     * it, either alone or with the "_3" or "_4" suffix.
     */
    private String keyPrefix;
    /**
     * Kept within 1 to 3. This value alone decides which box is checked.
     */
    private int signType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_independent_signin;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle = findViewById(R.id.toolbar_general_title);
        toolbarGeneralMenu = findViewById(R.id.toolbar_general_menu);
        memberIndependentSigninAnyTime = findViewById(R.id.member_independent_signin_any_time);
        memberIndependentSigninBeforeEnd = findViewById(R.id.member_independent_signin_before_end);
        memberIndependentSigninCustom = findViewById(R.id.member_independent_signin_custom);
        memberIndependentSigninCustomLayout = findViewById(R.id.member_independent_signin_custom_layout);
        memberIndependentSigninBeforeStart = findViewById(R.id.member_independent_signin_before_start);
        memberIndependentSigninAfterEnd = findViewById(R.id.member_independent_signin_after_end);

        toolbarGeneralTitle.setText("会员自主签到");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");

        // Any type other than "2", including a missing one, falls back to the league keys.
        keyPrefix = "2".equals(getIntent().getStringExtra("type")) ? "private_sign_type" : "league_sign_type";
        signType = getIntent().getIntExtra(keyPrefix, 1);
        // An unknown or missing mode is shown as mode 1; for example, 0 or 5 becomes 1.
        if (signType != 2 && signType != 3) {
            signType = 1;
        }
        // The minute fields are filled even when the mode isn't 3, so switching to mode 3 shows
        // the earlier values.
        memberIndependentSigninBeforeStart.setText(getIntent().getStringExtra(keyPrefix + "_4"));
        memberIndependentSigninAfterEnd.setText(getIntent().getStringExtra(keyPrefix + "_3"));
        showSignType();

        setOnClickListener(R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.member_independent_signin_any_time,
                R.id.member_independent_signin_before_end, R.id.member_independent_signin_custom);
    }

    /** Checks the box of signType only; the minute fields show for type 3. */
    private void showSignType() {
        memberIndependentSigninAnyTime.setChecked(signType == 1);
        memberIndependentSigninBeforeEnd.setChecked(signType == 2);
        memberIndependentSigninCustom.setChecked(signType == 3);
        memberIndependentSigninCustomLayout.setVisibility(signType == 3 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                save();
                break;
            case R.id.member_independent_signin_any_time:
                // By this point the CheckBox has already toggled itself. showSignType checks it
                // again, so tapping the box that is already checked leaves it checked instead of
                // clearing every box.
                signType = 1;
                showSignType();
                break;
            case R.id.member_independent_signin_before_end:
                signType = 2;
                showSignType();
                break;
            case R.id.member_independent_signin_custom:
                signType = 3;
                showSignType();
                break;
        }
    }

    private void save() {
        String beforeStart = memberIndependentSigninBeforeStart.getText().toString().trim();
        String afterEnd = memberIndependentSigninAfterEnd.getText().toString().trim();
        Intent intent = new Intent();
        // The mode is put first, but nothing is returned if the checks below fail.
        intent.putExtra(keyPrefix, signType);
        // Modes 1 and 2 put no minute extras in the result. With type "2", mode 3, 10 minutes
        // before start and 30 after end, the result holds private_sign_type 3, private_sign_type_4
        // "10" and private_sign_type_3 "30".
        if (signType == 3) {
            if (StringUtil.isEmpty(beforeStart)) {
                toast("请填写课程开始前可签到的分钟数");
                return;
            }
            if (StringUtil.isEmpty(afterEnd)) {
                toast("请填写课程结束后可签到的分钟数");
                return;
            }
            intent.putExtra(keyPrefix + "_4", beforeStart);
            intent.putExtra(keyPrefix + "_3", afterEnd);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
