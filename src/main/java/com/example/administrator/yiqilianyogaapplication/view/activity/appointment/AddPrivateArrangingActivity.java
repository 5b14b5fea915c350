/*
 * Books a private yoga lesson for a member, or makes up a missed one when the caller passes
 * isPatch as 1. initView reads the lesson, date and make-up flag from the intent, and initData
 * shows the lesson and asks the server how many people may book it. Choosing a card opens a member
 * search whose result comes back under MEMBER_CODE; doActivityResult stores the card and prices
 * the booking through calculateDeductions, which the headcount stepper also calls when it changes.
 * Confirming posts either a booking or a make-up request and greys the confirm button. The reply
 * and error handlers turn it back on, and on success the screen hands over to a new detail screen.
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
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeArrangingBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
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

import me.zhouzhuo.zzratingbar.ZzRatingBar;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/***
 * description:预约课程页面
 */
public class AddPrivateArrangingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_private_course_pic)
    RoundedImageView addPrivateCoursePic;
    @BindView(R.id.add_private_course_name)
    TextView addPrivateCourseName;
    @BindView(R.id.add_private_course_coach_name)
    TextView addPrivateCourseCoachName;
    @BindView(R.id.add_private_course_classroom)
    TextView addPrivateCourseClassroom;
    @BindView(R.id.add_private_course_time)
    TextView addPrivateCourseTime;
    @BindView(R.id.add_private_course_date)
    TextView addPrivateCourseDate;
    @BindView(R.id.add_private_course_easy)
    TextView addPrivateCourseEasy;
    @BindView(R.id.add_private_course_star)
    ZzRatingBar addPrivateCourseStar;
    @BindView(R.id.add_private_course_layout)
    ConstraintLayout addPrivateCourseLayout;
    /**
     * Stepper for how many people the booking covers. Its upper limit comes from
     * checkCourseSubscribeCount, and it is held at 1 for a term card.
     */
    @BindView(R.id.add_private_course_count)
    AmountView addPrivateCourseCount;
    @BindView(R.id.add_private_course_card_layout)
    LinearLayout addPrivateCourseCardLayout;
    @BindView(R.id.add_private_course_members)
    TextView addPrivateCourseMembers;
    @BindView(R.id.add_private_course_members_card)
    TextView addPrivateCourseMembersCard;
    @BindView(R.id.add_private_note)
    EditText addPrivateNote;
    /**
     * Shows the total the chosen card will be charged, as written by calculateDeductions.
     */
    @BindView(R.id.add_private_deduction)
    TextView addPrivateDeduction;
    @BindView(R.id.add_private_determine)
    TextView addPrivateDetermine;

    /**
     * Lesson passed in under the "arranging" extra. initData reads it without a null check, so
     * callers must supply it, and after success it is passed unchanged to the detail screen.
     */
    private SubscribeArrangingBean.TdataBean.ListBean arrangingBean;
    /**
     * Lesson id, taken from arrangingBean in initData and sent with every request and to the card
     * search.
     */
    private String courseId;
    /**
     * Stays empty until a card comes back from the member search; while it is empty, any headcount
     * change is forced back to 1.
     */
    private String cardId = "";
    /**
     * Cost of one headcount on the chosen card, read from its piont field; calculateDeductions
     * multiplies it by the headcount.
     */
    private int courseFees;
    /**
     * Card kind from the search result: "1" count card, "2" term card, "3" stored-value card, as
     * calculateDeductions and doActivityResult read it.
     */
    private String cardType;
    /**
     * 1 sends the make-up request through buYueKe. Any other value, including the default 0 when
     * the extra is absent, makes a normal booking.
     */
    private int isPatch;
    /**
     * Date string from the caller, sent as sdate and handed back to the detail screen.
     */
    private String selectDate;
    private String lockCheckToken;

    /**
     * Request code that ties the card search started in onViewClicked to its result in
     * doActivityResult.
     */
    private static int MEMBER_CODE = 3256;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_private_arranging;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context serves the toasts and token lookups made from listeners and network callbacks.
        _context = this;
        arrangingBean = getIntent().getParcelableExtra("arranging");
        selectDate=getIntent().getStringExtra("selectDate");
        isPatch = getIntent().getIntExtra("isPatch", 0);
        // Only the title differs at this point; the same flag later decides which request
        // onViewClicked sends.
        if (isPatch == 1) {
            toolbarGeneralTitle.setText("补约私教课");
        } else {
            toolbarGeneralTitle.setText("预约私教课");
        }

        // Raised by the stepper when a step would pass the limit set by checkCourseSubscribeCount.
        addPrivateCourseCount.setOnBeyondMaxCountListener(new AmountView.onBeyondMaxCountListener() {
            @Override
            public void onBeyondMaxCount(int maxCount) {
                ToastUtil.showLong(_context, "不能超过预约人次上限");
            }
        });
        addPrivateCourseCount.setOnAmountChangeListener(new AmountView.onAmountChangeListener() {
            @Override
            public void onAmountChange(int amount) {
                // Without a card there is no price to compute, so the count snaps back to 1 and
                // the member is prompted. Example: with cardId empty, a tap up to 2 leaves the
                // stepper at 1.
                if (StringUtil.isEmpty(cardId)) {
                    addPrivateCourseCount.setAmount("1");
                    toast("请先选择卡");
                } else {
                    addPrivateCourseCount.setAmount("" + amount);
                    // Recomputes the deduction for the new headcount on the card already chosen.
                    calculateDeductions(cardType);
                }
            }
        });
        initData();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Results with any other request code are ignored.
        if (requestCode == MEMBER_CODE) {
            SearchSectionAboutBean advanceBean = (SearchSectionAboutBean) data.getSerializableExtra("searchAdvance");
            cardType = advanceBean.getCard_type();
            courseFees = advanceBean.getPiont();
            // Re-enabled before calculateDeductions runs. Switching from a term card, which locks
            // the stepper, to another kind frees it again, while a term card locks it once more.
            addPrivateCourseCount.setAmountEnabled(true);
            String needCard = calculateDeductions(cardType);
            String interva = "";
            // Picks the balance unit for the card kind; an unknown kind leaves the unit empty.
            // Example: a count card with balance 10 and valid_till V shows "次数卡/10次/V".
            switch (cardType) {
                case "1":
                    interva = advanceBean.getBalance() + "次";
                    break;
                case "2":
                    interva = advanceBean.getBalance() + "天";
                    break;
                case "3":
                    interva = advanceBean.getBalance() + "元";
                    break;
            }
            addPrivateCourseMembers.setText(advanceBean.getRealname());
            addPrivateCourseMembersCard.setText(needCard + "/" + interva + "/" + advanceBean.getValid_till());

            // Set last, after the deduction is computed; from here on the amount listener accepts
            // changes.
            cardId = advanceBean.getId();
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.add_private_course_card_layout, R.id.add_private_determine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // The search gets the lesson id and type "2" and returns the chosen card through
            // doActivityResult.
            case R.id.add_private_course_card_layout:
                //选择卡
                Bundle bundle = new Bundle();
                bundle.putString("bcourse_id", courseId);
                bundle.putString("type", "2");
                startActivityForResult(SearchAdvanceAboutMemberActivity.class, bundle, MEMBER_CODE);
                break;
            case R.id.add_private_determine:
                //确定预约私教课
                addPrivateDetermine.setEnabled(false);
                // The button is disabled before the request so a second tap cannot send another
                // one; the reply and error handlers enable it again.
                if (isPatch == 1) {
                    buYueKe();
                } else {
                    determineYuYeu("1");
                }
                addPrivateDetermine.setEnabled(false);
                // The grey background marks a pending request; handlers switch it back to orange
                // when the member may try again.
                addPrivateDetermine.setBackgroundResource(R.color.color_BEBEBE);
                break;
        }
    }

    private void initData() {
        // courseId must be set here before the headcount check runs and before the card search can
        // be opened.
        courseId = arrangingBean.getId();
        checkCourseSubscribeCount(courseId);
        // Falls back to the default picture both when no image is given and, through error(), when
        // loading fails.
        if (!StringUtil.isEmpty(arrangingBean.getCourse_img().toString())) {
            ImageLoader.with(this)
                    .load(arrangingBean.getCourse_img())
                    .error(getResources().getDrawable(R.mipmap.ke))
                    .into(addPrivateCoursePic);
        } else {
            addPrivateCoursePic.setImageResource(R.mipmap.ke);
        }
        addPrivateCourseName.setText(arrangingBean.getName().toString().trim());
        addPrivateCourseCoachName.setText(arrangingBean.getCoach_name());
        addPrivateCourseClassroom.setText(arrangingBean.getRoomname());
        addPrivateCourseTime.setText(arrangingBean.getStime() + "-" + arrangingBean.getEtime());
        addPrivateCourseDate.setText(arrangingBean.getSdate());
        // With no difficulty value the method stops here and leaves the rating bar as laid out;
        // every other field is already filled in.
        if (arrangingBean.getHard()==null){
            return;
        }
        if (!StringUtil.isEmpty(arrangingBean.getHard())) {
            // hard must be numeric text, since parseInt throws otherwise.
            addPrivateCourseStar.setRating(Integer.parseInt(arrangingBean.getHard()));
        }
    }

    /**
     * description:根据卡种类型计算抵扣数，返回卡种名称
     */
    private String calculateDeductions(String cardType) {
        // Returns the card name for the member card line. It also updates the deduction text and,
        // for term cards, the stepper.
        String needCard = "";
        if ("1".equals(cardType)) {
            needCard = "次数卡";
            // Example: courseFees 2 with a headcount of 3 shows "6次".
            if (addPrivateCourseCount.getAmount()>=1){
                int dof = courseFees * addPrivateCourseCount.getAmount();
                addPrivateDeduction.setText(dof + "次");
            }
        } else if ("2".equals(cardType)) {
            needCard = "期限卡";
            // A term card charges no units, so the cost reads 无 and the stepper is disabled and
            // held at 1.
            addPrivateDeduction.setText("无");
            addPrivateCourseCount.setAmountEnabled(false);
            addPrivateCourseCount.setAmount("1");
        } else if ("3".equals(cardType)) {
            needCard = "储值卡";
            if (addPrivateCourseCount.getAmount()>=1){
                // Example: courseFees 50 with a headcount of 2 shows "100元".
                int dof = courseFees * addPrivateCourseCount.getAmount();
                addPrivateDeduction.setText(dof + "元");
            }
        }
        // For an unknown kind this returns an empty name and leaves the deduction text unchanged.
        return needCard;
    }

    /**
     * description:确定约课，返回3378时弹窗，确认后以msg_type为2再次请求
     */
    private void determineYuYeu(String msgType) {
        // MCA names the server action, the token identifies the user, and pdata carries the
        // booking fields as one JSON string.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_addYuyue");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", selectDate);
            jsonObject.put("courseid", courseId);
            jsonObject.put("card_id", cardId);
            jsonObject.put("ctype", "1");
            // The headcount is sent as text.
            jsonObject.put("pay_num", addPrivateCourseCount.getAmount()+"");
            jsonObject.put("notes", addPrivateNote.getText().toString());
            // msg_type "1" is the first attempt; "2" is the resend after the member confirms the
            // 3378 prompt.
            jsonObject.put("msg_type", msgType);
            jsonObject.put("timestamp", TimeUtils.getNowMills()*1000);
            params.put("pdata", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife ties the subscription to this activity's lifecycle and delivers the reply on the
        // main thread, so the handlers may touch views.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //约课结果
                    addPrivateDetermine.setEnabled(true);
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {

                        // 199 only restores the button and shows no message.
                        case "199":
                            addPrivateDetermine.setEnabled(true);
                            addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                            break;
                        case "3378":
                            // The button is restored when the popup closes unconfirmed, or by
                            // the retry's reply, not here.
                            determineInitPopup(msg, code);
                            break;
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            // tdata holds the points awarded; empty, "[]" or "0" means none, so
                            // only the success text shows. Example: tdata "5" adds 赠送5积分.
                            if (StringUtil.isEmpty(tdata) || "[]".equals(tdata) || "0".equals(tdata)) {
                                toast("约课成功");
                            } else {
                                toast("约课成功" + "," + "赠送" + tdata + "积分");
                            }
                            // ActivityStackManager is asked to finish
                            // PrivateArrangingDetailActivity before a new one starts with the same
                            // lesson and date; then this screen closes.
                            ActivityStackManager.getInstance().finishSpecifiedActivities(PrivateArrangingDetailActivity.class);
                            Intent intent = new Intent(this, PrivateArrangingDetailActivity.class);
                            intent.putExtra("arranging", arrangingBean);
                            intent.putExtra("selectDate",selectDate);
                            startActivity(intent);
                            finish();
                            break;
                        // Any other code is a refusal, so the server's msg is shown and the button
                        // is restored.
                        default:
                            addPrivateDetermine.setEnabled(true);
                            addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                            toast(msg);
                            break;
                    }
                }, throwable -> {
                    // Network or parse failures restore the button without a message.
                    addPrivateDetermine.setEnabled(true);
                    addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                }
        );
    }

    private void determineInitPopup(String msg, String code) {
        // A one-element array lets the anonymous listeners below share a flag. It tells onDismiss
        // whether a resend is under way.
        final boolean[] confirmed = {false};
        CustomGeneralCentrePopup secondPopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // The code check limits the resend to the 3378 prompt, which is the only case that
                // opens this popup.
                if ("3378".equals(code)) {
                    confirmed[0] = true;
                    // The first reply enabled the button; it stays off until the retry answers.
                    addPrivateDetermine.setEnabled(false);
                    // Resends the same booking with msg_type "2"; the reply handler of that call
                    // decides the button state.
                    determineYuYeu("2");
                }
            }
        });
        secondPopup.setCancelListener(new CustomGeneralCentrePopup.onCancelListener() {
            @Override
            public void cancelClick() {
                // Cancel turns the button back on so the member can try again.
                addPrivateDetermine.setEnabled(true);
                addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
            }
        });
        new XPopup.Builder(this).setPopupCallback(new XPopupCallback() {
            @Override
            public void onCreated() {

            }

            @Override
            public void beforeShow() {

            }

            @Override
            public void onShow() {

            }

            // Every way the popup closes restores the button, except a close after confirming,
            // where the retry's result restores it.
            @Override
            public void onDismiss() {
                if (!confirmed[0]) {
                    addPrivateDetermine.setEnabled(true);
                    addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                }
            }

            @Override
            public boolean onBackPressed() {
                // Back restores the button and returns false, so this callback does not consume
                // the press.
                addPrivateDetermine.setEnabled(true);
                addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                return false;
            }
        }).asCustom(secondPopup).show();
    }

    /***
     * description:补约课
     */
    public void buYueKe() {
        // Same request shape as determineYuYeu but for the make-up action, with no msg_type and no
        // confirmation prompt.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_buYueke");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", selectDate);
            jsonObject.put("courseid", courseId);
            jsonObject.put("card_id", cardId);
            jsonObject.put("ctype", "1");
            jsonObject.put("pay_num", addPrivateCourseCount.getAmount()+"");
            jsonObject.put("notes", addPrivateNote.getText().toString());
            jsonObject.put("timestamp", TimeUtils.getNowMills()*1000);
            params.put("pdata", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    //约课结果
                    addPrivateDetermine.setEnabled(true);
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    addPrivateDetermine.setEnabled(true);
                    switch (code) {
                        case "200":
                            // Same points rule as a normal booking: empty, "[]" or "0" means
                            // nothing was awarded.
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            if (StringUtil.isEmpty(tdata) || "[]".equals(tdata) || "0".equals(tdata)) {
                                toast("补约课成功");
                            } else {
                                toast("补约课成功" + "," + "赠送" + tdata + "积分");
                            }
                            ActivityStackManager.getInstance().finishSpecifiedActivities(PrivateArrangingDetailActivity.class);
                            Intent intent = new Intent(this, PrivateArrangingDetailActivity.class);
                            intent.putExtra("arranging", arrangingBean);
                            intent.putExtra("selectDate",selectDate);
                            startActivity(intent);
                            finish();
                            break;
                        case "199":
                            addPrivateDetermine.setEnabled(true);
                            addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                            break;
                        default:
                            addPrivateDetermine.setEnabled(true);
                            addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                            // Refusals show the server's msg as a long toast.
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    // Failures restore the button without a message.
                    addPrivateDetermine.setEnabled(true);
                    addPrivateDetermine.setBackgroundResource(R.color.color_E66D28);
                });
    }

    /***
     * description:检查此课程可预约人次
     */
    private void checkCourseSubscribeCount(String courseId) {
        // Asks the server for this lesson's headcount rule. Only a 200 reply changes the screen;
        // other codes leave the stepper as laid out.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_privateCourseAppointCheck");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("course_id", courseId);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            String vall = GsonUtil.getJsonFromKey(tdata, "vall");
                            String people = GsonUtil.getJsonFromKey(tdata, "people");
                            // vall "1" hides the stepper. Otherwise people, which must be numeric
                            // text, becomes its upper limit. Example: people "4" lets the stepper
                            // go up to 4.
                            if ("1".equals(vall)) {
                                addPrivateCourseCount.setVisibility(View.GONE);
                            } else {
                                addPrivateCourseCount.setVisibility(View.VISIBLE);
                                addPrivateCourseCount.setMaxCount(Integer.parseInt(people));
                            }
                            break;
                    }
                }
        );
    }
}
