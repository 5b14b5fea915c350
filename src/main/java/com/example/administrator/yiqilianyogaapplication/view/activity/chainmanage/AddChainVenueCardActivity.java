/*
 * Runs a screen that creates or edits a chain card: the intent picks member or experience card and
 * new or edit mode. On start it loads the venue list from the server, and in edit mode that reply
 * triggers a second request for the card's own data, which ticks its venues and fills the credit
 * and checkbox fields. Clicks open popups for card type and venues, and child screens for
 * validity, senior settings and the photo album; their results return through doActivityResult by
 * request code. A picked photo is compressed, Base64-encoded and uploaded, and the returned URL is
 * kept and shown.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardSeniorBean;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;
import com.example.administrator.yiqilianyogaapplication.bean.EditTKBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.CardSeniorSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.ChooseDaysActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCardChooseVenuePopup;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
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

public class AddChainVenueCardActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_venues_card_type_layout)
    LinearLayout addVenuesCardTypeLayout;
    @BindView(R.id.add_chain_card_image_hint)
    TextView addChainCardImageHint;
    @BindView(R.id.add_chain_card_image_title)
    TextView addChainCardImageTitle;
    @BindView(R.id.add_chain_card_image)
    RoundedImageView addChainCardImage;
    @BindView(R.id.add_venues_card_name_hint)
    TextView addVenuesCardNameHint;
    @BindView(R.id.add_chain_card_name)
    AutoRightEditText addChainCardName;
    @BindView(R.id.add_venues_card_type_hint)
    TextView addVenuesCardTypeHint;
    @BindView(R.id.add_chain_card_type)
    TextView addChainCardType;
    @BindView(R.id.add_chain_card_limit_layout)
    LinearLayout addChainCardLimitLayout;
    @BindView(R.id.add_chain_card_limit)
    AutoRightEditText addChainCardLimit;
    @BindView(R.id.add_chain_card_limit_unit)
    TextView addChainCardLimitUnit;
    @BindView(R.id.add_chain_card_validity)
    TextView addChainCardValidity;
    @BindView(R.id.add_chain_card_price)
    AutoRightEditText addChainCardPrice;
    @BindView(R.id.add_chain_card_giving_integral)
    AutoRightEditText addChainCardGivingIntegral;
    @BindView(R.id.add_chain_card_giving_integral_check)
    CheckBox addChainCardGivingIntegralCheck;
    @BindView(R.id.add_chain_card_apply_course)
    TextView addChainCardApplyCourse;
    @BindView(R.id.add_chain_card_apply_venues)
    TextView addChainCardApplyVenues;
    @BindView(R.id.add_chain_card_senior_setting)
    TextView addChainCardSeniorSetting;
    @BindView(R.id.add_chain_venue_card_save)
    TextView addChainVenueCardSave;
    @BindView(R.id.add_chain_card_hide_selling_check)
    CheckBox addChainCardHideSellingCheck;
    /**
     * The four request codes only need to be distinct, because doActivityResult tells the
     * returning screens apart by comparing against them.
     */
    private int REQUEST_CODE_CHOOSE = 0x1001;
    private int VALIDITY_REQUEST_CODE = 0x1002;
    private int APPLY_COURSE_REQUEST_CODE = 0x1003;
    private int SENIOR_SETTING_REQUEST_CODE = 0x1004;
    /**
     * Read from the intent with a default of 2; 2 gives the member-card titles, images and three
     * card types, 1 gives the experience-card images and two types.
     */
    private int isChainCardType;
    private String cardImageUri;

    /**
     * Full venue list from the server, each entry carrying a check flag; it stays null until
     * getChooseVenues succeeds, and the venue popup replaces it with its edited list.
     */
    private List<CheckCGBean.TdataBean> chooseVenueBean;

    private boolean isEditorChainCard;
    private String editorChainCardId;
    /**
     * 1 means days and 0 means months, matching the labels written in doActivityResult; the
     * starting "" count is passed to ChooseDaysActivity as is.
     */
    private int validityUnit = 1;
    private String validityCount = "";
    /**
     * Set by the card type popup to 1, 2 or 3 for the count, term and stored-value entries.
     */
    private int cardType;
    /**
     * Filled with defaults only for a new card by initCardSenior; in edit mode it stays null until
     * the senior setting screen returns one.
     */
    private CardSeniorBean.TdataBean seniorBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_chain_venue_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        isChainCardType = getIntent().getIntExtra("isChainCardType", 2);
        isEditorChainCard = getIntent().getBooleanExtra("isEditorChainCard", false);
        editorChainCardId = getIntent().getStringExtra("editorChainCardId");
        // A new card gets the add titles and default senior settings; an editing session gets the
        // edit titles, and its type row is greyed and disabled so the card type cannot be changed.
        if (!isEditorChainCard) {
            if (isChainCardType == 2) {
                toolbarGeneralTitle.setText("新增会员卡");
            } else {
                toolbarGeneralTitle.setText("新增体验卡");
            }
            initCardSenior();
        } else {
            if (isChainCardType == 2) {
                toolbarGeneralTitle.setText("编辑会员卡");
            } else {
                toolbarGeneralTitle.setText("编辑体验卡");
            }
            addVenuesCardTypeLayout.setBackgroundColor(getResources().getColor(R.color.color_f5f5f5));
            addChainCardType.setEnabled(false);
        }
        // Runs in both modes; in edit mode the card data is fetched from inside its success
        // callback, not here.
        getChooseVenues();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent intent) {
        // Each branch reads extras under the same keys the child screen was started with, so the
        // key strings must stay in step with ChooseDaysActivity and CardSeniorSettingActivity.
        if (requestCode == VALIDITY_REQUEST_CODE) {
            validityUnit = intent.getIntExtra("validityUnit", 1);
            validityCount = intent.getStringExtra("validityCount");
            // The count is stored whatever the unit, but the label only changes for units 1 and 0;
            // for example unit 0 with count "3" shows "3个月".
            if (validityUnit == 1) {
                addChainCardValidity.setText(validityCount + "天");
            } else if (validityUnit == 0) {
                addChainCardValidity.setText(validityCount + "个月");
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            // The album is opened with a count of 1, so only the first photo is used and handed to
            // compression.
            List<Photo> photos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            compression(photos.get(0).path);
        } else if (requestCode == SENIOR_SETTING_REQUEST_CODE) {
            seniorBean = intent.getParcelableExtra("senior");
        }
    }

    private void selectCardImage() {
        // Opens a single-photo album with the puzzle and clean menus turned off, passing the app's
        // FileProvider authority; the pick returns under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }


    @OnClick({R.id.toolbar_general_back, R.id.add_chain_card_type, R.id.add_chain_card_image,
            R.id.add_chain_card_apply_course, R.id.add_chain_card_apply_venues,
            R.id.add_chain_venue_card_save, R.id.add_chain_card_validity, R.id.add_chain_card_senior_setting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_chain_card_image:
                selectCardImage();
                break;
            case R.id.add_chain_card_apply_course:
                break;
            case R.id.add_chain_card_apply_venues:
                // Until the venue list has loaded there is nothing to show, so the click is
                // ignored.
                if (chooseVenueBean == null) {
                    return;
                }
                // The popup gets the current list with its check flags, so earlier choices,
                // including those restored in edit mode, appear ticked.
                CustomGeneralCardChooseVenuePopup popup = new CustomGeneralCardChooseVenuePopup(this, chooseVenueBean);
                popup.setOnChooseVenueListener(new CustomGeneralCardChooseVenuePopup.onChooseVenueListener() {
                    @Override
                    public void onChooseVenue(List<CheckCGBean.TdataBean> list) {
                        // The label is rebuilt from the checked names joined by commas, with the
                        // trailing comma cut off; ticking A and C gives "A,C," then "A,C", and
                        // ticking none leaves an empty label.
                        chooseVenueBean = list;
                        String courseName = "";
                        for (int i = 0; i < chooseVenueBean.size(); i++) {
                            if (chooseVenueBean.get(i).isCheck()) {
                                courseName += chooseVenueBean.get(i).getVenuename() + ",";
                            }
                        }
                        if (!StringUtil.isEmpty(courseName)) {
                            courseName = courseName.substring(0, courseName.length() - 1);
                        }
                        addChainCardApplyVenues.setText(courseName);
                    }
                });
                new XPopup.Builder(this).asCustom(popup).show();
                break;
            case R.id.add_chain_card_senior_setting:
                Intent intent = new Intent(this, CardSeniorSettingActivity.class);
                // In edit mode seniorBean can still be null here, so the settings screen receives
                // a null extra.
                intent.putExtra("seniorBean", seniorBean);
                startActivityForResult(intent, SENIOR_SETTING_REQUEST_CODE);
                break;
            case R.id.add_chain_card_validity:
                Intent intent2 = new Intent();
                intent2.setClass(this, ChooseDaysActivity.class);
                // The current unit and count are sent so the picker opens on the last choice.
                intent2.putExtra("validityUnit", validityUnit);
                intent2.putExtra("validityCount", validityCount);
                startActivityForResult(intent2, VALIDITY_REQUEST_CODE);
                break;
            case R.id.add_chain_card_type:
                // This local array shadows the int field of the same name within this method; type
                // 2 adds the stored-value entry, and the chosen text is mapped back to the int
                // field in selectCardTypePopup.
                String[] cardType = null;
                if (isChainCardType == 1) {
                    cardType = new String[]{"次数卡", "期限卡"};
                } else if (isChainCardType == 2) {
                    cardType = new String[]{"次数卡", "期限卡", "储值卡"};
                }
                selectCardTypePopup(cardType);
                break;
        }
    }

    /**
     * Default senior settings stored as strings, applied only when creating a card.
     */
    private void initCardSenior() {
        seniorBean = new CardSeniorBean.TdataBean();
        seniorBean.setRule_type("0");
        seniorBean.setFull("1");
        seniorBean.setDate("120");
        seniorBean.setSingle_appoint_limit("1");
    }

    private void selectCardTypePopup(String[] cardTypes) {
        CustomCentreListPopup popup = new CustomCentreListPopup(this, "请选择卡类型", true, true, cardTypes);
        popup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
            @Override
            public void onCentreList(int index, String content) {
                // The chosen text, not the index, decides the branch, so these literals must match
                // the arrays built in onViewClicked.
                addChainCardType.setText(content);
                if ("次数卡".equals(content)) {
                    cardType = 1;
                    addChainCardLimitUnit.setText(" (次) ");
                    addChainCardLimitLayout.setVisibility(View.VISIBLE);
                    // The placeholder image depends on both the card type and whether this is a
                    // member (2) or experience (1) card.
                    if (isChainCardType == 2) {
                        addChainCardImage.setImageResource(R.mipmap.member_number_card);
                    } else if (isChainCardType == 1) {
                        addChainCardImage.setImageResource(R.mipmap.experience_number_card);
                    }
                } else if ("期限卡".equals(content)) {
                    cardType = 2;
                    // A term card has no count or amount, so the limit row is hidden; the count
                    // and stored-value branches show it again with their unit.
                    addChainCardLimitLayout.setVisibility(View.GONE);
                    if (isChainCardType == 2) {
                        addChainCardImage.setImageResource(R.mipmap.member_time_limit_card);
                    } else if (isChainCardType == 1) {
                        addChainCardImage.setImageResource(R.mipmap.experience_time_limit_card);
                    }
                } else if ("储值卡".equals(content)) {
                    // Stored-value is offered only for member cards, so it has one image and its
                    // limit row is labelled in yuan.
                    cardType = 3;
                    addChainCardLimitUnit.setText(" (元) ");
                    addChainCardLimitLayout.setVisibility(View.VISIBLE);
                    addChainCardImage.setImageResource(R.mipmap.member_stored_value_card);
                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    private void uploadCardImage(String base64) {
        Map<String, String> maps = new HashMap<>();
        // Every request sends the same three form fields, with MCA naming the server action; pdata
        // carries the action's JSON arguments.
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "upapfile_postImgFile");
        JSONObject obj = new JSONObject();
        try {
            // The Base64 text is sent behind a "base64/image/JPEG," prefix; if building the JSON
            // fails, the request still goes out with no pdata.
            obj.put("bimage", "base64/image/JPEG," + base64);
            maps.put("pdata", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity, so the view updates in the callback run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(forAllRes -> {
                    String code = GsonUtil.getJsonFromKey(forAllRes, "code");
                    // Only code "200" is acted on: the imgUrl inside tdata is kept in cardImageUri
                    // and loaded into the card image; any other code leaves the old image and URL.
                    switch (code) {
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(forAllRes, "tdata");
                            cardImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            ImageLoader.with(this).load(cardImageUri).into(addChainCardImage);
                            break;
                        default:
                            break;
                    }
                });
    }

    private void compression(String path) {
        // Luban compresses the picked file, skipping files under its 100 KB threshold and keeping
        // alpha, then hands the result to onSuccess; start and error callbacks do nothing, so a
        // failed compression uploads nothing.
        Luban.with(this)
                .load(path)
                .ignoreBy(100)
                .setFocusAlpha(true)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The compressed file is read back as Base64 and passed straight to the
                        // upload.
                        String s = ImageBase64.imageToBase64(file.getAbsolutePath());
                        uploadCardImage(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void getChooseVenues() {
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "admin_venueList");
        // The venue list must be in chooseVenueBean before the edit data arrives, because
        // getEditorCardData matches the card's venue ids against it.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(forAllRes -> {
                    String code = GsonUtil.getJsonFromKey(forAllRes, "code");
                    String msg = GsonUtil.getJsonFromKey(forAllRes, "msg");
                    String tdata = GsonUtil.getJsonFromKey(forAllRes, "tdata");
                    switch (code) {
                        case "200":
                            CheckCGBean cgBean = GsonUtil.getBeanFromJson(forAllRes, CheckCGBean.class);
                            chooseVenueBean = cgBean.getTdata();
                            // Chaining the card request here guarantees that ordering; for a new
                            // card the flow stops after storing the list.
                            if (isEditorChainCard) {
                                getEditorCardData(editorChainCardId);
                            }
                            break;
                    }
                });
    }

    /**
     * Fetches one card by id through brand_cardTList and copies its venues, credit and two flags
     * into the form; only code "200" updates anything.
     */
    private void getEditorCardData(String cardid) {
        Map<String, String> maps = new HashMap<>();
        maps.put("Android", "Y");
        maps.put("_token", MainApplication.getTOKEN(_context));
        maps.put("MCA", "brand_cardTList");
        JSONObject obj = new JSONObject();
        try {
            obj.put("cardid", cardid);
            maps.put("pdata", obj.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(maps)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(forAllRes -> {
                    String code = GsonUtil.getJsonFromKey(forAllRes, "code");
                    String msg = GsonUtil.getJsonFromKey(forAllRes, "msg");
                    String tdata = GsonUtil.getJsonFromKey(forAllRes, "tdata");
                    switch (code) {
                        case "200":
                            EditTKBean editTKBean = GsonUtil.getBeanFromJson(forAllRes, EditTKBean.class);
                            // Each venue id already attached to the card checks the matching entry
                            // in the full venue list, and its name joins the venue label as the
                            // venue popup writes it. Ids missing from that list are ignored.
                            String venueNames = "";
                            for (int i = 0; i < editTKBean.getTdata().getVenue().size(); i++) {
                                String spid = editTKBean.getTdata().getVenue().get(i).getId();
                                for (int j = 0; j < chooseVenueBean.size(); j++) {
                                    if (chooseVenueBean.get(j).getId().equals(spid)) {
                                        chooseVenueBean.get(j).setCheck(true);
                                        venueNames += chooseVenueBean.get(j).getVenuename() + ",";
                                    }
                                }
                            }
                            // Same trailing-comma trim as the venue popup, so both paths produce
                            // identical labels.
                            if (!StringUtil.isEmpty(venueNames)) {
                                venueNames = venueNames.substring(0, venueNames.length() - 1);
                            }
                            addChainCardApplyVenues.setText(venueNames);

                            // The credit value from the card's list section is shown as returned,
                            // without conversion.
                            addChainCardGivingIntegral.setText(editTKBean.getTdata().getList().getCredit());

                            // Only the string "0" unticks the credit checkbox; any other value,
                            // including a missing one, ticks it.
                            if ("0".equals(editTKBean.getTdata().getList().getIs_send())) {
                                addChainCardGivingIntegralCheck.setChecked(false);
                            } else {
                                addChainCardGivingIntegralCheck.setChecked(true);
                            }

                            // The hide-selling flag follows the same rule: "0" unticks, every
                            // other value ticks.
                            if ("0".equals(editTKBean.getTdata().getList().getIs_hide())) {
                                addChainCardHideSellingCheck.setChecked(false);
                            } else {
                                addChainCardHideSellingCheck.setChecked(true);
                            }
                            break;
                    }
                });
    }


}
