/*
 * Lists roles in two groups with header rows: default roles, where is_new is "0", and added roles.
 * getRoleData reloads the list on every onResume and adds a footer that opens AddRoleActivity in
 * add mode, while tapping a row's content opens it in edit mode. The delete icon calls deleteRole
 * for added roles or restoreRoleInitial for default ones. When the server answers 3702 or 3705, a
 * popup shows its message, and confirming repeats the request for deleteRoleId with msg_type 2. A
 * successful delete or restore reloads the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.RoleListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.RoleListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class RoleListActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.role_recycler)
    RecyclerView roleRecycler;

    private RoleListAdapter roleListAdapter;
    /**
     * Set on each delete-icon tap and read by the popup's confirm callbacks, so a confirmed retry
     * always targets the role tapped most recently.
     */
    String deleteRoleId;

    @Override
    protected void onResume() {
        super.onResume();
        getRoleData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_role_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("角色列表");
        // A vertical list where the divider_mileage drawable is drawn between rows.
        roleRecycler.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_mileage));
        roleRecycler.addItemDecoration(dividerItemDecoration);
        // Starts empty; getRoleData fills it once the first reply arrives.
        roleListAdapter = new RoleListAdapter(new ArrayList<>());
        roleRecycler.setAdapter(roleListAdapter);

        roleListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The position indexes the adapter's full data, which includes the header rows
                // inserted by getRoleData.
                RoleListBean.TdataBean tdataBean = roleListAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.content:
                        AddRoleActivity.startAddRoleIntent(RoleListActivity.this, true, tdataBean.getId());
                        break;
                    case R.id.role_item_delete:
                        deleteRoleId = tdataBean.getId();
                        // is_new "1" deletes the role and "0" restores it to defaults. Any other
                        // value records the id and sends nothing.
                        if ("1".equals(tdataBean.getIs_new())) {
                            //自定义
                            deleteRole(tdataBean.getId(), false);
                        } else if ("0".equals(tdataBean.getIs_new())) {
                            //默认
                            restoreRoleInitial(tdataBean.getId(), false);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Static entry point that starts this screen from any Context.
     */
    public static void startRoleListIntent(Context context) {
        context.startActivity(new Intent(context, RoleListActivity.class));
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * 获取角色数据
     */
    private void getRoleData() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_customRightList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");

                    // Only "200" and "199" are handled. Other codes leave the list and footer as
                    // they were.
                    switch (code) {

                        case "200":

                            RoleListBean roleListBean = GsonUtil.getBeanFromJson(s, RoleListBean.class);
                            List<RoleListBean.TdataBean> data = new ArrayList<>();
                            List<RoleListBean.TdataBean> newRole = new ArrayList<>();
                            List<RoleListBean.TdataBean> defaultRole = new ArrayList<>();
                            for (int i = 0; i < roleListBean.getTdata().size(); i++) {
                                // Marks every role as item type 2. Headers are built with type 1
                                // through the two-argument constructor, so the adapter can tell
                                // the two kinds of row apart.
                                roleListBean.getTdata().get(i).setItemType(2);
                                if ("0".equals(roleListBean.getTdata().get(i).getIs_new())) {
                                    defaultRole.add(roleListBean.getTdata().get(i));
                                } else {
                                    newRole.add(roleListBean.getTdata().get(i));
                                }
                            }
                            // A header is added only for a group that has roles. For example,
                            // roles with is_new "0", "1", "0" give five rows: the default header,
                            // the first and third roles, the added-roles header, then the second
                            // role.
                            if (defaultRole.size() > 0) {
                                data.add(new RoleListBean.TdataBean(1, "默认角色"));
                                data.addAll(defaultRole);
                            }
                            if (newRole.size() > 0) {
                                data.add(new RoleListBean.TdataBean(1, "新增角色"));
                                data.addAll(newRole);
                            }
                            // Replaces the whole data set, so rows from the previous load are
                            // dropped.
                            roleListAdapter.setNewInstance(data);

                            // The footer is built anew and set on each "200" reply; its text reads
                            // the same as the added-roles header.
                            View footOneView = LayoutInflater.from(RoleListActivity.this).inflate(R.layout.bottom_foot_layout, null);
                            TextView footTitle = footOneView.findViewById(R.id.bottom_foot_title);
                            footTitle.setText("新增角色");
                            footOneView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AddRoleActivity.startAddRoleIntent(RoleListActivity.this, false, "");
                                }
                            });
                            roleListAdapter.setFooterView(footOneView);

                            break;
                        // Code "199" sets only the footer and leaves the rows untouched, so adding
                        // a role is still possible.
                        case "199":

                            View footView = LayoutInflater.from(RoleListActivity.this).inflate(R.layout.bottom_foot_layout, null);
                            TextView footTitle1 = footView.findViewById(R.id.bottom_foot_title);
                            footTitle1.setText("新增角色");
                            footView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AddRoleActivity.startAddRoleIntent(RoleListActivity.this, false, "");
                                }
                            });
                            roleListAdapter.setFooterView(footView);
                            break;
                    }
                });

    }

    /**
     * 删除角色，isBrand 为 true 时附带 msg_type=2
     */
    final void deleteRole(String id, boolean isBrand) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_delRole");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roleid", id);
            if (isBrand) {
                jsonObject.put("msg_type", "2");
            }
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

                    switch (code) {

                        case "200":

                            getRoleData();
                            toast("删除成功");
                            break;
                        // The server message becomes the popup text, and confirming calls
                        // deleteRole again with isBrand true for deleteRoleId.
                        case "3702":
                            //确认后再次删除
                            CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
                                @Override
                                public void confirmClick() {
                                    deleteRole(deleteRoleId, true);
                                }
                            });
                            new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
                            break;
                        // Code "199" is silent; any other unhandled code shows the server's msg as
                        // a toast.
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }


    /**
     * 恢复初始角色
     */
    final void restoreRoleInitial(String id, boolean isBrand) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_restoreRoleInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roleid", id);

            if (isBrand) {
                jsonObject.put("msg_type", "2");
            }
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

                    switch (code) {

                        case "200":

                            getRoleData();
                            toast("恢复成功");
                            break;
                        case "199":
                            break;
                        // Code "3705" asks for confirmation in a popup and repeats the call with
                        // msg_type "2" once confirmed.
                        case "3705":
                            //确认后再次恢复
                            CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
                                @Override
                                public void confirmClick() {
                                    restoreRoleInitial(deleteRoleId, true);
                                }
                            });
                            new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();

                            break;
                        // Any other code shows the server's msg as a toast.
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * No activity results are used; the list reloads through onResume after AddRoleActivity
     * closes.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


}
