/*
 * Screen where the user picks a poster category and then a template inside it before moving to the
 * next step. On start it reads mktype, an entrance flag and a Parcelable from the intent, loads
 * the category list, and then loads the templates of the first category. The fields page,
 * isRefresh, isFirst and group_id are shared by the click handlers, onLoadMore and the network
 * callbacks. Tapping a category resets paging and bumps postersRequestId, and replies to earlier
 * requests are then discarded. "下一步" needs a tapped template. It then opens PosterEditorActivity
 * when the entrance flag is true, and ChooseMarketingActivity with the template bean otherwise.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterClassListBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class PostersClassifyActivity extends BaseActivity implements OnLoadMoreListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.classify_recycler)
    RecyclerView classifyRecycler;
    @BindView(R.id.posters_classify_count)
    TextView postersClassifyCount;
    @BindView(R.id.posters_posters)
    RecyclerView postersPosters;
    private PostersClassifyTypeAdapter postersClassifyTypeAdapter;
    private MarketingPostersAdapter marketingPostersAdapter;
    /**
     * Id of the category whose templates are shown. It is set by the first category load or by a
     * tap, and onLoadMore reuses it.
     */
    private String group_id;
    /**
     * Page of the latest poster request. It is reduced by one again if a load-more request fails.
     */
    private int page=1;
    /**
     * When true, the next successful reply replaces the list and updates the total count. When
     * false, the reply is appended. A category tap sets it to true and onLoadMore sets it to
     * false.
     */
    private boolean isRefresh=true;
    /**
     * Stays true until a "200" reply arrives for the current category. It decides whether a "199"
     * reply shows the empty state or only ends load-more.
     */
    private boolean isFirst=true;
    /**
     * Bumped on each category switch so that replies to earlier poster requests are ignored.
     */
    private int postersRequestId;
    /**
     * Compared against the number of items in the adapter. With a value of 1, a successful reply
     * ends load-more only when the adapter holds no items at all.
     */
    private int PAGE_SIZE=1;
    /**
     * Chooses which screen "下一步" opens.
     */
    private boolean activityEntranceType;
    /**
     * Passed unchanged to PosterEditorActivity.
     */
    private Parcelable parcelableBean;
    /**
     * Id of the tapped template. It stays empty until a tap, and while it is empty "下一步" is
     * blocked.
     */
    private String templateId;
    private MarketingPorstersBean.TdataBean.ListBean templateBean;
    private String mktype;
    private FenXiaoBean.TdataBean fenXiaoBean;
    private BargainingBean.TdataBean kanJiaBean;
    private MaiZengBean.TdataBean maiZengBean;
    private SeckillBean.TdataBean miaoShaBean;
    private PinTuanBean.TdataBean pinTuanBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("分类");
        toolbarGeneralMenu.setText("下一步");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // The extras are read before getClassifyData because its reply passes mktype on to the
        // first poster request.
        activityEntranceType=getIntent().getBooleanExtra("activityEntranceType",false);
        parcelableBean=getIntent().getParcelableExtra("bean");
        mktype=getIntent().getStringExtra("mktype");
        getClassifyData();
        postersClassifyTypeAdapter = new PostersClassifyTypeAdapter(new ArrayList<>());
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage);
        classifyRecycler.addItemDecoration(customDividerDecorationLast);
        classifyRecycler.setAdapter(postersClassifyTypeAdapter);
        postersClassifyTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The request id is bumped before getPostersData runs, because that method
                // captures the id when it is called. Any reply still in flight that carries the
                // old id is then ignored.
                group_id=postersClassifyTypeAdapter.getData().get(position).getId();
                isRefresh=true;
                isFirst=true;
                page=1;
                postersRequestId++;
                getPostersData(group_id,mktype,page);
                // The highlight moves right away, before the new templates arrive.
                postersClassifyTypeAdapter.setSelectedPosition(position);
            }
        });
        marketingPostersAdapter = new MarketingPostersAdapter(new ArrayList<>());
        // Scrolling to the end calls this activity's onLoadMore, which requests the next page.
        marketingPostersAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        postersPosters.setLayoutManager(new GridLayoutManager(this,2));
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_2)
                .setVerticalSpan(R.dimen.dp_2)
                .setColorResource(R.color.color_f5f5f5)
                .setShowLastLine(true)
                .build();
        postersPosters.addItemDecoration(gridItemDecoration);
        postersPosters.setAdapter(marketingPostersAdapter);
        marketingPostersAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The template is not cleared when the category changes, so a template tapped in
                // one category remains the choice for "下一步" after switching to another.
                templateBean = marketingPostersAdapter.getData().get(position);
                templateId=templateBean.getId();
                marketingPostersAdapter.setSelectedPosition(position);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_posters_classify;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back,R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // With no template tapped, a toast asks for one and no screen opens.
                if (StringUtil.isEmpty(templateId)){
                    toast("请选择海报模板");
                    return;
                }
               // The editor receives mktype, templateId, the flag, the intent's Parcelable and an
               // empty string. The other branch passes only the template bean.
               if (activityEntranceType==true){
                   PosterEditorActivity.startPosterEditorIntent(this,this.mktype,templateId,activityEntranceType,this.parcelableBean,"");
               }else {
                   ChooseMarketingActivity.startChooseMarketingIntent(this,templateBean);
               }
                break;
            default:
                break;
        }
    }
    /**
     * Stores the values under the keys "mktype", "bean" and "activityEntranceType", and initView
     * reads them back under those same keys.
     */
    public static void startPostersClassifyIntent(Context context,String mktype,boolean activityEntranceType, Parcelable bean){
        Intent intent = new Intent(context, PostersClassifyActivity.class);
        intent.putExtra("mktype",mktype);
        intent.putExtra("bean",bean);
        intent.putExtra("activityEntranceType",activityEntranceType);
        context.startActivity(intent);
    }

    /**
     * 分类
     */
    private void getClassifyData() {
        // Each request sends the form fields "Android"="Y", the token, an MCA action name, and a
        // pdata JSON string.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "activity_getPosterClassList");
        JSONObject pdata = new JSONObject();
        try {
            // If put throws, the exception is swallowed and pdata is left out of the form.
            pdata.put("type",3);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Any code other than "200" is ignored, and so are network errors, which
                    // leaves the category list empty.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            PosterClassListBean posterClassListBean = GsonUtil.getBeanFromJson(s, PosterClassListBean.class);
                            // Removes only the first entry named "分类" and then stops. For example,
                            // [分类, A, B] becomes [A, B], and A's templates are loaded.
                            ListIterator<PosterClassListBean.TdataBean> iterator = posterClassListBean.getTdata().listIterator();
                            while (iterator.hasNext()) {
                                PosterClassListBean.TdataBean next = iterator.next();
                                if ("分类".equals(next.getName())) {
                                    iterator.remove();
                                    break;
                                }
                            }
                            postersClassifyTypeAdapter.setNewInstance(posterClassListBean.getTdata());
                            // An empty list sends no poster request, so the template grid and the
                            // count text stay as they were.
                            if (!posterClassListBean.getTdata().isEmpty()) {
                                group_id=posterClassListBean.getTdata().get(0).getId();
                                getPostersData(group_id,mktype,1);
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                });
    }
    //统一整合调用海报接口
    private void getPostersData(String group_id,String mktype,int page) {
        // The id as it was when this request was sent. The reply compares it with the current
        // field.
        final int requestId = postersRequestId;
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "activity_getPosterList");
        JSONObject pdata = new JSONObject();
        try {
            // page comes in as a parameter. The first load passes 1 and onLoadMore passes the
            // field.
            pdata.put("group_id",group_id);
            pdata.put("mktype",mktype);
            pdata.put("type",1);
            pdata.put("page",page);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Discards stale replies. For example, page 2 of category A is in flight when
                    // the user taps B, which moves the id from 4 to 5. A's reply still carries 4,
                    // so it is dropped.
                    if (requestId != postersRequestId) {
                        return;
                    }
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            isFirst=false;
                            MarketingPorstersBean marketingPorstersBean = GsonUtil.getBeanFromJson(s, MarketingPorstersBean.class);
                            // On a refresh the total count is shown and the list is replaced. On a
                            // load-more the new items are appended to the end.
                            if (isRefresh==true){
                                postersClassifyCount.setText("共"+marketingPorstersBean.getTdata().getTotal()+"套海报模板");
                                marketingPostersAdapter.setNewInstance(marketingPorstersBean.getTdata().getList());
                            }else {
                                marketingPostersAdapter.addData(marketingPorstersBean.getTdata().getList());
                            }
                            // loadMoreEnd(true) stops further paging. loadMoreComplete lets the
                            // next scroll to the end trigger onLoadMore again.
                            if (marketingPostersAdapter.getData().size() < PAGE_SIZE) {
                                marketingPostersAdapter.getLoadMoreModule().loadMoreEnd(true);
                            } else {
                                marketingPostersAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // Treated as no data. If a page has already loaded for this category, it
                        // only ends load-more. Otherwise it shows a zero count, empties the list
                        // and sets the "暂无海报模板" empty view.
                        case "199":
                            //刷新加载的时候，特殊处理下
                            if (isFirst==false){
                                marketingPostersAdapter.getLoadMoreModule().loadMoreEnd();
                            }else {
                                postersClassifyCount.setText("共0套海报模板");
                                marketingPostersAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                ((TextView)view.findViewById(R.id.empty_content)).setText("暂无海报模板");
                                marketingPostersAdapter.setEmptyView(view);
                            }
                            break;
                        default:
                            break;
                    }
                }, throwable -> {
                    // Only a failed load-more for the current request is handled. The page is
                    // rolled back so that a retry asks for the same page. For example, if page 3
                    // fails, page returns to 2 and the next onLoadMore requests 3 again. Failed
                    // refreshes are silent.
                    if (requestId == postersRequestId && !isRefresh) {
                        this.page--;
                        marketingPostersAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // page is incremented before the request and isRefresh is cleared, so a successful reply
        // appends to the list.
        page++;
        isRefresh=false;
        getPostersData(group_id,mktype,page);
    }
}
