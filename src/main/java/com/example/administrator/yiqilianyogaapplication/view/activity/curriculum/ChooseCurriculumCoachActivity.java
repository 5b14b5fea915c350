/*
 * Lists coaches fetched from the server and returns the coach the user taps to the calling screen
 * as a result. initView reads the chooseCoachId extra and sets up the list. Every onResume calls
 * getCoachData, which posts a form request. On code "200" it marks the already chosen coach, loads
 * the list and attaches a footer that opens AddAndEditorEmployeeActivity. That screen is opened
 * without waiting for a result, so the reload in onResume refetches the list when the user comes
 * back.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.AddAndEditorEmployeeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter.ChooseCurriculumCoachAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 *@功能描述: 选择教练
 */
public class ChooseCurriculumCoachActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_coach_recycler)
    RecyclerView chooseCoachRecycler;
    /**
     * Admin id of the coach the caller already has selected. When it is null, nothing is
     * pre-marked.
     */
    private String chooseCoachId ;
    private ChooseCurriculumCoachAdapter chooseCurriculumCoachAdapter;
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before any request, because getCoachData reads the login token and
        // shows its failure toast through it.
        _context=this;
        toolbarGeneralTitle.setText("选择教练");
        chooseCoachId=getIntent().getStringExtra("chooseCoachId");
        chooseCoachRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast decorationLast=new CustomDividerDecorationLast(this, LinearLayoutManager.VERTICAL,R.drawable.divider_mileage);
        chooseCoachRecycler.addItemDecoration(decorationLast);
        // The adapter starts with an empty list; data arrives later through setNewInstance in
        // getCoachData.
        chooseCurriculumCoachAdapter = new ChooseCurriculumCoachAdapter(new ArrayList<>());
        chooseCoachRecycler.setAdapter(chooseCurriculumCoachAdapter);
        chooseCurriculumCoachAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CoachListBean.TdataBean tdataBean = chooseCurriculumCoachAdapter.getData().get(position);
                Intent data=new Intent();
                // Stored under chooseCoachBean for the caller to read after RESULT_OK. TdataBean
                // must stay Serializable or Parcelable for this putExtra call to compile.
                data.putExtra("chooseCoachBean",tdataBean);
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Unlike the course screen, this fetch has no guard and runs on every resume, rebuilding
        // the list each time.
        getCoachData();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_curriculum_coach;
    }

    @OnClick({R.id.toolbar_general_back})
    public void onViewClicked() {
        finish();
    }
    /**
     * Posts the employee list request with urtype "1" in pdata and fills the adapter from the
     * reply. The other form fields are the same fixed flag, token and MCA action name layout as in
     * the course screen.
     */
    private void getCoachData() {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_getEmpList");
        JSONObject pDataJsonObject = new JSONObject();
        try {
            pDataJsonObject.put("urtype", "1");
            params.put("pdata", pDataJsonObject.toString());
        } catch (JSONException e) {
        }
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
                            CoachListBean coachListBean = GsonUtil.getBeanFromJson(s, CoachListBean.class);
                            // Marks every item whose trimmed admin id equals the trimmed
                            // chooseCoachId, because the loop does not break. For example, " 7"
                            // against admin ids "7", "7 " and "8" marks the first two.
                            if(chooseCoachId!=null){
                                for(int i=0;i<coachListBean.getTdata().size();i++){
                                    if(chooseCoachId.trim().equals(coachListBean.getTdata().get(i).getAdmin_id().trim())){
                                        coachListBean.getTdata().get(i).setChoose(true);
                                    }
                                }
                            }
                            // setNewInstance replaces the adapter's whole list, so the marks set
                            // above are shown at once.
                            chooseCurriculumCoachAdapter.setNewInstance(coachListBean.getTdata());
                            // The footer is inflated with a null parent, hence the lint
                            // suppression. A new footer is built on each load and handed to
                            // setFooterView.
                            @SuppressLint("InflateParams") View footView= LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout,null);
                            TextView bottomFootTitle = footView.findViewById(R.id.bottom_foot_title);
                            bottomFootTitle.setText("新增教练");
                            footView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                        // Opens the employee editor with the fixed arguments "1"
                                        // and "2"; their meaning is set by
                                        // AddAndEditorEmployeeActivity.
                                        AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(ChooseCurriculumCoachActivity.this,"1","2");
                                }
                            });
                            chooseCurriculumCoachAdapter.setFooterView(footView);
                            break;
                        // Leaves the adapter's data unchanged and only sets the footer. Any other
                        // code changes nothing on screen.
                        case "199":
                            @SuppressLint("InflateParams")
                            View footView1=LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout,null);
                            TextView bottomFootTitle1 = footView1.findViewById(R.id.bottom_foot_title);
                            bottomFootTitle1.setText("新增教练");
                            footView1.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(ChooseCurriculumCoachActivity.this,"1","2");
                                }
                            });
                            chooseCurriculumCoachAdapter.setFooterView(footView1);
                            break;
                    }
                }, throwable -> {
                    // A request failure shows a short toast, and the list keeps what it had.
                    Toast.makeText(_context, "网络请求失败", Toast.LENGTH_SHORT).show();
                });
    }
}
