/*
 * Lets the user search the chain's members by typing in one field, and opens a detail screen for a
 * tapped result. Each text change cancels the pending search. If the field is not empty, it
 * schedules a new search 500 ms later on the shared Handler, and the Runnable then calls getData
 * with the trimmed text. getData posts a form request and fills the adapter on the main thread,
 * unless the field has changed since the request was built. onResume posts a separate request each
 * time the screen returns, and onDestroy drops any search still waiting.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ChainMemberSearchAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ChainSearchBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChainMemberSearchActivity extends BaseActivity {


    @BindView(R.id.advance_about_search_im)
    ImageView advanceAboutSearchIm;
    @BindView(R.id.chain_search_ed)
    EditText chainSearchEd;
    @BindView(R.id.chain_search_layout)
    RelativeLayout chainSearchLayout;
    @BindView(R.id.chain_search_cancel)
    TextView chainSearchCancel;
    @BindView(R.id.chain_search_recycler)
    RecyclerView chainSearchRecycler;
    private ChainMemberSearchAdapter chainMemberSearchAdapter;

    /**
     * Shared by the text watcher and onDestroy. It holds at most one pending delayRun, because
     * each change removes the old one before posting again.
     */
    private Handler handler = new Handler();

    /**
     * Reads the field when it fires, not when it was posted, so the search uses the text as it
     * stood after the last keystroke.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getData(FileUtil.getName(_context), chainSearchEd.getText().toString().trim());
        }
    };

    @Override
    protected int getLayoutResId() { return R.layout.activity_chain_member_search; }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // The list starts empty. setNewInstance replaces it wholesale on each result, so no rows
        // from an older search are kept.
        chainMemberSearchAdapter = new ChainMemberSearchAdapter(new ArrayList<>());
        chainSearchRecycler.setLayoutManager(new LinearLayoutManager(this));
        chainSearchRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        chainSearchRecycler.setAdapter(chainMemberSearchAdapter);

        chainSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    handler.removeCallbacks(delayRun);
                }
                // An empty field sends no request and clears the list at once. A reply for an
                // older, non-empty query is then dropped by the text check in getData, because it
                // no longer matches.
                if (!TextUtils.isEmpty(chainSearchEd.getText())) {
                    //延迟500ms，如果不再输入字符，则执行该线程的run方法
                    handler.postDelayed(delayRun, 500);
                }else {
                    chainMemberSearchAdapter.setNewInstance(new ArrayList<>());
                }

            }
        });
        chainMemberSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows are routed by urole. "10" opens MemberDetailsActivity, and "1" or "0" opens
                // VisitorsDetailsActivity. Any other value, null included, does nothing. Both
                // screens get null, the row's user id, its venue name and true.
                String urole = chainMemberSearchAdapter.getData().get(position).getUrole();
                if ("10".equals(urole)){
                   String user_id =  chainMemberSearchAdapter.getData().get(position).getUser_id();
                   String venuename = chainMemberSearchAdapter.getData().get(position).getVenuename();
                    MemberDetailsActivity.start(ChainMemberSearchActivity.this,null,user_id,venuename,true);
                }else if ("1".equals(urole) || "0".equals(urole)){
                    String user_id =  chainMemberSearchAdapter.getData().get(position).getUser_id();
                    String venuename = chainMemberSearchAdapter.getData().get(position).getVenuename();
                    VisitorsDetailsActivity.start(ChainMemberSearchActivity.this,null,user_id,venuename,true);
                }
            }
        });
    }


    @Override
    protected void onResume() {
        // Runs on every return to this screen, not only the first. It posts brand_changeVenue with
        // just the token, and the reply is not read.
        super.onResume();
        selectMainPavilion();
    }

    @OnClick(R.id.chain_search_cancel)
    public void onViewClicked() {
        finish();
    }


    //会员搜索接口
    private void getData(String phone,String username){
        // The first argument comes from FileUtil.getName and the second is the trimmed search
        // text; both go into the pdata JSON string.
        Map<String,String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "brand_getMemberList");

        JSONObject jsonObject = new JSONObject();
        // If building the JSON throws, pdata is left out and the request is still posted.
        try {
            jsonObject.put("phone",phone);
            jsonObject.put("username",username);
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity, so the view updates below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Drops stale replies. Say the user typed "li", paused, then typed "lin"
                    // before the "li" reply came back: the trimmed field now reads "lin", the
                    // strings differ, and the list is left alone.
                    if (!username.equals(chainSearchEd.getText().toString().trim())) {
                        return;
                    }
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            ChainSearchBean beanFromJson = GsonUtil.getBeanFromJson(s, ChainSearchBean.class);
                            // The highlight keyword is the field text when the response arrives,
                            // untrimmed. It matches the text that was sent apart from surrounding
                            // spaces.
                            chainMemberSearchAdapter.setKeyword(chainSearchEd.getText().toString());
                            chainMemberSearchAdapter.setNewInstance(beanFromJson.getTdata());
                            break;
                        // Code 199 empties the list and shows the empty layout. Codes other than
                        // 200 and 199 leave the list unchanged.
                        case "199":
                            chainMemberSearchAdapter.setNewInstance(new ArrayList<>());
                            chainMemberSearchAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                    }

                }, Throwable::printStackTrace);

    }

    //更改场馆
    private void selectMainPavilion(){
        Map<String,String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "brand_changeVenue");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                });
    }


    @Override
    protected void onDestroy() {
        // Removing the pending search first stops delayRun from reading the field after the
        // activity is gone.
        handler.removeCallbacks(delayRun);
        super.onDestroy();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

}
