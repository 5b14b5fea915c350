/*
 * Lets the user pick one coach from the venue's employee list and hands the chosen entry back to
 * the caller as an activity result. The static starter passes the current coach id and the coaches
 * already picked elsewhere, and sets the editor flag. initView reads these extras into fields and
 * wires the list. Every onResume refetches the list, so the screen reloads after returning from
 * the add-employee screen opened by the footer. In editor mode the fetched list drops coaches
 * already picked, except the current one, which is flagged as chosen before display.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.bean.RecommendSettingBean;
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
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class CelebrityTrainerChooseCoachActivity extends BaseActivity {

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
     * Filled only in editor mode; holds coaches already picked, whose ids are filtered out of the
     * fetched list.
     */
    private List<RecommendSettingBean.TdataBean.ListBean> selectCoachList;
    private boolean isEditor;
    private ChooseCurriculumCoachAdapter chooseCurriculumCoachAdapter;
    /**
     * Id of the coach currently assigned to the slot being edited; may be null when the caller
     * passes none. It survives the filter and is the one marked as chosen.
     */
    private String chooseCoachId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("选择教练");
        chooseCoachId = getIntent().getStringExtra("chooseCoachId");
        isEditor = getIntent().getBooleanExtra("isEditor", false);
        if (isEditor) {
            // Read only in editor mode; otherwise the field stays null, which the filter in
            // getCoachData checks for.
            selectCoachList = getIntent().getParcelableArrayListExtra("selectCoachList");
        }

        chooseCoachRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(this, RecyclerView.VERTICAL, R.drawable.divider_mileage);
        chooseCoachRecycler.addItemDecoration(customDividerDecorationLast);
        // Starts empty; the rows arrive from getCoachData on resume.
        chooseCurriculumCoachAdapter = new ChooseCurriculumCoachAdapter(new ArrayList<>());
        chooseCoachRecycler.setAdapter(chooseCurriculumCoachAdapter);
        chooseCurriculumCoachAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Returns the tapped bean under the key chooseCoachBean with RESULT_OK, then
                // closes; the caller can match it to a slot through the request code set by the
                // starter.
                CoachListBean.TdataBean tdataBean = chooseCurriculumCoachAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("chooseCoachBean",tdataBean);
                setResult(Activity.RESULT_OK,intent);
                CelebrityTrainerChooseCoachActivity.this.finish();
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_celebrity_trainer_choose_coach;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initView means a coach added on the employee screen appears
        // as soon as this screen comes back.
        getCoachData();
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        this.finish();
    }

    /**
     * 获取教练列表
     */
    private void getCoachData() {
        Map<String, String> strMap = new HashMap<>();
        strMap.put("Android", "Y");
        // Form fields: MCA names the server action, pdata carries the JSON parameters and _token
        // identifies the session.
        strMap.put("_token", MainApplication.getTOKEN(_context));
        strMap.put("MCA", "venue_getEmpList");
        JSONObject pro = new JSONObject();
        try {
            pro.put("urtype", "15");
            // If building the JSON fails, pdata is never added and the request goes out without
            // it.
            strMap.put("pdata", pro.toString());
        } catch (JSONException e) {
        }
        // RxLife ties the subscription to this activity and delivers the response on the main
        // thread, so views can be touched in the callback.
        RxHttp.postForm(YogaUrl.URL).addAll(strMap).asString().as(RxLife.asOnMain(this)).subscribe(json -> {
                String code = GsonUtil.getJsonFromKey(json, "code");
                String msg = GsonUtil.getJsonFromKey(json, "msg");
                String datas = GsonUtil.getJsonFromKey(json, "tdata");
                // Codes other than 199 and 200 match no case and leave the screen unchanged.
                switch (code) {
                    //无数据
                    case "199":
                        // With no data the adapter rows are left as they were; only the add-coach
                        // footer is set so the user can create one.
                        View viewNoData = LayoutInflater.from(CelebrityTrainerChooseCoachActivity.this).inflate(R.layout.bottom_foot_layout, null);
                        TextView bottomFootTitle = viewNoData.findViewById(R.id.bottom_foot_title);
                        bottomFootTitle.setText("新增教练");
                        viewNoData.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Same launch as the footer under a filled list.
                                AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(CelebrityTrainerChooseCoachActivity.this, "1", "2");
                            }
                        });
                        chooseCurriculumCoachAdapter.setFooterView(viewNoData);
                        break;
                    case "200":
                        CoachListBean coachListBeans = GsonUtil.getBeanFromJson(json, CoachListBean.class);
                        if (isEditor) {
                            // A ListIterator is used so entries can be removed while walking the
                            // list without a ConcurrentModificationException.
                            for (ListIterator<CoachListBean.TdataBean> iterator = coachListBeans.getTdata().listIterator(); iterator.hasNext(); ) {
                                CoachListBean.TdataBean tdataBean = iterator.next();
                                if (selectCoachList != null && selectCoachList.size() > 0) {
                                    for (int j = 0; j < selectCoachList.size(); j++) {
                                        // The current coach breaks out before any comparison and
                                        // is kept. Example: picked ids 3 and 5, current 5, fetched
                                        // 3, 4, 5: 3 is removed, 4 matches nothing and stays, 5
                                        // hits this break and stays.
                                        if (tdataBean.getAdmin_id().equals(chooseCoachId)) {
                                            break;
                                        }
                                        if (tdataBean.getAdmin_id().equals(selectCoachList.get(j).getAdmin_id())) {
                                            // Removes each coach at most once; the break stops
                                            // further comparisons against the entry just removed.
                                            iterator.remove();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        // Runs in both modes; this comparison trims both ids, so surrounding
                        // spaces on either side do not block the match.
                        if (!StringUtil.isEmpty(chooseCoachId)) {
                            for (int j = 0; j < coachListBeans.getTdata().size(); j++) {
                                if (chooseCoachId.trim().equals(coachListBeans.getTdata().get(j).getAdmin_id().trim())) {
                                    coachListBeans.getTdata().get(j).setChoose(true);
                                }
                            }
                        }
                        // Replaces the adapter data with the filtered and marked list in one step.
                        chooseCurriculumCoachAdapter.setNewInstance(coachListBeans.getTdata());
                        View viewAddCoach = LayoutInflater.from(CelebrityTrainerChooseCoachActivity.this).inflate(R.layout.bottom_foot_layout, null);
                        TextView addCoach = viewAddCoach.findViewById(R.id.bottom_foot_title);
                        addCoach.setText("新增教练");
                        viewAddCoach.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(CelebrityTrainerChooseCoachActivity.this, "1", "2");
                            }
                        });
                        chooseCurriculumCoachAdapter.setFooterView(viewAddCoach);
                        break;
                }

        }, throwable -> {
                // A failed request leaves the current list as it is.
        });
    }

    /**
     * The list passed in must actually be an ArrayList, since it is cast before being stored. The
     * position becomes the request code so the caller can tell which slot the result belongs to.
     */
    public static void startCelebrityTrainerChooseCoachIntent(Activity activity,String chooseCoachId, List<? extends Parcelable> selectCoachList, int position) {
        Intent intent = new Intent(activity, CelebrityTrainerChooseCoachActivity.class);
        intent.putExtra("chooseCoachId",chooseCoachId);
        intent.putParcelableArrayListExtra("selectCoachList", (ArrayList<? extends Parcelable>) selectCoachList);
        intent.putExtra("isEditor", true);
        activity.startActivityForResult(intent, position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
