/*
 * Lets the user create or edit a classroom (name, capacity, a seat-selection switch and a
 * row-by-column seat grid) and posts it to the server. In initView the "isType" extra chooses the
 * mode: "1" means edit, and getClassRoomDetails loads the room into the form and the seat view,
 * while any other value opens a blank form. Text watchers keep the row count within 1–10 and the
 * column count within 1–20, restoring the previous text when the limit is exceeded. The preview
 * button builds the grid in ChooseSeatView, and addRoom reads its seat data, puts it into the
 * "pdata" JSON and handles the server's response code. showLoading must run before
 * getClassRoomDetails, because it creates the dialog that method shows.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseSeatBean;
import com.example.administrator.yiqilianyogaapplication.bean.RoomDetalis;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.ChooseSeatView;
import com.rxjava.rxlife.RxLife;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class AddClassRoomActivity extends BaseActivity {
    /**
     * Set only in edit mode from the "ID" extra; addRoom adds it to the payload as "id" only when
     * it is non-null.
     */
    String ID;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.add_class_room_name)
    AutoRightEditText addClassRoomName;
    @BindView(R.id.add_class_room_contains_count)
    AutoRightEditText addClassRoomContainsCount;
    @BindView(R.id.add_class_room_seat_isopen)
    CheckBox addClassRoomSeatIsopen;
    @BindView(R.id.add_class_room_row_input)
    AutoRightEditText addClassRoomRowInput;
    @BindView(R.id.add_class_room_column_input)
    AutoRightEditText addClassRoomColumnInput;
    @BindView(R.id.add_class_room_choose_seat)
    ChooseSeatView addClassRoomChooseSeat;
    @BindView(R.id.add_class_room_save)
    TextView addClassRoomSave;
    @BindView(R.id.add_class_room_check_look)
    TextView addClassRoomCheckLook;
    @BindView(R.id.add_class_room_choose_seat_layout)
    LinearLayout addClassRoomChooseSeatLayout;
    private ZLoadingDialog loadingdialog;
    /**
     * Snapshots of the column and row text taken just before each edit, used to restore the field
     * when a new value exceeds its limit.
     */
    private String beforeColumn="";
    private String beforeRow="";
    private List<ChooseSeatBean> chooseSeatBeanList;
    private boolean isChange=false;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_class_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralMenu.setVisibility(View.GONE);
        // Creates the loading dialog before getClassRoomDetails can call show on it; otherwise
        // that call would hit a null dialog.
        showLoading();

        // Calling equals on the literal also covers a missing extra, which falls through to add
        // mode.
        if ("1".equals(getIntent().getStringExtra("isType"))){
            ID = getIntent().getStringExtra("ID");
            toolbarGeneralTitle.setText("编辑教室");
            getClassRoomDetails(ID);
        }else {
            toolbarGeneralTitle.setText("新增教室");
            toolbarGeneralMenu.setVisibility(View.GONE);
        }

        //行数输入框变化监听
        addClassRoomRowInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the text before the edit, so afterTextChanged can put it back.
                beforeRow=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is allowed through unchanged, so the user can clear it and type
                // again.
                if (!StringUtil.isEmpty(s.toString())){
                    isChange=true;
                    // The length test runs first, so parseInt never sees more than nine digits,
                    // and nine digits always fit in an int. Example: typing "11" parses to 11,
                    // which is over 10, so the field goes back to "1" and the cursor moves to its
                    // end.
                    if (s.length()>9 || Integer.parseInt(s.toString())>10){

                        addClassRoomRowInput.setText(beforeRow);
                        // setText resets the cursor, so it is moved to the end of the restored
                        // text.
                        addClassRoomRowInput.setSelection(addClassRoomRowInput.getText().length());
                        ToastUtil.showLong(_context,"请输入行数不能超过10行");
                    }else if (Integer.parseInt(s.toString())==0){
                        addClassRoomRowInput.setText("1");
                    }
                }
            }
        });

        //列数变化监听
        addClassRoomColumnInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeColumn=s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())){
                    isChange=true;
                    // Same rule as the rows but with a limit of 20: typing "25" restores the
                    // previous text and shows the toast.
                    if (s.length()>9 || Integer.parseInt(s.toString())>20){

                        addClassRoomColumnInput.setText(beforeColumn);
                        addClassRoomColumnInput.setSelection(addClassRoomColumnInput.getText().length());
                        ToastUtil.showLong(_context,"请输入列数不能超过20列");
                    }else if (Integer.parseInt(s.toString())==0){
                        addClassRoomColumnInput.setText("1");
                    }
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.add_class_room_save, R.id.add_class_room_seat_isopen, R.id.add_class_room_check_look})
    public void onViewClicked(View view) {
        // The four views listed in @OnClick share this handler, and the view id selects the
        // action.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_class_room_save:

                // Only the name and the capacity are required before saving; row, column and seat
                // checks happen inside addRoom.
                if (StringUtil.isEmpty(addClassRoomName.getText().toString())){
                    ToastUtil.showLong(_context,"请输入教室名称");
                    return;
                }

                if (StringUtil.isEmpty(addClassRoomContainsCount.getText().toString())){
                    ToastUtil.showLong(_context,"请输入容纳人数");
                    return;
                }

                addRoom();

                break;
            case R.id.add_class_room_seat_isopen:
                // The checkbox has already changed state when the click arrives, so its current
                // value decides whether the seat section is shown.
                if (addClassRoomSeatIsopen.isChecked()){

                    addClassRoomChooseSeatLayout.setVisibility(View.VISIBLE);
                }else {
                    addClassRoomChooseSeatLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.add_class_room_check_look:

                // Both counts must be present; for example, rows "3" and columns "4" ask the seat
                // view for a 3-by-4 grid.
                if (!StringUtil.isEmpty(addClassRoomRowInput.getText().toString()) && !StringUtil.isEmpty(addClassRoomColumnInput.getText().toString())){
                    addClassRoomChooseSeat.setRowColumn(Integer.parseInt(addClassRoomRowInput.getText().toString()),
                            Integer.parseInt(addClassRoomColumnInput.getText().toString()));

                }else {

                    ToastUtil.showLong(_context,"请输入行数或列数");
                }

                break;
        }
    }

    private void addRoom() {
        // Every request carries the Android flag, the stored token, an MCA action name and the
        // JSON payload under "pdata".
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_addRoom");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("roomname", addClassRoomName.getText());
            jsonObject.put("capacity", addClassRoomContainsCount.getText());
            jsonObject.put("layout", "");
            // The seat switch goes to the server as the string "1" or "0".
            if (addClassRoomSeatIsopen.isChecked()){
                jsonObject.put("roomswitch", "1");
            }else {
                jsonObject.put("roomswitch", "0");
            }

            jsonObject.put("row", addClassRoomRowInput.getText().toString());
            jsonObject.put("column", addClassRoomColumnInput.getText().toString());

            List<ChooseSeatBean> chooseSeatBeans = addClassRoomChooseSeat.getSeatDate();

            // With seat selection on and no preview grid built yet, this return leaves addRoom
            // before any request is sent.
            if (addClassRoomSeatIsopen.isChecked()) {
                if (chooseSeatBeans.size() <= 0) {
                    ToastUtil.showLong(_context, "请先查看效果图");
                    return;
                }
            }

            JSONObject jsonObject1 = new JSONObject();
            // Builds a map from each seat's title to its state as a string; for example, a seat
            // titled T with state 2 adds T:"2". With no seats it stays an empty object.
            if (chooseSeatBeans != null && chooseSeatBeans.size() > 0) {

                for (int i = 0; i < chooseSeatBeans.size(); i++) {
                    jsonObject1.put(chooseSeatBeans.get(i).getTitle(), chooseSeatBeans.get(i).getState() + "");

                }

            }


            jsonObject.put("seat_number", jsonObject1);


            // Only edit mode includes the room id; add mode sends the same action without it.
            if (ID!=null){
                jsonObject.put("id",ID);
            }

            Log.e("li", "addRoom: "+jsonObject.toString());
            map.put("pdata", jsonObject.toString());

        } catch (Exception e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL).
                addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // 200 closes the screen, 100 clears the token and restarts at MainActivity,
                    // 122 reports a room with the same name in this venue, and any other code
                    // shows the server's message.
                    switch (code) {
                        case "200":
                            toast("设置完成");
                            finish();
                            break;
                        case "100":
                            toast("登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            Intent refresh = new Intent(_context, MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK removes the existing activities,
                            // so the user cannot press back to return to this screen after logging
                            // in again.
                            refresh.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(refresh);
                            break;
                        case "122":
                            toast("该教室在当前场馆下已经存在");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("网络异常，请稍后重试"));
    }

    /**
     * 获取教室详情
     *
     * @param ID
     */
    private void getClassRoomDetails(String ID) {
        // The dialog exists here because initView calls showLoading before this method.
        loadingdialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getRoomById");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("room_id", ID);
            map.put("pdata", jsonObject.toString());
        } catch (Exception e) {
        }
        RxHttp.postForm(YogaUrl.URL).
                addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // Every outcome, success, other codes or a network error, dismisses
                            // the dialog that was shown above.
                            loadingdialog.dismiss();
                            RoomDetalis roomDetalis = GsonUtil.getBeanFromJson(s, RoomDetalis.class);
                            addClassRoomName.setText(roomDetalis.getTdata().getRoomname().trim().toString());

                            addClassRoomContainsCount.setText(roomDetalis.getTdata().getCapacity());

                            // Only "0" turns seat selection off and hides its section; any other
                            // value turns it on.
                            if ("0".equals(roomDetalis.getTdata().getRoomswitch().toString())){
                                addClassRoomSeatIsopen.setChecked(false);
                                addClassRoomChooseSeatLayout.setVisibility(View.GONE);
                            }else {
                                addClassRoomSeatIsopen.setChecked(true);
                                addClassRoomChooseSeatLayout.setVisibility(View.VISIBLE);
                            }
                            // Setting these texts runs the row and column watchers, so values from
                            // the server go through the same limits as typed input.
                            addClassRoomRowInput.setText(roomDetalis.getTdata().getRow());
                            addClassRoomColumnInput.setText(roomDetalis.getTdata().getColumn());

                            // seat_number is an object whose keys are seat titles and whose values
                            // are state strings; a state of "2" marks the seat as checked.
                            String seat_number=GsonUtil.getJsonFromKey(tdata, "seat_number");
                            try {
                                JSONObject seatJson = new JSONObject(seat_number);
                                List<String> strings = getJsonKey(seatJson.keys());
                                List<ChooseSeatBean> list=new ArrayList<>();
                                for (int i = 0; i < strings.size(); i++) {
                                    String seatState=seatJson.getString(strings.get(i));
                                    ChooseSeatBean chooseSeatBean=new ChooseSeatBean();
                                    chooseSeatBean.setState(Integer.parseInt(seatState));
                                    chooseSeatBean.setTitle(strings.get(i));
                                    if(seatState.equals("2")){
                                        chooseSeatBean.setChecked(true);
                                    }
                                    list.add(chooseSeatBean);
                                }


                                // The column count is read back from the field that was just
                                // filled, after the watcher's limits, and tells the seat view how
                                // to lay out the list.
                                addClassRoomChooseSeat.setSeatList(Integer.parseInt(addClassRoomColumnInput.getText().toString()),list);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            break;

                        default:
                            loadingdialog.dismiss();
                            break;
                    }
                }, throwable -> {
                    loadingdialog.dismiss();
                    toast("网络异常，请稍后重试");
                });
    }

    /**
     * Drains the iterator into a list in its iteration order; JSONObject keys are strings, so the
     * cast succeeds for the iterator passed here.
     */
    private  List<String> getJsonKey(Iterator it) {
        List<String> strings=new ArrayList<>();
        while (it.hasNext()){
            strings.add((String) it.next());
        }
        return  strings;
    }

    /**
     * Only builds and configures the dialog; it is shown later by getClassRoomDetails.
     */
    private void showLoading() {
        //加载动画
        loadingdialog = new ZLoadingDialog(this);
        loadingdialog.setLoadingBuilder(Z_TYPE.SINGLE_CIRCLE)
                .setLoadingColor(Color.RED)
                .setHintText("加载中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.GRAY)
                .setDurationTime(0.5);
    }
}
