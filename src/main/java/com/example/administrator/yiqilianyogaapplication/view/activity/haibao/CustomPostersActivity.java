/*
 * Lets the user fill in and submit the details of a promotional poster, then opens a preview of
 * the poster the server returns. initView reads the mode extras and a parcelable bean from the
 * Intent, then getCGInfo fetches venue data; its success callback runs init, which copies the bean
 * and venue fields into the form, so switchType must already have stored the bean. The gift
 * picture goes through gallery pick, crop, base64 upload and back into imagePath, and saving is
 * refused until imagePath is set. generatePoster posts the form under the
 * "activity_activityPoster" action and, on code 200, starts PostersPreviewActivity with the
 * returned tdata.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.BargainingBean;
import com.example.administrator.yiqilianyogaapplication.bean.ChangGuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.bean.HolidyCustomBean;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.example.administrator.yiqilianyogaapplication.bean.PosterBean;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.uri.SystemProgramUtils;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.hjq.image.ImageLoader;
import com.rxjava.rxlife.RxLife;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 自定义海报活动信息页
 */
public class CustomPostersActivity extends BaseActivity {
    /**
     * Per-type activity beans; switchType fills only the one that matches mktype and the rest stay
     * null, so init must read the same one.
     */
    private MaiZengBean.TdataBean maiZengBean;
    private SeckillBean.TdataBean miaoShaBean;
    private PinTuanBean.TdataBean pinTuanBean;
    private BargainingBean.TdataBean kanJiaBean;
    private FenXiaoBean.TdataBean fenXiaoBean;
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * Start, end and phone values copied out of the bean in init before they are shown in the
     * form.
     */
    private String posterStartTime;
    private String posterEndTime;
    private String posterPhone;
    /**
     * Intent extra "flag": "0" means a marketing activity described by one of the five typed
     * beans; any other value means a holiday bean, with the price and slogan rows hidden.
     */
    private String flag;

