/*
 * Shows one album's name, cover and a three-column grid of its photos, reloading from the server
 * every time the screen resumes. getAlbumDetails posts venue_getPhotoListByName with the group_id
 * extra and stores the parsed reply in detailsBean. It then fills imageList with the photo URLs in
 * server order and gives the same group list to the adapter, so grid positions match viewer
 * indexes. Tapping a photo opens a full-screen viewer over imageList. The toolbar menu opens a
 * popup whose rename and delete actions need detailsBean to be loaded, and the add button opens
 * AddPhotoActivity. Because onResume refetches, changes made in those screens appear on return.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SizeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.AlbumDetailsShowAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.AlbumDetailsBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CustomXPopupImageLoader;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.widget.popup.EasyPopup;
import com.example.administrator.yiqilianyogaapplication.widget.popup.TriangleDrawable;
import com.hjq.image.ImageLoader;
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

//场地管理-相册-预览相册
public class AlbumDetailsActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.album_details_first)
    ImageView albumDetailsFirst;
    @BindView(R.id.album_details_name)
    TextView albumDetailsName;
    @BindView(R.id.album_details_add)
    Button albumDetailsAdd;
    @BindView(R.id.album_details_recycler)
    RecyclerView albumDetailsRecycler;
    /**
     * Read once from the intent in initView, then used for the fetch and passed on to every screen
     * this one opens.
     */
    private String group_id;
    /**
     * Built once in initPop and shown from the toolbar menu by showQQPop.
     */
    private EasyPopup mRightPop;
    /**
     * Stays null until the first "200" reply arrives, and both popup actions return early while it
     * is null.
     */
    private AlbumDetailsBean detailsBean;

    private AlbumDetailsShowAdapter albumDetailsShowAdapter;


    // 添加图片数据到这里即可
    List<Object> imageList = new ArrayList<>();

    @Override
    protected void initView(Bundle baseSavedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("查看相册");
        toolbarGeneralMenu.setText("编辑");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        group_id = getIntent().getStringExtra("group_id");
        initPop();
        albumDetailsRecycler.setNestedScrollingEnabled(false);
        albumDetailsRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with an empty list and is filled by the first fetch in onResume.
        albumDetailsShowAdapter = new AlbumDetailsShowAdapter(new ArrayList<>());
        albumDetailsRecycler.setAdapter(albumDetailsShowAdapter);

        // The tapped cell's image view is the viewer's starting view, and position indexes
        // imageList, which is built in the same order as the adapter's list.
        albumDetailsShowAdapter.setOnItemClickListener((adapter, view, position) -> {
            ImageView img = view.findViewById(R.id.details_image);

            new XPopup.Builder(AlbumDetailsActivity.this)
                    .asImageViewer(img,position,imageList,
                            new OnSrcViewUpdateListener() {
                                @Override
                                public void onSrcViewUpdate(ImageViewerPopupView popup, int position) {
                                    // When the user swipes in the viewer, the grid child at the
                                    // new index becomes the view the viewer animates back to on
                                    // close.
                                    View view = albumDetailsRecycler.getChildAt(position);
                                    ImageView img = view.findViewById(R.id.details_image);
                                    popup.updateSrcView(img);
                                }
                            },
                            new CustomXPopupImageLoader()
                    )
                    .isShowSaveButton(false)
                    .show();
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fetch runs on the first start as well as on every return, for example after
        // renaming, adding or deleting, so the name, cover and grid stay current.
        getAlbumDetails();

    }

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_album_details;
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.album_details_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                showQQPop(toolbarGeneralMenu);
                break;
            case R.id.album_details_add:
                // Unlike the popup actions, this passes group_id as is, without the "" + prefix.
                Intent intent = new Intent(this, AddPhotoActivity.class);
                intent.putExtra("group_id", group_id);
                startActivity(intent);
                break;
        }
    }

    /***
     * 相关弹出选择
     */
    private void initPop() {
        // The popup is built once; its content views and click handlers are wired in initViews
        // when EasyPopup inflates the layout.
        mRightPop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.album_details_popup_layout)
                .setAnimationStyle(R.style.RightTop2PopAnim)
                .setOnViewListener(new EasyPopup.OnViewListener() {

                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        View vArrow = view.findViewById(R.id.v_arrow);
                        TriangleDrawable triangle = new TriangleDrawable(12, Color.parseColor("#FFFFFF"));
                        vArrow.setBackground(triangle);

                        TextView edit_album = view.findViewById(R.id.edit_album);
                        TextView delete_photo = view.findViewById(R.id.delete_photo);


                        edit_album.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Guards against a tap before the first fetch has succeeded,
                                // because the current album name comes from detailsBean.
                                if (detailsBean == null) {
                                    return;
                                }
                                Intent intent = new Intent(AlbumDetailsActivity.this, AddVenueAlbumActivity.class);
                                // The "" + prefix makes the extra non-null, so
                                // AddVenueAlbumActivity opens in edit mode with the name
                                // pre-filled from the next line.
                                intent.putExtra("group_id",""+group_id);
                                intent.putExtra("albumTitle",detailsBean.getTdata().getName());
                                startActivity(intent);
                                mRightPop.dismiss();
                            }
                        });
                        delete_photo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                if (detailsBean == null) {
                                    return;
                                }
                                // 判断是否有数据
                                if(detailsBean.getTdata().getGroup() == null || detailsBean.getTdata().getGroup().size()<=0){
                                    // An album with a null or empty photo list shows this toast
                                    // and does not open the delete screen.
                                    ToastUtil.showLong(_context,"该相册下无图片,请先添加");
                                }else{
                                    //代码 粘性控制的
                                    EventBusUtils.postSticky(new EventMessage<List<AlbumDetailsBean.TdataBean.GroupBean>>(EventCode.EVENT_ALBUM_DELETE, detailsBean.getTdata().getGroup()));
                                    // The photo list travels through the sticky event posted just
                                    // above; the intent carries only group_id.
                                    Intent intent = new Intent(AlbumDetailsActivity.this, PhotoDeleteActivity.class);
                                    intent.putExtra("group_id",""+group_id);
                                    startActivity(intent);
                                    // The popup is closed only after the delete screen is started;
                                    // on the empty-album path it stays open.
                                    mRightPop.dismiss();
                                }


                            }
                        });

                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.3f)
                .apply();
    }

    /***
     * 显示相关弹出选择
     * @param anchor
     */
    private void showQQPop(View anchor) {
        // 弹窗相对菜单按钮的偏移量
        int x = SizeUtils.dp2px(20) - (toolbarGeneralMenu.getWidth() / 2);
        // x moves the popup 20dp to the right, less half the menu's width. y is half the toolbar
        // height left over beyond the menu. For example, with 20dp = 60px, a 48px-wide and
        // 48px-tall menu, and a 168px toolbar, x = 60 - 24 = 36 and y = (168 - 48) / 2 = 60.
        int y = (toolbarGeneralLayout.getHeight() - toolbarGeneralMenu.getHeight()) / 2;

        // The popup is anchored to the menu view, with x and y as its extra offsets.
        mRightPop.showAtAnchorView(anchor, 2, 4, x, y);

    }


    /***
     * 获取相册详情
     */
    private void getAlbumDetails() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getPhotoListByName");
        JSONObject tdata = new JSONObject();
        try {
            // A null group_id makes org.json drop the key, so pdata is then an empty object.
            tdata.put("group_id", group_id);
            map.put("pdata", tdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(data -> {
                    String code = GsonUtil.getJsonFromKey(data, "code");
                    String msg = GsonUtil.getJsonFromKey(data, "msg");

                    switch (code) {
                        case "200":
                            // The list is cleared before rebuilding, because every resume
                            // refetches; otherwise the URLs would pile up and viewer indexes would
                            // drift from grid positions.
                            imageList.clear();
                            detailsBean = GsonUtil.getBeanFromJson(data, AlbumDetailsBean.class);
                            albumDetailsName.setText(detailsBean.getTdata().getName());


                            // 图片为空时使用占位图
                            if (detailsBean.getTdata().getGroup() != null && detailsBean.getTdata().getGroup().size()>0) {
                                // The first photo is used as the album cover, and an album with no
                                // photos falls back to the album_mo placeholder.
                                ImageLoader.with(this).load(detailsBean.getTdata().getGroup().get(0).getImgurl()).into(albumDetailsFirst);
                            } else {
                                ImageLoader.with(this).load(R.mipmap.album_mo).into(albumDetailsFirst);
                            }
                            if (detailsBean.getTdata().getGroup() != null) {
                                // The URLs are copied in the same order as the group list, which
                                // keeps imageList index i matched to grid position i.
                                for (int i = 0; i < detailsBean.getTdata().getGroup().size(); i++) {
                                    String imgurl =detailsBean.getTdata().getGroup().get(i).getImgurl();
                                    imageList.add(imgurl);
                                }
                            }

                            // The adapter gets the same group list object that the delete action
                            // later posts to PhotoDeleteActivity.
                            albumDetailsShowAdapter.setNewInstance(detailsBean.getTdata().getGroup());
                            break;
                        // A "199" code leaves the earlier data on screen with no message, although
                        // imageList has not been cleared on this path.
                        case "199":
                            break;
                        default:
                            // Any other code shows the server's msg, or the text "null" if msg is
                            // missing.
                            ToastUtil.showLong(_context, msg + "");
                            break;
                    }
                });

    }


}
