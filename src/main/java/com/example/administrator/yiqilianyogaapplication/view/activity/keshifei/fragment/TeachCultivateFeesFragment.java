/*
 * Lists the courses whose fees can be set and opens the fee settings screen for a tapped course.
 * Every time the fragment resumes, getCourse posts a course_getCouList request with type_id 3 and
 * reacts to the reply's code. On "200" the parsed reply is kept in courseBean, its tdata list goes
 * into the adapter, and a footer shows the course count. On "199" the list is emptied and an empty
 * layout is shown. On "100" the stored token is cleared and the app restarts at MainActivity. The
 * click handler reads the tapped row from courseBean, so it relies on the last "200" reply having
 * filled the adapter.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseFragment;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.ClassFeesSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.keshifei.CourseFeesAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class TeachCultivateFeesFragment extends BaseFragment {
    @BindView(R.id.fragment_teach_fees_recycler_list)
    RecyclerView fragmentTeachFeesRecyclerList;
    CourseFeesAdapter courseFeesAdapter;
    private int page = 10;
    /**
     * Holds the last reply that came back with code "200"; the click handler indexes its tdata
     * list with the adapter position.
     */
    private CourseManagementBean courseBean;
    @BindView(R.id.kong)//空视图
            ImageView kong;
    @BindView(R.id.rl_blank)//空视图
            RelativeLayout rlBlank;

    @Override
    protected void initView() {
        // Set before any request or click, because the request, the footer inflation and the
        // intent all use this context.
        _context = getActivity();
//初始化recyclerview
        courseFeesAdapter = new CourseFeesAdapter(getActivity(),new ArrayList<>());
        fragmentTeachFeesRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentTeachFeesRecyclerList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        fragmentTeachFeesRecyclerList.setAdapter(courseFeesAdapter);
        courseFeesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(_context,ClassFeesSettingActivity.class);
                intent.putExtra("istype","3");
                // The position lines up with tdata because the adapter was given that same tdata
                // list on "200". The cast picks the Serializable overload of putExtra so the
                // receiving screen can read the row back.
                intent.putExtra("bean", (Serializable) courseBean.getTdata().get(position));
                TeachCultivateFeesFragment.this.startActivity(intent);
            }
        });
    }

    private void getCourse(int type_id, int isft, int pager, int istype) {
        Map<String, Object> map = new HashMap<>();
        // Every call to the shared endpoint carries these form fields: the platform flag, the
        // session token, and MCA, which names the server action.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_getCouList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type_id", type_id);
            map.put("pdata", jsonObject);
        } catch (JSONException e) {

        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // fragment's lifecycle, so the callbacks can touch views.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    GsonUtil.getJsonFromKey(s, "msg");
                    GsonUtil.getJsonFromKey(s, "tdata");
                    // Any code other than these three is ignored, so the list keeps whatever it
                    // showed before.
                    switch (code) {
                        case "200":
                            courseBean = GsonUtil.getBeanFromJson(s, CourseManagementBean.class);
                            courseFeesAdapter.setNewInstance(courseBean.getTdata());
                            View footerView = LayoutInflater.from(_context).inflate(R.layout.course_footer_layout, null);
                            TextView footerTitle=footerView.findViewById(R.id.course_footer_content);
                            // The count comes from the reply's list size, so a reply with 5
                            // courses shows "共5种课程".
                            footerTitle.setText("共"+courseBean.getTdata().size()+"种课程");
                            courseFeesAdapter.setFooterView(footerView);

                            break;
                        case "199":
                            // The adapter's own backing list is cleared and set again, so rows
                            // from an earlier "200" reply disappear before the empty layout is
                            // shown.
                            List<CourseManagementBean.TdataBean> emptyDatas = courseFeesAdapter.getData();
                            emptyDatas.clear();
                            courseFeesAdapter.setNewInstance(emptyDatas);
                            courseFeesAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            // NEW_TASK together with CLEAR_TASK removes the whole back stack, so
                            // the user cannot go back to screens that need the cleared token.
                            startActivity(new Intent(_context, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "网络请求失败"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so the list reloads when the user returns from
        // ClassFeesSettingActivity.
        getCourse(3, 1, 10, 1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teach_cultivate_fees;
    }
}
