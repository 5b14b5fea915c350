/*
 * Shows one member's summary for the user_id it is started with. initView sets up the toolbar and
 * an empty card list, then sends two independent requests, one for the profile and one for the
 * held cards. Both requests share params, which differ only in MCA. Their answers are handled on
 * the main thread and tied to this activity's lifecycle through RxLife, each filling its own
 * views. The details row and the toolbar menu both open MemberDetailsActivity for the same user.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MemberHoldCardAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * A member's card in short: head, name, sex, phone, credit and the cards held, with a way on to
 * the full details screen. Opened with the member's user_id.
 */
public class MemberShowActivity extends BaseActivity {

    CircleImageView ivHead;
    TextView tvName;
    TextView tvSex;
    ImageView ivSex;
    ImageView ivPerback;
    ImageView ivCall;
    ImageView ivMsg;
    TextView tvNum;
    RelativeLayout rlPerback;
    MyListView lvPercardlist;
    MyListView lvHuifanglist;
    TextView wuka;
    RelativeLayout rlWukashow;
    TextView memberDetailsAccumulativeIntegral;
    RelativeLayout memberDetailsAccumulativeIntegralLayout;
    RecyclerView perCardRecycler;
    RelativeLayout memberGoDetails;
    ImageView toolbarGeneralBack;
    TextView toolbarGeneralTitle;
    TextView toolbarGeneralMenu;

    /**
     * Set once in initView; read by params and by both ways into the details screen.
     */
    private String user_id;
    private MemberHoldCardAdapter memberHoldCardAdapter;

    /**
     * The only extra this screen reads is user_id.
     */
    public static void start(Context context, String user_id) {
        Intent starter = new Intent(context, MemberShowActivity.class);
        starter.putExtra("user_id", user_id);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_member_show;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        user_id = getIntent().getStringExtra("user_id");
        toolbarGeneralTitle.setText("会员信息");
        toolbarGeneralMenu.setText("详情");
        perCardRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; getHaveCard replaces the list once the card request answers.
        memberHoldCardAdapter = new MemberHoldCardAdapter(new ArrayList<>());
        perCardRecycler.setAdapter(memberHoldCardAdapter);
        memberGoDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same launch as the toolbar menu's "详情" item.
                MemberDetailsActivity.start(MemberShowActivity.this, null, user_id, true);
            }
        });
        // The two requests run independently, so their answers may arrive in either order.
        getMemberInfo();
        getHaveCard();
    }

    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                MemberDetailsActivity.start(this, null, user_id, true);
                break;
        }
    }

    /**
     * Builds the form shared by both requests: a flag field, the token, the MCA method name and a
     * pdata JSON string holding user_id and type "1". If building the JSON fails, pdata is left
     * out.
     */
    private Map<String, String> params(String mca) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", mca);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", user_id);
            jsonObject.put("type", "1");
            params.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        return params;
    }

    private void getMemberInfo() {
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params("user_getUserInfo"))
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Any code other than 200 leaves the profile views as laid out.
                    if (response.getCode() != 200) {
                        return;
                    }
                    PersonBean bean = GsonUtils.fromJson(response.getTdata(), PersonBean.class);
                    // Falls back to the default member icon when the head image cannot be loaded.
                    ImageLoader.with(this)
                            .load(bean.getHeadimg())
                            .error(ContextCompat.getDrawable(this, R.mipmap.member_icon))
                            .into(ivHead);
                    tvName.setText(bean.getRealname());
                    // Sex "1" is shown as male; any other value, including null, is shown as
                    // female.
                    if ("1".equals(bean.getSex())) {
                        tvSex.setText("男");
                        ivSex.setImageResource(R.drawable.sex_man);
                    } else {
                        tvSex.setText("女");
                        ivSex.setImageResource(R.drawable.sex_girl);
                    }
                    tvNum.setText(bean.getMoblie());
                    memberDetailsAccumulativeIntegral.setText(bean.getCredit());
                });
    }

    /**
     * 200 lists the cards; 199 (no cards) shows the "no card" row instead.
     */
    private void getHaveCard() {
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params("user_getUserCardInfo"))
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Codes other than 200 and 199 change neither the list nor the "no card" row.
                    if (response.getCode() == 200) {
                        rlWukashow.setVisibility(View.GONE);
                        List<MembershipCardBean.TdataBean> cardList = GsonUtils.fromJson(response.getTdata(),
                                GsonUtils.getListType(MembershipCardBean.TdataBean.class));
                        // Replaces whatever list the adapter held before.
                        memberHoldCardAdapter.setNewInstance(cardList);
                    } else if (response.getCode() == 199) {
                        rlWukashow.setVisibility(View.VISIBLE);
                        memberHoldCardAdapter.setNewInstance(new ArrayList<>());
                    }
                });
    }
}
