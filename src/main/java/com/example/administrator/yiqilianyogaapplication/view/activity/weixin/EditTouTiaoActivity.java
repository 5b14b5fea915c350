/*
 * Lets the user choose whether headline items are pushed and which item types are selected,
 * loading the current setting from the server and posting the edited one back. initView sets up
 * the toolbar and a two-column grid, makes item clicks toggle selection, then calls setShow.
 * setShow posts MCA "article_getWeiXinTou" and, on code "200", checks the matching radio button
 * and fills the adapter. Checking a radio button runs onCheckedChanged, which marks every item
 * selected and enabled, or unselected and disabled. The toolbar menu calls addTou, which posts the
 * radio state and the ids of the selected items, then closes the screen on "200".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.TouTShowAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.TouTShowBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class EditTouTiaoActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.iv_show)
    RadioButton ivShow;
    @BindView(R.id.iv_gone)
    RadioButton ivGone;
    @BindView(R.id.show_group)
    RadioGroup showGroup;
    @BindView(R.id.top_line_recycler)
    RecyclerView topLineRecycler;

    TouTShowBean touTShowBean;
    /**
     * Its list is edited in place by clicks and radio changes, and addTou reads it back to build
     * the request, so the adapter's data is the only record of the user's selection.
     */
    TouTShowAdapter mAdapter;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_tou_tiao;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("头条显示设置");
        toolbarGeneralMenu.setText("完成");
        showGroup.setOnCheckedChangeListener(this);
        // Two columns, so items are laid out in pairs.
        topLineRecycler.setLayoutManager(new GridLayoutManager(EditTouTiaoActivity.this,2));
        mAdapter = new TouTShowAdapter(new ArrayList<>());
        topLineRecycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // While the hide option is checked, items cannot be toggled; this keeps them all
                // at "0", as onCheckedChanged set them.
                if (ivGone.isChecked()){
                    return;
                }
                // Any stats value other than "1" becomes "1", so a null or unexpected value counts
                // as unselected and the first tap selects it.
                if ("1".equals(mAdapter.getData().get(i).getStats())){
                    mAdapter.getData().get(i).setStats("0");
                }else {
                    mAdapter.getData().get(i).setStats("1");
                }
                mAdapter.notifyDataSetChanged();
            }
        });

        setShow();
    }
    private void setShow() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "article_getWeiXinTou");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(params -> {
                    String code = GsonUtil.getJsonFromKey(params, "code");
                    String tdata = GsonUtil.getJsonFromKey(params, "tdata");
                    // String.valueOf turns a null code into "null", so a reply without a code
                    // falls through the switch instead of throwing.
                    switch (String.valueOf(code)) {
                        case "200": {
                            TouTShowBean showBean = GsonUtil.getBeanFromJson(params, TouTShowBean.class);
                            // setChecked runs before setNewInstance, so on first load
                            // onCheckedChanged sees an empty list and skips its loop; the stats
                            // sent by the server are therefore kept rather than overwritten.
                            if ("1".equals(showBean.getTdata().getPush())){
                                ivShow.setChecked(true);

                            }else {
                                ivGone.setChecked(true);
                            }
                            mAdapter.setNewInstance(showBean.getTdata().getList());
                        }
                        break;
                    }
                }, throwable -> {
                });
    }
    private void addTou() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "article_setWeiXinTou");
        JSONObject object = new JSONObject();
        try {
            // push is 1 when the show option is checked and 2 otherwise, so with neither button
            // checked it is 2.
            if (ivShow.isChecked()){
                object.put("push",1);
            }else {
                object.put("push",2);
            }
            JSONArray jsonArray = new JSONArray();
            JSONObject mObject = new JSONObject();
            // Only items whose stats is exactly "1" are sent; for three items with stats "1", "0",
            // "1", atype_ids holds the first and third ids in list order.
            for (int i = 0; i < mAdapter.getData().size(); i++) {
                TouTShowBean.TdataBean.ListBean listBean = mAdapter.getData().get(i);
                if ("1".equals(listBean.getStats())){
                    jsonArray.put(listBean.getId());
                }
            }
            //{atype_ids:[1,2,3],push:1}
            object.put("atype_ids",jsonArray);
            // pdata is only added if building the JSON succeeded; otherwise the request goes out
            // with just the three fixed fields.
            paramsMap.put("pdata", object.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(params -> {
                    String code = GsonUtil.getJsonFromKey(params, "code");
                    String msg = GsonUtil.getJsonFromKey(params, "msg");
                    switch (String.valueOf(code)) {
                        // Only code "200" closes the screen; any other code leaves it open with no
                        // message, so the user can retry.
                        case "200": {
                            ToastUtil.showLong(_context, "设置完成");
                            finish();
                        }
                        break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "设置失败"));
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View v) {
        // Back leaves without saving; only the menu posts the current choices.
        switch (v.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                addTou();
                break;
        }
    }

    @Override
    protected void doActivityResult(int resultCode, Intent data) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
       // Also runs when setShow checks a button from the server reply, not only on user taps.
       switch (checkedId){
           case R.id.iv_show:
               // Skipped while the list is empty; once loaded, switching options resets every
               // item, discarding earlier individual toggles.
               if (mAdapter!=null&&mAdapter.getData().size()>0){
                   for (int i = 0; i < mAdapter.getData().size(); i++) {
                       mAdapter.getData().get(i).setStats("1");
                       mAdapter.getData().get(i).setEnabled(true);
                   }
                   mAdapter.notifyDataSetChanged();
               }

               break;
               case R.id.iv_gone:
                   if (mAdapter!=null&&mAdapter.getData().size()>0){
                       for (int i = 0; i < mAdapter.getData().size(); i++) {
                           mAdapter.getData().get(i).setStats("0");
                           mAdapter.getData().get(i).setEnabled(false);
                       }
                       mAdapter.notifyDataSetChanged();
                   }
                   break;
               default:
                   break;
       }
    }
}
