/*
 * Lists banner entries fetched from a server and lets the user delete one after a confirmation
 * popup, or open EditOrAddActivity to edit an entry or add a new one. getBanner runs on every
 * onResume and posts a form request. On a 200 reply it refills the shared list that BannerAdapter
 * displays; a 199 reply empties it. A delete stores the row's id in delId and shows a popup; on
 * confirm, delBanner posts the id and reloads through getBanner on success. After each load,
 * either the empty-state layout or the list is shown, depending on whether the list has entries.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.BannerAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.WeiBannerBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class WeiBannerActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.lv_banner)
    ListView lvBanner;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    /**
     * The adapter is handed this same list instance, so the list is only cleared and refilled in
     * place. That is why notifyDataSetChanged is enough; replacing the reference would leave the
     * adapter showing the old list.
     */
    List<WeiBannerBean> list = new ArrayList<>();
    /**
     * Created lazily on the first 200 or 199 reply instead of in initView, then reused for later
     * loads.
     */
    BannerAdapter mBannerAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wei_banner;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing is loaded here, because onResume fetches the list and that covers both the first
        // display and the return from the edit screens.
        _context = this;

        // The menu text is made visible, but its taps are handled through toolbarGeneralLayout in
        // onViewClicked.
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("首页轮播图设置");
        toolbarGeneralMenu.setText("添加");

    }

    /**
     * The reply is read as a JSON string with code, msg and tdata keys, and for code 200 tdata
     * holds the banner list.
     */
    private void getBanner() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getWeiXinTuList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    final String code = GsonUtil.getJsonFromKey(s, "code");
                    final String msg = GsonUtil.getJsonFromKey(s, "msg");
                    final String json = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200": {
                            // Clearing first makes a reload replace the previous entries instead
                            // of appending to them.
                            list.clear();
                            List<WeiBannerBean> info_list = GsonUtil.getListFromJson(json, new TypeToken<List<WeiBannerBean>>() {
                            });
                            list.addAll(info_list);
                            // The adapter and its two row listeners are set up only once; later
                            // loads just notify it.
                            if (mBannerAdapter != null) {
                                mBannerAdapter.notifyDataSetChanged();
                            } else {
                                mBannerAdapter = new BannerAdapter(_context, list, R.layout.weibanner_item);
                                lvBanner.setAdapter(mBannerAdapter);
                                mBannerAdapter.setOnDelChrldListner(new BannerAdapter.OnDelChrldListner() {
                                    @Override
                                    public void onCall(View view, int i) {
                                        isDelete();
                                        // delId is read only when the popup's confirm button is
                                        // tapped, so assigning it after isDelete still sends this
                                        // row's id.
                                        delId = list.get(i).getId();
                                    }
                                });
                                mBannerAdapter.setOnEditChrldListner(new BannerAdapter.OnEditChrldListner() {
                                    @Override
                                    public void onCall(View view, int i) {
                                        // The listeners call list.get(i) at click time, so they
                                        // see the current contents after any reload.
                                        Intent intent = new Intent(_context, EditOrAddActivity.class);
                                        intent.putExtra("From","编辑");
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("Bean", list.get(i));
                                        // Positions are zero-based, so row i=0 gets suffix 1 and
                                        // row i=2 gets suffix 3.
                                        intent.putExtra("Name","轮播图"+(i+1));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        break;
                        // A 199 reply empties the list, which the check below turns into the
                        // empty-state view. Any other code leaves the list as it was.
                        case "199": {
                            list.clear();
                            if (mBannerAdapter != null) {
                                mBannerAdapter.notifyDataSetChanged();
                            } else {
                                mBannerAdapter = new BannerAdapter(_context, list, R.layout.weibanner_item);
                                lvBanner.setAdapter(mBannerAdapter);
                                mBannerAdapter.setOnDelChrldListner(new BannerAdapter.OnDelChrldListner() {
                                    @Override
                                    public void onCall(View view, int i) {
                                        isDelete();
                                        delId = list.get(i).getId();
                                    }
                                });
                                mBannerAdapter.setOnEditChrldListner(new BannerAdapter.OnEditChrldListner() {
                                    @Override
                                    public void onCall(View view, int i) {
                                        Intent intent = new Intent(_context, EditOrAddActivity.class);
                                        intent.putExtra("From","编辑");
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("Bean", list.get(i));
                                        intent.putExtra("Name","轮播图"+(i+1));
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        break;
                    }
                    // This check runs after every successful reply, including unmatched codes, so
                    // visibility always matches the list as it stands.
                    if (list.size() == 0) {
                        rlBlank.setVisibility(View.VISIBLE);
                        lvBanner.setVisibility(View.GONE);
                    } else {
                        lvBanner.setVisibility(View.VISIBLE);
                        rlBlank.setVisibility(View.GONE);
                    }
                }, throwable -> toast("网络请求失败"));
    }

    /**
     * Holds the id of the row whose delete button was tapped last. The row listener sets it and
     * the popup's confirm action reads it.
     */
    String delId;

    /**
     * Nothing is sent unless confirm is tapped, and the delete then uses whatever delId holds at
     * that moment.
     */
    public void isDelete() {
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(WeiBannerActivity.this, "确定要删除吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delBanner(delId);
            }
        });
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(WeiBannerActivity.this)
                .asCustom(customGeneralCentrePopup).show();
    }

    /**
     * The id is posted inside a JSONObject under pdata. A 200 reply reloads the list via
     * getBanner, a 199 reply shows the server's msg, and any other code does nothing.
     */
    private void delBanner(String id) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_delWeiXinTu");
        JSONObject object = new JSONObject();
        try {
            object.put("id", id);
            map.put("pdata", object);
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    final String code = GsonUtil.getJsonFromKey(s, "code");
                    final String msg = GsonUtil.getJsonFromKey(s, "msg");
                    final String json = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200": {
                            getBanner();
                        }
                        break;
                        case "199": {
                            toast(msg);
                        }
                        break;
                    }
                }, throwable -> toast("网络请求失败"));
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Reloading on every resume is what refreshes the list after EditOrAddActivity returns, since
     * doActivityResult does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getBanner();
    }

    /**
     * Bound by annotation to the back icon and to the whole toolbar layout; a tap on the layout
     * opens EditOrAddActivity in add mode.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_layout:
                Intent intent = new Intent(_context, EditOrAddActivity.class);
                intent.putExtra("From","新增");
                // Sends the next ordinal as a string; for example, with 3 banners loaded it sends
                // "4". The count covers only what the last load returned.
                intent.putExtra("nameCount",""+(list.size()+1));
                startActivity(intent);
                break;
        }
    }
}
