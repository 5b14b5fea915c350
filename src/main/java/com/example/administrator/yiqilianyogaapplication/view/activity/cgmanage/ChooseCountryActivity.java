/*
 * Shows the county level of the region picker that ChooseCityActivity opens. On start it clears
 * ManageActivity.country and asks for the counties (type "3") under the city code in the intent. A
 * "200" reply fills the list. A tap appends the county name to ManageActivity.place and stores its
 * code in ManageActivity.country. It then finishes both ChooseCityActivity, through its static
 * instance, and itself, which returns the user to the screen that started the city picker.
 * onResume clears the country each time this screen is shown.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cgmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MyPlaceAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PlaceBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.ManageActivity;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseCountryActivity extends BaseActivity {

    MyPlaceAdapter mAdapter;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.lv_pro)
    ListView lvPro;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_country;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        ManageActivity.country = "";
        // The "code" extra is the city code that ChooseCityActivity stored and passed on.
        getPlace("3", getIntent().getStringExtra("code"));
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Builds the same request as ChooseCityActivity.getPlace, but takes the level type as a
     * parameter and sends it as a string.
     */
    private void getPlace(String type, String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_provinceCityCountyList");
        JSONObject object = new JSONObject();
        try {
            object.put("type", type);
            object.put("code", code);
            map.put("pdata", object);
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code1 = com.example.administrator.yiqilianyogaapplication.util.GsonUtil.getJsonFromKey(s, "code");
                    String msg = com.example.administrator.yiqilianyogaapplication.util.GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = com.example.administrator.yiqilianyogaapplication.util.GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code1) {
                        case "200":
                            PlaceBean bean = GsonUtil.getBeanFromJson(s, PlaceBean.class);
                            List<PlaceBean.TdataBean> list = new ArrayList<>();
                            list.clear();
                            list.addAll(bean.getTdata());
                            // Uses the area row layout in place of the one used for the city list.
                            mAdapter = new MyPlaceAdapter(_context, list, R.layout.choosepp_area_item);
                            lvPro.setAdapter(mAdapter);
                            lvPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Appends to the current place text rather than a saved copy.
                                    // ChooseCityActivity rebuilds that text from its base on each
                                    // city tap, so exactly one city precedes the county, e.g.
                                    // "Province City" becomes "Province City County".
                                    ManageActivity.place += " " + list.get(i).getName();
                                    ManageActivity.country = list.get(i).getCode();
                                    // Relies on ChooseCityActivity having set its instance field;
                                    // finishing it before this screen closes both picker levels in
                                    // one step.
                                    ChooseCityActivity.instance.finish();
                                    finish();
                                }
                            });
                            break;
                    }
                }, throwable -> {
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on every resume, so the country code is set only when a county is actually
        // tapped before leaving.
        ManageActivity.country = "";
    }
}
