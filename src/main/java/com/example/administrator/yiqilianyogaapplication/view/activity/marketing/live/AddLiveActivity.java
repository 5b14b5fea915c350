/*
 * Runs the screen that creates a live room or edits one, then saves it to the server. initView
 * reads the "editor" flag and the optional parcelable bean, installs the input filters, and copies
 * the bean into the widgets when editing. It also starts server requests for the room config, the
 * duration limit, and either the pay-card list (edit) or the service notice (create). The user
 * fills the form through click handlers, a time picker and child screens whose results arrive in
 * doActivityResult or an inline callback. On save, isEmpty validates, then addLive or editorLive
 * builds a pdata JSON from the widgets plus the fields payment, videos, illustrationImageUri,
 * chooseCoachId, is_video and is_shop. Each request posts a form with Android, _token and an MCA
 * key to YogaUrl.URL and branches on the reply's code.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnPayCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.parser.ErrorInfo;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.ChooseCourseCoachActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.ColumnPayTypeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.VideoCourseDescribeActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.VideoAgreementPopup;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Overrides the BaseActivity hooks getLayoutResId, initView and doActivityResult, and uses the
 * inherited _context, toast and callback-style startActivityForResult.
 */
public class AddLiveActivity extends BaseActivity {
    /**
     * Passed to the album picker's start call, and matched in doActivityResult to move the chosen
     * photo on to the crop step.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_live_name)
    AutoRightEditText addLiveName;
    @BindView(R.id.add_live_illustration_pic)
    ImageView addLiveIllustrationPic;
    @BindView(R.id.add_live_illustration)
    RoundedImageView addLiveIllustration;
    @BindView(R.id.add_live_lecturer)
    TextView addLiveLecturer;
    @BindView(R.id.add_live_duration)
    TextView addLiveDuration;
    @BindView(R.id.add_live_member_price_free)
    RadioButton addLiveMemberPriceFree;
    @BindView(R.id.add_live_member_price_charge)
    RadioButton addLiveMemberPriceCharge;
    @BindView(R.id.add_live_member_price)
    AutoRightEditText addLiveMemberPrice;
    @BindView(R.id.add_live_member_price_layout)
    RelativeLayout addLiveMemberPriceLayout;
    @BindView(R.id.add_live_visitors_price_free)
    RadioButton addLiveVisitorsPriceFree;
    @BindView(R.id.add_live_visitors_price_charge)
    RadioButton addLiveVisitorsPriceCharge;
    @BindView(R.id.add_live_visitors_price)
    AutoRightEditText addLiveVisitorsPrice;
    @BindView(R.id.add_live_visitors_price_layout)
    RelativeLayout addLiveVisitorsPriceLayout;
    @BindView(R.id.add_live_start_time)
    TextView addLiveStartTime;
    @BindView(R.id.add_live_end_time)
    TextView addLiveEndTime;
    @BindView(R.id.add_live_planned_launch_time)
    TextView addLivePlannedLaunchTime;
    @BindView(R.id.add_live_pay_type)
    AppCompatTextView addLivePayType;
    @BindView(R.id.add_live_pay_type_layout)
    LinearLayout addLivePayTypeLayout;
    @BindView(R.id.add_live_commission_layout)
    LinearLayout addLiveCommissionLayout;
    @BindView(R.id.add_live_one_commission)
    AutoRightEditText addLiveOneCommission;
    @BindView(R.id.add_live_two_commission)
    AutoRightEditText addLiveTwoCommission;
    @BindView(R.id.add_live_buy_visitors)
    CheckBox addLiveBuyVisitors;
    @BindView(R.id.add_live_buy_member)
    CheckBox addLiveBuyMember;
    @BindView(R.id.add_live_course_save)
    TextView addLiveCourseSave;
    @BindView(R.id.add_live_playback_layout)
    RelativeLayout addLivePlaybackLayout;
    @BindView(R.id.add_live_playback)
    CheckBox addLivePlayback;
    @BindView(R.id.add_live_describe)
    TextView addLiveDescribe;

    @BindView(R.id.add_live_shop_layout)
    RelativeLayout addLiveShopLayout;
    @BindView(R.id.add_live_shop)
    CheckBox addLiveShop;

    /**
     * Holds the server URL of the cover image, not a local file URI. It is set from the edited
     * bean's pic_1 or from the upload reply, isEmpty requires it to be non-empty, and both save
     * methods send it as pic_1.
     */
    private String illustrationImageUri;

