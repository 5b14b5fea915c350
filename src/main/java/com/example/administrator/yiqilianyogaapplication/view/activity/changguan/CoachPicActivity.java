/*
 * Shows one coach's photo album as a three-column grid, reloading it from the server each time the
 * screen resumes, and opens a swipeable full-screen viewer when a photo is tapped. initView reads
 * the coach id and name from the launching intent and sets up the grid and its tap handler.
 * showImg posts a form request and, on code "200", replaces the adapter data and rebuilds
 * imageList with each photo URL in the same order, so a grid position also indexes the viewer's
 * URL. onViewClicked routes toolbar and button taps to closing the screen, the add-photo screen,
 * or the delete screen, which first receives the current photos through a sticky event.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.CoachPicAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.CoachPicBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CustomXPopupImageLoader;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.coachalbum.AddCaochPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.coachalbum.CoachDeletePhotoActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/*
 * 教练相册
 *
 * */




public class CoachPicActivity extends BaseActivity {


    /**
     * Filled in by CoachPicActivity_ViewBinding, which also sends taps on this icon, the menu icon
     * and both buttons to onViewClicked.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_menu)
    ImageView toolbarGeneralMenu;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    /**
     * rlShow holds the grid and rlBlank the empty state; showImg shows one and hides the other for
     * codes "200" and "199" only.
     */
    @BindView(R.id.rl_show)
    RelativeLayout rlShow;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.coach_pic_recycler)
    RecyclerView coachPicRecycler;
    @BindView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @BindView(R.id.btn_add)
    Button btnAdd;
    /**
     * Starts empty in initView; showImg replaces its list, and the delete button passes that list
     * on.
     */
    CoachPicAdapter coachPicAdapter;
    String imgUrl = "";
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    /**
     * Comes from the "ID" extra, is sent inside pdata, and is forwarded as the "adminid" extra to
     * both photo screens.
     */
    String adminid;//教练id
    String delID;
    List<CoachPicBean.TdataBean> list = new ArrayList<>();
    private boolean isShowDelete = false; //编辑状态

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        adminid = getIntent().getStringExtra("ID");
        String name = getIntent().getStringExtra("Name");
        // A "Name" extra of "A" gives the title "A的相册".
        toolbarGeneralTitle.setText(name + "的相册");

        //三列网格
        coachPicRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // Starts with no items; the first showImg in onResume fills it.
        coachPicAdapter = new CoachPicAdapter(new ArrayList<>());
        coachPicRecycler.setAdapter(coachPicAdapter);

        coachPicAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped cell's image is the start view for the viewer's opening animation.
                ImageView imageView = view.findViewById(R.id.details_image);
                // Opens at the tapped position in imageList, which matches only because showImg
                // builds imageList in adapter order.
                new XPopup.Builder(CoachPicActivity.this)
                        .asImageViewer(imageView, position, imageList, new OnSrcViewUpdateListener() {//这里传入了一个OnSrcViewUpdateListener，用于更新原始ImageView（即普通列表中的那个ImageView）
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                //作用是当你ImageViewer左右滑动的时候，Popup的过渡动画原始view会随着updateSrcView变化
                                RecyclerView.ViewHolder holder = coachPicRecycler.findViewHolderForAdapterPosition(position);
                                // The holder is null when that position has no laid-out row, for
                                // example when it is scrolled off screen; the start view then
                                // stays as it was.
                                if (holder != null) {
                                    popupView.updateSrcView((ImageView) holder.itemView.findViewById(R.id.details_image));
                                }
                            }
                        }, new CustomXPopupImageLoader())
                        .isShowSaveButton(false)
                        .show();
            }
        });
    }

    /**
     * Reloading on every resume makes photos added or deleted on the other screens show up on
     * return.
     */
    @Override
    protected void onResume() {
        super.onResume();

        showImg();
    }

    /**
     * Sends a form with a fixed action name, the login token and pdata, a JSON string such as
     * {"adminid":"12"}.
     */
    private void showImg() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_coachAlbumList");
        JSONObject object = new JSONObject();
        try {
            object.put("adminid", adminid);

            map.put("pdata", object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))//意思就在主线程
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    // Codes other than "200", "100" and "199" leave the screen unchanged.
                    switch (code) {
                        case "200":
                            rlShow.setVisibility(View.VISIBLE);
                            rlBlank.setVisibility(View.GONE);
                            // Clearing first keeps repeated resumes from appending the same URLs
                            // again.
                            imageList.clear();

                            CoachPicBean coachPicBean = GsonUtil.getBeanFromJson(response, CoachPicBean.class);
                            coachPicAdapter.setNewInstance(coachPicBean.getTdata());
                            // With three photos, imageList gets three URLs at indices 0 to 2, one
                            // for each grid position.
                            for (int i = 0; i < coachPicBean.getTdata().size(); i++) {
                                imageList.add(coachPicBean.getTdata().get(i).getPicurl());
                            }
                            break;
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;
                        // Shows the empty layout; the adapter and imageList keep whatever an
                        // earlier load left in them.
                        case "199":
                            rlShow.setVisibility(View.GONE);
                            rlBlank.setVisibility(View.VISIBLE);
                            break;
                    }

                }, throwable -> {
                    // A failed request leaves the views as they were and only shows a toast.
                    throwable.printStackTrace();
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_coach_pic;
    }

    /**
     * Results from started screens are not read; onResume's reload picks up their changes instead.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.btn_delete, R.id.btn_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back://返回
                finish();
                break;
            case R.id.toolbar_general_menu://添加教练照片
                // The menu icon and the add button open the same add screen with the same extra.
                startActivity(new Intent(this, AddCaochPhotoActivity.class).putExtra("adminid", adminid));
                break;
            case R.id.btn_delete://删除教练照片
                // The event is sticky and posted before the screen starts, so the delete screen
                // can still receive the photo list when it subscribes later.
                EventBusUtils.postSticky(new EventMessage<>(EventCode.EVENT_ALBUM_DELETE, coachPicAdapter.getData()));
                startActivity(new Intent(this, CoachDeletePhotoActivity.class).putExtra("adminid", adminid));
                break;
            case R.id.btn_add://添加教练照片
                startActivity(new Intent(this, AddCaochPhotoActivity.class).putExtra("adminid", adminid));
                break;
        }
    }


    /**
     * Holds each photo URL in adapter order; it is typed as List<Object> because the image viewer
     * takes that type.
     */
    List<Object> imageList = new ArrayList<>();


}
