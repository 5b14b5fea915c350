/*
 * Lets the user add a locker area, or rename or delete an existing one. startAreaIntent passes the
 * mode, id and name as extras. initView reads them to choose the title, prefill the name and show
 * the delete button only in edit mode. Save posts venue_addGroupLocker with the name, plus the id
 * when editing. Delete asks for confirmation, then posts venue_delGroupLocker with the id. Both
 * requests finish the activity when the response code is "200", show the server msg for codes
 * other than "199", and show a generic failure toast when the request itself fails.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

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

public class AddNewAndEditorAreaActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_new_area_name)AutoRightEditText addNewAreaName;
    @BindView(R.id.add_new_area_delete) TextView addNewAreaDelete;
    /**
     * Both fields are filled from the intent in initView. editorAreaId stays null unless the
     * activity was opened in edit mode.
     */
    private boolean isEditorArea;
    private String editorAreaId;
    /**
     * Passing isEditor false starts add mode. The id and name extras are still written, but they
     * are not read in that mode.
     */
    public static void startAreaIntent(Context context,boolean isEditor,String id,String name){
        Intent intent=new Intent(context, AddNewAndEditorAreaActivity.class);
        intent.putExtra("isEditorArea",isEditor);
        intent.putExtra("editorAreaId",id);
        intent.putExtra("editorAreaName",name);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_and_editor_area;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context points at this activity. The request methods pass it to getTOKEN to read the
        // token.
        _context=this;
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // The mode defaults to add when the extra is missing.
        isEditorArea =getIntent().getBooleanExtra("isEditorArea",false);
        if(isEditorArea){
            toolbarGeneralTitle.setText("编辑区域");
            addNewAreaDelete.setVisibility(View.VISIBLE);
            // The id is read only in edit mode. Delete is reachable only in that mode, because the
            // delete button is hidden otherwise.
            editorAreaId =getIntent().getStringExtra("editorAreaId");
            String areaName =getIntent().getStringExtra("editorAreaName");
            addNewAreaName.setText(areaName);
        }else{
            toolbarGeneralTitle.setText("新增区域");
            addNewAreaDelete.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.add_new_area_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // An empty name shows a toast and sends no request.
                if(StringUtil.isEmpty(addNewAreaName.getText().toString())){
                    toast("请输入区域名称");
                }else addNewAndEditorArea();
                break;
            case R.id.add_new_area_delete:
                // Delete runs only from the popup's confirm callback. Dismissing the popup sends
                // nothing.
                CustomGeneralCentrePopup customGeneralCentrePopup =new CustomGeneralCentrePopup(this, "确认删除该区域?", new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                     deleteArea();
                    }
                });
                // Colors the popup's confirm text red.
                customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
                new XPopup.Builder(this)
                        .asCustom(customGeneralCentrePopup)
                        .show();
                break;
        }
    }

    /**
     * Builds the save request from the current text in the name field. The response handler
     * decides whether the screen closes.
     */
    private void addNewAndEditorArea(){
        Map<String,String> map =new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","venue_addGroupLocker");
        JSONObject object =new JSONObject();
        try {
            object.put("groupname",addNewAreaName.getText().toString());
            // Only edit mode adds the id. In add mode the pdata body carries just groupname.
            if(isEditorArea)object.put("id",editorAreaId);
            map.put("pdata",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Reads code and msg as strings from the response JSON, so the switch compares
                    // text values such as "200".
                    String code= GsonUtil.getJsonFromKey(response,"code");
                    String msg= GsonUtil.getJsonFromKey(response,"msg");
                    switch (code) {
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                        // Code "199" leaves the screen open and shows no message.
                        case "199":

                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("保存失败"));
    }
    /**
     * Sends the area id from the intent. On code "200" it confirms the deletion and finishes the
     * activity.
     */
    private void deleteArea(){
        Map<String,String> map =new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","venue_delGroupLocker");
        JSONObject object =new JSONObject();
        try {
            object.put("id", editorAreaId);
            map.put("pdata",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code= GsonUtil.getJsonFromKey(response,"code");
                    String msg= GsonUtil.getJsonFromKey(response,"msg");
                    switch (code) {
                        case "200":
                            toast("删除成功");
                            finish();
                            break;
                        case "199":

                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("删除失败"));
    }
}
