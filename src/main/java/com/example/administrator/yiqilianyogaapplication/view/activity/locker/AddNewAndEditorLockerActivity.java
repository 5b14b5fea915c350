/*
 * Provides one screen that both creates and edits a locker, switching mode on the "isEditorLocker"
 * extra that one of the two static starters puts into the Intent. initView fills the number and
 * area from the extras. Tapping the area opens ChooseAreaActivity, and the chosen area comes back
 * through doActivityResult into group_id. Saving checks the inputs and then posts the form to the
 * venue_addLocker action. Deleting asks for confirmation first and then posts venue_delLocker, and
 * both requests read the shared group_id and editorLockerId.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.app.Activity;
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
import com.example.administrator.yiqilianyogaapplication.bean.ChooseAreaBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.ActivityStackManager;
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

/**
 * @describe (新增更衣柜页面/编辑更衣柜页面)
 */
public class AddNewAndEditorLockerActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_new_locker_num)
    AutoRightEditText addNewLockerNum;
    @BindView(R.id.add_new_locker_area)
    TextView addNewLockerArea;
    @BindView(R.id.add_new_locker_delete)
    TextView addNewLockerDelete;
    /**
     * True in edit mode; it decides the title, whether the delete button shows, which extras are
     * read, whether pdata carries an id and whether a result is returned to the caller.
     */
    private boolean isEditorLocker;
    private String editorLockerId;
    /**
     * Passed as the request code when the area chooser is opened (0x1001 is 4097), and
     * doActivityResult matches on the same value.
     */
    private static int CHOOSE_AREA_RESULT_CODE = 0x1001;
    private ChooseAreaBean.TdataBean chooseAreaBean;
    /**
     * Id of the selected area; it is filled from the Intent, replaced whenever an area is picked,
     * and a save is refused while it is empty.
     */
    private String group_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_locker;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // Edit mode reads the editorLocker* extras set by startLockerForResultIntent, while add
        // mode reads groupId and groupName set by startLockerIntent, so each mode depends on being
        // opened by its matching starter.
        isEditorLocker = getIntent().getBooleanExtra("isEditorLocker", false);
        if (isEditorLocker) {
            toolbarGeneralTitle.setText("编辑更衣柜");
            addNewLockerDelete.setVisibility(View.VISIBLE);
            editorLockerId = getIntent().getStringExtra("editorLockerId");
            String lockerNum = getIntent().getStringExtra("editorLockerName");
            addNewLockerNum.setText(lockerNum);

            group_id = getIntent().getStringExtra("editorLockerGroupId");
            String areaName = getIntent().getStringExtra("editorLockerGroupName");
            addNewLockerArea.setText(areaName);
        } else {
            toolbarGeneralTitle.setText("新增更衣柜");
            addNewLockerDelete.setVisibility(View.GONE);

            group_id = getIntent().getStringExtra("groupId");
            String areaName = getIntent().getStringExtra("groupName");
            // In add mode an area name is shown only when a group id came with it, so the label
            // appears only if the save will also have a group id to send.
            if (!StringUtil.isEmpty(group_id)) {
                addNewLockerArea.setText(areaName);
            }
        }
    }

    /**
     * Takes the area the chooser returned: its id becomes group_id for a later save or delete, and
     * its name replaces the area label.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == CHOOSE_AREA_RESULT_CODE) {
            //选择区域
            chooseAreaBean = data.getParcelableExtra("chooseAreaBean");
            group_id = chooseAreaBean.getId();
            addNewLockerArea.setText(chooseAreaBean.getGroupname());
        }
    }

    /**
     * Opens the screen with the add-mode extras; groupName and groupId preselect an area, and an
     * empty groupId leaves the area unset. The edit-mode extras are not set here.
     */
    public static void startLockerIntent(Context context, String group_name, String group_id, boolean isEditorLocker) {
        Intent lockerIntent = new Intent(context, AddNewAndEditorLockerActivity.class);
        lockerIntent.putExtra("isEditorLocker", isEditorLocker);
        lockerIntent.putExtra("groupName", group_name);
        lockerIntent.putExtra("groupId", group_id);
        context.startActivity(lockerIntent);
    }

    /**
     * Opens the edit screen for a result so the caller can read back the saved name and area. The
     * screen starts only when context is an Activity; any other Context launches nothing.
     */
    public static void startLockerForResultIntent(Context context, boolean isEditorLocker, int requestCode,
                                                  String editorLockerId, String editorLockerName, String editorLockerGroupId, String editorLockerGroupName) {
        Intent locker = new Intent(context, AddNewAndEditorLockerActivity.class);
        locker.putExtra("isEditorLocker", isEditorLocker);
        locker.putExtra("editorLockerId", editorLockerId);
        locker.putExtra("editorLockerName", editorLockerName);
        locker.putExtra("editorLockerGroupId", editorLockerGroupId);
        locker.putExtra("editorLockerGroupName", editorLockerGroupName);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(locker, requestCode);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.add_new_locker_area, R.id.add_new_locker_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The check trims the input, so a number made only of spaces is rejected, but the
                // name later sent in pdata is the text as typed.
                if (StringUtil.isEmpty(addNewLockerNum.getText().toString().trim())) {
                    toast("请输入更衣柜号");
                    return;
                }

                // A new locker opened without a preselected area must have one picked before it
                // can be saved.
                if (StringUtil.isEmpty(group_id)) {
                    toast("请选择更衣柜区域");
                    return;
                }

                //保存
                addNewAndEditorLocker();
                break;
            // ChooseAreaActivity answers through doActivityResult under CHOOSE_AREA_RESULT_CODE.
            case R.id.add_new_locker_area:
                //区域管理
                startActivityForResult(new Intent(this, ChooseAreaActivity.class), CHOOSE_AREA_RESULT_CODE);
                break;
            case R.id.add_new_locker_delete:
                //删除更衣柜
                CustomGeneralCentrePopup deleteLocker = new CustomGeneralCentrePopup(this, "确认删除该更衣柜?", new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        deleteLocker();
                    }
                });
                deleteLocker.setConfirmTextColor(getResources().getColor(R.color.red));
                new XPopup.Builder(this).asCustom(deleteLocker).show();

                break;
        }
    }

    /**
     * Sends name and group_id as a JSON string in the pdata form field, next to the token and
     * action. Edits use the same action and differ only by adding the locker id.
     */
    private void addNewAndEditorLocker() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_addLocker");
        JSONObject pDate = new JSONObject();
        try {
            pDate.put("name", addNewLockerNum.getText().toString());
            pDate.put("group_id", group_id);
            if (isEditorLocker) {
                pDate.put("id", editorLockerId);
            }
            params.put("pdata", pDate.toString());
        } catch (JSONException e) {
            // If building the JSON fails, pdata is left out of params and the request is still
            // sent.
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> {
                            String code = GsonUtil.getJsonFromKey(response, "code");
                            String msg = GsonUtil.getJsonFromKey(response, "msg");
                            // "200" means saved; "199" is ignored with no message; any other code
                            // shows the server's msg. A network or parse failure shows a generic
                            // failure toast instead.
                            switch (code) {
                                case "200":
                                    // Only edit mode returns data: group_id, the typed name and
                                    // the shown area name go back to the caller of
                                    // startLockerForResultIntent.
                                    if (isEditorLocker) {
                                        Intent saveIntent = new Intent();
                                        saveIntent.putExtra("group_id", group_id);
                                        saveIntent.putExtra("lockerName", addNewLockerNum.getText().toString());
                                        saveIntent.putExtra("groupName", addNewLockerArea.getText().toString());
                                        setResult(Activity.RESULT_OK, saveIntent);
                                    }

                                    toast("保存成功");
                                    finish();
                                    break;
                                case "199":
                                    break;
                                default:
                                    toast(msg);
                                    break;
                            }

                        }, throwable -> toast("保存失败")
                );
    }

    /**
     * Posts venue_delLocker with the locker id and the current group_id, which is the newly picked
     * area if one was chosen before deleting.
     */
    private void deleteLocker() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_delLocker");
        JSONObject pDate = new JSONObject();
        try {
            pDate.put("id", editorLockerId);
            pDate.put("group_id", group_id);
            params.put("pdata", pDate.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> {
                            String code = GsonUtil.getJsonFromKey(response, "code");
                            String msg = GsonUtil.getJsonFromKey(response, "msg");
                            switch (code) {
                                case "200":
                                    toast("删除成功");
                                    // On success RentLockerActivity is also closed through the
                                    // activity stack, and then this screen finishes.
                                    ActivityStackManager.getInstance().finishSpecifiedActivities(RentLockerActivity.class);
                                    finish();
                                    break;
                                case "199":
                                    break;
                                default:
                                    toast(msg);
                                    break;
                            }

                        }, throwable -> toast("删除失败")
                );
    }
}
