/*
 * Drives a chain-management hub screen: on start it loads the venue list and a menu flag from one
 * endpoint, both posted as forms that differ only in the "MCA" value, and wires each row of the
 * layout to open another screen. Tapping a venue stores its id in venID and opens a confirm
 * dialog. Confirming posts a delete request, and a "200" reply reloads the list through choose().
 * Loaded venues live in cgListBean and in list, which backs mAdapter. Both start-up requests run
 * on their own and may finish in either order.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MyCGShowAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.ManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.SellCardStatisticsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees.ClassFeesStatisticalActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard.ExpendCardStatisticalActivity;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PinPaiActivity extends BaseActivity {


    @BindView(R.id.lv_changguan)
    MyListView lvChangguan;
    @BindView(R.id.rl_card)
    RelativeLayout rlCard;
    @BindView(R.id.rl_pinpai)
    RelativeLayout rlPinpai;
    @BindView(R.id.rl_shouka)
    RelativeLayout rlShouka;
    @BindView(R.id.rl_ksf)
    RelativeLayout rlKsf;
    @BindView(R.id.general_card_subscribe)
    LinearLayout generalCardSubscribe;
    @BindView(R.id.role_permissions)
    LinearLayout rolePermissions;
    @BindView(R.id.add_branch)
    LinearLayout addBranch;
    @BindView(R.id.search_member)
    LinearLayout searchMember;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.rl_hk)
    RelativeLayout rl_hk;
    /**
     * Most recent parsed venue-list reply; item clicks index into its tdata, so it must match what
     * list shows.
     */
    CGListBean cgListBean;
    MyCGShowAdapter mAdapter;
    /**
     * Backing list for mAdapter; choose() clears and refills this same instance so
     * notifyDataSetChanged sees the new rows.
     */
    List<CGListBean.TdataBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_pin_pai;
    }

    @BindView(R.id.activation_code_layout)
    RelativeLayout activationCodeLayout;
    @BindView(R.id.store_management)
    LinearLayout store_management;
    @BindView(R.id.integral_reset)
    LinearLayout integralReset;
    @BindView(R.id.sign_cancel_layout)
    LinearLayout signCancelLayout;
    @BindView(R.id.yoga_blue_mall)
    LinearLayout yogaBlueMall;
    @BindView(R.id.coach_synchronization)
    LinearLayout coachSynchronization;
    @BindView(R.id.other_layout)
    LinearLayout otherLayout;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before choose() and ckKeyMenu(), which read the login token through
        // _context.
        _context = PinPaiActivity.this;
        toolbarGeneralTitle.setText("连锁管理");
        choose();
        ckKeyMenu();
        rlShouka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SellCardStatisticsActivity.startStatisticsIntent(PinPaiActivity.this,true);
            }
        });

        rlKsf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassFeesStatisticalActivity.startClassFeesStatisticalIntent(PinPaiActivity.this,true);
            }
        });

        rlPinpai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context,PinPaiSetActivity.class);
                startActivity(intent);
            }
        });

        rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context,CGCardActivity.class);
                startActivity(intent);
            }
        });

        addBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context,ManageActivity.class);
                startActivity(intent);
            }
        });

        searchMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context, ChainMemberSearchActivity.class);
                startActivity(intent);
            }
        });

        generalCardSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(_context,generalCardSubscribeActivity.class);
                startActivity(intent);
            }
        });

        rolePermissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoleListActivity.startRoleListIntent(_context);
            }
        });

        rl_hk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpendCardStatisticalActivity.startExpendCardStatisticalIntent(PinPaiActivity.this,true);
            }
        });

        store_management.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreManagementActivity.srartStoreManagementIntent(PinPaiActivity.this);
            }
        });
        integralReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntegralResetActivity.start(PinPaiActivity.this);
            }
        });
        yogaBlueMall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YogaArashiManagementActivity.start(PinPaiActivity.this);
            }
        });
        signCancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SignCancelActivity.start(PinPaiActivity.this);
            }
        });
        coachSynchronization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoachSynchronizationSettingActivity.start(PinPaiActivity.this);
            }
        });
        activationCodeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivationCodeActivity.start(PinPaiActivity.this);
            }
        });
    }

    /**
     * Requests the venue list and fills the ListView; results arrive on the main thread through
     * RxLife, tied to this activity's lifecycle.
     */
    private void choose() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_venueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
            String code = GsonUtil.getJsonFromKey(response,"code");
            String msg = GsonUtil.getJsonFromKey(response,"msg");
            String tdata = GsonUtil.getJsonFromKey(response,"tdata");
            // Only "200", "100" and "2" are handled; any other code leaves the list as it was,
            // with no message.
            switch (code){
                case "200":
                    // If the reply cannot be parsed into a bean, list stays empty after the clear
                    // below and the ListView shows no rows.
                    cgListBean = GsonUtil.getBeanFromJson(response,CGListBean.class);
                    list.clear();
                    if(cgListBean != null){
                        list.addAll(cgListBean.getTdata());
                    }
                    // The adapter and item listener are created only on the first successful load;
                    // later loads, such as the one after a delete, just refresh the shared list.
                    if(mAdapter != null){
                        mAdapter.notifyDataSetChanged();
                    }else{
                        mAdapter = new MyCGShowAdapter(_context, list, R.layout.choosepp_item);
                        lvChangguan.setAdapter(mAdapter);
                        lvChangguan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Reads cgListBean at tap time, so the index maps into the latest
                                // load; e.g. after a reload, position 0 is the new first venue.
                                venID = cgListBean.getTdata().get(position).getId();
                                isDelete();
                            }

                        });
                    }
                    break;
                case "100":
                    // Unlike selPhone, this case only shows a toast and keeps the stored token.
                    ToastUtil.showLong(_context,"登录失败，请重新登录");
                    break;
                case "2":
                    ToastUtil.showLong(_context,"该场馆正在审核中...");
                    break;
            }
        }, throwable -> {
            // Network or parse failures are only printed; the list keeps its previous rows.
            throwable.printStackTrace();
        });
    }

    /**
     * Venue picked by the last item tap; the dialog listener reads it on confirm, and a newer tap
     * overwrites it.
     */
    String venID;

    /*
     * 询问框
     * */
    public void isDelete(){
        // Shows a confirm dialog asking whether to delete the venue; both buttons share one
        // listener.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        //设置标题
        dialog.setTitle("系统提示");
        //设置显示内容
        dialog.setMessage("确定要删除此场馆吗");
        //添加按钮
        dialog.setButton("确定",listener);
        // setButton sets the positive button (which == -1) and setButton2 the negative one (which
        // == -2).
        dialog.setButton2("取消",listener);
        //显示对话框
        dialog.show();
    }

    /*
     * 询问框
     * */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // -1 is DialogInterface.BUTTON_POSITIVE; the cancel button does nothing here, since
            // the dialog closes on its own.
            if(which == -1){//确定删除
                selPhone(venID);
            }
        }
    };

    /*
     * 场馆删除
     * */
    private void selPhone(String ven_id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_delVenue");
        JSONObject object = new JSONObject();
        try {
            object.put("ven_id",ven_id);
            map.put("pdata",object.toString());
        } catch (JSONException e) {
            // If the JSON cannot be built, "pdata" is left out but the request is still sent.
            e.printStackTrace();
        }


        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response,"code");
                    String msg = GsonUtil.getJsonFromKey(response,"msg");
                    String tdata = GsonUtil.getJsonFromKey(response,"tdata");
                    switch (code){
                        case "200":
                            ToastUtil.showLong(_context,"删除完成");
                            // Reloads the list so the deleted venue disappears; choose() reuses
                            // the existing adapter.
                            choose();
                            break;
                        case "100":
                            ToastUtil.showLong(_context,"登录失败，请重新登录");
                            // Clears the stored token, then starts MainActivity with NEW_TASK |
                            // CLEAR_TASK so the whole back stack, this screen included, is
                            // dropped.
                            MainApplication.cleanTOKEN(_context);
                            Intent log_intent = new Intent(_context,MainActivity.class);
                            startActivity(log_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "199":
                            ToastUtil.showLong(_context,"删除失败请重试");
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    // A failed request gets the same message as a "199" reply.
                    ToastUtil.showLong(_context,"删除失败请重试");
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Hooked up by the binding class below, which routes back-button clicks here.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Asks the server whether the "other" section should be shown; the reply's tdata "1" shows
     * otherLayout, and anything else hides it.
     */
    private void ckKeyMenu() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_cdKeyMenu");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response,"code");
                    String msg = GsonUtil.getJsonFromKey(response,"msg");
                    switch (code){
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(response,"tdata");
                            // Null-safe compare: a missing tdata hides the layout. Codes other
                            // than "200" and request errors leave its visibility unchanged.
                            if("1".equals(tdata)){
                                otherLayout.setVisibility(View.VISIBLE);
                            }else{
                                otherLayout.setVisibility(View.GONE);
                            }
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }
}
