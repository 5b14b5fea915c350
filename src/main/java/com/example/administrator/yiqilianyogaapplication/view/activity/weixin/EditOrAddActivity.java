/*
 * Screen for adding or editing one banner entry, made of an image URL and a link-type code
 * (wxaddr). In edit mode the radio group and preview are filled from the passed WeiBannerBean; in
 * add mode they start empty with code "0". A new image goes from the album picker, through a 2:1
 * crop, into a Base64 upload; the URL the server returns is kept in imgUrl and shown in the
 * preview. The radio group keeps wxaddr and imgUrl in step. The finish button posts both through
 * setBanner, which closes the screen on success, and on open a separate request decides whether
 * the store option is shown and how it is labelled.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.WeiBannerBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class EditOrAddActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Request code given to the album picker; doActivityResult compares against it to tell the
     * picker's result from the crop screen's.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;
    @BindView(R.id.tv_tittle)
    TextView tvTittle;
    @BindView(R.id.tv_tixing)
    TextView tvTixing;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    /**
     * Banner being edited, read from the "Bean" extra; it stays null in add mode, and setBanner
     * sends an id only when it is set, so a null bean means a new entry.
     */
    WeiBannerBean bannerBean;
    /**
     * Server URL of the current image, taken from the bean in edit mode or from a successful
     * upload; picking any link option except the store one clears it.
     */
    String imgUrl;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rb_pic)
    RadioButton rbPic;
    @BindView(R.id.rb_kebiao)
    RadioButton rbKebiao;
    @BindView(R.id.rb_xiangce)
    RadioButton rbXiangce;
    @BindView(R.id.rb_fenxiao)
    RadioButton rbFenxiao;
    @BindView(R.id.rb_pintuan)
    RadioButton rbPintuan;
    @BindView(R.id.rb_miaosha)
    RadioButton rbMiaosha;
    @BindView(R.id.rb_kanjia)
    RadioButton rbKanjia;
    @BindView(R.id.rb_maizeng)
    RadioButton rbMaizeng;
    /**
     * Link-type code sent on save; the default "0" is the code onCheckedChanged gives rb_pic, and
     * the options rb_pic to rb_store map to "0" to "8".
     */
    String wxaddr = "0";
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.rb_store)
    RadioButton rbStore;
    /**
     * Fallback image for the store link: the preview shows it when the store option is picked with
     * no image, and the finish button sends it if imgUrl is still empty.
     */
    private String storeUrl="UpLoadImgs/2019-12-26/27ed98552a0a314b0e0b445b6da952f0.jpg";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_edit_or_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The token lookups and toasts in the request callbacks read _context, so it must be set
        // before any request starts.
        _context = this;
        String from = getIntent().getStringExtra("From");
        rgGroup.setOnCheckedChangeListener(this);
        // Add mode is chosen only when the From extra equals this exact value; any other or
        // missing value falls into edit mode, which then requires the Bean extra.
        if ("新增".equals(from)) {
            toolbarGeneralTitle.setText("添加轮播图");
            // The count is appended as is, so a missing extra shows the text null after the label.
            String nameCount = getIntent().getStringExtra("nameCount");
            tvTittle.setText("轮播图" + nameCount);
        } else {
            toolbarGeneralTitle.setText("编辑轮播图");
            bannerBean = (WeiBannerBean) getIntent().getSerializableExtra("Bean");
            // Checking a radio here can run onCheckedChanged, which clears imgUrl for codes "0" to
            // "7"; imgUrl is read from the bean after this call so the edit does not start with an
            // empty image.
            switchLink(bannerBean.getWxaddr());
            imgUrl = bannerBean.getUrl();
            ImageLoader.with(this)
                    .load(imgUrl)
                    .into(ivBanner);
            String name = getIntent().getStringExtra("Name");
            tvTittle.setText(name);
        }
        // Tapping the preview or the hint text opens the same single-image picker.
        ivBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage();
            }
        });
        tvTixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseImage();
            }
        });
        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The store link (code "8") may be saved without an upload and falls back to
                // storeUrl; any other code needs imgUrl, e.g. code "3" with no image only shows a
                // prompt and sends nothing.
                if(wxaddr.equals("8")){
                    if (StringUtil.isEmpty(imgUrl)) {
                        setBanner(storeUrl);
                    }else{
                        setBanner(imgUrl);
                    }
                }else{
                    if (StringUtil.isEmpty(imgUrl)) {
                        toast("请上传图片");
                    } else {
                        setBanner(imgUrl);
                    }
                }
            }
        });
        // Runs after the form is filled; its reply changes only the store option's visibility and
        // label.
        checkStoreShow();
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // The crop screen's result. The cropped file is uploaded as Base64.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            String path = resultUri.getPath();
            postImg(ImageBase64.imageToBase64(path));
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            //启动剪切界面
            List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Only the first photo is used, matching setCount(1) in chooseImage; the crop is fixed
            // at 2:1 with rotation and flipping off, and its result returns here under CropImage's
            // own request code.
            Uri uri = photos.get(0).uri;
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);
        }

    }

    /**
     * Uploads one image and, on code "200", reads imgUrl from the reply's tdata and shows it in
     * the preview; code "100" shows a login-failure toast, and any other code leaves imgUrl at its
     * previous value.
     */
    private void postImg(String imgBase64) {
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject jsonPdata = new JSONObject();
        try {
            // The Base64 body is sent behind a fixed type marker and a comma, inside the bimage
            // field of the JSON pdata string.
            jsonPdata.put("bimage", "base64/image/JPEG," + imgBase64);
            map.put("pdata", jsonPdata.toString());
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
                    switch (code) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;
                        case "200":
                            imgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            ImageLoader.with(EditOrAddActivity.this)
                                    .load(imgUrl)
                                    .into(ivBanner);
                            break;
                    }
                });

    }

    /**
     * The parameter shadows the imgUrl field, so sending the store fallback URL does not overwrite
     * the field; wxaddr is read from the field as it stands when the button is pressed.
     */
    private void setBanner(String imgUrl) {
        Map<String, String> map = new HashMap();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_setWeiXinTu");
        JSONObject jsonPdata = new JSONObject();
        try {
            // The id is sent only in edit mode; without it the request carries just the url and
            // wxaddr.
            if (bannerBean != null) {
                jsonPdata.put("id", bannerBean.getId());
            }
            jsonPdata.put("url", imgUrl);
            jsonPdata.put("wxaddr", wxaddr);
            map.put("pdata", jsonPdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            break;
                        case "200":
                            ToastUtil.showLong(_context, "添加成功");
                            // The screen closes only on code "200"; any other reply leaves the
                            // form open with no message.
                            finish();
                            break;
                    }
                });
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // Each option stores its link code and resets the preview to the placeholder. Every option
        // except the store option clears imgUrl.
        switch (i) {
            case R.id.rb_pic:
                wxaddr = "0";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            case R.id.rb_kebiao:
                wxaddr = "1";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            case R.id.rb_xiangce:
                wxaddr = "2";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            case R.id.rb_fenxiao:
                wxaddr = "3";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            case R.id.rb_pintuan:
                wxaddr = "4";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            case R.id.rb_miaosha:
                wxaddr = "5";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            case R.id.rb_kanjia:
                wxaddr = "6";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            case R.id.rb_maizeng:
                wxaddr = "7";
                imgUrl = "";
                ivBanner.setImageResource(R.mipmap.tianjiatupian);
                break;
            // The store option keeps any uploaded image and shows storeUrl only when imgUrl is
            // empty, so switching to the store link keeps the image while switching away from it
            // clears it.
            case R.id.rb_store:
                if(StringUtil.isEmpty(imgUrl)){
                    ImageLoader.with(this)
                            .load(storeUrl)
                            .into(ivBanner);
                }
                wxaddr = "8";
                break;

        }
    }

    /**
     * Opens the album for one pick; the chosen photo arrives in doActivityResult under
     * REQUEST_CODE_CHOOSE.
     */
    private void chooseImage() {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())//参数说明：上下文，是否只显示图片，图片加载引擎
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)//参数说明：最大选择数量
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Checks the radio button for a stored link code, which in turn runs onCheckedChanged to set
     * wxaddr; a code outside "0" to "8" checks nothing and leaves wxaddr at its current value.
     */
    private void switchLink(String url){
        switch (url) {
            case "0":
                rbPic.setChecked(true);
                break;
            case "1":
                rbKebiao.setChecked(true);
                break;
            case "2":
                rbXiangce.setChecked(true);
                break;
            case "3":
                rbFenxiao.setChecked(true);
                break;
            case "4":
                rbPintuan.setChecked(true);
                break;
            case "5":
                rbMiaosha.setChecked(true);
                break;
            case "6":
                rbKanjia.setChecked(true);
                break;
            case "7":
                rbMaizeng.setChecked(true);
                break;
            case "8":
                rbStore.setChecked(true);
                break;
        }
    }

    /**
     * 显示 轻奢优选
     */
    private void checkStoreShow() {
        // Asks for the venue settings; on "200", is_shop "0" hides the store option, and "1" or
        // "2" shows it with one of two labels, while code "199" or any other is_shop value leaves
        // the option as the layout defines it.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_getVenueTuSetInfo");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            String is_shop = GsonUtil.getJsonFromKey(tdata, "is_shop");
                            if("0".equals(is_shop)){
                                rbStore.setVisibility(View.GONE);
                            }else if("1".equals(is_shop)){
                                rbStore.setVisibility(View.VISIBLE);
                                rbStore.setText("链接到轻奢优选小店");
                            }else if("2".equals(is_shop)){
                                rbStore.setVisibility(View.VISIBLE);
                                rbStore.setText("链接到伽岚商城");

                            }
                            break;
                    }
                });
    }

}
