/*
 * Lets the user tick photos of one album group in a three-column grid and delete them on the
 * server. The photo list arrives as a sticky EventBus message, and onEvent wraps it in a
 * PhotoDeleteAdapter. Taps toggle each item's chosen flag, and the save button joins the chosen
 * ids and passes them to a confirmation popup. On confirm, a progress dialog is shown and delPhoto
 * posts the ids with the group_id from the launching intent. A "200" reply closes the screen; any
 * other reply or an error only hides the dialog.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.AlbumDetailsBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.adapter.PhotoDeleteAdapter;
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

public class PhotoDeleteActivity extends BaseActivity {
    @BindView(R.id.delete_photo_recycler)
    RecyclerView deletePhotoRecycler;
    @BindView(R.id.delete_photo_save)
    TextView deletePhotoSave;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Assigned only in onEvent from the sticky album message. initView dereferences it, so that
     * message must already have been delivered when initView reaches the listener setup.
     */
    private PhotoDeleteAdapter photoDeleteAdapter;
    private CustomDialog customDialog;//动画
    /**
     * Album group id read from the launching intent's "group_id" extra. It goes into the delete
     * request next to the photo ids and is null if the extra is absent.
     */
    private String group_id;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_photo_delete;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("删除图片");
        // Registration comes before the adapter is used below, because a sticky EVENT_ALBUM_DELETE
        // message is what creates photoDeleteAdapter through onEvent.
        EventBusUtils.register(this);
        customDialog = new CustomDialog(_context, "删除中");
        group_id = getIntent().getStringExtra("group_id");
        deletePhotoRecycler.setLayoutManager(new GridLayoutManager(_context, 3));
        // A tap flips the chosen flag on the item's bean, and the full refresh makes the adapter's
        // convert redraw every check box from those flags.
        photoDeleteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                AlbumDetailsBean.TdataBean.GroupBean groupBean = photoDeleteAdapter.getData().get(position);
                if (groupBean.isChoosed()) {
                    groupBean.setChoosed(false);
                } else {
                    groupBean.setChoosed(true);
                }
                photoDeleteAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.toolbar_general_back, R.id.delete_photo_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // delPic returns "" when nothing is ticked, which stops here with a toast before any
            // popup or request.
            case R.id.delete_photo_save:
                String chooedID = delPic();
                if (StringUtil.isEmpty(chooedID)) {
                    ToastUtil.showLong(_context, "请选择删除的图片");
                    return;
                }
                deletePopup(chooedID);
                break;
        }
    }

    /**
     * Joins the ids of chosen items in list order, putting a comma after each. Example: items with
     * ids 5, 8 and 9, where 5 and 9 are chosen, build "5,9,", and the last comma is cut to give
     * "5,9". With none chosen the result is "".
     */
    private String delPic() {
        String idstr = "";
        for (int i = 0; i < photoDeleteAdapter.getData().size(); i++) {
            if (photoDeleteAdapter.getData().get(i).isChoosed()) {
                idstr = idstr + photoDeleteAdapter.getData().get(i).getId();
                idstr = idstr + ",";
            }
        }
        if (StringUtil.isEmpty(idstr)) {
            return "";
        }
        // Only reached when at least one id was appended, so the string ends in a comma to drop.
        idstr = idstr.substring(0, idstr.length() - 1);
        return idstr;
    }


    /**
     * Sticky, so a message posted before this screen registered is still delivered. POSTING runs
     * the handler on the thread that posts the message, or on the registering thread for a sticky
     * one. Each EVENT_ALBUM_DELETE message replaces the adapter with a new one over the sent list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage message) {
        switch (message.getCode()) {
            case EventCode.EVENT_ALBUM_DELETE:
                List<AlbumDetailsBean.TdataBean.GroupBean> albumList = (List<AlbumDetailsBean.TdataBean.GroupBean>) message.getData();
                photoDeleteAdapter = new PhotoDeleteAdapter(albumList);
                deletePhotoRecycler.setAdapter(photoDeleteAdapter);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the EventBus registration made in initView.
        EventBusUtils.unregister(this);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * Sends the comma-separated ids in chooed inside form field pdata, a JSON object with id and
     * group_id, along with the Android flag, the session token and the MCA action name. If
     * building the JSON fails, pdata is left out and the request is still sent.
     */
    private void delPhoto(String chooed) {
        Map<String, String> postParams = new HashMap<>();
        postParams.put("Android", "Y");
        postParams.put("_token", MainApplication.getTOKEN(_context));
        postParams.put("MCA", "venue_delPhoto");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", chooed);
            jsonObject.put("group_id", group_id);
            postParams.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(postParams)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String errNum = GsonUtil.getJsonFromKey(s, "code");
                    String errMsg = GsonUtil.getJsonFromKey(s, "msg");
                    // The code is compared as a string. Only "200" counts as success, which shows
                    // a toast and closes the screen. "199" and every other code just hide the
                    // dialog and leave the selection as it was.
                    switch (errNum) {
                        case "199":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            ToastUtil.showLong(_context, "删除成功");
                            finish();
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }

                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }

    //删除弹框
    private void deletePopup(String chooed) {
        // delPhoto runs only from confirmClick, so dismissing the popup any other way sends
        // nothing.
        CustomGeneralCentrePopup inputPopup = new CustomGeneralCentrePopup(_context, "确定删除选择的图片?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // The dialog is shown before the request starts and is dismissed in the
                // response or error callback.
                customDialog.show();
                delPhoto(chooed);
            }
        });
        inputPopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(_context).asCustom(inputPopup).show();
    }
}
