/*
 * Shows one member's profile, held cards and return-visit records, and offers management actions
 * on that member. Each time the screen resumes, three form posts are zipped so the views are
 * filled only once all three answer: member info, held cards and the visit list. The profile
 * result is kept in personBean, which gates navigation to the edit, body-fat, body-measurement and
 * online-course screens. Which member is loaded comes from the launch extras: with others set the
 * profile is looked up by user_id, otherwise by the list id. A toolbar menu opens a popup whose
 * choices start follow-up screens, delete the member after a confirmation, or convert the member,
 * possibly after a second server-driven confirmation.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MemberHoldCardAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.ReturnVisitAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MemberDetailsMergeBean;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.bean.ReturnVisitBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.view.activity.body.BodyMeasureDataListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.jifen.CumulativeIntegralActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.bodyfat.BodyFatDataActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.permissionx.guolindev.PermissionX;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Every request built here posts the same form to YogaUrl.URL: Android, _token, an MCA action name
 * and a JSON pdata carrying that action's arguments.
 */
public class MemberDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.member_details_info_layout)
    ConstraintLayout memberDetailsInfoLayout;
    @BindView(R.id.member_details_head_im)
    CircleImageView memberDetailsHeadIm;
    @BindView(R.id.member_details_name)
    TextView memberDetailsName;
    @BindView(R.id.member_details_sex)
    ImageView memberDetailsSex;
    @BindView(R.id.member_details_phone)
    TextView memberDetailsPhone;
    @BindView(R.id.member_details_call)
    ImageView memberDetailsCall;
    @BindView(R.id.member_details_sms)
    ImageView memberDetailsSms;
    @BindView(R.id.member_details_go_im)
    ImageView memberDetailsGoIm;
    @BindView(R.id.member_details_accumulative_integral)
    SettingBar memberDetailsAccumulativeIntegral;
    @BindView(R.id.member_details_body_fat_data)
    SettingBar memberDetailsBodyFatData;
    @BindView(R.id.member_details_body_measurement_data)
    SettingBar memberDetailsBodyMeasurementData;
    @BindView(R.id.member_details_online_course)
    SettingBar memberDetailsOnlineCourse;
    @BindView(R.id.member_details_card_recycler)
    RecyclerView memberDetailsCardRecycler;
    @BindView(R.id.member_details_return_visit_recycler)
    RecyclerView memberDetailsReturnVisitRecycler;
    @BindView(R.id.member_details_card_hint)
    TextView memberDetailsCardHint;
    private MemberHoldCardAdapter memberHoldCardAdapter;
    private ReturnVisitAdapter returnVisitAdapter;
    /**
     * Set only when others is false. It is sent as id to user_getUserInfo and passed on to
     * ReturnVisitActivity, so it stays null when others is true.
     */
    private String memberListJumpId;
    /**
     * Null until a profile response with code 200 arrives; click handlers that need the member's
     * details return early while it is null.
     */
    private PersonBean personBean;
    private String user_id;
    /**
     * Chooses how getMemberInfo identifies the member and is also forwarded to
     * ReturnVisitActivity.
     */
    private boolean others;
    /**
     * Labels of the management popup, in order: add return visit, issue membership card, issue
     * trial card, delete member, convert to visitor. onChoose dispatches by index, so reordering
     * this array changes which action each label runs.
     */
    String[] popupData = new String[]{"添加回访", "发会员卡", "发体验卡", "删除会员", "转为访客"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("会员详情");
        toolbarGeneralMenu.setText("管理");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // Defaults to false when the extra is missing, so the id extra is then read.
        others = getIntent().getBooleanExtra("others", false);
        if(!others)
            memberListJumpId = getIntent().getStringExtra("id");
        user_id = getIntent().getStringExtra("user_id");

        // Both adapters start empty; mergeNetWork fills them on every onResume.
        memberHoldCardAdapter = new MemberHoldCardAdapter(new ArrayList<>());
        memberDetailsCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration = new SpacesItemDecoration(this);
        decoration.setParam(R.color.color_f5f5f5, ConvertUtils.dp2px(10));
        decoration.setShowTopDivider(false);
        memberDetailsCardRecycler.addItemDecoration(decoration);
        memberDetailsCardRecycler.setAdapter(memberHoldCardAdapter);
        memberHoldCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Tapping a card before the profile has loaded does nothing, because the card
                // needs the member's details.
                if (personBean == null) return;
                Intent intent = new Intent(MemberDetailsActivity.this, CardManageActivity.class);
                MembershipCardBean.TdataBean cardBean = memberHoldCardAdapter.getData().get(position);
                // Copies the member's identity onto the adapter's own card item, mutating it in
                // place, so CardManageActivity gets both card and owner through the single Bean
                // extra.
                cardBean.setUser_id(personBean.getUser_id());
                cardBean.setMoblie(personBean.getMoblie());
                cardBean.setSex(personBean.getSex());
                cardBean.setRealname(personBean.getRealname());
                intent.putExtra("Bean",cardBean);
                startActivity(intent);
            }
        });

        returnVisitAdapter = new ReturnVisitAdapter(new ArrayList<>());
        memberDetailsReturnVisitRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration decoration1 = new SpacesItemDecoration(this);
        decoration1.setParam(R.color.color_f5f5f5, ConvertUtils.dp2px(10));
        // Unlike the card list above, the visit list draws a divider above its first item.
        decoration1.setShowTopDivider(true);
        decoration1.setNoShowDivider(0, 0);
        memberDetailsReturnVisitRecycler.addItemDecoration(decoration1);
        memberDetailsReturnVisitRecycler.setAdapter(returnVisitAdapter);

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Builds a request without sending it; nothing goes out until mergeNetWork's zip subscribes.
     * With others true the pdata is {user_id, type:"1"}, otherwise {id}. If a JSONException is
     * thrown, it is swallowed and pdata is left out of the form.
     */
    private Observable<Response> getMemberInfo(boolean others, String id,String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_getUserInfo");
        JSONObject jsonObject = new JSONObject();

        try {
            if(others){
                jsonObject.put("user_id",user_id);
                jsonObject.put("type","1");
            }else{
                jsonObject.put("id", id);
            }
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        return RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class);
    }

    /**
     * Cold request for the member's cards; setHaveCard interprets the reply, where code 199 stands
     * for no cards.
     */
    private Observable<Response> getHaveCard(String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_getUserCardInfo");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        return RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class);
    }

    /**
     * Cold request for the member's return-visit records, consumed by setReturnVisit.
     */
    private Observable<Response> getReturnVisit(String user_id) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_visitList");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        return RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class);
    }

    /**
     * Sends the delete at once and is reached only after the user confirms in
     * showDeleteMemberPopup. On 200 it toasts and closes the screen, on 199 it does nothing, and
     * on any other code it shows the server's message.
     */
    private void deleteMember() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_delUserBYid");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(srList -> {
                    switch (srList.getCode()) {
                        case 200:
                            toast("删除成功");
                            finish();
                            break;
                        case 199:

                            break;
                        default:
                            toast(srList.getMsg());
                            break;
                    }
                });
    }

    /**
     * A msg_type of 0 leaves the key out of pdata. The first attempt from the menu uses 0, and the
     * confirmed retry from conversionIdentityPopup uses 2.
     */
    private void conversionIdentity(int msg_type) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_changeStatus");
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("user_id", user_id);
            if(msg_type!=0) {
                jsonObject.put("msg_type",msg_type);
            }
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(srList -> {
                    switch (srList.getCode()) {
                        case 200:
                            toast("转换成功");
                            finish();
                            break;
                        // 354 asks for confirmation. For example, menu choice 4 sends {user_id}
                        // and the server replies 354. The user confirms, the request repeats with
                        // {user_id, msg_type:2}, and a 200 then toasts and closes the screen.
                        case 354:
                            conversionIdentityPopup(srList.getMsg());
                            break;
                        case 199:

                            break;
                        default:
                            toast(srList.getMsg());
                            break;
                    }
                });
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.member_details_info_layout, R.id.member_details_body_fat_data,R.id.member_details_call,
            R.id.member_details_body_measurement_data, R.id.member_details_online_course,R.id.member_details_accumulative_integral,R.id.member_details_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                initManagementPopup();
                break;
            case R.id.member_details_accumulative_integral:
                Intent intent = new Intent(this, CumulativeIntegralActivity.class);
                intent.putExtra("userId",user_id);
                // The current credit text is handed over. The returned integral replaces it only
                // when the result is OK and carries data. onResume runs after the result and
                // refetches the profile, so the server's credit then overwrites this text.
                intent.putExtra("integral",memberDetailsAccumulativeIntegral.getRightText().toString());
                startActivityForResult(intent,(resultCode, data) -> {
                    if(resultCode != RESULT_OK) return;
                    if(data==null) return;
                    String integral = data.getStringExtra("integral");
                    memberDetailsAccumulativeIntegral.setRightText(integral);
                });
                break;
            case R.id.member_details_info_layout:
                if (personBean != null)
                    AddNewMemberActivity.start(this, true, personBean);
                break;
            case R.id.member_details_body_fat_data:
                if (personBean != null)
                    BodyFatDataActivity.start(this, personBean.getUser_id(), personBean.getSex(), personBean.getBirthday(), personBean.getHeight());
                break;
            case R.id.member_details_body_measurement_data:
                if (personBean != null)
                    BodyMeasureDataListActivity.start(this, user_id, personBean.getHeadimg(), personBean.getRealname(), personBean.getSex());
                break;
            case R.id.member_details_online_course:
                if (personBean != null)
                    OnLineCoursesActivity.start(this, personBean.getUser_id());
                break;
            case R.id.member_details_call:
                // Both CALL_PHONE and SEND_SMS are requested for either button, and the action
                // runs only when every requested permission is granted. The number is read from
                // the phone TextView, so before the profile loads it is whatever the layout holds.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS)
                        .onExplainRequestReason((scope1, deniedList1, beforeRequest1) -> scope1.showRequestReasonDialog(new PermissionPromptDialog(this,"发送短信需要您同意以下权限才能正常使用",deniedList1)))
                        .onForwardToSettings((scope1, deniedList1) -> scope1.showForwardToSettingsDialog(new PermissionPromptDialog(this,"您需要去设置中手动开启以下权限",deniedList1)))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                PhoneUtils.dial(memberDetailsPhone.getText().toString());
                            } else {
                                toast("权限不足,无法拨打电话");
                            }
                        });
                break;
            case R.id.member_details_sms:
                PermissionX.init(this)
                        .permissions(Manifest.permission.CALL_PHONE,Manifest.permission.SEND_SMS)
                        .onExplainRequestReason((scope1, deniedList1, beforeRequest1) -> scope1.showRequestReasonDialog(new PermissionPromptDialog(this,"拨打电话需要您同意以下权限才能正常使用",deniedList1)))
                        .onForwardToSettings((scope1, deniedList1) -> scope1.showForwardToSettingsDialog(new PermissionPromptDialog(this,"您需要去设置中手动开启以下权限",deniedList1)))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // An empty body is passed, so only the recipient is prefilled.
                                PhoneUtils.sendSms(memberDetailsPhone.getText().toString(),"");
                            } else {
                                toast("权限不足,无法拨打电话");
                            }
                        });
                break;
        }
    }

    @Override
    protected void onResume() {
        // Reloading here rather than in initView refreshes the page after returning from the edit,
        // card, visit or selling screens.
        super.onResume();
        mergeNetWork();
    }

    /**
     * Launch helper. Pass others true to have the profile looked up by user_id; the id extra is
     * then not read.
     */
    public static void start(Context context, String id,String user_id, boolean others) {
        Intent starter = new Intent(context, MemberDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("user_id", user_id);
        starter.putExtra("others", others);
        context.startActivity(starter);
    }

    /**
     * Same launch as above with an extra venueName string added to the intent.
     */
    public static void start(Context context, String id, String user_id,String venueName,boolean others) {
        Intent starter = new Intent(context, MemberDetailsActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("user_id", user_id);
        starter.putExtra("venueName", venueName);
        starter.putExtra("others", others);
        context.startActivity(starter);
    }

    /**
     * zip emits one MemberDetailsMergeBean only after all three requests succeed. If any one
     * fails, the error handler only prints the trace and none of the three sections is updated.
     * RxLife.asOnMain delivers on the main thread and ends the subscription with the activity's
     * lifecycle, so the setters can touch views.
     */
    private void mergeNetWork() {
        Observable<MemberDetailsMergeBean> observable = Observable.zip(getMemberInfo(others,memberListJumpId,user_id),
                getHaveCard(user_id), getReturnVisit(user_id), MemberDetailsMergeBean::new); // 会员信息,拥有卡列表,回访列表

        observable.as(RxLife.asOnMain(this))
                .subscribe(srList -> {
                            setMemberInfo(srList.getMemberInfo());
                            setHaveCard(srList.getHaveCard());
                            setReturnVisit(srList.getReturnVisit());

                        }, e -> {
                            //处理错误回调.
                            e.printStackTrace();
                        }
                );
    }

    /**
     * Any code other than 200 leaves the previous profile and personBean untouched. The tdata
     * string is parsed into PersonBean, and a failed head image load falls back to member_icon.
     */
    private void setMemberInfo(Response response) {
        if (response.getCode() == 200) {
            PersonBean bean = GsonUtils.fromJson(response.getTdata(), PersonBean.class);
            personBean = bean;
            ImageLoader.with(this)
                    .load(bean.getHeadimg())
                    .error(ContextCompat.getDrawable(this, R.mipmap.member_icon))
                    .into(memberDetailsHeadIm);
            memberDetailsName.setText(bean.getRealname());
            //1 男
            if ("1".equals(bean.getSex())) {
                // Only "1" shows the male icon; any other value, null included, shows the female
                // icon.
                memberDetailsSex.setImageResource(R.drawable.sex_man);
            } else {
                memberDetailsSex.setImageResource(R.drawable.sex_girl);
            }

            memberDetailsPhone.setText(bean.getMoblie());

            // Fills the integral row whose text the accumulative-integral click hands on.
            memberDetailsAccumulativeIntegral.setRightText(bean.getCredit());
        }
    }

    /**
     * On 200 the no-card hint is hidden and the list replaced; on 199 the hint is shown and the
     * list emptied; on any other code both are left as they were.
     */
    private void setHaveCard(Response response) {
        switch (response.getCode()) {
            case 200:
                memberDetailsCardHint.setVisibility(View.GONE);
                // tdata must be a JSON array of card objects; GsonUtils.getListType gives Gson the
                // generic list type.
                List<MembershipCardBean.TdataBean> cardList = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(MembershipCardBean.TdataBean.class));
                memberHoldCardAdapter.setNewInstance(cardList);
                break;
            case 199:
                //无数据
                memberDetailsCardHint.setVisibility(View.VISIBLE);
                memberHoldCardAdapter.setNewInstance(new ArrayList<>());
                break;
        }

    }

    /**
     * Only a 200 replaces the visit list; otherwise the previously shown visits stay.
     */
    private void setReturnVisit(Response response) {
        if (response.getCode() == 200) {
            List<ReturnVisitBean> visitList = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(ReturnVisitBean.class));
            returnVisitAdapter.setNewInstance(visitList);
        }

    }

    /**
     * The popup is anchored to the toolbar menu text and scales in from the top right.
     */
    private void initManagementPopup() {
        CustomMemberRightPupop pupop = new CustomMemberRightPupop(this, popupData);
        pupop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int pos, String value) {
                if (pos == 0) {
                    // Index 0 opens ReturnVisitActivity with the same id, user_id and others this
                    // screen was launched with.
                    ReturnVisitActivity.start(MemberDetailsActivity.this,memberListJumpId,user_id,others);
                } else if (pos == 1) {
                    //发会员卡
                    SellingMemberAndExperienceActivity.startSellingMemberAndExperienceIntent(_context,2, user_id);
                } else if (pos == 2) {
                    //发体验卡
                    SellingMemberAndExperienceActivity.startSellingMemberAndExperienceIntent(_context,1, user_id);
                } else if (pos == 3) {
                    // Deletion is not sent here; a confirmation popup comes first.
                    showDeleteMemberPopup();
                } else if (pos == 4) {
                    // The first conversion attempt omits msg_type, so the server decides whether
                    // to answer 354 and ask for confirmation.
                    conversionIdentity(0);
                }
            }
        });
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .offsetY(-10)
                .offsetX(20)
                .atView(toolbarGeneralMenu)
                .asCustom(pupop)
                .show();
    }

    /**
     * The warning says deletion cannot be undone and also removes all cards under the member and
     * the related card income in business statistics. deleteMember runs only on confirm.
     */
    private void showDeleteMemberPopup() {
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, "删除会员数据不可恢复! \n (会同时删除该会员名下所有会员卡以及营业统计数据中相关的卡收入金额!)", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteMember();
            }
        });
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();
    }

    /**
     * Shown only for code 354, with the server's own text. Confirming resends the conversion with
     * msg_type 2, and a further 354 reply would open this popup again.
     */
    private void conversionIdentityPopup(String message) {
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, message, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                conversionIdentity(2);
            }
        });
        new XPopup.Builder(this)
                .asCustom(popup)
                .show();
    }

}
