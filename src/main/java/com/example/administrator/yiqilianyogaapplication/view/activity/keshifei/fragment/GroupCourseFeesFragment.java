/*
 * Fetches the course list for type_id 1 every time the fragment resumes and shows it with a footer
 * giving the course count. Tapping a row opens the fee settings screen with istype "1" and the
 * tapped course. The request handler either logs the user out, replaces the rows and courseBean,
 * or empties the list. courseBean is shared between the handler, which writes it, and the click
 * listener, which reads it.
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

/**
 * 功能：团课
 */
public class GroupCourseFeesFragment extends BaseFragment {

    private int page = 10;
    @BindView(R.id.fragment_group_fees_recycler_list)
    RecyclerView fragmentGroupFeesRecyclerList;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    CourseFeesAdapter courseFeesAdapter;
    /**
     * Set only by a "200" reply. Rows exist only after such a reply, so the click listener never
     * runs while this is still null.
     */
    private CourseManagementBean courseBean;
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_group_course_fees;
    }

    @Override
    protected void initView() {
        // The host activity is kept as _context for the request token, toasts and intents made
        // later.
        _context = getActivity();
        // The adapter begins with an empty list and gets its data only from getCourse's reply
        // handler.
        courseFeesAdapter = new CourseFeesAdapter(getActivity(),new ArrayList<>());
        fragmentGroupFeesRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentGroupFeesRecyclerList.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        fragmentGroupFeesRecyclerList.setAdapter(courseFeesAdapter);
        courseFeesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(_context, ClassFeesSettingActivity.class);
                // "1" matches the type_id sent in onResume, so the settings screen receives the
                // same type this list was loaded with.
                intent.putExtra("istype","1");
                // The adapter position indexes courseBean's tdata directly, because the adapter's
                // rows were set from that list.
                intent.putExtra("bean",(Serializable)courseBean.getTdata().get(position));
                startActivity(intent);

            }
        });
    }

    /**
     * 获取课程
     */
    private void getCourse(int id,int pageIndex,int pageSize,int otherAttrId) {
        // pdata holds a JSON object with type_id; the other fields are the fixed Android and MCA
        // values and the stored login token.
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
                    // Codes other than "100", "200" and "199" fall through with no change to the
                    // screen.
                    switch (code){
                        //登陆失败，请重新登录
                        case "100":
                            ToastUtil.showLong(_context,"登录失败，请重新登录");
                            // The token is removed before the restart, so MainActivity starts
                            // without it. CLEAR_TASK also removes this screen from the back stack.
                            MainApplication.cleanTOKEN(_context);
                            Intent intent1 = new Intent(_context,MainActivity.class);
                            startActivity(intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        //查询课程成功
                        case "200":
                            // Parsing the full reply first lets both the adapter rows and the
                            // footer count come from the same tdata list.
                            courseBean = GsonUtil.getBeanFromJson(s, CourseManagementBean.class);
                            courseFeesAdapter.setNewInstance(courseBean.getTdata());
                            // A new footer is set on every "200" reply. With 5 courses, num is 5
                            // and the text reads 共5种课程.
                            View view = LayoutInflater.from(_context).inflate(R.layout.course_footer_layout, null);
                            TextView courseFooterNum = view.findViewById(R.id.course_footer_content);
                            int num = courseBean.getTdata().size();
                            courseFooterNum.setText("共" + num + "种课程");
                            courseFeesAdapter.setFooterView(view);
                            break;
                        //清空列表并显示空布局
                        case "199":
                            // The adapter's current list is emptied and given back to it, then the
                            // empty layout is set so the blank screen shows.
                            List<CourseManagementBean.TdataBean> data = courseFeesAdapter.getData();
                            data.clear();
                            courseFeesAdapter.setNewInstance(data);
                            courseFeesAdapter.setEmptyView(R.layout.empty_view_layout);
                            break;
                    }

                }, throwable -> ToastUtil.showLong(_context, "网络异常，请稍后重试"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the list reloads whenever the fragment comes back into view,
        // including after the fee settings screen closes.
        getCourse(1,1,10,1);
    }
}
