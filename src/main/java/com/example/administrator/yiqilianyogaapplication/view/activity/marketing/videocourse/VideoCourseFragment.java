/*
 * Shows the logged-in user's video courses as a paged, pull-to-refresh list and acts on per-row
 * buttons. Every server call posts the same form shape (platform flag, token, an MCA action name
 * and a JSON pdata string) and branches on the response's code field. getVideoCourseData is the
 * one loader: onResume, pull-to-refresh, load-more and a successful visibility change all reach
 * it, steering it through the shared page, isRefresh and isFirst fields. isRefresh decides replace
 * versus append, and isFirst decides whether an empty answer shows the empty view or just ends
 * paging. Sharing first fetches a link, then opens a bottom popup that sends it to WeChat chat or
 * Moments.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.VideoCouseAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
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

public class VideoCourseFragment extends UIFragment<VideoCourseActivity> implements OnRefreshListener, OnLoadMoreListener {

    public static VideoCourseFragment getInstance() {
        return new VideoCourseFragment();
    }
    @BindView(R.id.video_recycler)
    RecyclerView videoRecycler;
    @BindView(R.id.video_refreshLayout)
    SmartRefreshLayout videoRefreshLayout;
    private VideoCouseAdapter videoCouseAdapter;
    /**
     * Count of pages loaded so far; onLoadMore raises it before asking, and a failed load-more
     * lowers it back.
     */
    private int page = 1;
    /**
     * Page size; only onResume and the visibility reload use it, to rebuild all loaded pages in
     * one request.
     */
    private int num = 10;
    /**
     * True when the next successful response should replace the list rather than append to it.
     */
    private boolean isRefresh = true;
    /**
     * True until a load succeeds; it picks how a code 199 response is shown.
     */
    private boolean isFirst = true;

    @Override
    protected void initView() {
        // Only refresh is hooked on the refresh layout; paging goes through the adapter's
        // load-more module below.
        videoRefreshLayout.setOnRefreshListener(this);
        videoCouseAdapter = new VideoCouseAdapter(new ArrayList<>());
        videoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        videoRecycler.addItemDecoration(new CustomDividerDecorationLast(getContext(),
                LinearLayoutManager.VERTICAL, R.drawable.custom_divider_height_10_color_line));
        videoRecycler.setAdapter(videoCouseAdapter);
        videoCouseAdapter.getLoadMoreModule().setOnLoadMoreListener(this);

        videoCouseAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Reads the row from the adapter's current data, so the position must match what
                // the adapter shows at click time.
                VideoCourseBean.TdataBean tdataBean = videoCouseAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.video_course_item_editor:
                    case R.id.video_course_item_pic:
                        // The edit button and the picture open the same edit screen for this row.
                        AddNewAndEditorVideoCourseActivity.start(getAttachActivity(),true,tdataBean);
                        break;
                    case R.id.video_course_item_share:
                        // Sharing needs a link from the server first; getShareLink opens the popup
                        // only after that call returns code 200.
                        getShareLink(tdataBean.getDesc(),tdataBean.getName(),tdataBean.getPic_1(),tdataBean.getId());

                        break;
                    case R.id.video_course_item_wx_show_check:

                        // is_weixin: whether shown on WeChat, 0 = no, 1 = yes
                        String is_weixin = tdataBean.getIs_weixin();
                        // Sends the opposite flag, so each tap toggles; any other stored value
                        // sends nothing.
                        if ("0".equals(is_weixin)){
                            isWeChatShow(tdataBean.getId(),"1");
                        }else if ("1".equals(is_weixin)){
                            isWeChatShow(tdataBean.getId(),"0");
                        }
                        break;
                    case R.id.video_course_item_examine:
                        VideoPreviewActivity.start(getAttachActivity(),tdataBean);
                        break;
                    case R.id.video_course_item_order:
                        VideoOrderDetailsActivity.start(getAttachActivity(),tdataBean);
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
        // Reset so the reload replaces the list, and an empty answer shows the empty view.
        isFirst = true;
        isRefresh = true;
        // Reloads every page seen so far in one request. Example: after two load-mores page is 3,
        // so this asks for page 1 with 30 items, and page stays 3 for the next load-more.
        getVideoCourseData(1,page*num);
    }

    /**
     * p is the page number and n the page size sent to the server; the reply's code picks how the
     * list is updated.
     */
    private void getVideoCourseData(int p,int n){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "video_getVideoList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", p);
            jsonObject.put("num", n);
            // pdata is added only if building the JSON succeeds; on a JSONException the request is
            // still sent without it.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // Any code other than 200 or 199 is ignored, with no message shown.
                    switch (code){
                        case "200":
                            isFirst = false;
                            VideoCourseBean videoCourseBean = GsonUtil.getBeanFromJson(s, VideoCourseBean.class);
                            // Closes the pull-to-refresh spinner only if it is showing, since
                            // load-more and onResume reloads never open it.
                            if (videoRefreshLayout.getState() == RefreshState.Refreshing) {
                                videoRefreshLayout.finishRefresh();
                            }
                            if (isRefresh) {
                                videoCouseAdapter.setNewInstance(videoCourseBean.getTdata());
                            } else {
                                videoCouseAdapter.addData(videoCourseBean.getTdata());
                            }
                            // Fewer than 10 rows means the last page; example: 7 rows ends paging,
                            // while exactly 10 leaves load-more on.
                            if (videoCourseBean.getTdata().size() < 10) {
                                videoCouseAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                videoCouseAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        // Code 199 is treated as an empty result: on a first load it clears the
                        // list and shows the empty view, and after that it only ends paging.
                        case "199":
                            if (videoRefreshLayout.getState() == RefreshState.Refreshing) {
                                videoRefreshLayout.finishRefresh();
                            }
                            if (!isFirst) {
                                videoCouseAdapter.getLoadMoreModule().loadMoreEnd();
                            } else {
                                // The list is emptied before the empty view is set, so the empty
                                // view is what shows.
                                videoCouseAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(getAttachActivity()).inflate(R.layout.empty_view_layout, null);
                                TextView empty_content = (TextView) emptyView.findViewById(R.id.empty_content);
                                empty_content.setText("暂无视频课程");
                                videoCouseAdapter.setEmptyView(emptyView);
                            }
                            break;
                    }
                }, throwable -> {
                    if (videoRefreshLayout.getState() == RefreshState.Refreshing) {
                        // Passing false ends the refresh as failed.
                        videoRefreshLayout.finishRefresh(false);
                    }
                    // Only a failed load-more is undone: page drops back so the next try asks for
                    // the same page again. Example: page 2 goes to 3, the request fails, and page
                    // returns to 2.
                    if (!isRefresh) {
                        page--;
                        videoCouseAdapter.getLoadMoreModule().loadMoreFail();
                    }
                    ToastUtil.showLong(getContext(), "网络请求失败");
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video_course;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh drops the loaded pages and starts again from one page of 10 rows.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getVideoCourseData(1,10);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the call so the new value is the page asked for; the error handler
        // lowers it on failure.
        page++;
        isRefresh = false;
        getVideoCourseData(page,10);
    }



    /**
     * Posts a new is_weixin value for one course; the caller passes "1" or "0" from the row
     * toggle.
     */
    private void isWeChatShow(String id ,String is_weixin){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "video_isWeixinShowVideoInfo");

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("is_weixin", is_weixin);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
                            // Reloads the list, using the same page 1, page*num request as
                            // onResume, so the new visibility shows or the deleted row goes away
                            // and the loaded pages stay.
                            isRefresh = true;
                            isFirst = true;
                            getVideoCourseData(1,page*num);
                            break;
                        // Code 199 is passed over silently, while any other code shows the
                        // server's msg.
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(getContext(), msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(getContext(), "网络请求失败"));
    }

    private void isDelte(String id){
        CustomGeneralCentrePopup customCentreCenterPopup = new CustomGeneralCentrePopup(getAttachActivity(), "确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                isWeChatShow(id,"-1");
            }
        });
        customCentreCenterPopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(getAttachActivity())
                .asCustom(customCentreCenterPopup)
                .show();
    }


    /********分享*****/
    private void getShareLink(String shareTxt,String shareTitle,String bitmapUrl,String video_id){
        // Asks the server for the share URL of one video; the text, title and image URL given here
        // are only passed on to the popup.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "video_getVideoUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("video_id", video_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
                             // tdata from the reply is used directly as the URL being shared.
                             initPopup(shareTxt,shareTitle,bitmapUrl,tdata);
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(getContext(), msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(getContext(), "网络请求失败"));
    }
    /**
     * Each button builds its own ShareTypeManager for its platform and shares the same web page
     * fields, so only the target differs.
     */
    private void initPopup(String shareTxt,String shareTitle,String bitmapUrl,String shareUrl){
        ShareBottomPopup shareBottomPopup = new ShareBottomPopup(getAttachActivity());
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(getAttachActivity(), Wechat.NAME);
                shareTypeManager.shareWebPage(shareTxt,shareTitle,bitmapUrl,shareUrl);
            }

            @Override
            public void onShareWeChatMoments() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(getAttachActivity(), WechatMoments.NAME);
                shareTypeManager.shareWebPage(shareTxt,shareTitle,bitmapUrl,shareUrl);
            }
        });

        // The popup is created on each share tap and shown right away; nothing keeps a reference
        // to it.
        new XPopup.Builder(getAttachActivity()).asCustom(shareBottomPopup).show();
    }
}
