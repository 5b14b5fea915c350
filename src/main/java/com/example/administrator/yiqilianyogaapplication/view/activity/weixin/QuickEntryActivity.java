/*
 * Lets the user set up two quick-entry slots, left and right, each holding an uploaded picture and
 * a link code from "1" to "5". On start, getWeiXinImage loads the saved slots from the server,
 * stores each slot's id, url and code in fields, shows the pictures and checks the matching radio
 * buttons. Tapping a picture records the side in isDirection and opens a popup. Upload runs
 * through the album picker, the cropper, Luban compression and a base64 upload, and stores the
 * returned url for that side; delete removes the slot on the server. Save posts both slots
 * together and closes the screen on code 200. Every request is a form post to YogaUrl.URL carrying
 * the Android, _token and MCA keys, and its callback is bound to this activity on the main thread
 * through RxLife.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.QuickEntryBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.FileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.popup.EasyPopup;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Implements OnCheckedChangeListener so that both radio groups share one handler,
 * onCheckedChanged, which keeps the two link-code fields in step with the buttons.
 */
public class QuickEntryActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.quick_entry_left_link_good)
    RadioButton quickEntryLeftLinkGood;
    @BindView(R.id.quick_entry_left_link_group)
    RadioButton quickEntryLeftLinkGroup;
    @BindView(R.id.quick_entry_left_link_private)
    RadioButton quickEntryLeftLinkPrivate;
    @BindView(R.id.quick_entry_left_link_small)
    RadioButton quickEntryLeftLinkSmall;
    @BindView(R.id.quick_entry_left_link_teach)
    RadioButton quickEntryLeftLinkTeach;
    @BindView(R.id.quick_entry_left_radio_group)
    RadioGroup quickEntryLeftRadioGroup;
    @BindView(R.id.quick_entry_right_link_good)
    RadioButton quickEntryRightLinkGood;
    @BindView(R.id.quick_entry_right_link_group)
    RadioButton quickEntryRightLinkGroup;
    @BindView(R.id.quick_entry_right_link_private)
    RadioButton quickEntryRightLinkPrivate;
    @BindView(R.id.quick_entry_right_link_small)
    RadioButton quickEntryRightLinkSmall;
    @BindView(R.id.quick_entry_right_link_teach)
    RadioButton quickEntryRightLinkTeach;
    @BindView(R.id.quick_entry_right_radio_group)
    RadioGroup quickEntryRightRadioGroup;
    @BindView(R.id.quick_entry_left_pic)
    RoundedImageView quickEntryLeftPic;
    @BindView(R.id.quick_entry_right_pic)
    RoundedImageView quickEntryRightPic;
    @BindView(R.id.quick_entry_save)
    TextView quickEntrySave;
    /**
     * One popup serves both pictures; whether its upload or delete acts on the left or right slot
     * depends on isDirection at the time of the tap.
     */
    private EasyPopup quickPopup;
    /**
     * Lets doActivityResult tell the album result apart from the cropper's result, which comes
     * back under CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private static final int REQUEST_CODE_CHOOSE = 2163; // 请求选择图片
    private CustomDialog customDialog;
    /**
     * Written only by the two picture clicks. It is read later by the popup's delete button, by
     * the upload response and by the delete response, so it must still name the right side when
     * those callbacks run.
     */
    private int isDirection = 0;//0 初始  1 左侧    2 右侧
    /**
     * Server ids of the saved slots. An empty id hides the popup's delete button, and a successful
     * delete sets it back to null.
     */
    private String leftId;
    private String rightId;
    /**
     * Picture urls sent on save. They come from the server at start, are replaced after an upload
     * and are cleared after a delete.
     */
    private String leftImage;
    private String rightImage;
    /**
     * The defaults "1" and "2" match the buttons that initView checks, so the fields and the
     * buttons agree even before the server answers.
     */
    private String leftWxaddr= "1";//微信推送链接  1 团体课pwtx 2 私教课smzl 3 教练团js 4 体验小课tyxkhd 5 好课推荐
    private String rightWxaddr= "2";//微信推送链接  1 团体课pwtx 2 私教课smzl 3 教练团js 4 体验小课tyxkhd 5 好课推荐

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_quick_entry;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assigned before any request is built, because each request reads the token through
        // _context.
        _context = this;
        toolbarGeneralTitle.setText("约课快速入口设置");
        toolbarGeneralMenu.setVisibility(View.GONE);

        customDialog = new CustomDialog(this);

        // Listeners are attached before the default setChecked calls, so those calls run through
        // onCheckedChanged and write the same codes the fields already hold.
        quickEntryLeftRadioGroup.setOnCheckedChangeListener(this);
        quickEntryRightRadioGroup.setOnCheckedChangeListener(this);
        //链接
        quickEntryLeftLinkGroup.setChecked(true);
        quickEntryRightLinkPrivate.setChecked(true);
        // The request is asynchronous. When it returns, chooseLinkButton may replace the default
        // checks with the saved codes.
        getWeiXinImage();
        initPopup();

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // The first stage of a two-step pick. The album returns a list, and setCount(1) in
        // choosePic means index 0 is the only photo. That photo goes to the cropper, which is
        // fixed at a 510:300 ratio with rotation and flipping turned off.
        if (requestCode == REQUEST_CODE_CHOOSE) { // 选择图片并跳到裁剪
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS); // 用于用户最新选择图片的返回
            Uri uri = resultPhotos.get(0).uri;
            CropImage.activity(uri).
                    setGuidelines(CropImageView.Guidelines.ON).
                    setActivityTitle("裁剪图片").
                            setCropShape(CropImageView.CropShape.RECTANGLE).
                            setCropMenuCropButtonTitle("Done").
                            setCropMenuCropButtonIcon(R.drawable.caijian).
                            setAllowRotation(false).
                            setAllowFlipping(false).setAspectRatio(510,300).
                            start(QuickEntryActivity.this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The second stage: the cropped image's Uri is turned into a file path, because
            // compression loads from a path.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            String fileImagePath= ImageBase64.getRealFilePath(this, result.getUri());
                compression(fileImagePath);
        }

    }

    @OnClick({R.id.toolbar_general_back,  R.id.quick_entry_save, R.id.quick_entry_left_pic, R.id.quick_entry_right_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                this.finish();
                break;
            // Save always sends the current state of both slots, whether or not they changed.
            case R.id.quick_entry_save: // 保存设置

                setWeiXinImage();

                break;
            case R.id.quick_entry_left_pic:  //左边图片设置

                // Set before the popup opens, so that its buttons and the later upload response
                // act on the left slot.
                isDirection =1;
                // With no server id there is nothing to delete, so the popup offers only upload
                // for this side.
                if (StringUtil.isEmpty(leftId)){
                    quickPopup.getContentView().findViewById(R.id.delete_pic).setVisibility(View.GONE);
                }else {
                    quickPopup.getContentView().findViewById(R.id.delete_pic).setVisibility(View.VISIBLE);
                }
                quickPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                break;
            case R.id.quick_entry_right_pic:  //右侧图片设置

                // Same as the left branch but for the right slot. Here isDirection is set after
                // the visibility check, and still before the popup is shown.
                if (StringUtil.isEmpty(rightId)){
                    quickPopup.getContentView().findViewById(R.id.delete_pic).setVisibility(View.GONE);
                }else {
                    quickPopup.getContentView().findViewById(R.id.delete_pic).setVisibility(View.VISIBLE);
                }
                isDirection =2;
                quickPopup.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

                break;

            default:
                break;

        }




    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The button ids are distinct across the two groups, so checkedId alone decides which
        // field changes. The mapping is group→"1", private→"2", teach→"3", small→"4", good→"5",
        // the inverse of chooseLinkButton.
        switch (checkedId) {
            case R.id.quick_entry_left_link_good:  //好课推荐
                leftWxaddr = "5";
                break;
            case R.id.quick_entry_left_link_group:  //团体课
                leftWxaddr = "1";
                break;
            case R.id.quick_entry_left_link_private:  //私教
                leftWxaddr = "2";
                break;
            case R.id.quick_entry_left_link_small:  //体验小课
                leftWxaddr = "4";
                break;
            case R.id.quick_entry_left_link_teach:  //教练团
                leftWxaddr = "3";
                break;
            case R.id.quick_entry_right_link_good:  //好课推荐
                rightWxaddr = "5";
                break;
            case R.id.quick_entry_right_link_group:  //团体课
                rightWxaddr = "1";
                break;
            case R.id.quick_entry_right_link_private:  //私教
                rightWxaddr = "2";
                break;
            case R.id.quick_entry_right_link_small:  //体验小课
                rightWxaddr = "4";
                break;
            case R.id.quick_entry_right_link_teach:  //教练团
                rightWxaddr = "3";
                break;
            default:
                break;
        }
    }
    /**
     * Fetches the saved slots. In tdata, an entry whose flag is "1" fills the left fields and one
     * whose flag is "2" fills the right fields; other flags are skipped. For example, a single
     * entry {flag "2", id "7", wxaddr "3"} fills only the right slot, so the call becomes
     * chooseLinkButton("1","3"): the left keeps group and the right becomes teach.
     */
    private void getWeiXinImage(){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getWeiXinCourseTuList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":

                            QuickEntryBean quickEntryBean= GsonUtil.getBeanFromJson(s,QuickEntryBean.class);
                            for (int i = 0; i < quickEntryBean.getTdata().size(); i++) {

                                String flag =quickEntryBean.getTdata().get(i).getFlag();

                                if ("1".equals(flag)){
                                    leftId=quickEntryBean.getTdata().get(i).getId();
                                    leftImage=quickEntryBean.getTdata().get(i).getUrl();
                                    leftWxaddr=quickEntryBean.getTdata().get(i).getWxaddr();

                                    // The error drawable is the left placeholder, shown when the
                                    // saved url fails to load.
                                    ImageLoader.with(this).load(leftImage).error(getResources().getDrawable(R.mipmap.wx_ks_left)).into(quickEntryLeftPic);
                                }else if ("2".equals(flag)){
                                    rightId=quickEntryBean.getTdata().get(i).getId();
                                    rightImage=quickEntryBean.getTdata().get(i).getUrl();

                                    rightWxaddr=quickEntryBean.getTdata().get(i).getWxaddr();
                                    ImageLoader.with(this).load(rightImage).error(getResources().getDrawable(R.mipmap.wx_ks_right)).into(quickEntryRightPic);
                                }

                            }

                            // Runs once after the loop so the radio buttons show the final codes.
                            // Each setChecked triggers onCheckedChanged, which writes the same
                            // value back.
                            chooseLinkButton(leftWxaddr,rightWxaddr);
                            break;

                        case "199":
                            ImageLoader.with(this).load(leftImage).error(getResources().getDrawable(R.mipmap.wx_ks_left)).into(quickEntryLeftPic);

                            break;
                        default:
                            break;
                    }

                });
    }

    /**
     * Builds a JSON array with one object per side, tagged flag "1" or "2". In org.json, putting a
     * null value removes the key, so a slot with no id or url is sent without those keys.
     */
    private  void setWeiXinImage(){
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_setWeiXinCourseTu");

        JSONObject jsonObject=new JSONObject();

        try {
            JSONArray jsonArray=new JSONArray();

            JSONObject leftObject = new JSONObject();
            leftObject.put("flag","1");
            leftObject.put("wxaddr",leftWxaddr);
            leftObject.put("url",leftImage);
            leftObject.put("id",leftId);

            JSONObject rightObject = new JSONObject();
            rightObject.put("flag","2");
            rightObject.put("wxaddr",rightWxaddr);
            rightObject.put("url",rightImage);
            rightObject.put("id",rightId);

            jsonArray.put(leftObject);
            jsonArray.put(rightObject);
            // Sent as the string form of the array under pdata, the same key the other requests
            // use for their payload.
            map.put("pdata",jsonArray.toString());

        }catch (Exception e){
            e.printStackTrace();
        }


        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // On success the screen closes after the toast. Code 199 does nothing,
                            // and any other code shows the server's msg.
                            ToastUtil.showLong(_context, "设置完成");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }

                });


    }


    /**
     * 上传图片
     */
    private void updateImage(String base64IMage) {



        // Posts the compressed picture as base64 inside pdata. A 200 reply carries the new url at
        // tdata.imgUrl.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));

        map.put("MCA", "upapfile_postImgFile");

        JSONObject jsonObject = new JSONObject();
        try {

            // The base64 text is sent with the "base64/image/JPEG," prefix in front of it, under
            // the key bimage.
            jsonObject.put("bimage", "base64/image/JPEG," + base64IMage);

            map.put("pdata", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The progress dialog opened in compression is closed here on every reply, and
                    // in the error callback below, so it never stays up after the request ends.
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":

                                    // Only the url field and the picture change; the id stays the
                                    // same. The new url reaches the server's slot record only when
                                    // save calls setWeiXinImage.
                                    String imageUrl=GsonUtil.getJsonFromKey(tdata,"imgUrl");
                                    // Any value other than 1 goes to the right slot.
                                    if (isDirection ==1){
                                        leftImage=imageUrl;
                                        ImageLoader.with(this).load(imageUrl).into(quickEntryLeftPic);
                                    }else {
                                        rightImage=imageUrl;
                                        ImageLoader.with(this).load(imageUrl).into(quickEntryRightPic);
                                    }


                            break;

                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, "" + msg);

                            break;
                    }

                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });


    }


    /**
     * 初始化popup 选择图片
     */
    private void initPopup() {
        // The popup is as wide as the screen minus 80 pixels, and the window behind it is dimmed
        // to 0.4.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;


        quickPopup = EasyPopup.create()
                .setContext(this)
                .setWidth(screenWidth - 80)
                .setContentView(R.layout.quick_entry_popup_layout)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup basePopup) {
                        // Starts the album first and then closes the popup; the side chosen
                        // earlier stays in isDirection until the result returns.
                        view.findViewById(R.id.upload_pic).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                choosePic();
                                if (quickPopup.isShowing()) {
                                    quickPopup.dismiss();
                                }
                            }
                        });
                        // Deletes the slot on the side in isDirection. If isDirection is still 0,
                        // no request is sent and the popup just closes.
                        view.findViewById(R.id.delete_pic).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                //删除图片
                                 if (isDirection ==1){
                                     delteImage(leftId);
                                }else if (isDirection ==2){
                                     delteImage(rightId);
                                 }


                                if (quickPopup.isShowing()) {
                                    quickPopup.dismiss();
                                }
                            }
                        });
                    }
                })
                .apply();
    }

    /**
     * Opens the album for a single photo, with the puzzle and clean menus off. The result comes
     * back to doActivityResult under REQUEST_CODE_CHOOSE.
     */
    private void choosePic() {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }


    /**
     * 压缩图片
     */
    private void compression(String filePath) {
        // Stays open through compression and upload. It is closed in updateImage's response, or
        // when compression fails.
        customDialog.show();

        // Compressed files are written to a "wandou" directory under external storage.
        String cacheDir = FileUtils.getExternalStorageDirectory();
        String cacheWPDir = FileUtils.generateDirectory(cacheDir, "wandou").getAbsolutePath(); // 压缩后图片存放的wandou文件夹

        Luban.with(this)
                .load(filePath)
                .ignoreBy(100)
                .setFocusAlpha(true)
                .setTargetDir(cacheWPDir)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {

                        // The dialog stays open here; updateImage closes it when its reply
                        // arrives.
                        String base64IMage = ImageBase64.imageToBase64(file.getAbsolutePath());
                        updateImage(base64IMage);

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (customDialog.isShowing()) {
                            customDialog.dismiss();
                        }
                    }
                })
                .launch();


    }


    /**
     * Maps each stored code back to its button. A code outside "1" to "5" leaves that group's
     * current check unchanged; for example, left "5" checks good while right "9" changes nothing.
     */
    private void chooseLinkButton(String left,String right){

        switch (left){

            case "1":
             quickEntryLeftLinkGroup.setChecked(true);
                break;
            case "2":
                quickEntryLeftLinkPrivate.setChecked(true);
                break;
            case "3":
                quickEntryLeftLinkTeach.setChecked(true);
                break;
            case "4":
                quickEntryLeftLinkSmall.setChecked(true);
                break;
            case "5":
                quickEntryLeftLinkGood.setChecked(true);
                break;

        }

        switch (right){

            case "1":
                quickEntryRightLinkGroup.setChecked(true);
                break;
            case "2":
                quickEntryRightLinkPrivate.setChecked(true);
                break;
            case "3":
                quickEntryRightLinkTeach.setChecked(true);
                break;
            case "4":
                quickEntryRightLinkSmall.setChecked(true);
                break;
            case "5":
                quickEntryRightLinkGood.setChecked(true);
                break;

        }


    }


    /**
     * Deletes one slot by its server id. On success the slot's id and url are cleared and its
     * picture goes back to the placeholder for the side in isDirection.
     */
    private void delteImage(String id){

        // The id is sent as the only field in pdata.
        Map<String,String> map=new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","system_delWeiXinCourseTu");

        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.put("id",id);
            map.put("pdata",jsonObject.toString());
        }catch (JSONException e){
            e.printStackTrace();

        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {

                    // Which side gets cleared is decided by isDirection when the reply arrives,
                    // not when the delete was tapped.
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    switch (code){
                        case "200":
                            if (isDirection ==1){
                                leftId=null;
                                leftImage=null;
                                ImageLoader.with(this).load(R.mipmap.wx_ks_left).into(quickEntryLeftPic);
                            }else if (isDirection ==2){
                                rightId=null;
                                rightImage=null;
                                ImageLoader.with(this).load(R.mipmap.wx_ks_right).into(quickEntryRightPic);

                            }

                            // Only a 200 reply shows a toast; other codes are silent and leave the
                            // fields unchanged.
                            toast("删除成功");
                            break;
                        case "199":
                            break;

                        default:
                            break;

                    }
                });

    }

}
