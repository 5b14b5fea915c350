/*
 * Shows the list of courses for type 3, reloaded from the server each time the fragment resumes,
 * and opens AddCurriculumActivity with the tapped course. initView wires the RecyclerView and
 * adapter, onResume calls getCourse(3), and the response callback stores the parsed bean and fills
 * the adapter from the same list. The click listener reads from courseBean rather than from the
 * adapter, so it depends on courseBean and the adapter having been set together in the success
 * branch.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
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
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class TeachCultivateFragment extends UIFragment<CourseManagementActivity> {

    /**
     * Looked up in initFindView, which initView calls before anything touches these views.
     */
    RecyclerView fragmentTeachCultivateRecyclerList;
    ImageView kong;
    RelativeLayout rlBlank;

    CourseShowAdapter courseShowAdapter;
    /**
     * Last successful response; its tdata list is the list handed to the adapter, so adapter
     * positions index it directly.
     */
    private CourseManagementBean courseBean;

    /**
     * Creates the fragment with no arguments, since everything it shows is fetched in onResume.
     */
    public static TeachCultivateFragment getInstance(){
        TeachCultivateFragment fragment = new TeachCultivateFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        // Must run first; the lines below dereference the RecyclerView field it assigns.
        initFindView();
        // Starts empty; rows appear only when getCourse gets a "200" reply.
        courseShowAdapter=new CourseShowAdapter(R.layout.course_list_item,getActivity(),new ArrayList<>());
        //必须设置布局管理器，此处是线性，可改GridLayoutManager:网格，（默认垂直方向）StaggeredGridLayoutManager：阶梯形状
        fragmentTeachCultivateRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getActivity(), DividerItemDecoration.VERTICAL, R.drawable.divider_mileage);
        fragmentTeachCultivateRecyclerList.addItemDecoration(customDividerDecorationLast);
        fragmentTeachCultivateRecyclerList.setAdapter(courseShowAdapter);

        courseShowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // position indexes courseBean's tdata, which holds data only after a "200"
                    // reply has filled both it and the adapter.
                    Intent intent=new Intent(getActivity(),AddCurriculumActivity.class);
                    // The type "3" extra matches the type_id this fragment requests in onResume.
                    intent.putExtra("type","3");
                    intent.putExtra("isadd","2");
                    // The cast throws ClassCastException at runtime if the list element type does
                    // not implement Serializable.
                    intent.putExtra("dataBean",(Serializable) courseBean.getTdata().get(position));
                    startActivity(intent);

                }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_teach_cultivate;
    }

    /**
     * Left empty because loading is done in onResume, so the list also refreshes after returning
     * from AddCurriculumActivity.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        getCourse(3);
    }

    /**
     * Posts a form with the platform flag, the session token, the MCA action name and a pdata JSON
     * string, then updates the list on the main thread.
     */
    private void getCourse(int type_id){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getActivity()));
        map.put("MCA", "course_getCouList");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type_id", type_id);
            // Page 1 with num 999 fetches up to 999 courses in one request; there is no further
            // paging.
            jsonObject.put("page", "1");
            jsonObject.put("num", "999");
            // Inside the try, so if building the JSON fails the request is sent without any pdata
            // field.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the result on the main thread and ties the subscription to this
        // fragment's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");

                    // "200" shows the full list, "199" shows the empty layout, and any other code
                    // or a network error (only printed) leaves the list as it was.
                    switch (code) {
                        case "200":
                            courseBean = GsonUtil.getBeanFromJson(s, CourseManagementBean.class);
                            courseShowAdapter.setNewInstance(courseBean.getTdata());
                            // Built anew on each reply; setFooterView replaces the footer at the
                            // first slot rather than adding another, so repeated resumes do not
                            // stack footers.
                            View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.course_footer_layout, null);
                            TextView footText = footerView.findViewById(R.id.course_footer_content);
                            // For example, five courses produce the text "共5种课程".
                            footText.setText("共"+courseBean.getTdata().size()+"种课程");
                            //添加底部
                            courseShowAdapter.setFooterView(footerView);
                            break;
                        case "199":
                            // Clears the rows from any earlier reply before the empty layout is
                            // shown.
                            courseShowAdapter.setNewInstance(new ArrayList<>());
                            courseShowAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * 初始化控件
     */
    private void initFindView() {

        // Uses the fragment's root view lookup from UIFragment, so it only works after the layout
        // from getLayoutId is inflated.
        fragmentTeachCultivateRecyclerList = (RecyclerView) findViewById(R.id.fragment_teach_cultivate_recycler_list);
        kong = (ImageView) findViewById(R.id.kong);
        rlBlank = (RelativeLayout) findViewById(R.id.rl_blank);
    }
}
