/*
 * Drives a screen for creating or editing a video-course column (name, cover image, who may watch
 * and at what price, payment methods, course list, course count, commissions and description) and
 * talks to one form-post endpoint for every server call. In edit mode, initView fills the form
 * from the passed bean and fires getPayCard and getVideoCourse, which fill the shared `videos` and
 * `courses` strings. Child screens for courses, payment type and description return values that
 * replace the `courses`, `payment`, `videos` and `desc` fields. The cover goes through album pick,
 * 2:1 crop, base64 upload and the returned URL stored in illustrationImageUri. Save runs
 * isNotEmpty and then addColumn, while delete goes through one or two confirmation popups before
 * deleteColumn.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnPayCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Uses the BaseActivity hooks seen here: getLayoutResId for the layout, initView for setup,
 * doActivityResult for request-code results, and a callback form of startActivityForResult that
 * hands back resultCode and data.
 */
public class AddEditorColumnActivity extends BaseActivity {


    @BindView(R.id.add_column_name)
    AutoRightEditText addColumnName;
    @BindView(R.id.add_column_describe)
    AppCompatTextView addColumnDescribe;
    @BindView(R.id.add_column_illustration_layout)
    RelativeLayout addColumnIllustrationLayout;
    @BindView(R.id.add_column_illustration)
    RoundedImageView addColumnIllustration;
    @BindView(R.id.add_column_buy_member)
    AppCompatCheckBox addColumnBuyMember;
    @BindView(R.id.add_column_member_price_free)
    RadioButton addColumnMemberPriceFree;
    @BindView(R.id.add_column_member_price_charge)
    RadioButton addColumnMemberPriceCharge;
    @BindView(R.id.add_column_member_price_layout)
    RelativeLayout addColumnMemberPriceLayout;
    @BindView(R.id.add_column_member_price)
    AutoRightEditText addColumnMemberPrice;
    @BindView(R.id.add_column_buy_visitors)
    AppCompatCheckBox addColumnBuyVisitors;
    @BindView(R.id.add_column_visitors_price_free)
    RadioButton addColumnVisitorsPriceFree;
    @BindView(R.id.add_column_visitors_price_charge)
    RadioButton addColumnVisitorsPriceCharge;
    @BindView(R.id.add_column_visitors_price_layout)
    RelativeLayout addColumnVisitorsPriceLayout;
    @BindView(R.id.add_column_visitors_price)
    AutoRightEditText addColumnVisitorsPrice;
    @BindView(R.id.add_column_pay_type_layout)
    LinearLayout addColumnPayTypeLayout;
    @BindView(R.id.add_column_pay_type)
    AppCompatTextView addColumnPayType;
    @BindView(R.id.add_column_course)
    AppCompatTextView addColumnCourse;
    @BindView(R.id.add_column_commission_layout)
    LinearLayout addColumnCommissionLayout;
    @BindView(R.id.add_column_one_commission)
    AutoRightEditText addColumnOneCommission;
    @BindView(R.id.add_column_two_commission)
    AutoRightEditText addColumnTwoCommission;
    @BindView(R.id.add_column_save)
    Button addColumnSave;
    @BindView(R.id.add_video_course_illustration_pic)
    ImageView addVideoCourseIllustrationPic;
    @BindView(R.id.add_column_course_count)
    AutoRightEditText addColumnCourseCount;
    /**
     * Request code that doActivityResult matches to tell the album result apart from the crop and
     * description results.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;

    /**
     * Comma-separated payment codes from 0 to 3, for example "0,2"; empty means none is chosen
     * yet, which isNotEmpty rejects whenever any offered audience is charged.
     */
    private String payment="";
    /**
     * Comma-separated course ids, filled by getVideoCourse in edit mode or by the course chooser,
     * and sent as-is in addColumn.
     */
    private String courses;
    /**
     * Raw JSON array text of pay-card limits, from getPayCard or the payment-type screen;
     * addColumn parses it with new JSONArray, so it must stay array text or empty.
     */
    private String videos="";
    private String columnPayCard;
    /**
     * Column description, kept apart from the text view so it can be passed back into the describe
     * screen for further editing.
     */
    private String desc;
    /**
     * Cover image URL, set either from the edited bean or from a successful upload; isNotEmpty
     * refuses to save while it is empty.
     */
    private String illustrationImageUri;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;

