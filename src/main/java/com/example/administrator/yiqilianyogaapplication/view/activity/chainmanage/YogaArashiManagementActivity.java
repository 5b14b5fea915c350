/*
 * Shows the chain's venues as a checkable list and saves which venues take part in the shop. A
 * status card opens registration, a web page or a code screen. Each onResume calls getStoreData,
 * which posts a form request and, on a "200" reply, puts a built "all venues" row at index 0 ahead
 * of the server's venues. A row tap toggles "2"/"0" in memory, keeps row 0 and the venue rows
 * consistent, and sends every venue's value through storeSetting. Every storeSetting reply calls
 * getStoreData again, so the list on screen always reflects the server after a change.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.StoreManagementAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.StoreManagementBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.GridItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class YogaArashiManagementActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.arashi_management_status_text)
    TextView arashiManagementStatusText;
    @BindView(R.id.arashi_management_status_card)
    CardView arashiManagementStatusCard;
    @BindView(R.id.arashi_management_recycler)
    RecyclerView arashiManagementRecycler;
    /**
     * Backs the list; its data holds the built "all venues" row at index 0 and the real venues
     * from index 1 on.
     */
    private StoreManagementAdapter storeManagementAdapter;
    /**
     * Set from the last "200" load together with storeUri and openType. It stays null before that,
     * so taps on the status card do nothing until a load succeeds.
     */
    private String accessStatus;
    private String storeUri;
    private String openType;


    public static void start(Context context) {
        Intent intent = new Intent(context, YogaArashiManagementActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yoga_arashi_mangment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both requests read _context to fetch the token for their form.
        _context = this;
        toolbarGeneralTitle.setText("商城设置");

        // Draws 1dp dividers in color_E1E4EC between rows, with no line after the last row.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder(this)
                .setHorizontalSpan(R.dimen.dp_1)
                .setVerticalSpan(R.dimen.dp_1)
                .setColorResource(R.color.color_E1E4EC)
                .setShowLastLine(false)
                .build();

        storeManagementAdapter = new StoreManagementAdapter(new ArrayList<>());
        arashiManagementRecycler.setLayoutManager(new LinearLayoutManager(this));
        arashiManagementRecycler.addItemDecoration(gridItemDecoration);
        arashiManagementRecycler.setAdapter(storeManagementAdapter);
        storeManagementAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position counts the row at index 0, so position 0 is always the "all venues"
                // row once data is loaded.
                StoreManagementBean.TdataBean.ListBean listBean = storeManagementAdapter.getData().get(position);
                boolean all = listBean.isAll();
                String is_shop = listBean.getIs_shop();
                // Only the row built in getStoreData has all set, so this branch runs for the
                // header row alone.
                if (all) {
                    // Only "2" and "0" are toggled; any other value leaves every row unchanged,
                    // but storeSetting is still called.
                    if ("2".equals(is_shop)) {
                        listBean.setIs_shop("0");
                        // Starts at 1 because row 0 was already set on the line above.
                        for (int i = 1; i < storeManagementAdapter.getData().size(); i++) {
                            storeManagementAdapter.getData().get(i).setIs_shop("0");
                        }
                    } else if ("0".equals(is_shop)) {
                        listBean.setIs_shop("2");
                        for (int i = 1; i < storeManagementAdapter.getData().size(); i++) {
                            storeManagementAdapter.getData().get(i).setIs_shop("2");
                        }
                    }
                } else {
                    if ("2".equals(is_shop)) {
                        listBean.setIs_shop("0");
                    } else if ("0".equals(is_shop)) {
                        listBean.setIs_shop("2");
                    }
                    // After a single venue changes, row 0 is checked only if every venue is
                    // checked. For example, four "2" among five venues leave it unchecked.
                    int i = 0;
                    for (int j = 1; j < storeManagementAdapter.getData().size(); j++) {
                        if ("2".equals(storeManagementAdapter.getData().get(j).getIs_shop())) {
                            i++;
                        }
                    }
                    // size() - 1 is the number of real venues, since row 0 is the header.
                    if (i == storeManagementAdapter.getData().size() - 1) {
                        storeManagementAdapter.getData().get(0).setIs_shop("2");
                    } else {
                        storeManagementAdapter.getData().get(0).setIs_shop("0");
                    }
                }
                // The changes above only touch the in-memory rows. The list is redrawn when the
                // reply triggers a reload that replaces the data.
                storeSetting(all, position);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getStoreData();
    }

    /**
     * Sends the whole venue state, not just the tapped row: each venue row from index 1 maps its
     * id to its is_shop value. For example, venues "a" checked and "b" unchecked give pdata
     * {"venues":{"a":"2","b":"0"}}. Row 0 is skipped because it has no id.
     */
    private void storeSetting(boolean all, int position) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Android", "Y");
        stringMap.put("_token", MainApplication.getTOKEN(_context));
        stringMap.put("MCA", "brand_venueShopSet");
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject imrovesBean = new JSONObject();
            for (int j = 1; j < storeManagementAdapter.getData().size(); j++) {
                imrovesBean.put(storeManagementAdapter.getData().get(j).getId(), storeManagementAdapter.getData().get(j).getIs_shop());
            }
            jsonObject.put("venues", imrovesBean);
            stringMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and binds the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        // A "199" reply shows no message. Any other code than "200" shows the
                        // server's message. Every reply reloads the list from the server.
                        case "199":
                            getStoreData();
                            break;
                        case "200":
                            getStoreData();
                            break;
                        default:
                            toast(msg);
                            getStoreData();
                            break;
                    }
                });
    }

    /**
     * Loads the venue list and shop status. Only a "200" reply changes the screen; "199" and other
     * codes change nothing and show nothing.
     */
    private void getStoreData() {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("Android", "Y");
        stringMap.put("_token", MainApplication.getTOKEN(_context));
        stringMap.put("MCA", "brand_getBrandVenueList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":

                            break;
                        case "200":
                            // The whole reply is parsed into the bean; tdata read above is not
                            // used.
                            StoreManagementBean storeManagementBean = GsonUtil.getBeanFromJson(s, StoreManagementBean.class);
                            arashiManagementStatusText.setText(storeManagementBean.getTdata().getRemark());
                            accessStatus = storeManagementBean.getTdata().getStat();
                            storeUri = storeManagementBean.getTdata().getUrl();
                            openType = storeManagementBean.getTdata().getType();
                            // A null or empty list skips the adapter update, so the rows from the
                            // last load stay on screen.
                            if (storeManagementBean.getTdata().getList() != null && storeManagementBean.getTdata().getList().size() > 0) {
                                int checked = 0;
                                for (int i = 0; i < storeManagementBean.getTdata().getList().size(); i++) {
                                    if (storeManagementBean.getTdata().getList().get(i).getIs_shop().equals("2")) {
                                        checked++;
                                    }
                                }
                                // Leading "all venues" row, checked only when every venue is checked
                                StoreManagementBean.TdataBean.ListBean listBean = new StoreManagementBean.TdataBean.ListBean();
                                listBean.setVenuename("全部场馆");
                                listBean.setAll(true);
                                // For example, venues "2","0","2" give checked = 2 of 3, so the
                                // header starts at "0" and the adapter gets four rows.
                                if (checked == storeManagementBean.getTdata().getList().size()) {
                                    listBean.setIs_shop("2");
                                } else {
                                    listBean.setIs_shop("0");
                                }
                                // Inserting at 0 shifts the venues to indexes 1..n, which every
                                // loop in this class assumes.
                                storeManagementBean.getTdata().getList().add(0, listBean);
                                // Replaces the adapter's rows with this list, which also redraws
                                // any toggles made before the request.
                                storeManagementAdapter.setNewInstance(storeManagementBean.getTdata().getList());
                            }
                            break;
                        default:

                            break;
                    }
                });
    }

    /**
     * The back button closes the screen. The status card routes on the last loaded values.
     */
    @OnClick({R.id.toolbar_general_back, R.id.arashi_management_status_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.arashi_management_status_card:
                // With accessStatus "-2" it opens registration. With "1" it opens storeUri in a
                // web page when openType is "1", or otherwise on the code screen with argument 1.
                // Other values do nothing.
                if (!StringUtil.isEmpty(accessStatus)) {
                    if ("-2".equals(accessStatus)) {
                        YogaArashiRegisteredActivity.start(this);
                    } else if ("1".equals(accessStatus)) {

                        if ("1".equals(openType)) {
                            StoreWebActivity.startStoreWebIntent(this, storeUri);
                        } else {
                            StoreCodeActivity.startStoreCodeIntent(this, storeUri, 1);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
