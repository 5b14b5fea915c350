/*
 * Lists the courses of type 1 and opens AddCurriculumActivity for the one tapped. initView binds
 * the views, creates the adapter with no rows, and adds the divider and the click listener. Each
 * onResume calls getCourse, which posts a form request and, on the main thread, clears the list on
 * code 199 or loads the rows and a count footer on code 200. courseBean is written by the 200
 * branch and read by the click listener, so both work on the list the adapter shows.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.AddCurriculumActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CourseManagementActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CourseShowAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.rxjava.rxlife.RxLife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class GroupCourseFragment extends UIFragment<CourseManagementActivity> {

    RecyclerView fragmentGroupCourseRecyclerList;
    ImageView kong;
    RelativeLayout rlBlank;

    private int page = 10;

    /**
     * Created in initView; getCourse writes to it, so initView has to come first.
     */
    CourseShowAdapter courseShowAdapter;

    /**
     * Holds the parsed 200 response; it is null until the first one, and code 199 does not reset
     * it.
     */
    private CourseManagementBean courseBean;

    /**
     * Returns a new, argument-free fragment; type 1 is hard-wired below.
     */
    public static GroupCourseFragment getInstance() {
        return new GroupCourseFragment();
    }

    @Override
    protected void initView() {
        initFindView();

        // The empty ArrayList is the adapter's starting data, later replaced or cleared by
        // getCourse.
        courseShowAdapter = new CourseShowAdapter(R.layout.course_list_item, getActivity(), new ArrayList<>());

        fragmentGroupCourseRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CustomDividerDecorationLast decorationLast = new CustomDividerDecorationLast(getActivity(), LinearLayout.VERTICAL, R.drawable.divider_mileage);
        fragmentGroupCourseRecyclerList.addItemDecoration(decorationLast);
        fragmentGroupCourseRecyclerList.setAdapter(courseShowAdapter);
        // position is looked up in courseBean's list, the same object the adapter displays after
        // setNewInstance.
        courseShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), AddCurriculumActivity.class);
                // "type" repeats the type_id 1 used in the request; "isadd" and the row as
                // "dataBean" are passed on to AddCurriculumActivity.
                intent.putExtra("type", "1");
                intent.putExtra("isadd", "2");
                // The cast throws ClassCastException unless TdataBean is Serializable.
                intent.putExtra("dataBean", (Serializable) courseBean.getTdata().get(position));
                startActivity(intent);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so returning from AddCurriculumActivity shows the current
        // server list.
        getCourse(1);
    }

    private void getCourse(int type) {
        Map<String, String> param = new HashMap<>();
        // MCA picks the server action, _token is read from MainApplication, and pdata is added
        // below as JSON text.
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getActivity()));
        param.put("MCA", "course_getCouList");

        JSONObject params = new JSONObject();
        try {
            params.put("type_id", type);
            params.put("page", "1");
            // page "1" with num "999" fetches up to 999 rows at once; with type 1, pdata carries
            // type_id 1 and those two strings.
            params.put("num", "999");
            param.put("pdata", params.toString());
        } catch (JSONException e) {
        }

        // Results arrive on the main thread and the request is dropped with the fragment's
        // lifecycle through RxLife; a failure is only printed and leaves the rows as they are.
        RxHttp.postForm(YogaUrl.URL).addAll(param).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String tdata = GsonUtil.getJsonFromKey(s, "tdata");

            // Codes other than 199 and 200 fall through with no change to the list.
            switch (code) {
                case "199":
                    // no courses: clear the list and show the empty view
                    List<CourseManagementBean.TdataBean> data = courseShowAdapter.getData();
                    // Empties the adapter's current list in place and re-sets it, so the view
                    // drops to zero rows and shows the empty layout.
                    data.clear();
                    courseShowAdapter.setNewInstance(data);
                    courseShowAdapter.setEmptyView(R.layout.empty_view_layout);
                    break;
                case "200":
                    courseBean = GsonUtil.getBeanFromJson(s, CourseManagementBean.class);

                    // Passing courseBean's own list keeps adapter positions and courseBean indexes
                    // the same.
                    courseShowAdapter.setNewInstance(courseBean.getTdata());
                    View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.course_footer_layout, null);
                    TextView textView = inflate.findViewById(R.id.course_footer_content);
                    // Shows the row count, e.g. 4 rows give "共4种课程".
                    textView.setText("共" + courseBean.getTdata().size() + "种课程");
                    courseShowAdapter.setFooterView(inflate);

                    break;
            }
        }, Throwable::printStackTrace);
    }

    @Override
    protected int getLayoutId() {
        // The ids read in initFindView must exist in this layout.
        return R.layout.fragment_group_course;
    }

    /**
     * Fills the view fields; initView calls it before using the RecyclerView.
     */
    private void initFindView() {

        fragmentGroupCourseRecyclerList = findViewById(R.id.fragment_group_course_recycler_list);

        kong = findViewById(R.id.kong);

        rlBlank = findViewById(R.id.rl_blank);

    }
}