    @BindView(R.id.custom_poster_venues_slogan_layout)
    RelativeLayout customPosterVenuesSloganLayout;
    @BindView(R.id.custom_editor_poster_price)
    TextView customEditorPosterPrice;
    @BindView(R.id.custom_editor_poster_original_price)
    TextView customEditorPosterOriginalPrice;
    @BindView(R.id.custom_editor_poster_original_price_layout)
    RelativeLayout customEditorPosterOriginalPriceLayout;
    @BindView(R.id.custom_editor_poster_price_layout)
    RelativeLayout customEditorPosterPriceLayout;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.custom_editor_poster_start_time)
    TextView customEditorPosterStartTime;
    @BindView(R.id.custom_editor_poster_end_time)
    TextView customEditorPosterEndTime;
    @BindView(R.id.custom_editor_poster_name)
    EditText customEditorPosterName;
    @BindView(R.id.custom_editor_poster_phone)
    EditText customEditorPosterPhone;
    @BindView(R.id.custom_editor_poster_venue_name)
    EditText customEditorPosterVenueName;
    @BindView(R.id.custom_editor_poster_venue_address)
    EditText customEditorPosterVenueAddress;
    @BindView(R.id.custom_editor_poster_venues_slogan)
    EditText customEditorPosterVenuesSlogan;
    @BindView(R.id.custom_gifts_pictures_layout)
    RelativeLayout customGiftsPicturesLayout;
    @BindView(R.id.custom_iv_shop_gifts)
    ImageView customIvShopGifts;
    @BindView(R.id.custom_iv_del_gifts)
    ImageView customIvDelGifts;
    @BindView(R.id.custom_gifts_pic_layout)
    RelativeLayout customGiftsPicLayout;
    @BindView(R.id.custom_gifts_name_input_ed)
    EditText customGiftsNameInputEd;
    @BindView(R.id.custom_start_time_layout)
    RelativeLayout customStartTimeLayout;
    @BindView(R.id.custom_end_time_layout)
    RelativeLayout customEndTimeLayout;


    /**
     * Requested together on API 23 and above before the gallery is opened;
     * onRequestPermissionsResult checks the first grant result, which belongs to the storage
     * entry.
     */
    private String[] perms = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Matched in onRequestPermissionsResult to tell this request apart from any other permission
     * request.
     */
    private final int PERMS_REQUEST_CODE = 200;

    /**
     * Intent extra "type": picks the bean in switchType and init, is sent as "mktype" and is
     * forwarded to the preview.
     */
    private String mktype;
    private CustomDialog customDialog;
    /**
     * URL of the uploaded gift picture, set only when postImg gets code 200; while it is empty,
     * the save button only shows a toast.
     */
    private String imagePath;
    private String posterName;
    private String posterPrice;
    private String posterVenueAddress;
    private String posterOriginalPrice;
    /**
     * Chosen template; its id is sent as "mb_id" in every generatePoster payload.
     */
    private PosterBean.TdataBean tdataBean;
    private String tempType;
    /**
     * Intent extra "isCustom": checked only when flag is not "0", where "1" selects the shorter
     * payload in generatePoster; it is also forwarded to the preview.
     */
    private String isCustom;
    /**
     * Id of the activity the poster belongs to, set in init from the active bean (getAid for type
     * 5) and sent as "mkid".
     */
    private String mkid;


    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    /**
     * Venue data parsed in getCGInfo; init builds the address text from its four name and address
     * parts.
     */
    private ChangGuanBean changGuanBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_custom_posters;
    }

    /**
     * Reads the mode extras, stores the right bean, then starts the venue request. Both branches
     * read the same "Bean" extra, and flag and mktype decide which bean type it is read as.
     * initDialog has to run before getCGInfo, because getCGInfo shows the dialog at once.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        isCustom = getIntent().getStringExtra("isCustom");
        tempType = getIntent().getStringExtra("tempType");


        // Only flag "0" shows the price, original price and slogan rows, and only generatePoster's
        // flag "0" payload sends the slogan.
        if (flag.equals("0")) {
            switchType(mktype);
            customPosterVenuesSloganLayout.setVisibility(View.VISIBLE);
            customEditorPosterPriceLayout.setVisibility(View.VISIBLE);
            customEditorPosterOriginalPriceLayout.setVisibility(View.VISIBLE);
        } else {
            customEditorPosterPriceLayout.setVisibility(View.GONE);
            customEditorPosterOriginalPriceLayout.setVisibility(View.GONE);
            customPosterVenuesSloganLayout.setVisibility(View.GONE);
            holidyCustomBean = getIntent().getParcelableExtra("Bean");
        }

        // Read in both modes because generatePoster always sends its id.
        tdataBean = getIntent().getParcelableExtra("TdataBean");


        initDialog();
        getCGInfo();
    }

    /**
     * Two-step image flow. A result for REQUEST_CODE_ZHAOPIAN passes the picked Uri to Caiqies,
     * with the output file and 320 by 480. A result for REQUEST_CODE_CAIQIE then reads that output
     * file back and uploads it.
     */
    @Override
    protected void doActivityResult(int requestCode, @Nullable Intent data) {
        // Both cases must use the same path, since the crop step writes to it and the second case
        // reads it.
        File file = new File("/mnt/sdcard/tupian_out.jpg");
        switch (requestCode) {
            case SystemProgramUtils.REQUEST_CODE_ZHAOPIAN:
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    SystemProgramUtils.Caiqies(_context, uri, file, 320, 480);
                }
                break;
            case SystemProgramUtils.REQUEST_CODE_CAIQIE:
                try {
                    Uri uri = Uri.fromFile(file);
                    Bitmap bitmap;
                    // try-with-resources closes the stream even if decoding throws; decodeStream
                    // returns null for data it cannot decode, and then nothing is uploaded.
                    try (InputStream in = getContentResolver().openInputStream(uri)) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                    if (bitmap != null) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        // JPEG quality 20 keeps the base64 form field small; Base64.DEFAULT also
                        // wraps the output with line breaks.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, out);
                        byte[] bytes = out.toByteArray();
                        byte[] base64Bytes = Base64.encode(bytes, Base64.DEFAULT);
                        String base64 = new String(base64Bytes);
                        postImg(base64);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * Uploads the cropped picture under the "upapfile_postImgFile" action, with the base64 text
     * prefixed inside the "bimage" field. Code 200 stores tdata.imgUrl in imagePath and shows the
     * picture and its delete icon. Other codes and network errors change nothing on screen.
     */
    private void postImg(String data) {
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        // The same four form fields are used by all three requests here: "Android", the session
        // token, "MCA" naming the server action, and "pdata" holding the JSON payload.
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "upapfile_postImgFile");
        JSONObject json = new JSONObject();
        try {
            json.put("bimage", "base64/image/JPEG," + data);
            params.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    String imgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                    switch (code) {
                        case "200":
                            imagePath = imgUrl;
                            ImageLoader.with(this).load(imgUrl)
                                    .error(getResources().getDrawable(R.mipmap.tianjiatupian))
                                    .into(customIvShopGifts);
                            customIvDelGifts.setVisibility(View.VISIBLE);
                            customIvShopGifts.setVisibility(View.VISIBLE);
                            // Alpha 00 makes the placeholder background fully transparent, so the
                            // loaded picture is not framed by it.
                            customGiftsPicLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                            break;
                        default:
                            break;
                    }
                }, Throwable::printStackTrace);

    }


    /**
     * Click dispatcher for the bound views; custom_gifts_pictures_layout has no case of its own
     * and falls through to default.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.custom_start_time_layout, R.id.custom_end_time_layout, R.id.custom_gifts_pictures_layout, R.id.custom_gifts_pic_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Every payload branch that sends "image" needs the uploaded URL, so saving is
                // blocked until postImg has succeeded.
                if (StringUtil.isEmpty(imagePath)) {
                    ToastUtil.showLong(_context, "请选择活动赠品配图");
                    return;
                }
                // Shown before the request; generatePoster dismisses it on every response code and
                // on error.
                customDialog.show();
                generatePoster();

                break;
            case R.id.custom_start_time_layout:
                // Hides the keyboard so it does not cover the time picker that getTime opens.
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.custom_end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
            case R.id.custom_gifts_pic_layout:
                // Runtime permissions apply from API 23; there the gallery opens only from
                // onRequestPermissionsResult after a grant, while older versions open it directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    requestPermissions(perms, PERMS_REQUEST_CODE);
                } else {
                    SystemProgramUtils.zhaopian(_context);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Posts the "venue_venueInfo" action with the stored ven_id. On code 200 it parses
     * ChangGuanBean and then calls init, so the form is filled only after venue data has arrived.
     */
    private void getCGInfo() {
        // The dialog is dismissed on every answer but code 100, and when the request fails. Code
        // 100 clears the token and restarts MainActivity in a cleared task, which also removes
        // this screen.
        customDialog.show();
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "venue_venueInfo");
        JSONObject json = new JSONObject();
        try {
            json.put("ven_id", MainApplication.getven_id(_context));
            params.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // Must be set before init, which dereferences changGuanBean for the
                            // address in both branches.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata, ChangGuanBean.class);
                            init();
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            startActivity(new Intent(_context, MainActivity.class)
                                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });
    }

    /**
     * Copies bean and venue values into the form. The venue name comes from MainApplication, not
     * from changGuanBean. In flag "0" mode the switch fills the shared poster fields from the
     * typed bean; an mktype outside "1" to "5" matches no case and leaves them null, so the rows
     * show empty text.
     */
    private void init() {
        customEditorPosterVenueName.setText(MainApplication.getVenuename(_context));

        if ("0".equals(flag)) {
            switch (mktype) {
                case "1":
                    mkid = maiZengBean.getId();
                    posterName = maiZengBean.getName();
                    posterOriginalPrice = maiZengBean.getPrice();
                    posterPrice = maiZengBean.getMprice();
                    posterStartTime = maiZengBean.getStime();
                    posterEndTime = maiZengBean.getEtime();

                    break;
                case "2":
                    mkid = miaoShaBean.getId();
                    posterName = miaoShaBean.getName();
                    posterOriginalPrice = miaoShaBean.getPrice();
                    posterPrice = miaoShaBean.getMprice();
                    posterStartTime = miaoShaBean.getStime();
                    posterEndTime = miaoShaBean.getEtime();
                    break;
                case "3":
                    mkid = pinTuanBean.getId();
                    posterName = pinTuanBean.getName();
                    posterOriginalPrice = pinTuanBean.getPrice();
                    posterPrice = pinTuanBean.getMprice();
                    posterStartTime = pinTuanBean.getStime();
                    posterEndTime = pinTuanBean.getEtime();


                    break;
                case "4":
                    mkid = kanJiaBean.getId();
                    posterName = kanJiaBean.getName();
                    posterOriginalPrice = kanJiaBean.getPrice();
                    // The bargaining bean supplies its price through getMinprice, not getMprice as
                    // the other types do.
                    posterPrice = kanJiaBean.getMinprice();
                    posterStartTime = kanJiaBean.getStime();
                    posterEndTime = kanJiaBean.getEtime();

                    break;
                // Type 5 sets no start or end time, so those fields stay null and show empty text;
                // switchType has already hidden both rows for this type.
                case "5":
                    mkid = fenXiaoBean.getAid();
                    posterName = fenXiaoBean.getCard_name();
                    posterOriginalPrice = fenXiaoBean.getPrice();
                    posterPrice = fenXiaoBean.getMprice();

                    break;
            }

            customEditorPosterOriginalPrice.setText(posterOriginalPrice);
            customEditorPosterPrice.setText(posterPrice);
            customEditorPosterName.setText(posterName);
            customEditorPosterStartTime.setText(posterStartTime);
            customEditorPosterEndTime.setText(posterEndTime);
            // Concatenating with "" turns the stored phone value into a String for setText.
            customEditorPosterPhone.setText(MainApplication.getPhone(_context) + "");
            // The four venue parts are joined with no separator, for example "P" + "C" + "T" +
            // "Addr" becomes "PCTAddr".
            customEditorPosterVenueAddress.setText(
                    changGuanBean.getPname()
                            + changGuanBean.getCname()
                            + changGuanBean.getTname()
                            + changGuanBean.getAddress());
        } else {

            // The holiday mode fills only the name, the times and the contact fields; its price
            // rows were hidden in initView.
            mkid = holidyCustomBean.getId();
            customEditorPosterName.setText(holidyCustomBean.getName());
            customEditorPosterStartTime.setText(holidyCustomBean.getStime());
            customEditorPosterEndTime.setText(holidyCustomBean.getEtime());
            customEditorPosterPhone.setText(MainApplication.getPhone(_context) + "");
            customEditorPosterVenueAddress.setText(
                    changGuanBean.getPname()
                            + changGuanBean.getCname()
                            + changGuanBean.getTname()
                            + changGuanBean.getAddress());

        }


    }

    /**
     * Reads the "Bean" extra as the type named by mktype, leaving the other bean fields null; an
     * unknown mktype reads nothing. Type 5 also hides the time rows, since init gives that type no
     * times.
     */
    private void switchType(String mktype) {
        switch (mktype) {
            case "1":
                maiZengBean = getIntent().getParcelableExtra("Bean");
                break;
            case "2":
                miaoShaBean = getIntent().getParcelableExtra("Bean");
                break;
            case "3":
                pinTuanBean = getIntent().getParcelableExtra("Bean");
                break;
            case "4":
                kanJiaBean = getIntent().getParcelableExtra("Bean");
                break;
            case "5":
                // Hidden rows also cannot be clicked, so getTime is never opened for type 5.
                customStartTimeLayout.setVisibility(View.GONE);
                customEndTimeLayout.setVisibility(View.GONE);
                fenXiaoBean = getIntent().getParcelableExtra("Bean");
                break;
        }
    }

    /**
     * Builds one of three payloads from the current form text. Flag "0" sends every field, the
     * slogan included; otherwise isCustom "1" sends only the times, contact, venue, mkid and
     * temptype; any other isCustom sends the flag "0" set without the slogan. Code 199 and network
     * errors only close the dialog, code 200 opens the preview, and other codes show the server
     * msg.
     */
    private void generatePoster() {

        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_activityPoster");
        JSONObject json = new JSONObject();
        try {
            json.put("mktype", mktype);
            Log.e("li", "generatePoster: " + tdataBean.getId());
            json.put("mb_id", tdataBean.getId());
            if ("0".equals(flag)) {
                json.put("stime", customEditorPosterStartTime.getText().toString());
                json.put("etime", customEditorPosterEndTime.getText().toString());
                json.put("phone", customEditorPosterPhone.getText().toString());
                json.put("address", customEditorPosterVenueAddress.getText().toString());
                json.put("venuename", customEditorPosterVenueName.getText().toString());
                json.put("mkid", mkid);
                // Read from the TextViews, so any edits to the text the bean put there are what
                // gets sent.
                json.put("price", customEditorPosterOriginalPrice.getText().toString());
                json.put("mprice", customEditorPosterPrice.getText().toString());
                json.put("temptype", tempType);
                json.put("image", imagePath);
                json.put("name", customEditorPosterName.getText().toString());
                json.put("content", customGiftsNameInputEd.getText().toString());
                json.put("slogan", customEditorPosterVenuesSlogan.getText().toString());
            } else if (isCustom.equals("1")) {
                json.put("stime", customEditorPosterStartTime.getText().toString());
                json.put("etime", customEditorPosterEndTime.getText().toString());
                json.put("phone", customEditorPosterPhone.getText().toString());
                json.put("address", customEditorPosterVenueAddress.getText().toString());
                json.put("venuename", customEditorPosterVenueName.getText().toString());
                json.put("mkid", mkid);
                json.put("temptype", tempType);
            } else {
                json.put("stime", customEditorPosterStartTime.getText().toString());
                json.put("etime", customEditorPosterEndTime.getText().toString());
                json.put("phone", customEditorPosterPhone.getText().toString());
                json.put("address", customEditorPosterVenueAddress.getText().toString());
                json.put("venuename", customEditorPosterVenueName.getText().toString());
                json.put("mkid", mkid);
                json.put("name", customEditorPosterName.getText().toString());
                json.put("image", imagePath);
                json.put("price", customEditorPosterOriginalPrice.getText().toString());
                json.put("mprice", customEditorPosterPrice.getText().toString());
                json.put("content", customGiftsNameInputEd.getText().toString());
                json.put("temptype", tempType);
            }
            Log.e("li", "generatePoster: "+json.toString() );
            params.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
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
                            // The preview receives tdata unparsed as "posterUri", together with
                            // type, flag and isCustom, so it can rebuild the same mode.
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(CustomPostersActivity.this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            intent.putExtra("isCustom", isCustom);

                            startActivity(intent);
                            break;

                        default:
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()) {
                        customDialog.dismiss();
                    }
                });

    }


    /**
     * Continues the gallery flow started by the click handler; if the permission is denied, the
     * refusal is only logged and nothing opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMS_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    SystemProgramUtils.zhaopian(_context);
                } else {
                    Log.i("MainActivity", "没有权限操作这个请求");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows a minute-precision picker. type 1 writes the start row and type 2 writes the end row.
     * A start later than an existing end is rejected, and when the end row is empty, any start is
     * accepted. An end before the start is rejected, but an equal one passes because the check is
     * strict: with a start of 10:00, an end of 09:30 is refused and 10:00 is kept.
     */
    private void getTime(int type) {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Uses the same pattern that formatMilliseconds parses with, so stored text and
                // picked values compare consistently.
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);//格式化选中时间
                if (type == 1) {
                    String endText = customEditorPosterEndTime.getText().toString();
                    if (!StringUtil.isEmpty(endText) && DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") > DateUitl.formatMilliseconds(endText, "yyyy-MM-dd HH:mm")) {
                        ToastUtil.showLong(_context, "开始时间不能大于结束时间");
                        return;
                    }
                    customEditorPosterStartTime.setText(time);
                } else {
                    long formatMilliseconds = DateUitl.formatMilliseconds(customEditorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    if (DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm") < formatMilliseconds) {
                        ToastUtil.showLong(_context, "结束时间能小于开始时间");
                        return;
                    } else {
                        customEditorPosterEndTime.setText(time);
                    }
                }
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})// 显示年月日时分
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.2)//设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)//设置各列文字的水平偏移
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvTime.setDate(Calendar.getInstance());//弹出时重新设置为当前时间
        pvTime.show();
    }

    /**
     * One dialog instance is shared by getCGInfo and the save flow; both only dismiss it if it is
     * showing, so it is never dismissed twice.
     */
    private void initDialog() {
        customDialog = new CustomDialog(this);
    }
}
