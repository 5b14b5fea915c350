/*
 * Edits either a person's name and avatar, or a brand's name and logo, depending on whether the
 * launching intent carries "From" equal to "PP". initView fills the name box and image from the
 * intent. Tapping the image starts a chain of steps: the EasyPhotos picker returns to
 * doActivityResult with REQUEST_CODE_CHOOSE, a square crop follows, and the crop result is
 * compressed, Base64-encoded and sent by postImg. postImg stores the server's returned address in
 * imgUrl. The OK button then posts the typed name together with imgUrl, so saving before any
 * upload sends the image address that came in with the intent.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VenueUserBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class MyMsgActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.et_name)
    AutoRightEditText etName;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_user)
    TextView tvUser;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    /**
     * Image address sent on save. It is seeded from the intent in initView and overwritten by each
     * successful upload response.
     */
    String imgUrl = "";
    /**
     * Must differ from CropImage's request code, because both results are told apart in the same
     * switch in doActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 2123;
    /**
     * "PP" selects brand mode; any other value, including a missing extra (null), selects user
     * mode.
     */
    String from;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is read later by the token lookups and toasts inside the request callbacks.
        _context = this;
        toolbarGeneralTitle.setText("修改个人信息");
        from = getIntent().getStringExtra("From");
        // Calling equals on the literal keeps a missing "From" extra from throwing; it simply
        // falls into user mode.
        if (!"PP".equals(from)) {
            // User mode expects the intent to carry extras holding a serialized bean under "Bean".
            // A null bean leaves the fields empty.
            VenueUserBean.TdataBean tdataBean = (VenueUserBean.TdataBean) getIntent().getExtras().getSerializable("Bean");
            if (tdataBean != null) {
                String url = tdataBean.getAvatarurl();
                if (url != null) {
                    // The Java literal is two backslashes, so each pair of consecutive backslashes
                    // is removed. For example, the text a\\b becomes ab, while a single backslash
                    // stays.
                    url = url.replace("\\\\", "");
                }
                imgUrl = url;
                if ("1".equals(tdataBean.getSex()))
                    ImageLoader.with(this).load(url).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivHead);
                else
                    ImageLoader.with(this).load(url).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivHead);
                // Concatenating with "" turns the value into text; a null real name shows up as
                // the word null.
                etName.setText(tdataBean.getRealname() + "");
            }
        } else {
            toolbarGeneralTitle.setText("修改品牌信息");
            tvUser.setText("品牌名: ");
            // Brand mode reads the current logo address and brand name as plain string extras
            // instead of a bean.
            String url = getIntent().getStringExtra("url");
            String bname = getIntent().getStringExtra("bname");
            imgUrl = url;
            ImageLoader.with(this).load(url).error(getResources().getDrawable(R.mipmap.blanklogo)).placeholder(getResources().getDrawable(R.mipmap.blanklogo)).into(ivHead);
            etName.setText(bname + "");
        }

        // Limits the picker to one photo, which matches doActivityResult reading only the first
        // result.
        ivHead.setOnClickListener(v -> choosePic(1));
        // The mode is checked again at click time, so the same button saves either a person or a
        // brand.
        btnOk.setOnClickListener(v -> {
            if ("PP".equals(from)) {
                editPinPai();
            } else {
                editUser();
            }
        });
    }

    /**
     * Uploads a Base64 image through the upapfile_postImgFile action. From the response it reads
     * tdata.imgUrl into imgUrl and reloads the head view. This happens before the code is switched
     * on, so the stored address is replaced whatever code the server returns.
     */
    private void postImg(String img) {

        Map<String, Object> maparams = new HashMap<>();
        maparams.put("Android", "Y");
        maparams.put("_token", MainApplication.getTOKEN(_context));
        maparams.put("MCA", "upapfile_postImgFile");
        JSONObject object = new JSONObject();
        try {
            // The server field is the fixed prefix "base64/image/JPEG," followed directly by the
            // Base64 text built in doActivityResult.
            object.put("bimage", "base64/image/JPEG," + img);
            Log.d("Mira", "img====" + img);
            // pdata is added only if building the JSON succeeded; otherwise the request still goes
            // out without it.
            maparams.put("pdata", object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(maparams)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                //请求成功回调
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String str_data = GsonUtil.getJsonFromKey(res, "tdata");
                    imgUrl = GsonUtil.getJsonFromKey(str_data, "imgUrl");
                    ImageLoader.with(this).load(imgUrl).into(ivHead);
                    switch (code) {
                        case "200":

                            break;
                        case "199":
                            break;
                    }
                }, throwable -> {
                    Log.e("MyMsgActivity", "postImg failed", throwable);
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }

    /**
     * Saves the person's profile with venue_editOneUserInfo, sending the name box's text and the
     * current imgUrl. Only code "200" shows a toast and closes the screen. Any other code leaves
     * the screen open without a message, and a transport failure shows the network-error toast.
     */
    private void editUser() {

        Map<String, Object> maparams = new HashMap<>();
        maparams.put("Android", "Y");
        maparams.put("_token", MainApplication.getTOKEN(_context));
        maparams.put("MCA", "venue_editOneUserInfo");
        JSONObject object = new JSONObject();
        try {
            object.put("username", etName.getText());
            object.put("avatarurl", imgUrl);
            maparams.put("pdata", object);
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(maparams)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                //请求成功回调
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String msg = GsonUtil.getJsonFromKey(res, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "修改完成");
                            finish();
                            break;
                        case "199":
                            break;
                    }
                }, throwable -> {
                    Log.e("MyMsgActivity", "editUser failed", throwable);
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }

    /**
     * Saves the brand header with venue_brandHeaderSet, sending the name as bname and imgUrl as
     * logo. On code "200" it also stores the new name through MainApplication before closing;
     * other codes do nothing.
     */
    private void editPinPai() {
        Map<String, Object> maparams = new HashMap<>();
        maparams.put("Android", "Y");
        maparams.put("_token", MainApplication.getTOKEN(_context));
        maparams.put("MCA", "venue_brandHeaderSet");
        JSONObject object = new JSONObject();
        try {
            object.put("bname", etName.getText());
            object.put("logo", imgUrl);
            maparams.put("pdata", object);
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maparams)
                .asString()
                .as(RxLife.asOnMain(this))//感知生命周期，并在主线程回调
                //请求成功回调
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String msg = GsonUtil.getJsonFromKey(res, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "修改完成");
                            // Reads the name box again at response time, so edits made while the
                            // request was in flight are what get stored.
                            MainApplication.setBrandName(_context, etName.getText().toString());
                            finish();
                            break;
                        case "199":
                            break;
                    }
                }, throwable -> {
                    Log.e("MyMsgActivity", "editPinPai failed", throwable);
                    ToastUtil.showLong(_context, "网络请求失败");
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // The two cases run in sequence: the picker result starts the crop activity, and the crop
        // result comes back here under CropImage's request code.
        switch (requestCode) {
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                CropImage.ActivityResult result = CropImage.getActivityResult(data);

                Bitmap bitmap = null;
                try {
                    // try-with-resources closes the content stream once decoding finishes, before
                    // compression starts.
                    try (InputStream in = getContentResolver().openInputStream(result.getUri())) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // JPEG quality 20 shrinks the upload. Base64 then grows the data by a third,
                    // so a 3000-byte JPEG becomes 4000 characters, plus the line breaks that
                    // Base64.DEFAULT inserts.
                    bitmap.compress
                            (Bitmap.CompressFormat.JPEG, 20, bos);
                    byte[] bytes = Base64.encode(bos.toByteArray(), Base64.DEFAULT);
                    // Base64 output is plain ASCII, so decoding the bytes with the default charset
                    // gives the same characters.
                    String str = new String(bytes);
                    postImg(str);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case REQUEST_CODE_CHOOSE:
                // EasyPhotos returns picked photos under this key; only index 0 is used, matching
                // the one-photo limit set in choosePic.
                ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
                Uri sourceUri = resultPhotos.get(0).uri;
                // A 1:1 ratio with rotation and flipping disabled yields a square image to fit the
                // circular head view. start delivers the crop back to this activity.
                CropImage.activity(sourceUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setActivityTitle("裁剪图片")
                        .setCropShape(CropImageView.CropShape.RECTANGLE) // 设置矩形区域裁剪，默认为矩形
                        .setCropMenuCropButtonTitle("Done")
                        .setCropMenuCropButtonIcon(R.drawable.caijian)
                        .setAllowRotation(false)
                        .setAllowFlipping(false)
                        .setAspectRatio(1,1)
                        .start(this);

                break;
        }
    }

    /**
     * num is the most photos the album lets the user pick. The false argument hides the album's
     * camera entry.
     */
    private void choosePic(int num) {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false).setCleanMenu(false).setCount(num)
                .start(REQUEST_CODE_CHOOSE);
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
