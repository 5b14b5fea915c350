/*
 * Lets the user review and edit a marketing poster's details, upload an optional gift image, and
 * submit them so the server can generate a poster to preview. initView reads the intent extras
 * (type, flag, isCustom, tempType, the "Bean" and "TdataBean" parcelables) and hides the rows that
 * do not apply. It then calls getCGInfo, whose code "200" reply stores the venue and calls init to
 * fill the form. The save menu checks the required inputs, shows the loading dialog and calls
 * generatePoster, which opens PostersPreviewActivity with the returned tdata. The gift image goes
 * from the gallery to the crop screen to doActivityResult, then to postImg, which stores the
 * uploaded URL in imagePath for generatePoster.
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
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
 * 描述：编辑海报信息
 */

public class EditorPosterActivity extends BaseActivity implements View.OnClickListener{

    /**
     * ButterKnife fills these views from the layout given by getLayoutResId; the code below only
     * uses them from initView onward.
     */
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.editor_poster_name)
    EditText editorPosterName;
    @BindView(R.id.editor_poster_venue_name)
    EditText editorPosterVenueName;
    @BindView(R.id.editor_poster_original_price)
    TextView editorPosterOriginalPrice;
    @BindView(R.id.editor_poster_price)
    TextView editorPosterPrice;
    @BindView(R.id.editor_poster_start_time)
    TextView editorPosterStartTime;
    @BindView(R.id.editor_poster_end_time)
    TextView editorPosterEndTime;
    @BindView(R.id.editor_poster_phone)
    EditText editorPosterPhone;
    @BindView(R.id.editor_poster_venue_address)
    EditText editorPosterVenueAddress;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.editor_poster_venues_slogan)
    EditText editorPosterVenuesSlogan;
    @BindView(R.id.changguanmingcheng)
    TextView changguanmingcheng;
    @BindView(R.id.houdongmingcheng)
    TextView houdongmingcheng;
    @BindView(R.id.changguangbiaoyu)
    TextView changguangbiaoyu;
    @BindView(R.id.lianxidianhua)
    TextView lianxidianhua;
    @BindView(R.id.changguandizhi)
    TextView changguandizhi;
    @BindView(R.id.poster_venue_name_layout)
    RelativeLayout posterVenueNameLayout;
    @BindView(R.id.poster_venues_people_layout)
    RelativeLayout posterVenuesPeopleLayout;
    @BindView(R.id.editor_poster_venues_people)
    EditText editorPosterVenuesPeople;
    @BindView(R.id.iv_shop_gifts)
    ImageView ivShopGifts;
    @BindView(R.id.iv_del_gifts)
    ImageView ivDelGifts;
    @BindView(R.id.gifts_name_input_ed)
    EditText giftsNameInputEd;
    @BindView(R.id.poster_venues_slogan_layout)
    RelativeLayout posterVenuesSloganLayout;
    @BindView(R.id.gifts_pictures_layout)
    RelativeLayout giftsPicturesLayout;
    @BindView(R.id.gifts_pic_layout)
    RelativeLayout giftsPicLayout;

    /**
     * "0" picks the marketing path, where switchType loads a bean by mktype. Any other value picks
     * the custom path, which reads holidyCustomBean and branches on isCustom.
     */
    private String flag;//标记是来自自主海报还是听客海报
    /**
     * Used only off the "0" path. "1" hides the gift and slogan rows and sends only time, contact
     * and mkid. "2" hides only the slogan. Any value other than "1" needs an uploaded gift image
     * before saving.
     */
    private String isCustom;
    /**
     * "1" to "5" choose which bean switchType loads and which init reads. The value is also sent
     * to the server and passed on to the preview.
     */
    private String mktype;//营销类型
    /**
     * Set in init from the chosen bean's id (aid for type "5"), then sent as mkid.
     */
    private String mkid;//营销活动ID
    /**
     * Assigned in init only on the "0" path and copied into the form right away. generatePoster
     * reads the edited views, not these fields.
     */
    private String posterName;//海报名称
    private String posterOriginalPrice;//原现价
    private String posterPrice;//活动价
    private String posterStartTime;//开始时间
    private String posterEndTime;//结束时间
    private String posterPhone;//电话
    private String posterVenueAddress;//场馆地址
    /**
     * Loading dialog shown before getCGInfo and before generatePoster. The callbacks dismiss it on
     * their outcomes.
     */
    private CustomDialog customDialog;
    /**
     * Template id from the intent. Specific values hide rows here and in switchType, and change
     * which keys generatePoster sends and what saving requires.
     */
    private String tempType;

    /**
     * Template record read on both paths; its id is sent as mb_id.
     */
    private PosterBean.TdataBean tdataBean;
    /**
     * Only the bean matching mktype is read from the shared "Bean" extra, so the others stay null.
     * init dereferences only the one for the current type.
     */
    private MaiZengBean.TdataBean maiZengBean;
    private SeckillBean.TdataBean miaoShaBean;
    private PinTuanBean.TdataBean pinTuanBean;
    private BargainingBean.TdataBean kanJiaBean;
    private HolidyCustomBean.TdataBean holidyCustomBean;
    /**
     * Null until getCGInfo gets code "200"; init builds the address from it.
     */
    private ChangGuanBean changGuanBean;
    private FenXiaoBean.TdataBean fenXiaoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Extras and beans must be loaded before getCGInfo, because its success callback runs init,
     * which dereferences them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        isCustom = getIntent().getStringExtra("isCustom");
        tempType = getIntent().getStringExtra("tempType");
        // The marketing path never takes gift input, so both gift views are hidden.
        if (flag.equals("0")){

            giftsNameInputEd.setVisibility(View.GONE);
            giftsPicturesLayout.setVisibility(View.GONE);

            // Templates in this list have no slogan row. generatePoster still sends the slogan
            // view's text on this path.
            if ("201904171".equals(tempType) || "201904172".equals(tempType) || "201904246".equals(tempType) || "2019082610".equals(tempType) || "201908031".equals(tempType) ||
                    "201908268".equals(tempType) || "201908264".equals(tempType) || "201908269".equals(tempType) || "201908266".equals(tempType) || "201812271".equals(tempType) ||
            "2019090911".equals(tempType) || "2019090910".equals(tempType) || "201909098".equals(tempType) || "201909097".equals(tempType) || "201909095".equals(tempType) ||
            "201909094".equals(tempType) || "201910181".equals(tempType)){
                posterVenuesSloganLayout.setVisibility(View.GONE);
            }

            // Loads the bean for mktype; for "5" it also hides the time rows and adjusts rows by
            // template.
            switchType(mktype);

        }else{
            // Key "2" keeps the gift inputs visible and hides only the slogan. Other values leave
            // every row shown.
            if ("1".equals(isCustom)){
                giftsNameInputEd.setVisibility(View.GONE);
                giftsPicturesLayout.setVisibility(View.GONE);
                posterVenuesSloganLayout.setVisibility(View.GONE);
            }else if ("2".equals(isCustom)){
                posterVenuesSloganLayout.setVisibility(View.GONE);
            }

            // The "Bean" key also carries the marketing beans; here it is cast to the custom type
            // because flag is not "0".
            holidyCustomBean = (HolidyCustomBean.TdataBean)getIntent().getParcelableExtra("Bean");
        }
        tdataBean = (PosterBean.TdataBean)getIntent().getParcelableExtra("TdataBean");

        // The two time rows go through this activity's onClick; other clicks go through the
        // @OnClick handler.
        startTimeLayout.setOnClickListener(this);
        endTimeLayout.setOnClickListener(this);
        // Must exist before getCGInfo, which shows it straight away.
        customDialog = new CustomDialog(this);
        // The form is filled only from the success callback of this request. Until code "200"
        // arrives, every field stays empty.
        getCGInfo();

    }

    /**
     * Fills the form from whichever bean the path loaded and from changGuanBean. For a type
     * outside "1" to "5" nothing is assigned, so the poster fields keep their earlier values. The
     * address joins four parts with no separator, so "A", "B", "C" and "D" give "ABCD".
     */
    private void init(){
        // Uses the venue name stored in the application, not the server reply; the user may edit
        // it.
        editorPosterVenueName.setText(MainApplication.getVenuename(_context));
        if("0".equals(flag)){
            switch (mktype){
                case "1":// 买赠
                    mkid = maiZengBean.getId();
                    posterName = maiZengBean.getName();
                    posterOriginalPrice = maiZengBean.getPrice();
                    posterPrice = maiZengBean.getMprice();
                    posterStartTime = maiZengBean.getStime();
                    posterEndTime = maiZengBean.getEtime();
                    break;
                case "2":// 秒杀
                    mkid = miaoShaBean.getId();
                    posterName = miaoShaBean.getName();
                    posterOriginalPrice = miaoShaBean.getPrice();
                    posterPrice = miaoShaBean.getMprice();
                    posterStartTime = miaoShaBean.getStime();
                    posterEndTime = miaoShaBean.getEtime();
                    break;
                case "3": // 拼团
                    mkid = pinTuanBean.getId();
                    posterName = pinTuanBean.getName();
                    posterOriginalPrice = pinTuanBean.getPrice();
                    posterPrice = pinTuanBean.getMprice();
                    posterStartTime = pinTuanBean.getStime();
                    posterEndTime = pinTuanBean.getEtime();
                    break;
                case "4": // 砍价
                    mkid = kanJiaBean.getId();
                    posterName = kanJiaBean.getName();
                    posterOriginalPrice = kanJiaBean.getPrice();
                    // Bargain activities show the minimum price as the activity price.
                    posterPrice = kanJiaBean.getMinprice();
                    posterStartTime = kanJiaBean.getStime();
                    posterEndTime = kanJiaBean.getEtime();
                    break;
                // Distribution beans have no start or end time, so those fields stay as they were.
                // switchType hides their rows.
                case "5": // 分销
                    // Distribution uses aid rather than id as the activity id.
                    mkid = fenXiaoBean.getAid();
                    posterName = fenXiaoBean.getCard_name();
                    posterOriginalPrice = fenXiaoBean.getPrice();
                    posterPrice = fenXiaoBean.getMprice();
                    break;
            }
            editorPosterName.setText(posterName);
            editorPosterOriginalPrice.setText(posterOriginalPrice);
            editorPosterPrice.setText(posterPrice);
            editorPosterStartTime.setText(posterStartTime);
            editorPosterEndTime.setText(posterEndTime);
            editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
            editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
        }else{

            // The custom path fills the same views directly from holidyCustomBean, without the
            // poster fields.
            mkid = holidyCustomBean.getId();
            editorPosterName.setText(holidyCustomBean.getName());
            editorPosterOriginalPrice.setText(holidyCustomBean.getPrice());
            editorPosterPrice.setText(holidyCustomBean.getMprice());
            editorPosterStartTime.setText(holidyCustomBean.getStime());
            editorPosterEndTime.setText(holidyCustomBean.getEtime());
            editorPosterPhone.setText(MainApplication.getPhone(_context) + "");
            editorPosterVenueAddress.setText(changGuanBean.getPname() + changGuanBean.getCname() + changGuanBean.getTname() + changGuanBean.getAddress());
        }
    }

    //获取场馆信息的接口
    private void getCGInfo(){

        // Sends the form keys Android, _token and MCA "venue_venueInfo", plus pdata as a JSON
        // string holding ven_id. Code "200" parses tdata into changGuanBean and calls init. Code
        // "100" clears the token and restarts MainActivity in a fresh task. Other codes and errors
        // only dismiss the dialog and leave the form empty.
        customDialog.show();
        Map<String, String> ClientInfo = new HashMap<>();
        ClientInfo.put("Android", "Y");
        ClientInfo.put("_token", MainApplication.getTOKEN(_context));
        ClientInfo.put("MCA", "venue_venueInfo");
        JSONObject pdata = new JSONObject();
        // If put throws, pdata is left out of the form and the request is sent without it.
        try {
            pdata.put("ven_id", MainApplication.getven_id(_context));
            ClientInfo.put("pdata", pdata.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(ClientInfo)
                .asString()
                .as(RxLife.asOnMain(this)) // 加入RxLife生命周期感知，并在主线程回调
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // init reads changGuanBean, so it must be assigned first.
                            changGuanBean = GsonUtil.getBeanFromJson(tdata,ChangGuanBean.class);
                            init();
                            if (customDialog.isShowing()){
                                customDialog.dismiss();
                            }
                            break;
                        case "100":
                            ToastUtil.showLong(_context, "登录失败，请重新登录");
                            MainApplication.cleanTOKEN(_context);
                            // NEW_TASK with CLEAR_TASK drops every activity in the task, so back
                            // cannot return here after logging out.
                            startActivity(new Intent(_context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            break;
                        default:
                            if (customDialog.isShowing()){
                                customDialog.dismiss();
                            }
                            break;

                    }
                }, throwable -> {
                    if (customDialog.isShowing()){
                        customDialog.dismiss();
                    }
                });

    }
    /**
     * Builds pdata for MCA "activity_activityPoster" from the current view texts. The keys depend
     * on the path, and the caller has already shown the dialog. On "200" it opens the preview with
     * tdata as posterUri; every other outcome only dismisses the dialog, with no message.
     */
    private void generatePoster(){
        Map<String, String> ClientInfo = new HashMap<>();
        ClientInfo.put("Android", "Y");
        ClientInfo.put("_token", MainApplication.getTOKEN(_context));
        ClientInfo.put("MCA", "activity_activityPoster");
        JSONObject pdata1 = new JSONObject();
        try {
            pdata1.put("mktype", mktype);
            pdata1.put("mb_id", tdataBean.getId());
            // The marketing path always sends time, contact, price, name, slogan and temptype.
            // venuename and num depend on the template.
            if ("0".equals(flag)){
                pdata1.put("stime", editorPosterStartTime.getText().toString());
                pdata1.put("etime", editorPosterEndTime.getText().toString());
                pdata1.put("phone", editorPosterPhone.getText().toString());
                pdata1.put("address", editorPosterVenueAddress.getText().toString());
                pdata1.put("temptype", tempType);
                // This template hides the venue-name row in switchType, so venuename is not sent
                // for it.
                if (!tempType.equals("201812173"))
                    pdata1.put("venuename", editorPosterVenueName.getText().toString());
                // Only this template shows the people row, and onViewClicked requires it to be
                // filled before this runs.
                if (tempType.equals("201812291")){
                    pdata1.put("num", editorPosterVenuesPeople.getText().toString());
                }
                pdata1.put("mkid", mkid);
                pdata1.put("price", editorPosterOriginalPrice.getText().toString());
                pdata1.put("mprice", editorPosterPrice.getText().toString());
                pdata1.put("name", editorPosterName.getText().toString());

                pdata1.put("slogan", editorPosterVenuesSlogan.getText().toString());
            }else{
                // Custom "1" sends no price, name or gift data, which matches the rows hidden in
                // initView.
                if (isCustom.equals("1")){
                    pdata1.put("stime", editorPosterStartTime.getText().toString());
                    pdata1.put("etime", editorPosterEndTime.getText().toString());
                    pdata1.put("phone", editorPosterPhone.getText().toString());
                    pdata1.put("address", editorPosterVenueAddress.getText().toString());
                    pdata1.put("venuename", editorPosterVenueName.getText().toString());
                    pdata1.put("mkid", mkid);

                }else{
                    pdata1.put("stime", editorPosterStartTime.getText().toString());
                    pdata1.put("etime", editorPosterEndTime.getText().toString());
                    pdata1.put("phone", editorPosterPhone.getText().toString());
                    pdata1.put("address", editorPosterVenueAddress.getText().toString());
                    pdata1.put("venuename", editorPosterVenueName.getText().toString());
                    pdata1.put("mkid", mkid);
                    pdata1.put("price", editorPosterOriginalPrice.getText().toString());
                    pdata1.put("mprice", editorPosterPrice.getText().toString());
                    pdata1.put("name", editorPosterName.getText().toString());
                    // Set by postImg on a successful upload; onViewClicked refuses to save on this
                    // path while it is empty.
                    pdata1.put("image", imagePath);
                    pdata1.put("content", giftsNameInputEd.getText().toString());
                }
            }
            // If a put throws, pdata is never added and the request goes out without it.
            ClientInfo.put("pdata", pdata1.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(ClientInfo)
                .asString()
                .as(RxLife.asOnMain(this)) // 加入RxLife生命周期感知，并在主线程回调
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        // The preview gets type, flag and isCustom too. This activity is not
                        // finished, so back returns to the form.
                        case "200": {
                            if (customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            Intent intent = new Intent(this, PostersPreviewActivity.class);
                            intent.putExtra("type", mktype);
                            intent.putExtra("posterUri", tdata);
                            intent.putExtra("flag", flag);
                            intent.putExtra("isCustom", isCustom);
                            startActivity(intent);
                        }
                        break;
                        case "199":
                            if (customDialog.isShowing())
                                customDialog.dismiss();
                            break;
                        default:
                            if (customDialog.isShowing())
                                customDialog.dismiss();
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing())
                        customDialog.dismiss();
                });

    }

    /**
     * Sets the alpha of this whole window, from 0.0 (invisible) to 1.0 (opaque).
     */
    private void backgroundAlpha(float bgAlpha)
    {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }



    @Override
    protected int getLayoutResId() {
        return R.layout.activity_editor_poster;
    }

    /**
     * Gallery and crop work in two steps through one file. The gallery result (ZHAOPIAN) sends the
     * chosen uri to SystemProgramUtils.Caiqies with that file and 320, 480. The crop result
     * (CAIQIE) then reads the same file back, so both cases need the same path.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        File file = new File("/mnt/sdcard/tupian_out.jpg");
        switch (requestCode) {
            case SystemProgramUtils.REQUEST_CODE_ZHAOPIAN:
                // Cancelling the picker returns no data, so nothing is cropped.
                if (data == null || data.getData() == null) {
                    return;
                }
                Uri uri1 = data.getData();
                SystemProgramUtils.Caiqies(_context, uri1, file, 320, 480);
                break;

            case SystemProgramUtils.REQUEST_CODE_CAIQIE:
                try {
                    Uri uri = Uri.fromFile(file);
                    InputStream in = getContentResolver().openInputStream(uri);
                    Bitmap bit = BitmapFactory.decodeStream(in);
                    in.close();
                    // If decoding fails, nothing is uploaded and no message is shown.
                    if (bit != null) {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // Quality 20 out of 100 keeps the base64 upload small.
                        bit.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                        byte[] bytes = baos.toByteArray();
                        // With the DEFAULT flag the base64 text includes line breaks; postImg
                        // sends it as built.
                        byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
                        postImg(new String(encode), 0, ivShopGifts);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * 200 here only has to match the check in onRequestPermissionsResult.
     */
    private final int PERMS_REQUEST_CODE = 200;

    private String[] perms = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
    };

    /**
     * Opens the gallery only when the first result is granted. That first result is
     * READ_EXTERNAL_STORAGE, so the camera result does not affect it. On denial nothing happens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMS_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            SystemProgramUtils.zhaopian(_context);
        }
    }

    /**
     * Handles the gift-picture row, the back button and the save menu. Save returns early with a
     * toast when a required input is missing, so the dialog and request only start once the checks
     * pass.
     */
    @OnClick({R.id.gifts_pic_layout, R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.gifts_pic_layout:
                // LOLLIPOP_MR1 is API 22, so runtime permission requests are made from API 23 up;
                // older devices open the gallery directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    requestPermissions(perms, PERMS_REQUEST_CODE);
                } else {
                    SystemProgramUtils.zhaopian(_context);
                }
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // True for custom paths other than "1", the ones whose gift picture row is visible
                // and whose request includes the image.
                if (!"0".equals(flag) && !isCustom.equals("1") ){
                    if (StringUtil.isEmpty(imagePath)) {
                        ToastUtil.showLong(_context, "请选择活动赠品配图");
                        return;
                    }

                }

                // This template shows the people row in switchType, so the count must not be
                // empty.
                if (tempType.equals("201812291")){
                    if (StringUtil.isEmpty(editorPosterVenuesPeople.getText().toString())){
                        ToastUtil.showLong(_context, "请输入活动人数");
                        return;
                    }
                }

                // The dialog is shown here rather than in generatePoster; generatePoster's
                // callbacks dismiss it.
                customDialog.show();
                generatePoster();
                break;
        }

    }

    /**
     * URL of the uploaded gift image. It stays null until postImg gets code "200", and
     * generatePoster sends it as image.
     */
    private String imagePath;

    /**
     * Uploads the JPEG as pdata bimage with the prefix "base64/image/JPEG,". On "200" it keeps the
     * URL, loads it into ivShopGifts (falling back to the add-picture icon), shows the delete icon
     * and makes the container background transparent. Codes "100" and "199" change nothing, and
     * errors are only printed.
     */
    private void postImg(String imgstr, final int i, final ImageView imageView) {
        Map<String, String> ClientInfo = new HashMap<>();
        ClientInfo.put("Android", "Y");
        ClientInfo.put("_token", MainApplication.getTOKEN(_context));
        ClientInfo.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("bimage", "base64/image/JPEG," + imgstr);
            ClientInfo.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(ClientInfo)
                .asString()
                .as(RxLife.asOnMain(this)) // 加入RxLife生命周期感知，并在主线程回调
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    // The Java literal "\\\\" is two backslash characters, so each adjacent pair
                    // is removed and single backslashes stay. tdata is read before the code is
                    // checked.
                    String imgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl").replace("\\\\", "");
                    switch (code) {
                        case "100":
                            break;
                        case "200":
                            imagePath = imgUrl;
                            ImageLoader.with(this).load(imgUrl).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(ivShopGifts);
                            ivDelGifts.setVisibility(View.VISIBLE);
                            ivShopGifts.setVisibility(View.VISIBLE);
                            // The alpha byte 00 makes the background fully transparent, so only
                            // the loaded image shows.
                            giftsPicLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                            break;
                        case "199":
                            break;
                    }
                }, Throwable::printStackTrace);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.start_time_layout:
                // Hides the keyboard first so it does not cover the picker.
                KeyboardUtils.hideSoftInput(this);
                getTime(1);
                break;
            case R.id.end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(2);
                break;
        }
    }

    /**
     * Shows a picker for year, month, day, hour and minute (no seconds), limited to dates from now
     * on and starting at the current time. Type 1 sets the start text without comparing it to the
     * end. Any other type parses both texts and rejects an end earlier than the start. For
     * example, an end one minute before the start shows a toast, while an equal time is accepted,
     * because only < is rejected.
     */
    private void getTime(int type) {
        //时间选择器
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                String time = sdf.format(date);
                if (type == 1) {
                    editorPosterStartTime.setText(time);
                } else {
                    long startTime = DateUitl.formatMilliseconds(editorPosterStartTime.getText().toString(), "yyyy-MM-dd HH:mm");
                    long endTime = DateUitl.formatMilliseconds(time, "yyyy-MM-dd HH:mm");
                    if (endTime < startTime) {
                        ToastUtil.showLong(_context, "结束时间不能小于开始时间");
                    } else {
                        editorPosterEndTime.setText(time);
                    }
                }
            }
        })

                .setType(new boolean[]{true, true, true, true, true, false})// 默认全部显示
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier((float) 1.2)//设置两横线之间的间隔倍数
                .setTextXOffset(-10, 0, 10, 0, 0, 0)//设置X轴倾斜角度[ -90 , 90°]
                .setRangDate(Calendar.getInstance(), null)//起始终止年月日设定
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)//非dialog模式下,设置ViewGroup, pickerView将会添加到这个ViewGroup中
                .isDialog(false)//是否显示为对话框样式
                .build();
        pvCustomTime.setDate(Calendar.getInstance());
        pvCustomTime.show();
    }

    /**
     * Reads the "Bean" extra as the bean class for mlType; an unknown type loads nothing.
     * Distribution ("5") has no time range, so it hides both time rows and adjusts rows for two
     * templates. 201812173 hides the slogan and venue name, matching generatePoster leaving out
     * venuename. 201812291 shows the people row, whose value is sent as num and required on save.
     */
    private void switchType(String mlType) {

        switch (mlType) {
            case "1": // 买赠
                maiZengBean = (MaiZengBean.TdataBean)getIntent().getParcelableExtra("Bean");
                break;
            case "2": // 秒杀
                miaoShaBean = (SeckillBean.TdataBean)getIntent().getParcelableExtra("Bean");
                break;
            case "3": // 拼团
                pinTuanBean = (PinTuanBean.TdataBean)getIntent().getParcelableExtra("Bean");
                break;
            case "4": // 砍价
                kanJiaBean = (BargainingBean.TdataBean)getIntent().getParcelableExtra("Bean");
                break;
            case "5": // 分销
                startTimeLayout.setVisibility(View.GONE);
                endTimeLayout.setVisibility(View.GONE);
                if (tempType.equals("201812173")){
                    posterVenuesSloganLayout.setVisibility(View.GONE);
                    posterVenueNameLayout.setVisibility(View.GONE);
                }else if (tempType.equals("201812291")){
                    posterVenuesSloganLayout.setVisibility(View.GONE);
                    posterVenuesPeopleLayout.setVisibility(View.VISIBLE);
                }

                fenXiaoBean = (FenXiaoBean.TdataBean)getIntent().getParcelableExtra("Bean");
                break;
        }
    }

}
