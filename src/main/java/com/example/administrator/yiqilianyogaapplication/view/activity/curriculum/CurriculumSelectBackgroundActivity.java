/*
 * Shows a list of course background images fetched from the server and returns the one the user
 * taps. initView sets up the recycler and adapter, then requests the list. When the response
 * arrives with code 200, items are marked as chosen against the id read at start and handed to the
 * adapter. Tapping an item puts its id and name into the result intent with RESULT_OK and closes
 * the screen; the back button closes it without setting a result.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.CurriculumSelectBackgroundAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumSelectBackgroundBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

/**
 * 描述：选择背景图
 */

public class CurriculumSelectBackgroundActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.curriculum_background_recycler)
    RecyclerView curriculumBackgroundRecycler;

    CurriculumSelectBackgroundAdapter mAdapter;
/**
 * Null or empty means no item is preselected, and the choose flags are left as parsed from the
 * response.
 */
private String bgimage_id;//选中的图片
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_curriculum_select_background;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getBackgroundImageList runs, since the request reads the
        // token through it.
        _context = this;
        toolbarGeneralTitle.setText("背景图");
        bgimage_id = getString("bgimage_id");
        mAdapter = new CurriculumSelectBackgroundAdapter();
        curriculumBackgroundRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(this);
        // Spacing between items is 10 dp converted to pixels, drawn in the color_f5f5f5 colour
        // resource.
        spacesItemDecoration.setParam(R.color.color_f5f5f5, ConvertUtils.dp2px(10));
        spacesItemDecoration.setHeaderNoShowDivider(-1);
        spacesItemDecoration.setNoShowDivider(-1, -1);
        curriculumBackgroundRecycler.addItemDecoration(spacesItemDecoration);
        curriculumBackgroundRecycler.setAdapter(mAdapter);
        // Position i indexes the adapter's current data, so it matches the list last passed to
        // setNewInstance.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                CurriculumSelectBackgroundBean.TdataBean tdataBean = mAdapter.getData().get(i);
                Intent intent = new Intent();
                intent.putExtra("bgimage_id", tdataBean.getId());
                intent.putExtra("bgimage_name", tdataBean.getName());
                // The id and name go back under the keys bgimage_id and bgimage_name; a caller
                // must read them with these same keys.
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        getBackgroundImageList();
    }

    /**
     * Left empty: results delivered to this screen are ignored.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onClick() {
        finish();
    }

    /**
     * Posts the form fields to YogaUrl.URL, with MCA naming the server action and _token taken
     * from the application. RxLife.asOnMain delivers the response on the main thread and disposes
     * the subscription with the activity's lifecycle, so the callback does not run after the
     * screen is gone. Any code other than 200 leaves the adapter as it was.
     */
    private void getBackgroundImageList() {
        Map<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "course_getCourseBackgroundImageList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paramsMap)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    if (s.getCode() == 200) {
                        List<CurriculumSelectBackgroundBean.TdataBean> tdataBeanList = GsonUtils.fromJson(s.getTdata(), GsonUtils.getListType(CurriculumSelectBackgroundBean.TdataBean.class));
                        // Example: with bgimage_id "3" and items whose ids are "1", "3" and "5",
                        // the flags become false, true and false. Every item's flag is
                        // overwritten, so only items matching the id stay marked.
                        if (!StringUtil.isEmpty(bgimage_id)){
                            for (int i=0;i<tdataBeanList.size();i++){
                                if (bgimage_id.equals(tdataBeanList.get(i).getId())){
                                    tdataBeanList.get(i).setChoose(true);
                                }else {
                                    tdataBeanList.get(i).setChoose(false);
                                }
                            }
                        }
                        // The adapter takes the parsed list as its whole data set, replacing
                        // whatever it showed before.
                        mAdapter.setNewInstance(tdataBeanList);
                    }
                });
    }

    /**
     * Launches with no extras, so nothing is passed in for preselection.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, CurriculumSelectBackgroundActivity.class));
    }
}
