/*
 * Creates a new card definition or edits an existing one, collecting the card data in a form and
 * posting it as one JSON request. initView fills defaults or the fields of the "Bean" extra, then
 * starts choose(). choose() loads the venue list, and only after that succeeds does cardDetial
 * mark the card's saved venues and courses, so those ids can be matched against loaded entries.
 * Child screens and popups change the shared state: cgList, venIDs, courseList, seniorBean,
 * validityUnit/validityCount, cardType and cardimg_url. doActivityResult routes their results by
 * request code. The image chain runs pick, crop, compress, then upload, and the upload sets
 * cardimg_url. Saving runs isEmpty and then addCard, which reads all of that state.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardSeniorBean;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;
import com.example.administrator.yiqilianyogaapplication.bean.CourseCheckBean;
import com.example.administrator.yiqilianyogaapplication.bean.EditTKBean;
import com.example.administrator.yiqilianyogaapplication.bean.TongKaBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.CardSeniorSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.ChooseDaysActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.OpenCardApplyCourseActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomCentreListPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCardChooseVenuePopup;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 *  新增通卡
 */
public class AddTKActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.textView_star)
    TextView textViewStar;
    @BindView(R.id.tv_pic)
    TextView tvPic;
    @BindView(R.id.tv_picchoose)
    TextView tvPicchoose;
    @BindView(R.id.bitian_star)
    TextView bitianStar;
    @BindView(R.id.et_name)
    AutoRightEditText etName;
    @BindView(R.id.tv_tc)
    TextView tvTc;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_kahao)
    TextView tvKahao;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.choose_card_type_layout)
    RelativeLayout chooseCardTypeLayout;
    @BindView(R.id.tc)
    TextView tc;
    @BindView(R.id.et_tc)
    AutoRightEditText etTc;
    @BindView(R.id.tv_kahao_type)
    TextView tvKahaoType;
    @BindView(R.id.tv_shoujia_butian)
    TextView tvShoujiaButian;
    @BindView(R.id.tv_kahao_type_star)
    TextView tvKahaoTypeStar;
    @BindView(R.id.tv_shoujia_butian_star)
    TextView tvShoujiaButianStar;
    @BindView(R.id.tv_shoujia)
    TextView tvShoujia;
    @BindView(R.id.et_price)
    AutoRightEditText etPrice;
    @BindView(R.id.tv_kahao_star)
    TextView tvKahaoStar;
    @BindView(R.id.tv_qixian)
    TextView tvQixian;
    @BindView(R.id.general_validity)
    TextView generalValidity;
    @BindView(R.id.validity_layout)
    RelativeLayout validityLayout;
    @BindView(R.id.tv_edu_star)
    TextView tvEduStar;
    @BindView(R.id.tv_edu)
    TextView tvEdu;
    @BindView(R.id.et_edu)
    AutoRightEditText etEdu;
    @BindView(R.id.tv_edu_unit)
    TextView tvEduUnit;
    @BindView(R.id.rl_edu)
    RelativeLayout rlEdu;
    @BindView(R.id.tv_cg_star)
    TextView tvCgStar;
    @BindView(R.id.tv_cg)
    TextView tvCg;
    @BindView(R.id.apply_venue_layout)
    RelativeLayout applyVenueLayout;
    @BindView(R.id.tv_changguan)
    TextView tvChangguan;
    @BindView(R.id.iv_course)
    ImageView ivCourse;
    @BindView(R.id.et_course)
    TextView etCourse;
    @BindView(R.id.apply_course_layout)
    RelativeLayout applyCourseLayout;
    @BindView(R.id.giving_integral_headline)
    TextView givingIntegralHeadline;
    @BindView(R.id.giving_integral_isopen)
    CheckBox givingIntegralIsopen;
    @BindView(R.id.giving_integral_layout)
    RelativeLayout givingIntegralLayout;
    @BindView(R.id.integral_headline)
    TextView integralHeadline;
    @BindView(R.id.integral_input)
    AutoRightEditText integralInput;
    @BindView(R.id.fen_headline)
    TextView fenHeadline;
    @BindView(R.id.integral_layout)
    RelativeLayout integralLayout;
    @BindView(R.id.wx_ishide_check)
    CheckBox wxIshideCheck;
    @BindView(R.id.wx_ishide_layout)
    RelativeLayout wxIshideLayout;
    @BindView(R.id.senior_layout)
    RelativeLayout seniorLayout;


    /**
     * Advanced rule settings sent by addCard. initView first fills it with defaults. getData
     * replaces it for an existing card, and the CardSeniorSettingActivity result (SENIOR_CODE)
     * replaces it again. If neither happens, the initView defaults are what gets sent.
     */
    private CardSeniorBean.TdataBean seniorBean;


    /**
     * 请求代码：添加有效期
     */
    private int CHOOSE_VALIDITY_CODE = 0x03E8 + 2;

    /**
     * 0x00001000 + 1 = 4097; 0x03E8 + 2 = 1002; 0xAFF = 2815. These codes, 99 and 203 must stay
     * distinct, because doActivityResult tests each one with a separate if. A shared code would
     * run two branches.
     */
    private int REQUEST_CODE_CHOOSE = 0x00001000 + 1;
    /**
     * Used both to start CardSeniorSettingActivity and to recognise its result, which carries the
     * new settings under "senior".
     */
    private int SENIOR_CODE = 0x00000AFF;


    /**
     * Comes from the "card_id" extra, or from the edit bean's id. When it is non-null, addCard
     * sends it as "id". When it is also non-empty, choose() goes on to load the card detail.
     */
    private String card_id;
    /**
     * The card class. "1" selects experience-card titles and images and offers only two card
     * types. Any other value uses the member variants. initView overwrites it with the edit bean's
     * class, and addCard sends it as "cardclass".
     */
    private String type;

    /**
     * URL of the card image. While it is empty, initView and setDialog show a built-in image
     * chosen by class and card type. Once an upload or the edit bean sets it, setDialog leaves the
     * image alone.
     */
    private String cardimg_url;
    private String num;
    /**
     * Venue list from choose(). Each entry's check flag marks whether the card applies to that
     * venue. The venue popup replaces the whole list, and cardDetial sets the flags for venues the
     * card already has.
     */
    private List<CheckCGBean.TdataBean> cgList = new ArrayList<>();
    /**
     * Courses the card supports, each with an id and a fee. cardDetial or the result for request
     * 99 fills it. addCard turns it into two JSON maps keyed by course id.
     */
    private List<CourseCheckBean.TdataBean> courseList = new ArrayList<>();
    /**
     * Ids of the checked venues, sent as the "venue" array. The venue popup callback clears and
     * rebuilds it, and cardDetial appends to it.
     */
    private List<String> venIDs = new ArrayList<>();
    //1 表示天   0表示月
    private int validityUnit = 1;
    /**
     * Length of validity, counted in days or months according to validityUnit. It is empty until
     * chosen. It is passed to ChooseDaysActivity and sent as "card_expiry". For example, unit 0
     * and count "3" display as "3个月".
     */
    private String validityCount = "";
    /**
     * 0 means no type chosen yet, 1 a count card, 2 a time-limited card and 3 a stored-value card.
     * It decides whether the amount row is shown and validated, and whether the course picker may
     * open.
     */
    private int cardType;
    private String isday;//1天 0月份

    /**
     * A non-null value means an existing card is being edited. In that case the card-type row is
     * locked and its taps are ignored.
     */
    TongKaBean.TdataBean ttBean;
    EditTKBean editTKBean;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x00000004;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_tk;
    }
    /**
     * Runs once when the screen opens. It sets the toolbar, the defaults and the venue request
     * first, and only then reads the edit bean and fills the form from it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before choose(), because the token lookup and every toast and network callback below
        // use _context.
        _context = this;
        cardPicText();


        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralTitle.setText("新增通卡");

        card_id = getIntent().getStringExtra("card_id");
        type = getIntent().getStringExtra("type");
        // Default advanced settings: rule type "0", full "1", date "120" and single limit "1".
        // These are sent unchanged if the user never opens the advanced screen and getData does
        // not replace them.
        seniorBean = new CardSeniorBean.TdataBean();
        seniorBean.setRule_type("0");
        seniorBean.setFull("1");
        seniorBean.setDate("120");
        seniorBean.setSingle_appoint_limit("1");


        // Only "1" counts as an experience card here. Any other value, including a missing extra,
        // takes the member branch.
        if ("1".equals(type)) {
            ivPic.setImageResource(R.mipmap.experience_default_card);
            toolbarGeneralTitle.setText("新增体验卡名称");
        } else {
            toolbarGeneralTitle.setText("新增会员卡名称");
            ivPic.setImageResource(R.mipmap.default_card);
        }
        // The response is delivered on the main thread after initView has returned. By then
        // card_id already holds the bean's id set below, so choose's success handler sees the edit
        // case.
        choose();

        ttBean = (TongKaBean.TdataBean) getIntent().getSerializableExtra("Bean");

        if (ttBean != null) {

            // The Java literal "\\\\" is two backslash characters, so every pair of consecutive
            // backslashes is removed from the stored URL before it is loaded.
            cardimg_url = ttBean.getCardimg_url().replace("\\\\","");

            card_id = ttBean.getId();
            // Fetches the saved advanced settings asynchronously. A 200 response replaces the
            // defaults that initView set in seniorBean.
            getData(card_id);
            // Taken from the stored card, so the edit title and default images follow its real
            // class rather than the extra.
            type = ttBean.getCard_class();
            if ("1".equals(type)) {
                toolbarGeneralTitle.setText("编辑体验卡名称");
            } else {
                toolbarGeneralTitle.setText("编辑会员卡名称");
            }
            // Greys out the type row. onViewClicked also returns early for this row while ttBean
            // is set, so the type cannot change during an edit.
            chooseCardTypeLayout.setClickable(false);
            chooseCardTypeLayout.setBackgroundColor(getResources().getColor(R.color.dedede));

            if (!ttBean.getCard_name().equals("")) {
                etName.setText(ttBean.getCard_name());
            }
            if (!ttBean.getCard_type().equals("")) {
                // parseInt requires a numeric string. Values other than 1, 2 and 3 leave the type
                // label and amount row untouched. For example, "3" shows 储值卡 with the unit "(元)".
                cardType = Integer.parseInt(ttBean.getCard_type());
                if (cardType == 1) {
                    tvSex.setText("次数卡");
                    rlEdu.setVisibility(View.VISIBLE);
                    tvEduUnit.setText("(次)");
                    if (StringUtil.isEmpty(cardimg_url)) {
                        if ("1".equals(type)) {
                            ivPic.setImageResource(R.mipmap.experience_number_card);
                        } else {
                            ivPic.setImageResource(R.mipmap.member_number_card);
                        }
                    } else {
                        if ("1".equals(type)) {
                            // When the remote image fails to load, the built-in image for the same
                            // class and type is shown instead.
                            ImageLoader.with(this).load(cardimg_url).error(getResources().getDrawable(R.mipmap.experience_number_card)).into(ivPic);
                        } else {
                            ImageLoader.with(this).load(cardimg_url).error(getResources().getDrawable(R.mipmap.member_number_card)).into(ivPic);
                        }
                    }
                } else if (cardType == 3) {
                    tvSex.setText("储值卡");
                    rlEdu.setVisibility(View.VISIBLE);
                    tvEduUnit.setText("(元)");
                    if (StringUtil.isEmpty(cardimg_url)) {
                        // Stored-value cards use a single default image whatever the class, since
                        // setDialog offers this type only to member cards.
                        ivPic.setImageResource(R.mipmap.member_stored_value_card);
                    } else {
                        ImageLoader.with(this).load(cardimg_url).error(getResources().getDrawable(R.mipmap.member_stored_value_card)).into(ivPic);
                    }
                } else if (cardType == 2) {
                    tvSex.setText("期限卡");
                    tvEduUnit.setText("");
                    // Time-limited cards have no amount, so the row is hidden and isEmpty skips
                    // the amount check for cardType 2.
                    rlEdu.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(cardimg_url)) {
                        if ("1".equals(type)) {
                            ivPic.setImageResource(R.mipmap.experience_time_limit_card);
                        } else {
                            ivPic.setImageResource(R.mipmap.member_time_limit_card);
                        }
                    } else {
                        if ("1".equals(type)) {
                            ImageLoader.with(this).load(cardimg_url).error(getResources().getDrawable(R.mipmap.experience_time_limit_card)).into(ivPic);
                        } else {
                            ImageLoader.with(this).load(cardimg_url).error(getResources().getDrawable(R.mipmap.member_time_limit_card)).into(ivPic);
                        }
                    }
                }
            }
            // An empty is_day keeps the default of 1 (days). For example, is_day "0" with
            // card_expiry "6" displays "6个月".
            if (!StringUtil.isEmpty(ttBean.getIs_day())) {
                validityUnit = Integer.parseInt(ttBean.getIs_day());
            }
            validityCount = ttBean.getCard_expiry();
            if (validityUnit == 1) {
                generalValidity.setText(ttBean.getCard_expiry() + "天");
            } else {
                generalValidity.setText(ttBean.getCard_expiry() + "个月");
            }

            etPrice.setText(ttBean.getPrice());
            etTc.setText(ttBean.getCommission());
            etEdu.setText(ttBean.getCard_amount());
            tvChangguan.setText(ttBean.getVname());
            // Only "0" clears the box. Any other value, including null, checks it.
            if ("0".equals(ttBean.getIs_hide())) {
                wxIshideCheck.setChecked(false);
            } else {
                wxIshideCheck.setChecked(true);
            }

        }
    }

    /**
     * Each child result is matched by request code in separate ifs. Only the photo pick and the
     * crop branches form an if/else pair, and they run in sequence: a pick starts the crop, and
     * the crop result comes back here under the cropper's own code.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (data != null) {
            // Result from OpenCardApplyCourseActivity. When "ListBean" is present it replaces
            // courseList. Otherwise the old list stays, but the count label is still refreshed.
            if (requestCode == 99) {
                List<CourseCheckBean.TdataBean> list = (List<CourseCheckBean.TdataBean>) data.getSerializableExtra("ListBean");
                if (list != null) {
                    courseList.clear();
                    courseList.addAll(list);
                }
                _context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        etCourse.setText("支持" + courseList.size() + "种课程");
                    }
                });
            }
        }
        if (requestCode == REQUEST_CODE_CHOOSE) {
            // The album is limited to one photo, so only the first entry is used. The crop is
            // fixed at 16:9 with a requested output of 318×194, the size given in the hint text.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Uri uri = resultPhotos.get(0).uri;
            CropImage.activity(uri).setGuidelines(CropImageView.Guidelines.ON).setActivityTitle("裁剪图片").setCropShape(CropImageView.CropShape.RECTANGLE).setCropMenuCropButtonTitle("Done").setCropMenuCropButtonIcon(R.drawable.caijian).setAllowRotation(false).setAllowFlipping(false).setRequestedSize(318, 194).setAspectRatio(16,9).start(AddTKActivity.this);


        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The crop result. The resolved file path is compressed
            // and then uploaded.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Turns the cropped image's Uri into a file path, which is what the Luban compressor
            // loads.
            String filePath = ImageBase64.getRealFilePath(this, result.getUri());
            compression(filePath);


        }
        if (requestCode == SENIOR_CODE) {
            // Replaces the whole settings object, so every rule field addCard sends comes from the
            // advanced screen's result.
            seniorBean = data.getParcelableExtra("senior");
        }

        if (requestCode == CHOOSE_VALIDITY_CODE) {
            // A missing unit defaults to 1 (days). A unit other than 0 or 1 is still stored, but
            // the label is not updated.
            validityUnit = data.getIntExtra("validityUnit", 1);
            validityCount = data.getStringExtra("validityCount");
            if (validityUnit == 1) {
                generalValidity.setText(validityCount + "天");
            } else if (validityUnit == 0) {
                generalValidity.setText(validityCount + "个月");
            }
        }


    }

    /**
     * One ButterKnife handler for every tappable row and toolbar item, switched on the view id.
     */
    @OnClick({R.id.toolbar_general_menu, R.id.choose_card_type_layout, R.id.apply_course_layout, R.id.toolbar_general_back, R.id.validity_layout, R.id.apply_venue_layout, R.id.senior_layout, R.id.iv_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                selectCardImage();

                break;
            case R.id.senior_layout:
                Intent senior = new Intent(this, CardSeniorSettingActivity.class);
                senior.putExtra("seniorBean", seniorBean);
                startActivityForResult(senior, SENIOR_CODE);
                break;
            case R.id.apply_course_layout:
                // cardType 0 means no type has been picked. At least one venue must also be
                // checked. The checked venues, the current courses and the type are passed on, and
                // the result returns under code 99.
                if (cardType != 0) {
                    Intent intent = new Intent();
                    intent.setClass(_context, OpenCardApplyCourseActivity.class);
                    Bundle bundle = new Bundle();
                    List<CheckCGBean.TdataBean> list = new ArrayList<>();
                    for (int i = 0; i < cgList.size(); i++) {
                        if (cgList.get(i).isCheck()) {
                            list.add(cgList.get(i));
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtil.showLong(_context, "请选择场馆");
                        return;
                    }
                    bundle.putSerializable("cList", (Serializable) list);
                    bundle.putSerializable("courseList", (Serializable) courseList);
                    intent.putExtras(bundle);
                    intent.putExtra("cardType", "" + cardType);
                    startActivityForResult(intent, 99);
                } else {
                    ToastUtil.showLong(_context, "请先选择卡类型");
                }
                break;
            case R.id.apply_venue_layout:
                // The popup edits the current venue list. Its callback replaces cgList, rebuilds
                // venIDs and builds the label. For example, checked venues A and B give "A,B"
                // after the trailing comma is cut. With nothing checked, the label is empty and
                // isEmpty rejects the form.
                CustomGeneralCardChooseVenuePopup popup = new CustomGeneralCardChooseVenuePopup(this, cgList);
                popup.setOnChooseVenueListener(new CustomGeneralCardChooseVenuePopup.onChooseVenueListener() {
                    @Override
                    public void onChooseVenue(List<CheckCGBean.TdataBean> tdataBeans) {
                        cgList = tdataBeans;
                        venIDs.clear();
                        String venueNames = "";
                        for (int i = 0; i < cgList.size(); i++) {
                            if (cgList.get(i).isCheck()) {
                                venueNames += cgList.get(i).getVenuename() + ",";
                                venIDs.add(cgList.get(i).getId());
                            }
                        }
                        if (!StringUtil.isEmpty(venueNames)) {
                            venueNames = venueNames.substring(0, venueNames.length() - 1);
                        }
                        tvChangguan.setText(venueNames);
                    }
                });
                new XPopup.Builder(this).asCustom(popup).show();

                break;
            case R.id.toolbar_general_back:
                finish();

                break;
            case R.id.toolbar_general_menu:
                // isEmpty returns true only when every required field passes, so the save request
                // is sent only for a complete form.
                if (isEmpty()) {
                    addCard();
                }

                break;
            case R.id.choose_card_type_layout:
                // Editing an existing card: taps on the type row do nothing.
                if (ttBean != null) {

                    break;
                } else {
                    // Experience cards are offered count and time-limited types only. Member cards
                    // also get stored-value.
                    if ("1".equals(type)) {
                        setDialog(new String[]{"次数卡", "期限卡"}, tvSex);
                    } else {
                        setDialog(new String[]{"次数卡", "期限卡", "储值卡"}, tvSex);
                    }
                    break;
                }
            case R.id.validity_layout:
                Intent validity = new Intent();
                validity.setClass(AddTKActivity.this, ChooseDaysActivity.class);
                validity.putExtra("validityUnit", validityUnit);
                validity.putExtra("validityCount", validityCount);
                // The current unit and count are passed in so the picker opens on them, and the
                // result returns under CHOOSE_VALIDITY_CODE.
                startActivityForResult(validity, CHOOSE_VALIDITY_CODE);
                break;
        }
    }

    //获取场馆
    private void choose() {
        // Loads the venue list. Every request in this class sends the same three base fields,
        // Android, _token and an MCA action name. A "200" response replaces cgList and, when
        // editing, chains cardDetial. Code "2" shows a review toast, and any other code is
        // ignored.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "admin_venueList");

        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
            switch (code) {
                case "200":
                    CheckCGBean checkCGBean = GsonUtil.getBeanFromJson(s, CheckCGBean.class);
                    cgList.clear();
                    cgList.addAll(checkCGBean.getTdata());
                    // A null or empty card_id means a new card, so there is no saved detail to
                    // load.
                    if (card_id != null && !StringUtil.isEmpty(card_id)) {
                        cardDetial();
                    }
                    break;
                case "2":
                    ToastUtil.showLong(_context, "该场馆正在审核中...");
                    break;
            }

        });


    }

    //卡详情
    private void cardDetial() {
        // Loads the card's saved venues, courses and flags with pdata {"cardid": id}. If building
        // the JSON fails, the request goes out without pdata.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_cardTList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardid", card_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
            switch (code) {
                case "100":
                    ToastUtil.showLong(_context, "登录失败，请重新登录");
                    break;
                case "200":
                    EditTKBean b = GsonUtil.getBeanFromJson(s, EditTKBean.class);
                    if (b != null) {
                        // For each saved venue, every loaded entry with the same id is marked
                        // checked. The checked ids are then collected into venIDs. This relies on
                        // choose() having filled cgList first.
                        for (int i = 0; i < b.getTdata().getVenue().size(); i++) {
                            for (int j = 0; j < cgList.size(); j++) {
                                if (cgList.get(j).getId().equals(b.getTdata().getVenue().get(i).getId())) {
                                    cgList.get(j).setCheck(true);
                                }
                            }
                        }
                        for (int i = 0; i < cgList.size(); i++) {
                            if (cgList.get(i).isCheck()) {
                                venIDs.add(cgList.get(i).getId());
                            }
                        }
                        // Saved courses are converted to selection beans: course_id becomes the id
                        // and piont becomes the fee. addCard can then send them in the same form
                        // as newly picked courses.
                        for (int i = 0; i < b.getTdata().getCourse().size(); i++) {
                            CourseCheckBean.TdataBean tdataBean = new CourseCheckBean.TdataBean();
                            tdataBean.setId(b.getTdata().getCourse().get(i).getCourse_id());
                            tdataBean.setFee(b.getTdata().getCourse().get(i).getPiont());
                            courseList.add(tdataBean);
                        }
                        etCourse.setText("支持" + b.getTdata().getCourse().size() + "种课程");

                    }
                    // Credit, is_send and is_hide come from the "list" section. "0" clears each
                    // checkbox, and any other value checks it.
                    integralInput.setText(b.getTdata().getList().getCredit());
                    if ("0".equals(b.getTdata().getList().getIs_send())) {
                        givingIntegralIsopen.setChecked(false);
                    } else {
                        givingIntegralIsopen.setChecked(true);
                    }
                    if ("0".equals(b.getTdata().getList().getIs_hide())) {
                        wxIshideCheck.setChecked(false);
                    } else {
                        wxIshideCheck.setChecked(true);
                    }
                    break;
                case "2":
                    ToastUtil.showLong(_context, "该场馆正在审核中...");
                    break;

            }

        });


    }

    //添加卡
    private void addCard() {
        // Builds the pdata JSON for the brand_addCardType action from every form field and the
        // shared state. The same action serves both new and edited cards.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "brand_addCardType");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardname", etName.getText());
            jsonObject.put("cardclass", type);
            // The type number is taken from the label text: 次数卡 gives 1, 期限卡 gives 2, and any
            // other text gives 3. isEmpty has already rejected the "请选择" placeholder.
            if ("次数卡".equals(tvSex.getText().toString())) {
                jsonObject.put("cardtype", 1);
            } else if ("期限卡".equals(tvSex.getText().toString())) {
                jsonObject.put("cardtype", 2);
            } else {
                jsonObject.put("cardtype", 3);
            }
            // Including "id" marks the request as an update of that card. Without it, a new card
            // is created.
            if (card_id != null) {
                jsonObject.put("id", card_id);
            }
            jsonObject.put("isday", validityUnit);
            jsonObject.put("card_expiry", validityCount);
            jsonObject.put("price", etPrice.getText());
            jsonObject.put("amount", etEdu.getText());
            jsonObject.put("commission", etTc.getText());
            jsonObject.put("cardimg_url", cardimg_url);
            jsonObject.put("credit", integralInput.getText().toString());
            if (givingIntegralIsopen.isChecked()) {
                jsonObject.put("issend", "1");
            } else {
                jsonObject.put("issend", "0");
            }
            // Venue ids are sent in the order they were collected from cgList.
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i < venIDs.size(); i++) {
                jsonArray.put(venIDs.get(i));
            }
            jsonObject.put("venue", jsonArray);

            JSONArray jArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();


            JSONArray jArray2 = new JSONArray();
            JSONObject jsonObject2 = new JSONObject();
            // Two objects are keyed by course id. supportVenues maps each id to 1, and price_1
            // maps it to the fee. For example, courses 12 (fee "2") and 15 (fee "0") give
            // {"12":1,"15":1} and {"12":"2","15":"0"}. A repeated id overwrites its earlier entry.
            if (courseList != null) {
                for (int i = 0; i < courseList.size(); i++) {
                    CourseCheckBean.TdataBean tdataBean = courseList.get(i);
                    // JSONObject rejects a null name with JSONException. The catch below then
                    // leaves pdata out of the request.
                    jsonObject1.put(tdataBean.getId(), 1);
                    jsonObject2.put(tdataBean.getId(), tdataBean.getFee());
                    Log.d("Dev", "ID" + tdataBean.getId() + "FEE" + tdataBean.getFee());
                }
            }
            jArray.put(jsonObject1);
            jsonObject.put("supportVenues", jsonObject1);
            jArray2.put(jsonObject2);

            jsonObject.put("price_1", jsonObject2);

            if (wxIshideCheck.isChecked()) {
                jsonObject.put("ishide", "1");
            } else {
                jsonObject.put("ishide", "0");
            }
            // The advanced rule fields are copied as they are. With org.json, putting a null value
            // removes the key, so any unset setting is simply left out.
            jsonObject.put("rule_type", seniorBean.getRule_type());
            jsonObject.put("ac_times", seniorBean.getTimes());
            jsonObject.put("ac_days", seniorBean.getDays());
            jsonObject.put("ac_date", seniorBean.getDate());
            jsonObject.put("time_check", seniorBean.getTime_check());
            jsonObject.put("oneday_appoint_limit", seniorBean.getOneday_appoint_limit());
            jsonObject.put("oneweek_appoint_limit", seniorBean.getOneweek_appoint_limit());
            jsonObject.put("onemonth_appoint_limit", seniorBean.getOnemonth_appoint_limit());
            jsonObject.put("single_appoint_limit", seniorBean.getSingle_appoint_limit());
            jsonObject.put("Full", seniorBean.getFull());
            JSONArray jsonArray3 = new JSONArray();
            // weeks, usable_start and usable_end are always sent as arrays. Each is empty when its
            // list is null or empty.
            if (seniorBean.getWeekss() != null) {
                for (int i = 0; i < seniorBean.getWeekss().size(); i++) {
                    jsonArray3.put(seniorBean.getWeekss().get(i));
                }
            }
            jsonObject.put("weeks", jsonArray3);
            JSONArray jsonArray4 = new JSONArray();
            if (seniorBean.getUsable_start() != null && seniorBean.getUsable_start().size() > 0) {
                if (seniorBean.getUsable_start() != null && seniorBean.getUsable_start().size() > 0) {
                    for (int i = 0; i < seniorBean.getUsable_start().size(); i++) {
                        jsonArray4.put(seniorBean.getUsable_start().get(i));
                    }
                }
            }
            jsonObject.put("usable_start", jsonArray4);
            JSONArray jsonArray5 = new JSONArray();
            if (seniorBean.getUsable_end() != null && seniorBean.getUsable_end().size() > 0) {
                for (int i = 0; i < seniorBean.getUsable_end().size(); i++) {
                    jsonArray5.put(seniorBean.getUsable_end().get(i));
                }
            }
            jsonObject.put("usable_end", jsonArray5);

            // pdata is added only if every put above succeeded. On a JSONException, the request is
            // still posted without it.
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }

        // "200" confirms and closes the screen, and "199" is ignored silently. Any other code
        // shows the server's msg.
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    ToastUtil.showLong(_context, "设置成功");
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
     * Shows the type list. The chosen position indexes the same strings array, and the resulting
     * label sets cardType, the amount row and its unit. The built-in image is swapped only while
     * no uploaded image (cardimg_url) exists.
     */
    private void setDialog(String[] strings, final TextView textView) {
        CustomCentreListPopup popup = new CustomCentreListPopup(this, "请选择卡类型", true, true, strings);
        popup.setOnCentreListListener(new CustomCentreListPopup.onCentreListListener() {
            @Override
            public void onCentreList(int position, String title) {
                textView.setText(strings[position]);
                if (textView.getText().toString().equals("次数卡")) {
                    cardType = 1;
                    rlEdu.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(cardimg_url)) {
                        if ("1".equals(type)) {
                            ivPic.setImageResource(R.mipmap.experience_number_card);
                        } else {
                            ivPic.setImageResource(R.mipmap.member_number_card);
                        }
                    }
                    tvEduUnit.setText("(次)");
                } else if (textView.getText().toString().equals("储值卡")) {
                    cardType = 3;
                    rlEdu.setVisibility(View.VISIBLE);
                    if (StringUtil.isEmpty(cardimg_url)) {
                        ivPic.setImageResource(R.mipmap.member_stored_value_card);
                    }
                    tvEduUnit.setText("(元)");
                } else {
                    // Any label other than 次数卡 or 储值卡, here only 期限卡, is treated as a time-limited
                    // card.
                    cardType = 2;
                    rlEdu.setVisibility(View.GONE);
                    if (StringUtil.isEmpty(cardimg_url)) {
                        if ("1".equals(type)) {
                            ivPic.setImageResource(R.mipmap.experience_time_limit_card);
                        } else {
                            ivPic.setImageResource(R.mipmap.member_time_limit_card);
                        }
                    }
                    tvEduUnit.setText("");
                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();

    }

    /**
     * Loads saved advanced settings for the given card id. A "200" replaces seniorBean with the
     * response's tdata, and any other code keeps the current settings.
     */
    private void getData(String card_id) {

        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "card_getCardExpsetByInfo");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("cardid", card_id);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code) {
                case "200":
                    CardSeniorBean bean = GsonUtil.getBeanFromJson(s, CardSeniorBean.class);
                    seniorBean = bean.getTdata();
                    break;
                case "199":
                    break;
            }

        });


    }

    private void cardPicText() {
        // The span covers only index 0, the leading asterisk, which is shown in red. The rest
        // keeps the view's default colour.
        SpannableStringBuilder builder = new SpannableStringBuilder("*右图为系统默认卡图片，如需更换可点击卡图片上传即可，建议卡面上带有卡类型标记便于区分卡种。(尺寸：宽318px，高194px)");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
        builder.setSpan(redSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvPicchoose.setText(builder);
    }

    /**
     * Checks the required fields in a fixed order. The first failure shows its message and returns
     * false. The name is checked only for class "1" or "2". The amount is required only for count
     * and stored-value cards. The type, validity and venue labels must not be empty or the "请选择"
     * placeholder.
     */
    private boolean isEmpty() {
        if ("2".equals(type)) {
            if (StringUtil.isEmpty(etName.getText().toString())) {
                toast("请填写会员卡名称");
                return false;
            }
        } else if ("1".equals(type)) {
            if (StringUtil.isEmpty(etName.getText().toString())) {
                toast("请填写体验卡名称");
                return false;
            }
        }

        if ("请选择".equals(tvSex.getText().toString()) || StringUtil.isEmpty(tvSex.getText().toString())) {
            toast("请选择卡类型");
            return false;
        } else {
            if (StringUtil.isEmpty(etPrice.getText().toString())) {
                toast("请填写卡售价");
                return false;
            }
            if (cardType == 1 || cardType == 3) {
                if (StringUtil.isEmpty(etEdu.getText().toString())) {
                    toast("请填写卡额度");
                    return false;
                }
            }
            if ("请选择".equals(generalValidity.getText().toString()) || StringUtil.isEmpty(generalValidity.getText().toString())) {
                toast("请填写有效期");
                return false;
            } else {
                if ("请选择".equals(tvChangguan.getText().toString()) || StringUtil.isEmpty(tvChangguan.getText().toString())) {
                    toast("请选择适用场馆");
                    return false;
                }
            }
        }
        return true;
    }

    private void selectCardImage() {
        // Opens the album for a single photo with the puzzle and clean menus off. The result
        // returns to doActivityResult under REQUEST_CODE_CHOOSE.
        EasyPhotos.createAlbum(AddTKActivity.this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Compresses the cropped file with Luban. ignoreBy(100) sets the size threshold below which
     * Luban leaves a file uncompressed, and setFocusAlpha keeps transparency. On success the file
     * is Base64-encoded and uploaded. On error nothing is uploaded and cardimg_url keeps its old
     * value.
     */
    private void compression(String filePath) {

        // 单个压缩
        Luban.with(this).load(filePath)

                .ignoreBy(100)
                .setFocusAlpha(true)
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {

                        String s = ImageBase64.imageToBase64(file.getAbsolutePath());
                        uploadCardImage(s);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }).launch();
    }

    private void uploadCardImage(String data) {

        // Sends the Base64 image as "bimage" with a "base64/image/JPEG," prefix. On "200", imgUrl
        // is read out of the tdata object and stored in cardimg_url. That lets addCard send it and
        // stops setDialog from replacing the shown image. Other codes change nothing.
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("bimage", "base64/image/JPEG," + data);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code) {
                case "200":
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    cardimg_url = GsonUtil.getJsonFromKey(tdata, "imgUrl");

                    ImageLoader.with(this).load(cardimg_url).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(ivPic);


                    break;

            }

        });

    }


}
