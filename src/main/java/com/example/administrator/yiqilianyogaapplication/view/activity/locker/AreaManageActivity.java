/*
 * Lists the venue's locker areas from the venue_getGroupLockerList action and lets the user either
 * pick one or open one for editing. An incoming chooseAreaId marks the matching row as chosen.
 * Picking a row ends the screen with RESULT_OK and the row's position. The list reloads in
 * onResume, so areas added or renamed in AddNewAndEditorAreaActivity show up when the user comes
 * back.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseAreaBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ResUtils;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * @describe (区域管理)
 */
public class AreaManageActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.area_manage_recycler)
    RecyclerView areaManageRecycler;
    /**
     * Id of the area the caller already chose; when it is non-empty, that row's checkbox is drawn
     * checked.
     */
    private String chooseAreaId;
    private AreaManageAdapter areaManageAdapter;
    /**
     * Read from the "currentIndex" extra, and 0 when the extra is absent.
     */
    private int currentIndex;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_area_manage;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("区域管理");
        toolbarGeneralMenu.setText("新增");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        chooseAreaId = getIntent().getStringExtra("chooseAreaId");
        currentIndex = getIntent().getIntExtra("currentIndex", 0);

        // onResume runs right after initView and loads again, and each successful response
        // replaces the whole list.
        getLockerAreaData();

        areaManageAdapter = new AreaManageAdapter(new ArrayList<>());
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        areaManageRecycler.addItemDecoration(customDividerDecorationLast);
        areaManageRecycler.setLayoutManager(new LinearLayoutManager(this));
        areaManageRecycler.setAdapter(areaManageAdapter);
        // Only the two child ids registered in AreaManageAdapter reach this listener; the row is
        // looked up by position in the adapter's current data.
        areaManageAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ChooseAreaBean.TdataBean tdataBean = areaManageAdapter.getData().get(position);
                switch (view.getId()) {
                    // Tapping the name opens the edit screen for that area; the change shows up
                    // here through the onResume reload.
                    case R.id.area_manage_item_name:
                        //修改
                        AddNewAndEditorAreaActivity.startAreaIntent(AreaManageActivity.this, true, tdataBean.getId(), tdataBean.getGroupname());
                        break;
                    case R.id.area_manage_item_choose_layout:
                        //选中
                        Intent intent = new Intent();
                        // Only the list position is returned, not the area itself, so the caller
                        // must read it against a list in the same order as this one.
                        intent.putExtra("chooseAreaPosition", position);
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        getLockerAreaData();
    }

    /**
     * Nothing here is opened for a result; the list is refreshed by onResume instead.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // false with an empty id and name opens the area screen for a new area.
            case R.id.toolbar_general_menu:
                //新增区域
                AddNewAndEditorAreaActivity.startAreaIntent(this, false, "", "");
                break;
        }
    }

    /**
     * Posts only the token and the action; the response code decides what the list shows.
     */
    private void getLockerAreaData() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_getGroupLockerList");
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(
                        response -> {
                            String code = GsonUtil.getJsonFromKey(response, "code");
                            switch (code) {
                                case "200":
                                    // Parsed into ChooseAreaBean, whose tdata holds one TdataBean
                                    // per area.
                                    ChooseAreaBean areaBean = GsonUtil.getBeanFromJson(response, ChooseAreaBean.class);

                                    // Marks at most one row, because the loop stops at the first
                                    // id equal to chooseAreaId. For example, with ids A, B and C
                                    // and chooseAreaId "B", only B is set and C is never compared.
                                    if (!StringUtil.isEmpty(chooseAreaId)) {
                                        for (int i = 0; i < areaBean.getTdata().size(); i++) {
                                            if (chooseAreaId.equals(areaBean.getTdata().get(i).getId())) {
                                                areaBean.getTdata().get(i).setChoose(true);
                                                break;
                                            }
                                        }
                                    }
                                    // setNewInstance swaps in the parsed list and drops any
                                    // earlier rows.
                                    areaManageAdapter.setNewInstance(areaBean.getTdata());
                                    break;
                                // "199" clears the rows and shows an empty view with a white
                                // background and a no-areas message; any other code leaves the
                                // list unchanged.
                                case "199":
                                    areaManageAdapter.setNewInstance(new ArrayList<>());
                                    View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                    emptyView.setBackgroundColor(ResUtils.getColor(R.color.white));
                                    TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                                    emptyContent.setText("暂无区域");
                                    areaManageAdapter.setEmptyView(emptyView);
                                    break;
                            }
                        },
                        throwable -> {
                            // A failed request leaves the list as it was.
                        }
                );
    }
}
