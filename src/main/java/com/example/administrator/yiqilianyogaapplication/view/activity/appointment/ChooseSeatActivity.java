/*
 * Shows a course's seats as a grid, lets the user pick a seat and submits the choice to the
 * server. initView reads the launch extras, attaches an empty adapter and requests the seat list.
 * The response fills the adapter and sets the grid's column count. Each tap updates seatNumber,
 * the adapter's highlighted position and the save label. Save posts either a first selection or a
 * change, depending on selectType, and closes the screen when the server returns code 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseSeatBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.ChooseSeatAdapter;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseSeatActivity extends BaseActivity {

  @BindView(R.id.toolbar_general_back) ImageView toolbarGeneralBack;
  @BindView(R.id.toolbar_general_title) TextView toolbarGeneralTitle;
  @BindView(R.id.toolbar_general_menu) TextView toolbarGeneralMenu;
  @BindView(R.id.toolbar_general_layout) ConstraintLayout toolbarGeneralLayout;
  @BindView(R.id.location) TextView location;
  @BindView(R.id.choose_seat_recycler) RecyclerView chooseSeatRecycler;
  @BindView(R.id.horizontal_scroll) HorizontalScrollView horizontalScroll;
  @BindView(R.id.choose_seat_save) TextView chooseSeatSave;

  private GridLayoutManager gridLayoutManager;
  /**
   * "2" opens with the user's existing seat marked; on save, only "1" uses the first-selection
   * request and every other value, null included, uses the change request.
   */
  private String selectType;
  private String course_id;
  private String ykid;
  private ChooseSeatAdapter chooseSeatAdapter;
  /**
   * Title of the chosen seat; it stays null until a seat is tapped or passed in, and save refuses
   * to send while it is empty.
   */
  private String seatNumber;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_choose_seat;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // Must be set before the request below, because the token lookup and the toasts use _context.
    _context=this;
    toolbarGeneralTitle.setText("选择座位");

    selectType = getIntent().getStringExtra("selectType");
    course_id = getIntent().getStringExtra("course_id");
    ykid = getIntent().getStringExtra("ykid");
    chooseSeatAdapter = new ChooseSeatAdapter(new ArrayList<>());
    // Five columns is only a starting value; it is replaced by the server's column count when that
    // parses.
    gridLayoutManager = new GridLayoutManager(this, 5);
    chooseSeatRecycler.setLayoutManager(gridLayoutManager);
    chooseSeatRecycler.setHasFixedSize(true);
    chooseSeatRecycler.setNestedScrollingEnabled(false);
    chooseSeatRecycler.setAdapter(chooseSeatAdapter);
    // In change mode the current seat is shown in the label at once, so pressing save without
    // tapping resubmits it; for example, user_seat "A3" gives "已选A3, 保存".
    if ("2".equals(selectType)) {
      seatNumber = getIntent().getStringExtra("user_seat");
      getSeatingPlanData(course_id, "1", seatNumber);
      chooseSeatSave.setText("已选" + seatNumber + ", 保存");
    } else {
      // The "0" placeholder is never compared, because the plain branch of the response handler
      // ignores user_seat.
      getSeatingPlanData(course_id, "0", "0");
    }
    chooseSeatAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
          int position) {
        // The state comes from the bean built in getSeatingPlanData from the server's value, or is
        // forced to 1 for the user's own seat.
        int state = chooseSeatAdapter.getData().get(position).getState();
        // seats in state 2 or 3 cannot be selected
        switch (state) {
          // Any state other than 2 or 3, including 0 and 1, can be chosen.
          default:
            seatNumber = chooseSeatAdapter.getData().get(position).getTitle();
            chooseSeatAdapter.setSelectedPosition(position);
            chooseSeatSave.setText("已选" + seatNumber + ", 保存");
            break;
          case 2:
          case 3:
            break;
        }

      }
    });
  }

  /**
   * Only course_id is sent; type and user_seat are applied locally when the response is turned
   * into grid cells.
   */
  private void getSeatingPlanData(String course_id, String type, String user_seat) {
    Map<String, String> dataMap = new HashMap<>();
    dataMap.put("Android", "Y");
    dataMap.put("_token", MainApplication.getTOKEN(_context));
    dataMap.put("MCA", "course_seatlist");
    JSONObject pdata = new JSONObject();
    try {
      pdata.put("course_id", course_id);
      // If building pdata throws, the form goes out without pdata.
      dataMap.put("pdata", pdata.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RxHttp.postForm(YogaUrl.URL)
        .addAll(dataMap)
        .asString()
        .as(RxLife.asOnMain(this))
        .subscribe(
            result -> {
              String code = GsonUtil.getJsonFromKey(result, "code");
              String tdata = GsonUtil.getJsonFromKey(result, "tdata");
              switch (code) {
                case "200":
                  // Reads the path tdata → seat_list → {column, seat_number}; seat_number is an
                  // object mapping each seat title to its state as a string.
                  String seatList = GsonUtil.getJsonFromKey(tdata, "seat_list");
                  String column = GsonUtil.getJsonFromKey(seatList, "column");
                  String seat_number = GsonUtil.getJsonFromKey(seatList, "seat_number");
                  try {
                    JSONObject jsonObject = new JSONObject(seat_number);
                    List<String> jsonKey = GsonUtil.getJsonKey(jsonObject.keys());
                    List<ChooseSeatBean> seatList_adapter = new ArrayList<>();
                    // In change mode the user's own seat is forced to state 1 and highlighted,
                    // whatever the server reports, so it stays selectable; for example, "A3":"2"
                    // with user_seat "A3" becomes state 1 at position i.
                    if ("1".equals(type)) {
                      for (int i = 0; i < jsonKey.size(); i++) {
                        String s = jsonObject.getString(jsonKey.get(i));
                        ChooseSeatBean chooseSeatBean = new ChooseSeatBean();
                        if (user_seat.equals(jsonKey.get(i))) {
                          // The index i is the bean's position in the list being built, so it
                          // matches the grid once setNewInstance installs that list.
                          chooseSeatAdapter.setSelectedPosition(i);
                          chooseSeatBean.setState(1);
                          chooseSeatBean.setTitle(jsonKey.get(i));
                        } else {
                          chooseSeatBean.setState(Integer.parseInt(s));
                          chooseSeatBean.setTitle(jsonKey.get(i));
                        }
                        seatList_adapter.add(chooseSeatBean);
                      }
                    } else {
                      for (int i = 0; i < jsonKey.size(); i++) {
                        String s = jsonObject.getString(jsonKey.get(i));
                        ChooseSeatBean chooseSeatBean = new ChooseSeatBean();
                        chooseSeatBean.setState(Integer.parseInt(s));
                        chooseSeatBean.setTitle(jsonKey.get(i));
                        seatList_adapter.add(chooseSeatBean);
                      }
                    }
                    try {
                      // A column value of "8" gives eight cells per row; seats then fill the rows
                      // in key order.
                      gridLayoutManager.setSpanCount(Integer.parseInt(column));
                    } catch (Exception e) {
                      // keep the current span count if the column value is invalid
                    }
                    // Replaces all of the adapter's data with the freshly built list.
                    chooseSeatAdapter.setNewInstance(seatList_adapter);
                  } catch (JSONException e) {
                    e.printStackTrace();
                  }
                  break;
                // Any other code leaves the grid as it was, with no message to the user.
                default:
                  break;
              }
            },
            throwable -> throwable.printStackTrace());

  }

  @Override
  protected void doActivityResult(int requestCode, @Nullable Intent data) {

  }

  @OnClick({R.id.toolbar_general_back, R.id.choose_seat_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_general_back:
        finish();
        break;
      case R.id.choose_seat_save:
        // Blocks saving until a seat has been chosen or passed in.
        if(StringUtil.isEmpty(seatNumber)){
          ToastUtil.showLong(_context,"请选择座位");
          return;
        }
        // Only the exact string "1" sends course_selectSeat; anything else sends
        // course_againSelectSeat with the same fields.
        if("1".equals(selectType)){
          chooseSeat(seatNumber,ykid);
        }else {
          againChooseSeat(seatNumber,ykid);
        }

        break;
    }
  }

  /**
   * Posts the chosen seat for this course and ykid as a first selection.
   */
  private void chooseSeat(String user_seat, String ykid) {
    Map<String, String> dataMap = new HashMap<>();
    dataMap.put("Android", "Y");
    dataMap.put("_token", MainApplication.getTOKEN(_context));
    dataMap.put("MCA", "course_selectSeat");
    JSONObject pdata = new JSONObject();
    try {
      pdata.put("course_id", course_id);
      pdata.put("user_seat", user_seat);
      pdata.put("ykid", ykid);
      dataMap.put("pdata", pdata.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RxHttp.postForm(YogaUrl.URL)
        .addAll(dataMap)
        .asString()
        .as(RxLife.asOnMain(this))
        .subscribe(
            result -> {
              String code = GsonUtil.getJsonFromKey(result, "code");
              String msg = GsonUtil.getJsonFromKey(result, "msg");
              switch (code) {
                // Code 199 ends quietly, 200 confirms and closes the screen, and any other code
                // shows the server's msg.
                case "199":
                  break;
                case "200":
                  toast("选座成功");
                  finish();
                  break;
                default:
                  toast(msg);
                  break;
              }
            },
            throwable -> toast("网络异常"));
  }

  /**
   * Same request and reply handling as chooseSeat, but under MCA course_againSelectSeat, used to
   * change a seat.
   */
  private void againChooseSeat(String user_seat, String ykid) {
    Map<String, String> dataMap = new HashMap<>();
    dataMap.put("Android", "Y");
    dataMap.put("_token", MainApplication.getTOKEN(_context));
    dataMap.put("MCA", "course_againSelectSeat");
    JSONObject pdata = new JSONObject();
    try {
      pdata.put("course_id", course_id);
      pdata.put("user_seat", user_seat);
      pdata.put("ykid", ykid);
      dataMap.put("pdata", pdata.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RxHttp.postForm(YogaUrl.URL)
        .addAll(dataMap)
        .asString()
        .as(RxLife.asOnMain(this))
        .subscribe(
            result -> {
              String code = GsonUtil.getJsonFromKey(result, "code");
              String msg = GsonUtil.getJsonFromKey(result, "msg");
              switch (code) {
                case "199":
                  break;
                case "200":
                  ToastUtil.showLong(_context, "");
                  toast("选座成功");
                  finish();
                  break;
                default:
                  toast(msg);
                  break;
              }
            },
            throwable -> toast("网络异常"));
  }
}
