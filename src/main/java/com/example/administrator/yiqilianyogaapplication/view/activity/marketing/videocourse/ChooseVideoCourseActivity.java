/*
 * Shows a paged list of video courses for one column, lets the user tick rows, and returns the
 * ticked ids as a comma-joined "courses" result extra. initView reads the "courses" and
 * "column_id" extras, splits the preselected ids into coursesArray, sets up the adapter and
 * requests page 1; later pages come through onLoadMore, which bumps page and switches to
 * appending. Each successful response marks rows whose id is in coursesArray as chosen before they
 * reach the adapter. On save, getVideoId merges the adapter's ticked rows with preselected ids not
 * yet loaded.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ChooseVideoCourseAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 选择视频
 */
public class ChooseVideoCourseActivity extends BaseActivity implements OnLoadMoreListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;

    /**
     * Last page requested; starts at 1 because initView loads page 1 itself, so the first
     * onLoadMore asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent on load-more; the end-of-list test in getVideoCourseData compares against a
     * literal 10 that matches it.
     */
    private int num = 10;
    /**
     * True until the first onLoadMore; only that method changes it, and only to false, so every
     * later page appends.
     */
    private boolean isRefresh = true;
    /**
     * Cleared by the first "200" response; decides whether a "199" means an empty column or the
     * end of paging.
     */
    private boolean isFirst = true;
    private ChooseVideoCourseAdapter chooseVideoCourseAdapter;
    @BindView(R.id.choose_video_course_recycler)
    RecyclerView chooseVideoCourseRecycler;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    private String courses;
    private String column_id;
    /**
     * Stays null when the "courses" extra is missing or empty, which skips both preselection
     * loops.
     */
    private String[] coursesArray;
    @BindView(R.id.choose_video_course_save)
    Button chooseVideoCourseSave;

    /**
     * Launches with no extras, so courses and column_id are null and nothing is preselected.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChooseVideoCourseActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_choose_video_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("选择视频");


        courses = getIntent().getStringExtra("courses");
        column_id = getIntent().getStringExtra("column_id");

        // For example "3,7" gives ["3","7"]; split also drops trailing empty pieces, so "3,7,"
        // gives the same two ids.
        if (!StringUtil.isEmpty(courses)) {
            coursesArray = courses.split(",");
        }


        chooseVideoCourseAdapter = new ChooseVideoCourseAdapter(new ArrayList<>());

        chooseVideoCourseRecycler.setLayoutManager(new LinearLayoutManager(this));
        chooseVideoCourseRecycler.setAdapter(chooseVideoCourseAdapter);


        // Registered before the first request so the first response can set the load-more state.
        chooseVideoCourseAdapter.getLoadMoreModule().setOnLoadMoreListener(this);


        // Runs while isRefresh is still true, so this page replaces the empty starting list.
        getVideoCourseData(1, 10);


        chooseVideoCourseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                VideoCourseBean.TdataBean tdataBean = chooseVideoCourseAdapter.getData().get(position);

                if (tdataBean.isChoose()) {
                    tdataBean.setChoose(false);
                } else {
                    tdataBean.setChoose(true);
                }


                // The "choose" payload lets the adapter rebind just the check state rather than
                // the whole row.
                chooseVideoCourseAdapter.notifyItemChanged(position, "choose");
            }
        });


    }

    @OnClick({R.id.toolbar_general_back, R.id.choose_video_course_save})
    public void onViewClicked(View view) {
        // Back finishes with no result set; only save returns data.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;

            case R.id.choose_video_course_save:

                Intent intent = new Intent();
                // The extra is always present on save, even as "" when nothing is chosen.
                intent.putExtra("courses", getVideoId());
                setResult(RESULT_OK, intent);
                finish();

                break;
        }
    }

    /**
     * Joins the ids of checked rows with commas, e.g. ids 3 and 7 give "3,7,", trimmed to "3,7";
     * returns "" when nothing is checked. Preselected ids on rows not loaded yet are kept.
     */
    private String getVideoId() {
        // With no rows loaded, for example after a failed first request, the incoming courses
        // string is returned unchanged.
        if (chooseVideoCourseAdapter.getData().size() > 0) {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < chooseVideoCourseAdapter.getData().size(); i++) {
                VideoCourseBean.TdataBean tdataBean = chooseVideoCourseAdapter.getData().get(i);
                if (tdataBean.isChoose()) {
                    stringBuffer.append(tdataBean.getId()).append(",");
                }
            }
            // Example: loaded row 3 ticked, row 5 loaded but unticked, coursesArray ["5","9"]; 3
            // is added, 5 is skipped because the user's choice on a loaded row wins, 9 is unloaded
            // so kept, giving "3,9,".
            if (coursesArray != null) {
                for (String id : coursesArray) {
                    boolean loaded = false;
                    for (VideoCourseBean.TdataBean bean : chooseVideoCourseAdapter.getData()) {
                        if (id.equals(bean.getId())) {
                            loaded = true;
                            break;
                        }
                    }
                    if (!loaded) {
                        stringBuffer.append(id).append(",");
                    }
                }
            }

            if (StringUtil.isEmpty(stringBuffer.toString())) {
                return "";
            } else {
                // Drops the single trailing comma every appended id leaves.
                return stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
            }
        } else {
            return StringUtil.isEmpty(courses) ? "" : courses;
        }


    }

    private void getVideoCourseData(int currentPage, int num) {

        // Sent as form fields; the page request itself travels as a JSON string under "pdata".
        Map<String, String> paraMap = new HashMap<>();
        paraMap.put("Android", "Y");
        paraMap.put("_token", MainApplication.getTOKEN(this));
        paraMap.put("MCA", "video_getVideoLists");


        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", currentPage);
            jsonObject.put("num", num);

            // A null column_id makes JSONObject.put remove the key, so pdata then holds only page
            // and num.
            jsonObject.put("column_id", column_id);


            paraMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // RxLife delivers results on the main thread and ties the subscription to this activity,
        // so callbacks stop once it is destroyed.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(paraMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");


                    // Only "200" and "199" are handled; any other code leaves the list and
                    // load-more state as they were.
                    switch (code) {
                        case "200":

                            isFirst = false;

                            VideoCourseBean videoCourseBean = GsonUtil.getBeanFromJson(s, VideoCourseBean.class);


                            // For each preselected id, every row on this page with that id is
                            // flagged, so ids already chosen show ticked as their page arrives.
                            if (coursesArray != null) {
                                for (int i = 0; i < coursesArray.length; i++) {
                                    for (int j = 0; j < videoCourseBean.getTdata().size(); j++) {
                                        if (coursesArray[i].equals(videoCourseBean.getTdata().get(j).getId())) {
                                            videoCourseBean.getTdata().get(j).setChoose(true);
                                        }
                                    }
                                }
                            }

                            // The first page replaces the list; every page after that is appended.
                            if (isRefresh) {
                                chooseVideoCourseAdapter.setNewInstance(videoCourseBean.getTdata());
                            } else {
                                chooseVideoCourseAdapter.addData(videoCourseBean.getTdata());
                            }

                            // Fewer than 10 rows marks the last page: 7 rows call loadMoreEnd and
                            // paging stops, while exactly 10 allow another onLoadMore.
                            if (videoCourseBean.getTdata().size() < 10) {
                                chooseVideoCourseAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                chooseVideoCourseAdapter.getLoadMoreModule().loadMoreComplete();
                            }

                            break;

                        // After a successful page, "199" ends paging; on the very first request it
                        // clears the list and shows an empty view instead.
                        case "199":
                            if (!isFirst) {
                                chooseVideoCourseAdapter.getLoadMoreModule().loadMoreEnd();

                            } else {
                                chooseVideoCourseAdapter.setNewInstance(new ArrayList<>());
                                View view = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);

                                TextView emptyContent = view.findViewById(R.id.empty_content);
                                emptyContent.setText("暂时没有视频");

                                chooseVideoCourseAdapter.setEmptyView(view);
                            }
                            break;
                    }
                }, throwable -> {
                    // Rolls page back so a retry asks for the same page: a failed page 3 sets page
                    // to 2, and the next onLoadMore raises it to 3 again.
                    if (currentPage > 1) {
                        page = currentPage - 1;
                    }
                    chooseVideoCourseAdapter.getLoadMoreModule().loadMoreFail();
                });


    }

    @Override
    public void onLoadMore() {
        // Increments before requesting; the error handler undoes this when the request fails.
        page++;
        isRefresh = false;
        getVideoCourseData(page, num);
    }
}
