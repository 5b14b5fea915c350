/*
 * Lets a user search member cards for one course and hand the chosen card back to the caller.
 * Typing in the search field is debounced through handler and delayRun. After the pause, getData
 * runs with the trimmed text and the normalized type. getData posts a form request and, on the
 * main thread, reads the response code and the tongka, keyong and bkeyong parts. It turns them
 * into list rows through grouping and gives those rows to the adapter. requestSeq, shared by
 * getData and its callback, lets only the newest request's response reach the list. Tapping a
 * usable row ends the activity with that row as its result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SearchAdvanceAboutBean;
import com.example.administrator.yiqilianyogaapplication.bean.SearchSectionAboutBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter.SearchAdvanceAboutAdapter;
import com.google.gson.reflect.TypeToken;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class SearchAdvanceAboutMemberActivity extends BaseActivity {
    @BindView(R.id.advance_about_search_im)
    ImageView advanceAboutSearchIm;
    @BindView(R.id.advance_about_search_ed)
    EditText advanceAboutSearchEd;
    @BindView(R.id.advance_about_search_layout)
    RelativeLayout advanceAboutSearchLayout;
    @BindView(R.id.advance_about_search_cancel)
    TextView advanceAboutSearchCancel;
    @BindView(R.id.advance_about_search_recycler)
    RecyclerView advanceAboutSearchRecycler;
    /**
     * Both come from the launching Intent in initView and are sent with every search request; type
     * is normalized there to "1" or "2".
     */
    private String bcourse_id, type;
    private PinnedHeaderItemDecoration mHeaderItemDecoration;
    SearchAdvanceAboutAdapter searchAdvanceAboutAdapter;
    /**
     * Counter bumped once per getData call; a response is applied only if its captured value still
     * equals this field.
     */
    private int requestSeq;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_advance_about_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        // Either extra may be missing, so bcourse_id can be null and is sent that way in the
        // request JSON.
        bcourse_id = getIntent().getStringExtra("bcourse_id");
        type = getIntent().getStringExtra("type");
        // Anything other than "2", including a missing extra, becomes "1", so the server only ever
        // gets one of these two values.
        if (!"2".equals(type)) {
            type = "1";
        }

        advanceAboutSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Cancelling the pending run on each edit restarts the 500 ms window, so a burst
                // of typing triggers a single search.
                if(delayRun != null){
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // Clearing the field only cancels the pending search; no request is made and the
                // list keeps its last results.
                if (!TextUtils.isEmpty(advanceAboutSearchEd.getText())) {
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 500);
                }
            }
        });

        advanceAboutSearchRecycler.setHasFixedSize(true);
        advanceAboutSearchRecycler.setNestedScrollingEnabled(false);
        // The Builder argument 1 is passed unchanged to the pinned-header decoration, together
        // with the divider drawable.
        mHeaderItemDecoration = new PinnedHeaderItemDecoration.Builder(1)
                .setDividerId(R.drawable.divider_item)
                .enableDivider(true).create();//item分割线
        advanceAboutSearchRecycler.addItemDecoration(mHeaderItemDecoration);//吸顶头部

        searchAdvanceAboutAdapter = new SearchAdvanceAboutAdapter();
        advanceAboutSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        advanceAboutSearchRecycler.setAdapter(searchAdvanceAboutAdapter);

        // A tap on a row with an empty id does nothing. A row whose isAvailable is "2" only shows
        // a toast; grouping sets that value for bkeyong rows.
        searchAdvanceAboutAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(!StringUtil.isEmpty(searchAdvanceAboutAdapter.getData().get(position).getId())) {
                    if ("2".equals(searchAdvanceAboutAdapter.getData().get(position).getIsAvailable())) {
                        ToastUtil.showLong(_context,"该选项不可用");
                        return;
                    }
                    Intent intent = new Intent();
                    // The selected row is cast to Serializable and returned under the key
                    // "searchAdvance" with RESULT_OK; the caller reads it in its activity result.
                    intent.putExtra("searchAdvance", (Serializable) searchAdvanceAboutAdapter.getData().get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The Handler is created with the activity, so delayRun is posted to the thread that built it,
     * and onDestroy removes it from there.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            // The text is read and trimmed when the delay ends, so the search uses what is in the
            // field at that moment.
            getData(advanceAboutSearchEd.getText().toString().trim(),type);
        }
    };

    @OnClick(R.id.advance_about_search_cancel)
    public void onViewClicked() {
        finish();
    }

    private void getData(String username,String type){
        // Example: typing triggers seq 1 and then seq 2. If reply 1 arrives after call 2 began, 1
        // != 2 and it is dropped, so older results can't overwrite newer ones.
        final int seq = ++requestSeq;
        Map<String, String> map = new HashMap<>();
        // The request fields are "Android", "_token", "MCA" and "pdata", where pdata is a JSON
        // string holding bcourse_id, username and type.
        try{
            map.put("Android", "Y");
            map.put("_token", MainApplication.getTOKEN(_context));
            map.put("MCA", "course_memberCardSearch");
            JSONObject json = new JSONObject();
            json.put("bcourse_id", bcourse_id);
            json.put("username",username);
            json.put("type",type);
            map.put("pdata", json.toString());
        }catch (JSONException e){
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.<String>asOnMain(this))
                .subscribe((String result) -> {
                    if (seq != requestSeq) {
                        return;
                    }
                    String code = GsonUtil.getJsonFromKey(result,"code");
                    SearchAdvanceAboutBean bean = new SearchAdvanceAboutBean();
                    // Only "200" and "199" change the list; any other code leaves the current rows
                    // and empty view as they are.
                    switch (code){
                        case "200" :
                            String tdata = GsonUtil.getJsonFromKey(result,"tdata");

                            String tongka = GsonUtil.getJsonFromKey(tdata, "tongka");
                            String keyong = GsonUtil.getJsonFromKey(tdata, "keyong");
                            String bkeyong = GsonUtil.getJsonFromKey(tdata, "bkeyong");

                            // Empty parts are turned into the string "null", so each part is
                            // tested by one equality check below.
                            if(StringUtil.isEmpty(tongka)){
                                tongka = "null";
                            }

                            if(StringUtil.isEmpty(keyong)){
                                keyong = "null";
                            }

                            if(StringUtil.isEmpty(bkeyong)){
                                bkeyong = "null";
                            }

                            // The outer test passes if at least one part is present. The inner
                            // test then separates a partial result from one that has all three
                            // parts.
                            if (!"null".equals(keyong) || !"null".equals(bkeyong) || !"null".equals(tongka)) {
                                // Partial case: each present part is parsed on its own and grouped
                                // with its own bType. Rows are appended in the order tongka,
                                // keyong, bkeyong. Example: tongka and bkeyong present, keyong
                                // "null" gives tongka rows followed by bkeyong rows.
                                if("null".equals(keyong) || "null".equals(bkeyong) || "null".equals(tongka)){
                                    // One TdataBean collects the parsed lists. Each grouping call
                                    // reads only the list its bType selects, so earlier lists are
                                    // not added twice.
                                    SearchAdvanceAboutBean.TdataBean tdataBean = new SearchAdvanceAboutBean.TdataBean();
                                    List<SearchSectionAboutBean> searchSectionAboutBeanList = new ArrayList<>();
                                    if(!"null".equals(tongka)) {
                                        List<SearchAdvanceAboutBean.TdataBean.TongkaBean> tongkaBeanList = GsonUtil.getListFromJson(tongka, new TypeToken<List<SearchAdvanceAboutBean.TdataBean.TongkaBean>>() {});
                                        tdataBean.setTongka(tongkaBeanList);
                                        bean.setTdata(tdataBean);
                                        List<SearchSectionAboutBean> searchSectionAboutList = grouping(bean,4);
                                        searchSectionAboutBeanList.addAll(searchSectionAboutList);
                                    }

                                    if(!"null".equals(keyong)) {
                                        List<SearchAdvanceAboutBean.TdataBean.KeyongBean> keyongBeanList = GsonUtil.getListFromJson(keyong, new TypeToken<List<SearchAdvanceAboutBean.TdataBean.KeyongBean>>() {});
                                        tdataBean.setKeyong(keyongBeanList);
                                        bean.setTdata(tdataBean);
                                        List<SearchSectionAboutBean> searchSectionAboutList = grouping(bean, 1);
                                        searchSectionAboutBeanList.addAll(searchSectionAboutList);
                                    }

                                    if(!"null".equals(bkeyong)) {
                                        List<SearchAdvanceAboutBean.TdataBean.BkeyongBean> bkeyongBeanList = GsonUtil.getListFromJson(bkeyong, new TypeToken<List<SearchAdvanceAboutBean.TdataBean.BkeyongBean>>() {});
                                        tdataBean.setBkeyong(bkeyongBeanList);
                                        bean.setTdata(tdataBean);
                                        List<SearchSectionAboutBean> searchSectionAboutList = grouping(bean, 2);
                                        searchSectionAboutBeanList.addAll(searchSectionAboutList);
                                    }

                                    // The adapter gets the current, untrimmed field text before
                                    // the new rows are set.
                                    searchAdvanceAboutAdapter.setKeyword(advanceAboutSearchEd.getText().toString());
                                    searchAdvanceAboutAdapter.setNewInstance(searchSectionAboutBeanList);
                                } else {
                                    // All three parts are present, so the whole response is parsed
                                    // at once and grouping with bType 3 emits every list in one
                                    // pass.
                                    SearchAdvanceAboutBean searchAdvanceAboutBean = GsonUtil.getBeanFromJson(result, SearchAdvanceAboutBean.class);
                                    List<SearchSectionAboutBean> searchSectionAboutList = grouping(searchAdvanceAboutBean,3);
                                    if (searchSectionAboutList != null) {
                                        searchAdvanceAboutAdapter.setKeyword(advanceAboutSearchEd.getText().toString());
                                        searchAdvanceAboutAdapter.setNewInstance(searchSectionAboutList);
                                    }
                                }

                            } else {
                                // When no part is present, the list is cleared and an empty view
                                // with a not-found message is inflated for it.
                                searchAdvanceAboutAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(_context).inflate(R.layout.empty_view_layout,null);
                                TextView emptyContent = view.findViewById(R.id.empty_content);
                                emptyContent.setText("没有找到匹配的信息");
                                searchAdvanceAboutAdapter.setEmptyView(view);
                            }

                            break;
                        case "199" :
                            // Code 199 also clears the list, but uses the plain empty layout
                            // without setting its text.
                            searchAdvanceAboutAdapter.setNewInstance(new ArrayList<>());
                            searchAdvanceAboutAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                    }
                }, throwable -> {
                    // Network or parsing errors are only printed, so the list keeps showing the
                    // previous results.
                    throwable.printStackTrace();
                });
    }

    /**
     * 分组数据
     * @param searchAdvance 搜索结果
     * @param bType 分组类型：4 通卡，1 可用，2 不可用，3 全部
     * @return 分组后的列表
     */
    private List<SearchSectionAboutBean> grouping(SearchAdvanceAboutBean searchAdvance,int bType) {
        // Each bType selects which lists are read: 4 reads tongka, 1 reads keyong, 2 reads
        // bkeyong, and 3 reads all three. Each selected list must be non-null, because its size()
        // is called directly.
        List<SearchSectionAboutBean> searchSectionAboutBeans = new ArrayList<>();
        if(bType == 4 || bType == 3) {
            for (int i = 0; i < searchAdvance.getTdata().getTongka().size(); i++) {
                // Every row is built with the argument 2, whichever list it comes from.
                SearchSectionAboutBean searchSectionAboutBean = new SearchSectionAboutBean(2);
                searchSectionAboutBean.setCard_name(searchAdvance.getTdata().getTongka().get(i).getCard_name());
                searchSectionAboutBean.setCard_number(searchAdvance.getTdata().getTongka().get(i).getCard_number());
                searchSectionAboutBean.setCard_type(searchAdvance.getTdata().getTongka().get(i).getCard_type());
                searchSectionAboutBean.setId(searchAdvance.getTdata().getTongka().get(i).getId());
                searchSectionAboutBean.setMoblie(searchAdvance.getTdata().getTongka().get(i).getMoblie());
                searchSectionAboutBean.setRealname(searchAdvance.getTdata().getTongka().get(i).getRealname());
                searchSectionAboutBean.setType_id(searchAdvance.getTdata().getTongka().get(i).getType_id());
                searchSectionAboutBean.setPiont(searchAdvance.getTdata().getTongka().get(i).getPiont());
                // Tongka rows are marked available but not venue-interior; keyong rows are also
                // available, but venue-interior.
                searchSectionAboutBean.setIsAvailable("1");
                searchSectionAboutBean.setVenueInterior(false);//场馆外
                searchSectionAboutBean.setBalance(searchAdvance.getTdata().getTongka().get(i).getBalance());
                searchSectionAboutBean.setValid_till(searchAdvance.getTdata().getTongka().get(i).getValid_till());
                searchSectionAboutBean.setIsuni(searchAdvance.getTdata().getTongka().get(i).getIsuni());
                searchSectionAboutBeans.add(searchSectionAboutBean);
            }
        }

        if(bType == 1 || bType == 3) {
            for (int i = 0; i < searchAdvance.getTdata().getKeyong().size(); i++) {
                SearchSectionAboutBean searchSectionAboutBean = new SearchSectionAboutBean(2);
                searchSectionAboutBean.setCard_name(searchAdvance.getTdata().getKeyong().get(i).getCard_name());
                searchSectionAboutBean.setCard_number(searchAdvance.getTdata().getKeyong().get(i).getCard_number());
                searchSectionAboutBean.setCard_type(searchAdvance.getTdata().getKeyong().get(i).getCard_type());
                searchSectionAboutBean.setId(searchAdvance.getTdata().getKeyong().get(i).getId());
                searchSectionAboutBean.setMoblie(searchAdvance.getTdata().getKeyong().get(i).getMoblie());
                searchSectionAboutBean.setRealname(searchAdvance.getTdata().getKeyong().get(i).getRealname());
                searchSectionAboutBean.setType_id(searchAdvance.getTdata().getKeyong().get(i).getType_id());
                searchSectionAboutBean.setPiont(searchAdvance.getTdata().getKeyong().get(i).getPiont());
                searchSectionAboutBean.setIsAvailable("1");
                searchSectionAboutBean.setVenueInterior(true);
                searchSectionAboutBean.setBalance(searchAdvance.getTdata().getKeyong().get(i).getBalance());
                searchSectionAboutBean.setValid_till(searchAdvance.getTdata().getKeyong().get(i).getValid_till());
                searchSectionAboutBean.setIsuni(searchAdvance.getTdata().getKeyong().get(i).getIsuni());
                searchSectionAboutBeans.add(searchSectionAboutBean);
            }
        }

        if(bType == 2 || bType == 3) {
            for (int i = 0; i < searchAdvance.getTdata().getBkeyong().size(); i++) {
                SearchSectionAboutBean searchSectionAboutBean = new SearchSectionAboutBean(2);
                searchSectionAboutBean.setCard_name(searchAdvance.getTdata().getBkeyong().get(i).getCard_name());
                searchSectionAboutBean.setCard_number(searchAdvance.getTdata().getBkeyong().get(i).getCard_number());
                searchSectionAboutBean.setCard_type(searchAdvance.getTdata().getBkeyong().get(i).getCard_type());
                searchSectionAboutBean.setId(searchAdvance.getTdata().getBkeyong().get(i).getId());
                searchSectionAboutBean.setMoblie(searchAdvance.getTdata().getBkeyong().get(i).getMoblie());
                searchSectionAboutBean.setRealname(searchAdvance.getTdata().getBkeyong().get(i).getRealname());
                searchSectionAboutBean.setType_id(searchAdvance.getTdata().getBkeyong().get(i).getType_id());
                // Bkeyong rows are marked "2", so they appear in the list but the click handler
                // refuses them. No point, balance or valid_till is copied for them.
                searchSectionAboutBean.setIsAvailable("2");
                searchSectionAboutBean.setVenueInterior(true);
                searchSectionAboutBean.setIsuni(searchAdvance.getTdata().getBkeyong().get(i).getIsuni());
                searchSectionAboutBeans.add(searchSectionAboutBean);
            }
        }

        return searchSectionAboutBeans;
    }

    @Override
    protected void onDestroy() {
        // Removing the pending run stops a debounced search from firing after the activity is
        // destroyed.
        handler.removeCallbacks(delayRun);
        super.onDestroy();
        // The adapter reference is cleared after super.onDestroy.
        searchAdvanceAboutAdapter = null;
    }
}
