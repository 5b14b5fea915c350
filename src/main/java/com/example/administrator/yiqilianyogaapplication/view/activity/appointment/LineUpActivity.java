/*
 * Screen that lists the waiting-list entries for one course and lets the user cancel an entry.
 * initView reads the course id from the launching Intent, starts the detail request and sets up
 * the list. The reply is handled on the main thread and fills the adapter. Cancelling runs from
 * the item click to a confirmation popup, then the cancel request, and on code 200 the detail
 * request again with the stored courseId. Both requests post the same form: an Android flag, the
 * token, an MCA action name and a JSON pdata payload.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.UpLineBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.UpLineDetailAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class LineUpActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.line_up_recycler)
    RecyclerView lineUpRecycler;
    /**
     * Holds the rows shown. Each successful load replaces the whole list through setNewInstance
     * rather than appending to it.
     */
    private UpLineDetailAdapter upLineDetailAdapter;
    /**
     * Read once in initView from the "courseid" extra and reused to reload after a cancel. It is
     * null if the extra is absent.
     */
    private String courseId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_line_up;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("排队详情");
        courseId = getIntent().getStringExtra("courseid");
        // The reply arrives asynchronously on the main thread, so the adapter created below
        // already exists when the response handler uses it.
        getUpLineData(courseId);

        lineUpRecycler.setLayoutManager(new LinearLayoutManager(this));
        lineUpRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));

        upLineDetailAdapter = new UpLineDetailAdapter(new ArrayList<>(), this);
        lineUpRecycler.setAdapter(upLineDetailAdapter);
        upLineDetailAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The entry is read before branching, so both child buttons act on the same row.
                UpLineBean.TdataBean.ListBean listBean = upLineDetailAdapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.up_line_item_cancel:
                        String id = listBean.getId();
                        isCancel(id);
                        break;
                    case R.id.up_line_item_pic:
                        String ystatus = listBean.getYstatus();
                        // An entry with ystatus "2" only shows a toast and does not open member
                        // details.
                        if("2".equals(ystatus)){
                            toast("通卡会员请在发卡场馆查看");
                            return;
                        }
                        String user_id = listBean.getUser_id();
                        MemberDetailsActivity.start(LineUpActivity.this, null, user_id, true);
                        break;
                }


            }
        });


    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    //获取排队详情
    private void getUpLineData(String courseId) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Android", "Y");
        hashMap.put("_token", MainApplication.getTOKEN(_context));
        hashMap.put("MCA", "course_paiDuiDetail");
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, pdata is left out of the form and the request is still sent.
        try {
            jsonObject.put("courseid", courseId);
            hashMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(hashMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            UpLineBean upLineBean = GsonUtil.getBeanFromJson(response, UpLineBean.class);
                            // Code 200 replaces the list with the server's tdata.list.
                            upLineDetailAdapter.setNewInstance(upLineBean.getTdata().getList());
                            break;
                        case "199":
                            // Code 199 means there is nothing to show. The list is cleared and an
                            // inflated empty view carrying a message is set on the adapter.
                            upLineDetailAdapter.setNewInstance(new ArrayList<>());
                            View emptyView = LayoutInflater.from(LineUpActivity.this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂时没有排队详情");
                            upLineDetailAdapter.setEmptyView(emptyView);
                            break;
                        // Any other code shows the server's msg and leaves the current rows
                        // untouched.
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("网络请求失败"));
    }

    //取消排队
    private void cancelUpLine(String id) {
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("Android", "Y");
        hashMap.put("_token", MainApplication.getTOKEN(_context));
        hashMap.put("MCA", "course_cancelPaidui");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            hashMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(hashMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            // On success the whole list is fetched again rather than the row being
                            // removed locally, so the screen matches the server.
                            getUpLineData(courseId);
                            break;
                        case "199":
                            // Code 199 does nothing: there is no reload and no message.
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> toast("网络请求失败"));
    }

    /**
     * The cancel request is sent only from confirmClick. Closing the popup any other way sends
     * nothing.
     */
    private void isCancel(String id) {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定要取消排队吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                cancelUpLine(id);
            }
        });
        new XPopup.Builder(this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }
}
