/*
 * Lets the user fill in and submit the details for a marketing poster built from a template chosen
 * elsewhere, then opens the generated result. The launching intent carries the template, an entry
 * flag and an open-year marker, which initView reads before it prefills venue data and asks the
 * server whether the anniversary field applies. The QR code image goes album pick, then 1:1 crop,
 * then Luban compression, then a base64 upload, and the returned URL is kept in qrCodeImageUri.
 * Tapping the toolbar menu validates every field, shows a progress dialog and posts the poster
 * data, moving to PostersShowActivity on code 200.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingPorstersBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Editor screen for one poster template; the bound views are injected from
 * activity_generate_posters through the BaseActivity layout hook.
 */
public class GeneratePostersActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.generate_poster_editor_qrcode)
    RoundedImageView generatePosterEditorQrcode;
    @BindView(R.id.generate_poster_editor_type)
    TextView generatePosterEditorType;
    @BindView(R.id.generate_poster_editor_start_time)
    TextView generatePosterEditorStartTime;
    @BindView(R.id.generate_poster_editor_end_time)
    TextView generatePosterEditorEndTime;
    @BindView(R.id.generate_poster_editor_original_price)
    AutoRightEditText generatePosterEditorOriginalPrice;
    @BindView(R.id.generate_poster_editor_activity_price)
    AutoRightEditText generatePosterEditorActivityPrice;
    @BindView(R.id.generate_poster_editor_activity_name)
    AutoRightEditText generatePosterEditorActivityName;
    @BindView(R.id.generate_poster_editor_phone)
    AutoRightEditText generatePosterEditorPhone;
    @BindView(R.id.generate_poster_editor_address)
    AutoRightEditText generatePosterEditorAddress;
    @BindView(R.id.generate_poster_editor_venue_name)
    AutoRightEditText generatePosterEditorVenueName;
    @BindView(R.id.generate_poster_editor_end_time_layout)
    LinearLayout generatePosterEditorEndTimeLayout;
    @BindView(R.id.generate_poster_editor_start_time_layout)
    LinearLayout generatePosterEditorStartTimeLayout;
    @BindView(R.id.poster_editor_anniversary_layout)
    LinearLayout posterEditorAnniversaryLayout;
    @BindView(R.id.poster_editor_anniversary)
    AutoRightEditText posterEditorAnniversary;
    /**
     * Request code passed to the EasyPhotos album so doActivityResult can tell the photo pick
     * apart from the cropper's own result code.
     */
    private static final int REQUEST_CODE_CHOOSE = 2123;

    String[] type={"裂变买赠","秒杀","拼团","砍价","分销"};
    private List<String> typeList=new ArrayList<>();


    /**
     * Entry flag copied from the launching intent; it defaults to false when the extra is absent.
     */
    private boolean activityEntranceType;
    /**
     * Id of the template being edited, sent as mb_id both to the anniversary check and to the
     * poster creation request.
     */
    private String templateId;
    /**
     * Open-year marker from the intent; only the value "1" shows the anniversary field before the
     * server check answers.
     */
    private String mOpenYear;
    /**
     * Mktype id of the selected activity type, sent as a string in createPoster. It stays 0 if the
     * template lists no type named 秒杀 and the user never picks one.
     */
    private int mktype=0;
    /**
     * When true, isNotEmpty also requires the anniversary field. It is set first from mOpenYear
     * and may be overwritten by the check() response.
     */
    private boolean mAnniversary=false;
    private MarketingPorstersBean.TdataBean.ListBean templateBean;
    /**
     * Remote URL of the uploaded QR image. It stays null until uploadImage gets code 200, so
     * validation refuses to submit before an upload succeeds.
     */
    private String qrCodeImageUri;
    private String mk_id;
    /**
     * Progress dialog shown just before createPoster; both the success and error callbacks dismiss
     * it if it is still showing.
     */
    private CustomDialog customDialog;

    /**
     * Builds the launch intent; the three extra keys must match the ones initView reads back.
     */
    public static void start(Context context, Parcelable bean, boolean activityEntranceType, String mOpenYear) {
        Intent intent = new Intent(context, GeneratePostersActivity.class);
        intent.putExtra("template", bean);
        intent.putExtra("activityEntranceType", activityEntranceType);
        intent.putExtra("openYear",mOpenYear);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_generate_posters;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("编辑海报信息");
        toolbarGeneralMenu.setText("完成");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        // The template extra is dereferenced at once for its id, so callers must always supply a
        // non-null template parcelable.
        activityEntranceType = getIntent().getBooleanExtra("activityEntranceType", false);
        templateBean = getIntent().getParcelableExtra("template");
        templateId=templateBean.getId();
        mOpenYear=getIntent().getStringExtra("openYear");
        customDialog = new CustomDialog(this,"生成中...");
        // Prefills venue name, phone and address from application-level values before any user
        // edits.
        initData();

        // One filter instance, limited to two decimal places and a maximum of 999999999, is shared
        // by both price fields through the same array.
        MoneyInputFilter moneyInputFilter =new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(999999999);
        InputFilter[] filters = {moneyInputFilter};
        generatePosterEditorOriginalPrice.setFilters(filters);
        generatePosterEditorActivityPrice.setFilters(filters);

        // Gives a first visibility for the anniversary row; the asynchronous check() below can
        // later flip it in either direction.
        if ("1".equals(mOpenYear)){
            mAnniversary=true;
            posterEditorAnniversaryLayout.setVisibility(View.VISIBLE);
        }else {
            mAnniversary=false;
            posterEditorAnniversaryLayout.setVisibility(View.GONE);
        }

        // Defaults the type to the entry named 秒杀. If several entries share that name, the last
        // one wins; with no match the type text and mktype stay unchanged.
        for (int i = 0; i < templateBean.getActivity_type().size(); i++) {
            if("秒杀".equals(templateBean.getActivity_type().get(i).getName())){
                generatePosterEditorType.setText(templateBean.getActivity_type().get(i).getName());
                mktype=templateBean.getActivity_type().get(i).getMktype_id();
            }
        }
        // Runs after the local open-year decision, so a server answer always takes precedence over
        // the intent extra.
        check();
    }


    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // The album returns the picked photos; only the first is used, which matches the album's
        // count of 1.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            List<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);

            // Forces a square, unrotated and unflipped crop, so the uploaded QR image is always
            // 1:1.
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

        } else if (requestCode == com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropper's result URI feeds Luban. Images at or under 100 KB are left
            // uncompressed, and output is written to the app's external cache directory.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Luban.with(this)
                    .load(result.getUri())// 传入要压缩的图片
                    .ignoreBy(100)// 忽略不压缩图片的大小
                    .setTargetDir(PathUtils.getExternalAppCachePath())// 设置压缩后文件存储位置
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            // Upload starts only after compression succeeds; a compression error
                            // leaves the previous QR image and URL in place.
                            uploadImage(file);
                        }
                        @Override
                        public void onError(Throwable e) {

                        }
                    }).launch();
        }
    }

    @OnClick({R.id.generate_poster_editor_qrcode, R.id.generate_poster_editor_type,
            R.id.generate_poster_editor_start_time_layout, R.id.generate_poster_editor_end_time_layout, R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.generate_poster_editor_qrcode:
                // Camera permission must be fully granted before the album opens, and partial
                // denial falls to the toast branch. PermissionX shows the explanation or settings
                // dialogs for the denied list.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                            scope.showRequestReasonDialog(new PermissionPromptDialog(this,"开启相机需要您同意以下权限才能正常使用",deniedList));
                        })
                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                            scope.showForwardToSettingsDialog(new PermissionPromptDialog(this,"您需要去设置中手动开启以下权限",deniedList));
                        })
                        .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                            if (allGranted) {
                                // Single-photo album with puzzle and clear menus off; its result
                                // arrives in doActivityResult under REQUEST_CODE_CHOOSE.
                                EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                                        .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                                        .setPuzzleMenu(false)//关闭拼图
                                        .setCleanMenu(false)//关闭清空
                                        .setCount(1)
                                        .start(REQUEST_CODE_CHOOSE);//相册方式选取

                            } else {
                                toast("权限不足,无法开启相机");
                            }
                        });
                break;
            case R.id.generate_poster_editor_type:
                chooseType();
                break;
            case R.id.generate_poster_editor_start_time_layout:
                // Hides the soft keyboard first so the bottom date picker is not covered by an
                // open text field.
                KeyboardUtils.hideSoftInput(this);
                getTime(generatePosterEditorStartTime,1);
                break;
            case R.id.generate_poster_editor_end_time_layout:
                KeyboardUtils.hideSoftInput(this);
                getTime(generatePosterEditorEndTime,2);
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // Validation toasts the first missing field and returns false, so the dialog is
                // shown and the request sent only when every required value is present.
                if (isNotEmpty()){
                    customDialog.show();
                    createPoster();
                }
                break;
        }
    }

    /**
     * Packs all form values into a JSON string under pdata, next to the platform flag, session
     * token and MCA action name, then posts them as a form to the single YogaUrl endpoint.
     */
    private void createPoster(){
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(this));
        params.put("MCA", "activity_createNewPoster");
        JSONObject json = new JSONObject();
        try {
            // mktype is sent as text, so 0 becomes "0".
            json.put("mktype", mktype+"");
            json.put("mb_id", templateId);
            json.put("stime", generatePosterEditorStartTime.getText().toString());
            json.put("etime", generatePosterEditorEndTime.getText().toString());
            json.put("phone", generatePosterEditorPhone.getText().toString());
            json.put("address", generatePosterEditorAddress.getText().toString());
            json.put("venuename", generatePosterEditorVenueName.getText().toString());
            json.put("year", posterEditorAnniversary.getText().toString());
            json.put("price", generatePosterEditorOriginalPrice.getText().toString());
            json.put("mprice", generatePosterEditorActivityPrice.getText().toString());
            json.put("name", generatePosterEditorActivityName.getText().toString());
            json.put("aqrcode", qrCodeImageUri);

            params.put("pdata", json.toString());
        } catch (JSONException e) {
        }
        // RxLife binds the subscription to this activity and delivers callbacks on the main
        // thread, so the views and the dialog can be touched directly.
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // The dialog is closed before the code is examined, so it never stays open
                    // after a reply whatever the outcome.
                    if (customDialog.isShowing()){
                        customDialog.dismiss();
                    }


                    // 200 opens the result screen; 199 is deliberately silent; any other code
                    // shows the server's msg text.
                    switch (code) {
                        case "200":
                            // The raw tdata JSON string is handed over unparsed to
                            // PostersShowActivity.
                            PostersShowActivity.startPostersShowIntent(this,GsonUtil.getJsonFromKey(s, "tdata"));
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> {
                    if (customDialog.isShowing()){
                        customDialog.dismiss();
                    }
                    toast("网络异常,请稍后重试");
                });
    }


    /**
     * Prefill only; the user may still edit these fields, and isNotEmpty checks them again on
     * submit.
     */
    private void initData() {
        generatePosterEditorVenueName.setText(MainApplication.getVenuename(_context));
        generatePosterEditorPhone.setText(MainApplication.getPhone(_context));
        generatePosterEditorAddress.setText(MainApplication.getAddress());
    }

    /**
     * 上传图片
     * @param compressFile
     */
    public void uploadImage(File compressFile) {
        // Sends the compressed file as base64 JPEG text under the MCA action for image upload. On
        // code 200 it deletes the local compressed copy, stores imgUrl and shows it in the QR
        // view.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "upapfile_postImgFile");
        JSONObject json = new JSONObject();
        try {
            Bitmap bitmap = ImageUtils.getBitmap(compressFile);
            // The compressed file is decoded to a bitmap and re-encoded by bitmap2Bytes before
            // base64; the server expects the fixed "base64/image/JPEG," prefix before the data.
            json.put("bimage", "base64/image/JPEG," + EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(bitmap)));
            params.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Non-200 codes are ignored without a message, and the compressed file is then
                    // left in the cache directory.
                    if (response.getCode() == 200) {
                        FileUtils.delete(compressFile);
                        qrCodeImageUri=GsonUtil.getJsonFromKey(response.getTdata(),"imgUrl");
                        // The loaded image comes from the returned URL, not the local file, so
                        // what is displayed is exactly what createPoster will reference.
                        ImageLoader.with(this).load(qrCodeImageUri).into(generatePosterEditorQrcode);
                    }
                }, throwable -> {
                    toast("二维码上传失败,请重试");
                });
    }


    /**
     * 获取时间
     * @param timeTxt
     */
    private void getTime(TextView timeTxt,int type) {
        // The picker opens on today unless the field already holds a date. The part before the
        // first space is split on "-", and the month is reduced by one because Calendar months
        // start at 0, so month 05 becomes index 4.
        Calendar calendar= Calendar.getInstance();
        // The placeholder text and an empty field both skip parsing, so the picker keeps the
        // current date.
        if (!"请选择".equals(timeTxt.getText().toString())&&!StringUtil.isEmpty(timeTxt.getText().toString())){
            String[] start = timeTxt.getText().toString().split(" ")[0].toString().split("-");
            calendar.set(Integer.parseInt(start[0]), Integer.parseInt(start[1]) - 1, Integer.parseInt(start[2]));
        }
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year, month and day are shown, and results are formatted as yyyy-MM-dd, the
                // same pattern DateUitl parses below.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                // Type 1 edits the start date: with no end date it is accepted as is, otherwise a
                // start later than the end is rejected with a toast and the old value stays.
                if (type==1){
                    if (StringUtil.isEmpty(generatePosterEditorEndTime.getText().toString())){
                        generatePosterEditorStartTime.setText(time);
                    }else {
                        long end= DateUitl.formatMilliseconds(generatePosterEditorEndTime.getText().toString(),"yyyy-MM-dd");
                        long start=DateUitl.formatMilliseconds(time,"yyyy-MM-dd");
                        if(start>end){
                            ToastUtil.showLong(_context,"开始时间不能大于结束时间");
                        }else {
                            generatePosterEditorStartTime.setText(time);
                        }
                    }
                }else {
                    // Type 2 edits the end date by comparing it with the current start text; equal
                    // days are allowed, and an earlier end keeps the old value.
                    long start= DateUitl.formatMilliseconds(generatePosterEditorStartTime.getText().toString(),"yyyy-MM-dd");
                    long end=DateUitl.formatMilliseconds(time,"yyyy-MM-dd");
                    if (end<start){
                        ToastUtil.showLong(_context,"结束时间不能小于开始时间");
                    }else {
                        generatePosterEditorEndTime.setText(time);
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2F)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(Calendar.getInstance(), null)
                .setOutSideColor(16777215)
                .setDecorView(null)
                .isDialog(false)
                .build();
        // Applied after build so the picker highlights the parsed or current date;
        // setRangDate(now, null) above keeps earlier days from being selected.
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    /**
     * 选择活动类型
     */
    private void chooseType(){
        // Only the first wheel index p is used, because a single list is passed to setPicker.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int p, int i1, int i2, View view) {
                // Both the shown name and mktype come from the same list entry, so they always
                // stay in step.
                String ts= templateBean.getActivity_type().get(p).getName().toString();
                generatePosterEditorType.setText(ts);
                mktype=templateBean.getActivity_type().get(p).getMktype_id();
            }

        }).setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择活动类型")
                .setSubCalSize(18)
                .setTitleSize(15)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(true)
                .isCenterLabel(false)
                .setDividerColor(ContextCompat.getColor(this,R.color.color_999999))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(1.8F)
                .setOutSideColor(16777215)
                .setDecorView(null)
                .isDialog(false)
                .build();
        pvOptions.setPicker(templateBean.getActivity_type());
        // Preselects position mktype minus one, so mktype 2 highlights the second entry and mktype
        // 1 the first.
        pvOptions.setSelectOptions(mktype-1);
        pvOptions.show();
    }


    /**
     * Checks run in screen order, and only the first failure is toasted. Whitespace-only text is
     * judged by StringUtil.isEmpty, whose rules are not restated here.
     */
    private boolean isNotEmpty(){
        if (StringUtil.isEmpty(generatePosterEditorVenueName.getText().toString())){
            toast("请输入场馆名称");
            return false;
        }

        if (StringUtil.isEmpty(generatePosterEditorActivityName.getText().toString())){
            toast("请输入商品名称");
            return false;
        }
        // The anniversary value is required only while the row is active; when hidden, its text is
        // still sent as year in createPoster.
        if (mAnniversary&&StringUtil.isEmpty(posterEditorAnniversary.getText().toString())){
            toast("请填写周年庆");
            return false;
        }
        if (StringUtil.isEmpty(generatePosterEditorOriginalPrice.getText().toString())){
            toast("请输入原价");
            return false;
        }

        if (StringUtil.isEmpty(generatePosterEditorActivityPrice.getText().toString())){
            toast("请输入活动价");
            return false;
        }

        if (StringUtil.isEmpty(generatePosterEditorStartTime.getText().toString())){
            toast("请选择开始时间");
            return false;
        }

        if (StringUtil.isEmpty(generatePosterEditorEndTime.getText().toString())){
            toast("请选择结束时间");
            return false;
        }

        if (StringUtil.isEmpty(generatePosterEditorPhone.getText().toString())){
            toast("请输入联系电话");
            return false;
        }
        if (StringUtil.isEmpty(generatePosterEditorAddress.getText().toString())){
            toast("请输入场馆地址");
            return false;
        }

        // Covers both a missing upload and a failed one, since the URL is set only on a successful
        // response.
        if (StringUtil.isEmpty(qrCodeImageUri)){
            toast("请上传二维码");
            return false;
        }
        return true;
    }

    /**
     * 判断场馆是否有资格版本是否有周年庆模块
     */
    private void check(){
        // Asks the server whether this template offers the anniversary module for the current
        // venue, sending the template id as mb_id.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "activity_yearCheck");
        JSONObject json = new JSONObject();
        try {
            json.put("mb_id", templateId);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Only code 200 changes state; 199 is silent, other codes toast msg, and
                    // network errors are printed without touching the UI.
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            String open_year = GsonUtil.getJsonFromKey(tdata, "open_year");
                            // open_year is read from the nested tdata JSON string, and any value
                            // other than "1", including a missing key, hides the row and drops the
                            // anniversary requirement.
                            if ("1".equals(open_year)){
                                mAnniversary=true;
                                posterEditorAnniversaryLayout.setVisibility(View.VISIBLE);
                            }else {
                                mAnniversary=false;
                                posterEditorAnniversaryLayout.setVisibility(View.GONE);
                            }
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }



}
