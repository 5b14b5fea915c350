/*
 * Shows the paged list of video columns and lets each row open the course management, edit or
 * order screens, share a link to WeChat, or switch its WeChat display flag. Pull-to-refresh,
 * load-more and onResume all go through getVideoCourseData. Its reply handler reads the shared
 * fields page, isRefresh and isFirst to decide whether to replace or append rows, show the empty
 * view, or end load-more. A successful display toggle reloads the list through the same method.
 * Sharing first asks the server for a URL, and only then does initPopup open the share sheet.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ColumnCourseAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ColumnCourseFragment extends UIFragment<VideoCourseActivity> implements OnRefreshListener,OnLoadMoreListener{
    @BindView(R.id.video_recycler)
    RecyclerView videoRecycler;
    @BindView(R.id.video_refreshLayout)
    SmartRefreshLayout videoRefreshLayout;

    /**
     * page is the last page requested. onLoadMore raises it before its request, and only
     * pull-to-refresh sets it back to 1.
     */
    private int page=1;
    /**
     * num is the page size. Only the reload calls read it, as page*num, while onLoadMore and
     * onRefresh pass 10 directly.
     */
    private int num=10;
    private ColumnCourseAdapter columnCourseAdapter;
    private boolean isRefresh=true;  //下拉刷新还是上拉加载  true表示下拉刷新
    /**
     * isFirst stays true until a request returns code 200. While it is true, a 199 reply counts as
     * an empty list and shows the empty view instead of ending load-more.
     */
    private boolean isFirst=true;
    /**
     * Takes no arguments, since the fragment loads its rows from the server rather than from a
     * bundle.
     */
    public static ColumnCourseFragment getInstance(){
        return new ColumnCourseFragment();
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_column_course ;
    }

    @Override
    protected void initView() {
        // The fragment is both the refresh listener and, further down, the load-more listener, so
        // both gestures come back to onRefresh and onLoadMore.
        videoRefreshLayout.setOnRefreshListener(this);

        // Starts with an empty list; rows arrive only through setNewInstance and addData in the
        // reply handler.
        columnCourseAdapter=new ColumnCourseAdapter(new ArrayList<>());
        videoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        videoRecycler.setAdapter(columnCourseAdapter);
        columnCourseAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        columnCourseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes the adapter's current data, so this is the row whose child view
                // was tapped.
                ColumnCourseBean.TdataBean tdataBean=columnCourseAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.column_item_course_management:  //课程管理
                        ColumnCourseManagementActivity.start(getContext(),tdataBean.getId());
                        break;
                    case R.id.column_item_editor:   //编辑
                        AddEditorColumnActivity.start(getContext(),tdataBean,true);
                        break;
                    case R.id.column_item_order://专栏订单
                        ColumnOrderDetailsActivity.start(getContext(),tdataBean.getId());
                        break;
                    case R.id.column_item_share: //分享
                        getShareLink(tdataBean.getDesc(),tdataBean.getCname(),tdataBean.getCimage(),tdataBean.getId());
                        break;
                    case R.id.column_item_wx_show_check: //微信是否显示  1是   0否
                        String is_weixin_show=tdataBean.getIs_weixin();
                        // Only "0" and "1" are acted on, and the request asks for the opposite
                        // value; any other value makes the tap do nothing. The row itself is not
                        // changed here; it shows the new state once the list is reloaded after
                        // success.
                        if("0".equals(is_weixin_show)){  //否
                            isWeChatShow(tdataBean.getId(),"1");
                        }else if("1".equals(is_weixin_show)){
                            isWeChatShow(tdataBean.getId(),"0");
                        }
                        break;
                    // Tapping the picture opens the same edit screen as the edit button.
                    case R.id.column_item_pic:   //图片
                        AddEditorColumnActivity.start(getContext(),tdataBean,true);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Both flags are reset so the reply replaces the list and a 199 reply shows the empty
        // view.
        isFirst=true;
        isRefresh=true;
        // Asking for page*num rows from page 1 in one request keeps everything loaded so far.
        // After three pages, page is 3, so 30 rows are fetched, and the next load-more still asks
        // for page 4.
        getVideoCourseData(1,page*num);
    }

    /*获取专栏 数据*/
    private void getVideoCourseData(int page,int num) {
        // Every request posts the same form fields: a platform flag, the token, the MCA action
        // name, and pdata, a JSON string of the action's parameters.
        Map<String, String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA","video_getVideoColumnList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page",page);
            jsonObject.put("num",num);
            // If building the JSON throws, pdata is left out and the request is still sent.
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
                    // Code 199 is handled as no rows and 200 as rows returned; any other code
                    // changes nothing.
                    switch (code){
                        case "199":
                            // finishRefresh is called only while the pull-down spinner is active,
                            // because this handler also serves load-more and onResume.
                            if(videoRefreshLayout.getState()== RefreshState.Refreshing)
                                videoRefreshLayout.finishRefresh();
                            // Once rows have been shown, an empty reply means the end of the list.
                            // Before that, the list is cleared and the empty view with its message
                            // takes its place.
                            if (!isFirst)
                                columnCourseAdapter.getLoadMoreModule().loadMoreEnd();
                            else {
                                columnCourseAdapter.setNewInstance(new ArrayList<>());
                                // 设置空数据页
                                View view=LayoutInflater.from(getAttachActivity()).inflate(R.layout.empty_view_layout,null);
                                TextView textView=(TextView) view.findViewById(R.id.empty_content);
                                textView.setText("暂无专栏课程");
                                columnCourseAdapter.setEmptyView(view);
                            }
                            break;
                        case "200":
                            isFirst=false;
                            // The whole response is parsed into ColumnCourseBean, and its tdata
                            // holds the rows.
                            ColumnCourseBean bean=GsonUtil.getBeanFromJson(s,ColumnCourseBean.class);
                            if(videoRefreshLayout.getState()== RefreshState.Refreshing)
                                videoRefreshLayout.finishRefresh();
                            // isRefresh chooses between replacing and appending: refresh and
                            // onResume replace the rows, load-more appends them.
                            if(isRefresh)
                                columnCourseAdapter.setNewInstance(bean.getTdata());
                            else
                                columnCourseAdapter.addData(bean.getTdata());
                            // Fewer than 10 rows means there is no further page. For example, 7
                            // rows ends load-more, while 10 leaves it open; after an onResume
                            // request for 30, any reply of 10 or more rows keeps it open.
                            if(bean.getTdata().size()<10)
                                columnCourseAdapter.getLoadMoreModule().loadMoreEnd();
                            else columnCourseAdapter.getLoadMoreModule().loadMoreComplete();
                            break;
                    }
                }, throwable -> {
                    if(videoRefreshLayout.getState()== RefreshState.Refreshing)
                        videoRefreshLayout.finishRefresh();
                    // Only a failed load-more shows the retry state; a failed refresh just stops
                    // the spinner.
                    if(!isRefresh) {
                        // The failed page is asked for again on the next load-more.
                        this.page--;
                        columnCourseAdapter.getLoadMoreModule().loadMoreFail();
                    }
                });
    }

    @Override
    public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
        // Pull-down starts over at page 1 with 10 rows, so the count of pages loaded earlier is
        // dropped.
        page=1;
        isRefresh=true;
        isFirst=true;
        getVideoCourseData(1,10);
    }

    /*设置专栏信息是否显示在微信朋友圈里
     * */
    private void isWeChatShow(String column_id,String is_weixin_show) {
        // Sends the column id and the wanted is_weixin value in pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA","video_isWeixinShowColumnInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id",column_id);
            jsonObject.put("is_weixin",is_weixin_show);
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
                    switch (code){
                        case "199":
                          break;
                        // On success the list is reloaded with page*num rows, so the toggled row
                        // shows its new state without losing pages already loaded. A 199 reply
                        // does nothing, and other codes show the server's msg.
                        case "200":
                            isRefresh=true;
                            isFirst=true;
                            getVideoCourseData(1,page*num);
                            break;
                        default:
                            ToastUtil.showLong(getContext(),msg);
                            break;
                    }
                }, throwable -> throwable.printStackTrace());
    }

    /*get share link*/
    private void getShareLink(String desc,String title,String image_url,String column_id) {
        Map<String, String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA","video_getVideoUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_id",column_id);
            // The column id is sent as video_id with type "2".
            jsonObject.put("type","2");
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
                    switch (code){
                        case "199":
                            break;
                        case "200":
                            // The tdata of a 200 reply is the link, passed to initPopup as
                            // title_url; a 199 reply opens nothing.
                            initPopup(desc,title, image_url,tdata);
                            break;
                        default:
                            ToastUtil.showLong(getContext(),msg);
                            break;
                    }
                }, throwable -> throwable.printStackTrace());
    }


    /*分享 bottom popup*/
    private void initPopup(String desc,String title,String image_url,String title_url ){
        // Each choice builds a new ShareTypeManager for its platform and shares a web page with
        // the same description, title, image and link. XPopup then shows the popup as a custom
        // view.
        ShareBottomPopup shareBottomPopup=new ShareBottomPopup(getAttachActivity());
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {   //微信
                new ShareTypeManager(getAttachActivity(), Wechat.NAME).shareWebPage(desc, title , image_url , title_url);
            }

            @Override
            public void onShareWeChatMoments() {    //微信朋友圈
                new ShareTypeManager(getAttachActivity(), WechatMoments.NAME).shareWebPage(desc,title, image_url,title_url);
            }
        });
        new XPopup.Builder(getAttachActivity())
                .asCustom(shareBottomPopup)
                .show();
    }

    @Override
    public void onLoadMore() {
        page++;
        // isRefresh=false makes a 200 reply append; the request asks for the raised page at a
        // fixed 10 rows.
        isRefresh=false;
        getVideoCourseData(page,10);
    }
}
