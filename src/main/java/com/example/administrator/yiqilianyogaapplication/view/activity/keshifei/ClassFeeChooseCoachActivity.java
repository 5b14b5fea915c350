/*
 * Lets the user pick a coach for a class fee entry and returns the choice to the caller. On each
 * resume getCoach loads employees with urtype "1", removes coaches already listed in
 * existCoachData, keeps and marks the currently chosen coach, and shows the result with a footer
 * that opens the add-employee screen. Tapping a row puts the coach's avatar, name, admin_id and
 * sex into the result intent with RESULT_OK and closes the screen. Because loading happens in
 * onResume, a coach added through the footer shows up on return.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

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
import com.example.administrator.yiqilianyogaapplication.bean.ClassFeesSettingBean;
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
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ClassFeeChooseCoachActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.class_fees_coach_recycler)
    RecyclerView classFeesCoachRecycler;

    private ChooseCurriculumCoachAdapter chooseCurriculumCoachAdapter;

    /**
     * Coaches that already have fees set; when the extra is absent this is null and no filtering
     * happens.
     */
    private List<ClassFeesSettingBean.TdataBean> existCoachData;
    /**
     * admin_id of the coach currently chosen in the caller; that coach stays in the list and is
     * flagged as chosen even if it is also in existCoachData.
     */
    private String chooseCoachId;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before getCoach runs, because the token lookup reads _context.
        _context = this;
        toolbarGeneralTitle.setText("选择教练");
        existCoachData = getIntent().getParcelableArrayListExtra("existCoachData");
        chooseCoachId = getIntent().getStringExtra("chooseCoachId");
        classFeesCoachRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast decorationWork = new CustomDividerDecorationLast(this, DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        classFeesCoachRecycler.addItemDecoration(decorationWork);
        chooseCurriculumCoachAdapter = new ChooseCurriculumCoachAdapter(new ArrayList<>());
        classFeesCoachRecycler.setAdapter(chooseCurriculumCoachAdapter);

        chooseCurriculumCoachAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads from the adapter's data, which is the filtered list, so the position
                // matches what the user sees.
                CoachListBean.TdataBean tdataBean = chooseCurriculumCoachAdapter.getData().get(position);
                Intent intent = new Intent();
                intent.putExtra("avatarurl", tdataBean.getAvatarurl());
                intent.putExtra("realname", tdataBean.getRealname());
                intent.putExtra("admin_id", tdataBean.getAdmin_id());
                intent.putExtra("sex", tdataBean.getSex());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Left empty: the add-employee screen is reached without a request code here, and its effect
     * is picked up by the reload in onResume.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_fee_choose_coach;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches on every resume so the list reflects employees added or changed elsewhere.
        getCoach();
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    private void getCoach() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getEmpList");
        JSONObject obj = new JSONObject();
        try {
            // urtype "1" narrows the employee list the server returns; the filtering below works
            // only on what comes back.
            obj.put("urtype", "1");
        } catch (JSONException e) {
            // If the put fails, obj stays empty and pdata is still sent, as "{}".
            e.printStackTrace();
        }
        map.put("pdata", obj.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            CoachListBean coachListBean = GsonUtil.getBeanFromJson(s, CoachListBean.class);
                            // A ListIterator lets entries be removed during the walk without a
                            // ConcurrentModificationException.
                            ListIterator<CoachListBean.TdataBean> iterator = coachListBean.getTdata().listIterator();
                            if (existCoachData != null) {
                                while (iterator.hasNext()) {
                                    //过滤教练
                                    CoachListBean.TdataBean tdataBean = iterator.next();
                                    String admin_id = tdataBean.getAdmin_id();
                                    // Example: existCoachData holds A and B, chooseCoachId is B,
                                    // the server returns A, B and C; A is removed, B is flagged
                                    // chosen, and the list shows B and C.
                                    if (!StringUtil.isEmpty(chooseCoachId)) {
                                        if (chooseCoachId.equals(admin_id)) {
                                            tdataBean.setChoose(true);
                                        } else {
                                            for (int i = 0; i < existCoachData.size(); i++) {
                                                if (admin_id.equals(existCoachData.get(i).getAdmin_id())) {
                                                    // The break is required because iterator.remove may
                                                    // be called only once per next(); a second call
                                                    // would throw IllegalStateException.
                                                    iterator.remove();
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        // With no chosen coach, every coach found in
                                        // existCoachData is removed, so only coaches without fees
                                        // remain.
                                        for (int i = 0; i < existCoachData.size(); i++) {
                                            if (admin_id.equals(existCoachData.get(i).getAdmin_id())) {
                                                iterator.remove();
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                            // Hands over the same list the iterator just trimmed, so removed
                            // coaches never reach the adapter.
                            chooseCurriculumCoachAdapter.setNewInstance(coachListBean.getTdata());
                            //添加底部
                            final View footerView = LayoutInflater.from(ClassFeeChooseCoachActivity.this).inflate(R.layout.bottom_foot_layout, null);
                            TextView footText = footerView.findViewById(R.id.bottom_foot_title);
                            footText.setText("新增教练");
                            footerView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Does not wait for a result; the new employee appears because
                                    // onResume reloads the list when this screen returns to the
                                    // front.
                                    AddAndEditorEmployeeActivity.startAddAndEditorEmployeeIntent(ClassFeeChooseCoachActivity.this, "1", "2");
                                }
                            });
                            chooseCurriculumCoachAdapter.setFooterView(footerView);
                            break;
                        // Other codes leave the list unchanged, and network errors are only
                        // printed.
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }
}
