/*
 * Books a shown course for a member with a chosen card, or books it retroactively when the
 * "isPatch" extra is 1. The course comes in the "detail" extra and fills the header. Tapping the
 * card row opens SearchAdvanceAboutMemberActivity for a result, and that result sets cardType,
 * deductions and cardID. Changes to the count stepper recompute the deduction text through
 * calculateDeductions. The confirm button disables itself and posts either course_addYuyue or
 * course_buYueke. A success reply reopens AppointmentCourseDetailActivity and closes this screen,
 * while a 3378 reply shows a confirmation popup that resends the booking with msg_type "2".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SearchSectionAboutBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeOrdinaryBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AmountView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 预约课程页面
 * cardType 卡片类型，1次数卡 2期限卡， 3储值卡
 */
public class AddAppointmentCourseActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_yue_yu_back_manage)
    ImageView addYueYuBackManage;
    @BindView(R.id.add_dai_yue_course_pic)
    RoundedImageView addDaiYueCoursePic;
    @BindView(R.id.add_dai_yue_course_name)
    TextView addDaiYueCourseName;
    @BindView(R.id.add_dai_yue_course_coach_name)
    TextView addDaiYueCourseCoachName;
    @BindView(R.id.add_dai_yue_course_classroom)
    TextView addDaiYueCourseClassroom;
    @BindView(R.id.add_dai_yue_course_time)
    TextView addDaiYueCourseTime;
    @BindView(R.id.add_dai_yue_course_date)
    TextView addDaiYueCourseDate;
    @BindView(R.id.add_dai_yue_course_week)
    TextView addDaiYueCourseWeek;
    @BindView(R.id.add_dai_yue_course_layout)
    ConstraintLayout addDaiYueCourseLayout;
    @BindView(R.id.add_dai_yue_course_members)
    TextView addDaiYueCourseMembers;
    @BindView(R.id.add_dai_yue_course_members_card)
    TextView addDaiYueCourseMembersCard;
    @BindView(R.id.add_dai_yue_course_card_layout)
    LinearLayout addDaiYueCourseCardLayout;
    @BindView(R.id.add_yue_yu_count)
    AmountView addYueYuCount;
    @BindView(R.id.add_yue_yu_deduction)
    TextView addYueYuDeduction;
    @BindView(R.id.add_yue_yu_note)
    EditText addYueYuNote;
    @BindView(R.id.add_yue_yu_determine)
    TextView addYueYuDetermine;

    /**
     * Course record from the "detail" extra. Its id is sent as courseid and bcourse_id, and a flag
     * of "排队" locks the count stepper.
     */
    private SubscribeOrdinaryBean.TdataBean.ListBean detailBean;
    /**
     * Card type of the chosen card ("1", "2" or "3"). It stays empty until a card result arrives,
     * and calculateDeductions does nothing for an empty value.
     */
    private String cardType = "";
    /**
     * Read only in initView, where it picks the toolbar title.
     */
    private String type;
    private String bcourseId;
    /**
     * Per-booking amount taken from the card result (getPiont). calculateDeductions multiplies it
     * by the stepper count.
     */
    private int deductions;
    /**
     * Empty until a card is chosen. The stepper listener rejects every change while it is empty.
     */
    private String cardID = "";
    /**
     * Date from the intent. It is sent as sdate and is passed again when the detail screen is
     * reopened.
     */
    private String selectDate = "";
    private int isPatch = 0;//是否是补约课

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_yu_yue;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        type = getIntent().getStringExtra("type");
        if ("1".equals(type)) {
            toolbarGeneralTitle.setText("预约团课");
        } else if ("4".equals(type)) {
            toolbarGeneralTitle.setText("预约小班课");
        } else if ("3".equals(type)) {
            toolbarGeneralTitle.setText("预约教培课");
        } else if ("5".equals(type)) {
            toolbarGeneralTitle.setText("预约精品课");
        }
        selectDate = getIntent().getStringExtra("selectDate");


        // Checked after the type switch, so "补约课" wins over any type title.
        isPatch = getIntent().getIntExtra("isPatch", 0);
        if (isPatch == 1) {
            toolbarGeneralTitle.setText("补约课");
        }
        detailBean = getIntent().getParcelableExtra("detail");
        // Without a "detail" extra, the header stays empty and bcourseId stays null.
        if (detailBean != null) {
            setYueKeDetail();
            bcourseId = detailBean.getId();
        }
        // The stepper is capped at 10 bookings.
        addYueYuCount.setMaxCount(10);
        addYueYuCount.setOnAmountChangeListener(new AmountView.onAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                // With no card selected, any change snaps the count back to 1 and asks the user to
                // pick a card first.
                if (StringUtil.isEmpty(cardID)) {
                    addYueYuCount.setAmount("1");
                    toast("请先选择卡");
                    return;
                }
                // Writes the new count back, then refreshes the deduction. Example: count 3,
                // deductions 2, cardType "1" gives "6次".
                addYueYuCount.setAmount(amount + "");
                calculateDeductions(cardType);
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // 3256 is the same request code used when the card row starts the member search.
        if (requestCode == 3256) {
            SearchSectionAboutBean serializableExtra = (SearchSectionAboutBean) data.getSerializableExtra("searchAdvance");
            deductions = serializableExtra.getPiont();
            addDaiYueCourseMembers.setText(serializableExtra.getRealname());
            cardType = serializableExtra.getCard_type();
            // A newly chosen card resets the count to 1 before the deduction text is computed.
            addYueYuCount.setAmount("1");
            // A queued course ("排队") keeps the count locked at 1 for every card type.
            if ("排队".equals(detailBean.getFlag()))
                addYueYuCount.setAmountEnabled(false);

            // This call both updates the deduction text and returns the card type name used in the
            // summary line.
            String cardTypeName = calculateDeductions(cardType);
            String balanceText = "";
            // Picks the balance unit per card type: times, days or yuan. Any other value leaves
            // the balance text empty.
            switch (cardType) {
                case "1"://次数卡
                    balanceText = serializableExtra.getBalance() + "次";
                    break;
                case "2":
                    balanceText = serializableExtra.getBalance() + "天";
                    break;
                case "3":
                    balanceText = serializableExtra.getBalance() + "元";
                    break;
            }
            // Builds the summary as name/balance/validity, for example "次数卡/10次/" followed by
            // getValid_till().
            addDaiYueCourseMembersCard.setText(cardTypeName + "/" + balanceText + "/" + serializableExtra.getValid_till());
            // cardID is stored last. From here on the stepper listener accepts count changes.
            cardID = serializableExtra.getId();
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.add_dai_yue_course_card_layout, R.id.add_yue_yu_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back://返回
                finish();
                break;
            case R.id.add_dai_yue_course_card_layout://选择卡
                Bundle bundle = new Bundle();
                // The member search is told which course is being booked, with a fixed type of
                // "1".
                bundle.putString("bcourse_id", bcourseId);
                bundle.putString("type", "1");
                startActivityForResult(SearchAdvanceAboutMemberActivity.class, bundle, 3256);
                break;
            case R.id.add_yue_yu_determine:
                //点击确定约课后设置不可点击
                if (isPatch == 1) {
                    // The patch path sends no msg_type, so it never reaches the 3378 confirmation
                    // popup.
                    buYueKe(selectDate, detailBean.getId(), addYueYuCount.getAmount() + "", cardID);
                } else {
                    determineYuYeu(selectDate, detailBean.getId(), addYueYuCount.getAmount() + "", cardID, "1");
                }
                // The button is disabled as soon as the request is dispatched. The 200 and 309
                // replies close the screen, a 3378 reply hands control to the popup, and every
                // other reply or error enables the button again.
                addYueYuDetermine.setEnabled(false);
                addYueYuDetermine.setBackgroundResource(R.color.color_BEBEBE);
                break;
        }
    }

    /**
     * 将所传递过来的数据填充
     */
    private void setYueKeDetail() {

        // Loads the course image with the default mipmap as the error image. A null or empty image
        // value uses the default directly.
        if (detailBean.getCourse_img() != null && !"".equals(detailBean.getCourse_img().toString())) {
            ImageLoader.with(this)
                    .load(detailBean.getCourse_img())
                    .error(getResources().getDrawable(R.mipmap.ke))
                    .into(addDaiYueCoursePic);
        } else {
            addDaiYueCoursePic.setImageResource(R.mipmap.ke);
        }
        addDaiYueCourseName.setText(detailBean.getName().toString().trim());
        addDaiYueCourseCoachName.setText(detailBean.getCoach_name());
        addDaiYueCourseClassroom.setText(detailBean.getRoomname());
        addDaiYueCourseTime.setText(detailBean.getStime() + "-" + detailBean.getEtime());
        addDaiYueCourseDate.setText(detailBean.getSdate());
        // The week value goes through DateUitl.switchWeek and is wrapped as "(周…)".
        addDaiYueCourseWeek.setText("(周" + DateUitl.switchWeek(detailBean.getWeek()) + ")");
    }


    /**
     * 计算扣除数，返回卡类型名称
     */
    private String calculateDeductions(String ugcCardType) {
        // Stays empty for an unknown or empty card type. In that case no stepper or deduction
        // state is touched.
        String result = "";
        if ("1".equals(ugcCardType)) {
            if ("排队".equals(detailBean.getFlag()))
                addYueYuCount.setAmountEnabled(false);
            else
                addYueYuCount.setAmountEnabled(true);
            // The deduction text for a times card is count × deductions with the unit "次".
            if (addYueYuCount.getAmount() >= 1) {
                addYueYuDeduction.setText(addYueYuCount.getAmount() * deductions + "次");
            }
            result = "次数卡";
        } else if ("2".equals(ugcCardType)) {
            // A duration card always books exactly one: the count is forced to 1, the deduction
            // reads "无", and the stepper is disabled whether or not the course is queued.
            addYueYuCount.setAmount("1");
            addYueYuDeduction.setText("无");
            addYueYuCount.setAmountEnabled(false);
            result = "期限卡";
        } else if ("3".equals(ugcCardType)) {
            if ("排队".equals(detailBean.getFlag()))
                addYueYuCount.setAmountEnabled(false);
            else
                addYueYuCount.setAmountEnabled(true);
            // Same as the times card but in yuan. For example, count 2 with deductions 30 shows
            // "60元".
            if (addYueYuCount.getAmount() >= 1) {
                addYueYuDeduction.setText(addYueYuCount.getAmount() * deductions + "元");
            }
            result = "储值卡";
        }
        return result;
    }

    /**
     * 确定预约课程
     */
    private void determineYuYeu(String requestDate, String yuYeUrl, String pay_num, String yuYeUcardId, String msgType) {
        // Form fields carry the platform flag, the session token and the MCA action name. All
        // booking details travel as one JSON string in pdata.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_addYuyue");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", requestDate);
            jsonObject.put("courseid", yuYeUrl);
            jsonObject.put("card_id", yuYeUcardId);
            jsonObject.put("ctype", "1");
            jsonObject.put("pay_num", pay_num);
            jsonObject.put("notes", addYueYuNote.getText().toString());
            // The first submit from the button passes "1".
            jsonObject.put("msg_type", msgType);//弹窗确认后传2
            // Sends the current time in milliseconds multiplied by 1000.
            jsonObject.put("timestamp", TimeUtils.getNowMills() * 1000);
            // If building the JSON throws, pdata is never added, and the request is still posted
            // without it.
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and binds the subscription to this
        // activity's lifecycle, so the button updates below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                            // An empty, "[]" or "0" tdata means no points were awarded. Any other
                            // value is shown as the points granted.
                            if (StringUtil.isEmpty(tdata) || "[]".equals(tdata)
                                    || "0".equals(tdata)) {
                                toast("约课成功");
                            } else {
                                toast("约课成功,赠送" + tdata + "积分");
                            }
                            // Closes any open detail screen first, then opens a fresh one with the
                            // same course and date, so only one detail screen remains.
                            ActivityStackManager.getInstance().finishSpecifiedActivities(AppointmentCourseDetailActivity.class);
                            AppointmentCourseDetailActivity.srartDaiYueKeDetailIntent(this, detailBean, selectDate);
                            finish();
                            break;
                        // 199 only enables the button again and shows no message.
                        case "199":
                            addYueYuDetermine.setEnabled(true);
                            addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                            break;
                        // 309 shows the server message and closes both this screen and the detail
                        // screen without reopening it.
                        case "309":
                            toast(msg);
                            finish();
                            ActivityStackManager.getInstance().finishSpecifiedActivities(AppointmentCourseDetailActivity.class);
                            break;
                        // The button stays disabled here. The popup's confirm, cancel, back and
                        // dismiss paths decide when it is enabled again.
                        case "3378":
                            determineInitPopup(msg, requestDate, yuYeUrl, pay_num, yuYeUcardId, code);
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            addYueYuDetermine.setEnabled(true);
                            addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                            break;
                    }
                }, throwable -> {
                    // A failed request enables the button again without any message.
                    addYueYuDetermine.setEnabled(true);
                    addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                });

    }

    /**
     * 补约课
     */
    public void buYueKe(String requestDate, String yuYeUrl, String pay_num, String yuYeUcardId) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_buYueke");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", requestDate);
            jsonObject.put("courseid", yuYeUrl);
            jsonObject.put("card_id", yuYeUcardId);
            jsonObject.put("ctype", "1");
            jsonObject.put("pay_num", pay_num);
            jsonObject.put("notes", addYueYuNote.getText().toString());
            jsonObject.put("timestamp", TimeUtils.getNowMills() * 1000);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params).asString().as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                            if (StringUtil.isEmpty(tdata) || "[]".equals(tdata)
                                    || "0".equals(tdata)) {
                                toast("补约课成功");
                            } else {
                                toast("补约课成功,赠送" + tdata + "积分");
                            }
                            // The same close-then-reopen order as a normal booking, so only one
                            // detail screen remains after a patch booking.
                            ActivityStackManager.getInstance().finishSpecifiedActivities(AppointmentCourseDetailActivity.class);
                            AppointmentCourseDetailActivity.srartDaiYueKeDetailIntent(this, detailBean, selectDate);
                            finish();
                            break;
                        case "199":
                            addYueYuDetermine.setEnabled(true);
                            addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                            break;
                        default:
                            addYueYuDetermine.setEnabled(true);
                            addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    addYueYuDetermine.setEnabled(true);
                    addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                });
    }

    //约课确认弹窗
    private void determineInitPopup(String msg, String requestDate, String yuYeUrl, String pay_num, String yuYeUcardId, String code) {
        // A one-element array lets the anonymous listeners record that confirm was pressed.
        // onDismiss then knows not to enable the button while the resend is in flight.
        final boolean[] resent = {false};
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                resent[0] = true;
                JSONArray jsonArray = new JSONArray();
                // Only code 3378 leads to a resend, and it repeats the booking with msg_type "2".
                // Any other code just marks the popup as confirmed.
                switch (code) {
                    case "3378":
                        // The resend reuses every original argument, and its reply goes through
                        // the same code switch as the first submit.
                        determineYuYeu(requestDate, yuYeUrl, pay_num, yuYeUcardId, "2");
                        break;
                }
            }
        });
        customGeneralCentrePopup.setCancelListener(new CustomGeneralCentrePopup.onCancelListener() {
            @Override
            public void cancelClick() {
                // Cancel, back and a dismiss without confirming enable the button again, so the
                // booking can be retried after the popup closes.
                addYueYuDetermine.setEnabled(true);
                addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
            }
        });
        new XPopup.Builder(this)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        // A dismiss with no confirm enables the button again. After confirm, the
                        // button stays disabled until the resend's reply.
                        if (!resent[0]) {
                            addYueYuDetermine.setEnabled(true);
                            addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                        }
                    }

                    @Override
                    public boolean onBackPressed() {
                        // Back also enables the button, even before the dismiss callback runs.
                        addYueYuDetermine.setEnabled(true);
                        addYueYuDetermine.setBackgroundResource(R.color.color_E66D28);
                        return false;
                    }

                    @Override
                    public void onCreated() {
                    }

                    @Override
                    public void beforeShow() {
                    }
                })
                .asCustom(customGeneralCentrePopup).show();
    }

}
