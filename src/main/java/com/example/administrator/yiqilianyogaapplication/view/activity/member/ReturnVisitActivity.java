/*
 * Lets staff write a follow-up note for a member, with an optional reminder date. initView reads
 * the intent extras and calls getUserInfo. That call posts a form request, fills in the avatar,
 * name, sex icon and phone, and stores the member id returned by the server. The completion menu
 * checks the inputs and then runs addReturnVisit, which posts the note and date using that stored
 * id. Tapping the remind-time bar opens a date picker that writes the chosen day into the bar's
 * right text, which the checks and the request both read. Both requests go to YogaUrl.URL with a
 * JSON pdata field, and RxLife delivers their results on the main thread, tied to this activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ReturnVisitActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.return_visit_head_im)
    CircleImageView returnVisitHeadIm;
    @BindView(R.id.return_visit_name)
    TextView returnVisitName;
    @BindView(R.id.return_visit_sex)
    ImageView returnVisitSex;
    @BindView(R.id.return_visit_phone)
    TextView returnVisitPhone;
    @BindView(R.id.member_details_info_layout)
    ConstraintLayout memberDetailsInfoLayout;
    @BindView(R.id.return_visit_content)
    EditText returnVisitContent;
    @BindView(R.id.return_visit_check)
    CheckBox returnVisitCheck;
    @BindView(R.id.return_visit_check_bar)
    SettingBar returnVisitCheckBar;
    @BindView(R.id.return_visit_remind_time)
    SettingBar returnVisitRemindTime;
    /**
     * Member user id taken from the intent; getUserInfo sends it only when others is true.
     */
    private String user_id;
    /**
     * Decides how the member is looked up: true means by user_id with type "1", false means by the
     * intent's id.
     */
    private boolean others;
    /**
     * Holds the intent's id only when others is false, and is replaced by the id in the profile
     * response. addReturnVisit sends whatever value it holds at that moment as user_id.
     */
    private String memberListJumpId;

    /**
     * id is read back only when others is false; user_id is always read.
     */
    public static void start(Context context, String id, String user_id, boolean others) {
        Intent intent = new Intent(context, ReturnVisitActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("user_id", user_id);
        intent.putExtra("others", others);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_return_visit;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used by the token lookup and toasts in both request methods, so it must be
        // set before getUserInfo runs.
        _context = this;
        toolbarGeneralTitle.setText("添加回访");
        toolbarGeneralMenu.setText("完成");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        others = getIntent().getBooleanExtra("others", false);
        if(!others) {
            memberListJumpId = getIntent().getStringExtra("id");
        }
        user_id = getIntent().getStringExtra("user_id");
        // When others is true, memberListJumpId is still null here and the lookup uses user_id
        // instead.
        getUserInfo(others, memberListJumpId, user_id);
    }
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.return_visit_check_bar, R.id.return_visit_remind_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // An empty note blocks submission before any request is made.
                if(StringUtil.isEmpty(returnVisitContent.getText().toString())) {
                    ToastUtil.showLong("回访内容不能为空");
                    return;
                }
                // A reminder date is required only while the checkbox is ticked. The right text is
                // empty until getTimePick writes a date into it.
                if(returnVisitCheck.isChecked()&&StringUtil.isEmpty(returnVisitRemindTime.getRightText().toString())) {
                    ToastUtil.showLong("请选择提醒时间");
                    return;
                }
                addReturnVisit();
                break;
            case R.id.return_visit_check_bar:
                // Tapping anywhere on the bar flips the checkbox.
                returnVisitCheck.setChecked(!returnVisitCheck.isChecked());
                break;
            case R.id.return_visit_remind_time:
                getTimePick();
                break;
        }
    }

    /**
     * 会员基本信息
     */

    private void getUserInfo(boolean others, String id, String user_id) {
        // "Android", "_token" and "MCA" go as plain form fields, with MCA naming the server
        // action. The arguments travel as JSON in pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserInfo");
        JSONObject json = new JSONObject();
        try {
            // For example, others=true gives pdata {"user_id":…,"type":"1"}, while false gives
            // {"id":…}.
            if(others) {
                json.put("user_id",user_id);
                json.put("type","1");
            } else {
                json.put("id",id);
            }
            map.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    /**
                     * code = 200
                     */
                    if (response.getCode() == 200) {
                        // The screen is updated only on code 200, and tdata is parsed into a
                        // PersonBean.
                        PersonBean bean = GsonUtils.fromJson(response.getTdata(),PersonBean.class);
                        // The server's id replaces the lookup id, so addReturnVisit targets the id
                        // the profile returned.
                        memberListJumpId = bean.getId();
                        // With a non-empty avatar URL the image is loaded, and the member icon is
                        // shown if the load fails. With no URL the member icon is set directly.
                        if (!StringUtil.isEmpty(bean.getHeadimg())) {
                            if ("1".equals(bean.getSex())) {
                                ImageLoader.with(this)
                                        .load(bean.getHeadimg())
                                        .error(getResources().getDrawable(R.mipmap.member_icon))
                                        .into(returnVisitHeadIm);
                            } else {
                                ImageLoader.with(this)
                                        .load(bean.getHeadimg())
                                        .error(getResources().getDrawable(R.mipmap.member_icon))
                                        .into(returnVisitHeadIm);
                            }
                        } else {
                            if ("1".equals(bean.getSex())) {
                                returnVisitHeadIm.setImageResource(R.mipmap.member_icon);
                            } else {
                                returnVisitHeadIm.setImageResource(R.mipmap.member_icon);
                            }
                        }
                        returnVisitName.setText(bean.getRealname());
                        // Sex "1" shows the male icon; any other value, null included, shows the
                        // other icon.
                        if ("1".equals(bean.getSex())) {
                            returnVisitSex.setImageResource(R.drawable.sex_man);
                        } else {
                            returnVisitSex.setImageResource(R.drawable.sex_girl);
                        }
                        // The getter is spelled getMoblie on PersonBean.
                        returnVisitPhone.setText(bean.getMoblie());
                    }
                }, throwable -> {
                });
    }

    /**
     * 添加回访
     */
    private void addReturnVisit() {
        // Same request envelope as getUserInfo, but with the visit-log action.
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","user_addVisitLog");
        JSONObject json = new JSONObject();
        try {
            json.put("user_id",memberListJumpId);
            json.put("note",returnVisitContent.getText().toString());
            // An unticked reminder sends visittime as an empty string, even if a date was picked
            // earlier.
            if(returnVisitCheck.isChecked()) {
                json.put("visittime",returnVisitRemindTime.getRightText().toString());
            } else {
                json.put("visittime","");
            }
            map.put("pdata",json.toString());
        } catch (JSONException e) {
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Code 200 confirms and closes the screen, 199 gives no feedback, and any
                    // other code shows the server's msg. A network or parsing error shows a fixed
                    // failure toast.
                    switch (response.getCode()) {
                        case 199:
                            break;
                        case 200:
                            ToastUtil.showLong(_context,"添加完成");
                            finish();
                            break;
                        default:
                            toast(response.getMsg());
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "添加失败"));
    }
    /**
     * Overrides BaseActivity's result hook with no action; this screen starts nothing for a
     * result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Builds a new picker on each tap. Only the year, month and day wheels are shown, the range
     * starts at the current moment, and the end is passed as null.
     */
    private void getTimePick() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The formatted value is zero-padded yyyy-MM-dd, so the time of day is dropped.
                // This string is exactly what addReturnVisit sends as visittime.
                String time = TimeUtils.millis2String(date.getTime(),"yyyy-MM-dd");
                returnVisitRemindTime.setRightText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF) //标题背景颜色
                .setOutSideCancelable(true) //点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false) //是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每item项都显示label
                .setContentTextSize(21)         //setContentTextSize 滚轮文字大小
                .setLineSpacingMultiplier(1.2f) //设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)  //设置X轴倾斜角度[ -90 , 90°]
                .setRangDate(Calendar.getInstance(), null)
                .setOutSideColor(0x00FFFFFF)  //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)                     //是否显示为对话框样式
                .build();

        // The wheels start at the current date, which is also the earliest date allowed by
        // setRangDate.
        Calendar calendar = Calendar.getInstance();
        pvTime.setDate(calendar);
        pvTime.show();
    }
}
