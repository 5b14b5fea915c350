/*
 * Shows the venue's photo albums in a two-column grid and lets the user open, create or delete
 * them. Each resume reloads the list from the server, and a successful reply becomes a list whose
 * first entry is a local "new album" placeholder followed by the server's albums. The isDelete
 * flag is shared by the toolbar handler, the item click listener and the loader. It decides
 * whether a tap on a picture opens an album or asks to delete it, and each item's own isDelete
 * value mirrors it for display. Deletion goes through a confirmation popup, then a request, then a
 * reload.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.VenueAlbumShowAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.VenueAlbumBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.AddVenueAlbumActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.AlbumDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * @ClassName VenueAlbumShowActivity
 * @Description 场馆相册展示
 */
public class VenueAlbumShowActivity extends BaseActivity {

    /**
     * These fields are assigned by VenueAlbumShowActivity_ViewBinding, which also sends the back
     * and menu clicks to onViewClicked.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.venue_album_recycler)
    RecyclerView venueAlbumRecycler;


    /**
     * Owns the displayed list; position 0 holds the placeholder whenever the last load returned
     * code 200.
     */
    private VenueAlbumShowAdapter albumShowAdapter;
    //是否删除场馆相册
    private boolean isDelete = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_venue_album_show;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is read by the token lookup and by the toasts in the request callbacks.
        _context = this;
        toolbarGeneralTitle.setText("场馆空间");

        toolbarGeneralMenu.setText("编辑");
        // The list starts empty; rows arrive only from getVenueAlbum, which runs from onResume.
        albumShowAdapter = new VenueAlbumShowAdapter(new ArrayList<>(), this);
        venueAlbumRecycler.setLayoutManager(new GridLayoutManager(this, 2));

        venueAlbumRecycler.setAdapter(albumShowAdapter);
        albumShowAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the delete icon and the picture are handled; any other id is ignored.
                switch (view.getId()) {
                    case R.id.item_del_album:
                        //删除相册
                        int id = albumShowAdapter.getData().get(position).getGroup_id();
                        isDelte(id + "");
                        break;
                    case R.id.venue_album_pic:
                        // In edit mode the placeholder ignores taps because it is not a server
                        // album; real albums ask for deletion.
                        if (isDelete) {
                            //编辑状态下 点击图片删除相册
                            if (albumShowAdapter.getData().get(position).isNewAlbum()) {
                                return;
                            }
                            int groupId = albumShowAdapter.getData().get(position).getGroup_id();
                            isDelte(groupId + "");
                        } else {
                            //新建相册或相册详情
                            if (albumShowAdapter.getData().get(position).isNewAlbum()) {
                                Intent intent = new Intent(VenueAlbumShowActivity.this, AddVenueAlbumActivity.class);
                                startActivity(intent);
                            } else {
                                int groupId = albumShowAdapter.getData().get(position).getGroup_id();
                                Intent intent = new Intent(VenueAlbumShowActivity.this, AlbumDetailsActivity.class);
                                // AlbumDetailsActivity receives the id under the key group_id as a
                                // String, not an int.
                                intent.putExtra("group_id", groupId + "");
                                startActivity(intent);
                            }


                        }


                        break;
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here rather than in initView also refreshes the grid after returning from the
        // add or details screen.
        getVenueAlbum();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {
    }


    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The menu toggles between edit and normal mode, and its label shows what the next
                // tap will do.
                if (!isDelete) {
                    toolbarGeneralMenu.setText("取消");
                    isDelete = true;
                    // Every server album gets the delete marker and the placeholder keeps 0; for
                    // example, with [placeholder, A, B], entering edit mode sets A and B to 1.
                    for (int i = 0; i < albumShowAdapter.getData().size(); i++) {
                        if (!albumShowAdapter.getData().get(i).isNewAlbum()) {
                            albumShowAdapter.getData().get(i).setIsDelete(1);
                        }

                    }
                } else {
                    toolbarGeneralMenu.setText("编辑");
                    isDelete = false;
                    for (int i = 0; i < albumShowAdapter.getData().size(); i++) {
                        if (!albumShowAdapter.getData().get(i).isNewAlbum()) {
                            albumShowAdapter.getData().get(i).setIsDelete(0);
                        }

                    }
                }
                // A full refresh is needed because the items were changed in place without telling
                // the adapter which rows changed.
                albumShowAdapter.notifyDataSetChanged();

                break;
        }
    }

    /**
     * 获取场馆相册列表
     */
    private void getVenueAlbum() {

        // The action is chosen by the MCA value, and every request in this class carries the same
        // Android and _token fields.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_getPhotoLists");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    List<VenueAlbumBean.TdataBean> list = new ArrayList<>();
                    // Codes other than 200 and 199 leave the grid and the toolbar as they were.
                    switch (code) {
                        case "200":
                            toolbarGeneralMenu.setVisibility(View.VISIBLE);
                            // The placeholder goes first so it takes the top-left cell of the
                            // grid.
                            VenueAlbumBean.TdataBean newAlbum = new VenueAlbumBean.TdataBean();
                            newAlbum.setNewAlbum(true);
                            newAlbum.setIsDelete(0);
                            list.add(newAlbum);
                            VenueAlbumBean bean = GsonUtil.getBeanFromJson(s, VenueAlbumBean.class);
                            for (int i = 0; i < bean.getTdata().size(); i++) {
                                bean.getTdata().get(i).setNewAlbum(false);
                                // Each album copies the current mode, so a reload during editing
                                // keeps the delete markers instead of resetting them.
                                bean.getTdata().get(i).setIsDelete(isDelete ? 1 : 0);
                                list.add(bean.getTdata().get(i));
                            }

                            // setNewInstance replaces the adapter's list with this one rather than
                            // appending to it.
                            albumShowAdapter.setNewInstance(list);
                            break;
                        case "199":
                            // With no albums the edit menu is hidden, and the empty view's button
                            // becomes the way to add an album.
                            toolbarGeneralMenu.setVisibility(View.GONE);
                            albumShowAdapter.setNewInstance(new ArrayList<>());

                            View view = LayoutInflater.from(this).inflate(R.layout.venue_album_empty_layout, null);
                            TextView addVenueAlbum = view.findViewById(R.id.add_venue_album);
                            addVenueAlbum.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(VenueAlbumShowActivity.this, AddVenueAlbumActivity.class);
                                    startActivity(intent);
                                }
                            });
                            albumShowAdapter.setEmptyView(view);
                            break;
                    }

                });

    }


    /***
     * 删除相册
     */


    private void delAlbum(String groupId) {

        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_delPhotos");
        // The group id goes inside a JSON string under pdata, unlike the flat fields above.
        JSONObject data = new JSONObject();
        try {
            data.put("group_id", groupId);

            map.put("pdata", data.toString());

        } catch (JSONException e) {
            // On a JSON error the trace is only printed, and the request below is still sent
            // without pdata.
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // On 200 the list is reloaded so the removed album disappears; 199 is silent;
                    // any other code shows the server's msg.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "删除成功");
                            getVenueAlbum();
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }

                });

    }

    private void isDelte(String groupId) {

        // delAlbum runs only from confirmClick, so nothing is deleted until the user confirms.
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(this, "确定删除该相册吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                delAlbum(groupId);
            }
        });
        centrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(centrePopup)
                .show();
    }
}
