/*
 * Lists the marketing activities tied to one poster template and lets the user either pick one to
 * edit a poster or go straight to generating a poster from the template. initView reads the
 * template from the launching intent, sets up the list and its click handler, then calls
 * getMarketingData, which posts the template id to the server and fills the adapter from the
 * reply. mOpenYear is shared state: it is set only when a code 200 reply arrives. Both the item
 * click and the toolbar menu pass it on, so before that reply they pass whatever it held,
 * initially null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingActivityBean;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationNotLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseMarketingActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_marketing_recycler)
    RecyclerView chooseMarketingRecycler;
    /**
     * Template received under the "template" extra; its id drives the request and the editor, and
     * the whole object is handed to GeneratePostersActivity.
     */
    private MarketingPorstersBean.TdataBean.ListBean templateBean;
    private ChooseMarketingAdapter chooseMarketingAdapter;
    private String templateId;
    /**
     * Taken from the reply's tdata; it is null until a code 200 reply has been handled.
     */
    private String mOpenYear;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_marketing;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择营销活动");
        toolbarGeneralMenu.setText("生成专属海报");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // Must run before getMarketingData, because templateId is placed in the request body.
        templateBean = getIntent().getParcelableExtra("template");
        templateId = templateBean.getId();

        // Starts with an empty list so the RecyclerView can lay out before the reply replaces the
        // data.
        chooseMarketingAdapter = new ChooseMarketingAdapter(new ArrayList<>());
        CustomDividerDecorationNotLast itemDecoration = new CustomDividerDecorationNotLast(this, RecyclerView.VERTICAL,false);
        itemDecoration.setDrawable(getDrawable(R.drawable.divider_mileage_high));
        chooseMarketingRecycler.addItemDecoration(itemDecoration);
        chooseMarketingRecycler.setLayoutManager(new LinearLayoutManager(this));
        chooseMarketingRecycler.setAdapter(chooseMarketingAdapter);

        chooseMarketingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Reads the adapter's current data, so position indexes the list most recently set
                // by setNewInstance.
                MarketingActivityBean.TdataBean.ListBean marketingItem =  chooseMarketingAdapter.getData().get(position);
                // Forwards the chosen activity, its mtype and the template id; mOpenYear may still
                // be null if no code 200 reply has arrived.
                PosterEditorActivity.startPosterEditorIntent(ChooseMarketingActivity.this,marketingItem.getMtype(),templateId,false,marketingItem,mOpenYear);
            }
        });
        // Called last, after the adapter and listener exist, because the reply callback writes
        // into chooseMarketingAdapter.
        getMarketingData();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Skips choosing an activity and generates a poster from the template alone.
                GeneratePostersActivity.start(this,templateBean,false,mOpenYear);
                break;
        }
    }

    //拿到营销活动数据
    private void getMarketingData() {
        // The server action is selected by MCA, and the JSON payload travels as a string field,
        // e.g. pdata = {"mb_id":"<templateId>"}.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "activity_getActivityLists");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mb_id", templateId);
            // If building the JSON throws, pdata is left out and the request is still sent without
            // it.
            params.put("pdata", jsonObject.toString());
        } catch (JSONException ignored) {

        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle, so the callbacks can touch views directly.
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The code is read as a string, and the switch below compares it against
                    // string literals.
                    String returnNum = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (returnNum) {
                        case "200":
                            MarketingActivityBean activityBean = GsonUtil.getBeanFromJson(s, MarketingActivityBean.class);
                            // Stored before the list is shown, so any later click forwards the
                            // year from this reply.
                            mOpenYear = activityBean.getTdata().getOpen_year();
                            // Replaces the adapter's whole list with the server's list.
                            chooseMarketingAdapter.setNewInstance(activityBean.getTdata().getList());
                            break;
                        case "199":
                            // Code 199 is handled as having no activities: the list is cleared and
                            // an empty view with a message is shown instead.
                            List<MarketingActivityBean.TdataBean.ListBean> emptyList = new ArrayList<>();
                            chooseMarketingAdapter.setNewInstance(emptyList);
                            View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                            TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                            emptyContent.setText("暂无营销活动");
                            chooseMarketingAdapter.setEmptyView(emptyView);
                            break;
                        default:
                            // Any other code only shows the server's msg text; the list is left as
                            // it was.
                            toast(msg);
                            break;
                    }

                }, throwable -> toast("网络请求失败，请稍后重试"));


    }


    /**
     * Puts the parcelable under "template"; initView reads it back as a template ListBean, so
     * callers must pass that type.
     */
    public static void startChooseMarketingIntent(Context context, Parcelable parcelable) {
        Intent intent = new Intent(context, ChooseMarketingActivity.class);
        intent.putExtra("template", parcelable);
        context.startActivity(intent);
    }
}
