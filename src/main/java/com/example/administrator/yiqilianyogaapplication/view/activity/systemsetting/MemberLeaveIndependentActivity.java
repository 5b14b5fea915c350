/*
 * Shows and edits the member self-service leave setting. On creation, getData posts to YogaUrl.URL
 * and fills the checkbox and the approval-mode label from the reply's tdata. Tapping the row calls
 * memberCancel, whose picker updates both the label and mMemberLeaveOption. The save button runs
 * setLeaveIndependentSetting, which sends the checkbox state and mMemberLeaveOption back and
 * closes the screen on code 200. mMemberLeaveOption is the state that loading, picking and saving
 * share; it holds 1 or 2 to match the first or second entry of memberCancelTypes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 会员自主请假设置
 */

public class MemberLeaveIndependentActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.member_leave_independent_check)
    CheckBox memberLeaveIndependentCheck;
    @BindView(R.id.member_leave_independent_choose)
    TextView memberLeaveIndependentChoose;
    @BindView(R.id.member_leave_independent_choose_ll)
    LinearLayout memberLeaveIndependentChooseLl;
    @BindView(R.id.member_leave_independent_save)
    TextView memberLeaveIndependentSave;

    /**
     * Picker labels in display order: index 0 corresponds to option code 1 and index 1 to option
     * code 2, both in the picker callback and in getData.
     */
    private String[] memberCancelTypes = {"审批后生效", "无需审批即生效"};
    /**
     * Option code sent as member_leave_option. It starts at 1, so a save made before getData
     * answers sends the first mode.
     */
    private int mMemberLeaveOption = 1;

    /**
     * Opens this screen from the given context with no extras; MemberSettingActivity calls it.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberLeaveIndependentActivity.class));
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_leave_independent;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员自主请假");
        // getData runs on every creation, so the controls show layout defaults only until the
        // server replies.
        getData();
    }

    /**
     * Preselects the entry whose label equals contentView's current text; if none matches,
     * position stays 0 and the first entry is preselected. A confirmed choice writes the label
     * back into contentView and sets mMemberLeaveOption.
     */
    private void memberCancel(final TextView contentView) {
        List<String> items = Arrays.asList(memberCancelTypes);

        String textString = contentView.getText().toString();
        int position = 0;
        for (int i = 0; i < items.size(); i++) {
            if (textString.equals(items.get(i))) {
                position = i;
                break;
            }
        }

        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(_context,
                new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        contentView.setText(memberCancelTypes[options1]);
                        // Example: picking index 1 shows the second label and sets option code 2.
                        // The picker holds only two items, so no other index can arrive here.
                        if (options1 == 0) {
                            mMemberLeaveOption = 1;
                        } else if (options1 == 1) {
                            mMemberLeaveOption = 2;
                        }
                    }
                }).setSubmitColor(Color.parseColor("#FFFFFF"))
                .setCancelColor(Color.parseColor("#FFFFFF"))
                .setTitleColor(Color.parseColor("#FFFFFF"))
                .setSubCalSize(18)
                .setTitleSize(20)
                .setContentTextSize(18)
                .setTitleBgColor(Color.parseColor("#ea6b02"))
                .build();

        pvNoLinkOptions.setPicker(items);
        pvNoLinkOptions.setSelectOptions(position);
        pvNoLinkOptions.show();
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.member_leave_independent_choose_ll, R.id.member_leave_independent_save})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.member_leave_independent_choose_ll:
                memberCancel(memberLeaveIndependentChoose);
                break;
            case R.id.member_leave_independent_save:
                setLeaveIndependentSetting();
                break;
        }
    }


    /**
     * Builds the save request. pdata carries member_leave_set as the string "1" when checked or
     * "2" when unchecked, and member_leave_option as the integer code. For example, checked with
     * the second mode selected gives {"member_leave_set":"1","member_leave_option":2}.
     */
    private void setLeaveIndependentSetting() {
        HashMap map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_leaveSet");
        JSONObject jsonObject = new JSONObject();
        try {
            if (memberLeaveIndependentCheck.isChecked()) {
                jsonObject.put("member_leave_set", "1");
            } else {
                jsonObject.put("member_leave_set", "2");
            }
            jsonObject.put("member_leave_option", mMemberLeaveOption);
            map.put("pdata", jsonObject);
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    // 200 confirms and closes the screen; 199 is ignored with no message and the
                    // screen stays open; any other code shows the server's msg.
                    switch (code) {
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    /**
     * Fetches the stored setting with the same token and MCA form fields as the save, then reads
     * member_leave_option and member_leave_set from tdata.
     */
    private void getData() {
        HashMap map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getMemberLeaveInfo");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String msg = GsonUtil.getJsonFromKey(result, "msg");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    switch (code) {
                        case "200":
                            String optionId = GsonUtil.getJsonFromKey(tdata, "member_leave_option");
                            String setId = GsonUtil.getJsonFromKey(tdata, "member_leave_set");
                            // Only the exact string "1" checks the box; any other value unchecks
                            // it.
                            if ("1".equals(setId)) {
                                memberLeaveIndependentCheck.setChecked(true);
                            } else {
                                memberLeaveIndependentCheck.setChecked(false);
                            }
                            // Only "1" selects the first mode; any other optionId falls to option
                            // 2 and the second label, keeping field and label in step for later
                            // saves.
                            if ("1".equals(optionId)) {
                                mMemberLeaveOption = 1;
                                memberLeaveIndependentChoose.setText("审批后生效");
                            } else {
                                mMemberLeaveOption = 2;
                                memberLeaveIndependentChoose.setText("无需审批即生效");
                            }
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }
}
