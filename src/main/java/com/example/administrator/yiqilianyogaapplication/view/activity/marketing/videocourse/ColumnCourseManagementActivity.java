/*
 * Lists the videos of one column, whose id arrives through start, and lets the user move a row up
 * or down or switch its WeChat display flag. Each edit changes the adapter's list and the rows'
 * sort or is_open values locally, redraws, and then sends only the changed rows to the server
 * through videoManage. getVideoCourse loads the list in one request when the screen opens and on
 * pull-to-refresh, and each load replaces the rows. isFirst decides whether an empty reply shows
 * the empty view.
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

import com.blankj.utilcode.util.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ColumnCourseManagementAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseManageBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.SpacesItemDecoration;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ColumnCourseManagementActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.column_course_recycler)
    RecyclerView columnCourseRecycler;
    @BindView(R.id.column_course_save)
    Button columnCourseSave;
    @BindView(R.id.column_refreshLayout)
    SmartRefreshLayout columnRefreshLayout;

    private ColumnCourseManagementAdapter columnCourseManagementAdapter;
    private int page=1;
    private int num=10;
    /**
     * columnId comes from the launching intent and is sent with the list request and with every
     * sort or display update.
     */
    private String columnId;
    private boolean isRefresh=true;  //下拉刷新还是上拉加载  true表示下拉刷新
    /**
     * isFirst stays true until a 200 reply arrives. While it is true, a 199 reply shows the empty
     * view.
     */
    private boolean isFirst=true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_column_course_management;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is read by the token lookups in the request methods.
        _context=this;
        toolbarGeneralTitle.setText("课程管理");
        // This key must match the one written by start.
        columnId=getIntent().getStringExtra("columnId");
        columnRefreshLayout.setOnRefreshListener(this);
        columnCourseRecycler.setLayoutManager(new LinearLayoutManager(this));
        SpacesItemDecoration spacesItemDecoration=new SpacesItemDecoration(this);
        spacesItemDecoration.setNoShowDivider(0,0);
        // Row spacing uses 15dp, converted to pixels for this screen's density.
        spacesItemDecoration.setParam(R.color.white, ConvertUtils.dp2px(15));
        spacesItemDecoration.setShowTopDivider(false);
        columnCourseRecycler.addItemDecoration(spacesItemDecoration);
        columnCourseManagementAdapter=new ColumnCourseManagementAdapter(new ArrayList<>());
        columnCourseRecycler.setAdapter(columnCourseManagementAdapter);

        // The first load runs as soon as the views are set up; pull-to-refresh repeats it.
        getVideoCourse(1,10);

        columnCourseManagementAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ColumnCourseManageBean.TdataBean tdataBean=columnCourseManagementAdapter.getData().get(position);
                // tdataBeans is the list returned by the adapter's getData, so the moves below
                // change what the adapter shows, and notifyDataSetChanged then redraws it.
                List<ColumnCourseManageBean.TdataBean> tdataBeans=columnCourseManagementAdapter.getData();
                switch (view.getId()){
                    case R.id. column_course_item_up: //向上
                        // The first row cannot move up, so only a toast is shown and no request is
                        // sent.
                        if(position<=0){
                            toast("已经是第一位了");
                        }else {
                            // The tapped row moves up one place and trades sort values with the
                            // row it passed. A higher sort sits nearer the top. For
                            // example, with A (sort 5) at 0 and B (sort 4) at 1, tapping up on B
                            // gives B 5 and A 4.
                            tdataBeans.remove(tdataBean);
                            tdataBeans.add(position-1,tdataBean);
                            columnCourseManagementAdapter.notifyDataSetChanged();
                            // The two rows trade sort values; equal values are split by one.
                            int upSort=tdataBeans.get(position).getSort();
                            int downSort=tdataBean.getSort();
                            // With both rows at 3, upSort becomes 4 and downSort 2, so the tapped
                            // row gets 4 and the passed row 2.
                            if(upSort==downSort){ upSort++; downSort--; }
                            tdataBean.setSort(upSort);
                            XLog.e(" Up: "+ tdataBean.getName()+"<><>"+tdataBean.getSort() );

                            ColumnCourseManageBean.TdataBean tdataBean1=tdataBeans.get(position);
                            tdataBean1.setSort(downSort);
                            XLog.e(" Down: "+ tdataBean1.getName()+"<><>"+tdataBean1.getSort() );

                            // The row now on top is sent first and the row below it second.
                            videoManage(tdataBean,tdataBean1);
                        }
                        break;
                    case R.id.column_course_item_down: //向下
                        // Only a row above the last one can move down; tapping down on the last
                        // row just shows a toast.
                        if(position<columnCourseManagementAdapter.getData().size()-1){
                            // The tapped row moves down one place and trades sort values with the
                            // row it passed, which then sits at index position. For example, with
                            // A (sort 5) at 0 and B (sort 4) at 1, tapping down on A gives A 4 and
                            // B 5.
                            tdataBeans.remove(tdataBean);
                            tdataBeans.add(position+1,tdataBean);
                            columnCourseManagementAdapter.notifyDataSetChanged();
                            int upSort=tdataBean.getSort();
                            int downSort=tdataBeans.get(position).getSort();
                            // Equal sort values are pulled apart first: if both are 3, the row now
                            // above gets 4 and the tapped row gets 2.
                            if(upSort==downSort){ upSort++; downSort--; }
                            tdataBean.setSort(downSort);
                            XLog.e(" Down: "+ tdataBean.getName()+"<><>"+tdataBean.getSort() );

                            ColumnCourseManageBean.TdataBean tdataBean1=tdataBeans.get(position);
                            tdataBean1.setSort(upSort);
                            XLog.e(" Up: "+ tdataBean1.getName()+"<><>"+tdataBean1.getSort() );

                            // The arguments follow screen order, so the passed row, now above,
                            // comes first.
                            videoManage(tdataBean1,tdataBean);
                        }else {
                            toast("已经最后一位了");
                        }
                        break;
                    case R.id.column_course_item_wx_show_check:
                        // 微信朋友圈是否显示
                        if("0".equals(tdataBean.getIs_open())){
                            tdataBean.setIs_open("1");
                        }else {
                            tdataBean.setIs_open("0");
                        }
                        columnCourseManagementAdapter.notifyDataSetChanged();
                        // Only this row is sent; a null second row keeps the videos array to one
                        // entry.
                        videoManage(tdataBean,null);
                        break;
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.column_course_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // Back closes the screen.
                finish();
                break;
            case R.id.column_course_save:
                break;
        }
    }

    /*获取课程*/
    private void getVideoCourse(int page,int num) {
        // The page and num arguments are not put in the request. It asks for page "1" with up to
        // "999" rows for this column, so the whole list arrives at once.
        Map<String, String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // Uses the same action name as the column list in ColumnCourseFragment, with column_id
        // added to pdata.
        map.put("MCA","video_getVideoColumnList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("column_id",columnId);
            jsonObject.put("page","1");
            jsonObject.put("num","999");
            map.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code=GsonUtil.getJsonFromKey(s, "code");
                    String msg=GsonUtil.getJsonFromKey(s, "msg");
                    String tdata= GsonUtil.getJsonFromKey(s, "tdata");
                    // Code 199 means no videos and 200 replaces the whole list with the reply's
                    // rows; any other code changes nothing.
                    switch (code){
                        case "199":
                            if(columnRefreshLayout.getState()== RefreshState.Refreshing)
                                columnRefreshLayout.finishRefresh();
                            // Once rows have been shown, an empty reply only ends load-more. On
                            // the first load it clears the list and shows the empty view with its
                            // message.
                            if (!isFirst)
                                columnCourseManagementAdapter.getLoadMoreModule().loadMoreEnd();
                            else {
                                columnCourseManagementAdapter.setNewInstance(new ArrayList<>());
                                // 设置空数据页
                                View view=LayoutInflater.from(this).inflate(R.layout.empty_view_layout,null);
                                TextView textView=(TextView) view.findViewById(R.id.empty_content);
                                textView.setText("暂时没有视频");
                                columnCourseManagementAdapter.setEmptyView(view);
                            }
                            break;
                        case "200":
                            // isFirst is cleared so later empty replies no longer show the empty
                            // view.
                            isFirst=false;
                            ColumnCourseManageBean bean=GsonUtil.getBeanFromJson(s,ColumnCourseManageBean.class);
                            if(columnRefreshLayout.getState()== RefreshState.Refreshing)
                                columnRefreshLayout.finishRefresh();
                            // Each reply replaces every row, so the screen then shows the order
                            // and flags as the server returns them.
                            columnCourseManagementAdapter.setNewInstance(bean.getTdata());
                            break;
                    }
                }, throwable -> {
                    // On failure only the refresh spinner is stopped, and the current rows stay.
                    if(columnRefreshLayout.getState()== RefreshState.Refreshing)
                        columnRefreshLayout.finishRefresh();
                });
    }


    /**
     * Puts the column id under "columnId", the key that initView reads.
     */
    public static void start(Context context, String columnId){
        Intent intent=new Intent(context,ColumnCourseManagementActivity.class);
        intent.putExtra("columnId",columnId);
        context.startActivity(intent);
    }

    /*视频排序*/
    private void videoManage(ColumnCourseManageBean.TdataBean tdataBean,ColumnCourseManageBean.TdataBean tdataBean1 ) {
        Map<String, String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","video_ColumnVideoManage");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("column_id",columnId);
            // pdata holds the column id and a videos array with one entry per row given, each
            // carrying video_id, is_open and sort. tdataBean1 may be null, which gives one entry.
            JSONArray array=new JSONArray();
            JSONObject object=new JSONObject();
            object.put("video_id",tdataBean.getVideo_id());
            object.put("is_open",tdataBean.getIs_open());
            object.put("sort",tdataBean.getSort());
            array.put(object);
            if(tdataBean1!=null){
                JSONObject object2=new JSONObject();
                object2.put("video_id",tdataBean1.getVideo_id());
                object2.put("is_open",tdataBean1.getIs_open());
                object2.put("sort",tdataBean1.getSort());
                array.put(object2);
            }
            jsonObject.put("videos",array);

            map.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code=GsonUtil.getJsonFromKey(s, "code");
                    String msg=GsonUtil.getJsonFromKey(s, "msg");
                    String tdata= GsonUtil.getJsonFromKey(s, "tdata");
                    // Neither reply code changes the screen, because the list already shows the
                    // local edit.
                    switch (code){
                        case "199":
                            break;
                        case "200":
                            break;
                    }
                });
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Pull-down resets the flags so an empty reply shows the empty view again, then reloads
        // the whole list.
        page=1;
        isRefresh=true;
        isFirst=true;
        getVideoCourse(1,10);
    }
}
