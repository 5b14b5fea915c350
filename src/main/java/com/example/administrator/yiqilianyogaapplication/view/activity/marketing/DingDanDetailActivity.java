/*
 * Shows order figures for one marketing activity: three counters (hits, num and account) and a
 * list of order rows. initView reads the ID and mktype extras, sets up the list and calls setShow.
 * The response from setShow fills the three text views and replaces the adapter's data. Tapping a
 * row's avatar opens member or visitor details, depending on that row's status and role.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.DetialAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.GouKaBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class DingDanDetailActivity extends BaseActivity {


    @BindView(R.id.tv_cishu)
    TextView tvCishu;
    @BindView(R.id.tv_gouka)
    TextView tvGouka;
    @BindView(R.id.tv_shouru)
    TextView tvShouru;
    @BindView(R.id.order_recycler)
    RecyclerView orderRecycler;
    /**
     * Both values arrive as String extras, so here mktype is sent to the server as a JSON string,
     * not as a number.
     */
    String id ;
    String mktype ;
    DetialAdapter detialAdapter;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    List<GouKaBean.TdataBean.ListBean> list=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ding_dan_detail;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("活动订单数据");
        Intent intent = getIntent();
        id  = intent.getStringExtra("ID");
        mktype  = intent.getStringExtra("mktype");
        // The request is sent before the adapter is created. This works because the response is
        // handled on the main thread, after initView has returned.
        setShow(id,mktype);
        detialAdapter = new DetialAdapter(new ArrayList<>());
        orderRecycler.setLayoutManager(new LinearLayoutManager(this));
        orderRecycler.setAdapter(detialAdapter);


        detialAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter< ?, ?> adapter, View view, int position) {
                GouKaBean.TdataBean.ListBean listBean = detialAdapter.getData().get(position);
                // Only taps on the iv_header child react. Status is checked before role: "-1" does
                // nothing and "2" only shows a toast. Then urole "10" opens member details, "1" or
                // "0" opens visitor details, and any other role is ignored. For example, status
                // "2" with urole "10" gives only the toast.
                if (view.getId() == R.id.iv_header) {
                    if ("-1".equals(listBean.getStatus())) {

                        return ;}
                     else if ("2".equals(listBean.getStatus())) {
                        toast("通卡会员请在发卡场馆查看");
                        return ;}

                     else if ("10".equals(listBean.getUrole() )) {
                        MemberDetailsActivity.start(DingDanDetailActivity.this,null,listBean.getUser_id(),true);
                    } else if ("1".equals(listBean.getUrole() )||"0".equals(listBean.getUrole() )){
                        //非正式会员
                         VisitorsDetailsActivity.start(DingDanDetailActivity.this,null,listBean.getUser_id(),true);

                    }


                }
            }
        });
    }
    private void setShow(String mkid, String mktype) {
        // Builds the form the same way as getUrl in BianJiActivity: fixed Android and MCA fields,
        // the session token, and pdata carrying mkid and mktype as JSON.
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "activity_activityDetails");
        JSONObject pdata = new JSONObject();
        try {

            pdata.put("mkid", mkid);
            pdata.put("mktype", mktype);
            maps.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(hmTagsBean -> {
                    String code = GsonUtil.getJsonFromKey(hmTagsBean, "code");
                    String msg = GsonUtil.getJsonFromKey(hmTagsBean, "msg");
                    String tdata = GsonUtil.getJsonFromKey(hmTagsBean, "tdata");

                    // Code "200" parses the whole body into GouKaBean, and "199" shows a long
                    // toast. Any other code is ignored without feedback, and errors are only
                    // printed.
                    switch (code) {
                        case "200":

                            GouKaBean gouKaBean = GsonUtil.getBeanFromJson(hmTagsBean, GouKaBean.class);

                                    // setNewInstance replaces the list as a whole, and each of the
                                    // three counts becomes text by appending an empty string.
                                    detialAdapter.setNewInstance(gouKaBean.getTdata().getList());
                                    tvCishu.setText(gouKaBean.getTdata().getHits()+"");
                                    tvGouka.setText(gouKaBean.getTdata().getNum()+"");
                                    tvShouru.setText(gouKaBean.getTdata().getAccount()+"");

                            break;
                        case "199":

                            ToastUtil.showLong(_context, "暂无信息");
                            break;
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /**
     * Bound only to the back view; it closes the screen.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
