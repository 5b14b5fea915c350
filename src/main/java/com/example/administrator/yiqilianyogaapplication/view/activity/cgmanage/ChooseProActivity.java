/*
 * Picks a province, city and county on one screen and hands them back to the caller as an activity
 * result. addressType holds the level shown: "1" province, "2" city, "3" county. It starts by
 * requesting provinces with parent code "0". Each tap stores the name and code for the current
 * level, moves one level down and requests the children of the tapped item. A county tap, an empty
 * child list or a "199" reply puts provincesCode, cityCode, regionCode and the joined addressName
 * into the result with RESULT_OK and finishes. The back key and the toolbar back arrow move one
 * level up, and leave the screen only from the province level.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cgmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.AddressAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.PlaceBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ChooseProActivity extends BaseActivity {
    /**
     * Current level as a string, "1", "2" or "3"; it is compared with equals in the click handler,
     * the back handlers and getPlace.
     */
    private String addressType = "1";
    private AddressAdapter addressAdapter;
    private String provincesCode = "";//省code
    private String cityCode = "";//市code
    private String regionCode = "";//县code
    private String provincesName = "";//省
    /**
     * City and county names are stored with a leading space, so addressName is a plain join, e.g.
     * "A" + " B" + " C" gives "A B C".
     */
    private String cityName = "";//市
    private String regionName = "";//县

    private List<PlaceBean.TdataBean> provincesDataList = new ArrayList<>();
    private List<PlaceBean.TdataBean> cityDataList = new ArrayList<>();
    private List<PlaceBean.TdataBean> regionDataList = new ArrayList<>();
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.address_recycler)
    RecyclerView addressRecycler;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_pro;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("地区");
        addressRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty; getPlace swaps in each level's data with setNewInstance.
        addressAdapter = new AddressAdapter(new ArrayList<>());
        addressRecycler.setAdapter(addressAdapter);
        // "0" is the parent code used to ask for the top (province) level.
        getPlace(addressType, "0");
        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // A province tap clears the city name and code, so a city picked under an earlier
                // province cannot reach the result.
                if ("1".equals(addressType)) {
                    provincesName = addressAdapter.getData().get(i).getName();
                    provincesCode = addressAdapter.getData().get(i).getCode();
                    cityName = "";
                    cityCode = "";
                    addressType = "2";
                    getPlace(addressType, provincesCode);
                    // setIsRegion receives true only while the county level is shown.
                    addressAdapter.setIsRegion(false);
                } else if ("2".equals(addressType)) {
                    cityName = " " + addressAdapter.getData().get(i).getName();
                    cityCode = addressAdapter.getData().get(i).getCode();
                    addressType = "3";
                    getPlace(addressType, cityCode);
                    addressAdapter.setIsRegion(true);
                } else if ("3".equals(addressType)) {
                    regionCode = addressAdapter.getData().get(i).getCode();
                    regionName = " " + addressAdapter.getData().get(i).getName();
                    // "其他区域" is the extra entry that getPlace appends at county level. Choosing it
                    // sends regionCode "0" and drops the name, so addressName stops at the city,
                    // e.g. "A B".
                    if (regionName.trim().equals("其他区域")) {
                        regionName = "";
                    }
                    Intent intent = new Intent();
                    intent.putExtra("provincesCode", provincesCode);
                    intent.putExtra("cityCode", cityCode);
                    intent.putExtra("regionCode", regionCode);
                    intent.putExtra("addressName", provincesName + cityName + regionName);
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
     * Moves one level up and reloads that level: from county it reloads the cities of the stored
     * province, from city it reloads the provinces. Only at province level does the normal back
     * behavior run.
     */
    @Override
    public void onBackPressed() {
        if ("3".equals(addressType)) {
            addressType = "2";
            addressAdapter.setIsRegion(false);
            getPlace(addressType, provincesCode);
        } else if ("2".equals(addressType)) {
            addressType = "1";
            getPlace("1", "0");
            addressAdapter.setIsRegion(false);
        } else if ("1".equals(addressType)) {
            super.onBackPressed();
        }
    }

    /**
     * Sends the same brand_provinceCityCountyList request as the city and county screens, with
     * type and parent code passed in. The reply either redraws the list or, when there is nothing
     * further to choose, ends the screen with the selection made so far.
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
                            // An empty list means the tapped item has no children, so the
                            // selection so far is returned. For example, a province with no cities
                            // gives an empty cityCode and an addressName of just the province
                            // name.
                            if (bean.getTdata().size() <= 0) {
                                Intent intent = new Intent();
                                intent.putExtra("provincesCode", provincesCode);
                                intent.putExtra("cityCode", cityCode);
                                intent.putExtra("regionCode", regionCode);
                                intent.putExtra("addressName", provincesName + cityName + regionName);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // At county level, an entry with code "0" and id "0" is added to
                                // the end of the server list, so the user can accept the city
                                // without naming a county.
                                if (type.equals("3")) {
                                    PlaceBean.TdataBean tdataBean = new PlaceBean.TdataBean();
                                    tdataBean.setCode("0");
                                    tdataBean.setId("0");
                                    tdataBean.setName("其他区域");
                                    bean.getTdata().add(tdataBean);
                                }
                                // Replaces the adapter data, so the row indexes used by the click
                                // handler refer to this level's list.
                                addressAdapter.setNewInstance(bean.getTdata());
                            }
                            break;
                        // "199" is handled the same as an empty list: the selection so far is
                        // returned and the screen closes. Other codes leave the current list as it
                        // is.
                        case "199":
                            Intent intent = new Intent();
                            intent.putExtra("provincesCode", provincesCode);
                            intent.putExtra("cityCode", cityCode);
                            intent.putExtra("regionCode", regionCode);
                            intent.putExtra("addressName", provincesName + cityName + regionName);
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                    }
                });
    }

    /**
     * Moves one level up like the back key, reloading cities or provinces; at province level it
     * finishes without setting a result.
     */
    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        if ("3".equals(addressType)) {
            addressType = "2";
            getPlace("2", provincesCode);
        } else if ("2".equals(addressType)) {
            addressType = "1";
            getPlace("1", "0");
        } else if ("1".equals(addressType)) {
            finish();
        }
    }
}
