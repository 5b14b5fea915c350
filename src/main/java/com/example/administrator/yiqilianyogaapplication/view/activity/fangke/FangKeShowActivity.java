/*
 * Shows one visitor's details and offers the actions that can be taken on that visitor. The
 * visitor comes from intent extras: userId, ID, isDaiBan and venName. Every onResume sends three
 * independent form POSTs to YogaUrl.URL, for the profile, the held cards and the visit records,
 * and fills the views only when the response code is "200" (held cards also handle "199"). The
 * toolbar menu starts add-visit, issue-card, delete and convert-to-member flows, and a successful
 * delete or conversion finishes the activity. The call and message buttons ask for CALL_PHONE and
 * SEND_SMS through PermissionX, then use the number that the profile request wrote into tvNum.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.fangke;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MemberHoldCardAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.PerHuifangListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.PerHuiFangBean;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.jifen.CumulativeIntegralActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.AddMemberActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.CardManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.HuiFangActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberCardManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.SellingMemberAndExperienceActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationNotLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomMemberRightPupop;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

//访客详情界面
public class FangKeShowActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_msg)
    ImageView ivMsg;
    @BindView(R.id.rl_perback)
    RelativeLayout rlPerback;

    @BindView(R.id.lv_huifanglist)
    MyListView lvHuifanglist;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.fk_per_card_recycler)
    RecyclerView fkPerCardRecycler;
    @BindView(R.id.fangke_go_details)
    RelativeLayout fangkeGoDetails;
    @BindView(R.id.visitors_details_accumulative_integral_layout)
    RelativeLayout visitorsDetailsAccumulativeIntegralLayout;
    @BindView(R.id.iv_perback)
    ImageView ivPerback;
    @BindView(R.id.visitors_details_accumulative_integral)
    TextView visitorsDetailsAccumulativeIntegral;
    @BindView(R.id.rl_wukashow)
    RelativeLayout rlWukashow;
    @BindView(R.id.wuka)
    TextView wuka;
    /**
     * Created with an empty list in initView and refilled by getHoldCard through setNewInstance,
     * so its data always reflects the latest "200" or "199" response.
     */
    private MemberHoldCardAdapter memberHoldCardAdapter;

    //为0时按绑定ID查询访客信息，否则按用户ID查询
    int isDaiBan;
    /**
     * 选中访客的户ID
     */
    String userId;
    /**
     * 选中访客的绑定ID
     */
    String ID;


    PerHuifangListAdapter perHuifangListAdapter;
    /**
     * Stays null until getPerson gets a "200". The card status child click checks this before
     * copying visitor fields onto a card.
     */
    PersonBean personBean;
    /**
     * The same list instance is reused: getHuiFang clears and refills it on each successful load,
     * so visit records never pile up across resumes.
     */
    List<PerHuiFangBean> huifangList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_fang_ke_show;
    }

    /**
     * Only read when starting AddMemberActivity, which receives it unchanged.
     */
    private String venName;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used for the token lookup and the intents in every request and click
        // handler, so it must be set before onResume sends the first request.
        _context=this;
        toolbarGeneralTitle.setText("访客详情");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("管理");
        Intent intent = getIntent();
        userId=intent.getStringExtra("UserId");
        ID=intent.getStringExtra("ID");
        // A missing extra gives 0, so by default getPerson looks the visitor up by ID and not by
        // userId.
        isDaiBan =intent.getIntExtra("isDaiBan",0);
        venName =intent.getStringExtra("venName");
        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both permissions are requested even though only a call is made here, and
                // allGranted is true only when both are granted. Refusing SMS therefore also
                // blocks calling.
                PermissionX.init(FangKeShowActivity.this)
                        .permissions(Manifest.permission.CALL_PHONE,
                                Manifest.permission.SEND_SMS)
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                            scope.showRequestReasonDialog( new PermissionPromptDialog(FangKeShowActivity.this,"拨打电话需要您同意以下权限才能正常使用",deniedList));
                        }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(new PermissionPromptDialog(FangKeShowActivity.this,"您需要去设置中手动开启以下权限",deniedList));
                })
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // callPhone uses ACTION_DIAL, so the dialer opens with the number
                                // filled in and the user still has to place the call.
                                callPhone();
                            }else {
                                toast("权限不足,无法拨打电话");
                            }
                        });
            }
        });
        ivMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionX.init(FangKeShowActivity.this)
                        .permissions(Manifest.permission.CALL_PHONE,
                                Manifest.permission.SEND_SMS)
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                            scope.showRequestReasonDialog( new PermissionPromptDialog(FangKeShowActivity.this,"发送短信需要您同意以下权限才能正常使用",deniedList));
                        }).onForwardToSettings((scope, deniedList) -> {
                    scope.showForwardToSettingsDialog(new PermissionPromptDialog(FangKeShowActivity.this,"您需要去设置中手动开启以下权限",deniedList));
                })
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                // The number is read from tvNum at click time. Before getPerson
                                // succeeds it is the layout's initial text. The message body is
                                // empty, so the user writes it in the SMS app.
                                sendMsg(tvNum.getText().toString(), "");
                            }else {
                                toast("权限不足,无法发送短信");
                            }
                        });
            }
        });
        fangkeGoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the same identifiers and isDaiBan mode used by this screen, so the detail
                // editor works on the same visitor.
                Intent intent = new Intent(_context, AddMemberActivity.class);
                intent.putExtra("From", "FangKe");
                intent.putExtra("ID", ID);
                intent.putExtra("userID", userId);
                intent.putExtra("isDaiBan", isDaiBan);
                intent.putExtra("venName", venName);
                startActivity(intent);
            }
        });
        visitorsDetailsAccumulativeIntegralLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("userId",userId);
                // The current points text travels under the key "." together with userId. Request
                // code 6278 is handled by doActivityResult, which is empty, so nothing is
                // refreshed from the result itself; onResume reloads the data anyway.
                bundle.putString(".",visitorsDetailsAccumulativeIntegral.getText().toString());
                startActivityForResult(CumulativeIntegralActivity.class,bundle,6278);
            }
        });
        fkPerCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        fkPerCardRecycler.setNestedScrollingEnabled(false);
        // The divider decoration is set up with the drawable divider_mileage_high, and per its
        // class name it is drawn between rows but not after the last one.
        CustomDividerDecorationNotLast customDividerDecorationNotLast = new CustomDividerDecorationNotLast(this,1,false);
        customDividerDecorationNotLast.setDrawable(getResources().getDrawable(R.drawable.divider_mileage_high));
        fkPerCardRecycler.addItemDecoration(customDividerDecorationNotLast);
        memberHoldCardAdapter = new MemberHoldCardAdapter(new ArrayList<>());
        fkPerCardRecycler.setAdapter(memberHoldCardAdapter);
        memberHoldCardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, so a tap always opens the card
                // shown in that row. The card goes to CardManageActivity as a Parcelable under
                // "Bean" with From=Member.
                MembershipCardBean.TdataBean item = memberHoldCardAdapter.getData().get(position);
                Intent intent = new Intent(_context, CardManageActivity.class);
                intent.putExtra("From", "Member");
                Bundle bundle = new Bundle();
                bundle.putParcelable("Bean", item);
                intent.putExtras(bundle);
                startActivity(intent);
            }

        });
        memberHoldCardAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the tv_Staus child reacts, and only once personBean is loaded. The
                // visitor's id, mobile, sex and real name are written into the adapter's own card
                // object before it is handed to MemberCardManageActivity.
                if (view.getId()==R.id.tv_Staus && personBean != null){
                    MembershipCardBean.TdataBean tdataBean = memberHoldCardAdapter.getData().get(position);
                    tdataBean.setUser_id(personBean.getUser_id());
                    tdataBean.setMoblie(personBean.getMoblie());
                    tdataBean.setSex(personBean.getSex());
                    tdataBean.setRealname(personBean.getRealname());
                    MemberCardManageActivity.startMemberCardManageIntent(FangKeShowActivity.this,tdataBean);
                }
            }
        });
    }


    private void callPhone(){
        String number = tvNum.getText().toString();
        // The number comes from the tv_num view. If that view holds no number, the dialer opens
        // with nothing filled in.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * 是否进行删除弹窗
     */
    public void isDelete() {
        // delPerson runs only from confirmClick. Closing the popup any other way sends no request.
        CustomGeneralCentrePopup dg = new CustomGeneralCentrePopup(this, "删除访客数据不可恢复! \n (会同时删除该访客名下所有会员卡以及营业统计数据中相关的卡收入金额!)", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delPerson();
            }
        });
        //显示弹窗
        new XPopup.Builder(this).asCustom(dg).show();
    }

    /**
     * 访客删除
     */
    private void delPerson() {
        // Every request here has the same form fields: Android=Y, the session _token, MCA naming
        // the server action, and pdata holding a JSON string of the arguments.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_delUserBYid");
        JSONObject jsonObject = new JSONObject();
        // The catch is empty, so if building the JSON fails, pdata is left out and the request is
        // still sent.
        try {
            jsonObject.put("user_id", userId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)//添加请求参数
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(str -> {
                    String code = GsonUtil.getJsonFromKey(str, "code");
                    String msg = GsonUtil.getJsonFromKey(str, "msg");
                    // Only "200" is acted on. Any other code, and the msg read above it, is
                    // ignored without feedback.
                    switch (code) {
                        case "200":
                            toast("删除成功");
                            // Finishing here stops onResume from running again for a visitor that
                            // has just been deleted.
                            finish();
                            break;
                    }
                });
    }

    private void getPerson() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            // The lookup key depends on isDaiBan. For example, isDaiBan=0 sends {"id":ID}, while
            // isDaiBan=1 sends {"user_id":userId,"type":"1"}.
            if (isDaiBan == 0) {
                jsonObject.put("id", ID);
            } else {
                jsonObject.put("user_id", userId);
                jsonObject.put("type", "1");
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)//添加请求参数
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(str -> {
                    String code = GsonUtil.getJsonFromKey(str, "code");
                    String msg = GsonUtil.getJsonFromKey(str, "msg");
                    switch (code) {
                        case "200":
                            // tdata is parsed as a PersonBean and kept in the field, so the card
                            // status click can copy the visitor fields later.
                            personBean = GsonUtil.getBeanFromJson(GsonUtil.getJsonFromKey(str, "tdata"), PersonBean.class);
                            tvName.setText(personBean.getRealname());
                            String headimgurl = personBean.getHeadimg();
                            // A non-empty headimg is loaded from its URL, with member_icon shown
                            // if loading fails. An empty one shows member_icon directly.
                            if (!StringUtil.isEmpty(headimgurl)) {
                                if ("1".equals(personBean.getSex())) {
                                    ImageLoader.with(this).load(headimgurl).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivHead);
                                } else {
                                    ImageLoader.with(this).load(headimgurl).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivHead);
                                }
                            } else {
                                if ("1".equals(personBean.getSex())) {
                                    ivHead.setImageResource(R.mipmap.member_icon);
                                } else {
                                    ivHead.setImageResource(R.mipmap.member_icon);
                                }
                            }

                            // Only a sex value of exactly "1" shows the nan icon. Any other value,
                            // null included, shows nv.
                            if ("1".equals(personBean.getSex())) {
                                ivSex.setImageResource(R.mipmap.nan);
                            } else {
                                ivSex.setImageResource(R.mipmap.nv);
                            }
                            tvNum.setText(personBean.getMoblie());
                            // The credit text shown here is also what the points screen later
                            // receives under the "." key.
                            visitorsDetailsAccumulativeIntegral.setText(personBean.getCredit());
                            break;
                    }
                });

    }

    private void getHuiFang() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_visitList");
        JSONObject jsonObject = new JSONObject();
        try {

            // Visit records are always requested by userId, whatever the isDaiBan mode.
            jsonObject.put("user_id", userId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)//添加请求参数
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(str -> {
                    String code = GsonUtil.getJsonFromKey(str, "code");
                    String msg = GsonUtil.getJsonFromKey(str, "msg");
                    String tdata = GsonUtil.getJsonFromKey(str, "tdata");
                    switch (code) {
                        case "200":
                            // The list is cleared and refilled, then a new PerHuifangListAdapter
                            // is built and set on each success, so the ListView is rebuilt rather
                            // than updated in place.
                            if (huifangList == null) {
                                huifangList = new ArrayList<>();
                            } else {
                                huifangList.clear();
                            }
                            huifangList.addAll(GsonUtil.getListFromJson(tdata, new TypeToken<List<PerHuiFangBean>>() {
                            }));

                            perHuifangListAdapter = new PerHuifangListAdapter(_context, huifangList, R.layout.perhuifang_item);
                            lvHuifanglist.setAdapter(perHuifangListAdapter);
                            break;
                    }
                });
    }

    /**
     * 获取持有卡
     */
    private void getHoldCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserCardInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)//添加请求参数
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(str -> {
                    String code = GsonUtil.getJsonFromKey(str, "code");
                    String msg = GsonUtil.getJsonFromKey(str, "msg");
                    String tdata = GsonUtil.getJsonFromKey(str, "tdata");
                    switch (code) {
                        case "200":
                            // On "200" the empty-state layout is hidden and the whole response,
                            // not just tdata, is parsed into MembershipCardBean, whose getTdata
                            // feeds the adapter.
                            rlWukashow.setVisibility(View.GONE);
                            MembershipCardBean membershipCardBean = GsonUtil.getBeanFromJson(str, MembershipCardBean.class);
                            memberHoldCardAdapter.setNewInstance(membershipCardBean.getTdata());
                            break;
                        // "199" means the visitor holds no cards: the list is emptied and the
                        // no-card layout is shown. Any other code leaves the previous list and
                        // layout unchanged.
                        case "199":
                            memberHoldCardAdapter.setNewInstance(new ArrayList<>());
                            rlWukashow.setVisibility(View.VISIBLE);
                            break;
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The three requests run in parallel and can finish in any order. Each one updates only
        // its own views. Sending them on every resume refreshes the screen after returning from
        // child screens such as adding a visit or issuing a card.
        getPerson();
        getHoldCard();
        getHuiFang();
    }

    /**
     * Left empty, so results from startActivityForResult, including request 6278, change nothing
     * here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    @OnClick({R.id.toolbar_general_menu, R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                this.finish();
                break;
            case R.id.toolbar_general_menu:
                // The menu position is the index in this array, and onChoose below branches on
                // that index. Reordering the labels changes which action each entry runs.
                String[] stringArray = new String[]{"添加回访","发会员卡","发体验卡","删除访客","转为会员"};
                CustomMemberRightPupop customMemberRightPupop = new CustomMemberRightPupop(this, stringArray);
                customMemberRightPupop.setOnChooseListener(new CustomMemberRightPupop.OnChooseListener() {
                    @Override
                    public void onChoose(int position, String string) {

                        if (position == 0) {
                            Intent intent = new Intent(_context, HuiFangActivity.class);
                            intent.putExtra("ID", ID);
                            intent.putExtra("From", "F");
                            intent.putExtra("isDaiBan", isDaiBan);
                            intent.putExtra("user_id", userId);
                            startActivity(intent);
                        }else if (position==1){
                            // By the menu labels, type 2 issues a member card and type 1 a trial
                            // card (position 2 below), both for this userId.
                            SellingMemberAndExperienceActivity.startSellingMemberAndExperienceIntent(_context,2,userId);
                        }else if (position==2){
                            SellingMemberAndExperienceActivity.startSellingMemberAndExperienceIntent(_context,1,userId);
                        } else if (position==3) {
                            isDelete();
                        }else if (position==4) {
                            // The first attempt passes 0, so no msg_type is sent and the server
                            // can ask for confirmation first.
                            conversionIdentity(0);
                        }
                    }
                });
                // The popup is anchored to the tapped menu view and shifted 20 px right and 10 px
                // up, with a scale-and-fade animation from the top right.
                new XPopup.Builder(this).popupAnimation(PopupAnimation.ScaleAlphaFromRightTop).offsetY(-10).offsetX(20).atView(view).asCustom(customMemberRightPupop).show();
                break;
            default:

        }
    }

    /**
     * 访客转为会员
     * @param type 0 表示未确认，不传 msg_type；非 0 时作为 msg_type 提交
     */
    private void conversionIdentity(int type) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_changeStatus");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id",userId);
            // Type 0 leaves msg_type out. Any other value is sent as msg_type; the confirmation
            // popup always sends 2.
            if (type!=0){
                jsonObject.put("msg_type",type);
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)//添加请求参数
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(str -> {
                    String code = GsonUtil.getJsonFromKey(str, "code");
                    String msg = GsonUtil.getJsonFromKey(str, "msg");
                    String tdata = GsonUtil.getJsonFromKey(str, "tdata");
                    // Trace: conversionIdentity(0) returns "354", the server's msg is shown in a
                    // confirmation popup, confirm calls conversionIdentity(2), then "200" shows a
                    // toast and finishes. "199" does nothing, and any other code shows msg.
                    switch (code) {
                        case "200":
                            toast("转换成功");
                            finish();
                            break;
                        case "354":
                            conversionIdentityPopup(msg);
                            break;
                        case "199":

                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }
    /**
     * 转换前的确认弹窗
     */
    private void conversionIdentityPopup(String toast) {
        // The toast parameter is the server message from the "354" reply, shown as the popup text.
        // Confirming resends the request with msg_type 2.
        CustomGeneralCentrePopup dg = new CustomGeneralCentrePopup(this, toast, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                conversionIdentity(2);
            }
        });
        //显示弹窗
        new XPopup.Builder(this).asCustom(dg).show();
    }
    private void sendMsg(String address, String message) {
        // The smsto: URI carries no recipient. The number goes in the "address" extra and the text
        // in "sms_body", for the SMS app to pick up.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_VIEW, smsToUri);
        intent.putExtra("address", address);//发送给谁
        intent.putExtra("sms_body", message);//发送的信息
        intent.setType("vnd.android-dir/mms-sms");//设置发送的类型
        startActivity(intent);
    }
}
