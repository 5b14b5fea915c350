/*
 * Shows a list of courses of one type fetched from the server and returns the course the user taps
 * to the calling screen as a result. initView reads the courseType and chooseCourseId extras and
 * sets up the list. onResume calls getCourseData, which posts a form request. On code "200" it
 * marks the already chosen course, loads the list and attaches an add footer. The footer opens
 * AddCurriculumActivity through goToAddActivity without waiting for a result, so the reload in
 * onResume refetches the list when the user comes back.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter.ChooseCurriculumAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.AddCurriculumActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 *@功能描述: 选择课程
 */
public class ChooseCurriculumActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_curriculum_recycler)
    RecyclerView chooseCurriculumRecycler;
    private OptionsPickerView chooseCourseType;
    private ChooseCurriculumAdapter chooseCurriculumAdapter;
    /**
     * Id of the course the caller already has selected, read from the intent and compared with
     * each item's id to pre-mark it. When it is null or empty, nothing is marked.
     */
    private String chooseCourseId;
    /**
     * Course type id from the intent. It is sent as type_id in the request, passed to the adapter,
     * and used by the footer to choose the extras for the add screen.
     */
    String courseType;
    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before any request, because getCourseData reads the login token
        // through it.
        _context=this;
        toolbarGeneralTitle.setText("选择课程");
        courseType=getIntent().getStringExtra("courseType");
        chooseCourseId=getIntent().getStringExtra("chooseCourseId");
        chooseCurriculumRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast decorationLast=new CustomDividerDecorationLast(this, LinearLayoutManager.VERTICAL,R.drawable.divider_mileage);
        chooseCurriculumRecycler.addItemDecoration(decorationLast);
        // The adapter starts with an empty list; data arrives later through setNewInstance in
        // getCourseData.
        chooseCurriculumAdapter = new ChooseCurriculumAdapter(new ArrayList<>(),courseType);
        chooseCurriculumRecycler.setAdapter(chooseCurriculumAdapter);
        chooseCurriculumAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CourseManagementBean.TdataBean chooseCurriculumBean = chooseCurriculumAdapter.getData().get(position);
                Intent chooseCurriculumact=new Intent();
                // The tapped bean is stored whole under chooseCurriculumBean for the caller to
                // read after RESULT_OK. TdataBean must stay Serializable or Parcelable for this
                // putExtra call to compile.
                chooseCurriculumact.putExtra("chooseCurriculumBean",chooseCurriculumBean);
                setResult(RESULT_OK,chooseCurriculumact);
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after initView and each return from the
        // add screen, so the list is rebuilt each time. When StringUtil.isEmpty reports courseType
        // empty, no request is made and the list stays as it was.
        if(!StringUtil.isEmpty(courseType)){
            getCourseData(courseType);
        }
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_curriculum;
    }

    @OnClick({R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
        }
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Posts the course list request and fills the adapter from the reply. The form carries the
     * fixed Android flag, the login token, the MCA action name and a pdata JSON string.
     */
    private void getCourseData(String courseType){
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "course_getCouList");
        JSONObject pDataJsonObject = new JSONObject();
        try {
            pDataJsonObject.put("type_id", courseType);
            // Page 1 with num 999 fetches a single page of up to 999 courses, so this screen does
            // no paging.
            pDataJsonObject.put("page","1");
            pDataJsonObject.put("num","999");
            params.put("pdata", pDataJsonObject.toString());
        } catch (JSONException e) {
        }
        // Only the codes "200" and "199" change the screen; any other code, and any request error,
        // leaves the list as it was.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // "200": list loaded; "199": only the add footer is shown
                    switch (code){
                        case "200":
                            CourseManagementBean courseManagementBean = GsonUtil.getBeanFromJson(s, CourseManagementBean.class);
                            // Marks only the first item whose id equals chooseCourseId, because
                            // the loop breaks on a match. For example, chooseCourseId "12" against
                            // ids "5", "12", "12" sets choose on index 1 only.
                            if(!StringUtil.isEmpty(chooseCourseId)){
                                for(int i=0;i<courseManagementBean.getTdata().size();i++){
                                    if(chooseCourseId.equals(courseManagementBean.getTdata().get(i).getId())){
                                        courseManagementBean.getTdata().get(i).setChoose(true);
                                        break;
                                    }
                                }
                            }
                            // setNewInstance replaces the adapter's whole list with the fetched
                            // one, so each resume shows fresh data rather than appending to the
                            // old list.
                            chooseCurriculumAdapter.setNewInstance(courseManagementBean.getTdata());
                            // The footer is inflated with a null parent, hence the lint
                            // suppression. A new footer view is built on each load and handed to
                            // setFooterView.
                            @SuppressLint("InflateParams")
                            View footView= LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout,null);
                            TextView bottomFootTitle = footView.findViewById(R.id.bottom_foot_title);
                            bottomFootTitle.setText("新增课程");
                            footView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Maps courseType to the type and coach arguments of the add
                                    // screen: "1" gives 1 and 1, "2" gives 2 and 2, and "3", "4"
                                    // and "5" give their own number and 1. Any other value makes
                                    // the tap do nothing.
                                    switch (courseType) {
                                        case "1":
                                            goToAddActivity(AddCurriculumActivity.class,1,1);
                                            break;
                                        case "2":
                                            goToAddActivity(AddCurriculumActivity.class,2,2);
                                            break;
                                        case "3":
                                            goToAddActivity(AddCurriculumActivity.class,3,1);
                                            break;
                                        case "4":
                                            goToAddActivity(AddCurriculumActivity.class,4,1);
                                            break;
                                        case "5":
                                            goToAddActivity(AddCurriculumActivity.class,5,1);
                                            break;
                                    }
                                }
                            });
                            chooseCurriculumAdapter.setFooterView(footView);
                            break;
                        // Unlike "200", this branch leaves the adapter's data untouched and only
                        // sets the footer.
                        case "199":
                            @SuppressLint("InflateParams")
                            View footView1= LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout,null);
                            TextView bottomFootTitle1 = footView1.findViewById(R.id.bottom_foot_title);
                            bottomFootTitle1.setText("新增课程");
                            footView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (courseType) {
                                        case "1":
                                            goToAddActivity(AddCurriculumActivity.class,1,1);
                                            break;
                                        case "2":
                                            goToAddActivity(AddCurriculumActivity.class,2,2);
                                            break;
                                        case "3":
                                            goToAddActivity(AddCurriculumActivity.class,3,1);
                                            break;
                                        case "4":
                                            goToAddActivity(AddCurriculumActivity.class,4,1);
                                            break;
                                        case "5":
                                            goToAddActivity(AddCurriculumActivity.class,5,1);
                                            break;
                                    }
                                }
                            });
                            chooseCurriculumAdapter.setFooterView(footView1);
                            break;
                    }
                }, throwable -> {
                });
    }
    /**
     * Starts pClass with couType and coach turned into strings and isadd set to "1". For example,
     * (AddCurriculumActivity.class, 2, 2) sends type "2" and coach "2". It uses startActivity, so
     * no result comes back to doActivityResult.
     */
    final void goToAddActivity(Class<?> pClass, int couType,int coach) {
        Intent intent = new Intent();
        intent.setClass(_context, pClass);
        intent.putExtra("type", "" + couType);
        intent.putExtra("coach","" +coach);
        intent.putExtra("isadd", "1");
        startActivity(intent);
    }
}
