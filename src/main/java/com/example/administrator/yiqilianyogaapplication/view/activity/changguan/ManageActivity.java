/*
 * Lets the user create a new venue, or load, edit and delete an existing one, by posting form
 * requests to one endpoint. In each request the "MCA" key names the action and "pdata" carries a
 * JSON payload. initView picks the mode from the "VenID" extra: with an id it loads the venue
 * through getCGInfo and fills the form, and without one it shows an empty add form. A picture is
 * chosen in the album, cropped to a square, compressed, Base64-encoded and uploaded by postImg,
 * and the returned URL is kept in imgUrl. The area picker returns province, city and region codes
 * that are stored in fields. Save validates the form with isEmpty and then calls addCGInfo or
 * editCGInfo, and both send those codes and imgUrl.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PlaceBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.cgmanage.ChooseProActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

public class ManageActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.tv_phonezuo)
    AutoRightEditText tvPhonezuo;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tv_venname)
    AutoRightEditText tvVenname;
    @BindView(R.id.tv_cont)
    AutoRightEditText tvCont;
    @BindView(R.id.tv_type)
    AutoRightEditText tvType;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_mark)
    TextView tvMark;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_detial)
    AutoRightEditText tvDetial;
    @BindView(R.id.tv_desc)
    AutoRightEditText tvDesc;
    @BindView(R.id.tv_phone)
    RegexEditText tvPhone;
    String[] guWenArry;
    /**
     * Request code for the album picker started by choosePic, matched in doActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 2123;
    String pcode;
    PlaceBean placeListBean;
    public static String p, city, country, place;
    /**
     * Request code for the area picker, ChooseProActivity, matched in doActivityResult.
     */
    private static final int ADDRESS_CODE = 2278;

    /**
     * These codes are set either by the area picker result or by getCGInfo from the loaded venue.
     * Of the three, isEmpty checks provincesCode.
     */
    private String provincesCode;  // 省级编码
    private String cityCode;  // 市级编码
    private String regionCode;  // 区级编码
    /**
     * Starts empty, so a save with no picture sends "" as Qrcodeaddress. It is replaced by the
     * loaded venue's address in getCGInfo or by the upload result in postImg.
     */
    String imgUrl = "";
    @BindView(R.id.manage_save)
    TextView manageSave;
    /**
     * Null means add mode. A value means edit mode and is also the id that delete sends.
     */
    String venID;
    /**
     * Starts as an empty bean and is replaced by the parsed tdata when the venue loads
     * successfully.
     */
    ChangGuanBean changGuanBean = new ChangGuanBean();
    @BindView(R.id.jianjie)
    TextView jianjie;
    String ptype="1";

    @Override
    protected void initView(Bundle savedInstanceState) {

        _context = this;
        // The mode is fixed here at startup, and onViewClicked later reads venID again to choose
        // between add and edit.
        venID = getIntent().getStringExtra("VenID");
        boolean isMain = getIntent().getBooleanExtra("isMain", false);
        // With a venue id, the form is loaded from the server. The delete menu is made visible
        // unless isMain is true.
        if (venID != null) {
            toolbarGeneralTitle.setText("场馆管理");
            getCGInfo();
            if (!isMain) {
                toolbarGeneralMenu.setVisibility(View.VISIBLE);
                toolbarGeneralMenu.setText("删除");
            }
        } else {
            toolbarGeneralMenu.setVisibility(View.GONE);
            toolbarGeneralTitle.setText("新增场馆");
        }
        // The image and address views use mOnClick rather than the @OnClick method; each opens a
        // picker.
        ivImg.setOnClickListener(mOnClick);
        tvAddress.setOnClickListener(mOnClick);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_manage;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

        // The three request codes are checked by separate ifs. The cropped image is read back,
        // compressed as JPEG at quality 20, Base64-encoded and handed to postImg.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                InputStream ins = getContentResolver().openInputStream(result.getUri());
                //对资源解码
                final Bitmap bitmap = BitmapFactory.decodeStream(ins);
                ins.close();

                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);//质量压缩方法，100表示不压缩，把压缩后的数据存放到baos中
                byte[] bytes = baos.toByteArray();
                // Base64 turns every 3 bytes into 4 characters, so a 30,000-byte JPEG becomes
                // 40,000 characters, plus the line breaks that DEFAULT inserts.
                bytes = Base64.encode(bytes, Base64.DEFAULT);
                // Base64 output is plain ASCII, so decoding it with the platform default charset
                // gives the same text.
                String base = new String(bytes);

                postImg(base);

            } catch (IOException e) {
                e.printStackTrace();
            }

        }
        // Only the first returned photo is used, which matches choosePic asking for one. The crop
        // is fixed at 1:1 with rotation and flipping disabled, and its result comes back under
        // CROP_IMAGE_ACTIVITY_REQUEST_CODE, the branch above.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            CropImage.activity(resultPhotos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(1, 1)
                    .start(this);
        }
        // Keeps the three codes for the next save request and shows the readable area name in
        // tvAddress.
        if (requestCode == ADDRESS_CODE) {
            provincesCode = data.getStringExtra("provincesCode");
            cityCode = data.getStringExtra("cityCode");
            regionCode = data.getStringExtra("regionCode");
            String addressName = data.getStringExtra("addressName");
            Log.e("VenueLog", "doActivityResult: "+provincesCode+"<><>"+cityCode+"<><>"+regionCode);
            tvAddress.setText(addressName);
        }
    }

    /**
     * Fetches the venue named by venID and copies its fields into the form, the area codes and
     * imgUrl.
     */
    private void getCGInfo() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Android", "Y");
        dataMap.put("_token", MainApplication.getTOKEN(_context));

        //访问的action
        dataMap.put("MCA", "venue_venueInfo");

        // 根上一个界面的id去查  ven_id
        JSONObject json = new JSONObject();
        try {
            json.put("ven_id", venID);
            dataMap.put("pdata", json.toString());
        } catch (JSONException e) {

        }
        // asOnMain delivers the response on the main thread, which the view updates in the
        // callback require.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(dataMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    // The response is read key by key: code chooses the branch, msg is shown for
                    // unexpected codes, and tdata holds the venue object.
                    final String resolve_code = GsonUtil.getJsonFromKey(result, "code");
                    String resolve_msg = GsonUtil.getJsonFromKey(result, "msg");
                    String resolve_data = GsonUtil.getJsonFromKey(result, "tdata");

                    // "199" is ignored without a message, and any code other than 200 or 199 shows
                    // the server's msg.
                    switch (resolve_code) {
                        case "200":
                            changGuanBean = GsonUtil.getBeanFromJson(resolve_data, ChangGuanBean.class);
                            tvVenname.setText(changGuanBean.getVenuename());
                            tvCont.setText(changGuanBean.getContacts());
                            // Headquarters "1" shows as the main store, and any other value,
                            // including null, shows as a branch.
                            if("1".equals(changGuanBean.getHeadquarters())){
                                tvType.setText("总店");
                            }else{
                                tvType.setText("分店");
                            }
                            tvPhone.setText(changGuanBean.getMoblie());
                            tvPhonezuo.setText(changGuanBean.getContacts_tel());

                            // Joins the non-empty province, city and district names with single
                            // spaces. For example, "A", empty and "C" give "A C"; an empty
                            // province with "B" and "C" gives " B C", with a leading space.
                            StringBuilder stringBuilder = new StringBuilder();
                            if (!StringUtil.isEmpty(changGuanBean.getPname())){
                                stringBuilder.append(changGuanBean.getPname());
                            }
                            if (!StringUtil.isEmpty(changGuanBean.getCname())){
                                stringBuilder.append(" ");
                                stringBuilder.append(changGuanBean.getCname());
                            }if (!StringUtil.isEmpty(changGuanBean.getTname())){
                                stringBuilder.append(" ");
                                stringBuilder.append(changGuanBean.getTname());
                            }

                            tvAddress.setText(stringBuilder.toString());

                            tvDetial.setText(changGuanBean.getAddress());

                            tvDesc.setText(changGuanBean.getDescrption());

                            // Copying the loaded codes lets a save without reopening the picker
                            // send the same area back.
                            provincesCode=changGuanBean.getProvince();
                            cityCode=changGuanBean.getCity();
                            regionCode=changGuanBean.getCounty();

                           imgUrl = changGuanBean.getQrcodeaddress();
                            imgUrl = imgUrl.replace("\\\\","");
                            ImageLoader.with(this)
                                    .load(imgUrl)
                                    .into(ivImg);

                            break;
                        case "199":
                            break;
                        default:
                            toast(resolve_msg);
                            break;
                    }

                }, throwable -> Log.e("VenueLog", "venue_venueInfo request failed", throwable));
    }

    /**
     * Sends the form as a new venue. No ven_id is included, which is what separates it from
     * editCGInfo apart from the action name.
     */
    private void addCGInfo() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Android", "Y");
        dataMap.put("_token", MainApplication.getTOKEN(_context));

        //访问的action
        dataMap.put("MCA", "brand_addVenue");

        JSONObject json = new JSONObject();
        try {
            //场馆名称，联系人，联系人电话，联系人手机，省，市，区，详细地址，场馆介绍，二维码地址
            json.put("venuename", tvVenname.getText().toString());
            json.put("contacts", tvCont.getText().toString());
            json.put("contacts_tel", tvPhonezuo.getText().toString());
            json.put("phone", tvPhone.getText().toString());

            // The area is sent as the stored codes, not as the text shown in tvAddress.
            json.put("province", provincesCode);
            json.put("city", cityCode);
            json.put("county", regionCode);
            json.put("address", tvDetial.getText());

            json.put("descrption", tvDesc.getText().toString());
            json.put("Qrcodeaddress", imgUrl);

            Log.e("VenueLog", "addCGInfo: "+json.toString());
            dataMap.put("pdata", json.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(dataMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    final String resolve_code = GsonUtil.getJsonFromKey(result, "code");
                    String resolve_msg = GsonUtil.getJsonFromKey(result, "msg");
                    String resolve_data = GsonUtil.getJsonFromKey(result, "tdata");

                    switch (resolve_code) {
                        // A successful add closes the screen, and "199" is ignored without a
                        // message here.
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            toast(resolve_msg);
                            break;
                    }

                }, throwable -> Log.e("VenueLog", "brand_addVenue request failed", throwable));
    }

    /**
     * Sends the same fields as addCGInfo, plus ven_id, under the edit action.
     */
    private void editCGInfo() {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Android", "Y");
        dataMap.put("_token", MainApplication.getTOKEN(_context));

        //访问的action
        dataMap.put("MCA", "venue_editVenue");

        // 根上一个界面的id去查  ven_id
        JSONObject json = new JSONObject();
        try {
            //场馆名称，联系人，联系人电话，联系人手机，省，市，区，详细地址，场馆介绍，二维码地址
            json.put("venuename", tvVenname.getText().toString());
            json.put("contacts", tvCont.getText().toString());
            json.put("contacts_tel", tvPhonezuo.getText().toString());
            json.put("phone", tvPhone.getText().toString());

            json.put("province", provincesCode);
            json.put("city", cityCode);
            json.put("county", regionCode);
            json.put("address", tvDetial.getText());

            json.put("descrption", tvDesc.getText().toString());
            json.put("Qrcodeaddress", imgUrl);

            // ven_id tells the server which venue to update.
            json.put("ven_id", venID);
            dataMap.put("pdata", json.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(dataMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {
                    final String resolve_code = GsonUtil.getJsonFromKey(result, "code");
                    String resolve_msg = GsonUtil.getJsonFromKey(result, "msg");
                    String resolve_data = GsonUtil.getJsonFromKey(result, "tdata");

                    switch (resolve_code) {
                        // On success the new name is stored before the screen closes. "199" shows
                        // a failure toast, unlike in addCGInfo.
                        case "200":
                            toast("保存成功");
                            // The name comes from the text currently in tvVenname.
                            MainApplication.setVenuename(_context,tvVenname.getText().toString());
                            finish();
                            break;
                        case "199":
                            toast("保存失败");
                            break;
                        default:
                            toast(resolve_msg);
                            break;
                    }

                }, throwable -> Log.e("VenueLog", "venue_editVenue request failed", throwable));
    }

    /**
     * Uploads the Base64 JPEG under "bimage", prefixed with "base64/image/JPEG,". On code 200 it
     * stores tdata.imgUrl in imgUrl for the next save and shows it, falling back to the
     * add-picture drawable if the load fails.
     */
    private void postImg(String img) {

        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Android", "Y");
        dataMap.put("_token", MainApplication.getTOKEN(_context));

        //访问的action
        dataMap.put("MCA", "upapfile_postImgFile");

        JSONObject json = new JSONObject();
        try {

            json.put("bimage", "base64/image/JPEG," + img);
            Log.d("UploadLog", "img====" + img);
            dataMap.put("pdata", json.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(dataMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {

                    final String resolve_code = GsonUtil.getJsonFromKey(result, "code");
                    String resolve_data = GsonUtil.getJsonFromKey(result, "tdata");

                    // There is no default branch, so any code other than 200 leaves imgUrl and the
                    // image unchanged without a message.
                    switch (resolve_code) {
                        case "200":

                            imgUrl = GsonUtil.getJsonFromKey(resolve_data, "imgUrl");
                            ImageLoader.with(this)
                                    .load(imgUrl)
                                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                                    .into(ivImg);

                            break;
                        case "199":
                            break;
                    }
                }, throwable -> Log.e("UploadLog", "upapfile_postImgFile request failed", throwable));
    }

    /**
     * Returns true when the form may be saved, despite its name. It checks venue name, contact,
     * mobile and province code in that order, toasts for the first one missing and returns false.
     * Landline, detail address and description are not required.
     */
    private boolean isEmpty() {
        if (StringUtil.isEmpty(tvVenname.getText().toString())) {
            ToastUtil.showLong(_context, "请填写场馆名称");
            return false;
        }
        if (StringUtil.isEmpty(tvCont.getText().toString())) {
            ToastUtil.showLong(_context, "请填写联系人");
            return false;
        }  if (StringUtil.isEmpty(tvPhone.getText().toString())) {
            ToastUtil.showLong(_context, "请填写联系手机");
            return false;
        }

        if (StringUtil.isEmpty(provincesCode)) {
            ToastUtil.showLong(_context, "请填写所在地区");
            return false;
        }
        return true;
    }

    /**
     * For save, validation must pass first. venID then chooses between creating a venue and
     * updating one.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.manage_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            // The menu is made visible only in edit mode, so venID is set when delete is offered.
            case R.id.toolbar_general_menu:
                isDelete();
                break;
            case R.id.manage_save:
                if (isEmpty()) {
                    if (venID == null) {
                        addCGInfo();
                    } else {
                        editCGInfo();
                    }
                }


                break;
        }
    }


    /**
     * Handles clicks on the picture, which opens a one-photo album, and on the address, which
     * opens the area picker; their results arrive in doActivityResult.
     */
    private View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_img:
                    choosePic(1);
                    break;

                case R.id.tv_address:
                    Intent intent = new Intent(_context, ChooseProActivity.class);
                    startActivityForResult(intent, ADDRESS_CODE);
                    break;
            }
        }
    };



    /**
     * 多图选择
     */
    private void choosePic(int count) {
        // count caps how many photos can be picked. The caller passes 1, and doActivityResult
        // reads just the first result.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(count)
                .start(REQUEST_CODE_CHOOSE);

    }


    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {

                case DialogInterface.BUTTON_POSITIVE://"确认"按钮
                    editCGInfo();
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Asks the server to delete the venue with the given id. Code 200 closes the screen, "199"
     * asks the user to retry, and other codes show the server's msg.
     */
    private void delVenue(String venue_id) {
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("Android", "Y");
        dataMap.put("_token", MainApplication.getTOKEN(_context));

        //访问的action
        dataMap.put("MCA", "brand_delVenue");

        // 根上一个界面的id去查  ven_id
        JSONObject json = new JSONObject();
        try {
            json.put("ven_id", venue_id);
            dataMap.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(dataMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(result -> {

                    final String resolve_code = GsonUtil.getJsonFromKey(result, "code");
                    String resolve_msg = GsonUtil.getJsonFromKey(result, "msg");
                    String resolve_data = GsonUtil.getJsonFromKey(result, "tdata");

                    switch (resolve_code) {
                        case "200":
                            toast("删除完成");

                            finish();
                            break;
                        case "199":
                            toast("删除失败请重试");
                            break;
                        default:
                            toast(resolve_msg);
                            break;
                    }
                }, throwable -> Log.e("VenueLog", "brand_delVenue request failed", throwable));

    }
    /**
     * Shows a confirm popup with a red confirm button. Confirming deletes the venue in venID, and
     * dismissing it does nothing.
     */
    private void isDelete(){
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定删除场馆?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {

                delVenue(venID);

            }
        });
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(ManageActivity.this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }
}
