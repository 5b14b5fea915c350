/*
 * Shows a list of coaches fetched from the server and returns the one the user taps to the calling
 * screen. start launches it for a result, with the coach type and the id of any coach already
 * chosen. initView reads both extras and sets up the list. Each onResume posts a request that
 * fills the adapter, marks the previously chosen coach and adds a footer that opens the
 * employee-adding screen. Tapping a row puts that row's bean into the result intent under
 * "chooseCoachBean" with RESULT_OK and closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.app.Activity;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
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

public class ChooseCourseCoachActivity extends BaseActivity {
    /**
     * Request code the caller compares in its onActivityResult to recognise the result from this
     * screen.
     */
    public static int COACH_REQUEST_CODE = 272;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.choose_course_coach_recycler)
    RecyclerView chooseCourseCoachRecycler;
    /**
     * Sent as urtype in every coach request; read once from the launching intent.
     */
    String coachType;
    private ChooseCurriculumCoachAdapter chooseCurriculumCoachAdapter;
    /**
     * Admin id of the coach to show as selected; null or empty means no row is marked.
     */
    private String chooseCoachId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_course_coach;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择教练");
        // Both extras are null if the screen is started without start(), because getStringExtra
        // returns null for a missing key.
        coachType = getIntent().getStringExtra("coachType");
        chooseCoachId = getIntent().getStringExtra("chooseCoachId");
        chooseCourseCoachRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast customDividerDecorationLast =
                new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        chooseCourseCoachRecycler.addItemDecoration(customDividerDecorationLast);
        // The adapter starts with an empty list; rows appear only after a response with code 200.
        chooseCurriculumCoachAdapter = new ChooseCurriculumCoachAdapter(new ArrayList<>());
        chooseCourseCoachRecycler.setAdapter(chooseCurriculumCoachAdapter);
        chooseCurriculumCoachAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // i indexes the adapter's data list, so the returned bean is the one shown at that
                // row; putExtra accepts it only because TdataBean is Serializable or Parcelable.
                CoachListBean.TdataBean tdataBean = chooseCurriculumCoachAdapter.getData().get(i);
                Intent intent = new Intent();
                intent.putExtra("chooseCoachBean", tdataBean);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume also performs the first load after initView, and reloads the
        // list when the user returns from the employee screen opened by the footer.
        getCourseCoachData(coachType);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds the form fields for the shared endpoint: MCA selects the server action and pdata
     * carries a JSON string holding the coach type.
     */
    private void getCourseCoachData(String coachType) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_getEmpList");
        JSONObject pdata = new JSONObject();
        try {
            // If coachType is null, org.json's put removes the key, so pdata is sent as "{}".
            pdata.put("urtype", coachType);
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String resultCode = GsonUtil.getJsonFromKey(s, "code");
                    String resultMessage = GsonUtil.getJsonFromKey(s, "msg");
                    String resultData = GsonUtil.getJsonFromKey(s, "tdata");
                    // Response codes other than 199 and 200 match no case and leave the screen
                    // unchanged.
                    switch (resultCode) {
                        // On code 199 only the footer is set and the adapter's existing data is
                        // left as it was, so a first load shows no rows, only the add-coach
                        // footer.
                        case "199":
                            View training = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            TextView training_title = training.findViewById(R.id.bottom_foot_title);
                            training_title.setText("新增教练");
                            training.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(ChooseCourseCoachActivity.this, "1", "2");
                                }
                            });
                            chooseCurriculumCoachAdapter.setFooterView(training);
                            break;
                        case "200":
                            CoachListBean coachListBean = GsonUtil.getBeanFromJson(s, CoachListBean.class);
                            // With a pre-chosen id, the loop marks only the first coach whose
                            // admin_id matches and then stops; if none match, no row is marked.
                            if (!StringUtil.isEmpty(chooseCoachId)) {
                                for (int a = 0; a < coachListBean.getTdata().size(); a++) {
                                    if (chooseCoachId.equals(coachListBean.getTdata().get(a).getAdmin_id())) {
                                        coachListBean.getTdata().get(a).setChoose(true);
                                        break;
                                    }
                                }
                            }
                            // setNewInstance replaces the list, so rows from an earlier resume are
                            // dropped rather than appended.
                            chooseCurriculumCoachAdapter.setNewInstance(coachListBean.getTdata());
                            // The footer is rebuilt on each successful load with the same label
                            // and click target as in the 199 branch.
                            training = LayoutInflater.from(this).inflate(R.layout.bottom_foot_layout, null);
                            training_title = training.findViewById(R.id.bottom_foot_title);
                            training_title.setText("新增教练");
                            training.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(ChooseCourseCoachActivity.this, "1", "2");
                                }
                            });
                            chooseCurriculumCoachAdapter.setFooterView(training);
                            break;
                    }
                }, throwable -> {
                });
    }

    /**
     * The caller must be an Activity because the chosen coach comes back through its
     * onActivityResult with COACH_REQUEST_CODE.
     */
    public static void start(Activity activity, String coachType,String chooseCoachId) {
        Intent intent = new Intent(activity, ChooseCourseCoachActivity.class);
        intent.putExtra("coachType", coachType);
        intent.putExtra("chooseCoachId", chooseCoachId);
        activity.startActivityForResult(intent, COACH_REQUEST_CODE);
    }
}
