/*
 * Shows the venue's staff list in two sections, administrators and staff, each under a pinned
 * header row, and lets the user edit, delete or dismiss a person or send them an SMS
 * certification. initView sets up the adapter, the pinned-header decoration and the row click
 * handler once. onResume reloads the list from the server every time the screen comes back, so
 * changes made on AddAndEditorEmployeeActivity show up on return. Deletion and certification first
 * ask for confirmation in a popup, while dismissal posts at once. Every request posts a form to
 * YogaUrl.URL with the Android flag, the stored token and an MCA action name, and each success
 * code from a change request reloads the list through getManagerList.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.EmployeesCoachAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.EmployeesCoachBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomLoadMoreView;
import com.lxj.xpopup.XPopup;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements OnLoadMoreListener so the adapter's load-more module has a callback, but the whole
 * list arrives in one response from getManagerList.
 */
public class EmployeeActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.manage_recycler)
    RecyclerView manageRecycler;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    /**
     * Holds both header rows (item type 1) and person rows (item type 2) in one list, so click
     * positions index into that mixed list.
     */
    private EmployeesCoachAdapter employeesCoachAdapter;
    /**
     * Built with type 1, which matches the type given to the section header rows in
     * getManagerList, so those rows stay pinned at the top while the list scrolls.
     */
    private PinnedHeaderItemDecoration mHeaderItemDecoration;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_employee;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again after every return from the add/edit screen, so the list
        // always reflects the server.
        getManagerList();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The request methods and toasts use _context, so it must be set here before any of them
        // run.
        _context = this;

        toolbarGeneralTitle.setText("员工/教练");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        employeesCoachAdapter = new EmployeesCoachAdapter(new ArrayList<>(), this);
        manageRecycler.setLayoutManager(new LinearLayoutManager(this));
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1).setDividerId(R.drawable.divider_item).enableDivider(true).create();
        manageRecycler.addItemDecoration(mHeaderItemDecoration);
        // The custom footer shows the end state once getManagerList calls loadMoreEnd after
        // filling the list.
        employeesCoachAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        employeesCoachAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        manageRecycler.setAdapter(employeesCoachAdapter);

        // Dispatches on the id of the tapped child view; position comes from the adapter and
        // indexes into getData(), the same list that getManagerList built.
        employeesCoachAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.content://编辑
                        AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(EmployeeActivity.this,true,employeesCoachAdapter.getData().get(position));
                        break;
                    case R.id.employees_coach_item_delete://删除按钮
                        //管理员不能被删除
                        if (Integer.parseInt(employeesCoachAdapter.getData().get(position).getRcode().toString()) >= 10000) {
                            ToastUtil.showLong(_context, "馆主不能被删除");
                            return;
                        }
                        isDelete(employeesCoachAdapter.getData().get(position).getAdmin_id());
                        break;
                    case R.id.employees_coach_item_departure://离职按钮
                        // Unlike deletion and certification, dismissal posts straight away with no
                        // confirmation popup.
                        ciZhi(employeesCoachAdapter.getData().get(position).getAdmin_id());
                        break;
                    case R.id.employees_coach_item_certification:
                    case R.id.employees_coach_certification_layout://认证和认证说明
                        //管理员不做认证
                        if (Integer.parseInt(employeesCoachAdapter.getData().get(position).getRcode().toString()) >= 10000) {
                            return;
                        }
                        // An EACC of 1 means already certified, so only a toast appears; any other
                        // value asks for confirmation before sending the SMS code to the row's
                        // mobile number.
                        if (1 == employeesCoachAdapter.getData().get(position).getEACC()) {
                            ToastUtil.showLong(_context, "该员工已经认证");
                        } else {
                            isSel(employeesCoachAdapter.getData().get(position).getMoblie().toString());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    //获取员工/教练列表数据
    private void getManagerList() {
        // Form fields shared by every request in this class: the Android flag, the session token
        // and the MCA action that names the server operation.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getEmpList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // 199 means the server has no staff, and 200 carries the list; any other code
                    // leaves the list as it was.
                    switch (code) {
                        case "199":
                            // Clears old rows first so the empty view can show, because the
                            // adapter displays it only when its data is empty.
                            employeesCoachAdapter.setNewInstance(new ArrayList<>());
                            // Inflated with no parent, which is why InflateParams is suppressed;
                            // the adapter attaches it itself.
                            @SuppressLint("InflateParams") View inflate = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = (TextView) inflate.findViewById(R.id.empty_content);
                            emptyContent.setText("暂时没有员工/教练");
                            employeesCoachAdapter.setEmptyView(inflate);
                            break;
                        case "200"://获取成功
                            List<EmployeesCoachBean.TdataBean> titleBeans = new ArrayList<>();
                            EmployeesCoachBean getBean = GsonUtil.getBeanFromJson(s, EmployeesCoachBean.class);
                            List<EmployeesCoachBean.TdataBean> datasAdmin = new ArrayList<>();
                            List<EmployeesCoachBean.TdataBean> datasCL = new ArrayList<>();
                            // Marks every person as a type 2 row, then splits them by rcode; a row
                            // whose rcode is empty goes into neither list and is not shown. For
                            // example, rcodes 10000, 5 and "" produce the admin header, 10000, the
                            // staff header and 5.
                            for (int i = 0; i < getBean.getTdata().size(); i++) {
                                getBean.getTdata().get(i).setItemType(2);
                                if (!StringUtil.isEmpty(getBean.getTdata().get(i).getRcode().toString())){//rcode 为 10000 及以上的为管理员
                                    if (Integer.parseInt(getBean.getTdata().get(i).getRcode().toString()) >= 10000) {
                                        datasAdmin.add(getBean.getTdata().get(i));
                                    } else {
                                        datasCL.add(getBean.getTdata().get(i));
                                    }
                                }
                            }
                            // A header is added only when its section has people, so an empty
                            // section never shows a lone title.
                            if (datasAdmin.size() > 0) {
                                // The two-argument constructor creates a type 1 header row
                                // carrying the section title, which the pinned decoration keeps at
                                // the top.
                                titleBeans.add(new EmployeesCoachBean.TdataBean(1, "管理员"));
                                titleBeans.addAll(datasAdmin);
                            }
                            if (datasCL.size() > 0) {
                                titleBeans.add(new EmployeesCoachBean.TdataBean(1, "员工"));
                                titleBeans.addAll(datasCL);
                            }
                            employeesCoachAdapter.setNewInstance(titleBeans);
                            // Tells the load-more module that there is no further page, because
                            // the server returned the full list in one go.
                            employeesCoachAdapter.getLoadMoreModule().loadMoreEnd();
                            break;
                        default:
                            break;
                    }
                });
    }

    //员工删除
    private void delManage(String adminId) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_delEmployee");
        // The server reads the target from a pdata JSON string whose key here is adminid.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("adminid", adminId);
            map.put("pdata", jsonObject.toString());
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
                    // A 199 code gets a fixed failure toast, 200 reloads the list to drop the
                    // deleted row, and any other code shows the server's msg.
                    switch (code) {
                        case "199":
                            toast("删除失败，请稍后重试");
                            break;
                        case "200"://删除成功
                            toast("删除成功");
                            getManagerList();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Deletion runs only from the popup's confirm callback, so cancelling the popup sends nothing.
     */
    public void isDelete(String staffId) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this,
                "删除员工数据不可恢复,你确定这样做吗?",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        delManage(staffId);
                    }
                });
        // The confirm button is tinted red because this action cannot be undone.
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    /**
     * admins holds the person's mobile number, which is passed to selPhone once the user confirms.
     */
    public void isSel(String admins) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this,
                "确定要发送短信认证吗?",
                new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        selPhone(admins);
                    }
                });
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    /**
     * Posts venue_sendMcyCode with the phone number in pdata; the server answers 199 when the
     * person is already certified, and 200 triggers a reload so the certification state updates.
     */
    private void selPhone(String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_sendMcyCode");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("phone", phone);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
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
                            toast("该员工已认证，请勿重复认证");
                            break;
                        case "200"://认证成功
                            toast("认证成功");
                            getManagerList();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    //员工离职（本质就是员工解绑）
    private void ciZhi(String staffId) {
        // Posts venue_userDimission with the person's admin_id, which unbinds them from the venue.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_userDimission");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("admin_id", staffId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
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
                        // Code 100 means the session is no longer valid, so the token is cleared
                        // and the app returns to MainActivity.
                        case "100":
                            toast("登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            // NEW_TASK together with CLEAR_TASK removes this screen and everything
                            // beneath it, so Back cannot return to the staff list after logout.
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        case "199":
                            toast("解除失败，请重新尝试");
                            break;
                        case "200"://解除成功
                            toast("解除此人职务成功");
                            getManagerList();
                            break;
                        // Codes other than 100, 199 and 200 give no feedback and leave the list as
                        // it was.
                        default:
                            break;
                    }
                });
    }

    /**
     * Back closes the screen; the menu opens the same add/edit screen that a row tap opens, but
     * with false and no bean, meaning a new person is added.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(EmployeeActivity.this,false,null);
                break;
        }
    }

    /**
     * No page is fetched here, because the list comes whole and load-more is ended after each
     * fill.
     */
    @Override
    public void onLoadMore() {
    }
}
