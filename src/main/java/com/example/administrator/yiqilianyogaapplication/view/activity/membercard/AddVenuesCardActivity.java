/*
 * Creates or edits a member or experience card and saves it to the server through form POSTs to
 * YogaUrl.URL, each of which names a server operation in its "MCA" field. initView reads the mode
 * from the launching intent. In add mode it seeds default advanced settings; in edit mode it fires
 * three independent requests that fill the form, the advanced settings and the supported-course
 * list. The user then picks the card type in a popup, the validity in ChooseDaysActivity, the
 * advanced settings in CardSeniorSettingActivity and the courses in SelectCourseActivity, with the
 * course list passed both ways as sticky EventBus events. A card image goes through album, crop,
 * compression and a base64 upload. Save validates the form, then sends every collected value in
 * one pdata JSON object.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardBean;
import com.example.administrator.yiqilianyogaapplication.bean.CardSeniorBean;
import com.example.administrator.yiqilianyogaapplication.bean.Card_CourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseTypeEntity;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.CardSeniorSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.ChooseDaysActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.SelectCourseActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.google.gson.reflect.TypeToken;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.permissionx.guolindev.PermissionX;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Describe:  新增/编辑场馆卡
 */
public class AddVenuesCardActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;


    @BindView(R.id.add_venues_card_image)
    RoundedImageView addVenuesCardImage;
    @BindView(R.id.add_venues_card_image_title)
    TextView addVenuesCardImageTitle;
    @BindView(R.id.add_venues_card_image_hint)
    TextView addVenuesCardImageHint;
    @BindView(R.id.add_venues_card_name_hint)
    TextView addVenuesCardNameHint;
    @BindView(R.id.add_venues_card_name)
    AutoRightEditText addVenuesCardName;
    @BindView(R.id.add_venues_card_type_hint)
    TextView addVenuesCardTypeHint;
    @BindView(R.id.add_venues_card_type)
    TextView addVenuesCardType;
    @BindView(R.id.add_venues_card_apply_venues)
    TextView addVenuesCardApplyVenues;
    @BindView(R.id.add_venues_card_apply_course)
    TextView addVenuesCardApplyCourse;
    @BindView(R.id.add_venues_card_senior_setting)
    TextView addVenuesCardSeniorSetting;
    @BindView(R.id.add_venues_card_price)
    AutoRightEditText addVenuesCardPrice;
    @BindView(R.id.add_venues_card_validity)
    TextView addVenuesCardValidity;
    @BindView(R.id.add_venues_card_giving_integral)
    AutoRightEditText addVenuesCardGivingIntegral;
    @BindView(R.id.add_venues_card_hide_selling_check)
    CheckBox addVenuesCardHideSellingCheck;
    @BindView(R.id.add_venues_card_type_layout)
    LinearLayout addVenuesCardTypeLayout;
    @BindView(R.id.add_venues_card_limit_layout)
    LinearLayout addVenuesCardLimitLayout;

    @BindView(R.id.add_card_save)
    TextView addCardSave;
    @BindView(R.id.add_venues_card_limit_unit)
    TextView addVenuesCardLimitUnit;
    @BindView(R.id.add_venues_card_limit)
    AutoRightEditText addVenuesCardLimit;
    @BindView(R.id.add_venues_card_giving_integral_check)
    CheckBox addVenuesCardGivingIntegralCheck;

    /**
     * Request codes that doActivityResult dispatches on; they must stay distinct from each other
     * and from CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, or one result would be handled as
     * another.
     */
    private int REQUEST_CODE_CHOOSE = 0x1001;
    private int VALIDITY_REQUEST_CODE = 0x1002;
    private int APPLY_COURSE_REQUEST_CODE = 0x1003;
    private int SENIOR_SETTING_REQUEST_CODE = 0x1004;
    /**
     * Null until either getSupportCourseList or a SelectCourseActivity result fills it; on save
     * only entries whose choosed flag is set are sent.
     */
    private List<CourseTypeEntity.TdataBean> supportCourseList;

    /**
     * Stays 0 until a type is picked or loaded, and the apply-course click refuses to open the
     * course picker while it is 0.
     */
    private int cardType;//卡类型：1=次数卡，2=期限卡，3=储值卡
    /**
     * Sent to the server as "isday" and round-tripped through ChooseDaysActivity; the validity
     * label shows days for 1 and months for 0.
     */
    private int validityUnit = 1;//1=天，0=月
    /**
     * Kept as the raw string from the chooser or the loaded card, and sent unchanged as
     * "card_expiry".
     */
    private String validityCount = "";
    /**
     * Holds the server image URL returned by an upload or read from the loaded card; org.json
     * drops a key whose value is null, so while this is null "cardimg_url" is left out of the save
     * payload.
     */
    private String cardImageUri;
    /**
     * Advanced settings read by addNewAndEditorCard. They are seeded by initCardSenior when adding
     * and by getCardSeniorData when editing, and are replaced wholesale by the
     * CardSeniorSettingActivity result.
     */
    private CardSeniorBean.TdataBean seniorBean;

    /**
     * The server uses the opposite numbering: addNewAndEditorCard and getEditorCardData send
     * cardclass 2 for value 1 and cardclass 1 otherwise.
     */
    private int isCardType;//新增(编辑)会员卡或体验卡，1=会员卡，2=体验卡
    private boolean isEditorCard;//是否编辑，false=新增，true=编辑
    private String editorCardId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_venues_card;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so that EventBus stops delivering course
        // results to a destroyed activity.
        EventBusUtils.unregister(this);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before MainApplication is queried with it, here and in every request
        // builder.
        _context = this;
        // Because onEvent is a sticky subscriber, a course result already posted as a sticky event
        // is delivered as soon as this registration happens.
        EventBusUtils.register(this);

        addVenuesCardApplyVenues.setText(MainApplication.getVenuename(_context));
        isCardType = getIntent().getIntExtra("isCardType", 1);
        isEditorCard = getIntent().getBooleanExtra("isEditorCard", false);
        editorCardId = getIntent().getStringExtra("editorCardId");
        // Sets the label texts from isCardType before either branch runs; the branches only change
        // the title and the image.
        initViewShow();
        if (!isEditorCard) {//新增会员卡
            if (isCardType == 1) {
                addVenuesCardImage.setImageResource(R.mipmap.default_card);
                toolbarGeneralTitle.setText("新增会员卡");
            } else {
                toolbarGeneralTitle.setText("新增体验卡");
                addVenuesCardImage.setImageResource(R.mipmap.experience_default_card);
            }
            // Gives seniorBean defaults in add mode so that saving never finds it null.
            initCardSenior();
        } else {//编辑会员卡
            if (isCardType == 1) {
                addVenuesCardImage.setImageResource(R.mipmap.default_card);
                toolbarGeneralTitle.setText("编辑会员卡");
            } else {
                addVenuesCardImage.setImageResource(R.mipmap.experience_default_card);
                toolbarGeneralTitle.setText("编辑体验卡");
            }
            // Issued together, so the three responses may arrive in any order; each one writes
            // only its own fields: the form, seniorBean, or supportCourseList.
            getEditorCardData();
            getCardSeniorData(editorCardId);
            getSupportCourseList(editorCardId);
            // An edited card cannot change type: the type row is greyed and its click is disabled,
            // so cardType comes only from the loaded card.
            addVenuesCardTypeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            addVenuesCardType.setEnabled(false);
        }
        // The same filter array goes on both price and limit, set for two decimals and a maximum
        // of 10000000; picking a count card later changes only the input type, so this filter
        // stays on the limit field.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(10000000D);
        InputFilter[] moneyFilters = {moneyInputFilter};
        addVenuesCardPrice.setFilters(moneyFilters);
        addVenuesCardLimit.setFilters(moneyFilters);
    }



    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // selectCardImage limits the album to one photo, so only the first entry is used; the
            // cropper, set to a 16:9 rectangle with rotation and flipping off, reports back under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            CropImage.activity(resultPhotos.get(0).uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setRequestedSize(318, 194)
                    .setAspectRatio(16,9)
                    .start(AddVenuesCardActivity.this);
        } else if (requestCode == VALIDITY_REQUEST_CODE) {
            validityUnit = data.getIntExtra("validityUnit", 1);
            validityCount = data.getStringExtra("validityCount");
            // Example: unit 0 with count "3" shows "3个月". A unit other than 0 or 1 updates the
            // fields but leaves the label as it was.
            if (validityUnit == 1) {
                addVenuesCardValidity.setText(validityCount + "天");
            } else if (validityUnit == 0) {
                addVenuesCardValidity.setText(validityCount + "个月");
            }

        } else if (requestCode == SENIOR_SETTING_REQUEST_CODE) {
            // Replaces the whole settings object with the one the settings screen returns.
            seniorBean = data.getParcelableExtra("senior");

        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Resolves the cropped URI to a file path and hands it to compression, which uploads
            // on success.
            String realFilePath = ImageBase64.getRealFilePath(this, result.getUri());
            compression(realFilePath);
        }
    }

    @OnClick({R.id.add_venues_card_validity, R.id.toolbar_general_back, R.id.add_venues_card_senior_setting,
                     R.id.add_venues_card_apply_course, R.id.add_venues_card_type, R.id.add_venues_card_image,R.id.add_card_save})
    public void onViewClicked(View view) {
        String[] typeArr;
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_venues_card_type://选择卡类型
                // Experience cards (isCardType 2) offer only count and period types; any other
                // isCardType leaves the array null.
                typeArr = null;
                if (isCardType == 1) {
                    typeArr = new String[]{"次数卡", "期限卡", "储值卡"};
                } else if (isCardType == 2) {
                    typeArr = new String[]{"次数卡", "期限卡"};
                }
                selectCardTypePopup(typeArr);
                break;
            case R.id.add_venues_card_apply_course:
                if (cardType != 0) {
                    // The current list, which may still be null, is posted sticky before the
                    // picker starts so that the picker can restore prior choices; its answer comes
                    // back through onEvent rather than the activity result.
                    EventBusUtils.postSticky(new EventMessage(EventCode.EVENT_CARD_SUPPORT_COURSE_CODE, supportCourseList));
                    Intent intent = new Intent(AddVenuesCardActivity.this, SelectCourseActivity.class);
                    // The type is passed as a string extra, for example "1" for a count card.
                    intent.putExtra("cardType", "" + cardType + "");
                    startActivityForResult(intent, APPLY_COURSE_REQUEST_CODE);
                } else {
                    ToastUtil.showLong(_context, "请先选择卡类型");
                }
                break;
            case R.id.add_venues_card_senior_setting:
                Intent intent = new Intent(AddVenuesCardActivity.this, CardSeniorSettingActivity.class);
                // In edit mode this may be null if getCardSeniorData has not answered yet.
                intent.putExtra("seniorBean", seniorBean);
                startActivityForResult(intent, SENIOR_SETTING_REQUEST_CODE);
                break;
            case R.id.add_venues_card_validity://有效期
                Intent validityIntent = new Intent();
                validityIntent.setClass(AddVenuesCardActivity.this, ChooseDaysActivity.class);
                // Passes the current values so the chooser can open on them; its reply arrives
                // under VALIDITY_REQUEST_CODE.
                validityIntent.putExtra("validityUnit", validityUnit);
                validityIntent.putExtra("validityCount", validityCount);
                startActivityForResult(validityIntent, VALIDITY_REQUEST_CODE);
                break;
            case R.id.add_venues_card_image:
                // Storage permissions are requested first: a prompt explains denied ones,
                // permanently denied ones lead to a settings dialog, and the album opens only if
                // every permission is granted.
                PermissionX.init(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(new PermissionPromptDialog(this, "上传会员卡图片需要您同意以下权限才能正常使用", deniedList)))
                        .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限", deniedList)))
                        .request((allGranted, grantedList, deniedList) -> {
                            if (allGranted) {
                                selectCardImage();
                            } else {
                                toast("权限不足,无法开启相册");
                            }
                        });
                break;
            case R.id.add_card_save:
                // In edit mode the advanced settings must be loaded before saving; if they are
                // missing they are requested again.
                if (isEditorCard && seniorBean == null) {
                    toast("高级设置加载中，请稍后重试");
                    getCardSeniorData(editorCardId);
                    break;
                }
                // isEmpty returns true only when every check passes; otherwise it has already
                // shown the first failure.
                if (isEmpty()) {
                    addNewAndEditorCard();
                }
                break;
        }
    }

    private void selectCardTypePopup(String[] typeArr) {
        CustomCentreListPopup customCentreListPopup = new CustomCentreListPopup(this,
                "请选择卡类型", true, true, typeArr);
        customCentreListPopup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
            @Override
            public void onCentreList(int position, String itemString) {
                // Each choice sets cardType, the limit unit and visibility, the default image and
                // the limit input type. Example: "储值卡" gives cardType 3, unit " (元) ", decimal
                // input, and a fresh money filter.
                addVenuesCardType.setText(itemString);
                if ("次数卡".equals(itemString)) {
                    cardType = 1;
                    addVenuesCardLimitUnit.setText(" (次) ");
                    addVenuesCardLimitLayout.setVisibility(View.VISIBLE);
                    if (isCardType == 1) {
                        addVenuesCardImage.setImageResource(R.mipmap.member_number_card);
                    } else if (isCardType == 2) {
                        addVenuesCardImage.setImageResource(R.mipmap.experience_number_card);
                    }
                    setInputType(InputType.TYPE_CLASS_NUMBER);
                } else if ("期限卡".equals(itemString)) {
                    cardType = 2;
                    // A period card hides the limit row, but its text is still sent as "amount" on
                    // save.
                    addVenuesCardLimitLayout.setVisibility(View.GONE);
                    if (isCardType == 1) {
                        addVenuesCardImage.setImageResource(R.mipmap.member_time_limit_card);
                    } else if (isCardType == 2) {
                        addVenuesCardImage.setImageResource(R.mipmap.experience_time_limit_card);
                    }
                } else if ("储值卡".equals(itemString)) {
                    cardType = 3;
                    addVenuesCardLimitUnit.setText(" (元) ");
                    addVenuesCardLimitLayout.setVisibility(View.VISIBLE);
                    // Only one stored-value image exists, since only member cards offer this type.
                    addVenuesCardImage.setImageResource(R.mipmap.member_stored_value_card);
                    setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    setCardLimitinputFilter();
                }
            }
        });
        new XPopup.Builder(this)
                .asCustom(customCentreListPopup)
                .show();
    }


    /**
     * 选择会员卡图片
     */
    private void selectCardImage() {
        // One photo, with the puzzle and clean menus off; the result returns under
        // REQUEST_CODE_CHOOSE. The authority string is handed to EasyPhotos for the file provider
        // it uses.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")//参数说明：包名.fileprovider
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }



    /**
     * 上传自定义卡片
     */
    private void uploadCardImage(String image) {
        Map<String, String> map = new HashMap<>();
        // Every request in this class uses the same four form fields: "Android", "_token", "MCA"
        // naming the server operation, and "pdata" carrying a JSON string.
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            // The base64 data is prefixed with "base64/image/JPEG,".
            pdata.put("bimage", "base64/image/JPEG," + image);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    // Only code "200" is handled: the returned imgUrl becomes cardImageUri and is
                    // shown at once. Any other code leaves the previous image and URL in place
                    // without a message.
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(res, "tdata");
                            cardImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            ImageLoader.with(this).load(cardImageUri).into(addVenuesCardImage);
                            break;
                    }
                });
    }


    /**
     * 图片压缩
     */
    private void compression(String imagePath) {
        // Luban skips compressing images under 100 KB and keeps alpha; on success the file is
        // base64-encoded and uploaded, while an error ends the chain with the image unchanged.
        Luban.with(this).load(imagePath).ignoreBy(100).setFocusAlpha(true)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        String itemImagString = ImageBase64.imageToBase64(file.getAbsolutePath());
                        uploadCardImage(itemImagString);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();
    }

    /**
     * 获取允许上课的课程列表
     */
    private void getSupportCourseList(String cardid) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_cardCourseRelation");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("cardid", cardid);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String codemsg = GsonUtil.getJsonFromKey(res, "msg");
                    String tdata = GsonUtil.getJsonFromKey(res, "tdata");
                    switch (code) {
                        case "200":
                            // Entries are appended to any existing list rather than replacing it.
                            if (supportCourseList == null) {
                                supportCourseList = new ArrayList<>();
                            }
                            List<Card_CourseBean> list = GsonUtil.getListFromJson(tdata, new TypeToken<List<Card_CourseBean>>() {
                            });
                            for (int i = 0; i < list.size(); i++) {
                                // Each relation row becomes a selected course entry: course_id
                                // becomes the id and piont becomes the fee, so the entry
                                // round-trips into supportVenues and price_1 on save.
                                CourseTypeEntity.TdataBean bean = new CourseTypeEntity.TdataBean();
                                bean.setId(list.get(i).getCourse_id());
                                bean.setFee(list.get(i).getPiont());
                                bean.setChoosed(true);
                                supportCourseList.add(bean);
                            }
                            // Example: three relation rows give "支持3种课程".
                            addVenuesCardApplyCourse.setText("支持" + supportCourseList.size() + "种课程");
                            break;
                    }
                });
    }

    /**
     * 获取会员卡高级设置参数
     */
    private void getCardSeniorData(String cardid) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_getCardExpsetByInfo");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("cardid", cardid);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    switch (code) {
                        case "200":
                            // On "200" the settings come from tdata. On "199" a bare default is
                            // built with rule_type "0" and Full "1"; unlike initCardSenior it has
                            // no date or single-appointment limit. Any other code leaves
                            // seniorBean null, which keeps save blocked in edit mode.
                            CardSeniorBean beanFromJson = GsonUtil.getBeanFromJson(res, CardSeniorBean.class);
                            seniorBean = beanFromJson.getTdata();
                            break;
                        case "199":
                            seniorBean = new CardSeniorBean.TdataBean();
                            seniorBean.setRule_type("0");
                            seniorBean.setFull("1");
                            break;
                    }
                });
    }

    /**
     * 新增卡时的高级设置默认值
     */
    private void initCardSenior() {
        // New-card defaults: rule_type "0", Full "1", date "120", and single_appoint_limit "1".
        seniorBean = new CardSeniorBean.TdataBean();
        seniorBean.setRule_type("0");
        seniorBean.setFull("1");
        seniorBean.setDate("120");
        seniorBean.setSingle_appoint_limit("1");
    }


    /**
     * 新增(编辑)会员卡
     */
    private void addNewAndEditorCard() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_addCardType");
        JSONObject pdata = new JSONObject();
        try {
            // The same MCA operation both creates and updates; only the presence of "id" makes
            // this an edit.
            if (isEditorCard) {
                pdata.put("id", editorCardId);
            }
            pdata.put("cardname", addVenuesCardName.getText().toString());
            if (isCardType == 1) {
                pdata.put("cardclass", 2);
            } else {
                pdata.put("cardclass", 1);
            }
            pdata.put("cardtype", cardType);
            pdata.put("cardimg_url", cardImageUri);
            pdata.put("isday", validityUnit);
            pdata.put("card_expiry", validityCount);
            pdata.put("price", addVenuesCardPrice.getText().toString());
            pdata.put("amount", addVenuesCardLimit.getText().toString());
            pdata.put("credit", addVenuesCardGivingIntegral.getText().toString());
            // Both checkboxes are sent as "1" when checked and "0" otherwise.
            pdata.put("issend", addVenuesCardGivingIntegralCheck.isChecked() ? "1" : "0");
            JSONObject object2 = new JSONObject();
            JSONObject object3 = new JSONObject();
            // Only chosen courses are sent. Example: course A with fee "2" chosen and course B
            // unchosen give supportVenues {"A":1} and price_1 {"A":"2"}.
            if (supportCourseList != null && supportCourseList.size() > 0) {
                for (int i = 0; i < supportCourseList.size(); i++) {
                    if (supportCourseList.get(i).isChoosed()) {
                        object2.put(supportCourseList.get(i).getId(), 1);
                        object3.put(supportCourseList.get(i).getId(), supportCourseList.get(i).getFee());
                    }
                }
            }
            pdata.put("supportVenues", object2);
            pdata.put("price_1", object3);
            pdata.put("ishide", addVenuesCardHideSellingCheck.isChecked() ? "1" : "0");
            // seniorBean must be non-null here; the save click refuses to reach this in edit mode
            // until it has loaded.
            pdata.put("rule_type", seniorBean.getRule_type());
            pdata.put("ac_times", seniorBean.getTimes());
            pdata.put("ac_days", seniorBean.getDays());
            pdata.put("ac_date", seniorBean.getDate());
            pdata.put("time_check", seniorBean.getTime_check());
            pdata.put("oneday_appoint_limit", seniorBean.getOneday_appoint_limit());
            pdata.put("oneweek_appoint_limit", seniorBean.getOneweek_appoint_limit());
            pdata.put("onemonth_appoint_limit", seniorBean.getOnemonth_appoint_limit());
            pdata.put("single_appoint_limit", seniorBean.getSingle_appoint_limit());
            pdata.put("Full", seniorBean.getFull());
            // The week list and the usable start and end lists are copied element by element into
            // JSON arrays; a null list becomes an empty array.
            JSONArray weekss = new JSONArray();
            if (seniorBean.getWeekss() != null) {
                for (int i = 0; i < seniorBean.getWeekss().size(); i++) {
                    weekss.put(seniorBean.getWeekss().get(i));
                }
            }
            pdata.put("weeks", weekss);
            JSONArray usable_start = new JSONArray();
            if (seniorBean.getUsable_start() != null && seniorBean.getUsable_start().size() > 0) {
                if (seniorBean.getUsable_start().size() > 0) {
                    for (int i = 0; i < seniorBean.getUsable_start().size(); i++) {
                        usable_start.put(seniorBean.getUsable_start().get(i));
                    }
                }

            }
            pdata.put("usable_start", usable_start);
            JSONArray usable_end = new JSONArray();
            if (seniorBean.getUsable_end() != null && seniorBean.getUsable_end().size() > 0) {
                for (int i = 0; i < seniorBean.getUsable_end().size(); i++) {
                    usable_end.put(seniorBean.getUsable_end().get(i));
                }
            }
            pdata.put("usable_end", usable_end);
            // If any put above throws, the catch skips this line and the form goes out without
            // pdata.
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String codemsg = GsonUtil.getJsonFromKey(res, "msg");
                    // "200" confirms and closes the screen. "199" is ignored. "123" means the name
                    // is taken, reported by card kind. Any other code shows the server message.
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "保存成功");
                            finish();
                            break;
                        case "199":
                            break;
                        case "123":
                            if (isCardType == 1) {
                                ToastUtil.showLong(_context, "会员卡名称已存在");
                            } else {
                                ToastUtil.showLong(_context, "体验卡名称已存在");
                            }
                            break;
                        default:
                            toast(codemsg);
                            break;
                    }
                });
    }


    /**
     * 获取会员卡数据
     */
    private void getEditorCardData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_cardTypeList");
        JSONObject pdata = new JSONObject();
        try {
            // Asks the card list operation for this one id, filtered by the server-side card
            // class, with typelist 1.
            pdata.put("id", editorCardId);
            if (isCardType == 1) {
                pdata.put("cardclass", 2);
            } else {
                pdata.put("cardclass", 1);
            }
            pdata.put("typelist", 1);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(res -> {
                    String code = GsonUtil.getJsonFromKey(res, "code");
                    String codemsg = GsonUtil.getJsonFromKey(res, "msg");
                    String tdata = GsonUtil.getJsonFromKey(res, "tdata");
                    switch (code) {
                        case "200":
                            CardBean cardBean = new CardBean();
                            cardBean = GsonUtil.getBeanFromJson(tdata, CardBean.class);
                            addVenuesCardName.setText(cardBean.getCard_name());
                            cardImageUri = cardBean.getCardimg_url();
                            // card_type "1" maps to a count card and "2" to a period card; any
                            // other value, including null, is treated as stored-value. Each branch
                            // uses the stored URL when present, with the type's default image as
                            // the load-error fallback.
                            if ("1".equals(cardBean.getCard_type())) {
                                addVenuesCardType.setText("次数卡");
                                cardType = 1;
                                addVenuesCardLimitUnit.setText(" (次) ");
                                if (StringUtil.isEmpty(cardImageUri)) {
                                    if (isCardType == 1) {
                                        addVenuesCardImage.setImageResource(R.mipmap.member_number_card);
                                    } else {
                                        addVenuesCardImage.setImageResource(R.mipmap.experience_number_card);
                                    }
                                } else {
                                    ImageLoader.with(this).load(cardImageUri).error(getResources().getDrawable(isCardType == 1 ? R.mipmap.member_number_card : R.mipmap.experience_number_card)).into(addVenuesCardImage);
                                }
                            } else if ("2".equals(cardBean.getCard_type())) {
                                addVenuesCardType.setText("期限卡");
                                cardType = 2;
                                // The limit row is hidden only for period cards; the other
                                // branches rely on its initial visibility.
                                addVenuesCardLimitLayout.setVisibility(View.GONE);
                                if (StringUtil.isEmpty(cardImageUri)) {
                                    if (isCardType == 1) {
                                        addVenuesCardImage.setImageResource(R.mipmap.member_time_limit_card);
                                    } else {
                                        addVenuesCardImage.setImageResource(R.mipmap.experience_time_limit_card);
                                    }
                                } else {
                                    ImageLoader.with(this).load(cardImageUri).error(getResources().getDrawable(isCardType == 1 ? R.mipmap.member_time_limit_card : R.mipmap.experience_time_limit_card)).into(addVenuesCardImage);
                                }
                            } else {
                                cardType = 3;
                                addVenuesCardType.setText("储值卡");
                                addVenuesCardLimitUnit.setText(" (元) ");
                                if (StringUtil.isEmpty(cardImageUri)) {
                                    addVenuesCardImage.setImageResource(R.mipmap.member_stored_value_card);
                                } else {
                                    ImageLoader.with(this).load(cardImageUri).error(getResources().getDrawable(R.mipmap.member_stored_value_card)).into(addVenuesCardImage);
                                }
                            }
                            addVenuesCardPrice.setText(cardBean.getPrice());
                            addVenuesCardLimit.setText(cardBean.getCard_amount());
                            validityCount = cardBean.getCard_expiry();
                            // An empty is_day keeps the current unit, which is 1 by default; a
                            // non-numeric value would make parseInt throw.
                            if (!StringUtil.isEmpty(cardBean.getIs_day())) {
                                validityUnit = Integer.parseInt(cardBean.getIs_day());
                            }
                            // The label follows validityUnit: days for 1, months otherwise.
                            if (validityUnit == 1) {
                                addVenuesCardValidity.setText(cardBean.getCard_expiry() + " 天");
                            } else {
                                addVenuesCardValidity.setText(cardBean.getCard_expiry() + "个月");
                            }
                            addVenuesCardGivingIntegral.setText(cardBean.getCredit());
                            // Any value other than "0", null included, checks the box; the same
                            // applies to is_hide below.
                            if ("0".equals(cardBean.getIs_send())) {
                                addVenuesCardGivingIntegralCheck.setChecked(false);
                            } else {
                                addVenuesCardGivingIntegralCheck.setChecked(true);
                            }
                            if ("0".equals(cardBean.getIs_hide())) {
                                addVenuesCardHideSellingCheck.setChecked(false);
                            } else {
                                addVenuesCardHideSellingCheck.setChecked(true);
                            }
                            break;
                    }
                });
    }


    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage event) {
        // Only the course picker's result code is handled. The list is replaced as a whole and the
        // sticky event is removed, so it is not delivered again at the next registration.
        if (event.getCode() == EventCode.EVENT_CARD_SUPPORT_COURSE_RESULTS_CODE) {
            supportCourseList = (List<CourseTypeEntity.TdataBean>) event.getData();
            addVenuesCardApplyCourse.setText("支持" + supportCourseList.size() + "种课程");
            EventBus.getDefault().removeStickyEvent(event);
        }
    }

    private boolean isEmpty() {
        // Checks run in a fixed order and stop at the first failure. Example: a filled name and
        // type with an empty price toast "请填写卡售价" and return false.
        if (isCardType == 1) {
            if (StringUtil.isEmpty(addVenuesCardName.getText().toString())) {
                toast("请填写会员卡名称");
                return false;
            }
        } else if (isCardType == 2) {
            if (StringUtil.isEmpty(addVenuesCardName.getText().toString())) {
                toast("请填写体验卡名称");
                return false;
            }
        }
        if (StringUtil.isEmpty(addVenuesCardType.getText().toString())) {
            toast("请选择卡类型");
            return false;
        }
        if (StringUtil.isEmpty(addVenuesCardPrice.getText().toString())) {
            toast("请填写卡售价");
            return false;
        }
        // A limit is required only for count (1) and stored-value (3) cards; period cards skip it.
        if (cardType == 1 || cardType == 3) {
            if (StringUtil.isEmpty(addVenuesCardLimit.getText().toString())) {
                toast("请填写卡额度");
                return false;
            }
        }
        // Validity passes only when the label is neither the "请选择" placeholder nor empty, so it
        // tests the displayed text rather than validityCount.
        if (!"请选择".equals(addVenuesCardValidity.getText().toString()) && !StringUtil.isEmpty(addVenuesCardValidity.getText().toString())) {

        } else {
            toast("请填写有效期");
            return false;
        }
        return true;
    }

    /**
     * 新增或编辑会员卡或体验卡界面显示
     */
    private void initViewShow() {
        // Only the label texts change; isCardType values other than 1 and 2 keep the layout's own
        // texts.
        if (isCardType == 1) {
            addVenuesCardNameHint.setText("会员卡名称");
            addVenuesCardTypeHint.setText("会员卡类型");
            addVenuesCardImageTitle.setText("会员卡图片");

        } else if (isCardType == 2) {
            addVenuesCardNameHint.setText("体验卡名称");
            addVenuesCardTypeHint.setText("体验卡类型");
            addVenuesCardImageTitle.setText("体验卡图片");

        }
    }

    /**
     * 设置次数卡或储值卡额度的输入限制
     */
    private void setCardLimitinputFilter() {
        // Builds a new filter with the same two-decimal, 10000000 setup as initView and applies it
        // to the limit field only; it runs when the stored-value type is picked.
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(10000000D);
        InputFilter[] moneyFilters = {moneyInputFilter};
        addVenuesCardLimit.setFilters(moneyFilters);
    }


    /**
     * 设置输入框的输入类型
     */
    public void setInputType(int type) {
        //设置输入类型。
        //InputType.TYPE_CLASS_TEXT                  文本
        //InputType.TYPE_CLASS_NUMBER                纯数字0-9
        //InputType.TYPE_CLASS_DATETIME              日期时间
        //InputType.TYPE_CLASS_PHONE                 电话号码0-9、+、*、#
        //InputType.TYPE_NUMBER_FLAG_DECIMAL 可以带小数点的浮点格式
        //InputType.TYPE_NUMBER_FLAG_SIGNED可以带 +、- 符号的数字格式
        //InputType.TYPE_NUMBER_VARIATION_PASSWORD数字密码格式
        //InputType.TYPE_TEXT_VARIATION_PASSWORD文本密码格式
        //TYPE_NUMBER_VARIATION_NORMAL 普通数字格式
        addVenuesCardLimit.setInputType(type);
    }
}
