/*
 * Lets the user build a capped set of event-detail images. It shows the current images in a
 * three-column grid, opens a picker for the free slots, compresses the picked files, uploads them
 * one at a time as Base64, and returns the final list to the caller. Picked paths go from
 * doActivityResult into compression, which refills pathList with compressed files and then posts
 * message 1. The handler uploads pathList.get(count), and each successful response appends the
 * returned URL and either advances count and posts again or resets it. Adapter data and imageList
 * are kept in step by position, so the viewer and deletions see the same order.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.MarketingPhotoAdapter;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CustomXPopupImageLoader;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.FileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class MarketingPhotoActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_marketing_pic)
    TextView addMarketingPic;
    @BindView(R.id.add_marketing_recycler)
    RecyclerView addMarketingRecycler;

    /**
     * Request code passed to the album picker and matched in doActivityResult; results under any
     * other code are ignored there.
     */
    private static final int REQUEST_CODE_CHOOSE =2123;

    /**
     * Loading dialog shown once every picked file is compressed, and dismissed whenever the upload
     * chain ends, whether it succeeds or fails.
     */
    private CustomDialog customDialog;
    private MarketingPhotoAdapter marketingPhotoAdapter;
    /**
     * Upper limit on images, read from the launching intent; it caps the picker and also bounds
     * the upload chain.
     */
    private int maxCount;
    /**
     * Index into pathList of the image currently being uploaded; reset to 0 whenever a chain ends.
     */
    private int count=0;
    /**
     * Scratch list cleared before each successful upload, so addData appends exactly the one new
     * item.
     */
    private List<LocalMedia> localMediaList=new ArrayList<>();
    /**
     * Image sources for the full-screen viewer, one per adapter item in the same order; every add
     * to or removal from the adapter is mirrored here.
     */
    List<Object> imageList=new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_marketing_photo;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context=this;

        toolbarGeneralTitle.setText("活动详情图片");
        toolbarGeneralMenu.setText("完成");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        customDialog=new CustomDialog(this);


        // The caller must pass maxCount as a decimal string; Integer.parseInt throws
        // NumberFormatException for null or non-numeric text.
        maxCount=Integer.parseInt(getIntent().getStringExtra("maxCount"));
        List<LocalMedia> selectImage = getIntent().getParcelableArrayListExtra("selectImage");
        marketingPhotoAdapter=new MarketingPhotoAdapter(new ArrayList<>());
        // With no preselected images the adapter starts empty and imageList stays empty.
        if (selectImage!=null){
            marketingPhotoAdapter.setNewInstance(selectImage);
            for (int i=0;i<selectImage.size();i++){
                imageList.add(selectImage.get(i).getPath());

            }
        }


        addMarketingRecycler.setLayoutManager(new GridLayoutManager(this,3));
        addMarketingRecycler.setAdapter(marketingPhotoAdapter);


        // Tapping a thumbnail opens a swipeable viewer over imageList, starting at the tapped
        // position and animating from that item's image view.
        marketingPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                ImageView imgView = view.findViewById(R.id.photo_del_pic);
                new XPopup.Builder(MarketingPhotoActivity.this)
                        .asImageViewer(imgView, position, imageList,new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // 作用是当页面切换时，更新源View
                                RecyclerView.ViewHolder holder = addMarketingRecycler.findViewHolderForAdapterPosition(position);
                                // The holder is null when the new page's item is scrolled
                                // off-screen, and the source view is then left unchanged.
                                if (holder != null) {
                                    popupView.updateSrcView((ImageView) holder.itemView.findViewById(R.id.photo_del_pic));
                                }
                            }
                        }, new CustomXPopupImageLoader()) //传递自定义的图片加载器
                        .isShowSaveButton(false) //不显示保存按钮
                        .show();  //显示
            }
        });
        marketingPhotoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Removing the same position from both lists keeps imageList aligned with the
                // adapter data.
                if (view.getId()==R.id.photo_del){
                    marketingPhotoAdapter.remove(position);
                    imageList.remove(position);
                }
            }
        });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Each picked Photo's path is collected in pick order and handed to compression, which
        // receives this same list object as its argument.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            pathList=new ArrayList<>();
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Iterator<Photo> iterator = resultPhotos.iterator();
            while (iterator.hasNext()){
                pathList.add(iterator.next().path);
            }
            compression(pathList);
        }
    }

    @OnClick({R.id.toolbar_general_back, R.id.add_marketing_pic,R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:

                // Copied into an ArrayList because putParcelableArrayListExtra takes that type;
                // the caller reads the result under the key choosePic.
                ArrayList<LocalMedia> getSelectImage = new ArrayList<>();
                getSelectImage.addAll(marketingPhotoAdapter.getData());

                Intent intent=new Intent();
                intent.putParcelableArrayListExtra("choosePic", getSelectImage);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.add_marketing_pic:
                // The free slots decide the picker limit: with maxCount 9 and 4 images, the picker
                // allows 5, while a full grid shows a toast instead.
                if (marketingPhotoAdapter.getData().size()==maxCount){
                    ToastUtil.showLong(_context,"最多只能上传"+maxCount+"张图片,请删除后再操作");
                }else if (marketingPhotoAdapter.getData().size()<=0){
                    choosePic(maxCount);
                }else {
                    choosePic(Math.abs(maxCount - marketingPhotoAdapter.getData().size()));
                }
                break;
        }
    }
    private void choosePic(int count) {
        // setCount caps how many photos the album lets the user select; the result comes back
        // through doActivityResult under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(count)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Sends one Base64 image as a form post, with the method name in MCA, the token in _token, and
     * the image, prefixed with "base64/image/JPEG,", inside a JSON pdata field.
     */
    private void postImg(String base64) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "upapfile_postImgFile");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bimage","base64/image/JPEG,"+base64);
            params.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response,"code");
                    String tData = GsonUtil.getJsonFromKey(response,"tdata");
                    // Code 200 appends the returned imgUrl and 100 asks the user to log in again.
                    // Any other code, like a thrown error, only resets count and closes the
                    // dialog, so images still in pathList are not sent.
                    switch (code){
                        case "200":
                            localMediaList.clear();
                            String imgUrl = GsonUtil.getJsonFromKey(tData,"imgUrl");
                            LocalMedia localMedia=new LocalMedia();
                            localMedia.setPath(imgUrl);
                            imageList.add(imgUrl);
                            localMediaList.add(localMedia);
                            marketingPhotoAdapter.addData(localMediaList);
                            // The chain continues only while count+1 stays below maxCount and has
                            // not reached pathList.size(). With 3 files and maxCount 9, count goes
                            // 0, 1, 2, and after the third response count+1 equals 3, so count
                            // resets and the dialog closes.
                            if (pathList.size()<=maxCount && count<=maxCount-1){
                                if (count+1<=maxCount-1 && (count+1)!=pathList.size()){
                                    //还有下一张图片上传
                                    count++;
                                    handler.sendEmptyMessage(1);
                                }else {
                                    count=0;
                                    customDialog.dismiss();
                                }
                            }else {
                                //关闭加载对话框
                                customDialog.dismiss();
                            }
                            break;
                        case "100":
                            ToastUtil.showLong(_context,"登录失败，请重新登录");
                            count=0;
                            customDialog.dismiss();
                            break;
                        default:
                            count=0;
                            customDialog.dismiss();
                            break;
                    }
                }, throwable -> {
                    count=0;
                    customDialog.dismiss();
                });
    }
    /**
     * Compressed file paths awaiting upload, indexed by count; null until the first pick returns.
     */
    private List<String> pathList;
    /**
     * The argument is normally this.pathList itself, so it is copied into paths before the field
     * is cleared and refilled with compressed paths.
     */
    private void compression(List<String> pathList) {
        List<String> paths = new ArrayList<>();
        paths.addAll(pathList);
        this.pathList.clear();

        String wendouDir= FileUtils.generateDirectory(FileUtils.getExternalStorageDirectory(),"wandou").getAbsolutePath();
        // Compressed copies are written into the wandou directory under external storage; Luban
        // leaves images below the ignoreBy size of 100 KB uncompressed.
        Luban.with(this)
                .load(paths)                     //传人要压缩的图片List
                .ignoreBy(100)                  //忽略不压缩图片的大小
                .setFocusAlpha(true)
                .setTargetDir(wendouDir)                        //设置压缩后文件存储位置
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }
                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        MarketingPhotoActivity.this.pathList.add(file.getAbsolutePath());
                        // Success callbacks arrive one per file, and the upload chain starts at
                        // count 0 only once the number of compressed paths matches the picked
                        // list. If any file fails, the sizes never match and nothing is uploaded.
                        if (MarketingPhotoActivity.this.pathList.size()==paths.size()){
                            //加载对话框
                            customDialog.show();
                            handler.sendEmptyMessage(1);
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                        ToastUtil.showLong(_context,"图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    /**
     * Built with the no-argument constructor on the activity's thread, so messages run on that
     * thread's looper; message 1 uploads the file at pathList.get(count).
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The null and empty checks skip a message that arrives before any pick has filled
            // pathList, or while it is empty.
            if (msg.what==1 && pathList!=null && pathList.size()>0) {
                String path = pathList.get(count);
                String base64Str = ImageBase64.imageToBase64(path); //压缩后的图片路径;
                postImg(base64Str);
            }
        }
    };
}