    /**
     * admin_id of the chosen lecturer. It is filled from the edited bean or from the coach picker
     * result, handed back to the picker on every open, and sent as admin_id on save.
     */
    private String chooseCoachId;
    /**
     * Comma-separated payment-type codes such as "0,2". It starts empty, so isEmpty rejects a
     * charged room until a type has been chosen. It is sent unchanged as payment and shown through
     * the code-to-label loop.
     */
    private String payment="";
    /**
     * JSON array text describing card limits, taken from getPayCard or from the pay-type screen.
     * On save it is parsed with new JSONArray when non-empty; a value that is not array text
     * throws JSONException, which skips the remaining puts and leaves pdata out of the post.
     */
    private String videos="";


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_live;
    }

    /**
     * Description text, from the edited bean or from the describe screen's result; it is passed
     * back into that screen when reopened.
     */
    private String desc;
    /**
     * The room being edited. It is only set when editor is true, and editorLive, deleteLive and
     * getPayCard all read its id, so those paths depend on edit mode.
     */
    private LiveBean.TdataBean editorBean;
    /**
     * Read from the "editor" extra with false as the default. It picks the title, shows the delete
     * menu, and makes save call editorLive instead of addLive.
     */
    private boolean editor;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before any request starts, because the request methods pass _context to getTOKEN.
        _context=this;

        editor=getIntent().getBooleanExtra("editor",false);
        // Both commission fields accept only values in the range 0 to 100 through
        // InputFilterMinMax.
        addLiveOneCommission.setFilters(new InputFilter[]{new InputFilterMinMax(0,100)});
        addLiveTwoCommission.setFilters(new InputFilter[]{new InputFilterMinMax(0,100)});

        // A single filter instance is shared by the member and visitor price fields. It is
        // configured for two decimal places and a maximum value of 100000.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(100000);
        InputFilter[] moneyInputFilters = {moneyInputFilter};
        addLiveMemberPrice.setFilters(moneyInputFilters);
        addLiveVisitorsPrice.setFilters(moneyInputFilters);
        // The bean must be read before editorData and getPayCard run, since both dereference it.
        if(editor){
            toolbarGeneralTitle.setText("编辑直播间");
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
            toolbarGeneralMenu.setText("删除");
            // Reads the bean as a Parcelable extra, matching how start puts it in; it is null if
            // the caller passed none.
            editorBean= getIntent().getParcelableExtra("editorBean");
            editorData();
            getPayCard();
        }else {
            toolbarGeneralMenu.setVisibility(View.GONE);
            toolbarGeneralTitle.setText("创建直播间");
            // The service notice is shown until it has been dismissed once
            if(SPStaticUtils.getInt("isLiveFirst")==-1){
                // -1 is the value SPStaticUtils.getInt returns for a missing key.
                // addVideoAgreementPopup stores 1 under this key on dismiss, so later create
                // sessions skip this request.
                getServiceNotice();
            }
        }
        // Both modes fetch the config and the duration limit. The replies arrive asynchronously,
        // so is_video and is_shop stay null until the config reply lands.
        getLiveConfig();
        getDuration();
    }

    /**
     * Copies the edited bean into the widgets and into the fields that save reads back
     * (chooseCoachId, desc, illustrationImageUri, payment). It does nothing when the bean is null.
     */
    private void editorData() {
        if(editorBean!=null){
            chooseCoachId=editorBean.getAdmin_id();
            addLiveName.setText(editorBean.getName());
            addLiveLecturer.setText(editorBean.getRealname());
            desc=editorBean.getDesc();
            addLiveDescribe.setText(editorBean.getDesc());

            // Keeping the stored URL lets isEmpty pass and lets save resend the same cover without
            // uploading it again.
            illustrationImageUri=editorBean.getPic_1();

            addLiveOneCommission.setText(editorBean.getObonus());
            addLiveTwoCommission.setText(editorBean.getTbonus());

            // The placeholder drawable is shown if loading the stored cover fails.
            ImageLoader.with(this).load(illustrationImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addLiveIllustration);

            addLivePlannedLaunchTime.setText(editorBean.getJtime());

            // Only "0" and "1" change the checkbox; any other value leaves it in its layout
            // default. is_shop below follows the same rule.
            String is_video=editorBean.getIs_video();
            if("0".equals(is_video)){
                addLivePlayback.setChecked(false);
            }else if("1".equals(is_video)){
                addLivePlayback.setChecked(true);
            }
            String is_shop=editorBean.getIs_shop();
            if("0".equals(is_shop)){
                addLiveShop.setChecked(false);
            }else  if("1".equals(is_shop)){
                addLiveShop.setChecked(true);
            }
            // Rebuilds the label from the codes. For "0,3" the loop appends the label for 0 and
            // the label for 3, each followed by a comma, and the last comma is trimmed. Unknown
            // codes are skipped.
            payment=editorBean.getPayment();
            if(!StringUtil.isEmpty(payment)){
                StringBuffer paymentName=new StringBuffer();
                String[] strings= payment.split(",");
                for(int i=0,leng=strings.length;i<leng;i++){
                    if("0".equals(strings[i])){
                        paymentName.append("微信");
                        paymentName.append(",");
                    }else  if("1".equals(strings[i])){
                        paymentName.append("次数卡");
                        paymentName.append(",");
                    }else  if("2".equals(strings[i])){
                        paymentName.append("期限卡");
                        paymentName.append(",");
                    }else  if("3".equals(strings[i])){
                        paymentName.append("储值卡");
                        paymentName.append(",");
                    }
                }
                // When no code matched, the buffer is empty and substring(0, -1) would throw, so
                // the label is left untouched.
                if(!StringUtil.isEmpty(paymentName.toString())){
                    addLivePayType.setText(paymentName.toString().substring(0,paymentName.toString().length()-1));
                }
            }
            // usrlimit picks the audience sections: "10" is members only, "1" is visitors only and
            // "11" is both, the same values the save methods send. An empty or non-positive price
            // selects free; a positive price selects charge, fills the field and reveals the
            // pay-type and commission layouts.
            if("10".equals(editorBean.getUsrlimit())){
                addLiveBuyMember.setChecked(true);
                addLiveBuyVisitors.setChecked(false);
                addLiveMemberPriceLayout.setVisibility(View.VISIBLE);
                addLiveVisitorsPriceLayout.setVisibility(View.GONE);
                if(!StringUtil.isEmpty(editorBean.getHprice())){
                    // parseDouble throws NumberFormatException if the stored price is not numeric.
                    if(Double.parseDouble(editorBean.getHprice())<=0){
                        addLiveMemberPriceFree.setChecked(true);
                        addLiveMemberPriceCharge.setChecked(false);

                    }else {
                        addLiveMemberPriceFree.setChecked(false);
                        addLiveMemberPriceCharge.setChecked(true);
                        addLiveMemberPrice.setText(editorBean.getHprice());
                        addLivePayTypeLayout.setVisibility(View.VISIBLE);
                        addLiveCommissionLayout.setVisibility(View.VISIBLE);
                        addLiveMemberPrice.setEnabled(true);
                    }
                }else {
                    addLiveMemberPriceFree.setChecked(true);
                    addLiveMemberPriceCharge.setChecked(false);
                }
            }else  if("1".equals(editorBean.getUsrlimit())){
                addLiveBuyMember.setChecked(false);
                addLiveBuyVisitors.setChecked(true);
                addLiveVisitorsPriceLayout.setVisibility(View.VISIBLE);
                addLiveMemberPriceLayout.setVisibility(View.GONE);
                if(!StringUtil.isEmpty(editorBean.getFprice())){
                    if(Double.parseDouble(editorBean.getFprice())<=0){
                        addLiveVisitorsPriceFree.setChecked(true);
                        addLiveVisitorsPriceCharge.setChecked(false);
                    }else {
                        addLiveVisitorsPriceFree.setChecked(false);
                        addLiveVisitorsPriceCharge.setChecked(true);
                        addLiveVisitorsPrice.setText(editorBean.getFprice());
                        addLiveVisitorsPrice.setEnabled(true);
                        addLivePayTypeLayout.setVisibility(View.VISIBLE);
                        addLiveCommissionLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    addLiveVisitorsPriceFree.setChecked(true);
                    addLiveVisitorsPriceCharge.setChecked(false);
                }
            }else  if("11".equals(editorBean.getUsrlimit())){
                addLiveMemberPriceLayout.setVisibility(View.VISIBLE);
                addLiveVisitorsPriceLayout.setVisibility(View.VISIBLE);
                addLiveBuyMember.setChecked(true);
                addLiveBuyVisitors.setChecked(true);
                if(!StringUtil.isEmpty(editorBean.getFprice())){
                    if(Double.parseDouble(editorBean.getFprice())<=0){
                        addLiveVisitorsPriceFree.setChecked(true);
                        addLiveVisitorsPriceCharge.setChecked(false);
                    }else {
                        addLiveVisitorsPriceFree.setChecked(false);
                        addLiveVisitorsPriceCharge.setChecked(true);
                        addLiveVisitorsPrice.setText(editorBean.getFprice());
                        addLiveVisitorsPrice.setEnabled(true);
                        addLivePayTypeLayout.setVisibility(View.VISIBLE);
                        addLiveCommissionLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    addLiveVisitorsPriceFree.setChecked(true);
                    addLiveVisitorsPriceCharge.setChecked(false);
                }
                if(!StringUtil.isEmpty(editorBean.getHprice())){
                    if(Double.parseDouble(editorBean.getHprice())<=0){
                        addLiveMemberPriceFree.setChecked(true);
                        addLiveMemberPriceCharge.setChecked(false);
                    }else {
                        addLiveMemberPriceFree.setChecked(false);
                        addLiveMemberPriceCharge.setChecked(true);
                        addLiveMemberPrice.setText(editorBean.getHprice());
                        addLiveMemberPrice.setEnabled(true);
                        addLivePayTypeLayout.setVisibility(View.VISIBLE);
                        addLiveCommissionLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    addLiveMemberPriceFree.setChecked(true);
                    addLiveMemberPriceCharge.setChecked(false);
                }
            }
        }
    }

    /**
     * Dispatches child results by request code. Each branch reads its expected extra straight from
     * data.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if(requestCode==ChooseCourseCoachActivity.COACH_REQUEST_CODE){
            // The coach picker returns a Serializable TdataBean under "chooseCoachBean"; its id is
            // stored for saving and its name is shown.
            CoachListBean.TdataBean  tdataBean=(CoachListBean.TdataBean)data.getSerializableExtra("chooseCoachBean");
            chooseCoachId =tdataBean.getAdmin_id();
            addLiveLecturer.setText(tdataBean.getRealname());

        }else  if (requestCode == REQUEST_CODE_CHOOSE) {
            // Only the first selected photo is cropped. The crop is fixed at a 2:1 rectangle with
            // rotation and flipping disabled, and its result comes back under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            ArrayList<Photo> photos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            CropImage.activity(photos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);
        }else  if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Turns the cropped URI into a file path, reads that file as base64, and uploads it.
            // Any exception is printed and the upload is skipped, so the previous cover stays.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            try {
                uploadGoodsImage(ImageBase64.imageToBase64(ImageBase64.getRealFilePath(this,result.getUri())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A separate if rather than an else-if, so the description code is checked even after one
        // of the branches above has run.
        if(requestCode== VideoCourseDescribeActivity.DESC_RESULT_CODE){
            desc=data.getStringExtra("desc");
            addLiveDescribe.setText(desc);
        }
    }

    /**
     * A single ButterKnife handler for every listed view. The shop checkbox is not in the list, so
     * it simply toggles and save reads its checked state.
     */
    @OnClick({R.id.toolbar_general_back,R.id.toolbar_general_menu,R.id.add_live_illustration, R.id.add_live_lecturer, R.id.add_live_member_price_free, R.id.add_live_member_price_charge, R.id.add_live_visitors_price_free, R.id.add_live_visitors_price_charge, R.id.add_live_start_time, R.id.add_live_end_time, R.id.add_live_planned_launch_time, R.id.add_live_pay_type,  R.id.add_live_buy_member, R.id.add_live_buy_visitors, R.id.add_live_course_save,R.id.add_live_playback ,R.id.add_live_describe})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_menu:
                isDelte();
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_live_illustration:
                chooseImage();
                break;
            case R.id.add_live_lecturer:
                ChooseCourseCoachActivity.start(this,"15",chooseCoachId);
                break;
            // The pay-type and commission layouts are hidden only when both free radios are
            // checked. A hidden audience section counts as free, because unchecking its checkbox
            // checks its free radio. The price is then cleared and disabled.
            case R.id.add_live_member_price_free:
                if(addLiveMemberPriceFree.isChecked()&&addLiveVisitorsPriceFree.isChecked()){
                    addLivePayTypeLayout.setVisibility(View.GONE);
                    addLiveCommissionLayout.setVisibility(View.GONE);
                }
                addLiveMemberPrice.setText("");
                addLiveMemberPrice.setEnabled(!addLiveMemberPriceFree.isChecked());
                break;
            // Choosing charge reveals the pay-type and commission layouts and enables the member
            // price field.
            case R.id.add_live_member_price_charge:
                if(addLiveMemberPriceCharge.isChecked()){
                    addLivePayTypeLayout.setVisibility(View.VISIBLE);
                    addLiveCommissionLayout.setVisibility(View.VISIBLE);
                }
                addLiveMemberPrice.setEnabled(addLiveMemberPriceCharge.isChecked());
                break;
            // Mirrors the member-free case for visitors: the layouts are hidden only when both
            // sides are free, and the visitor price is cleared and disabled.
            case R.id.add_live_visitors_price_free:
                if(addLiveMemberPriceFree.isChecked()&&addLiveVisitorsPriceFree.isChecked()){
                    addLivePayTypeLayout.setVisibility(View.GONE);
                    addLiveCommissionLayout.setVisibility(View.GONE);
                }
                addLiveVisitorsPrice.setText("");
                addLiveVisitorsPrice.setEnabled(!addLiveVisitorsPriceFree.isChecked());
                break;
            case R.id.add_live_visitors_price_charge:
                if(addLiveVisitorsPriceCharge.isChecked()){
                    addLivePayTypeLayout.setVisibility(View.VISIBLE);
                    addLiveCommissionLayout.setVisibility(View.VISIBLE);
                }else {
                    addLiveVisitorsPrice.setEnabled(false);
                }
                addLiveVisitorsPrice.setEnabled(addLiveVisitorsPriceCharge.isChecked());
                break;
            // All three time fields share one picker, which writes back into whichever TextView
            // was tapped.
            case R.id.add_live_start_time:
                chooseTime(addLiveStartTime);
                break;
            case R.id.add_live_end_time:
                chooseTime(addLiveEndTime);
                break;
            case R.id.add_live_planned_launch_time:
                chooseTime(addLivePlannedLaunchTime);
                break;
            // Opens the pay-type screen with the current payment and videos. On an OK result with
            // data, payment is always replaced. If existCard is true, videos is replaced and the
            // label is rebuilt from the codes; otherwise the label becomes the code-0 label and
            // videos keeps its old value.
            case R.id.add_live_pay_type:
                Intent intent=new Intent(this,ColumnPayTypeActivity.class);
                intent.putExtra("payment",payment);
                intent.putExtra("videos",videos);
                startActivityForResult(intent,new OnActivityCallback() {

                    @Override
                    public void onActivityResult(int resultCode, @Nullable Intent data) {
                        if(resultCode==RESULT_OK&&data!=null){
                            payment=data.getStringExtra("payment");
                            if(data.getBooleanExtra("existCard",false)){
                                videos=data.getStringExtra("videos");
                                if(!StringUtil.isEmpty(payment)){
                                    StringBuffer paymentName=new StringBuffer();
                                    String[] strings= payment.split(",");
                                    for(int i=0,leng=strings.length;i<leng;i++){
                                        if("0".equals(strings[i])){
                                            paymentName.append("微信");
                                            paymentName.append(",");
                                        }else  if("1".equals(strings[i])){
                                            paymentName.append("次数卡");
                                            paymentName.append(",");
                                        }else  if("2".equals(strings[i])){
                                            paymentName.append("期限卡");
                                            paymentName.append(",");
                                        }else  if("3".equals(strings[i])){
                                            paymentName.append("储值卡");
                                            paymentName.append(",");
                                        }
                                    }
                                    // Drops the trailing comma left by the loop.
                                    addLivePayType.setText(paymentName.toString().substring(0,paymentName.toString().length()-1));
                                }
                            }else {
                                addLivePayType.setText("微信");
                            }


                        }
                    }
                });
                break;
            // Unchecking an audience resets its section to free, with an empty and disabled price,
            // so isEmpty's charge checks skip it and save sends no price for it.
            case R.id.add_live_buy_member:
                if(addLiveBuyMember.isChecked()){
                    addLiveMemberPriceLayout.setVisibility(View.VISIBLE);
                }else {
                    addLiveMemberPriceLayout.setVisibility(View.GONE);
                    addLiveMemberPrice.setText("");
                    addLiveMemberPrice.setEnabled(false);
                    addLiveMemberPriceFree.setChecked(true);
                }
                break;
            case R.id.add_live_buy_visitors:
                if(addLiveBuyVisitors.isChecked()){
                    addLiveVisitorsPriceLayout.setVisibility(View.VISIBLE);
                }else {
                    addLiveVisitorsPriceLayout.setVisibility(View.GONE);
                    addLiveVisitorsPrice.setText("");
                    addLiveVisitorsPrice.setEnabled(false);
                    addLiveVisitorsPriceFree.setChecked(true);
                }
                break;
            // Validation runs first; editor then decides between the edit request and the create
            // request.
            case R.id.add_live_course_save:
                if(isEmpty()){
                    if(editor){
                        editorLive();
                    }else {
                        addLive();
                    }

                }
                break;
            case R.id.add_live_describe:
                VideoCourseDescribeActivity.start(this,desc,"直播描述");
                break;
            case R.id.add_live_playback:
                // Playback stays off until the server confirms recording is available
                if(addLivePlayback.isChecked()){
                    // Unchecking is never gated: tapping a checked box just clears it through the
                    // normal toggle, while a check is undone here and only restored by
                    // getLivePlaybackConfig.
                    addLivePlayback.setChecked(false);
                    getLivePlaybackConfig();
                }
                break;
        }

    }


    /**
     * Opens the photo album. The chosen photos come back to doActivityResult under
     * REQUEST_CODE_CHOOSE in the "keyOfEasyPhotosResult" extra. The authority must match the
     * FileProvider declared for the app, as Android requires.
     */
    private void chooseImage(){
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }
    /**
     * Presets the picker from the field text in "yyyy-MM-dd HH:mm" form. The text is split on the
     * space, then on "-" and ":", and the month is reduced by one because Calendar months start at
     * zero. Placeholder or empty text leaves the current time.
     */
    private void chooseTime(TextView textView){
        Calendar selectedDate = Calendar.getInstance();
        if(!"请选择".equals(textView.getText().toString())&&!StringUtil.isEmpty(textView.getText().toString())){
            String[] time=textView.getText().toString().split(" ");
            String[] time1=time[0].toString().split("-");
            String[] times2=time[1].toString().split(":");


            selectedDate.set(Integer.parseInt(time1[0]),Integer.parseInt(time1[1])-1,Integer.parseInt(time1[2]),Integer.parseInt(times2[0]),Integer.parseInt(times2[1]));
        }

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                // Both the chosen time and the current time are formatted and parsed at minute
                // precision, so picking the current minute is not rejected because of leftover
                // seconds. An earlier time shows a toast and leaves the field unchanged.
                String dateTime=TimeUtils.millis2String(date.getTime(),"yyyy-MM-dd HH:mm");
                String nowTime=TimeUtils.millis2String(TimeUtils.getNowMills(),"yyyy-MM-dd HH:mm");
                long nowTimeStamp   = TimeUtils.string2Millis(nowTime,"yyyy-MM-dd HH:mm");
                long dateTimeStamp= TimeUtils.string2Millis(dateTime,"yyyy-MM-dd HH:mm");
                if(nowTimeStamp>dateTimeStamp){
                    toast("计划开播时间需大于当前时间");
                    return;
                }
                textView.setText(dateTime);
            }
        }).setType(new boolean[]{true, true, true, true, true,false})
                .setLabel("年","月","日","时","分","")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setContentTextSize(21)//滚轮文字大小
                .setLineSpacingMultiplier(1.2f)//设置两横线之间的间隔倍数
                .setTextXOffset(0, 0, 0, 0, 0, 0)//设置x轴偏移量
                .setRangDate(null,null)//时间范围
                .setOutSideColor(0x00FFFFFF) //设置外部遮罩颜色
                .setDecorView(null)
                .isDialog(false)//是否显示为对话框样式
                .build();
        // setDate is applied after build so the picker opens at the preset time.
        pvTime.setDate(selectedDate);//注：如果不设置，默认时间为系统时间。
        pvTime.show();
    }

    /**
     * Posts the image inside pdata as bimage with a "base64/image/JPEG," prefix. On code 200 it
     * reads tdata.imgUrl, stores it as the cover URL and displays it; any other code is ignored,
     * so the previous cover stays.
     */
    private void uploadGoodsImage(String base64) {
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(this));
        postData.put("MCA", "upapfile_postImgFile");

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("bimage", "base64/image/JPEG,"+base64);
            postData.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    switch (code){
                        case "200":

                            String imgUrl= GsonUtil.getJsonFromKey(GsonUtil.getJsonFromKey(s, "tdata"), "imgUrl");
                            illustrationImageUri=imgUrl;
                            ImageLoader.with(this).load(imgUrl).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addLiveIllustration);
                            break;

                        default:
                            break;
                    }
                });
    }
    /**
     * Shows the server's live duration limit followed by a minutes unit. It is display-only and is
     * not sent on save.
     */
    private void getDuration() {
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "live_getLiveTimeLongLimit");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg=GsonUtil.getJsonFromKey(s,"msg");
                    String tdata=GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        case "200":
                            addLiveDuration.setText(tdata+" 分钟");
                            break;
                        case "199":

                            break;
                        default:

                            break;
                    }
                });
    }
    /**
     * Creates a room from the validated form; isEmpty must pass first so the price and payment
     * fields hold usable values.
     */
    private void addLive(){
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "live_addLiveRoom");

        JSONObject jsonObject = new JSONObject();

        try {

            jsonObject.put("name", addLiveName.getText().toString());

            jsonObject.put("admin_id", chooseCoachId);

            jsonObject.put("pic_1", illustrationImageUri);

            jsonObject.put("desc", addLiveDescribe.getText().toString());

            jsonObject.put("jtime", addLivePlannedLaunchTime.getText().toString());

            jsonObject.put("payment", payment);

            XLog.e(videos);
            if(!StringUtil.isEmpty(videos)){
                jsonObject.put("videos",new JSONArray(videos));
            }



            jsonObject.put("obonus", addLiveOneCommission.getText().toString());

            jsonObject.put("tbonus", addLiveTwoCommission.getText().toString());

            // is_video is only sent when the config reply reported "1". If the config has not
            // arrived or reported anything else, the key is left out. is_shop below follows the
            // same rule.
            if("1".equals(is_video)){
                if(addLivePlayback.isChecked()){
                    jsonObject.put("is_video", "1");
                }else {
                    jsonObject.put("is_video", "0");
                }
            }

            if("1".equals(is_shop)){
                if(addLiveShop.isChecked()){
                    jsonObject.put("is_shop", "1");
                }else {
                    jsonObject.put("is_shop", "0");
                }
            }


            // Both audiences give usrlimit 11 with both prices; otherwise member only gives 10 and
            // visitors only gives 1. isEmpty guarantees at least one audience, and the
            // both-checked case is handled first, so exactly one of the two inner ifs runs. A free
            // radio sends "0" instead of the field text.
            if(addLiveBuyMember.isChecked()&&addLiveBuyVisitors.isChecked()){

                jsonObject.put("usrlimit", 11);

                if(addLiveVisitorsPriceFree.isChecked()){
                    jsonObject.put("fprice", "0");
                }else {
                    jsonObject.put("fprice", addLiveVisitorsPrice.getText().toString());

                }
                if(addLiveMemberPriceFree.isChecked()){
                    jsonObject.put("hprice", "0");
                }else {
                    jsonObject.put("hprice", addLiveMemberPrice.getText().toString());
                }
            }else {
                if(addLiveBuyMember.isChecked()){
                    jsonObject.put("usrlimit", 10);
                    if(addLiveMemberPriceFree.isChecked()){
                        jsonObject.put("hprice", "0");
                    }else {
                        jsonObject.put("hprice", addLiveMemberPrice.getText().toString());
                    }

                }
                if(addLiveBuyVisitors.isChecked()){
                    jsonObject.put("usrlimit", 1);
                    if(addLiveVisitorsPriceFree.isChecked()){
                        jsonObject.put("fprice", "0");
                    }else {
                        jsonObject.put("fprice", addLiveVisitorsPrice.getText().toString());
                    }

                }
            }

            postData.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Code 200 toasts success and closes the screen, 199 does nothing, and any other code
        // shows the server message.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg= GsonUtil.getJsonFromKey(s,"msg");
                    String tdata= GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        case "200":

                            toast("创建直播间成功");
                            finish();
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
     * Returns true when the form passes every check, despite its name. Checks run in order and the
     * first failure shows a toast and returns false.
     */
    private boolean isEmpty(){
        if(StringUtil.isEmpty(addLiveName.getText().toString())){
            toast("请填写直播名称");
            return false;
        }
        if(StringUtil.isEmpty(illustrationImageUri)){
            toast("请上传封面图");
            return false;
        }
        if(!addLiveBuyVisitors.isChecked()&&!addLiveBuyMember.isChecked()){
            toast("请选择观看人限制");
            return false;
        }
        if(StringUtil.isEmpty(addLivePlannedLaunchTime.getText().toString())){
            toast("请选择计划开播时间");
            return false;
        }
        if(addLiveBuyMember.isChecked()&&addLiveMemberPriceCharge.isChecked()){
            if(StringUtil.isEmpty(addLiveMemberPrice.getText().toString())){
                toast("请输入会员售价");
                return false;
            }
            // parseDouble runs on text already limited by the money filter. For example, "0.00"
            // parses to 0 and is rejected.
            if(Double.parseDouble(addLiveMemberPrice.getText().toString())<=0){
                toast("会员售价须大于零");
                return false;
            }
        }
        if(addLiveBuyVisitors.isChecked()&&addLiveVisitorsPriceCharge.isChecked()){
            if(StringUtil.isEmpty(addLiveVisitorsPrice.getText().toString())){
                toast("请输入访客售价");
                return false;
            }
            if(Double.parseDouble(addLiveVisitorsPrice.getText().toString())<=0){
                toast("访客售价须大于零");
                return false;
            }
        }
        // A payment type is required whenever either charge radio is checked. Hidden sections
        // never have charge checked, since unchecking an audience checks its free radio.
        if(addLiveMemberPriceCharge.isChecked()||addLiveVisitorsPriceCharge.isChecked()){
            if(StringUtil.isEmpty(payment)){
                toast("请选择支付方式");
                return false;
            }

        }

        if(StringUtil.isEmpty(addLiveDescribe.getText().toString())){
            toast("填写视频描述");
            return false;
        }

        return true;
    }

    /**
     * Sends the same payload as addLive plus the room id from editorBean, so it needs edit mode.
     */
    private void editorLive(){
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "live_editLiveRoom");

        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", editorBean.getId());

            jsonObject.put("name", addLiveName.getText().toString());

            jsonObject.put("admin_id", chooseCoachId);

            jsonObject.put("pic_1", illustrationImageUri);

            jsonObject.put("desc", addLiveDescribe.getText().toString());

            jsonObject.put("jtime", addLivePlannedLaunchTime.getText().toString());

            jsonObject.put("payment", payment);

            XLog.e(videos);
            if(!StringUtil.isEmpty(videos)){
                jsonObject.put("videos",new JSONArray(videos));
            }



            jsonObject.put("obonus", addLiveOneCommission.getText().toString());

            jsonObject.put("tbonus", addLiveTwoCommission.getText().toString());
            if("1".equals(is_video)){
                if(addLivePlayback.isChecked()){
                    jsonObject.put("is_video", "1");
                }else {
                    jsonObject.put("is_video", "0");
                }
            }


            if("1".equals(is_shop)){
                if(addLiveShop.isChecked()){
                    jsonObject.put("is_shop", "1");
                }else {
                    jsonObject.put("is_shop", "0");
                }
            }


            if(addLiveBuyMember.isChecked()&&addLiveBuyVisitors.isChecked()){

                jsonObject.put("usrlimit", 11);

                if(addLiveVisitorsPriceFree.isChecked()){
                    jsonObject.put("fprice", "0");
                }else {
                    jsonObject.put("fprice", addLiveVisitorsPrice.getText().toString());

                }
                if(addLiveMemberPriceFree.isChecked()){
                    jsonObject.put("hprice", "0");
                }else {
                    jsonObject.put("hprice", addLiveMemberPrice.getText().toString());
                }
            }else {
                if(addLiveBuyMember.isChecked()){
                    jsonObject.put("usrlimit", 10);
                    if(addLiveMemberPriceFree.isChecked()){
                        jsonObject.put("hprice", "0");
                    }else {
                        jsonObject.put("hprice", addLiveMemberPrice.getText().toString());
                    }

                }
                if(addLiveBuyVisitors.isChecked()){
                    jsonObject.put("usrlimit", 1);
                    if(addLiveVisitorsPriceFree.isChecked()){
                        jsonObject.put("fprice", "0");
                    }else {
                        jsonObject.put("fprice", addLiveVisitorsPrice.getText().toString());
                    }

                }
            }

            postData.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg= GsonUtil.getJsonFromKey(s,"msg");
                    String tdata= GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        case "200":

                            toast("编辑直播间成功");
                            finish();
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
     * The first confirmation sends msg_type "1". The server may answer 4211 to ask for a second
     * confirmation.
     */
    private void isDelte(){
        CustomGeneralCentrePopup view=new CustomGeneralCentrePopup(this,"确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteLive("1");
            }
        });
        view.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(view)
                .show();
    }
    /**
     * Shows the server's message as the prompt; confirming it repeats the delete with msg_type
     * "2".
     */
    private void secondReminderPopup(String msg){
        CustomGeneralCentrePopup view=new CustomGeneralCentrePopup(this,msg, new CustomGeneralCentrePopup.onConfirmListener() {

            @Override
            public void confirmClick() {
                deleteLive("2");
            }
        });
        view.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this)
                .asCustom(view)
                .show();
    }
    /**
     * Posts the room id with the given msg_type. Code 200 closes the screen, 4211 opens the second
     * prompt, 199 is silent, and any other code shows the message.
     */
    private void deleteLive(String msg_type){
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "live_delLiveRoom");


        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("id", editorBean.getId());
            jsonObject.put("msg_type",msg_type);

            postData.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg= GsonUtil.getJsonFromKey(s,"msg");
                    String tdata= GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        case "200":

                            toast("删除成功");
                            finish();
                            break;
                        case "199":

                            break;
                        // The server asks for a second confirmation before deleting
                        case "4211":
                            secondReminderPopup(msg);
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Both stay null until getLiveConfig gets code 200; the save methods send the matching flags
     * only when the value is "1".
     */
    private String is_video;
    private String is_shop;
    /**
     * For each flag, "0" hides its row and "1" shows it; any other value leaves the row as laid
     * out.
     */
    private void getLiveConfig() {
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "live_getLiveConfigInfo");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg= GsonUtil.getJsonFromKey(s,"msg");
                    String tdata= GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        case "200":
                            is_video= GsonUtil.getJsonFromKey(tdata,"is_video");
                            is_shop= GsonUtil.getJsonFromKey(tdata,"is_shop");
                            if("0".equals(is_video)){
                                addLivePlaybackLayout.setVisibility(View.GONE);
                            }else if("1".equals(is_video)){
                                addLivePlaybackLayout.setVisibility(View.VISIBLE);
                            }

                            if("0".equals(is_shop)){
                                addLiveShopLayout.setVisibility(View.GONE);
                            }else if("1".equals(is_shop)){
                                addLiveShopLayout.setVisibility(View.VISIBLE);
                            }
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
     * On code 200 the tdata text becomes the popup content; other codes except 199 show the
     * message.
     */
    private void getServiceNotice() {
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "live_getServiceBulletinInfo");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg= GsonUtil.getJsonFromKey(s,"msg");
                    String tdata= GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code){
                        case "200":
                           addVideoAgreementPopup(tdata);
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
     * Outside touches cannot dismiss the popup. Its dismissal stores 1 under isLiveFirst, which
     * stops initView from requesting the notice again.
     */
    private void addVideoAgreementPopup(String content){
        VideoAgreementPopup view=new VideoAgreementPopup(this,"直播课程服务须知",content);
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .setPopupCallback(new SimpleCallback(){
                    @Override
                    public void onDismiss() {
                        super.onDismiss();
                        SPStaticUtils.put("isLiveFirst",1);
                    }
                })
                .asCustom(view)
                .show();
    }
    /**
     * Entry point for this screen. editorBean may be null when creating; it is stored as a
     * Parcelable extra that initView reads only when editor is true.
     */
    public static  void start(Context context,boolean editor,Parcelable editorBean){
        Intent intent=new Intent(context,AddLiveActivity.class);
        intent.putExtra("editor",editor);
        intent.putExtra("editorBean",editorBean);
        context.startActivity(intent);
    }

    /**
     * Requests the card limits with type "1" and the room id as video_id. The raw tdata string is
     * stored in videos, which is later passed to the pay-type screen and parsed as a JSON array on
     * save. The parsed bean is only logged.
     */
    private  void getPayCard() {
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "video_getVideoCardlimitList");


        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("type", "1");
            jsonObject.put("video_id",editorBean.getId());
            postData.put("pdata",jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code= GsonUtil.getJsonFromKey(s,"code");
                    String msg= GsonUtil.getJsonFromKey(s,"msg");
                    String tdata= GsonUtil.getJsonFromKey(s,"tdata");
                    switch (code) {
                        case "200":
                            ColumnPayCardBean columnPayCardBean = GsonUtil
                                    .getBeanFromJson(s, ColumnPayCardBean.class);
                            XLog.e(GsonUtils.toJson(columnPayCardBean.getTdata()));
                            videos=tdata;
                            break;
                        default:
                            break;
                    }
                });
    }


    /**
     * Parses the reply as Response, whose code is an int. Code 200 re-checks playback, 199 is
     * silent, and other codes show the message. The error consumer does nothing, so a failed
     * request leaves the box unchecked.
     */
    private void getLivePlaybackConfig() {
        Map<String,String> postData = new HashMap<>();
        postData.put("Android", "Y");
        postData.put("_token", MainApplication.getTOKEN(_context));
        postData.put("MCA", "live_getLuZhiConfig");

        RxHttp.postForm(YogaUrl.URL)
                .addAll(postData)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                            int code=s.getCode();
                            String msg=s.getMsg();
                            switch (code){
                                case 200:
                                    addLivePlayback.setChecked(true);
                                    break;
                                case 199:

                                    break;
                                default:
                                    toast(msg);
                                    break;
                            }
                        },
                        error -> {

                        });
    }

    // LivePlaybackConfigErrorHandler calls it: errors are ignored.
    static void onLivePlaybackConfigError(ErrorInfo errorInfo) {
    }
}
