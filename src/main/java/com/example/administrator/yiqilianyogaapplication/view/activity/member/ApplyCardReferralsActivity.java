/*
 * Lets the user search referrers for a card applicant and pick one, returning it to the calling
 * activity. startApplyCardReferralsIntent opens the screen for a result and passes the applicant's
 * user_id. Each edit to the search box cancels any pending search and schedules a new one 500 ms
 * later, so only a pause in typing sends a request. getReferralsData posts the name and user_id
 * and ignores any reply whose search text no longer matches the box. Tapping a row sends that bean
 * back with RESULT_OK and closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.AppleCardReferralsAdapter;
import com.example.administrator.yiqilianyogaapplication.adapter.AppleCardReferralsBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 申请办卡 = 》介绍人
 */
public class ApplyCardReferralsActivity extends BaseActivity {

    /**
     * These fields are filled by the matching binding class when the activity is bound.
     */
    @BindView(R.id.advance_about_search_im)
    ImageView advanceAboutSearchIm;
    @BindView(R.id.referrals_card_search_ed)
    EditText referralsCardSearchEd;
    @BindView(R.id.chain_search_layout)
    RelativeLayout chainSearchLayout;
    @BindView(R.id.referrals_card_cancel)
    TextView referralsCardCancel;
    @BindView(R.id.referrals_card_recycler)
    RecyclerView referralsCardRecycler;

    private AppleCardReferralsAdapter appleCardReferralsAdapter;
    /**
     * Read from the launching intent in initView and sent as-is with every search; it is null if
     * the extra was not supplied.
     */
    private String user_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_apply_card_referrals;
    }

    /**
     * Nothing is handled here, because this screen starts no activity for a result.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    /**
     * Created while the activity is constructed on the main thread, so delayed searches run on the
     * main thread and can touch the views.
     */
    private Handler handler = new Handler();
    /**
     * Reads the box when it fires, not when it was posted, so the search uses the text as it
     * stands after the typing pause.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            String slipValue = referralsCardSearchEd.getText().toString().trim();
            getReferralsData(slipValue);
        }
    };

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is what getReferralsData later uses to read the token.
        _context = this;
        // The list starts empty and is only filled by search replies.
        appleCardReferralsAdapter = new AppleCardReferralsAdapter(new ArrayList<>());
        referralsCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        referralsCardRecycler.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        referralsCardRecycler.setAdapter(appleCardReferralsAdapter);

        user_id = getIntent().getStringExtra("user_id");

        referralsCardSearchEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (delayRun != null) {
                    // Cancels the pending search on each edit, so typing "a", "ab" and "abc" 100
                    // ms apart sends a single request for "abc" 500 ms after the last key.
                    handler.removeCallbacks(delayRun);
                }
                if (!TextUtils.isEmpty(referralsCardSearchEd.getText())) {
                    handler.postDelayed(delayRun, 500);// 延迟0.5秒，如果没有再次输入，则获取数据
                } else {
                    // An empty box clears the list at once and sends no request; the pending
                    // search was already cancelled above.
                    List<AppleCardReferralsBean.TdataBean> dataList = new ArrayList<>();
                    appleCardReferralsAdapter.setNewInstance(dataList);
                }

            }
        });

        appleCardReferralsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list from the
                // latest accepted reply.
                AppleCardReferralsBean.TdataBean bean = appleCardReferralsAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("cardReferralsBean", bean);
                // The caller receives this in onActivityResult under the request code it passed as
                // method, and reads the bean from the "cardReferralsBean" extra.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * method is used as the request code for startActivityForResult, so the caller must pick a
     * value it recognises in onActivityResult.
     */
    public static void startApplyCardReferralsIntent(Activity activity, String user_id, int method) {
        Intent intent = new Intent(activity, ApplyCardReferralsActivity.class);
        intent.putExtra("user_id", user_id);
        activity.startActivityForResult(intent, method);
    }

    @OnClick(R.id.referrals_card_cancel)
    public void onViewClicked() {
        finish();
    }

    /*MCA : user_getReferrerList
    user_id 申请人user_id
    username 姓名*/
    private void getReferralsData(String slipValue) {
        // The request is a form post: platform flag, session token, the operation name in MCA, and
        // the search fields as a JSON string in pdata.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getReferrerList");
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, pdata is left out and the request is still sent.
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("username", slipValue);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe((response) -> {
                    // Drops stale replies. For example, if the request for "ab" returns after the
                    // box reads "abc", it is ignored, because "abc" has its own request.
                    if (!slipValue.equals(referralsCardSearchEd.getText().toString().trim())) {
                        return;
                    }
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    // Only codes "200" and "199" change the list; any other code leaves the
                    // current results in place.
                    switch (code) {
                        case "200":
                            AppleCardReferralsBean cardReferralsBean = GsonUtil.getBeanFromJson(response, AppleCardReferralsBean.class);
                            // Highlights using the box's current text; responses for any other
                            // text have already been skipped above.
                            appleCardReferralsAdapter.setKeyword(referralsCardSearchEd.getText().toString());
                            // setNewInstance replaces the whole list rather than appending to it.
                            appleCardReferralsAdapter.setNewInstance(cardReferralsBean.getTdata());
                            break;
                        case "199":
                            // Code "199" clears the list and shows the empty layout.
                            List<AppleCardReferralsBean.TdataBean> dataList = new ArrayList<>();
                            appleCardReferralsAdapter.setNewInstance(dataList);
                            appleCardReferralsAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                    }
                }, (throwable) -> {
                });
    }

}
