/*
 * Shows the server's course list for one course type and opens the fee settings screen for a
 * tapped course. Each onResume calls getCourse with type_id 5. The reply is handled on the main
 * thread and does one of three things: resets the login, fills the adapter with a course-count
 * footer, or empties the list. courseBean keeps the last successful reply. The click listener
 * reads the tapped course from it, so list rows and courseBean must come from the same reply.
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

public class GoodQualityFeesFragment extends BaseFragment {
    @BindView(R.id.fragment_good_fees_recycler_list)
    RecyclerView fragmentGoodFeesRecyclerList;
    @BindView(R.id.kong)
    ImageView kong;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;

    private int page= 10;
    CourseFeesAdapter courseFeesAdapter;
    /**
     * Null until the first reply with code "200" arrives, and replaced by each later one. The
     * click listener indexes its tdata by adapter position.
     */
    private CourseManagementBean courseBean;

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after coming back from the fee
        // settings screen. The 5 sent as type_id pairs with the "5" passed as istype when a row is
        // tapped.
        getCourse(5,1,10,1);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_good_quality_fees;
    }

    @Override
    protected void initView() {
        // _context is used afterwards by the request, the toasts and every intent in this
        // fragment.
        _context = getActivity();
        // Starts with no rows; only the reply handler in getCourse fills or clears it.
        courseFeesAdapter = new CourseFeesAdapter(getActivity(), new ArrayList<>());
        fragmentGoodFeesRecyclerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        fragmentGoodFeesRecyclerList.addItemDecoration(new RecycleViewDivider(
                getActivity(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage));
        fragmentGoodFeesRecyclerList.setAdapter(courseFeesAdapter);
        courseFeesAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent = new Intent(_context, ClassFeesSettingActivity.class);
                // istype "5" must match the type_id used to load this list, so the settings screen
                // treats the course as the same type.
                intent.putExtra("istype","5");
                // position counts data rows only. The adapter gets rows only from courseBean's
                // tdata on a "200" reply, so the same index finds the tapped course there.
                intent.putExtra("bean",(Serializable)courseBean.getTdata().get(position));
                startActivity(intent);

            }
        });
    }
    /**
     * 获取课程
     */
    private void getCourse(int id,int pageIndex,int pageSize,int otherAttrId) {
        // The form carries fixed Android and MCA values, the stored login token as _token, and
        // pdata, a JSON object holding the course type.
        Map<String, Object> requestBodyMap = new HashMap<String, Object>();
        requestBodyMap.put("Android", "Y");
        requestBodyMap.put("_token", MainApplication.getTOKEN(_context));
        requestBodyMap.put("MCA", "course_getCouList");
        JSONObject jsonObj = new JSONObject();
        try {
            // If this put fails, the catch below is reached before pdata is added, so the request
            // goes out without pdata.
            jsonObj.put("type_id",id);

            requestBodyMap.put("pdata", jsonObj);
        } catch (JSONException e) {
        }
                // asOnMain delivers the reply on the main thread and drops it once the fragment's
                // lifecycle ends, so the handler can touch views directly.
                RxHttp.postForm(YogaUrl.URL)
                        .addAll(requestBodyMap)
                        .asString()
                        .as(RxLife.asOnMain(this))
                        .subscribe(s -> {
                            String code = GsonUtil.getJsonFromKey(s,"code");
                            GsonUtil.getJsonFromKey(s,"msg");
                            GsonUtil.getJsonFromKey(s,"tdata");
                            // Only codes "100", "200" and "199" act; any other code leaves the
                            // list as it was.
                            switch (code){
                                //登陆失败，请重新登录
                                case "100":
                                    ToastUtil.showLong(_context,"登录失败，请重新登录");
                                    // The token is cleared first. MainActivity then opens with
                                    // NEW_TASK and CLEAR_TASK, which removes the current task so
                                    // Back cannot return to this screen.
                                    MainApplication.cleanTOKEN(_context);
                                    Intent intent1 = new Intent(_context,MainActivity.class);
                                    startActivity(intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                                    break;
                                //查询课程成功
                                case "200":
                                    // The whole reply is parsed into courseBean, replacing the
                                    // previous one before the adapter gets its tdata.
                                    courseBean = GsonUtil.getBeanFromJson(s, CourseManagementBean.class);
                                    courseFeesAdapter.setNewInstance(courseBean.getTdata());
                                    // A new footer is inflated for each successful reply, and its
                                    // text comes from the row count: a reply with 3 courses shows
                                    // 共3种课程.
                                    View view = LayoutInflater.from(_context).inflate(R.layout.course_footer_layout, null);
                                    TextView courseFooterNum = view.findViewById(R.id.course_footer_content);
                                    int num = courseBean.getTdata().size();
                                    courseFooterNum.setText("共" + num + "种课程");
                                    courseFeesAdapter.setFooterView(view);
                                    break;
                                //清空列表并显示空布局
                                case "199":
                                    // The adapter's own list is cleared in place and handed back,
                                    // so it redraws with zero rows and the empty layout shows
                                    // instead.
                                    List<CourseManagementBean.TdataBean> data = courseFeesAdapter.getData();
                                    data.clear();
                                    courseFeesAdapter.setNewInstance(data);
                                    courseFeesAdapter.setEmptyView(R.layout.empty_view_layout);
                                    break;
                            }

                        }, throwable -> {
                            // On any request or parse failure, only the toast is shown; rows and
                            // courseBean keep their last values.
                            ToastUtil.showLong(_context, "请求失败");
                        });
    }

}
