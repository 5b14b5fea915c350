/*
 * Shows the referrer list as a paged, pull-to-refresh list and lets staff approve, refuse or
 * delete a referrer, view a referrer's QR image, or replace it. Every server call is a form POST
 * to one URL: the MCA value picks the action and the pdata field carries the JSON arguments.
 * Replies are read by their code field on the main thread, tied to this activity's lifecycle.
 * Paging state lives in page, isRefresh and isFirst: pull-to-refresh and load-more set them before
 * fetching, and each successful edit resets the flags and reloads every loaded row in one request.
 * Replacing a QR image is a chain: a long press stores the referrer id, the album returns a photo,
 * the photo is uploaded, and the returned URL is saved against the stored id.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.ReferralsPeopleAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ReferralsPeopleBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CustomXPopupImageLoader;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDividerDecorationLast;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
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

//推广人管理
public class ReferralsPeopleActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {


    /**
     * Request code handed to the album in chooseImage; doActivityResult acts only on a result that
     * carries this code.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.referrals_recycler)
    RecyclerView referralsRecycler;
    @BindView(R.id.referrals_refreshLayout)
    SmartRefreshLayout referralsRefreshLayout;

    /**
     * Holds the rows on screen. setNewInstance replaces them and addData appends them; the click
     * handlers read rows from it by adapter position.
     */
    ReferralsPeopleAdapter referralsPeopleAdapter;


    /**
     * One-based page of the latest list request. Load-more advances it and pull-to-refresh puts it
     * back to 1. A reload after an edit leaves it unchanged, so the next load-more continues after
     * the rows already shown.
     */
    private int page = 1;
    /**
     * Rows per page. A reload after an edit asks for page * num rows as page 1; for example, page
     * 3 gives one request for 30 rows.
     */
    private int num = 10;

    /**
     * Picks how the response to the next list request is applied. True replaces the adapter data;
     * false appends and ends the load-more spinner.
     */
    private boolean isRefresh = true;

    /**
     * True until a list request returns 200. While true, a 199 reply shows the empty view. Once
     * false, a 199 reply means there are no more pages. Every edit and pull-to-refresh sets it back
     * to true before reloading, so a list emptied by a delete shows the empty view instead of a
     * load-more end.
     */
    private boolean isFirst = true;

    /**
     * Referrer id saved on a long press of a QR image. It must stay set through the album pick and
     * the upload, because changeRefereesQRCode reads it only after the upload returns.
     */
    private String changeQRCodeRefereesPeopleId;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_referrals_people;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set first because every request below reads the token through _context.
        _context = this;
        toolbarGeneralTitle.setText("推广员管理");
        referralsRecycler.setLayoutManager(new LinearLayoutManager(this));
        CustomDividerDecorationLast decorationLast = new CustomDividerDecorationLast(this, LinearLayout.VERTICAL, R.drawable.divider_mileage);
        referralsRecycler.addItemDecoration(decorationLast);
        referralsPeopleAdapter = new ReferralsPeopleAdapter(new ArrayList<>());
        referralsRecycler.setAdapter(referralsPeopleAdapter);
        // Load-more hangs off the adapter's footer and pull-to-refresh off the outer layout. Both
        // end in getReferralsPeopleData, but with different flags set.
        referralsPeopleAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        referralsRefreshLayout.setOnRefreshListener(this);

        referralsPeopleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // The row is taken by position from the adapter's current data, so the id sent
                // belongs to the row that was tapped.
                ReferralsPeopleBean.TdataBean tdataBean = referralsPeopleAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.referrals_item_refuse:
                        referralsPeopleReview("2", tdataBean.getId());
                        break;
                    case R.id.referrals_item_through:
                        referralsPeopleReview("1", tdataBean.getId());

                        break;
                    case R.id.referrals_item_delete:
                        // Deletion waits for confirmation in a popup; only confirmClick sends the
                        // request.
                        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(ReferralsPeopleActivity.this, "确定删除该推广员?", new CustomGeneralCentrePopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                deleteReferralsPeople(tdataBean.getId());
                            }
                        });
                        centrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
                        new XPopup.Builder(ReferralsPeopleActivity.this)
                                .asCustom(centrePopup)
                                .show();

                        break;
                    case R.id.referrals_item_qr_pic:
                        ImageView imageView = view.findViewById(R.id.referrals_item_qr_pic);
                        // Opens a viewer for the row's qrcode URL, starting from the tapped image
                        // view, with the save button turned off.
                        new XPopup.Builder(ReferralsPeopleActivity.this)
                                .asImageViewer(imageView,
                                        tdataBean.getQrcode(),
                                        new CustomXPopupImageLoader())
                                .isShowSaveButton(false)
                                .show();
                        break;
                }
            }
        });

        referralsPeopleAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()) {
                    case R.id.referrals_item_qr_pic:
                        // Any other child view returns false below, leaving its long press
                        // unhandled.
                        ReferralsPeopleBean.TdataBean tdataBean = referralsPeopleAdapter.getData().get(position);
                        changeQRCodeRefereesPeopleId = tdataBean.getId();
                        chooseImage();
                        // Returning true consumes the long press, so the plain click that opens
                        // the viewer does not also fire.
                        return true;
                }
                return false;
            }
        });
        // First load: page is 1, so this asks for page 1 with 10 rows, and because isRefresh
        // starts true the reply replaces the empty adapter data.
        getReferralsPeopleData(page, page * num);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE:
                // The album was started with a count of 1, so the first photo is the only one.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
                String filePath = resultPhotos.get(0).path;
                // The file is read into a Base64 string, which updataImage sends inside the JSON
                // body.
                String imageToBase64 = ImageBase64.imageToBase64(filePath);
                //上传二维码图片
                updataImage(imageToBase64);
                break;
            default:
                break;
        }
    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Starts again from page 1 with num rows, so the reply replaces any rows that load-more
        // had added.
        page = 1;
        isRefresh = true;
        isFirst = true;
        getReferralsPeopleData(page, num);
    }

    public static void startReferralsPeopleIntent(Context context) {
        Intent intent = new Intent(context, ReferralsPeopleActivity.class);
        context.startActivity(intent);
    }

    /**
     * 获取推广员数据
     */
    private void getReferralsPeopleData(int page, int num) {
        // isRefresh is copied when the request starts, so a later load-more or edit that changes
        // the field does not change how this reply is applied.
        final boolean refresh = isRefresh;
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // MCA names the server action; page and num go inside pdata as a JSON string.
        map.put("MCA", "activity_getReferralsUserList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("page", page);
            jsonObject.put("num", num);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                    // Only 200 and 199 are handled; any other code leaves the list unchanged.
                    switch (code) {
                        case "200":
                            isFirst = false;
                            ReferralsPeopleBean beanFromJson = GsonUtil.getBeanFromJson(response, ReferralsPeopleBean.class);
                            // The pull-down spinner is finished only if it is running, because the
                            // first load and load-more start without it.
                            if (referralsRefreshLayout.getState() == RefreshState.Refreshing) {
                                referralsRefreshLayout.finishRefresh();
                            }
                            if (refresh) {
                                referralsPeopleAdapter.setNewInstance(beanFromJson.getTdata());
                            } else {
                                referralsPeopleAdapter.addData(beanFromJson.getTdata());
                                referralsPeopleAdapter.getLoadMoreModule().loadMoreComplete();
                            }
                            break;
                        case "199":
                            if (referralsRefreshLayout.getState() == RefreshState.Refreshing) {
                                referralsRefreshLayout.finishRefresh();
                            }
                            if (isFirst) {
                                // The list is cleared before the empty view is set, so rows left
                                // from an earlier load do not stay on screen.
                                referralsPeopleAdapter.setNewInstance(new ArrayList<>());
                                View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_view_layout, null);
                                TextView emptyContent = emptyView.findViewById(R.id.empty_content);
                                emptyContent.setText("暂时没有推广员");
                                referralsPeopleAdapter.setEmptyView(emptyView);
                            } else {
                                referralsPeopleAdapter.getLoadMoreModule().loadMoreEnd();
                            }

                            break;
                    }
                });
    }

    /**
     * 推广员审核
     *
     * @param type        1 通过，2 不通过
     * @param refereesUid 推广员id
     */
    private void referralsPeopleReview(String type, String refereesUid) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_ReferralsUserAudit");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("id", refereesUid);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            // A successful review changes the row, so the list is reloaded from
                            // page 1 with page * num rows, keeping as many rows as were loaded. A
                            // 199 reply is ignored and any other code shows the server message.
                            isRefresh = true;
                            isFirst = true;
                            getReferralsPeopleData(1, page * num);
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }


    /**
     * 选择二维码图片
     */
    private void chooseImage() {
        // Opens the album for a single photo with the puzzle and clean menus hidden. The pick
        // comes back through doActivityResult under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Uploads the picked image. On 200 it reads imgUrl from the reply's tdata and passes it to
     * changeRefereesQRCode. Any other code ends the chain with no message, and the stored referrer
     * id stays as it was.
     */
    private void updataImage(String iamgeBase64) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject jsonObject = new JSONObject();
        try {
            // The Base64 text is sent behind a fixed prefix; for example, text abc becomes
            // base64/image/JPEG,abc.
            jsonObject.put("bimage", "base64/image/JPEG," + iamgeBase64);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                            // imgUrl sits one level down, so tdata is extracted as a JSON string
                            // first and then read again.
                            String imgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            changeRefereesQRCode(imgUrl);
                            break;
                        case "199":

                            break;
                    }
                });
    }


    /**
     * 更换推广员二维码
     *
     * @param qrcodeUrl 新的二维码地址
     */
    private void changeRefereesQRCode(String qrcodeUrl) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_tuiGuangQrcodeChange");
        JSONObject jsonObject = new JSONObject();
        try {
            // The id comes from the field set on the long press, not from an argument, so it pairs
            // the new URL with the row that was pressed.
            jsonObject.put("id", changeQRCodeRefereesPeopleId);
            jsonObject.put("qrcode", qrcodeUrl);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    switch (code) {
                        case "200":
                            // On success the list is reloaded with all loaded rows, so the row
                            // shows its new QR image. A 199 or other code does nothing.
                            isRefresh = true;
                            isFirst = true;
                            getReferralsPeopleData(1, page * num);
                            break;
                        case "199":

                            break;
                    }
                });
    }



    /**
     * 删除推广员
     */
    private void deleteReferralsPeople(String indentId) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "activity_delReferralsUser");
        // Only the referrer id is sent; the confirmation popup has already run before this method
        // is called.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", indentId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    switch (code) {
                        case "200":
                            // The reload and the toast start together; the toast does not wait for
                            // the reload's reply.
                            isRefresh = true;
                            isFirst = true;
                            getReferralsPeopleData(1, page * num);
                            toast("删除成功");
                            break;
                        case "199":
                            // A 199 here is reported as a failed delete, unlike the review and QR
                            // calls, which ignore 199. Other codes show the server message.
                            toast("删除失败");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }


    @Override
    public void onLoadMore() {
        // Moves to the next page and marks the reply to be appended. The request asks for a fixed
        // 10 rows, which matches num's starting value.
        page += 1;
        isRefresh = false;
        getReferralsPeopleData(page, 10);
    }
}
