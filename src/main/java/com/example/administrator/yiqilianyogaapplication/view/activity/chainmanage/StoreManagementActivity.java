/*
 * Shows the brand's shop settings screen. On each resume it posts a list request to the server and
 * then does one of two things. It either fills the adapter with the venues, headed by an added
 * "全部场馆" row, or, on code 199, hides the list and loads a QR code image. Tapping a row's shelf or
 * window toggle changes the in-memory beans first, refreshes the adapter, and then posts the
 * changed flags. A 200 reply reloads everything, so server state replaces the local edits. The
 * click handler and the bulk request assume that adapter index 0 holds the aggregate row, so their
 * loops start at 1.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.StoreManagementAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.bean.StoreManagementBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 功能描述：商城设置
 **/
public class StoreManagementActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.store_management_status_text)
    TextView storeManagementStatusText;
    @BindView(R.id.store_management_status_card)
    CardView storeManagementStatusCard;
    @BindView(R.id.store_management_recycler)
    RecyclerView storeManagementRecycler;
    @BindView(R.id.store_management_qrcode)
    ImageView storeManagementQrcode;

    /**
     * Its data list is replaced by the list parsed in getStoreData, and the click handler mutates
     * those same beans before they are sent.
     */
    private StoreManagementAdapter storeManagementAdapter;
    /**
     * The stat value from the last successful load. It stays null until then, so a card tap before
     * the first reply does nothing.
     */
    private String accessStatus;
    /**
     * Url from the last load, passed to both the web screen and the code screen.
     */
    private String storeUri;
    /**
     * Type from the last load: "1" opens the web screen, and any other value opens the code
     * screen.
     */
    private String openType;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the status and list after returning from the
        // registration, web or code screens.
        getStoreData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_management;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("商城设置");
        // 1dp dividers in both directions, with no divider after the last row.
        GridItemDecoration build = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.color_E1E4EC)
                .setShowLastLine(false)
                .build();

        storeManagementAdapter = new StoreManagementAdapter(new ArrayList<>());
        storeManagementRecycler.setLayoutManager(new LinearLayoutManager(_context));
        storeManagementRecycler.addItemDecoration(build);
        storeManagementRecycler.setAdapter(storeManagementAdapter);
        storeManagementAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter data directly, so position 0 is the aggregate
                // row.
                StoreManagementBean.TdataBean.ListBean item = storeManagementAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.shop_window:
                        if ("1".equals(item.getIs_shop_window())) {
                            //橱窗开启状态下，点击关闭橱窗位，不影响上架状态
                            item.setIs_shop_window("0");
                        } else {
                            //橱窗关闭状态下，点击开启橱窗位，如果上架状态为下架，则上架状态自动设置为上架状态
                            item.setIs_shop_window("1");
                            if (!"1".equals(item.getIs_shop())){
                                item.setIs_shop("1");
                            }
                        }
                        // The list is redrawn before the request, so the toggle shows at once; the
                        // 200 reply then reloads from the server.
                        storeManagementAdapter.notifyDataSetChanged();
                        // Type 2 sends only this venue's two flags.
                        storeSetting(2, item);
                        break;
                    case R.id.store_management:
                        // The aggregate row flips every real venue. For example, if it shows "1",
                        // then it and every venue from index 1 on get shelf "0" and window "0",
                        // and all of them are sent together.
                        boolean aAll = item.isAll();
                        String isShop = item.getIs_shop();
                        if (aAll) {
                            if ("1".equals(isShop)) {
                                item.setIs_shop("0");
                                for (int i = 1; i < storeManagementAdapter.getData().size(); i++) {
                                    //上架状态下，全部场馆变为下架状态，橱窗位关闭
                                    storeManagementAdapter.getData().get(i).setIs_shop("0");
                                    storeManagementAdapter.getData().get(i).setIs_shop_window("0");
                                }
                            } else if ("0".equals(isShop)) {
                                item.setIs_shop("1");
                                for (int i = 1; i < storeManagementAdapter.getData().size(); i++) {
                                    //下架状态下，全部场馆变为上架状态，橱窗位开启
                                    storeManagementAdapter.getData().get(i).setIs_shop("1");
                                    storeManagementAdapter.getData().get(i).setIs_shop_window("1");
                                }
                            }
                            storeManagementAdapter.notifyDataSetChanged();
                            // Type 0 ignores the bean argument and sends every venue from index 1
                            // on.
                            storeSetting(0, null);
                        } else {
                            //改变当前item的上架状态，
                            if ("1".equals(isShop)) {
                                item.setIs_shop("0");
                                //下架状态下，橱窗位不能开
                                item.setIs_shop_window("0");
                            } else if ("0".equals(isShop)) {
                                item.setIs_shop("1");
                                //上架状态下，橱窗位开启
                                item.setIs_shop_window("1");
                            }
                            //判断全部场馆位置状态
                            int sum = 0;
                            for (int i = 1; i < storeManagementAdapter.getData().size(); i++) {
                                StoreManagementBean.TdataBean.ListBean bean = storeManagementAdapter.getData().get(i);
                                if ("1".equals(bean.getIs_shop())) {
                                    sum++;
                                }
                            }
                            if (sum >= 1) {
                                storeManagementAdapter.getData().get(0).setIs_shop("1");
                            } else {
                                storeManagementAdapter.getData().get(0).setIs_shop("0");
                            }
                            storeManagementAdapter.notifyDataSetChanged();
                            // Type 1 sends only the tapped venue, whose window flag was changed
                            // together with its shelf flag.
                            storeSetting(1, item);
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Static entry point: it only starts this screen, with no extras.
     */
    public static void srartStoreManagementIntent(Context mContext) {
        mContext.startActivity(new Intent(mContext, StoreManagementActivity.class));
    }

    /**
     * 商城设置接口
     */
    private void getStoreData() {
        // Every request here uses the same form: an Android flag, the session token, and an MCA
        // value naming the server action.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_getBrandVenueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The code is read as a string and compared with "200" and "199". Other codes
                    // leave the screen as it was.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "msg");
                    GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200": {
                            StoreManagementBean storeManagementBean = GsonUtil.getBeanFromJson(s, StoreManagementBean.class);
                            // Remark is shown on the status card, and the list replaces the QR
                            // view.
                            storeManagementStatusText.setText(storeManagementBean.getTdata().getRemark());
                            storeManagementRecycler.setVisibility(View.VISIBLE);
                            storeManagementQrcode.setVisibility(View.GONE);
                            accessStatus = storeManagementBean.getTdata().getStat();
                            storeUri = storeManagementBean.getTdata().getUrl();
                            openType = storeManagementBean.getTdata().getType();
                            // The header row and adapter update happen only when the list is
                            // non-empty. For an empty or missing list, the adapter keeps its
                            // previous rows.
                            if (storeManagementBean.getTdata().getList() != null && storeManagementBean.getTdata().getList().size() > 0) {
                                int sum = 0;
                                // Counts the venues on the shelf, before the header is inserted,
                                // so the header is not counted.
                                for (int i = 0; i < storeManagementBean.getTdata().getList().size(); i++) {
                                    if (storeManagementBean.getTdata().getList().get(i).getIs_shop().equals("1")) {
                                        sum++;
                                    }
                                }
                                // The added aggregate row has no id and no window flag; only isAll
                                // and head mark it.
                                StoreManagementBean.TdataBean.ListBean listBean = new StoreManagementBean.TdataBean.ListBean();
                                listBean.setVenuename("全部场馆");
                                listBean.setAll(true);
                                listBean.setHead(true);
                                if (sum >= 1) {
                                    listBean.setIs_shop("1");
                                } else {
                                    listBean.setIs_shop("0");
                                }
                                // It is inserted at index 0, which the click handler and
                                // storeSetting rely on.
                                storeManagementBean.getTdata().getList().add(0, listBean);
                                // The adapter takes this list as its data, so later edits through
                                // getData() change these beans.
                                storeManagementAdapter.setNewInstance(storeManagementBean.getTdata().getList());
                            }
                        }
                        break;
                        // Code 199 swaps the list for the QR image view and then fetches the
                        // image.
                        case "199": {
                            storeManagementRecycler.setVisibility(View.GONE);
                            storeManagementQrcode.setVisibility(View.VISIBLE);
                            getQrcode();
                        }
                        break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 商城设置操作
     *
     * @param type   操作类型 0全部场馆 1单个场馆 2橱窗
     * @param bean 场馆数据
     */
    private void storeSetting(int type, StoreManagementBean.TdataBean.ListBean bean) {

        // The pdata payload has the form {"venues":{id:{"is_shop":..,"is_shop_window":..}}}. For
        // example, venue "12" with shelf "1" and window "0" gives
        // {"venues":{"12":{"is_shop":"1","is_shop_window":"0"}}}.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_venueShopSet");
        JSONObject pdata = new JSONObject();
        JSONObject venues = new JSONObject();


        try {
            if (type == 0) {
                // It starts at 1 to skip the aggregate row, which has no id to key on.
                for (int i = 1; i < storeManagementAdapter.getData().size(); i++) {
                    JSONObject venue = new JSONObject();
                    String id = storeManagementAdapter.getData().get(i).getId();
                    String is_shop = storeManagementAdapter.getData().get(i).getIs_shop();
                    String is_shop_window = storeManagementAdapter.getData().get(i).getIs_shop_window();
                    venue.put("is_shop", is_shop);
                    venue.put("is_shop_window", is_shop_window);
                    venues.put(id, venue);
                }
            } else {
                JSONObject venue = new JSONObject();
                String id = bean.getId();
                String is_shop = bean.getIs_shop();
                String is_shop_window = bean.getIs_shop_window();
                venue.put("is_shop", is_shop);
                venue.put("is_shop_window", is_shop_window);
                venues.put(id, venue);
            }
            pdata.put("venues", venues);


            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200": {
                            // Reloading re-inserts the aggregate row and overwrites the local
                            // toggles with the server's values.
                            getStoreData();
                        }
                        break;
                        // A 199 reply is ignored, with no toast and no reload.
                        case "199": {
                        }
                        break;
                        default:
                            // Any other code shows the server's msg, and the list keeps the local
                            // toggles.
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * 获取开店二维码
     */
    private void getQrcode() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_getQrcode");
        // The body is parsed into Response instead of a raw string.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // On success, the string form of tdata is used as the image source for the QR
                    // view; a failed reply leaves the view unchanged.
                    if (response.isSuccess()) {
                        ImageLoader.with(this)
                                .load(response.getTdata().toString())
                                .into(storeManagementQrcode);
                    }
                });
    }


    /**
     * The back button closes the screen. The status card routes by the stat and type values saved
     * from the last load.
     */
    @OnClick({R.id.toolbar_general_back, R.id.store_management_status_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.store_management_status_card:
                //开店状态(-2未填，待进驻申请,1 已进驻 正常店铺运营)
                if (StringUtil.isEmpty(accessStatus)){
                    return;
                }
                // A stat of "-2" opens registration, and "1" opens the shop. Any other non-empty
                // stat does nothing.
                if ("-2".equals(accessStatus)) {
                    //店铺申请页
                    StoreRegisteredActivity.startStoreRegisteredIntent(this);
                } else if ("1".equals(accessStatus)) {
                    //(1进入网页模式 0进入二维码模式小程序)
                    if ("1".equals(openType)) {
                        //进入店铺网页
                        StoreWebActivity.startStoreWebIntent(this, storeUri);
                    } else {
                        //进入微信小程序
                        StoreCodeActivity.startStoreCodeIntent(this, storeUri,0);
                    }
                }
                break;
        }
    }
}
