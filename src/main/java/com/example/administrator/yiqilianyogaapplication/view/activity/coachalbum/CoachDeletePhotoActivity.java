/*
 * Shows a coach's album pictures in a three-column grid for multi-select deletion. The picture
 * list is not fetched here; it arrives as a sticky EventBus message, which creates the adapter.
 * Tapping a cell flips that item's chosen flag. The save button joins the chosen ids, asks for
 * confirmation in a popup, and posts them with the adminid to the delete action, closing the
 * screen on code 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coachalbum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.CoachPhotoDeleteAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CoachPicBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class CoachDeletePhotoActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.delete_photo_recycler)
    RecyclerView deletePhotoRecycler;
    @BindView(R.id.delete_photo_save)
    TextView deletePhotoSave;

    /**
     * Created in onEvent, not here; it stays null unless the sticky album event was posted before
     * this screen opened.
     */
    CoachPhotoDeleteAdapter coachPhotoDeleteAdapter;
    private String adminid;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coach_delete_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        // Registration must come before the item listener below: with a sticky POSTING subscriber,
        // EventBus delivers the stored event during register, which creates the
        // coachPhotoDeleteAdapter that the listener setup then uses.
        EventBusUtils.register(this);
        toolbarGeneralTitle.setText("删除图片");
        adminid = getIntent().getStringExtra("adminid");
        // Dialog labelled for deletion, shown while the delete request runs.
        customDialog = new CustomDialog(this, "删除中");
        deletePhotoRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        coachPhotoDeleteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CoachPicBean.TdataBean tdataBean = coachPhotoDeleteAdapter.getData().get(position);
                if (tdataBean.isChoosed()) {
                    tdataBean.setChoosed(false);
                } else {
                    tdataBean.setChoosed(true);
                }
                // Redraws the grid so the toggled item's selection state shows.
                coachPhotoDeleteAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.delete_photo_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.delete_photo_save:
                // delPic returns an empty string when nothing is chosen, which stops the flow here
                // before any popup appears.
                String ids = delPic();
                if (StringUtil.isEmpty(ids)) {
                    ToastUtil.showLong(_context, "请选择删除的图片");
                    return;
                }

                CustomGeneralCentrePopup generalCentrePopup = new CustomGeneralCentrePopup(this, "确定删除选择的图片?", new CustomGeneralCentrePopup.onConfirmListener() {
                    @Override
                    public void confirmClick() {
                        // The dialog shows before the request and closes when the request ends.
                        customDialog.show();
                        deleteImage(ids);
                    }
                });
                new XPopup.Builder(this)
                        .asCustom(generalCentrePopup)
                        .show();
                break;
        }
    }

    /**
     * Sticky and POSTING, so an album list posted before this screen opened is delivered
     * synchronously inside register.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.EVENT_ALBUM_DELETE:  // 教练相册图片数据
                // The payload is cast without a check, so it must be a list of TdataBean items.
                List<CoachPicBean.TdataBean> coachPicData = (List<CoachPicBean.TdataBean>) message.getData();
                // Replaces the grid's adapter with one over the received list; the item click
                // listener is then set on this instance in initView after registration.
                coachPhotoDeleteAdapter = new CoachPhotoDeleteAdapter(coachPicData);
                deletePhotoRecycler.setAdapter(coachPhotoDeleteAdapter);
                break;
        }
    }

    /**
     * Sends adminid and the comma-joined id string in pdata to the delete action; an isShowing
     * check guards each dismiss.
     */
    private void deleteImage(String ids) {

        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_delcoachAlbum");

        JSONObject object = new JSONObject();
        try {
            object.put("adminid", adminid);
            object.put("id", ids);
            params.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            toast("删除成功");
                            // Success shows a toast and closes the screen; any other code or an
                            // error keeps the selection so the user can retry.
                            finish();
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            toast("删除失败");
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    toast("删除失败");
                });

    }

    /**
     * Builds a comma-separated list of chosen ids in adapter order: if items with ids 12 and 15
     * are chosen, the loop gives "12,15," and the trailing comma is cut to leave "12,15"; with
     * none chosen it returns an empty string.
     */
    private String delPic() {
        String ids = "";
        for (int i = 0; i < coachPhotoDeleteAdapter.getData().size(); i++) {
            CoachPicBean.TdataBean tdataBean = coachPhotoDeleteAdapter.getData().get(i);
            if (tdataBean.isChoosed()) {
                ids = ids + coachPhotoDeleteAdapter.getData().get(i).getId();
                ids = ids + ",";
            }
        }
        // Without this check, an empty string would reach substring with an end index of -1 and
        // throw.
        if (StringUtil.isEmpty(ids)) {
            return "";
        }
        return ids.substring(0, ids.length() - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the finished activity stops receiving
        // events.
        EventBusUtils.unregister(this);
    }

}
