/*
 * Lists the venue's classrooms and lets the user add, edit or delete one. The list is fetched from
 * venue_getRoomList on every onResume, so changes made in AddClassRoomActivity show up on return,
 * and a blank placeholder is shown when the list is empty. Tapping a row opens
 * AddClassRoomActivity with that room's fields. Tapping a row's delete view stores its id in delID
 * and asks for confirmation. A confirmed delete calls venue_delRoom and then reloads the list.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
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
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ClassroomAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.JiaoShiListAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.JiaoShiListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class JiaoShiManageActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.classroom_recycler)
    RecyclerView classroomRecycler;

    /**
     * Adapter that shows the rooms; after a successful load it holds the same list object as the
     * list field.
     */
    private ClassroomAdapter classroomAdapter;
    /**
     * Id of the room picked for deletion; it is set before isDel so delRoom reads it after
     * confirmation.
     */
    String delID;
    JiaoShiListAdapter mAdapter;
    /**
     * Backing list for a successful load; its size alone decides whether the blank view is shown.
     */
    List<JiaoShiListBean> list = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_jiao_shi_manage;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        _context = this;
        //设置标题名称
        toolbarGeneralTitle.setText("教室管理");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        classroomAdapter = new ClassroomAdapter(new ArrayList<>());
        classroomRecycler.setLayoutManager(new LinearLayoutManager(this));
        classroomRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        classroomRecycler.setAdapter(classroomAdapter);
        // Child clicks are told apart by view id: the delete view asks to delete the row's room,
        // and the content view opens it in the add screen.
        classroomAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (view.getId() == R.id.class_room_item_delete) {
                    delID = classroomAdapter.getData().get(position).getId();
                    isDel();
                } else if (view.getId() == R.id.content) {
                    Intent intent = new Intent(_context, AddClassRoomActivity.class);
                    // isType "1" goes with the room's id, name, capacity and switch for an
                    // existing room, while the toolbar menu passes "0" with no room data.
                    intent.putExtra("isType", "1");
                    // Id, name and capacity are trimmed of surrounding spaces before being passed
                    // on.
                    intent.putExtra("ID", classroomAdapter.getData().get(position).getId().trim().toString());
                    intent.putExtra("Name", classroomAdapter.getData().get(position).getRoomname().trim().toString());
                    intent.putExtra("Num", classroomAdapter.getData().get(position).getCapacity().trim().toString());
                    intent.putExtra("roomswitch", classroomAdapter.getData().get(position).getRoomswitch());
                    startActivity(intent);
                }
            }
        });
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                Intent intent = new Intent(_context, AddClassRoomActivity.class);
                intent.putExtra("isType", "0");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initView refreshes the list after returning from the add
        // or edit screen.
        getRoomList();
    }

    /*
     * 教室列表
     * */
    private void getRoomList() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getRoomList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                    // Code "200" replaces the contents of list with the rooms parsed from tdata
                    // and hands list itself to the adapter. Any code other than 199 and 200 leaves
                    // both untouched.
                    switch (code) {
                        // "199" empties list and gives the adapter a new empty list.
                        case "199":
                            list.clear();
                            classroomAdapter.setNewInstance(new ArrayList<>());
                            break;
                        case "200":
                            list.clear();
                            list.addAll(GsonUtil.getListFromJson(tdata, new TypeToken<List<JiaoShiListBean>>() {
                            }));
                            classroomAdapter.setNewInstance(list);
                            break;
                    }
                    // Checked after the switch for every code, so the blank view follows the size
                    // of list; after a 199 the list was cleared, so the blank view shows.
                    if (list.size() == 0) {
                        rlBlank.setVisibility(View.VISIBLE);
                    } else {
                        rlBlank.setVisibility(View.GONE);
                    }
                });
    }

    /*
     * 删除教室
     * */
    private void delRoom() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_delRoom");
        // The room id goes as JSON in the pdata form field, as in the other form posts here.
        JSONObject object = new JSONObject();
        try {
            object.put("id", delID);
            map.put("pdata", object.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                    // Success reloads the list from the server rather than removing the row
                    // locally. Code "100" clears the token and starts MainActivity in a new task,
                    // clearing the existing task so Back cannot return here. Any other code is
                    // ignored.
                    switch (code) {
                        case "200":
                            getRoomList();
                            break;
                        case "100":
                            toast("登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                    }
                });
    }

    /*
     * 删除教室弹框
     * */
    public void isDel() {
        // The popup runs delRoom only on confirm; delID was set just before isDel is called.
        CustomGeneralCentrePopup pop = new CustomGeneralCentrePopup(this, "确认要删除教室信息吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delRoom();
            }
        });
        pop.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(pop)
                .show();
    }
}
