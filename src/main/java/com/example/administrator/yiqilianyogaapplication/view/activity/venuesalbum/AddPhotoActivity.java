/*
 * Lets the user pick up to six photos, compresses them with Luban, uploads them one at a time as
 * base64, and shows the returned URLs in a three-column grid. The Upload menu then posts all grid
 * URLs to a venue album group and closes the screen on success. Control runs from a grid tap to
 * choosePic, then through the picker result in doActivityResult to compression, which refills
 * pathList with compressed paths. Once every compressed path is in, handler message 1 calls
 * postImg for pathList[count], and each successful upload advances count and sends the next
 * message. pathList, count and localMediaList are shared by these callbacks, and customDialog
 * stays up until a chain ends.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.FileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.adapter.AddPhotoAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddPhotoActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_photo_recycler)
    RecyclerView addPhotoRecycler;

    //常量
    private static final int REQUEST_CODE_CHOOSE = 2053;//选择照片
    /**
     * Holds the uploaded images. Its data, not the picked files, is what the Upload menu sends.
     */
    private AddPhotoAdapter addPhotoAdapter;
    //从intent获取值
    private String group_id;
    /**
     * Shown while compressing, uploading or saving, and dismissed on each path that ends one of
     * those chains.
     */
    private CustomDialog customDialog;
    //需要压缩的数据集合
    private List<String> pathList;
    //上传成功的图片集合
    private List<LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Index in pathList of the next file to upload. It is reset to 0 whenever a batch finishes or
     * fails.
     */
    private int count = 0;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, so postImg
     * is started from that thread. Each message 1 uploads exactly one file, which keeps the
     * uploads in sequence.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Skips the upload when nothing survived compression or no picks were made.
                    if (pathList != null && pathList.size() > 0) {
                        String path = pathList.get(count);
                        // The whole file is read into one base64 string in memory before sending.
                        String imgBase64 = ImageBase64.imageToBase64(path);
                        postImg(imgBase64);
                    }
                    break;
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_photo;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Only the picker's request code is handled. For example, picking three photos gives a
        // fresh pathList of three original paths, which compression then replaces with compressed
        // ones.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            pathList = new ArrayList<>();
            for (Photo photo : data.<Photo>getParcelableArrayListExtra("keyOfEasyPhotosResult")) {
                pathList.add(photo.path);
            }
            compression(pathList);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("添加图片");
        toolbarGeneralMenu.setText("上传");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        Intent intent = getIntent();
        // Read once here and sent later with the album request.
        group_id = intent.getStringExtra("group_id");

        customDialog = new CustomDialog(this);

        addPhotoAdapter = new AddPhotoAdapter();
        addPhotoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        addPhotoRecycler.setAdapter(addPhotoAdapter);
        addPhotoAdapter.setOnItemClickListener(new AddPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Any grid tap opens the picker with a limit of six, whatever the position or the
                // number already uploaded.
                choosePic(6);
            }
        });
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Upload is refused until at least one image has finished uploading into the grid.
                if (addPhotoAdapter.getData().size() <= 0) {
                    ToastUtil.showLong(_context, "请选择图片");
                } else {
                    customDialog.show();
                    // The dialog goes up before the request, and every branch of AddVenueAlbum's
                    // callbacks closes it.
                    AddVenueAlbum();
                }
                break;
        }
    }

    /**
     * 选择图片
     */
    private void choosePic(int Count) {
        // EasyPhotos uses this authority to build file URIs, and it has to match a FileProvider
        // the app declares.
        String AUTHORITY = "com.example.administrator.yiqilianyogaapplication.fileprovider";
        //调用easyPhotos
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority(AUTHORITY)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(Count)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * 压缩图片
     */
    private void compression(List<String> paths) {
        // The caller passes pathList itself, which is cleared on the next line and refilled with
        // outputs. Without this copy, Luban would receive an empty list.
        List<String> paths1 = new ArrayList<>();
        paths1.addAll(paths);
        pathList.clear();
        // 1.设置压缩后文件存储位置
        String targetDir = FileUtils.generateDirectory(FileUtils.getExternalStorageDirectory(), "wandou").getAbsolutePath();
        Luban.with(AddPhotoActivity.this)
                //传入要压缩的图片列表
                .load(paths1)
                //忽略不压缩图片的大小
                .ignoreBy(100)
                //保留透明通道
                .setFocusAlpha(true)
                //设置压缩后文件存储位置
                .setTargetDir(targetDir)
                //压缩结果回调
                .setCompressListener(new OnCompressListener() {
                    //开始压缩
                    @Override
                    public void onStart() {

                    }

                    //压缩成功
                    @Override
                    public void onSuccess(File file) {
                        // Raises the dialog when the first result arrives, since compression
                        // starts before any upload.
                        if (!customDialog.isShowing()) {
                            customDialog.show();
                        }
                        //压缩成功一张图片就加入集合中
                        pathList.add(file.getAbsolutePath());
                        //当压缩完成以后开始给服务器传输图片
                        if (pathList.size() == paths1.size()) {
                            //根据pathList集合和count计数器遍历传输上传图片
                            //结合功能就是每一次传输成功一张在进行下一次传输
                            handler.sendEmptyMessage(1);
                        }
                    }

                    //压缩失败
                    @Override
                    public void onError(Throwable e) {
                        // Only the size of paths1 is used from here on, so dropping the last
                        // element lowers the expected total by one. For example, if one of three
                        // fails, the total becomes 2, and two successes then start the upload.
                        paths1.remove(paths1.size() - 1);
                        // If every image fails, the list empties, the dialog closes and the user
                        // is told.
                        if (paths1.isEmpty()) {
                            customDialog.dismiss();
                            ToastUtil.showLong(_context, "图片压缩失败");
                        } else if (pathList.size() == paths1.size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).launch();
    }

    /**
     * 上传图片
     */
    private void postImg(String base64Str) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            // The server receives the prefix followed by the base64 data in the bimage field.
            pdata.put("bimage", "base64/image/JPEG," + base64Str);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // A code other than 200 resets count and sends no further message, so the
                    // upload chain stops there and the dialog closes.
                    switch (code) {
                        case "199":
                        default:
                            count = 0;
                            customDialog.dismiss();
                            break;
                        case "200":
                            // Cleared before each add, so addData receives only the newly uploaded
                            // image. Without the clear, earlier URLs would be added to the grid
                            // again.
                            localMediaList.clear();
                            String imgurl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            //创建实体类LocalMedia
                            LocalMedia localMedia = new LocalMedia();
                            //增加LocalMedia的值
                            localMedia.setPath(imgurl);
                            localMediaList.add(localMedia);
                            //将集合加入适配器
                            addPhotoAdapter.addData(localMediaList);
                            // With three files, the first success sets count to 1 and sends
                            // message 1 for index 1. After the third success count reaches 3,
                            // equals the size, and is reset to 0 as the dialog closes.
                            if (pathList.size() > 1) {//判断是否是多张图片上传
                                count++;
                                if (count == pathList.size()) {//上传完成
                                    count = 0;
                                    customDialog.dismiss();
                                } else {//没上传完成继续上传
                                    handler.sendEmptyMessage(1);
                                }
                            } else {//只上传一张图片
                                // A single upload leaves count at 0, so no reset is needed.
                                customDialog.dismiss();
                            }
                            break;
                    }
                }, throwable -> {
                    // A network error ends the chain the same way a non-200 code does: no further
                    // message is sent.
                    count = 0;
                    customDialog.dismiss();
                });
    }

    /**
     * 添加场馆相册
     */
    private void AddVenueAlbum() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "venue_addPhoto");
        JSONObject pdata = new JSONObject();

        try {
            //存放图片地址
            JSONArray jsonArray = new JSONArray();
            // Collects the server URLs in grid order into the imgurl array.
            for (int i = 0; i < addPhotoAdapter.getData().size(); i++) {
                jsonArray.put(addPhotoAdapter.getData().get(i).getPath());
            }
            // group_id comes from the intent and may be null if the caller did not supply it.
            pdata.put("group_id", group_id);
            pdata.put("imgurl", jsonArray);
            map.put("pdata", pdata.toString());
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
                    // Both 199 and any other code only close the dialog and keep the screen open,
                    // while 200 confirms and closes the screen.
                    switch (code) {
                        case "199":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        case "200":
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            ToastUtil.showLong(_context, "添加完成");
                            // Closes the screen only after the album add succeeds.
                            finish();
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                    }
                }, throwable -> {
                    // A failed request closes the dialog, so the user can retry.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }
}
