/*
 * Drives a distributor application screen: the user fills in a name, an SMS code, a password twice
 * and an address, may attach a license picture, and then submits. Picking an address and picking a
 * picture each start another activity, and their results come back through doActivityResult under
 * two private request codes. A chosen picture is compressed, Base64-encoded and uploaded first;
 * the returned image URL is kept in arashiLicenseUri and later goes into the registration request.
 * Every server call here posts the same form shape (Android, _token, MCA, and pdata as JSON text)
 * and branches on the code field of the reply.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.UnableBlankFilter;
import com.example.administrator.yiqilianyogaapplication.view.activity.cgmanage.ChooseProActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.web.AgreementWebActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CountdownView;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 分销商申请
 */
public class YogaArashiRegisteredActivity extends BaseActivity {
    /**
     * View fields are filled by YogaArashiRegisteredActivity_ViewBinding from the layout ids named
     * here, and set back to null when that binder is unbound.
     */
    @BindView(R.id.arashi_registered_name)
    AutoRightEditText arashiRegisteredName;
    /**
     * Shows the logged-in phone number set in initView; it is a TextView, so the user does not
     * edit it, and its text is what both the code request and the registration send.
     */
    @BindView(R.id.arashi_registered_phone)
    TextView          arashiRegisteredPhone;
    @BindView(R.id.arashi_validation_code)
    AutoRightEditText arashiValidationCode;
    /**
     * Clicking this view requests an SMS code; resetState is called when the phone check fails, so
     * the countdown does not keep running without a request.
     */
    @BindView(R.id.arashi_validation_code_countdown)
    CountdownView     arashiValidationCodeCountdown;
    @BindView(R.id.arashi_registered_psw)
    AutoRightEditText arashiRegisteredPsw;
    @BindView(R.id.arashi_registered_confirm_psw)
    AutoRightEditText arashiRegisteredConfirmPsw;
    /**
     * Holds the address name returned by ChooseProActivity; this display text is what the
     * registration sends as addr.
     */
    @BindView(R.id.arashi_registered_venue_address)
    TextView          arashiRegisteredVenueAddress;
    @BindView(R.id.arashi_registered_license_pic)
    ImageView         arashiRegisteredLicensePic;
    @BindView(R.id.arashi_registered_license_layout)
    LinearLayout      arashiRegisteredLicenseLayout;
    @BindView(R.id.arashi_registered_save)
    TextView          arashiRegisteredSave;
    /**
     * Must be checked before a save is accepted.
     */
    @BindView(R.id.arashi_registered_notice)
    CheckBox          arashiRegisteredNotice;
    @BindView(R.id.arashi_registered_agreement)
    TextView          arashiRegisteredAgreement;
    @BindView(R.id.toolbar_general_back)
    ImageView         toolbarGeneralBack;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout  toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_menu)
    TextView          toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView          toolbarGeneralTitle;

    /**
     * Request codes that tell the two results apart in doActivityResult; they only need to differ
     * from each other.
     */
    private static final int ADDRESS_CODE = 0x8E6,
                            REQUEST_CODE_CHOOSE =0X84B;

    /**
     * Image URL from the upload reply; null until an upload answers with code 200, and replaced by
     * each later successful upload.
     */
    private String  arashiLicenseUri;

    /**
     * Starts this screen with a plain intent and no extras, since the phone number is read from
     * MainApplication instead.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context,YogaArashiRegisteredActivity.class));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_yoga_arashi_registered;
    }

    /**
     * Runs once the layout is bound. The code field gets a MaxTextLengthFilter built with 4 and
     * each password field one built with 21, each paired with UnableBlankFilter.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("分销商申请");
        arashiRegisteredPhone.setText(MainApplication.getPhone(this));
        arashiValidationCode.setFilters(new InputFilter[]{new MaxTextLengthFilter(4),new UnableBlankFilter()});
        arashiRegisteredPsw.setFilters(new InputFilter[]{new MaxTextLengthFilter(21),new UnableBlankFilter()});
        arashiRegisteredConfirmPsw.setFilters(new InputFilter[]{new MaxTextLengthFilter(21),new UnableBlankFilter()});
    }

    /**
     * Branches on the request code alone and reads data without a null check, so both branches
     * rely on the called activity returning an intent.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == ADDRESS_CODE) {
            data.getStringExtra("provincesCode");
            data.getStringExtra("cityCode");
            data.getStringExtra("regionCode");
            // The address display name becomes the text shown here and later submitted.
            String addressName = data.getStringExtra("addressName");
            arashiRegisteredVenueAddress.setText(addressName);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // Uses the first entry of the EasyPhotos result list; choosePic(1) asks for one
            // picture, and an empty list would throw on get(0).
            List<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            compression(photos.get(0).path);
        }
    }

    /**
     * 图片压缩
     */
    private void compression(String photo){
        // Files under 100 KB are passed through uncompressed, and the alpha channel is kept. A
        // compression error leaves arashiLicenseUri unchanged and asks for another picture.
        Luban.with(this)
                .load(photo)                                   //传人要压缩的图片
                .ignoreBy(100)                                  //忽略不压缩图片的大小
                .setFocusAlpha(true)                    //保留透明通道
                .setCompressListener(new OnCompressListener() { //设置回调
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Encodes whichever file Luban hands back and starts the upload; this
                        // callback is the only path into uploadStoreLicenseImage.
                        String bimage = ImageBase64.imageToBase64(file.getAbsolutePath());
                        uploadStoreLicenseImage(bimage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        toast("图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    /**
     * Uploads one image given as Base64 text under a fixed JPEG prefix. If building the JSON
     * fails, pdata is left out of the form and the request is still sent.
     */
    private void uploadStoreLicenseImage(String bimage){
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("bimage", "base64/image/JPEG,"+bimage);
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the request to this
        // activity's lifecycle, so the callback touches views of a live screen.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Only code "200" has an effect: tdata.imgUrl becomes arashiLicenseUri and is
                    // loaded into the preview, which falls back to the add-picture drawable if
                    // loading fails. Any other code keeps the previous URL and picture and shows
                    // no message.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            String json = GsonUtil.getJsonFromKey(s, "tdata");
                            arashiLicenseUri = GsonUtil.getJsonFromKey(json, "imgUrl");
                            ImageLoader.with(this)
                                    .load(arashiLicenseUri)
                                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                                    .into(arashiRegisteredLicensePic);
                            break;
                        default:
                            break;
                    }
                });
    }

    @OnClick({R.id.arashi_registered_agreement,
            R.id.arashi_registered_license_layout,
            R.id.arashi_registered_save,
            R.id.arashi_registered_venue_address,
            R.id.arashi_validation_code_countdown,
            R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        // One handler serves the six views that get click listeners; its cases match the ids
        // listed in @OnClick.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.arashi_validation_code_countdown:
                // The phone text must be exactly 11 characters; a 10-character entry, for example,
                // resets the countdown, shows a toast and sends nothing.
                if(arashiRegisteredPhone.getText().toString().length() != 11){
                    arashiValidationCodeCountdown.resetState();
                    toast("手机号不正确");
                    return;
                }
                getValidationCode();
                break;
            case R.id.arashi_registered_venue_address:
                Intent intent = new Intent(this, ChooseProActivity.class);
                startActivityForResult(intent,ADDRESS_CODE);
                break;
            case R.id.arashi_registered_license_layout:
                // Asks for one picture; the result comes back under REQUEST_CODE_CHOOSE.
                choosePic(1);
                break;
            case R.id.arashi_registered_save:
                // The checks run in this order and stop at the first failure with its own message:
                // name, code, password, repeated password, equality of the two passwords, address,
                // then the notice box. The license picture is not among them, so arashiLicenseUri
                // may still be null when arashiRegistered runs.
                if(StringUtil.isEmpty(arashiRegisteredName.getText().toString())){
                    toast("请输入用户名");
                    return;
                }else if(StringUtil.isEmpty(arashiValidationCode.getText().toString())){
                    toast("请输入验证码");
                    return;
                }else if(StringUtil.isEmpty(arashiRegisteredPsw.getText().toString())){
                    toast("请输入密码");
                    return;
                }else if(StringUtil.isEmpty(arashiRegisteredConfirmPsw.getText().toString())){
                    toast("请再次输入密码");
                    return;
                }else if(!arashiRegisteredPsw.getText().toString().equals(arashiRegisteredConfirmPsw.getText().toString())){
                    toast("两次密码不一致请重新输入");
                    return;
                }else if(StringUtil.isEmpty(arashiRegisteredVenueAddress.getText().toString())){
                    toast("请选择地址");
                    return;
                }else if(!arashiRegisteredNotice.isChecked()){
                    toast("请确认已阅读用户服务须知");
                    return;
                }
                arashiRegistered();
                break;
            case R.id.arashi_registered_agreement:
                AgreementWebActivity.start(this);
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getValidationCode() {
        // Sends the displayed phone under MCA admin_regMsg. A reply code of 200 shows a sent
        // notice, 199 is ignored without a message, and any other code shows the server's msg
        // text.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "admin_regMsg");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("phone", arashiRegisteredPhone.getText().toString());
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("验证码已发送");
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * 选择图片
     */
    private void choosePic(int count){
        // The picker result arrives in doActivityResult under REQUEST_CODE_CHOOSE. The
        // FileProvider authority string has to match the provider this app declares.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)                           //是否显示拼图功能
                .setCleanMenu(false)                           //是否显示缓存清理功能
                .setCount(count)                                     //最多可选数量
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Builds the registration under MCA brand_fxShopReg from the current field texts, sending both
     * password entries as password and password1. While arashiLicenseUri is null, org.json drops
     * the license key instead of sending a value.
     */
    private void arashiRegistered(){
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "brand_fxShopReg");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("password", arashiRegisteredPsw.getText().toString());
            pdata.put("password1", arashiRegisteredConfirmPsw.getText().toString());
            pdata.put("name", arashiRegisteredName.getText().toString());
            pdata.put("addr", arashiRegisteredVenueAddress.getText().toString());
            pdata.put("license", arashiLicenseUri);
            pdata.put("mcode", arashiValidationCode.getText().toString());
            pdata.put("phone", arashiRegisteredPhone.getText().toString());
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Code 200 shows a success toast and closes the screen; any other code shows the server's
        // msg and leaves the entered data in place for another try.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            toast("提交成功");
                            finish();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }
}