    /**
     * Read once from the launch intent; it decides whether the delete menu shows, whether
     * addColumn sends an id, and which success toast appears.
     */
    private boolean isEditor;
    private ColumnCourseBean.TdataBean editorBean;

    /**
     * Stays empty for a new column, so the course chooser then gets an empty column_id; in edit
     * mode it holds the bean's id.
     */
    private String editColumnId="";

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_editor_column;
    }


    @Override
    protected void onDestroy() {
        // Pairs with the listener registered in initView so the keyboard callback is not kept once
        // the window goes away.
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(getWindow());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context comes from BaseActivity and is what addColumn, getPayCard, getVideoCourse and
        // deleteColumn pass when reading the token.
        _context=this;
        isEditor=getIntent().getBooleanExtra("isEditor",false);
        // Edit mode needs editorBean before initEditor, getPayCard and getVideoCourse run, since
        // all three read its id or fields; the two network calls finish later and fill `videos`
        // and `courses` without blocking the screen.
        if (isEditor){
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
            toolbarGeneralMenu.setText("删除");
            toolbarGeneralTitle.setText("编辑专栏");
            editorBean=getIntent().getParcelableExtra("editorBean");
            initEditor();
            getPayCard();
            getVideoCourse();
        }else {
            toolbarGeneralTitle.setText("新增专栏");
        }
        // One MoneyInputFilter instance, set to 2 decimal places and a max value of 100000, is
        // shared by both price fields.
        MoneyInputFilter filter=new MoneyInputFilter();
        filter.setDecimalLength(2);
        filter.setMaxValue(100000);
        addColumnMemberPrice.setFilters(new InputFilter[]{filter});
        addColumnVisitorsPrice.setFilters(new InputFilter[]{filter});
        // Commission fields are limited to the 0 to 100 range by InputFilterMinMax, one fresh
        // instance for each field.
        addColumnOneCommission.setFilters(new InputFilter[]{new InputFilterMinMax(0,100)});
        addColumnTwoCommission.setFilters(new InputFilter[]{new InputFilterMinMax(0,100)});
        // Hides the save button while the soft keyboard is open (height above 0) and shows it
        // again when the height drops to 0.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height>0){
                    addColumnSave.setVisibility(View.GONE);
                }else {
                    addColumnSave.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Maps the bean onto the form, with usrlimit choosing which audience sections show: "10" means
     * members only, "1" visitors only, "11" both; any other value leaves both checkboxes as the
     * layout set them.
     */
    private void initEditor() {
        editColumnId=editorBean.getId();
        addColumnName.setText(editorBean.getCname());
        addColumnIllustration.setVisibility(View.VISIBLE);
        illustrationImageUri=editorBean.getCimage();
        ImageLoader.with(this).load(editorBean.getCimage()).into(addColumnIllustration);
        // For a single audience, the other checkbox is cleared and its price layout hidden so that
        // addColumn, which looks at the checkboxes, sends only this audience's price.
        if ("10".equals(editorBean.getUsrlimit())){
            addColumnBuyMember.setChecked(true);
            addColumnBuyVisitors.setChecked(false);
            addColumnMemberPriceLayout.setVisibility(View.VISIBLE);
            addColumnVisitorsPriceLayout.setVisibility(View.GONE);
            // An empty or non-positive price shows as free; a positive price shows as charged,
            // fills and enables the field, and reveals the payment-type and commission layouts,
            // which a paid column needs to pass isNotEmpty.
            if (!StringUtil.isEmpty(editorBean.getHprice())){
                if (Double.parseDouble(editorBean.getHprice())<=0){
                    addColumnMemberPriceFree.setChecked(true);
                    addColumnMemberPriceCharge.setChecked(false);
                }else {
                    addColumnMemberPriceFree.setChecked(false);
                    addColumnMemberPriceCharge.setChecked(true);
                    addColumnMemberPrice.setText(editorBean.getHprice());
                    addColumnPayTypeLayout.setVisibility(View.VISIBLE);
                    addColumnCommissionLayout.setVisibility(View.VISIBLE);
                    addColumnMemberPrice.setEnabled(true);
                }
            }else {
                addColumnMemberPriceFree.setChecked(true);
                addColumnMemberPriceCharge.setChecked(false);
            }
        }else if ("1".equals(editorBean.getUsrlimit())){
            addColumnBuyMember.setChecked(false);
            addColumnBuyVisitors.setChecked(true);
            addColumnVisitorsPriceLayout.setVisibility(View.VISIBLE);
            addColumnMemberPriceLayout.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(editorBean.getFprice())){
                if (Double.parseDouble(editorBean.getFprice())<=0){
                    addColumnVisitorsPriceFree.setChecked(true);
                    addColumnVisitorsPriceCharge.setChecked(false);
                }else {
                    addColumnVisitorsPriceFree.setChecked(false);
                    addColumnVisitorsPriceCharge.setChecked(true);
                    addColumnVisitorsPrice.setText(editorBean.getFprice());
                    addColumnVisitorsPrice.setEnabled(true);
                    addColumnPayTypeLayout.setVisibility(View.VISIBLE);
                    addColumnCommissionLayout.setVisibility(View.VISIBLE);
                }
            }else {
                addColumnVisitorsPriceFree.setChecked(true);
                addColumnVisitorsPriceCharge.setChecked(false);
            }
        }else if ("11".equals(editorBean.getUsrlimit())){
            addColumnMemberPriceLayout.setVisibility(View.VISIBLE);
            addColumnVisitorsPriceLayout.setVisibility(View.VISIBLE);
            addColumnBuyMember.setChecked(true);
            addColumnBuyVisitors.setChecked(true);
            if (!StringUtil.isEmpty(editorBean.getFprice())){
                if (Double.parseDouble(editorBean.getFprice())<=0){
                    addColumnVisitorsPriceFree.setChecked(true);
                    addColumnVisitorsPriceCharge.setChecked(false);
                }else {
                    addColumnVisitorsPriceFree.setChecked(false);
                    addColumnVisitorsPriceCharge.setChecked(true);
                    addColumnVisitorsPrice.setText(editorBean.getFprice());
                    addColumnVisitorsPrice.setEnabled(true);
                    addColumnPayTypeLayout.setVisibility(View.VISIBLE);
                    addColumnCommissionLayout.setVisibility(View.VISIBLE);
                }
            }else {
                addColumnVisitorsPriceFree.setChecked(true);
                addColumnVisitorsPriceCharge.setChecked(false);
            }

            if (!StringUtil.isEmpty(editorBean.getHprice())){
                if (Double.parseDouble(editorBean.getHprice())<=0){
                    addColumnMemberPriceFree.setChecked(true);
                    addColumnMemberPriceCharge.setChecked(false);
                }else {
                    addColumnMemberPriceFree.setChecked(false);
                    addColumnMemberPriceCharge.setChecked(true);
                    addColumnMemberPrice.setText(editorBean.getHprice());
                    addColumnMemberPrice.setEnabled(true);
                    addColumnPayTypeLayout.setVisibility(View.VISIBLE);
                    addColumnCommissionLayout.setVisibility(View.VISIBLE);
                }
            }else {
                addColumnMemberPriceFree.setChecked(true);
                addColumnMemberPriceCharge.setChecked(false);
            }
        }

        // Turns stored payment codes into the label text: for example "0,2" becomes the labels for
        // codes 0 and 2 with a comma after each, and the substring cuts the last comma; unknown
        // codes add nothing.
        payment=editorBean.getPayment();
        if (!StringUtil.isEmpty(payment)){
            StringBuffer sPayType=new StringBuffer();
            String arr[]=payment.split(",");
            for (int i=0;i<arr.length;i++){
                if ("0".equals(arr[i])){
                    sPayType.append("微信");
                    sPayType.append(",");
                }else if ("1".equals(arr[i])){
                    sPayType.append("次数卡");
                    sPayType.append(",");
                }else if ("2".equals(arr[i])){
                    sPayType.append("期限卡");
                    sPayType.append(",");
                }else if ("3".equals(arr[i])){
                    sPayType.append("储值卡");
                    sPayType.append(",");
                }
            }
            // Guards the substring, because a payment made only of unknown codes leaves the buffer
            // empty and length minus 1 would be -1.
            if (!StringUtil.isEmpty(sPayType.toString())){
                addColumnPayType.setText(sPayType.toString().substring(0,sPayType.toString().length()-1));
            }

        }
        // Course count and commissions are restored as text; blank commissions are skipped so the
        // fields stay empty rather than getting blank text.
        addColumnCourseCount.setText(editorBean.getNum());
        if (!StringUtil.isEmpty(editorBean.getObonus())){
            addColumnOneCommission.setText(editorBean.getObonus());
        }
        if (!StringUtil.isEmpty(editorBean.getTbonus())){
            addColumnTwoCommission.setText(editorBean.getTbonus());
        }
        // desc is kept as a field as well as shown, because the describe screen is later opened
        // with this value.
        desc=editorBean.getDesc();
        addColumnDescribe.setText(desc);

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Album result: only the first chosen photo is cropped, with a fixed 2:1 rectangle and
        // rotation and flipping turned off, and its result comes back under the cropper's own
        // request code.
        if (requestCode==REQUEST_CODE_CHOOSE){
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            CropImage.activity(resultPhotos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2,1)
                    .start(this);
        }else if (requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
            // Crop result: the cropped file is read as base64 and uploaded; any read or encode
            // error is only printed, leaving the old cover in place.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                String imageBase64 = ImageBase64.imageToBase64(ImageBase64.getRealFilePath(this, result.getUri()));
                uploadGoodsImage(imageBase64);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (requestCode==VideoCourseDescribeActivity.DESC_RESULT_CODE){
            desc=data.getStringExtra("desc");
            addColumnDescribe.setText(desc);
        }
    }


    /**
     * Every view listed here routes to this one handler, which switches on the clicked view's id.
     */
    @OnClick({R.id.toolbar_general_back,R.id.add_column_illustration_layout,2131296456,R.id.add_column_course,R.id.add_column_describe,R.id.add_column_buy_member,R.id.add_column_buy_visitors,2131296458,R.id.add_column_pay_type,2131296460,R.id.add_column_member_price_charge,2131296462,R.id.add_column_member_price_free,2131296463,R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_column_member_price_free:
                // Payment type and commission are hidden only when both free buttons are checked,
                // because one charged audience still needs them.
                if (addColumnMemberPriceFree.isChecked()&&addColumnVisitorsPriceFree.isChecked()){
                    addColumnPayTypeLayout.setVisibility(View.GONE);
                    addColumnCommissionLayout.setVisibility(View.GONE);
                }
                // Clearing the price before disabling the field stops a stale charged amount from
                // being sent when the audience is free.
                addColumnMemberPrice.setText("");
                addColumnMemberPrice.setEnabled(!addColumnMemberPriceFree.isChecked());
                break;
            case R.id.add_column_visitors_price_free:
                if (addColumnMemberPriceFree.isChecked()&&addColumnVisitorsPriceFree.isChecked()){
                    addColumnPayTypeLayout.setVisibility(View.GONE);
                    addColumnCommissionLayout.setVisibility(View.GONE);
                }
                addColumnVisitorsPrice.setText("");
                addColumnVisitorsPrice.setEnabled(!addColumnVisitorsPriceFree.isChecked());
                break;
            case R.id.add_column_course:
                // Passes the current course ids and column id so the chooser can pre-select; the
                // result replaces `courses`, and the label counts the comma parts, so "12,15,20"
                // shows 3 courses.
                Intent intent = new Intent(this, ChooseVideoCourseActivity.class);
                intent.putExtra("courses",courses);
                intent.putExtra("column_id",editColumnId);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode==RESULT_OK&&data!=null){
                            courses=data.getStringExtra("courses");
                            // An empty result clears the label; `courses` then holds that empty
                            // value and is sent as such on save.
                            if (!StringUtil.isEmpty(courses)){
                                String[] split = courses.split(",");
                                addColumnCourse.setText("已选"+split.length+"节课");
                            }else {
                                addColumnCourse.setText("");
                            }
                        }
                    }
                });
                break;
            case R.id.add_column_describe:
                VideoCourseDescribeActivity.start(this,desc,"专栏描述");
                break;
            case R.id.add_column_save:
                if (isNotEmpty()){
                    addColumn();
                }
                break;
            case R.id.add_column_buy_visitors:
                // Unchecking an audience hides its price section and clears its price, but leaves
                // its radio buttons as they were; addColumn ignores them because it checks the
                // checkbox first.
                if (addColumnBuyVisitors.isChecked()){
                    addColumnVisitorsPriceLayout.setVisibility(View.VISIBLE);
                }else{
                    addColumnVisitorsPriceLayout.setVisibility(View.GONE);
                    addColumnVisitorsPrice.setText("");
                }
                break;
            case R.id.add_column_buy_member:
                if (addColumnBuyMember.isChecked()){
                    addColumnMemberPriceLayout.setVisibility(View.VISIBLE);
                }else{
                    addColumnMemberPriceLayout.setVisibility(View.GONE);
                    addColumnMemberPrice.setText("");
                }
                break;
            case R.id.add_column_member_price_charge:
                // Choosing charged reveals payment type and commission; the price field's enabled
                // state follows the charge button's checked state.
                if (addColumnMemberPriceCharge.isChecked()){
                    addColumnPayTypeLayout.setVisibility(View.VISIBLE);
                    addColumnCommissionLayout.setVisibility(View.VISIBLE);
                }
                addColumnMemberPrice.setEnabled(addColumnMemberPriceCharge.isChecked());
                break;
            case R.id.add_column_visitors_price_charge:
                if (addColumnVisitorsPriceCharge.isChecked()){
                    addColumnPayTypeLayout.setVisibility(View.VISIBLE);
                    addColumnCommissionLayout.setVisibility(View.VISIBLE);
                }
                addColumnVisitorsPrice.setEnabled(addColumnVisitorsPriceCharge.isChecked());
                break;
            case R.id.add_column_illustration_layout:
                chooseImage();
                break;
            case R.id.add_column_pay_type:
                // Sends the current payment codes and card-limit JSON so the payment screen can
                // show the existing choice.
                Intent payType = new Intent(this, ColumnPayTypeActivity.class);
                payType.putExtra("payment",payment);
                payType.putExtra("videos",videos);
                startActivityForResult(payType, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode==RESULT_OK&&data!=null){
                            // payment is always taken from the result, while `videos` and the
                            // code-to-label text are updated only when existCard is true;
                            // otherwise the label is set to the code-0 label alone.
                            payment=data.getStringExtra("payment");
                            boolean existCard=data.getBooleanExtra("existCard", false);
                            if (existCard){
                                videos=data.getStringExtra("videos");
                                if (!StringUtil.isEmpty(payment)){
                                    StringBuffer sPayType=new StringBuffer();
                                    String arr[]=payment.split(",");
                                    for (int i=0;i<arr.length;i++){
                                        if ("0".equals(arr[i])){
                                            sPayType.append("微信");
                                            sPayType.append(",");
                                        }else if ("1".equals(arr[i])){
                                            sPayType.append("次数卡");
                                            sPayType.append(",");
                                        }else if ("2".equals(arr[i])){
                                            sPayType.append("期限卡");
                                            sPayType.append(",");
                                        }else if ("3".equals(arr[i])){
                                            sPayType.append("储值卡");
                                            sPayType.append(",");
                                        }
                                    }
                                    addColumnPayType.setText(sPayType.toString().substring(0,sPayType.toString().length()-1));
                                }
                            }else {
                                addColumnPayType.setText("微信");
                            }
                        }
                    }
                });
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The toolbar menu is only made visible in edit mode, so delete is reachable only
                // for an existing column.
                isDelte();
                break;
        }
    }

    /**
     * Entry point: the parcelable must be a ColumnCourseBean.TdataBean when isEditor is true,
     * since initView reads it back under the same key and type.
     */
    public static void start(Context context,Parcelable parcelable,boolean isEditor){
        Intent intent = new Intent(context,AddEditorColumnActivity.class);
        intent.putExtra("editorBean",parcelable);
        intent.putExtra("isEditor",isEditor);
        context.startActivity(intent);
    }


    private void chooseImage(){
        // Opens a single-photo album without camera, puzzle or clean menus; the pick returns to
        // doActivityResult under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }



    /**
     * Posts the base64 image under pdata.bimage with a "base64/image/JPEG," prefix; only code 200
     * has an effect, reading tdata.imgUrl into illustrationImageUri, and any other code leaves the
     * old cover.
     */
    private void uploadGoodsImage(String imageBytes){
        Map<String,String> map=new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(this));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject pJson=new JSONObject();
        try {
            pJson.put("bimage","base64/image/JPEG,"+imageBytes);
            map.put("pdata",pJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle, so the view updates inside are made on the UI thread.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s->{
            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code) {
                case "200":
                    String data = GsonUtil.getJsonFromKey(s, "tdata");
                    addColumnIllustration.setVisibility(View.VISIBLE);
                    illustrationImageUri=GsonUtil.getJsonFromKey(data,"imgUrl");
                    // If the returned URL fails to load, the add-picture drawable is shown, but
                    // the URL is still stored and counts as an uploaded cover.
                    ImageLoader.with(this).load(illustrationImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addColumnIllustration);
                    break;
            }
        });
    }
    /**
     * Builds pdata from the form and shared fields and posts it; the id key is sent only in edit
     * mode, so a new column goes without an id.
     */
    private void addColumn(){
        Map<String,String> map=new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(_context));
        map.put("MCA", "video_addCourseColumn");
        JSONObject object=new JSONObject();
        try {
            if (isEditor){
                object.put("id",editorBean.getId());
            }
            object.put("cname",addColumnName.getText().toString());
            object.put("cimage",illustrationImageUri);
            object.put("desc",addColumnDescribe.getText().toString());
            object.put("num",addColumnCourseCount.getText().toString());
            object.put("payment",payment);
            XLog.e(videos);
            // videos is sent as a real JSON array, not a string; if it cannot be parsed, the
            // JSONException skips putting pdata into the map and the request is still posted.
            if (!StringUtil.isEmpty(videos)){
                object.put("videos",new JSONArray(videos));
            }
            object.put("courses",courses);
            // Blank commission fields are sent as empty strings, so obonus and tbonus keys are
            // present on every save.
            if (!StringUtil.isEmpty(addColumnOneCommission.getText().toString())){
                object.put("obonus",addColumnOneCommission.getText().toString());
            }else {
                object.put("obonus","");
            }
            if (!StringUtil.isEmpty(addColumnTwoCommission.getText().toString())){
                object.put("tbonus",addColumnTwoCommission.getText().toString());
            }else {
                object.put("tbonus","");
            }

            // Both audiences give usrlimit 11 with both prices, a free one sent as "0"; for
            // example, members free and visitors at 19.9 send hprice "0" and fprice "19.9".
            if (addColumnBuyMember.isChecked()&&addColumnBuyVisitors.isChecked()){
                object.put("usrlimit",11);
                if (addColumnVisitorsPriceFree.isChecked()){
                    object.put("fprice","0");
                }else {
                    object.put("fprice",addColumnVisitorsPrice.getText().toString());
                }

                if (addColumnMemberPriceFree.isChecked()){
                    object.put("hprice","0");
                }else {
                    object.put("hprice",addColumnMemberPrice.getText().toString());
                }
            }else {
                // With one audience, usrlimit is 10 for members or 1 for visitors, and only that
                // audience's price key is written; isNotEmpty has already made sure at least one
                // is checked.
                if (addColumnBuyMember.isChecked()){
                    object.put("usrlimit",10);
                    if (addColumnMemberPriceFree.isChecked()){
                        object.put("hprice","0");
                    }else {
                        object.put("hprice",addColumnMemberPrice.getText().toString());
                    }
                }
                if (addColumnBuyVisitors.isChecked()){
                    object.put("usrlimit",1);
                    if (addColumnVisitorsPriceFree.isChecked()){
                        object.put("fprice","0");
                    }else {
                        object.put("fprice",addColumnVisitorsPrice.getText().toString());
                    }
                }
            }
            map.put("pdata",object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s->{
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String tData = GsonUtil.getJsonFromKey(s, "tdata");
            // 200 toasts save or edit success and closes the screen; 199 gives a fixed failure
            // toast; any other code shows the server's msg.
            switch (code) {
                case "200":
                    String toast="保存成功";
                    if (isEditor){
                        toast="编辑成功";
                    }
                    toast(toast);
                    AddEditorColumnActivity.this.finish();
                    break;
                case "199":
                    toast("保存失败");
                    break;
                default:
                    toast(msg);
                    break;
            }
        });
    }


    /**
     * Checks in order and stops at the first failure with a toast: name, cover, at least one
     * audience, each charged price present and above zero, payment when any price is charged,
     * course count, both commissions when any price is charged, then description.
     */
    private boolean isNotEmpty() {
        if (StringUtil.isEmpty(addColumnName.getText().toString())) {
            toast("请输入专栏名称");
            return false;
        }
        if (StringUtil.isEmpty(illustrationImageUri)) {
            toast("请上传专栏封面");
            return false;
        }

        if (!addColumnBuyVisitors.isChecked()&&!addColumnBuyMember.isChecked()) {
            toast("请选择观看人限制");
            return false;
        }
        if (addColumnBuyMember.isChecked()) {
            if (addColumnMemberPriceCharge.isChecked()) {
                if (StringUtil.isEmpty(addColumnMemberPrice.getText().toString())) {
                    toast("请输入会员售价");
                    return false;
                }
                // Runs only after the emptiness check, so an empty price never reaches
                // Double.parseDouble here.
                if (Double.parseDouble(addColumnMemberPrice.getText().toString())<=0){
                    toast("会员售价须大于零");
                    return false;
                }
            }
        }
        if (addColumnBuyVisitors.isChecked()){
            if (addColumnVisitorsPriceCharge.isChecked()){
                if (StringUtil.isEmpty(addColumnVisitorsPrice.getText().toString())){
                    toast("请输入访客售价");
                    return false;
                }
                if (Double.parseDouble(addColumnVisitorsPrice.getText().toString())<=0){
                    toast("访客售价须大于零");
                    return false;
                }
            }
        }
        // A price counts as charged only when its audience is checked and its charge button is on;
        // a charge button left on under an unchecked audience does not require payment.
        if ((addColumnBuyMember.isChecked()&&addColumnMemberPriceCharge.isChecked())||(addColumnBuyVisitors.isChecked()&&addColumnVisitorsPriceCharge.isChecked())) {
            if (StringUtil.isEmpty(payment)){
                toast("请选择支付方式");
                return false;
            }
        }

        if (StringUtil.isEmpty(addColumnCourseCount.getText().toString())) {
            toast("请输入课程数量");
            return false;
        }

        if ((addColumnBuyMember.isChecked()&&addColumnMemberPriceCharge.isChecked())||(addColumnBuyVisitors.isChecked()&&addColumnVisitorsPriceCharge.isChecked())) {
            if (StringUtil.isEmpty(addColumnOneCommission.getText().toString())) {
                toast("请输入一级分销佣金");
                return false;
            }
            if (StringUtil.isEmpty(addColumnTwoCommission.getText().toString())) {
                toast("请输入二级分销佣金");
                return false;
            }
        }
        if (StringUtil.isEmpty(addColumnDescribe.getText().toString())){
            toast("填写视频描述");
            return false;
        }

        return true;
    }




    /**
     * Loads the card limits for this column with type "2" and the column id as video_id; on code
     * 200 the raw tdata text becomes `videos`, and the parsed bean is used only for the log line.
     */
    private void getPayCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_getVideoCardlimitList");
        JSONObject pJson = new JSONObject();
        try {
            pJson.put("type", "2");
            pJson.put("video_id", editorBean.getId());
            map.put("pdata", pJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String data = GsonUtil.getJsonFromKey(s, "tdata");
            switch (code) {
                case "200":
                    ColumnPayCardBean bean = GsonUtil.getBeanFromJson(s, ColumnPayCardBean.class);
                    XLog.e(GsonUtils.toJson(bean.getTdata()));
                    videos=data;
                    break;
            }
        });
    }

    /**
     * Loads the column's current courses and joins their ids into the comma list kept in
     * `courses`.
     */
    private void getVideoCourse() {
    Map<String,String> map=new HashMap<>();
    map.put("Android","Y");
    map.put("_token",MainApplication.getTOKEN(_context));
    map.put("MCA", "video_getVideoColumnLimitList");
    JSONObject pJson=new JSONObject();
        try {
            pJson.put("column_id",editorBean.getId());
            map.put("pdata",pJson.toString());
        } catch (JSONException e) {
        e.printStackTrace();
    }
   RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s->{
       String code = GsonUtil.getJsonFromKey(s, "code");
       String msg = GsonUtil.getJsonFromKey(s, "msg");
       String data = GsonUtil.getJsonFromKey(s, "tdata");
       switch (code) {
           case "200":
               VideoCourseBean bean = GsonUtil.getBeanFromJson(s, VideoCourseBean.class);
               StringBuffer sb=new StringBuffer();
               // Each id is followed by a comma, so ids 4 and 9 build "4,9," before the trailing
               // comma is cut.
               for (int i=0;i<bean.getTdata().size();i++){
                   sb.append(bean.getTdata().get(i).getId());
                   sb.append(",");
               }
               // strip the trailing comma; an empty list leaves nothing to strip
               if (sb.length()>0){
                   courses= sb.toString().substring(0,sb.toString().length()-1);
               }
               // The label shows the list size even when it is 0, while `courses` keeps its prior
               // value in that case.
               addColumnCourse.setText("已选" + bean.getTdata().size() + "节课");
               break;
       }
   });
    }


    /**
     * 删除专栏
     */
    private void deleteColumn(String type) {
        // Sends the column id and msg_type; the confirm popup sends "1" and the second popup sends
        // "2".
        Map<String,String> map=new HashMap<>();
        map.put("Android","Y");
        map.put("_token",MainApplication.getTOKEN(_context));
        map.put("MCA", "video_delColumn");
        JSONObject pJson=new JSONObject();
        try {
            pJson.put("id",editorBean.getId());
            pJson.put("msg_type",type);
            map.put("pdata",pJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s->{
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String data = GsonUtil.getJsonFromKey(s, "tdata");
            // 199 does nothing, 200 toasts and closes, 4103 shows the server's msg in a second
            // confirmation that resends with type "2", and other codes toast the msg.
            switch (code) {
                case "199":
                    break;
                case "200":
                    toast("删除成功");
                    this.finish();
                    break;
                case "4103":
                    secondReminderPopup(msg);
                    break;
                default:
                    toast(msg);
                    break;
            }
        });
    }


    /**
     * 删除确认弹窗
     */
    private void isDelte(){
        // Confirming the first prompt sends the delete with msg_type "1"; cancelling sends
        // nothing.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(AddEditorColumnActivity.this, "确定要删除该专栏吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteColumn("1");
            }
        });
        // The confirm text is tinted red in both popups.
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(AddEditorColumnActivity.this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }

    /**
     * Shown only for code 4103, with the server's message as the prompt; confirming repeats the
     * delete with msg_type "2".
     */
    private void secondReminderPopup(String msg){
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(AddEditorColumnActivity.this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteColumn("2");
            }
        });
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(AddEditorColumnActivity.this)
                .asCustom(customGeneralCentrePopup)
                .show();
    }
}
