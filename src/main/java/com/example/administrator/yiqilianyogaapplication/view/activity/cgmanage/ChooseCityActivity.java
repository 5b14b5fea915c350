/*
 * Shows the city level of a region picker for ManageActivity. On start it clears
 * ManageActivity.city, keeps a copy of the place text ManageActivity already holds, and asks the
 * server for the cities under the code passed in the launching intent. A "200" reply fills the
 * list view. Tapping a city extends ManageActivity.place, stores the city code in
 * ManageActivity.city and opens ChooseCountryActivity with that code. The static instance field
 * lets ChooseCountryActivity close this screen once a county is picked, so both screens close
 * together.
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

public class ChooseCityActivity extends BaseActivity {

    MyPlaceAdapter mAdapter;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.lv_pro)
    ListView lvPro;
    /**
     * Place text read from ManageActivity on entry. Each tap builds from this copy, not from the
     * current ManageActivity.place, so tapping a second city after coming back replaces the city
     * part instead of adding to it.
     */
    private String basePlace;

    /**
     * Set to the running screen in initView and read by ChooseCountryActivity, which calls finish
     * on it after a county is chosen; it stays null until a screen of this type has been created.
     */
    public static ChooseCityActivity instance = null;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Cleared so that no earlier city choice stays stored if the user leaves without picking
        // one.
        ManageActivity.city = "";
        instance = this;
        basePlace = ManageActivity.place;
        // The "code" extra is the parent region's code, and the server lists the cities under it.
        getPlace(getIntent().getStringExtra("code"));
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Posts a form to YogaUrl.URL naming the brand_provinceCityCountyList action, with the login
     * token and a pdata JSON object of {type: 2, code}. Type 2 is the city level in the 1/2/3
     * scheme that ChooseProActivity uses for province, city and county.
     */
    private void getPlace(String code) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_provinceCityCountyList");
        JSONObject object = new JSONObject();
        try {
            object.put("type", 2);
            object.put("code", code);
            map.put("pdata", object);
        } catch (JSONException e) {

        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the request to this
        // activity's lifecycle, so the list view can be touched directly in the callback.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code1 = com.example.administrator.yiqilianyogaapplication.util.GsonUtil.getJsonFromKey(s, "code");
                    String msg = com.example.administrator.yiqilianyogaapplication.util.GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = com.example.administrator.yiqilianyogaapplication.util.GsonUtil.getJsonFromKey(s, "tdata");
                    // Only a "200" code is acted on; any other code, and a failed request, leave
                    // the list as it was.
                    switch (code1) {
                        case "200":
                            PlaceBean bean = GsonUtil.getBeanFromJson(s, PlaceBean.class);
                            List<PlaceBean.TdataBean> list = new ArrayList<>();
                            list.clear();
                            // The click listener below captures this list, so the row position i
                            // indexes straight into it.
                            list.addAll(bean.getTdata());
                            mAdapter = new MyPlaceAdapter(_context, list, R.layout.choosepp_item);
                            lvPro.setAdapter(mAdapter);
                            lvPro.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // Appends the tapped city to the place text held on entry,
                                    // e.g. "Province" becomes "Province City".
                                    ManageActivity.place = basePlace + " " + list.get(i).getName();
                                    // The city code stored here is also sent to
                                    // ChooseCountryActivity as the parent code for its county
                                    // request.
                                    ManageActivity.city = list.get(i).getCode();
                                    Intent it = new Intent(_context, ChooseCountryActivity.class);
                                    it.putExtra("code", list.get(i).getCode());
                                    startActivity(it);
                                }
                            });
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * Runs on first show and again whenever the user comes back from ChooseCountryActivity,
     * clearing the city each time this level is visible again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ManageActivity.city = "";
    }


}
