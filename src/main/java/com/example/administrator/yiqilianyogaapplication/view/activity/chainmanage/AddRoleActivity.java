/*
 * Screen for creating a role, or for viewing and editing an existing one. initView reads two
 * intent extras. In editor mode it loads the role from the server through getRoleData and starts
 * read-only, with the toolbar menu toggling an edit state; otherwise it starts as a blank form.
 * Permissions are picked on a separate screen opened for a result, and doActivityResult stores the
 * chosen ids in permissionsIds. Saving posts the name, remark and permission ids through addRole,
 * which calls itself again with a sync choice when the server answers 3704.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RoleDetailsBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class AddRoleActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_role_name)
    AutoRightEditText addRoleName;
    @BindView(R.id.add_role_permissions_setting)
    TextView addRolePermissionsSetting;
    @BindView(R.id.add_role_content)
    AutoRightEditText addRoleContent;
    @BindView(R.id.add_role_save)
    TextView addRoleSave;

    /**
     * True when the screen was opened for an existing role. It also decides whether addRole sends
     * roleid.
     */
    private boolean roleEditor;
    private String roleId;
    /**
     * Passed to the permissions screen to say whether its selection may be changed. It is true for
     * a new role, and for an existing role only while the edit toggle is on.
     */
    private boolean permissionsEditor = false;
    /**
     * Also passed to the permissions screen. It is true only when the screen is not in editor
     * mode.
     */
    private boolean isNewRole = false;
    /**
     * Request code for the permissions screen; doActivityResult acts only on results that carry
     * it.
     */
    private static final int ROLE_SETTING_PERMISSIONS_REQUEST = 4112;
    /**
     * Comma-separated permission ids, from the server in editor mode or from the permissions
     * screen. On a new role it is null until a selection returns, and that null is passed to both
     * the permissions screen and addRole.
     */
    private String permissionsIds;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_role;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // A missing extra defaults to false, which means create mode.
        roleEditor = getIntent().getBooleanExtra("roleEditor", false);
        if (roleEditor) {
            roleId = getIntent().getStringExtra("roleId");
            toolbarGeneralTitle.setText("角色详情");
            // Role "1" gets no edit menu, so it can never leave read-only mode. Every other role
            // shows the menu. Both branches start with the name and remark fields disabled.
            if (roleId.equals("1")) {
                toolbarGeneralMenu.setVisibility(View.GONE);
                addRoleContent.setEnabled(false);
                addRoleName.setEnabled(false);
            } else {
                toolbarGeneralMenu.setVisibility(View.VISIBLE);
                addRoleContent.setEnabled(false);
                addRoleName.setEnabled(false);
            }
            toolbarGeneralMenu.setText("编辑");
            // The save button stays hidden until the edit toggle shows it; the toggle reads this
            // visibility as its state.
            addRoleSave.setVisibility(View.GONE);
            // The request is asynchronous, so the fields fill in only when the response arrives.
            getRoleData(roleId);
            isNewRole = false;
        } else {
            // Create mode: the save button keeps its layout visibility and permissions can be
            // edited at once.
            toolbarGeneralTitle.setText("新增角色");
            permissionsEditor = true;
            isNewRole = true;
        }

    }

    /**
     * Only the request code is checked. The result is expected to hold "permissionsArray" with at
     * least two entries.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (ROLE_SETTING_PERMISSIONS_REQUEST == requestCode) {
            String[] permissionsArray = data.getStringArrayExtra("permissionsArray");
            // Entry 0 is kept as the ids sent on save, and entry 1 is shown as the count. For
            // example, {"3,7", "2"} shows "已选择2项" (2 selected).
            permissionsIds = permissionsArray[0];
            addRolePermissionsSetting.setText("已选择" + permissionsArray[1] + "项");
        }
    }

    /**
     * All four ids here match the click listeners set by the view binding; the method switches on
     * the clicked id.
     */
    @OnClick({R.id.toolbar_general_back, R.id.add_role_permissions_setting, R.id.toolbar_general_menu, R.id.add_role_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The save button's visibility doubles as the edit-mode flag, where GONE means
                // read-only. A tap enters edit mode, labels the menu "取消" (cancel) and enables
                // both fields; a second tap reverses each step.
                if (addRoleSave.getVisibility() == View.GONE) {
                    addRoleSave.setVisibility(View.VISIBLE);
                    toolbarGeneralMenu.setText("取消");
                    addRoleContent.setEnabled(true);
                    addRoleName.setEnabled(true);
                    // Kept in step with edit mode, so the permissions screen opens editable only
                    // while editing.
                    permissionsEditor = true;
                } else {
                    addRoleSave.setVisibility(View.GONE);
                    toolbarGeneralMenu.setText("编辑");
                    addRoleContent.setEnabled(false);
                    addRoleName.setEnabled(false);
                    permissionsEditor = false;
                }
                break;
            case R.id.add_role_permissions_setting:
                // The result comes back through doActivityResult under
                // ROLE_SETTING_PERMISSIONS_REQUEST.
                RolePermissionsSettingActivity.startRolePermissionsSettingIntent(this, permissionsIds, permissionsEditor, isNewRole, ROLE_SETTING_PERMISSIONS_REQUEST);
                break;
            case R.id.add_role_save:
                // Only the name is required; remark and permissions may be empty.
                if (StringUtil.isEmpty(addRoleName.getText().toString())) {
                    toast("请输入角色名称");
                    return;
                }
                // The first save sends no sync choice; addRole fills one in only on a 3704 reply.
                addRole(null, null);
                break;
        }
    }

    /**
     * When roleEditor is true, roleId must be non-null, because initView compares it with "1".
     */
    public static void startAddRoleIntent(Context context, boolean roleEditor, String roleId) {
        Intent intent = new Intent(context, AddRoleActivity.class);
        intent.putExtra("roleEditor", roleEditor);
        intent.putExtra("roleId", roleId);
        context.startActivity(intent);
    }

    /**
     * 保存角色（新建或编辑）
     */
    final void addRole(String force_add, String sync_type) {
        // The request carries a fixed platform flag, the session token and the action name, with
        // the role data sent as JSON text in "pdata".
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "brand_addRole");

        JSONObject jsonObject = new JSONObject();
        try {
            // roleid is included only in editor mode, so a save from create mode carries no id.
            if (roleEditor) {
                jsonObject.put("roleid", roleId);
            }
            jsonObject.put("name", addRoleName.getText().toString());
            jsonObject.put("remark", addRoleContent.getText().toString());
            // On Android, org.json's put removes the key when the value is null. A null
            // permissionsIds, force_add or sync_type therefore leaves that key out of pdata, so
            // the first save sends neither msg_type nor type.
            jsonObject.put("right_ids", permissionsIds);
            jsonObject.put("msg_type", force_add);
            jsonObject.put("type", sync_type);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))//加了这个，就不用dispose()方法了,主要是告诉它主线程还是io线程
                .subscribe(response -> {
                    // The response body is read twice by key: once for the status code and once
                    // for the message shown in the sync popup.
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                        // Code 3704 offers a choice. Confirm resubmits with msg_type "2" and type
                        // "1", cancel with "2" and "2", and each resubmit goes through this same
                        // method and its response handling. Codes other than 200 and 3704 show no
                        // message.
                        case "3704":
                            // 询问是否同步，再按所选方式重新提交
                            CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, msg, "同步", "不同步");
                            popup.setConfirmListener(() -> {
                                addRole("2", "1");
                            });
                            popup.setCancelListener(() -> {
                                addRole("2", "2");
                            });
                            new XPopup.Builder(this).asCustom(popup).show();
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("保存失败");
                });
    }

    /**
     * 获取角色信息
     */
    private void getRoleData(String roleid) {
        // Same request form as addRole, with only "roleid" in pdata.
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(_context));
        param.put("MCA", "brand_getRoleInfo");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roleid", roleid);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))//加了这个，就不用dispose()方法了,主要是告诉它主线程还是io线程
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            // On code 200 the whole body is mapped to RoleDetailsBean, and its
                            // tdata fills both text fields.
                            RoleDetailsBean roleDetailsBean = GsonUtil.getBeanFromJson(response, RoleDetailsBean.class);
                            addRoleName.setText(roleDetailsBean.getTdata().getName());
                            addRoleContent.setText(roleDetailsBean.getTdata().getRemark());
                            // Replaces any earlier selection, so a later save resends the loaded
                            // ids unless the permissions screen changes them.
                            permissionsIds = roleDetailsBean.getTdata().getRight_ids();
                            if (StringUtil.isEmpty(permissionsIds)) {
                                addRolePermissionsSetting.setText("未选择");
                            } else {
                                // The count comes from splitting on commas: "3,7,12" gives 3 and
                                // shows "已选择3项". split drops trailing empty pieces, so "3,7,"
                                // gives 2.
                                String[] permissions = permissionsIds.split(",");
                                addRolePermissionsSetting.setText("已选择" + permissions.length + "项");
                            }
                            break;
                        // Code 199, and any other code, leave the form as it is.
                        case "199":
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    toast("获取角色信息失败");
                });
    }
}
