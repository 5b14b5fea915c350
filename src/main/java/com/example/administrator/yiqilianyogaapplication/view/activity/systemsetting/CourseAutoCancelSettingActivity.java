/*
 * Lets the user turn automatic course cancellation on or off and, when it is on, enter a minimum
 * booking count and a number of minutes. initView copies three string extras into fields and
 * widgets. The two check boxes keep the flag course_auto_cancel_set in step with whichever box is
 * checked, and a text watcher holds the minutes field at 1440 or less. Saving sends the flag back
 * through setResult with RESULT_OK, plus both entered values when the flag is "1".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class CourseAutoCancelSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.course_auto_cancel_close)
    CheckBox courseAutoCancelClose;
    @BindView(R.id.course_auto_cancel_open)
    CheckBox courseAutoCancelOpen;
    @BindView(R.id.course_auto_cancel_number)
    AutoRightEditText courseAutoCancelNumber;
    @BindView(R.id.course_auto_cancel_time)
    AutoRightEditText courseAutoCancelTime;
    @BindView(R.id.course_auto_cancel_layout)
    LinearLayout courseAutoCancelLayout;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_auto_cancel_setting;
    }

    /**
     * The on/off flag, "1" for on and "2" for off. It is seeded from the extra, rewritten by each
     * tap on either box and read when saving, so this field, not the widgets, decides what is
     * returned.
     */
    private String course_auto_cancel_set;
    /**
     * This and the next field only seed the two inputs and are not read again when saving.
     */
    private String course_auto_deficiency_people;
    private String course_auto_cancel_time;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralTitle.setText("课程取消设置");

        course_auto_cancel_set = getIntent().getStringExtra("course_auto_cancel_set");
        course_auto_deficiency_people = getIntent().getStringExtra("course_auto_deficiency_people");
        course_auto_cancel_time = getIntent().getStringExtra("course_auto_cancel_time");
        // Any value other than "1", a missing extra (null) included, shows the feature as off and
        // hides the inputs, while the flag field keeps the value as received.
        if ("1".equals(course_auto_cancel_set)) {
            courseAutoCancelOpen.setChecked(true);
            courseAutoCancelClose.setChecked(false);
            courseAutoCancelLayout.setVisibility(View.VISIBLE);
            courseAutoCancelNumber.setText(course_auto_deficiency_people);
            courseAutoCancelTime.setText(course_auto_cancel_time);
        } else {
            courseAutoCancelOpen.setChecked(false);
            courseAutoCancelClose.setChecked(true);
            courseAutoCancelLayout.setVisibility(View.GONE);
        }

        // The watcher is added after the received minutes are set, so that starting text is not
        // checked.
        courseAutoCancelTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reject values above 1440 minutes by restoring the previous text
                if (!StringUtil.isEmpty(s.toString().trim())) {
                    // The length test short-circuits, so parseInt sees at most nine characters and
                    // cannot overflow an int. Example: with "144" shown, typing "1" gives "1441",
                    // which is over 1440, so "144" is restored and the cursor goes to position 3;
                    // typing "0" instead gives "1440", which passes.
                    if (s.length() > 9 || Integer.parseInt(s.toString()) > 1440) {
                        String previous = beforeText;
                        courseAutoCancelTime.setText(previous);
                        // Puts the cursor after the restored text so further typing appends to it.
                        courseAutoCancelTime.setSelection(previous.length());
                    }
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.course_auto_cancel_close, R.id.course_auto_cancel_open})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // Finishing without setResult gives the caller a cancelled result with no extras.
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent intent = new Intent();
                intent.putExtra("course_auto_cancel_set", course_auto_cancel_set);
                // An empty count or empty minutes shows a toast and returns before setResult, so
                // the screen stays open; with the flag "2" the fields are ignored and only the
                // flag goes back.
                if ("1".equals(course_auto_cancel_set)) {
                    if (StringUtil.isEmpty(courseAutoCancelNumber.getText().toString())) {
                        toast("请填写预约不足人数");
                        return;
                    }
                    if (StringUtil.isEmpty(courseAutoCancelTime.getText().toString())) {
                        toast("请填提前取消分钟");
                        return;
                    }
                    intent.putExtra("course_auto_deficiency_people", courseAutoCancelNumber.getText().toString());
                    intent.putExtra("course_auto_cancel_time", courseAutoCancelTime.getText().toString());
                }
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.course_auto_cancel_close:
                // The flag follows the box that is checked afterwards.
                // The two boxes act as a pair. Checking one clears the other, and unchecking one
                // re-checks the other, so one box stays checked.
                if (courseAutoCancelClose.isChecked()) {
                    course_auto_cancel_set = "2";
                    courseAutoCancelLayout.setVisibility(View.GONE);
                    courseAutoCancelOpen.setChecked(false);
                } else {
                    course_auto_cancel_set = "1";
                    courseAutoCancelLayout.setVisibility(View.VISIBLE);
                    courseAutoCancelOpen.setChecked(true);
                }
                break;
            case R.id.course_auto_cancel_open:
                // This is the close-box handling with the roles swapped: if the open box is
                // checked after the tap, the flag becomes "1" and the inputs are shown.
                if (courseAutoCancelOpen.isChecked()) {
                    course_auto_cancel_set = "1";
                    courseAutoCancelLayout.setVisibility(View.VISIBLE);
                    courseAutoCancelClose.setChecked(false);
                } else {
                    course_auto_cancel_set = "2";
                    courseAutoCancelLayout.setVisibility(View.GONE);
                    courseAutoCancelClose.setChecked(true);
                }
                break;
        }
    }

    /**
     * Holds the text from just before the latest edit; it is written by beforeTextChanged and read
     * by afterTextChanged.
     */
    private String beforeText;
}
