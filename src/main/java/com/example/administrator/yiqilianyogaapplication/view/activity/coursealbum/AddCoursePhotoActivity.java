/*
 * Lets the user shoot or pick course photos, compresses them, uploads each one as base64, and
 * shows the returned image URLs in a three-column grid. Tapping a grid item checks the six-photo
 * cap and then opens a bottom popup; onChoose requests permissions and starts the camera or album.
 * doActivityResult fills pathList and passes it to compression. Once every image is compressed,
 * the handler and uploadImage work through pathList one index at a time, sharing count as the
 * cursor. The toolbar menu then either returns the uploaded URLs to the caller when courseId is
 * empty, or posts them to the course.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoursePhotoBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.FileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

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

/**
 * Acts as the popup's choice listener, so onChoose receives the index of the tapped entry in
 * datas.
 */
public class AddCoursePhotoActivity extends BaseActivity implements CustomGeneralBottomPopup.OnChooseListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_course_photo_recycler)
    RecyclerView addCoursePhotoRecycler;

    /**
     * countPhoto is the number of photos the course already has, read as a numeric string from the
     * intent; an empty courseId makes the menu return results to the caller instead of posting
     * them.
     */
    private String countPhoto, courseId;
    /**
     * Index into pathList of the next image to upload; it is reset to 0 when a batch finishes or
     * any upload fails.
     */
    private int count = 0;
    /**
     * Scratch list that is cleared before each successful upload, so addData appends exactly one
     * item each time.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();
    public List<LocalMedia> uploadList = new ArrayList<>();
    private AddPhotoAdapter addPhotoAdapter;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_course_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("上传照片");
        toolbarGeneralMenu.setText("上传");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        countPhoto = getIntent().getStringExtra("countPhoto");

        courseId = getIntent().getStringExtra("courseId");
        customDialog = new CustomDialog(this);
        addPhotoAdapter = new AddPhotoAdapter();
        addCoursePhotoRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        addCoursePhotoRecycler.setAdapter(addPhotoAdapter);
        addPhotoAdapter.setOnItemClickListener(new AddPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Without a countPhoto extra the cap is not checked here. Example: 4 existing plus
                // 2 already added gives 6, so the popup is blocked, while 4 plus 1 still opens it.
                // A non-numeric extra makes parseInt throw.
                if (!StringUtil.isEmpty(countPhoto)) {


                    int photoCount = Integer.parseInt(countPhoto);
                    if (photoCount >= 6) {
                        toast("课程图片上限6张");
                        return;
                    } else {
                        if (addPhotoAdapter.getData().size() > 0) {
                            if (photoCount + addPhotoAdapter.getData().size() >= 6) {

                                toast("课程图片上限6张");
                                return;
                            }
                        }
                    }

                }

                // 1.创建组件
                CustomGeneralBottomPopup customAsFragment = new CustomGeneralBottomPopup(AddCoursePhotoActivity.this, datas);
                // 2.设置监听器
                customAsFragment.setOnChooseListener(AddCoursePhotoActivity.this);
                // 3.显示组件
                new XPopup.Builder(AddCoursePhotoActivity.this)
                        .asCustom(customAsFragment)
                        .show();
            }
        });
    }

    /**
     * The two request codes let doActivityResult tell album results from camera results.
     */
    private final static int REQUEST_CODE_CHOOSE = 2053;
    /**
     * Popup entries; their order must match the position checks in onChoose, where 0 opens the
     * camera and 1 opens the album.
     */
    private String[] datas = {"打开相机", "打开相册"};
    /**
     * Paths for the current batch: first the raw picks, then the compressed file paths, which are
     * read by index during upload.
     */
    private List<String> pathList;
    /**
     * count caps how many pictures the album lets the user select in one go.
     */
    private void choosePic(int count) {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(count)
                .start(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Both branches build a fresh pathList from the returned Photo paths; the camera is
        // started with a count of 1, so only the first entry is read.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            pathList = new ArrayList<>();
            for (Photo p : resultPhotos) {
                pathList.add(p.path);
            }

            compression(pathList);
        } else if (requestCode == PHOTO_REQUEST_CAREMA) {
            ArrayList<Photo> cameraPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            String path = cameraPhotos.get(0).path;
            pathList = new ArrayList<>();
            pathList.add(path);
            compression(pathList);
        }
    }

    @Override
    public void onChoose(int position, String text) {
        // Both branches ask for camera and storage permissions and open the picker only if all are
        // granted; otherwise a toast explains why.
        if (position == 0) {
            // 打开相机
            PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                PermissionPromptDialog dialog = new PermissionPromptDialog(this, "打开相机需要您同意以下权限才能正常使用", deniedList);
                scope.showRequestReasonDialog(dialog);
            }).onForwardToSettings((scope, deniedList) -> {
                PermissionPromptDialog dialog = new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限", deniedList);
                scope.showForwardToSettingsDialog(dialog);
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
            // 打开相册
            int count = 6;
            // The album allowance is 6 minus the existing photos and those added on this screen.
            // For example, 2 existing and 1 added allows up to 3.
            if (!StringUtil.isEmpty(countPhoto)) {
                int photoCount = Integer.parseInt(countPhoto);
                count = 6 - photoCount - addPhotoAdapter.getData().size();
            }
            // Copied into an effectively final local so the permission callback lambda can capture
            // it.
            int finalCount = count;
            PermissionX.init(this).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                PermissionPromptDialog dialog = new PermissionPromptDialog(this, "打开相册需要您同意以下权限才能正常使用", deniedList);
                scope.showRequestReasonDialog(dialog);
            }).onForwardToSettings((scope, deniedList) -> {
                PermissionPromptDialog dialog = new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限", deniedList);
                scope.showForwardToSettingsDialog(dialog);
            }).request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    choosePic(finalCount);
                } else {
                    toast("权限不足，无法打开相册");
                }
            });
        }
    }

    private static final int PHOTO_REQUEST_CAREMA = 3090;

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Upload is refused until at least one photo is in the grid.
                if (addPhotoAdapter.getData().size() > 0) {
                    if (StringUtil.isEmpty(courseId)) {
                        //创建Intent并设置要传给另一个Activity的数据
                        Intent intent = new Intent();
                        // Adapter paths are the server URLs set by uploadImage; they are wrapped
                        // as TdataBean items and returned under the key choosePhoto with
                        // RESULT_OK.
                        List<LocalMedia> selectList = addPhotoAdapter.getData();
                        List<CoursePhotoBean.TdataBean> photoList = new ArrayList<>();
                        for (int i = 0; i < selectList.size(); i++) {
                            CoursePhotoBean.TdataBean tdataBean = new CoursePhotoBean.TdataBean();
                            tdataBean.setImg_url(selectList.get(i).getPath());
                            photoList.add(tdataBean);
                        }
                        intent.putParcelableArrayListExtra("choosePhoto", (ArrayList<? extends Parcelable>) photoList);
                        //设置结果，并进行传送
                        setResult(Activity.RESULT_OK, intent);
                        this.finish();

                    } else {
                        addCoursePhoto(getAddCoursePhotoUrl(), courseId);
                    }

                } else {
                    toast("请添加图片");
                }
                break;
        }
    }

    /**
     * Created during field initialization on the main thread, so messages run on the main looper.
     * Message 1 uploads the image at index count, and uploadImage sends it again for each
     * following index.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (pathList != null && pathList.size() > 0) {
                    String img = ImageBase64.imageToBase64(pathList.get(count));
                    uploadImage(img);
                }


            }
        }
    };

    /**
     * 图片压缩，可批量
     */
    private void compression(List<String> pathList) {
        // The caller passes the pathList field itself, so the paths are copied before the field is
        // cleared and refilled with compressed paths.
        List<String> copyPirList = new ArrayList<>();
        copyPirList.addAll(pathList);
        this.pathList.clear();
        // Compressed files are written to a wandou directory under external storage.
        File targetDir = FileUtils.generateDirectory(FileUtils.getExternalStorageDirectory(), "wandou");
        String targetPath = targetDir.getAbsolutePath();
        Luban.with(this)
                .load(copyPirList)                                   // 传人要压缩的图片列表
                .ignoreBy(100)// 忽略不压缩图片的大小
                .setFocusAlpha(true)  //保存PNG图片时采用ARGB8888格式
                .setTargetDir(targetPath)                        // 设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() {  //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件


                        if (!customDialog.isShowing()) {
                            customDialog.show();
                        }
                        AddCoursePhotoActivity.this.pathList.add(file.getAbsolutePath());
                        // Uploading starts only once the number of compressed paths equals the
                        // number of pictures still expected.
                        if (AddCoursePhotoActivity.this.pathList.size() == copyPirList.size()) {
                            handler.sendEmptyMessage(1);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        toast("图片压缩失败");
                        // A failure lowers the expected total by one so the success count can
                        // still reach it. Example: 3 picks with 2 done and one failure leaves 2
                        // expected, which equals the 2 done, so the upload begins. If every pick
                        // fails, only the dialog is closed.
                        copyPirList.remove(0);
                        if (copyPirList.isEmpty()) {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                        } else if (AddCoursePhotoActivity.this.pathList.size() == copyPirList.size()) {
                            handler.sendEmptyMessage(1);
                        }
                    }
                }).launch();    //启动压缩
    }

    private Uri imageUri;
    public File tempFile;

    public void openCamera() {
        int sysVersion = Build.VERSION.SDK_INT;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempFile = new File(FileUtils.getExternalStorageDirectory() + "/", System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = parUri(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = parUri(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    private Uri parUri(File file) {
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this, "com.example.administrator.yiqilianyogaapplication.fileprovider", file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    /**
     * Appends each adapter path followed by a comma; for example, paths a and b give "a,b,".
     */
    private String getAddCoursePhotoUrl() {
        StringBuilder photoUrl = new StringBuilder();
        for (int i = 0; i < addPhotoAdapter.getData().size(); i++) {
            photoUrl.append(addPhotoAdapter.getData().get(i).getPath());
            photoUrl.append(",");
        }
        String photoString = photoUrl.toString();
        photoString = photoString.substring(0, photoString.length());
        return photoString;
    }

    /**
     * Puts course_id and the grid paths, as a JSON array named img_url, into pdata, next to the
     * token and the MCA action name.
     */
    private void addCoursePhoto(String urlImg, String courseId) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "course_addCoursePhotos");
        JSONObject pdatajson = new JSONObject();
        try {
            pdatajson.put("course_id", courseId);
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < addPhotoAdapter.getData().size(); i++) {
                jsonArray.put(addPhotoAdapter.getData().get(i).getPath());
            }
            pdatajson.put("img_url", jsonArray);
            paramsMap.put("pdata", pdatajson.toString());
        } catch (JSONException e) {
        }

        // doOnSubscribe shows the dialog as the request starts. RxLife.asOnMain ties the request
        // to this activity's lifecycle and delivers results on the main thread.
        RxHttp.postForm(YogaUrl.URL).addAll(paramsMap).asString().doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                customDialog.show();
            }
        }).as(RxLife.asOnMain(this)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                String code = GsonUtil.getJsonFromKey(s, "code");
                // Only codes 200 and 199 close the screen; other codes dismiss the dialog with a message.
                switch (code) {
                    case "200":
                        customDialog.dismiss();
                        finish();
                        break;
                    case "199":
                        customDialog.dismiss();
                        finish();
                        break;
                    default:
                        customDialog.dismiss();
                        toast("保存失败");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                customDialog.dismiss();
                toast("网络异常，请重试");
            }
        });
    }

    /**
     * Posts one image as base64 behind a base64/image/JPEG prefix and, on code 200, reads imgUrl
     * from tdata.
     */
    private void uploadImage(String image) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("Android", "Y");
        paramsMap.put("_token", MainApplication.getTOKEN(_context));
        paramsMap.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("bimage", "base64/image/JPEG," + image);
            paramsMap.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(paramsMap).asString().as(RxLife.asOnMain(this)).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {

                String code = GsonUtil.getJsonFromKey(s, "code");
                String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                switch (code) {
                    case "200":
                        localMediaList.clear();
                        String limgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                        LocalMedia localMedia = new LocalMedia();
                        localMedia.setPath(limgUrl);
                        localMediaList.add(localMedia);
                        addPhotoAdapter.addData(localMediaList);
                        // In a batch, count advances until it equals pathList.size(); for example,
                        // 3 images upload at indices 0, 1 and 2, and then count resets. A single
                        // image closes the dialog without moving count.
                        if (pathList.size() > 1) {
                            count++;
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
                    // Any failure stops the rest of the batch and resets count, so the next batch
                    // starts at index 0.
                    default:
                        count = 0;
                        customDialog.dismiss();
                        toast("图片上传失败");
                        break;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                count = 0;
                customDialog.dismiss();
                toast("网络异常，请重试");
            }
        });
    }
}
