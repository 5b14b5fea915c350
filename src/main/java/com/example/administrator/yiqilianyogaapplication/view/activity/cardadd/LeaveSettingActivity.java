/*
 * Screen for editing a card's leave rule. initView copies the rule from the parcelable extra
 * seniorBean into three check boxes and two count fields. onViewClicked keeps the check boxes
 * mutually exclusive and shows the count fields only under the allow option. Save builds a new
 * CardSeniorBean.TdataBean from the screen, returns it under the extra leave with RESULT_OK and
 * closes. The toolbar back view closes without calling setResult.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cardadd;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardSeniorBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class LeaveSettingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.leave_not_limit_check)
    CheckBox leaveNotLimitCheck;
    @BindView(R.id.leave_not_allow_check)
    CheckBox leaveNotAllowCheck;
    @BindView(R.id.leave_allow_check)
    CheckBox leaveAllowCheck;
    @BindView(R.id.leave_allow_count)
    AutoRightEditText leaveAllowCount;
    @BindView(R.id.leave_cumulative_count)
    AutoRightEditText leaveCumulativeCount;
    @BindView(R.id.leave_allow_child_layout)
    LinearLayout leaveAllowChildLayout;
    @BindView(R.id.leave_save)
    TextView leaveSave;
    /**
     * Used only to fill the form; save writes a new bean instead of changing this one.
     */
    private CardSeniorBean.TdataBean tdataBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("请假设置");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // Null when the caller passes no seniorBean, in which case the form keeps the states its
        // layout gives it.
        tdataBean = getIntent().getParcelableExtra("seniorBean");
        if (tdataBean != null) {
            // Maps rule_type to one check box: -1 to not allowed, 0 to no limit, and 1 to allowed
            // with the count fields shown. For example, rule_type 1 with times 3 checks allow and
            // shows 3 in the count field. Any other value leaves the boxes as the layout sets
            // them.
            if (!StringUtil.isEmpty(tdataBean.getRule_type())) {
                if ("-1".equals(tdataBean.getRule_type())) {
                    leaveNotAllowCheck.setChecked(true);
                    leaveNotLimitCheck.setChecked(false);
                    leaveAllowCheck.setChecked(false);
                } else if ("0".equals(tdataBean.getRule_type())) {
                    leaveNotLimitCheck.setChecked(true);
                    leaveAllowCheck.setChecked(false);
                    leaveNotAllowCheck.setChecked(false);

                } else if ("1".equals(tdataBean.getRule_type())) {
                    leaveAllowCheck.setChecked(true);
                    leaveNotLimitCheck.setChecked(false);
                    leaveNotAllowCheck.setChecked(false);
                    leaveAllowChildLayout.setVisibility(View.VISIBLE);
                }
            }

            // Counts are filled whatever the rule type, so a stored count still sits in its hidden
            // field when another rule is selected.
            if (!StringUtil.isEmpty(tdataBean.getTimes())) {
                leaveAllowCount.setText(tdataBean.getTimes());
            }
            if (!StringUtil.isEmpty(tdataBean.getDays())) {
                leaveCumulativeCount.setText(tdataBean.getDays());
            }

        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_leave_setting;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.leave_not_limit_check, R.id.leave_not_allow_check, R.id.leave_allow_check, R.id.leave_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // A CheckBox toggles itself before its click listener runs, so each case forces its
            // own box back to true. A tap on the box that is already checked therefore leaves it
            // checked, as a radio button would.
            case R.id.leave_not_limit_check:
                leaveNotAllowCheck.setChecked(false);
                leaveAllowCheck.setChecked(false);
                leaveNotLimitCheck.setChecked(true);
                // Hiding the counts does not clear them, and save still writes whatever text they
                // hold.
                leaveAllowChildLayout.setVisibility(View.GONE);
                break;
            case R.id.leave_not_allow_check:
                leaveNotLimitCheck.setChecked(false);
                leaveAllowCheck.setChecked(false);
                leaveNotAllowCheck.setChecked(true);
                leaveAllowChildLayout.setVisibility(View.GONE);
                break;
            case R.id.leave_allow_check:
                leaveNotLimitCheck.setChecked(false);
                leaveNotAllowCheck.setChecked(false);
                leaveAllowCheck.setChecked(true);
                leaveAllowChildLayout.setVisibility(View.VISIBLE);
                if (!leaveAllowCheck.isChecked()) {
                    leaveAllowChildLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.leave_save:
                Intent intent=new Intent();
                CardSeniorBean.TdataBean bean=new CardSeniorBean.TdataBean();
                // The handlers keep at most one box checked, so at most one branch sets rule_type;
                // with none checked, rule_type stays unset on the new bean.
                if (leaveNotLimitCheck.isChecked()) {
                    bean.setRule_type("0");
                }
                if (leaveNotAllowCheck.isChecked()) {
                    bean.setRule_type("-1");
                }
                if (leaveAllowCheck.isChecked()) {
                    bean.setRule_type("1");
                    // Under the allow rule at least one count is required. With both fields empty
                    // the toast shows and the method returns before setResult, so the screen stays
                    // open.
                    if (StringUtil.isEmpty(leaveCumulativeCount.getText().toString()) && StringUtil.isEmpty(leaveAllowCount.getText().toString())) {
                        ToastUtil.showLong(_context, "请至少填写一项");
                        return;
                    }
                }
                // Copied as raw text, possibly empty and under any rule; for example, days 5 with
                // times left blank gives days "5" and times "".
                bean.setDays(leaveCumulativeCount.getText().toString());
                bean.setTimes(leaveAllowCount.getText().toString());
                intent.putExtra("leave",bean);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
