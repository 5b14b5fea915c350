/*
 * Lets a user pick a start date, one or more venues and a short note, then asks the server to
 * clear the integral balance for those venues. initView sets up the list, the note's counter and
 * filters, and then calls getStoreData, which fills the list with the server's venues behind an
 * extra "all venues" row at index 0. Selection state lives on each row bean, and getSelectVenuesId
 * reads it back as a comma-separated id string that skips index 0. Tapping next calls
 * integralReset without the check flags. A 2006 reply opens a confirmation popup whose confirm
 * resends with check set, and a 200 reply closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.IntegralResetVenuesAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.VenuesCollectionBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.UnableBlankFilter;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.example.administrator.yiqilianyogaapplication.widget.IntegralResetPopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

// 积分清零
public class IntegralResetActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.calendar_icon)
    ImageView calendarIcon;
    @BindView(R.id.integral_reset_time)
    TextView integralResetTime;
    @BindView(R.id.integral_reset_card)
    CardView integralResetCard;
    @BindView(R.id.integral_reset_recycler)
    RecyclerView integralResetRecycler;
    @BindView(R.id.integral_reset_node_remaining)
    TextView integralResetNodeRemaining;
    @BindView(R.id.integral_reset_node)
    AutoRightEditText integralResetNode;
    /**
     * Holds the venue rows. Once getStoreData succeeds, row 0 is the all-venues entry, and each
     * bean carries the selection flag that the click handler, isChooseAll and getSelectVenuesId
     * read.
     */
    private IntegralResetVenuesAdapter integralResetVenuesAdapter;
    /**
     * Progress dialog that is shown only from the popup confirm path and dismissed on a 200 reply
     * or on any other code except 2006.
     */
    CustomDialog customDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_integral_reset;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getStoreData runs, because the token lookup there reads it.
        _context = this;
        toolbarGeneralTitle.setText("积分清零");
        toolbarGeneralMenu.setText("下一步");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        customDialog = new CustomDialog(IntegralResetActivity.this,"清零中,请稍后...");
        // Defaults the start date to January 1 of the current year in yyyy-MM-dd form, which is
        // the exact shape chooseTime splits and integralReset sends as sdate.
        integralResetTime.setText(TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy") + "-" + "01-01");

        // One-pixel horizontal and vertical spans in color_E1E4EC between rows, with the last line
        // not drawn.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.color_E1E4EC)
                .setShowLastLine(false)
                .build();

        integralResetNode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Null text counts as empty. The count is shown against the 10-character cap set
                // by MaxTextLengthFilter below, so "abc" shows "3/10".
                int str_length = StringUtils.length(StringUtils.null2Length0(integralResetNode.getText().toString()));
                integralResetNodeRemaining.setText(str_length + "/10");
            }
        });

        integralResetVenuesAdapter = new IntegralResetVenuesAdapter(new ArrayList<>());
        // 备注最多10个字符，不允许空格
        integralResetNode.setFilters(new InputFilter[]{new MaxTextLengthFilter(10), new UnableBlankFilter()});
        integralResetRecycler.setLayoutManager(new LinearLayoutManager(this));
        integralResetRecycler.addItemDecoration(gridItemDecoration);
        // With nested scrolling off, the list scrolls along with its parent instead of on its own.
        integralResetRecycler.setHasFixedSize(true);
        integralResetRecycler.setNestedScrollingEnabled(false);
        integralResetRecycler.setAdapter(integralResetVenuesAdapter);

        integralResetVenuesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // A tap on the isAll row (row 0) sets or clears every row through chooseAll or
                // unChooseAll, and those methods refresh the adapter themselves.
                VenuesCollectionBean.TdataBean venuesBean = integralResetVenuesAdapter.getData().get(i);
                List<VenuesCollectionBean.TdataBean> data = integralResetVenuesAdapter.getData();
                if (venuesBean.isAll()) {
                    if (venuesBean.isChoose()) {
                        unChooseAll(data);
                    } else {
                        chooseAll(data);
                    }
                } else {
                    // Any other row flips its own flag, and then row 0 is recomputed so that it is
                    // checked only while every real venue is checked.
                    if (venuesBean.isChoose()) {
                        venuesBean.setChoose(false);
                    } else {
                        venuesBean.setChoose(true);
                    }
                    if (isChooseAll(data)) {
                        data.get(0).setChoose(true);
                    } else {
                        data.get(0).setChoose(false);
                    }
                    // This refresh is needed because only bean flags changed and the adapter is
                    // not told otherwise.
                    integralResetVenuesAdapter.notifyDataSetChanged();
                }
            }
        });

        // The venue list loads asynchronously, so until the reply arrives the adapter is empty and
        // getSelectVenuesId returns an empty string.
        getStoreData();
    }

    /**
     * Sets the flag on every row, row 0 included, and refreshes once. A null or empty list changes
     * nothing and skips the refresh.
     */
    private void chooseAll(List<VenuesCollectionBean.TdataBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!list.get(i).isChoose()) {
                    list.get(i).setChoose(true);
                }
            }
            integralResetVenuesAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Mirror of chooseAll: clears every flag, row 0 included, and refreshes once only when the
     * list has rows.
     */
    private void unChooseAll(List<VenuesCollectionBean.TdataBean> list) {
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChoose()) {
                    list.get(i).setChoose(false);
                }
            }
            integralResetVenuesAdapter.notifyDataSetChanged();
        }
    }

    // 判断是否全部选中（第0项为"全部场馆"，不参与计数）
    private boolean isChooseAll(List<VenuesCollectionBean.TdataBean> mList) {
        // At least one real venue is required. With only row 0 present, count stays 0 and the
        // result is false. With rows 0 to 3 and rows 1 to 3 checked, count 3 equals size 4 minus
        // 1, so the result is true.
        if (mList != null && mList.size() > 0) {
            int count = 0;
            for (int i = 1; i < mList.size(); i++) {
                if (mList.get(i).isChoose()) {
                    count++;
                }
            }
            return count >= 1 && count == mList.size() - 1;
        }
        return false;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Opens this screen with an empty Intent, because nothing is passed in as extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IntegralResetActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.integral_reset_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                //下一步
                String venuesID = getSelectVenuesId();
                if (StringUtil.isEmpty(venuesID)) {
                    toast("请选择场馆");
                    return;
                }
                if (StringUtil.isEmpty(integralResetNode.getText().toString())) {
                    toast("请填写备注");
                    return;
                }
                // The first submission goes out with check false, so msg_type and type are absent.
                // The server's 2006 reply drives the confirm step.
                integralReset(false, venuesID);
                break;
            case R.id.integral_reset_card:
                //选择日期
                chooseTime();
                break;
        }
    }

    /**
     * Posts the admin_venueList action with the session token. On code 200, the parsed tdata list
     * gets an all-venues bean at index 0 and replaces the adapter data. Any other code leaves the
     * list unchanged and shows no message.
     */
    private void getStoreData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_venueList");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String msg = GsonUtil.getJsonFromKey(res, "msg");
                    String tdata = GsonUtil.getJsonFromKey(res, "tdata");
                    switch (code) {
                        case "200":
                            VenuesCollectionBean venuesCollectionBean = GsonUtil.getBeanFromJson(res, VenuesCollectionBean.class);
                            VenuesCollectionBean.TdataBean tdataBean = new VenuesCollectionBean.TdataBean();
                            tdataBean.setVenuename("全部场馆");
                            tdataBean.setAll(true);
                            // The all-venues bean has no id set. getSelectVenuesId starts at index
                            // 1, so this bean never adds to the id list.
                            venuesCollectionBean.getTdata().add(0, tdataBean);
                            integralResetVenuesAdapter.setNewInstance(venuesCollectionBean.getTdata());
                            break;
                        default:

                            break;
                    }
                });
    }

    private void chooseTime() {
        Calendar calendar = Calendar.getInstance();
        // Seeds the picker from the shown date when there is one, splitting it on "-". Calendar
        // months are 0-based, so "03" becomes 2. Otherwise the picker opens at the current moment.
        if (!"请选择".equals(integralResetTime.getText().toString()) && !StringUtil.isEmpty(integralResetTime.getText().toString())) {
            String[] times = integralResetTime.getText().toString().split("-");
            calendar.set(Integer.parseInt(times[0]), Integer.parseInt(times[1]) - 1, Integer.parseInt(times[2]));
        }
        // Shows year, month and day wheels only. setRangDate with a null start and now as the end
        // stops the picker from going past today.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // 这里回调过来的v,就是show()方法里面所添加的 View 参数，如果show的时候没有添加参数，v则为null
                String time = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");
                // The stored text uses the date-only yyyy-MM-dd form that the split in chooseTime
                // expects on the next open.
                integralResetTime.setText(time);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年", "月", "日", "时", "分", "")//默认设置为年月日时分秒
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(true)
                .isCyclic(false)//循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label
                .setContentTextSize(21)
                .setLineSpacingMultiplier((float) 1.2)
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置 X轴 偏移量
                .setRangDate(null, Calendar.getInstance())
                .setOutSideColor(0x00FFFFFF)
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // The date must be applied before show so that the wheels open on it.
        pvTime.setDate(calendar);
        pvTime.show();
    }

    /**
     * Sends brand_venueCreditClear with venues, sdate and note packed as JSON in the pdata form
     * field, and adds msg_type "2" and type "1" when check is true. A 200 reply dismisses the
     * dialog, shows a toast and finishes. A 2006 reply shows IntegralResetPopup with tdata. Any
     * other reply dismisses the dialog and shows the server msg as a toast.
     */
    final void integralReset(boolean check, String venuesID) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_venueCreditClear");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("venues", venuesID);
            jsonObject.put("sdate", integralResetTime.getText().toString());
            jsonObject.put("note", integralResetNode.getText().toString());
            if (check) {
                jsonObject.put("msg_type", "2");
                jsonObject.put("type", "1");
            }
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle, so the UI calls in the handler run on that thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()){
                                customDialog.dismiss();
                            }
                            toast("清零成功");
                            finish();
                            break;
                        case "2006":
                            IntegralResetPopup popup = new IntegralResetPopup(IntegralResetActivity.this, tdata);
                            popup.setOnConfirmListener(new IntegralResetPopup.onConfirmListener() {
                                @Override
                                public void confirmClick() {
                                    customDialog.show();
                                    // The ids are read again at confirm time instead of reusing
                                    // the venuesID from the first call, and the request is resent
                                    // with check true.
                                    String selectVenuesIDByConfirm = getSelectVenuesId();
                                    if (StringUtil.isEmpty(selectVenuesIDByConfirm)) {
                                        toast("请选择场馆");
                                        return;
                                    }
                                    integralReset(true, selectVenuesIDByConfirm);
                                }
                            });
                            new XPopup.Builder(IntegralResetActivity.this).asCustom(popup).show();
                            break;
                        default:
                            if (customDialog.isShowing()){
                                customDialog.dismiss();
                            }
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Joins the ids of checked rows from index 1 onward with commas and strips the trailing comma,
     * so checked ids 5 and 9 give "5,9". No checked row, or an empty list, gives "".
     */
    final String getSelectVenuesId() {
        List<VenuesCollectionBean.TdataBean> integralVenuesList = integralResetVenuesAdapter.getData();
        StringBuilder venuesId = new StringBuilder();
        if (integralVenuesList != null && integralVenuesList.size() > 0) {
            for (int i = 1; i < integralVenuesList.size(); i++) {
                if (integralVenuesList.get(i).isChoose()) {
                    venuesId.append(integralVenuesList.get(i).getId()).append(",");
                }
            }
            if (StringUtil.isEmpty(venuesId.toString())) {
                return "";
            } else {
                return venuesId.toString().substring(0, venuesId.toString().length() - 1);
            }
        } else {
            return "";
        }
    }
}
