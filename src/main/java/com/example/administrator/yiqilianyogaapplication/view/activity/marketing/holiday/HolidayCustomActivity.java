/*
 * Shows the paged list of holiday plans, with pull-to-refresh, load-more and per-item actions for
 * WeChat sharing, orders, the WeChat display switch, posters, editing, previewing and deleting.
 * Each server call posts a form to one endpoint with an MCA action name, the token and a JSON
 * pdata string, then branches on the reply code: 200 is success, 199 means no data, and any other
 * code shows the server message. The page, isRefresh and isFirst fields carry state from onResume,
 * onRefresh and onLoadMore into the list callback, which uses them to decide whether to replace or
 * append rows and how to end loading. A domain fetched at startup must arrive before any share
 * link can be built.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.HolidayCustomAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.CustomPostersActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.EditorPosterActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PosterTemplateActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorFourActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorOneActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorThreeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday.HolidayPosterEditorTwoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.BianJiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.DingDanDetailActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralBottomPopup;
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

/**
 * Implements both listeners so that the refresh layout's pull gesture and the adapter's load-more
 * module call back into this activity.
 */
public class HolidayCustomActivity extends BaseActivity
    implements OnRefreshListener, OnLoadMoreListener {

  @BindView(R.id.toolbar_general_back)
  ImageView toolbarGeneralBack;
  @BindView(R.id.toolbar_general_title)
  TextView toolbarGeneralTitle;
  @BindView(R.id.toolbar_general_menu)
  TextView toolbarGeneralMenu;
  @BindView(R.id.holiday_recycler)
  RecyclerView holidayRecycler;
  @BindView(R.id.holiday_refreshLayout)
  SmartRefreshLayout holidayRefreshLayout;
  HolidayCustomAdapter holidayCustomAdapter;
  /**
   * True when the next successful list reply should replace the rows (resume, refresh, after a
   * delete); false for load-more, which appends.
   */
  private boolean isRefresh = true;
  /**
   * True from a reload until a 200 reply arrives; it decides whether a 199 reply means an empty
   * list (show the empty view) or the end of paging.
   */
  private boolean isFirst = true;
  /**
   * Last page loaded. A resume or delete reloads page*num rows in one request, so rows already
   * scrolled in stay; e.g. page 3 with num 10 asks for page 1 with 30 rows.
   */
  private int page = 1;
  private int num = 10;
  /**
   * Base of share links; it stays null until getDomain succeeds.
   */
  private String mDomainNameUrl;

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_holiday_custom;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    _context=this;
    toolbarGeneralTitle.setText("节日方案定制");
    toolbarGeneralMenu.setVisibility(View.VISIBLE);
    // The domain is requested early so it is likely ready when a share is tapped; the list itself
    // is first loaded by onResume, which runs after this.
    getDomain();
    CustomDividerDecorationLast decorationLast = new CustomDividerDecorationLast(
        this,RecyclerView.VERTICAL,R.drawable.custom_divider_height_10_color_line);
    holidayRecycler.addItemDecoration(decorationLast);
    holidayRecycler.setLayoutManager(new LinearLayoutManager(this));
    holidayCustomAdapter=new HolidayCustomAdapter(new ArrayList<>());
     holidayRecycler.setAdapter(holidayCustomAdapter);
    holidayCustomAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
    holidayRefreshLayout.setOnRefreshListener(this);
    holidayCustomAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view, int position) {
        // The position indexes the adapter's current data, so the row and the bean match only
        // while every data change goes through the adapter.
        HolidyCustomBean.TdataBean holidyCustomBean = holidayCustomAdapter.getData().get(position);
        PopupMenuShow(holidyCustomBean,holidyCustomBean.getId());
      }
    });
    holidayCustomAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
      @Override public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter,
          @NonNull View view, int position) {
         HolidyCustomBean.TdataBean holidyCustomBean = holidayCustomAdapter.getData().get(position);

        switch (view.getId()) {
          case R.id.seconds_kill_item_share://分享
             showShare(holidyCustomBean);
            break;
          case R.id.seconds_kill_item_order://订单
            Intent homeIntent = new Intent(_context, DingDanDetailActivity.class);
            homeIntent.putExtra("ID",holidyCustomBean.getId());
            homeIntent.putExtra("mktype","2");
            startActivity(homeIntent);
            break;
          case R.id.seconds_kill_item_wx_show_check://在微信端展示
            // The status is flipped on the bean before the request, so setShow sends the new value
            // and revertShow flips it back if the server does not confirm it.
            if("1".equals(holidyCustomBean.getStatus())){
              holidyCustomBean.setStatus("0");
            }else {
              holidyCustomBean.setStatus("1");
            }
            setShow(holidyCustomBean.getStatus(),holidyCustomBean.getId());
            break;
          case R.id.seconds_kill_item_posters://海报
            Intent intent = new Intent(_context, PosterTemplateActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("dataBean",holidyCustomBean);
            bundle.putString("type","2");
            bundle.putString("flag","1");
            intent.putExtras(bundle);
            startActivity(intent);
            break;
        }
      }});
  }

  /**
   * 获取节日方案列表
   * */
  private void getListData(int page,int num) {
    // The page and num parameters shadow the fields. Callers pass page 1 with page*num for a full
    // reload, or the advanced page with num for load-more.
    Map<String,String> map =new HashMap<>();
    map.put("Android","Y");
    map.put("_token",MainApplication.getTOKEN(_context));
    map.put("MCA","activity_miaoshaList");
    JSONObject object = new JSONObject();
    try {
      object.put("flag","1");
      object.put("page",page);
      object.put("num",num);
      map.put("pdata",object.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // asOnMain delivers the reply on the main thread and ties the subscription to the activity
    // lifecycle, so the callback can touch views.
    RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
        .as(RxLife.asOnMain(this)).subscribe(s -> {
      String resultCode = GsonUtil.getJsonFromKey(s, "code");
      String resultMsg = GsonUtil.getJsonFromKey(s, "msg");

      switch (resultCode) {
        case "200":
          HolidyCustomBean holidyCustomBean = GsonUtil.getBeanFromJson(s, HolidyCustomBean.class);
          // Cleared only on success, so a later 199 during load-more ends paging instead of
          // emptying the list.
          isFirst=false;
          // Loads started by onResume or load-more do not start the refresh spinner, so it is
          // finished only when it is active.
          if (holidayRefreshLayout.getState() == RefreshState.Refreshing) {
            holidayRefreshLayout.finishRefresh();
          }
          if (isRefresh) {
            holidayCustomAdapter.setNewInstance(holidyCustomBean.getTdata());
          } else {
            holidayCustomAdapter.addData(holidyCustomBean.getTdata());
          }
          // Fewer than 10 rows marks the last page. E.g. a resume reload asking for 30 rows that
          // gets 25 ends loading, while one that gets 30 allows a load-more of page 4. The literal
          // 10 is used here, not the num argument.
          if (holidyCustomBean.getTdata().size() < 10) {
            holidayCustomAdapter.getLoadMoreModule().loadMoreEnd();
          } else {
            holidayCustomAdapter.getLoadMoreModule().loadMoreComplete();
          }
          break;
        case "199":
          if (holidayRefreshLayout.getState() == RefreshState.Refreshing) {
            holidayRefreshLayout.finishRefresh();
          }
          // A 199 after an earlier success means there is no further page. On a fresh reload it
          // means nothing exists, so the rows are cleared and the empty view is set.
          if(!isFirst){
            holidayCustomAdapter.getLoadMoreModule().loadMoreEnd();
          }else{
            holidayCustomAdapter.setNewInstance(new ArrayList<>());
            // Inflated with no parent, hence the lint suppression; the adapter shows it only while
            // its data is empty.
            @SuppressLint("InflateParams") View inflate =
                LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
            TextView tv_empty_content=inflate.findViewById(R.id.empty_content);
            tv_empty_content.setText("暂时没有节日方案定制活动");
            holidayCustomAdapter.setEmptyView(inflate);
          }
          break;
        default:
          onListFailed();
          toast(resultMsg);
          break;
      }
    }, throwable -> onListFailed());
  }

  /**
   * Stops any active refresh. For a failed load-more it steps page back so the retry asks for the
   * same page: page 3 fails, page becomes 2, and the next load-more advances it to 3 again. A
   * failed full reload keeps the current rows.
   */
  private void onListFailed() {
    if (holidayRefreshLayout.getState() == RefreshState.Refreshing) {
      holidayRefreshLayout.finishRefresh();
    }
    if (!isRefresh) {
      page--;
      holidayCustomAdapter.getLoadMoreModule().loadMoreFail();
    }
  }
  /**
   * 是否在微信端展示
   * @param status 0不展示，1展示
   * **/
  private void setShow(String status,String activityId) {
    // Sends the already flipped status together with this activity's id.
    Map<String,String> map =new HashMap<>();
    map.put("Android","Y");
    map.put("_token",MainApplication.getTOKEN(_context));
    map.put("MCA","activity_switchSet");
    JSONObject object = new JSONObject();
    try {
      object.put("status",status);
      object.put("id",activityId);
      object.put("mtype","2");
      map.put("pdata",object.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
        .as(RxLife.asOnMain(this)).subscribe(s -> {
      String resultCode = GsonUtil.getJsonFromKey(s, "code");
      String resultMsg = GsonUtil.getJsonFromKey(s, "msg");

      switch (resultCode) {
        case "200":
           // The toast text follows the status just sent: "1" means shown, any other value means
           // cancelled.
           if(status.equals("1")){
             toast("在微信端展示");
           }else{
             toast("取消在微信端展示");
           }
          break;
        case "199":
          // On a 199 reply, any other error code or a network failure, the local flip is undone.
          revertShow(status, activityId);
          break;
        default:
          revertShow(status, activityId);
          toast(resultMsg);
          break;
      }
    }, throwable -> revertShow(status, activityId));
  }

  /**
   * Flips back only beans with this id whose status still equals the value that was sent, so a
   * bean toggled again in the meantime is left alone; then all rows are redrawn so each switch
   * matches its bean.
   */
  private void revertShow(String status, String activityId) {
    for (HolidyCustomBean.TdataBean bean : holidayCustomAdapter.getData()) {
      if (bean.getId() != null && bean.getId().equals(activityId) && status.equals(bean.getStatus())) {
        bean.setStatus("1".equals(status) ? "0" : "1");
      }
    }
    holidayCustomAdapter.notifyDataSetChanged();
  }
  private void showShare(HolidyCustomBean.TdataBean holidyCustomBean) {
    // No link can be built without the domain, so the domain is fetched again and the user is
    // asked to retry.
    if (mDomainNameUrl == null) {
      getDomain();
      toast("请稍后重试");
      return;
    }
    // The link joins the domain, a fixed path, ven_id from MainApplication and the activity id as
    // mkid.
    String shareUrl = mDomainNameUrl + "index.php?s=wxacomm/Miaosha/mscard_xq&ven_id=" + MainApplication.getven_id(_context) + "&mkid=" + holidyCustomBean.getId();
    String title = holidyCustomBean.getName();
    String desc = holidyCustomBean.getCardname();
    String imageUrl = holidyCustomBean.getPictop();
    initPopup(desc,title,imageUrl, shareUrl);
  }

  private void initPopup(final String desc, final String title, final String imageUrl,
      final String shareUrl) {// 分享小程的弹框
    // Both buttons share the same text, image and link; only the platform name given to
    // ShareTypeManager differs.
    ShareBottomPopup popup = new ShareBottomPopup(this);
    popup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
      @Override
      public void onShareWeChat() {//微信好友
        new ShareTypeManager(HolidayCustomActivity.this, Wechat.NAME).shareWebPage(desc,title,imageUrl,shareUrl);
      }
      @Override
      public void onShareWeChatMoments() {//朋友圈
        new ShareTypeManager(HolidayCustomActivity.this, WechatMoments.NAME).shareWebPage(desc,title,imageUrl,shareUrl);
      }
    });
    new XPopup.Builder(this).asCustom(popup).show();

  }


  @Override
  protected void onResume() {
    super.onResume();
    // Reloads on every return so that changes made in other screens appear; page is kept so the
    // rows already loaded stay loaded.
    isFirst=true;
    isRefresh=true;
    getListData(1,page*num);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // When the activity receives a new intent, MainApplication is asked to remove the listed
    // poster screens.
    MainApplication.removeActivity(PostersPreviewActivity.class, EditorPosterActivity.class,
        PosterTemplateActivity.class, CustomPostersActivity.class,
        HolidayPosterEditorOneActivity.class,HolidayPosterEditorTwoActivity.class,
        HolidayPosterEditorThreeActivity.class, HolidayPosterEditorFourActivity.class);
  }

  /**弹框*/
  private void PopupMenuShow(HolidyCustomBean.TdataBean holidyCustomBean,String id) {
    // onChoose switches on the label text, so these strings must match the case labels below.
    String[] items = {"编辑", "预览", "删除"};
    CustomGeneralBottomPopup popup = new CustomGeneralBottomPopup(this,items);
    popup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
      @Override
      public void onChoose(int pos, String text) {
        Intent intent=new Intent();
        switch (text) {
          case "编辑":
            intent.setClass(_context, AddNewAndEditorHolidayActivity.class);
            intent.putExtra("holidyBean",holidyCustomBean);
            intent.putExtra("isEditorHoliday",true);
            startActivity(intent);
            break;
          case "预览":
            BianJiActivity.start(HolidayCustomActivity.this,id,2); //节日方案预览
            break;
          case "删除":
            isDelte(id);
            break;
        }
      }
    });
    new XPopup.Builder(this).asCustom(popup).show();
  }
  /**
   * 删除活动
   * @param id 活动ID
   */
  private void delMiaoSha(String id) {
    // Only the activity id is sent; the user has already confirmed through isDelte.
    Map<String,String> map =new HashMap<>();
    map.put("Android","Y");
    map.put("_token",MainApplication.getTOKEN(_context));
    map.put("MCA","activity_delMiaosha");
    JSONObject object = new JSONObject();
    try {
      object.put("id",id);
       map.put("pdata",object.toString());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
        .as(RxLife.asOnMain(this)).subscribe(s -> {
      String resultCode = GsonUtil.getJsonFromKey(s, "code");
      String resultMsg = GsonUtil.getJsonFromKey(s, "msg");

      switch (resultCode) {
        case "200":
          // After a delete the list reloads from page 1 with page*num rows and replaces what is
          // shown.
          isRefresh=true;
          isFirst=true;
          getListData(1,page*num);
          break;
        // A 199 reply leaves the list as it is; a network error is only printed.
        case "199":
          break;
        default:
          toast(resultMsg);
          break;
      }
    }, Throwable::printStackTrace);
  }

  private void isDelte(String id){
    // The delete request runs only when the user confirms in this dialog.
    CustomGeneralCentrePopup centrePopup =new CustomGeneralCentrePopup(this, "确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
      @Override public void confirmClick() {
        delMiaoSha(id);
      }
    });
    new XPopup.Builder(this).asCustom(centrePopup).show();
  }

  @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.toolbar_general_back:
        finish();
        break;
      case R.id.toolbar_general_menu:
        // Opens the same editor as the "编辑" choice, but with isEditorHoliday false and no bean,
        // which starts a new plan.
        Intent intent =new Intent(_context, AddNewAndEditorHolidayActivity.class);
        intent.putExtra("isEditorHoliday",false);
        startActivity(intent);
        break;
    }
  }
  @Override
  protected void doActivityResult(int requestCode, Intent data) {

  }
  /**
   * 刷新
   */
  @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    // Pull-to-refresh starts over at page 1 with num rows, unlike onResume, which keeps page.
    page=1;
    isRefresh=true;
    isFirst=true;
    getListData(1,num);
  }

  private void getDomain() {
    Map<String, String> map = new HashMap<>();
    map.put("Android", "Y");
    map.put("_token", MainApplication.getTOKEN(_context));
    map.put("MCA", "article_getDomainNameUrl");
    RxHttp.postForm(YogaUrl.URL)
        .addAll(map)
        .asString()
        .as(RxLife.asOnMain(this))
        .subscribe(s -> {
          String resultCode = GsonUtil.getJsonFromKey(s, "code");
          String resultMsg = GsonUtil.getJsonFromKey(s, "msg");
          switch (resultCode) {
            case "200":
              // tdata holds the domain string. A 199 reply or an error leaves mDomainNameUrl null,
              // so showShare asks for it again.
              mDomainNameUrl = GsonUtil.getJsonFromKey(s, "tdata");

              break;
            case "199":
              break;
            default:
              toast(resultMsg);
              break;
          }
        }, Throwable::printStackTrace);
  }
  /**
   * 加载
   */
  @Override public void onLoadMore() {
 // page is advanced before the request, and onListFailed steps it back if the request fails.
 int pag= ++page;
 isRefresh=false;
    getListData(pag, num);
  }
}
