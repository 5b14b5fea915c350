/*
 * Shows one visitor's profile, the cards they hold and their return-visit records, and offers
 * actions on that visitor. initView reads the launch extras and sets up both lists, then every
 * onResume sends three form POSTs together and fills the views once all three reply. The profile
 * reply sets personBean, which the card click, the info row and the body-data rows read, so those
 * do nothing until it arrives. The management popup either opens other screens with user_id or
 * sends a delete or convert request, and a convert reply with code 354 can lead to a second,
 * confirmed convert request.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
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
 * Views are bound by ButterKnife from activity_visitors_details, and the click handler below
 * covers the views listed in its OnClick annotation.
 */
public class VisitorsDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.visitors_details_head_im)
    CircleImageView visitorsDetailsHeadIm;
    @BindView(R.id.visitors_details_name)
    TextView visitorsDetailsName;
    @BindView(R.id.visitors_details_sex)
    ImageView visitorsDetailsSex;
    @BindView(R.id.visitors_details_phone)
    TextView visitorsDetailsPhone;
    @BindView(R.id.visitors_details_call)
    ImageView visitorsDetailsCall;
    @BindView(R.id.visitors_details_sms)
    ImageView visitorsDetailsSms;
    @BindView(R.id.visitors_details_go_im)
    ImageView visitorsDetailsGoIm;
    @BindView(R.id.visitors_details_info_layout)
    ConstraintLayout visitorsDetailsInfoLayout;
    @BindView(R.id.visitors_details_accumulative_integral)
    SettingBar visitorsDetailsAccumulativeIntegral;
    @BindView(R.id.visitors_details_body_measurement_data)
    SettingBar visitorsDetailsBodyMeasurementData;
    @BindView(R.id.visitors_details_body_fat_data)
    SettingBar visitorsDetailsBodyFatData;
    @BindView(R.id.visitors_details_card_hint)
    TextView visitorsDetailsCardHint;
    @BindView(R.id.visitors_details_card_recycler)
    RecyclerView visitorsDetailsCardRecycler;
    @BindView(R.id.visitors_details_return_visit_recycler)
    RecyclerView visitorsDetailsReturnVisitRecycler;
    //管理弹框数据
    String[] popupData = {"添加回访", "发会员卡", "发体验卡", "删除访客", "转为会员"};
    /**
     * Both adapters start with empty lists and get their data only from mergeNetWork replies.
     */
    private MemberHoldCardAdapter memberHoldCardAdapter;
    private ReturnVisitAdapter returnVisitAdapter;
    /**
     * Stays null until a profile reply with code 200 is parsed, and each later reply with code 200
     * replaces it.
     */
    private PersonBean personBean;
    /**
     * Read from the extras in either launch mode, and sent as the key for the card, return-visit,
     * delete and convert requests.
     */
    private String user_id;
    /**
     * Set only when others is false, so when others is true it stays null and is still passed on
     * to ReturnVisitActivity.
     */
    private String visitorsListJumpId;
    /**
     * Picks which key the profile request sends: user_id with type "1" when true, the list id when
     * false.
     */
    private boolean others;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_visitors_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("访客详情");
        toolbarGeneralMenu.setText("管理");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // If the extra is missing the default false applies, and the visitor is then looked up by
        // the "id" extra.
        others = getIntent().getBooleanExtra("others", false);
        if (!others){
            visitorsListJumpId = getIntent().getStringExtra("id");
        }
        user_id = getIntent().getStringExtra("user_id");
        //持有卡 - 列表
        memberHoldCardAdapter = new MemberHoldCardAdapter(new ArrayList<>());
        visitorsDetailsCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration itemDecoration = new SpacesItemDecoration(this);
        // Gaps between cards are drawn in color_f5f5f5 and are 10dp tall, converted to pixels for
        // the current screen density.
        itemDecoration.setParam(R.color.color_f5f5f5, ConvertUtils.dp2px(10));
        itemDecoration.setShowTopDivider(false);
        visitorsDetailsCardRecycler.addItemDecoration(itemDecoration);
        visitorsDetailsCardRecycler.setAdapter(memberHoldCardAdapter);
        // Taps on a card open CardManageActivity with that card, once the profile is known.
        memberHoldCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(VisitorsDetailsActivity.this, CardManageActivity.class);
                // This is the adapter's own item, so the setters below change the bean the list
                // holds, not a copy made here.
                MembershipCardBean.TdataBean card = memberHoldCardAdapter.getData().get(position);
                // Copies the visitor's identity onto the card bean, because the card is the only
                // extra CardManageActivity receives. Nothing happens until personBean has been set
                // by a 200 info reply.
                if (personBean == null) {
                    return;
                }
                card.setUser_id(personBean.getUser_id());
                card.setMoblie(personBean.getMoblie());
                card.setSex(personBean.getSex());
                card.setRealname(personBean.getRealname());
                intent.putExtra("Bean", card);
                startActivity(intent);
            }
        });
        //回访记录
        returnVisitAdapter = new ReturnVisitAdapter(new ArrayList<>());
        visitorsDetailsReturnVisitRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration itemDecoration1 = new SpacesItemDecoration(this);
        itemDecoration1.setParam(R.color.color_f5f5f5, ConvertUtils.dp2px(10));
        // The return-visit list shows a divider above its first row, and the card list does not.
        itemDecoration1.setShowTopDivider(true);
        itemDecoration1.setNoShowDivider(0,0);
        visitorsDetailsReturnVisitRecycler.addItemDecoration(itemDecoration1);
        visitorsDetailsReturnVisitRecycler.setAdapter(returnVisitAdapter);
    }

    /**
     * A single handler serves the toolbar, the profile row, the three data rows and the call and
     * SMS icons, choosing the action by view id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.visitors_details_info_layout,R.id.visitors_details_accumulative_integral, R.id.visitors_details_body_measurement_data, R.id.visitors_details_body_fat_data, R.id.visitors_details_call, R.id.visitors_details_sms})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                //管理
                initManagementPopup();
                break;
            case R.id.visitors_details_info_layout:
                if (personBean != null) {
                    // The edit screen gets the whole loaded PersonBean, and the next onResume
                    // reloads the profile so its changes show up here.
                    AddNewVisitorsActivity.start(this,true,personBean);
                }
                break;
            case R.id.visitors_details_accumulative_integral:
                //累计积分
                Intent jfIntent = new Intent(this, CumulativeIntegralActivity.class);
                jfIntent.putExtra("userId",user_id);
                // The points screen gets the credit value now shown on the row, as text, along
                // with the user id.
                jfIntent.putExtra("integral",visitorsDetailsAccumulativeIntegral.getRightText().toString());
                startActivityForResult(jfIntent, (resultCode, data) -> {
                    // The row is updated only on RESULT_OK with a data intent, and it shows
                    // whatever the "integral" extra holds.
                    if (resultCode == RESULT_OK && data != null){
                        String integral = data.getStringExtra("integral");
                        visitorsDetailsAccumulativeIntegral.setRightText(integral);
                    }
                });
                break;
            case R.id.visitors_details_body_measurement_data:
                //身体数据
                if (personBean != null) {
                    BodyMeasureDataListActivity.start(this,user_id,personBean.getHeadimg(),personBean.getRealname(),personBean.getSex());
                }
                break;
            case R.id.visitors_details_body_fat_data:
                //体脂仪数据
                if (personBean != null) {
                    BodyFatDataActivity.start(VisitorsDetailsActivity.this,  personBean.getUser_id(),personBean.getSex(), personBean.getBirthday(), personBean.getHeight());
                }
                break;
            case R.id.visitors_details_call:
                // Both phone and SMS permissions are requested for a call, and the dial runs only
                // when every one of them is granted.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                        .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                scope.showRequestReasonDialog(new PermissionPromptDialog(VisitorsDetailsActivity.this, "发送短信需要您同意以下权限才能正常使用", deniedList)))
                        .onForwardToSettings((scope, deniedList) ->
                                scope.showForwardToSettingsDialog(new PermissionPromptDialog(VisitorsDetailsActivity.this, "您需要去设置中手动开启以下权限", deniedList))
                        )
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                //拨打电话
                                PhoneUtils.dial(visitorsDetailsPhone.getText().toString());

                            } else {
                                toast("权限不足,无法拨打电话");
                            }
                        });
                break;
            case R.id.visitors_details_sms:
                // The same two permissions are requested here, so granting them for either action
                // covers the other one too.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CALL_PHONE, Manifest.permission.SEND_SMS)
                        .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                scope.showRequestReasonDialog(new PermissionPromptDialog(VisitorsDetailsActivity.this, "拨打电话需要您同意以下权限才能正常使用", deniedList)))
                        .onForwardToSettings((scope, deniedList) ->
                                scope.showForwardToSettingsDialog(new PermissionPromptDialog(VisitorsDetailsActivity.this, "您需要去设置中手动开启以下权限", deniedList))
                        )
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                //发送短信
                                PhoneUtils.sendSms(visitorsDetailsPhone.getText().toString(), "");
                            } else {
                                toast("权限不足,无法拨打电话");
                            }
                        });
                break;
        }
    }

    /**
     * The index passed to onChoose is the index in popupData, so reordering that array changes
     * which action each entry runs.
     */
    private void initManagementPopup() {
        CustomMemberRightPupop pupop = new CustomMemberRightPupop(this, popupData);
        pupop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
            @Override
            public void onChoose(int position, String name) {
                if (position == 0) {
                    //添加回访
                    ReturnVisitActivity.start(VisitorsDetailsActivity.this,visitorsListJumpId,user_id,others);
                } else if (position == 1) {
                    //发会员卡
                    SellingMemberAndExperienceActivity.startSellingMemberAndExperienceIntent(_context,2,user_id);
                } else if (position == 2) {
                    //发体验卡
                    SellingMemberAndExperienceActivity.startSellingMemberAndExperienceIntent(_context,1,user_id);
                } else if (position == 3) {
                    //删除访客
                    showDeleteVisitorsPopup();
                } else if (position == 4) {
                    //转为会员
                    conversionIdentity(0);
                }
            }
        });
        // The popup opens at the toolbar menu text, moved 20px right and 10px up, and scales in
        // from the top right.
        new XPopup.Builder(this)
                .popupAnimation(PopupAnimation.ScaleAlphaFromRightTop)
                .offsetY(-10)
                .offsetX(20)
                .atView(toolbarGeneralMenu)
                .asCustom(pupop)
                .show();
    }

    /**
     * Only the confirm button of this warning dialog sends the delete request, and dismissing it
     * sends nothing.
     */
    private void showDeleteVisitorsPopup() {
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(this, "删除会员数据不可恢复! \n (会同时删除该会员名下所有会员卡以及营业统计数据中相关的卡收入金额!)", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteVisitors();
            }
        });

        new XPopup.Builder(this)
                .asCustom(centrePopup)
                .show();
    }

    //调用删除接口
    private void deleteVisitors() {
        // Every request in this class posts these same fields: the Android flag, the session
        // token, the action name in MCA, and the arguments as a JSON string in pdata.
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_delUserBYid");
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Code 199 is ignored without a message. Code 200 closes the screen after the
                    // toast, and any other code shows the server's msg.
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            toast("删除成功");
                            finish();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    //转为会员
    private void conversionIdentity(int msg_type) {
        // msg_type 0 means "not set". conversionIdentity(0) posts pdata {"user_id":"42"}, while
        // conversionIdentity(2) posts {"user_id":"42","msg_type":2}.
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_changeStatus");
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            if (msg_type != 0) {
                object.put("msg_type", msg_type);
            }
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            toast("转换成功");
                            finish();

                            break;
                        // Code 354 asks for confirmation. The server's msg is shown in a dialog,
                        // and confirming it calls conversionIdentity(2), which sends the request
                        // again with msg_type set.
                        case "354":
                            conversionIdentityPopup(msg);
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * 转换身份弹框
     *
     * @param msg
     */
    private void conversionIdentityPopup(String msg) {
        // The dialog body is the server text passed in, and only the confirm button sends the
        // second convert request.
        CustomGeneralCentrePopup conversionIdentityPopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                conversionIdentity(2);
            }
        });
        new XPopup.Builder(this)
                .asCustom(conversionIdentityPopup)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes changes made in the screens opened from here, such as
        // cards, visits or the edited profile, show up on return.
        mergeNetWork();
    }

    private void mergeNetWork() {
        Observable<Response> visitorsInfo = getVisitorsInfo(others,visitorsListJumpId,user_id);
        Observable<Response> putOnEndBuyCard = getHaveCard(user_id);
        Observable<Response> returnVisit = getReturnVisit(user_id);
        // zip emits one merged bean only after all three requests have replied, pairing them in
        // argument order: profile, cards, visits. If any request fails, the error handler only
        // prints the stack trace and none of the views change.
        Observable<MemberDetailsMergeBean> zip = Observable.zip(visitorsInfo, putOnEndBuyCard, returnVisit, MemberDetailsMergeBean::new);
        // RxLife delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle.
        zip.as(RxLife.asOnMain(this))
                .subscribe(memberManageInfoMergeBean -> {
                    setVisitorsInfo(memberManageInfoMergeBean.getMemberInfo());
                    setHaveCard(memberManageInfoMergeBean.getHaveCard());
                    setReturnVisit(memberManageInfoMergeBean.getReturnVisit());
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * 访客详情  从访客列表跳转需要传递id  从成员详情跳转需要传递userId
     * @param id
     * @return
     */
    private Observable<Response> getVisitorsInfo(boolean others,String id, String userId) {
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserInfo");
        JSONObject object = new JSONObject();
        try {
            if (others){
                object.put("user_id", userId);
                object.put("type","1");
            }else {
                object.put("id", id);
            }

            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        // Nothing is sent here; the request runs when the zip in mergeNetWork subscribes to the
        // returned Observable.
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class);
    }

    //持有卡请求
    private Observable<Response> getHaveCard(String user_id) {
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserCardInfo");
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", user_id);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class);
    }

    //回访记录
    private Observable<Response> getReturnVisit(String userId) {
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_visitList");
        JSONObject object = new JSONObject();
        try {
            object.put("user_id", userId);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        return RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class);
    }

    //设置访客详情
    private void setVisitorsInfo(Response response) {
        // Only code 200 updates anything, so after any other code the previous personBean and the
        // views it filled stay as they were.
        if (response.getCode() == 200) {
            // tdata holds the profile as a JSON string, which is parsed into a new PersonBean
            // here.
            personBean = GsonUtils.fromJson(response.getTdata(), PersonBean.class);
            ImageLoader.with(this)
                    .load(personBean.getHeadimg())
                    .error(ContextCompat.getDrawable(this, R.mipmap.member_icon))
                    .into(visitorsDetailsHeadIm);
            visitorsDetailsName.setText(personBean.getRealname());
            // Only the string "1" shows the male icon, and any other value, including null, shows
            // the female icon.
            if ("1".equals(personBean.getSex())) {
                visitorsDetailsSex.setImageResource(R.drawable.sex_man);
            } else {
                visitorsDetailsSex.setImageResource(R.drawable.sex_girl);
            }
            visitorsDetailsPhone.setText(personBean.getMoblie());
            //累计积分
            visitorsDetailsAccumulativeIntegral.setRightText(personBean.getCredit());

        }
    }

    //设置持有卡数据
    private void setHaveCard(Response response) {
        String tdata = response.getTdata();
        // Code 199 shows the empty hint and clears the list, and code 200 hides the hint and
        // replaces the list. Any other code leaves both unchanged.
        switch (response.getCode()) {
            case 199:
                //暂无数据
                visitorsDetailsCardHint.setVisibility(View.VISIBLE);
                memberHoldCardAdapter.setNewInstance(new ArrayList<>());
                break;
            case 200:
                //请求成功
                visitorsDetailsCardHint.setVisibility(View.GONE);
                // tdata is a JSON array string, parsed into a list of card beans.
                List<MembershipCardBean.TdataBean> haveCardBeans = GsonUtils.fromJson(tdata, GsonUtils.getListType(MembershipCardBean.TdataBean.class));
                memberHoldCardAdapter.setNewInstance(haveCardBeans);
                break;


        }
    }

    //回访记录
    private void setReturnVisit(Response response) {
        String tdata = response.getTdata();
        // Only code 200 replaces the records, so with any other code the list shown before stays
        // in place.
        if (response.getCode() == 200) {
            List<ReturnVisitBean> returnVisitBeans = GsonUtils.fromJson(tdata, GsonUtils.getListType(ReturnVisitBean.class));
            returnVisitAdapter.setNewInstance(returnVisitBeans);

        }
    }

    /**
     * Used when others decides the lookup, and both id and user_id are put as extras either way.
     */
    public static void start(Context context,String id,String userId,boolean others){
        Intent intent = new Intent(context, VisitorsDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("user_id",userId);
        intent.putExtra("others",others);
        context.startActivity(intent);
    }

    /**
     * Puts the same extras as the overload above, and also venueName.
     */
    public static void start(Context context,String id,String userId, String venueName,boolean others){
        Intent intent = new Intent(context, VisitorsDetailsActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("user_id",userId);
        intent.putExtra("venueName",venueName);
        intent.putExtra("others",others);
        context.startActivity(intent);
    }

    /**
     * The points result is handled in the callback given to startActivityForResult in
     * onViewClicked, not in this method.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

}
