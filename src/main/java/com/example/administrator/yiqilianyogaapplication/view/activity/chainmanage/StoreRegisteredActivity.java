/*
 * Runs the store application form for the logged-in user: the phone comes from the app session,
 * and the user requests an SMS code, picks an address and a business-license photo, then submits
 * everything. The license photo goes from choosePic to the album result in doActivityResult, then
 * through compression and a Base64 upload; the returned image URL is kept in storeLicenseUri for
 * the final submit. All three server calls post a form to YogaUrl.URL. The MCA value names the
 * action and pdata carries its arguments as JSON text. Replies are tied to the activity's
 * lifecycle and handled on the main thread.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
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
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CountdownView;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class StoreRegisteredActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.store_registered_name)
    AutoRightEditText storeRegisteredName;
    @BindView(R.id.store_registered_phone)
    TextView storeRegisteredPhone;
    @BindView(R.id.store_validation_code)
    AutoRightEditText storeValidationCode;
    @BindView(R.id.store_validation_code_countdown)
    CountdownView storeValidationCodeCountdown;
    @BindView(R.id.store_registered_psw)
    AutoRightEditText storeRegisteredPsw;
    @BindView(R.id.store_registered_confirm_psw)
    AutoRightEditText storeRegisteredConfirmPsw;
    @BindView(R.id.store_registered_venue_address)
    TextView storeRegisteredVenueAddress;
    @BindView(R.id.store_registered_license_pic)
    ImageView storeRegisteredLicensePic;
    @BindView(R.id.store_registered_license_layout)
    LinearLayout storeRegisteredLicenseLayout;
    @BindView(R.id.store_registered_save)
    TextView storeRegisteredSave;

    /**
     * Request code for ChooseProActivity; doActivityResult matches it to read the chosen address.
     */
    private static final int ADDRESS_CODE = 2278;   //地址
    /**
     * Request code passed to the EasyPhotos album; doActivityResult matches it to take the picked
     * photo.
     */
    private static final int REQUEST_CODE_CHOOSE = 2123;    //选择上传 营业执照 封面图片
    /**
     * Stays null until an upload replies with code 200, and a later upload overwrites it; the save
     * checks do not require it, so storeRegistered can send the form without a license URL.
     */
    private String storeLicenseUri;   //营业执照地址

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_store_registered;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context comes from BaseActivity and is used for the token lookups in getValidationCode
        // and storeRegistered.
        _context = this;
        toolbarGeneralTitle.setText("店铺申请");
        // The phone comes from the session rather than user input; the 11-character check on the
        // countdown click and both requests read this value.
        storeRegisteredPhone.setText(MainApplication.getPhone(this));
        // The code field gets a MaxTextLengthFilter built with 4 plus the blank filter; the two
        // password fields below get the same pair built with 21.
        storeValidationCode.setFilters(new InputFilter[]{new MaxTextLengthFilter(4), new UnableBlankFilter()});//设置不能输入空格
        storeRegisteredPsw.setFilters(new InputFilter[]{new MaxTextLengthFilter(21), new UnableBlankFilter()});//设置不能输入空格
        storeRegisteredConfirmPsw.setFilters(new InputFilter[]{new MaxTextLengthFilter(21), new UnableBlankFilter()});//设置不能输入空格
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Only addressName is shown, and that displayed text is what storeRegistered later sends
        // as addr.
        if (requestCode == ADDRESS_CODE) {
            String provincesCode = data.getStringExtra("provincesCode");
            String cityCode = data.getStringExtra("cityCode");
            String regionCode = data.getStringExtra("regionCode");
            String address = data.getStringExtra("addressName");
            storeRegisteredVenueAddress.setText(address);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // setCount(1) in choosePic means one photo comes back, so index 0 is the chosen
            // license picture.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            compression(photos.get(0).path);
        }

    }

    @OnClick({R.id.toolbar_general_back, R.id.store_validation_code_countdown, R.id.store_registered_venue_address, R.id.store_registered_license_layout, R.id.store_registered_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                this.finish();
                break;
            case R.id.store_validation_code_countdown:
                // Only the length is checked, for example 11 digits passes and 10 fails; on
                // failure the countdown view is reset and a wrong-phone toast is shown instead of
                // sending a request.
                if (storeRegisteredPhone.getText().toString().length() != 11) {
                    storeValidationCodeCountdown.resetState();
                    toast("手机号不正确");
                } else {
                    getValidationCode();
                }
                break;
            case R.id.store_registered_venue_address:
                startActivityForResult(new Intent(this, ChooseProActivity.class), ADDRESS_CODE);
                break;
            case R.id.store_registered_license_layout:
                choosePic(1);
                break;
            case R.id.store_registered_save:
                // Checks run in order: name, code, password, confirmation, match, address. The
                // first failure shows its toast and returns, so only one message appears per tap.
                if (StringUtil.isEmpty(storeRegisteredName.getText().toString())) {
                    toast("请输入店铺名称");
                    return;
                }
                if (StringUtil.isEmpty(storeValidationCode.getText().toString())) {
                    toast("请输入验证码");
                    return;
                }
                if (StringUtil.isEmpty(storeRegisteredPsw.getText().toString())) {
                    toast("请输入密码");
                    return;
                }
                if (StringUtil.isEmpty(storeRegisteredConfirmPsw.getText().toString())) {
                    toast("请再次输入密码");
                    return;
                }
                // This is an exact string comparison; both values are still sent to the server as
                // password and password1.
                if (!storeRegisteredPsw.getText().toString().equals(storeRegisteredConfirmPsw.getText().toString())) {
                    toast("两次密码不一致请重新输入");
                    return;
                }
                if (StringUtil.isEmpty(storeRegisteredVenueAddress.getText().toString())) {
                    toast("请选择地址");
                    return;
                }
                storeRegistered();
                break;
        }
    }

    //获取验证码
    @SuppressLint("CheckResult")
    private void getValidationCode() {
        // Common form fields for every call here: the Android flag, the session token and the MCA
        // action name.
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "admin_regMsg");

        JSONObject params = new JSONObject();
        try {
            params.put("phone", storeRegisteredPhone.getText().toString());
            // pdata holds the JSON text, for example {"phone":"…"}; if put throws, pdata is left
            // out but the request is still sent.
            maps.put("pdata", params + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL).addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String errCode = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Code "199" is ignored silently, "200" confirms the SMS was sent, and any
                    // other code shows the server's msg.
                    switch (errCode) {
                        case "199":
                            break;
                        case "200":
                            toast("验证码已发送");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * 选择照片
     */
    private void choosePic(int selecTotol) {
        // Opens the EasyPhotos album with the puzzle and clean menus off, limited to selecTotol
        // photos; the result returns under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(selecTotol)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * 照片压缩
     */
    private void compression(String filePath) {
        // Luban compresses the picked file in the background; onSuccess turns the result into
        // Base64 and hands it to the upload.
        Luban.with(this)
                .load(filePath)
                .ignoreBy(100)  //当原图大小小于该值时将会直接跳过压缩并返回原图。
                .setFocusAlpha(true)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        //file压缩之后的文件  //把压缩成功的 通过base64 转换为String类型上传
                        String base64 = ImageBase64.imageToBase64(file.getAbsolutePath());
                        uploadStoreLicenseImage(base64);
                    }

                    // On failure nothing is uploaded and storeLicenseUri keeps any earlier value.
                    @Override
                    public void onError(Throwable e) {
                        toast("图片压缩失败，请重新选择");
                    }
                }).launch();
    }

    /**
     * 上传 营业执照 上传成功 返回 封面图片地址
     *
     * @param base64ImageStr base64 图片流
     */
    @SuppressLint("CheckResult")
    private void uploadStoreLicenseImage(String base64ImageStr) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(this));
        maps.put("MCA", "upapfile_postImgFile");

        JSONObject params = new JSONObject();
        try {
            // The Base64 text is always prefixed with the JPEG label, whatever format the picked
            // file had.
            params.put("bimage", "base64/image/JPEG,"+base64ImageStr);
            maps.put("pdata", params + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL).addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // On 200 the URL is read in two steps, first tdata and then imgUrl inside it,
                    // stored for the submit and shown in the license view. Any other code is
                    // ignored silently and leaves the old URL in place.
                    String errCode = GsonUtil.getJsonFromKey(s, "code");
                    switch (errCode) {
                        case "200":
                            String data = GsonUtil.getJsonFromKey(s, "tdata");
                            storeLicenseUri = GsonUtil.getJsonFromKey(data, "imgUrl");
                            // The error drawable is shown if the returned URL cannot be loaded.
                            ImageLoader.with(StoreRegisteredActivity.this).load(
                                    storeLicenseUri)
                                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                                    .into(storeRegisteredLicensePic);
                            break;
                        default:
                            break;
                    }

                });
    }

    //店铺注册申请
    @SuppressLint("CheckResult")
    private void storeRegistered() {
        // Called only after every check in onViewClicked has passed.
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "brand_fxShopReg");

        JSONObject params = new JSONObject();
        try {
            // Both password fields, the SMS code as mcode and the session phone go into one pdata
            // object along with the name, address and license URL.
            params.put("password", storeRegisteredPsw.getText().toString());
            params.put("password1", storeRegisteredConfirmPsw.getText().toString());
            params.put("name", storeRegisteredName.getText().toString());
            params.put("addr", storeRegisteredVenueAddress.getText().toString());
            params.put("license", storeLicenseUri);
            params.put("mcode", storeValidationCode.getText().toString());
            params.put("phone", storeRegisteredPhone.getText().toString());
            maps.put("pdata", params + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL).addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String errCode = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (errCode) {
                        // Success shows a toast and closes the form; any other code keeps the form
                        // open and shows the server's msg.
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

    /**
     * Starts the form with no extras, because everything it needs comes from the session or from
     * user input.
     */
    public static void startStoreRegisteredIntent(Context context) {
        context.startActivity(new Intent(context, StoreRegisteredActivity.class));
    }

}
