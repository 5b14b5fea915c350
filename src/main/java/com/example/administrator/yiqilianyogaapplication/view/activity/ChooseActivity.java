/*
 * Lists the venues an administrator can enter and logs into the one that is picked. On start, and
 * again on every restart, choose posts an admin_selectLogin request, which may carry the stored
 * login name and password, and loads the returned groups into the expandable list, then
 * uploadRegister registers the push id. Tapping a venue row calls chooseID, which saves the
 * session fields returned by admin_Login into MainApplication and opens the home page; tapping a
 * group header can call getMsg to open brand management instead. The click listeners index into
 * ChooseCgBeans by group and child position, so that list must match what the adapter shows. A
 * sticky event bus message can set isPay, which changes how back presses behave.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ExpandableListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseCgBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
import com.example.administrator.yiqilianyogaapplication.util.DoubleClickHelper;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.PinPaiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.pay.RenewalPayActivity;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseActivity extends BaseActivity {
    @BindView(R.id.choose_venue_out_txt)
    TextView chooseVenueOutTxt;
    @BindView(R.id.choose_venue_out)
    RelativeLayout rlChange;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    /**
     * Backing list for the click listeners; on code "200" choose points this field at the same
     * list it passes to adapter.setNewData, so listener positions line up with the rows on screen.
     */
    List<ChooseCgBean> ChooseCgBeans = new ArrayList<>();
    @BindView(R.id.list)
    ExpandableListView listView;
    private ExpandableListAdapter adapter;
    @BindView(R.id.choose_progress)
    ProgressBar chooseProgress;
    /**
     * Set to true only by onEvent on code 1034; once true, a back press needs a double press and
     * then takes the default path instead of the exit-app path.
     */
    private boolean isPay = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Defaults to true, so starting this screen without the extra behaves like a login.
        boolean isLogin = getIntent().getBooleanExtra("isLogin", true);

        // With isLogin the stored credentials are sent; otherwise the header button is relabelled
        // "取消" and the request goes out without pdata, and that label later makes the header click
        // finish instead of logging out.
        if (isLogin) {
            String loginName = SPStaticUtils.getString("loginName");
            String passWord = SPStaticUtils.getString("passWord");
            choose(loginName, passWord, true);
        } else {
            chooseVenueOutTxt.setText("取消");
            choose("", "", false);
        }
        // Unregistered in onDestroy; because onEvent is a sticky subscriber, an already posted
        // 1034 event is delivered during this call.
        EventBusUtils.register(this);
        // choose has already been called, but its response is delivered on the main thread only
        // after initView returns, so adapter is assigned before the response handler uses it.
        adapter = new ExpandableListAdapter(this, ChooseCgBeans);
        listView.setAdapter(adapter);


        adapter.setOnRenewalClickListener(new ExpandableListAdapter.onRenewalClickListener() {
            @Override
            public void onRenewalClick() {
                Intent intent = new Intent(ChooseActivity.this, RenewalPayActivity.class);
                startActivity(intent);
            }
        });
        rlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is the only state checked here: "取消" (set when isLogin is false) just
                // closes the screen, any other text logs out.
                if ("取消".equals(chooseVenueOutTxt.getText().toString())) {
                    finish();
                } else {
                    loginOut();
                }
            }
        });
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Groups with selectflag 2 or 3 ignore header taps, and of the rest only admintype
                // "1" fetches brand data.
                if (ChooseCgBeans.get(groupPosition).getSelectflag() != 2 && ChooseCgBeans.get(groupPosition).getSelectflag() != 3) {
                    if ("1".equals(ChooseCgBeans.get(groupPosition).getAdmintype())) {   //只有订阅管理员可以管理品牌
                        getMsg(ChooseCgBeans.get(groupPosition).getAdmin_id());
                    }
                }
                // Returning true consumes the tap, so the list's own expand and collapse is
                // skipped and groups stay expanded as choose left them.
                return true;
            }
        });
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Both ids are stored as strings before the login request, and chooseID then sends
                // the same pair to the server.
                PreferenceUtil.getInstance().saveData("ven_id", ChooseCgBeans.get(groupPosition).getVenue().get(childPosition).getVen_id() + "");
                PreferenceUtil.getInstance().saveData("admin_id", ChooseCgBeans.get(groupPosition).getAdmin_id() + "");
                chooseID(ChooseCgBeans.get(groupPosition).getVenue().get(childPosition).getVen_id(), ChooseCgBeans.get(groupPosition).getAdmin_id());
                // Returning false leaves the click unconsumed by this listener.
                return false;
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected void onRestart() {
        // Reloads the list with the stored credentials each time the activity returns from being
        // stopped, whatever the isLogin extra was.
        super.onRestart();
        String loginName = SPStaticUtils.getString("loginName");
        String passWord = SPStaticUtils.getString("passWord");
        choose(loginName, passWord, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adapter != null) {
            // Redraws rows from the adapter's current data.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    /**
     * Sends admin_selectLogin with the session token; pdata holds username, password and app
     * version name and is attached only when isLogin is true. Code "200" replaces the list,
     * expands every group and calls uploadRegister; "2" shows the under-review toast; any other
     * code shows the server's msg.
     */
    private void choose(String loginName, String passWord, boolean isLogin) {
        // Hidden again at the start of the response handler, whatever the code is.
        chooseProgress.setVisibility(View.VISIBLE);
        Map<String, String> map = new HashMap<>(8);
        map.put("Android", "Y");
        String token = MainApplication.getTOKEN(_context);
        map.put("_token", token);
        map.put("MCA", "admin_selectLogin");
        JSONObject jsonObject = new JSONObject();
        try {
            String version = AppUtils.getAppVersionName();
            jsonObject.put("username", loginName);
            jsonObject.put("passwd", passWord);
            jsonObject.put("version", version);
            // The JSON is built in both modes but only sent when isLogin is true.
            if (isLogin) {
                map.put("pdata", jsonObject.toString());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this) )//感知生命周期
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    chooseProgress.setVisibility(View.GONE);
                    switch (code) {
                        case "2":
                            ToastUtil.showLong(_context, "该场馆正在审核中...");
                            break;

                        case "200":
                            // The "tdata" field is parsed as the list of groups, each carrying its
                            // own venue list for the child rows.
                            List<ChooseCgBean> listFromJson = GsonUtil.getListFromJson(tdata, new TypeToken<List<ChooseCgBean>>() {
                            });
                            ChooseCgBeans = listFromJson;
                            adapter.setNewData(listFromJson);
                            chooseProgress.setVisibility(View.GONE);

                            // Runs after setNewData so that every group index exists in the
                            // adapter when it is expanded.
                            for (int i = 0; i < ChooseCgBeans.size(); i++) {
                                listView.expandGroup(i);
                            }
                            // The push id is uploaded only after a successful list load.
                            uploadRegister();
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    /**
     * Logs into one venue via admin_Login with ven_id, admin_id and the password from
     * FileUtil.getPass. On "200" it copies the session fields in tdata into MainApplication, opens
     * HomePageActivity and finishes; on "1" it sends the user to LoginActivity and finishes; "2"
     * and any other code only show a toast and stay here.
     */
    private void chooseID(String ven_id, String admin_id) {
        Map<String, String> map = new HashMap<>(4);
        map.put("Android", "Y");
        String token = MainApplication.getTOKEN(_context);
        map.put("_token", token);
        map.put("MCA", "admin_Login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("ven_id", ven_id);
            jsonObject.put("passwd", FileUtil.getPass(_context));
            jsonObject.put("admin_id", admin_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this) )//感知生命周期
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            String uid = GsonUtil.getJsonFromKey(tdata, "UID");
                            String venid = GsonUtil.getJsonFromKey(tdata, "ven_id");
                            String brandlogo = GsonUtil.getJsonFromKey(tdata, "brandlogo");
                            String venuename = GsonUtil.getJsonFromKey(tdata, "venuename");
                            String fuid = GsonUtil.getJsonFromKey(tdata, "fuid");
                            String ycode = GsonUtil.getJsonFromKey(tdata, "ycode");
                            String rcode = GsonUtil.getJsonFromKey(tdata, "rcode");
                            String brandname = GsonUtil.getJsonFromKey(tdata, "brandname");
                            String phone = GsonUtil.getJsonFromKey(tdata, "phone");
                            String address = GsonUtil.getJsonFromKey(tdata, "address");
                            String brand_logo = GsonUtil.getJsonFromKey(tdata, "brandlogo");
                            MainApplication.setBrandName(_context, brandname);
                            MainApplication.setUiD(_context, uid);
                            MainApplication.setYCode(_context, ycode);
                            MainApplication.setRcode(_context, rcode);
                            MainApplication.setven_id(_context, venid);
                            MainApplication.setVenuename(_context, venuename);
                            MainApplication.setPhone(_context, phone);
                            MainApplication.setAddress(address);
                            MainApplication.setBrandLogo(brand_logo);
                            // "1" marks a venue as chosen; onBackPressed treats the value "0" as
                            // the case where a back press exits the app.
                            MainApplication.setChooseCG(_context, "1");

                            Intent intent = new Intent(_context, HomePageActivity.class);
                            startActivity(intent);
                            // Finishing here means back from the home page does not return to this
                            // list.
                            finish();
                            break;
                        case "1":
                            toast("该登录已经过期");
                            // Reuses the intent variable declared in the "200" branch, since all
                            // cases share one switch scope.
                            intent = new Intent(_context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case "2":
                            toast("该场馆正在审核中...");
                            break;
                        default:
                            toast(msg);
                            break;
                    }

                });
    }

    /**
     * Sends this device's JPush registration id under jiguang_register; the response is not read.
     */
    private void uploadRegister() {
        Map<String, String> map = new HashMap<>(4);
        map.put("Android", "Y");
        String token = MainApplication.getTOKEN(_context);
        map.put("_token", token);
        map.put("MCA", "jiguang_register");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("register_id", JPushInterface.getRegistrationID(getApplicationContext()));
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this) )//感知生命周期
                .subscribe(s -> {
                });
    }

    /**
     * Uses the same admin_Login call as chooseID but without ven_id. On "200" it stores the
     * returned session fields in MainApplication and PreferenceUtil and opens PinPaiActivity
     * without finishing, so back returns to this list; "1" goes to login, "2" toasts, and other
     * codes are ignored with no message.
     */
    private void getMsg(String admin_id) {
        Map<String, String> map = new HashMap<>(4);
        map.put("Android", "Y");
        String token = MainApplication.getTOKEN(_context);
        map.put("_token", token);
        map.put("MCA", "admin_Login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("passwd", FileUtil.getPass(_context));
            jsonObject.put("admin_id", admin_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this) )//感知生命周期
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            String uid = GsonUtil.getJsonFromKey(tdata, "UID");
                            String brandlogo = GsonUtil.getJsonFromKey(tdata, "brandlogo");
                            String venid = GsonUtil.getJsonFromKey(tdata, "ven_id");
                            String venuename = GsonUtil.getJsonFromKey(tdata, "venuename");
                            String fuid = GsonUtil.getJsonFromKey(tdata, "fuid");
                            String ycode = GsonUtil.getJsonFromKey(tdata, "ycode");
                            String rcode = GsonUtil.getJsonFromKey(tdata, "rcode");
                            String brandname = GsonUtil.getJsonFromKey(tdata, "brandname");
                            String phone = GsonUtil.getJsonFromKey(tdata, "phone");
                            String address = GsonUtil.getJsonFromKey(tdata, "address");
                            MainApplication.setBrandName(_context, brandname);
                            MainApplication.setUiD(_context, uid);
                            MainApplication.setYCode(_context, ycode);
                            MainApplication.setRcode(_context, rcode);
                            MainApplication.setven_id(_context, venid);
                            MainApplication.setVenuename(_context, venuename);
                            MainApplication.setPhone(_context, phone);
                            MainApplication.setAddress(address);
                            // Unlike the child-click path, ven_id here comes from the server
                            // response rather than from the tapped row.
                            PreferenceUtil.getInstance().saveData("ven_id", venid);
                            PreferenceUtil.getInstance().saveData("admin_id", admin_id);
                            Intent intent = new Intent(_context, PinPaiActivity.class);
                            startActivity(intent);
                            break;
                        case "1":
                            toast("该登录已经过期");
                            intent = new Intent(_context, LoginActivity.class);
                            startActivity(intent);
                            finish();
                            break;
                        case "2":
                            toast("该场馆正在审核中...");
                            break;
                        default:
                            break;
                    }

                });
    }

    /**
     * Four outcomes: with isPay false and ChooseCG "0", a press that
     * DoubleClickHelper.isOnDoubleClick(2000) confirms ends the app and any other press shows a
     * toast; with isPay false and any other ChooseCG value, the default back runs; with isPay
     * true, the default back runs only on a confirmed double press.
     */
    @Override
    public void onBackPressed() {
        if (!isPay) {
            if ("0".equals(MainApplication.getChooseCG(_context))) {
                if (DoubleClickHelper.isOnDoubleClick(2000)) {
                    ActivityManager activityManager = (ActivityManager) _context
                            .getApplicationContext()
                            .getSystemService(Context.ACTIVITY_SERVICE);
                    // Each of this app's tasks is finished and removed before System.exit stops
                    // the process.
                    List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
                    for (ActivityManager.AppTask appTask : appTaskList) {
                        appTask.finishAndRemoveTask();
                    }
                    System.exit(0);
                } else {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",
                            Toast.LENGTH_SHORT).show();
                }

            } else {
                super.onBackPressed();
            }

        } else {
            if (DoubleClickHelper.isOnDoubleClick(2000)) {
                super.onBackPressed();
            } else {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Posts admin_logout with only the token. On "200" it clears the stored token, venue and admin
     * ids, first-run flags, saved credentials and uid, then opens LoginActivity and finishes;
     * other codes change nothing.
     */
    private void loginOut() {
        Map<String, String> map = new HashMap<>(4);
        map.put("Android", "Y");
        String token = MainApplication.getTOKEN(_context);
        map.put("_token", token);
        map.put("MCA", "admin_logout");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this) )//感知生命周期
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            String name = FileUtil.getName(_context);
                            FileUtil.saveToPre(_context, name, "");
                            MainApplication.setTOKEN(this, "");
                            PreferenceUtil.getInstance().saveData("ven_id", "");
                            PreferenceUtil.getInstance().saveData("admin_id", "");
                            //清空登陆状态
                            SPStaticUtils.remove("isLiveFirst");
                            SPStaticUtils.remove("isVideoFirst");
                            // These are the keys that initView and onRestart read to log in again.
                            SPStaticUtils.remove("loginName");
                            SPStaticUtils.remove("passWord");
                            //清空uid
                            MainApplication.cleanUiD(_context);
                            LoginActivity.start(ChooseActivity.this, true);
                            finish();
                            break;
                    }

                });
    }


    /**
     * POSTING runs the handler on the thread that posted the event; because it is sticky, an event
     * posted before registration still arrives on register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {
        // Only code 1034 is handled; other sticky events are left in place.
        if (event.getCode() == 1034) {
            isPay = true;
            // Passes this class to ActivityStackManager.finishAllActivities.
            ActivityStackManager.getInstance().finishAllActivities(ChooseActivity.class);
            // Removing the sticky event keeps it from being redelivered when another subscriber
            // registers later.
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    /**
     * Passing false opens the screen in cancel mode, where the header button closes it instead of
     * logging out.
     */
    public static void start(Context context, boolean isLogin) {
        Intent starter = new Intent(context, ChooseActivity.class);
        starter.putExtra("isLogin", isLogin);
        context.startActivity(starter);
    }

}
