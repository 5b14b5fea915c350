/*
 * Shows a list of area entries fetched from the server and lets the user pick one. onResume calls
 * getLockerAreaData, which posts the token and an action name to YogaUrl.URL. A reply fills
 * chooseAreaAdapter and attaches a footer that opens AddNewAndEditorAreaActivity. Because the
 * fetch repeats on every resume, an area added there appears when this screen comes back. Tapping
 * a row ends the activity with RESULT_OK and the chosen TdataBean under the "chooseAreaBean"
 * extra. The adapter and _context are assigned in initView and must exist before the first fetch.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.example.administrator.yiqilianyogaapplication.bean.ChooseAreaBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ChooseAreaActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_area_recycler)
    RecyclerView chooseAreaRecycler;
    /**
     * Created empty in initView. Each "200" reply replaces its data, and both "200" and "199"
     * replies set its footer.
     */
    private ChooseAreaAdapter chooseAreaAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_area;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // getLockerAreaData reads _context for the token, so it is set here, before onResume
        // starts the first request.
        _context = this;

        toolbarGeneralTitle.setText("选择区域");

        // An empty list gives the RecyclerView an adapter before any reply arrives; the reply
        // later swaps the data in.
        chooseAreaAdapter = new ChooseAreaAdapter(new ArrayList<>());
        CustomDividerDecorationLast customDividerDecoration =
                new CustomDividerDecorationLast(this, 1, R.drawable.divider_mileage);
        chooseAreaRecycler.addItemDecoration(customDividerDecoration);
        chooseAreaRecycler.setLayoutManager(new LinearLayoutManager(this));
        chooseAreaRecycler.setAdapter(chooseAreaAdapter);
        chooseAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position indexes the adapter's data list. The bean goes back whole, which
                // putExtra accepts only because TdataBean is Serializable or Parcelable.
                ChooseAreaBean.TdataBean tdataBean = chooseAreaAdapter.getData().get(position);

                Intent intent = new Intent();
                intent.putExtra("chooseAreaBean", tdataBean);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView reloads the list each time the screen returns, for
        // example after AddNewAndEditorAreaActivity closes.
        getLockerAreaData();
    }


    /**
     * 请求数据
     */
    private void getLockerAreaData() {
        // The form fields carry the token and, under MCA, the server action name; the request
        // posts to YogaUrl.URL.
        Map<String, String> map = new HashMap<>();

        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getGroupLockerList");

        RxHttp.postForm(YogaUrl.URL).addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Only "200" and "199" are handled; any other code leaves the list and footer
                    // unchanged.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            ChooseAreaBean chooseAreaBean = GsonUtil.getBeanFromJson(s, ChooseAreaBean.class);
                            // setNewInstance swaps in the reply's list, so the rows reflect only
                            // this reply.
                            chooseAreaAdapter.setNewInstance(chooseAreaBean.getTdata());
                            //添加foot
                            View footView = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            TextView bottom_foot_title = footView.findViewById(R.id.bottom_foot_title);
                            bottom_foot_title.setText("添加新区域");
                            // The footer opens the add screen with false and two empty strings;
                            // the list refreshes through onResume when that screen closes.
                            footView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //添加区域
                                    AddNewAndEditorAreaActivity.startAreaIntent(ChooseAreaActivity.this,false,"","");
                                }

                            });
                            chooseAreaAdapter.setFooterView(footView);
                            break;
                        // Unlike "200", this branch leaves the adapter's data as it was and only
                        // sets the footer, so the add entry stays reachable.
                        case "199":
                            //添加foot
                            View footViewNull = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            TextView bottom_foot_title_null = footViewNull.findViewById(R.id.bottom_foot_title);
                            bottom_foot_title_null.setText("添加新区域");
                            footViewNull.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //添加区域
                                    AddNewAndEditorAreaActivity.startAreaIntent(ChooseAreaActivity.this,false,"","");
                                }

                            });
                            chooseAreaAdapter.setFooterView(footViewNull);
                            break;

                    }
                }, throwable -> {
                    // A failed request leaves the list and footer as they are.
                });
    }
}
