/*
 * Lets the user add photos to a coach's album. Tapping a grid cell offers camera or album, the
 * picked files are compressed with Luban, and then they are uploaded one at a time as base64
 * images. Each image URL the server returns is appended to the grid adapter. The upload order is
 * driven by handler message 1 and the count index into pathList, which compression refills with
 * compressed file paths. Pressing the toolbar menu sends every URL held by the adapter, with the
 * adminid from the launching intent, to the album-add action and closes the screen on code 200.
 * The shared CustomDialog stays up across compression and uploads, and is dismissed on completion
 * or failure.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coachalbum;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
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
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.adapter.AddPhotoAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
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

public class AddCaochPhotoActivity extends BaseActivity implements CustomGeneralBottomPopup.OnChooseListener {

    /**
     * Request codes that tell doActivityResult which picker returned: the album picker started by
     * choosePic, or the single-shot camera.
     */
    private static final int REQUEST_CODE_CHOOSE = 2053;
    private static final int PHOTO_REQUEST_CAREMA = 3090;

    private Uri imageUri;
    public File tempFile;
    /**
     * Popup labels whose indexes 0 and 1 are the positions onChoose branches on, so reordering
     * them swaps camera and album.
     */
    private String[] datas = {"打开相机", "打开相册"};
    private AddPhotoAdapter addPhotoAdapter;
    /**
     * Scratch list cleared before each upload success, so each addData call appends exactly the
     * one newly returned image.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    public List<LocalMedia> uploadList = new ArrayList<>();

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.add_photo_recycler)
    RecyclerView addPhotoRecycler;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;

    private CustomDialog customDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_caoch_photo;
    }

    /**
     * Holds the picked paths until compression runs, then the compressed paths that the handler
     * uploads by index; it is null until the first result arrives.
     */
    private List<String> pathList;
    /**
     * Index of the next entry of pathList to upload; it is reset to 0 when a batch finishes or
     * fails.
     */
    private int count = 0;
    private String adminid;

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("上传照片");
        toolbarGeneralMenu.setText("上传");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        // Coach id sent with the final album save, taken from the launching intent.
        adminid = getIntent().getStringExtra("adminid");
        customDialog = new CustomDialog(this);

        addPhotoAdapter = new AddPhotoAdapter();
        addPhotoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        addPhotoRecycler.setAdapter(addPhotoAdapter);

        // Any grid cell opens the camera/album choice; the clicked position is not used.
        addPhotoAdapter.setOnItemClickListener(new AddPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                CustomGeneralBottomPopup customGeneralBottomPopup = new CustomGeneralBottomPopup(AddCaochPhotoActivity.this, datas);
                customGeneralBottomPopup.setOnChooseListener(AddCaochPhotoActivity.this);
                new XPopup.Builder(AddCaochPhotoActivity.this)
                        .asCustom(customGeneralBottomPopup)
                        .show();
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // Both branches read the EasyPhotos result extra; the album may return several photos
            // (up to 6, as set in onChoose), while the camera branch takes only the first.
            List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            pathList = new ArrayList<>();
            for (Photo p : resultPhotos) {
                pathList.add(p.path);
            }
            // compression receives pathList itself, which it copies before clearing and reusing as
            // its output list.
            compression(pathList);
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {
            List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            pathList = new ArrayList<>();
            Photo p = resultPhotos.get(0);
            pathList.add(p.path);
            compression(pathList);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:  // 上传

                // Resets the upload index; the save request below sends only URLs already in the
                // adapter and uploads no files itself.
                count = 0;
                // Checked against the adapter contents, i.e. images already uploaded, not against
                // picked local files.
                if (addPhotoAdapter.getData().size() <= 0) {
                    toast("请选择图片");
                    return;
                }
                uploadCoachAlbum(adminid);
                // The request is asynchronous and its callbacks arrive later on the main thread
                // through RxLife.asOnMain, so showing the dialog after issuing it still covers the
                // wait, and the callbacks dismiss it.
                if (!customDialog.isShowing()) {
                    customDialog.show();
                }
                break;
        }
    }

    /**
     * Opens the EasyPhotos album with the puzzle and clean menus hidden, allowing at most num
     * photos; the result comes back under REQUEST_CODE_CHOOSE.
     */
    private void choosePic(int num) {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(num)
                .start(REQUEST_CODE_CHOOSE);
    }


    private void compression(List<String> list) {
        // The copy comes first because the caller passes pathList itself, and clearing it below
        // would otherwise empty the list being loaded.
        List<String> listOld = new ArrayList<>();
        listOld.addAll(list);
        pathList.clear();
        // Compressed files are written to a wandou directory under external storage.
        String path = FileUtils.generateDirectory(FileUtils.getExternalStorageDirectory(), "wandou").getAbsolutePath();
        Luban.with(this)
                .load(listOld)  // 传入要压缩的照片列表
                .ignoreBy(100)  // 忽略不压缩图片的大小
                .setFocusAlpha(true)  // 保持压缩后png透明通道
                .setTargetDir(path)  // 缓存压缩图片路径
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用，可以在方法内启动 loading UI
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (!customDialog.isShowing()) {
                            customDialog.show();
                        }
                        pathList.add(file.getAbsolutePath());
                        // Upload starts only once every input has compressed. For example, with 3
                        // picked, message 1 is sent on the third success. onError drops the failed
                        // input from the count.
                        if (pathList.size() == listOld.size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Shrinks the expected total by one so the batch can still complete; for
                        // example, a single picked photo that fails leaves listOld empty and ends
                        // with the failure toast.
                        listOld.remove(listOld.size() - 1);
                        if (listOld.isEmpty()) {
                            customDialog.dismiss();
                            toast("图片压缩失败");
                        } else if (pathList.size() == listOld.size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).launch();
    }

    /**
     * Message 1 uploads pathList at index count. It is sent once when compression completes and
     * again by postImg after each successful upload, so uploads run strictly one after another.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // pathList is null before any pick, and empty when it was cleared and no file
                    // compressed.
                    if (pathList != null && pathList.size() > 0) {
                        String image = ImageBase64.imageToBase64(pathList.get(count));
                        postImg(image);
                    }
                    break;
            }
        }
    };

    /**
     * Uploads one base64 image; on code 200 it appends the returned imgUrl to the grid, then
     * either schedules the next index or closes the dialog.
     */
    private void postImg(String image) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        // MCA selects the server action, and pdata carries the JSON payload.
        params.put("MCA", "upapfile_postImgFile");

        JSONObject object = new JSONObject();
        try {
            // The image is sent as a string with a base64/image/JPEG, prefix inside the pdata
            // JSON.
            object.put("bimage", "base64/image/JPEG," + image);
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
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            localMediaList.clear();
                            String imgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imgUrl);
                            localMediaList.add(localMedia);
                            addPhotoAdapter.addData(localMediaList);
                            // Trace for 3 files: after the uploads at index 0 and 1, count becomes
                            // 1 and then 2, and message 1 is resent each time; after the third
                            // upload count reaches 3, equal to size, so it resets to 0 and the
                            // dialog closes. A single file skips the counting.
                            if (pathList.size() > 1) {
                                count = count + 1;
                                if (count == pathList.size()) {
                                    count = 0;
                                    customDialog.dismiss();
                                } else {
                                    handler.sendEmptyMessage(1);
                                }
                            } else {
                                customDialog.dismiss();
                            }
                            break;
                        // Any other code stops the batch: later files are not uploaded, and the
                        // next run starts from index 0.
                        default:
                            count = 0;
                            customDialog.dismiss();
                            break;
                    }
                }, throwable -> {
                    count = 0;
                    customDialog.dismiss();
                });
    }

    /**
     * Saves the album by putting every adapter item's path (the URLs returned by postImg) into a
     * picurl JSON array alongside adminid.
     */
    private void uploadCoachAlbum(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_AddcoachAlbums");

        JSONObject object = new JSONObject();
        try {
            object.put("adminid", id);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < addPhotoAdapter.getData().size(); i++) {
                LocalMedia localMedia = addPhotoAdapter.getData().get(i);
                jsonArray.put(localMedia.getPath());
            }
            object.put("picurl", jsonArray);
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
                            customDialog.dismiss();
                            // Success closes the screen; failure keeps it open so the user can
                            // retry with the same images.
                            finish();
                            break;
                        default:
                            customDialog.dismiss();
                            toast("保存失败");
                            break;
                    }
                }, throwable -> {
                    customDialog.dismiss();
                    toast("网络异常，请重试");
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler = null;
    }

    /**
     * Popup callback: position 0 requests camera and storage permissions and then starts the
     * EasyPhotos camera for one photo, while position 1 requests storage permissions and then
     * opens the album for up to 6 photos.
     */
    @Override
    public void onChoose(int position, String text) {

        if (position == 0) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                        scope.showRequestReasonDialog(new PermissionPromptDialog(this, "打开相机需要您同意以下权限才能正常使用", deniedList));
                    }).onForwardToSettings((scope, deniedList) -> {
                scope.showForwardToSettingsDialog(new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限", deniedList));
            }).request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    EasyPhotos.createCamera(this)
                            .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                            .setCount(1)
                            .start(PHOTO_REQUEST_CAREMA);
                } else {
                    toast("权限不足，无法打开相机");
                }
            });

        } else if (position == 1) {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                        scope.showRequestReasonDialog(new PermissionPromptDialog(this, "打开相册需要您同意以下权限才能正常使用", deniedList));
                    }).onForwardToSettings((scope, deniedList) -> {
                scope.showForwardToSettingsDialog(new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限", deniedList));
            }).request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    choosePic(6);
                } else {
                    toast("权限不足，无法打开相册");
                }
            });
        }

    }

    /**
     * The result lands in the camera branch of doActivityResult.
     */
    public void openCamera() {
        int sdkInt = Build.VERSION.SDK_INT;

        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // The photo file is named by the current time in milliseconds at the external storage root
        // and is kept in tempFile.
        tempFile = new File(
                FileUtils.getExternalStorageDirectory() + "/", System.currentTimeMillis() + ".jpg");
        // 将File对象转换为Uri并启动照相程序
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = parUri(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 设置照片的输出路径
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = parUri(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);// 设置照片的输出路径
        }
        //开启Activity
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    private Uri parUri(File file) {
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.example.administrator.yiqilianyogaapplication.fileprovider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }
}
