/*
 * Lets the user pick a classroom from the list the server returns and hands that choice back to
 * the calling screen. initView sets up an empty list with a divider and a row click handler.
 * onResume then runs getRoomList each time the screen comes to the front, so a room created in
 * AddClassRoomActivity shows up on return. The fetch marks the room whose id the caller passed in,
 * swaps the rows into the adapter and adds an add-classroom footer. A row tap ends the screen with
 * RESULT_OK and that row's bean, while the back arrow ends it with no result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassRoomListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.AddClassRoomActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter.ChooseCurriculumRoomAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 选择教室Activity
 */

public class ChooseCurriculumRoomActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_room_recycler)
    RecyclerView chooseRoomRecycler;
    /**
     * Holds the rows on screen. Its data list is replaced as a whole on each successful fetch, and
     * row clicks read their bean back from it by position.
     */
    private ChooseCurriculumRoomAdapter chooseCurriculumRoomAdapter;
    /**
     * Id of the room the caller has already chosen. It is null when the extra is absent, and then
     * no row is marked.
     */
    private String chooseRoomId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_curriculum_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("选择教室");
        chooseRoomId = getIntent().getStringExtra("chooseClassRoomId");
        chooseRoomRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast decoration = new CustomDividerDecorationLast(ChooseCurriculumRoomActivity.this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        //添加到RecyclerView中
        chooseRoomRecycler.addItemDecoration(decoration);
        chooseCurriculumRoomAdapter = new ChooseCurriculumRoomAdapter(new ArrayList<>());
        chooseRoomRecycler.setAdapter(chooseCurriculumRoomAdapter);
        chooseCurriculumRoomAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The bean goes back under the key chooseRoomBean. setResult comes before finish
                // so the caller receives this intent.
                ClassRoomListBean.TdataBean clickDateClassBean = chooseCurriculumRoomAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("chooseRoomBean",clickDateClassBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the list on every resume: the first show
        // and each return from the add-classroom screen.
        getRoomList();
    }

    private void getRoomList(){
        // The form fields are the Android flag, the session token from MainApplication, and MCA,
        // which names the server action venue_getRoomList.
        Map<String,String> map = new HashMap<String,String>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getRoomList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // Only codes 200 and 199 change the screen. Any other code, and any request
                    // error, leaves the current rows and footer as they are.
                    switch (code) {
                        case "200":
                            ClassRoomListBean bean = GsonUtil.getBeanFromJson(s, ClassRoomListBean.class);
                            // Marks at most one row, because the loop stops at the first id equal
                            // to chooseRoomId. For example, with chooseRoomId "12" and row ids
                            // "5", "12", "12", only the second row gets choose=true. Calling
                            // equals on chooseRoomId keeps a row with a null id from throwing.
                            if(chooseRoomId != null){
                                for(int i=0 ; i<bean.getTdata().size() ; i++){
                                    if(chooseRoomId.equals(bean.getTdata().get(i).getId())){
                                        bean.getTdata().get(i).setChoose(true);
                                        break;
                                    }
                                }
                            }
                            // Replaces the whole data list, so rows from an earlier fetch do not
                            // pile up across resumes.
                            chooseCurriculumRoomAdapter.setNewInstance(bean.getTdata());
                            // A new footer view is inflated on every fetch. It gets no parent here
                            // because the adapter attaches it.
                            View view_foot = LayoutInflater.from(ChooseCurriculumRoomActivity.this).inflate(R.layout.bottom_foot_layout, null);
                            TextView foot_title = view_foot.findViewById(R.id.bottom_foot_title);
                            foot_title.setText("新增教室");
                            view_foot.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ChooseCurriculumRoomActivity.this, AddClassRoomActivity.class);
                                    // Starts the add screen without asking for a result; the new
                                    // room reaches this list through the refetch in onResume.
                                    intent.putExtra("isType","0");
                                    startActivity(intent);
                                }
                            });
                            chooseCurriculumRoomAdapter.setFooterView(view_foot);
                            break;
                        // Code 199 leaves the adapter data untouched and only attaches the same
                        // add-classroom footer, so the add entry is offered even when no rooms
                        // come back.
                        case "199":
                            View view_foot1 = LayoutInflater.from(ChooseCurriculumRoomActivity.this).inflate(R.layout.bottom_foot_layout, null);
                            TextView foot_title1 = view_foot1.findViewById(R.id.bottom_foot_title);
                            foot_title1.setText("新增教室");
                            view_foot1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(ChooseCurriculumRoomActivity.this, AddClassRoomActivity.class);
                                    intent.putExtra("isType","0");
                                    startActivity(intent);
                                }
                            });
                            chooseCurriculumRoomAdapter.setFooterView(view_foot1);
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Nothing is handled here, because this screen starts no activity for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Finishing without setResult gives the caller RESULT_CANCELED and no data.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
