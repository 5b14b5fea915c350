/*
 * Shows the seat layout of one course. initView reads "course_id" from the launching Intent and
 * sets up two grids with empty adapters: seats (starting at 5 columns) and booked users (2
 * columns). It then posts a form request for the seat list. When the response code is "200", the
 * callback fills the user grid from "new_user_list" and builds one ChooseSeatBean per key of
 * "seat_number". It then resizes the seat grid to the server's "column" value before showing the
 * seats. gridLayoutManager, seatingPlanAdapter and seatingPlanSelectAdapter are shared between
 * initView and that callback.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseSeatBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.SeatingPlanAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.SeatingPlanSelectAdapter;
import com.google.gson.reflect.TypeToken;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 课程座位图
 */
public class SeatingPlanActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.seating_plan_recycler)
    RecyclerView seatingPlanRecycler;
    @BindView(R.id.horizontal_scroll)
    HorizontalScrollView horizontalScroll;
    @BindView(R.id.seating_plan_select_num)
    RecyclerView seatingPlanSelectNum;

    /**
     * Kept as a field so the response callback can change its span count to the server's column
     * count.
     */
    private GridLayoutManager gridLayoutManager;//网格布局

    /**
     * Seat cells; replaced as a whole by setNewInstance once the response parses.
     */
    private SeatingPlanAdapter seatingPlanAdapter;
    /**
     * Booked users with their seats, filled from new_user_list.
     */
    private SeatingPlanSelectAdapter seatingPlanSelectAdapter;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_seating_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("座位图");
        String course_id = getIntent().getStringExtra("course_id");
        // The request starts before the adapters below are created. Its callback writes to
        // gridLayoutManager and both adapters, so those assignments must stay in initView and be
        // done before a response is handled.
        getSeatingPlanData(course_id);

        seatingPlanAdapter = new SeatingPlanAdapter(new ArrayList<>());
        // Five columns is only the starting width; a successful response replaces it with its
        // "column" value.
        gridLayoutManager = new GridLayoutManager(this, 5);
        seatingPlanRecycler.setLayoutManager(gridLayoutManager);
        seatingPlanRecycler.setAdapter(seatingPlanAdapter);
        seatingPlanRecycler.setHasFixedSize(true);//使RecyclerView保持固定的大小,
        seatingPlanRecycler.setNestedScrollingEnabled(false);//禁用嵌套滚动

        seatingPlanSelectAdapter = new SeatingPlanSelectAdapter(new ArrayList<>());
        seatingPlanSelectNum.setAdapter(seatingPlanSelectAdapter);
        // Two entries per row for the booked-user list.
        seatingPlanSelectNum.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        // Closes the screen; the view binding class calls this on a click of the toolbar back
        // icon.
        finish();
    }

    //获取教室座位图数据
    private void getSeatingPlanData(String courseId) {

        // Form fields for the single endpoint YogaUrl.URL. "MCA" names the operation and "pdata"
        // carries the JSON arguments, here only course_id.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_seatlist");
        JSONObject object = new JSONObject();
        // If building the JSON fails, pdata is left out and the request is still sent. A null
        // courseId makes org.json drop the key, so pdata becomes "{}".
        try {
            object.put("course_id", courseId);
            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // activity's lifecycle, so the callback can touch views and adapters directly.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    String code = GsonUtil.getJsonFromKey(result, "code");
                    String tdata = GsonUtil.getJsonFromKey(result, "tdata");
                    // Only "200" is handled; any other code leaves both grids as they were and
                    // shows no message.
                    switch (code) {
                        case "200": {
                            String seat_list = GsonUtil.getJsonFromKey(tdata, "seat_list");
                            String column = GsonUtil.getJsonFromKey(seat_list, "column");
                            String seat_number = GsonUtil.getJsonFromKey(seat_list, "seat_number");
                            String new_user_list = GsonUtil.getJsonFromKey(tdata, "new_user_list");
                            // An empty user list keeps the current contents of the select adapter
                            // instead of clearing it.
                            if (!StringUtil.isEmpty(new_user_list)) {
                                List<UserListBean> list = GsonUtil.getListFromJson(new_user_list, new TypeToken<List<UserListBean>>() {
                                });
                                seatingPlanSelectAdapter.setNewInstance(list);
                            }
                            try {
                                // seat_number is read as a JSON object whose keys are seat titles
                                // and whose values are integer seat states. For example,
                                // {"1":"0","2":"1"} yields two beans: title "1" with state 0, and
                                // title "2" with state 1. They come in the order
                                // GsonUtil.getJsonKey returns the keys.
                                JSONObject object1 = new JSONObject(seat_number);
                                List<String> listKey = GsonUtil.getJsonKey(object1.keys());
                                List<ChooseSeatBean> beanList = new ArrayList<>();
                                for (int i = 0; i < listKey.size(); i++) {
                                    String string = object1.getString(listKey.get(i));
                                    ChooseSeatBean bean = new ChooseSeatBean();
                                    bean.setState(Integer.parseInt(string));
                                    bean.setTitle(listKey.get(i));
                                    beanList.add(bean);
                                }
                                try {
                                    // The span count is set before the list is replaced, so the
                                    // seats are laid out with the server's column count. For
                                    // example, "abc" fails parseInt and "0" is rejected by
                                    // setSpanCount with IllegalArgumentException; both land in the
                                    // catch below.
                                    int i = Integer.parseInt(column);
                                    gridLayoutManager.setSpanCount(i);
                                    seatingPlanAdapter.setNewInstance(beanList);
                                } catch (Exception e) {
                                    // 列数无效时不显示座位
                                }
                            } catch (JSONException e) {
                                // A malformed seat_number skips the seat grid, though the user
                                // list above may already have been updated.
                                e.printStackTrace();
                            }
                            break;
                        }
                    }
                }, throwable -> throwable.printStackTrace());
    }

    //用户信息
    public class UserListBean {

        /**
         * Field names match the JSON keys of the new_user_list entries, which Gson maps by name.
         */
        private String user_seat;
        private String realname;

        public String getUser_seat() {
            return user_seat;
        }

        public void setUser_seat(String user_seat) {
            this.user_seat = user_seat;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
}
