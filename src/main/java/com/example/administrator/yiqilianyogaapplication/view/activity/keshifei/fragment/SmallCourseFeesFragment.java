/*
 * Lists the courses the server returns for type_id 4 and opens the fee settings screen for the
 * tapped course with istype "4". onResume calls getCourse, whose reply handler runs on the main
 * thread. A "200" reply stores courseBean and fills the adapter plus a count footer, a "199" reply
 * empties the list, and a "100" reply clears the login. The click listener depends on courseBean,
 * so a row can be tapped only after a "200" reply has filled both.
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

public class SmallCourseFeesFragment extends BaseFragment {
    @BindView(R.id.fragment_small_fees_recycler_list)
    RecyclerView fragmentSmallFeesRecyclerList;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;

    CourseFeesAdapter courseFeesAdapter;
    private int page= 10;
    /**
     * Holds the last "200" reply; the click listener reads tdata from it by adapter position.
     */
    private CourseManagementBean courseBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_small_course_fees;
    }

    @Override
    protected void initView() {
        // The host activity is kept as _context and later used for the token, the inflater, toasts
        // and intents.
        _context = getActivity();
        // The adapter is created with no rows, so nothing is clickable until the first successful
        // reply.
        courseFeesAdapter = new CourseFeesAdapter(getActivity(),new ArrayList<>());
        fragmentSmallFeesRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentSmallFeesRecyclerList.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        fragmentSmallFeesRecyclerList.setAdapter(courseFeesAdapter);
        courseFeesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(_context, ClassFeesSettingActivity.class);
                // "4" pairs with the type_id 4 sent in onResume.
                intent.putExtra("istype","4");
                // Rows and courseBean's tdata come from the same reply, so the adapter position
                // picks the tapped course there.
                intent.putExtra("bean",(Serializable)courseBean.getTdata().get(position));
                startActivity(intent);

            }
        });
    }
    /**
     * 获取课程
     */
    private void getCourse(int id,int pageIndex,int pageSize,int otherAttrId) {
        // Besides the fixed Android and MCA values, the form sends the stored login token and
        // pdata, a JSON object with the course type.
        Map<String, Object> requestBodyMap = new HashMap<String, Object>();
        requestBodyMap.put("Android", "Y");
        requestBodyMap.put("_token", MainApplication.getTOKEN(_context));
        requestBodyMap.put("MCA", "course_getCouList");
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("type_id",id);

            requestBodyMap.put("pdata", jsonObj);
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(requestBodyMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s,"code");
                    GsonUtil.getJsonFromKey(s,"msg");
                    GsonUtil.getJsonFromKey(s,"tdata");
                    // Only "100", "200" and "199" are handled; any other code leaves the list
                    // unchanged.
                    switch (code){
                        //登陆失败，请重新登录
                        case "100":
                            ToastUtil.showLong(_context,"登录失败，请重新登录");
                            // The login token is dropped and MainActivity opens as a new task with
                            // the old one cleared, so Back does not return here.
                            MainApplication.cleanTOKEN(_context);
                            Intent intent1 = new Intent(_context,MainActivity.class);
                            startActivity(intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        //查询课程成功
                        case "200":
                            // courseBean is overwritten before the adapter gets its tdata, keeping
                            // rows and click lookups on the same reply.
                            courseBean = GsonUtil.getBeanFromJson(s, CourseManagementBean.class);
                            courseFeesAdapter.setNewInstance(courseBean.getTdata());
                            // A fresh footer is inflated per reply and shows the row count; for
                            // example, 2 courses gives 共2种课程.
                            View view = LayoutInflater.from(_context).inflate(R.layout.course_footer_layout, null);
                            TextView courseFooterNum = view.findViewById(R.id.course_footer_content);
                            int num = courseBean.getTdata().size();
                            courseFooterNum.setText("共" + num + "种课程");
                            courseFeesAdapter.setFooterView(view);
                            break;
                        //清空列表并显示空布局
                        case "199":
                            // The adapter's own list is cleared and passed back, so no rows remain
                            // and the empty layout is shown.
                            List<CourseManagementBean.TdataBean> data = courseFeesAdapter.getData();
                            data.clear();
                            courseFeesAdapter.setNewInstance(data);
                            courseFeesAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                    }

                }, throwable -> {
                    // A network or server error leaves the list as it is until the next resume.
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the fee settings screen fetches the list
        // again.
        getCourse(4,1,10,1);
    }

}
