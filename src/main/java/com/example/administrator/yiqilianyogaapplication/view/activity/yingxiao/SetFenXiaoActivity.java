/*
 * Screen that loads and saves the rule settings tied to one membership card, which it identifies
 * by the "CradId" intent extra. initView starts two requests. One fills cardTypeEntity with every
 * card type. The other loads the card into cardBean, shows its summary, and then calls getFenXiao,
 * which fills the form from any saved rule. Pickers and sub-screens send their answers back
 * through doActivityResult or a sticky EventBus event, and these update the shared fields imgUrl,
 * localMediaList, chooseCard, open_opt and opencard_time. The OK button calls addFenXiao, which
 * reads those fields and the form views into one pdata JSON object and posts it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardBean;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoDetailBean;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingOpenCardSettingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 设置分销规则
 * */
public class SetFenXiaoActivity extends BaseActivity {

    @BindView(R.id.rl_pic2)
    RelativeLayout rlPic2;
    /**
     * Request code for MarketingPhotoActivity. In doActivityResult, its returned "choosePic" list
     * replaces localMediaList.
     */
    private static final int CHOOSE_PIC_REQUEST_CODE = 2104;
    /**
     * Request code whose branch in doActivityResult copies a returned "chooseGivingCard" list into
     * chooseCardData.
     */
    private static final int CHOOSE_CARD_REQUEST_CODE = 2164;
    /**
     * Request code for MarketingOpenCardSettingActivity. Its result sets open_opt and, when that
     * is "3", opencard_time.
     */
    private static final int OPEN_CARD_REQUEST_CODE = 2106;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.rl_pic)
    RelativeLayout rlPic;
    @BindView(R.id.rl_pic1)
    RelativeLayout rlPic1;
    @BindView(R.id.rl_pic3)
    RelativeLayout rlPic3;
    @BindView(R.id.et_num)
    AutoRightEditText etNum;
    @BindView(R.id.et_emprice)
    AutoRightEditText etEmprice;
    @BindView(R.id.et_memprice)
    AutoRightEditText etMemprice;
    @BindView(R.id.et_sort)
    AutoRightEditText etSort;
    @BindView(R.id.et_notice)
    AutoRightEditText etNotice;
    @BindView(R.id.sb)
    TextView sb;
    @BindView(R.id.sb2)
    TextView sb2;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rb_yes)
    RadioButton rbYes;
    @BindView(R.id.rb_no)
    RadioButton rbNo;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeixin;
    @BindView(R.id.iv_del)
    ImageView ivDel;
    @BindView(R.id.iv_del1)
    ImageView ivDel1;
    @BindView(R.id.iv_del2)
    ImageView ivDel2;
    @BindView(R.id.iv_del3)
    ImageView ivDel3;
    @BindView(R.id.cb_mem)
    CheckBox cbMem;
    @BindView(R.id.cb_fangke)
    CheckBox cbFangke;
    @BindView(R.id.iv_shop)
    RoundedImageView ivShop;
    @BindView(R.id.iv_shop1)
    ImageView ivShop1;
    @BindView(R.id.iv_shop2)
    ImageView ivShop2;
    @BindView(R.id.iv_shop3)
    ImageView ivShop3;
    @BindView(R.id.et_wupin)
    AutoRightEditText etWupin;
    @BindView(R.id.cb_pri)
    CheckBox cbPri;
    @BindView(R.id.cb_wupin)
    CheckBox cbWupin;
    @BindView(R.id.iv_cardtype)
    RoundedImageView ivCardtype;
    @BindView(R.id.tv_cardName)
    TextView tvCardName;
    @BindView(R.id.tv_cardTime)
    TextView tvCardTime;
    @BindView(R.id.tv_cardPrice)
    TextView tvCardPrice;
    @BindView(R.id.tv_cardEdu)
    TextView tvCardEdu;
    @BindView(R.id.et_mprice)
    AutoRightEditText etMprice;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.yuan2)
    TextView yuan2;
    @BindView(R.id.myuan)
    TextView myuan;
    @BindView(R.id.btn_ok)
    Button btnOk;
    /**
     * Card loaded by getList. getFenXiao reads its price as the fallback for etMprice, so
     * getFenXiao must not run before this is set. That is why getList calls it only from its
     * success branch.
     */
    CardBean cardBean;
    /**
     * Read from the "CradId" extra. It is sent as "id" when the card is loaded and as "cardid"
     * when the rule is loaded or saved.
     */
    String cardId;
    String img1;
    String img2;
    String img3;
    private static final int STORAGE_PERMISSIONS_REQUEST_CODE = 0x04;
    @BindView(R.id.baifen)
    TextView baifen;
    /**
     * Plain EditText holding the value sent and restored as newempaward2.
     */
    @BindView(R.id.et_percent)
    EditText etPercent;
    @BindView(R.id.ermem)
    TextView ermem;
    /**
     * Holds the value sent and restored as newusraward2.
     */
    @BindView(R.id.et_erpercent)
    AutoRightEditText etErpercent;
    /**
     * Label showing "已上传N张", where N is the size of the picture list after a load or after a
     * return from the photo screen.
     */
    @BindView(R.id.set_fen_details_pic_count)
    TextView setFenDetailsPicCount;
    @BindView(R.id.set_fen_details_pic_count_layout)
    RelativeLayout setFenDetailsPicCountLayout;


    /**
     * Request code for the EasyPhotos album. doActivityResult answers it by opening the cropper on
     * the first picked photo.
     */
    private static final int REQUEST_CODE_CHOOSE = 2125;
    /**
     * Opens the album for one photo, with the puzzle and clean menus off. The provider authority
     * must match a FileProvider declared for the app. The photo then goes through
     * doActivityResult: it is cropped to 2:1, compressed and uploaded, and the returned URL
     * becomes imgUrl.
     */
    private void chooseImage() {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(1)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Runs once when the screen is built. It registers for events, starts the loads and wires each
     * listener. The text watchers are attached here, before any server data arrives. So the later
     * setText calls in getFenXiao also fire them.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used for every token lookup and toast in the later callbacks.
        _context = this;
        // The subscriber method is sticky, so registering here hands a still-posted code-1001
        // event to onEvent at once. onDestroy undoes this registration.
        EventBusUtils.register(this);

        toolbarGeneralTitle.setText("设置分销规则");
        // The extra key is spelled "CradId" and must match the key the caller uses.
        cardId = getIntent().getStringExtra("CradId");

        // Both requests run at the same time and finish in any order. cardTypeEntity is null until
        // the first one succeeds, and the open checkbox listener and onEvent read it.
        getMemCardList();
        getList(cardId);

        // Opens the multi-picture screen with a fresh ArrayList holding the current pictures, so
        // it can show them as already chosen. maxCount is passed as the string "6", matching the
        // six pic fields the rule stores.
        setFenDetailsPicCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(SetFenXiaoActivity.this, com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingPhotoActivity.class);
                ArrayList<LocalMedia> localMedias = new ArrayList<>();
                localMedias.addAll(localMediaList);
                intent.putParcelableArrayListExtra("selectImage", localMedias);
                intent.putExtra("maxCount", "6");
                startActivityForResult(intent, CHOOSE_PIC_REQUEST_CODE);
            }
        });

        // Passes the current open_opt and opencard_time so the setting screen can start from them.
        // The choice comes back under OPEN_CARD_REQUEST_CODE.
        open_opt_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarketingOpenCardSettingActivity.startMarketingOpenCardSetting(SetFenXiaoActivity.this,open_opt,opencard_time,OPEN_CARD_REQUEST_CODE);
            }
        });

        // Tapping the top-picture area starts the pick, crop and upload chain that ends in
        // postImg.
        rlPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseImage();
            }
        });

        // Clearing imgUrl to "" means addFenXiao sends an empty pictop. The add-picture background
        // and hidden views return the area to its empty look.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgUrl = "";
                rlPic.setBackgroundResource(R.mipmap.addpic);
                ivDel.setVisibility(View.GONE);
                ivShop.setVisibility(View.GONE);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addFenXiao();
            }
        });


        // Keeps cbPri in step with the text. The box is checked only when StringUtil.isEmpty
        // rejects the text and the text is not exactly "0". Because the test compares strings, "5"
        // checks the box, "0" unchecks it, and "0.00" checks it. addFenXiao sends this field only
        // while cbPri is checked.
        etMemprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())){
                    if (!"0".equals(s.toString())) {
                        cbPri.setChecked(true);
                    }else {
                        cbPri.setChecked(false);
                    }
                }
                else {
                    cbPri.setChecked(false);
                }
            }
        });
        // Any non-empty text checks cbWupin and an empty field unchecks it. addFenXiao includes
        // usraward2 only when the box is checked, so clearing the field also drops the key.
        etWupin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!"".equals(s.toString())) {
                    cbWupin.setChecked(true);
                }
                else {
                    cbWupin.setChecked(false);
                }
            }
        });
        //选择赠送卡
        select_card_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chooser does not return through onActivityResult. Before it starts, the
                // current selection (chooseCard, comma-separated ids) is posted as sticky event
                // 1031. The chooser's answer comes back as sticky event 1001 to onEvent.
                Intent intent = new Intent(SetFenXiaoActivity.this, DistributionChooseCardActivity.class);
                intent.putExtra("cardid", cardId);
                EventMessage<String> message = new EventMessage<>(1031, chooseCard);
                EventBusUtils.postSticky(message);
                startActivity(intent);
            }
        });


        set_fen_whether_attend_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener does nothing until onEvent has stored a selection and
                // getMemCardList has filled cardTypeEntity.
                if (data==null||cardTypeEntity==null){
                    return;
                }
                // Runs after the box has toggled. It forces the box off when the chosen gift cards
                // number exactly one fewer than the card types. For example, with 5 types and 4
                // chosen, the box cannot stay checked. This pairs with the same size test in
                // onEvent.
                if (data.size()>0&&cardTypeEntity.getTdata().size()>0&&data.size()==cardTypeEntity.getTdata().size()-1) {
                    set_fen_whether_attend_open.setChecked(false);
                }
            }
        });

    }

    //获取会员卡列表
    private void getMemCardList() {
        // Asks for up to 999 card types on page 1 with typelist "1". On code 200 the parsed
        // response replaces cardTypeEntity, and on 199 or any other code nothing changes. A
        // JSONException while building pdata is swallowed, and the request still goes out.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "card_cardTypeList");

        JSONObject obj = new JSONObject();
        try {
            obj.put("num", 999);
            obj.put("page", 1);
            obj.put("typelist", "1");
            params.put("pdata", obj);
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            cardTypeEntity = GsonUtil.getBeanFromJson(s, CardTypeEntity.class);
                    }
                });

    }

    //获取会员卡数据
    private void getList(String id) {

        // Uses the same MCA as the list request but sends one id, and parses the "tdata" object as
        // a single CardBean. Only code 200 updates the screen.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "card_cardTypeList");

        JSONObject obj = new JSONObject();
        try {
            obj.put("id", id);
            params.put("pdata", obj.toString());

        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            cardBean = new CardBean();
                            cardBean = GsonUtil.getBeanFromJson(tdata, CardBean.class);
                            // A card's own image URL wins. Without one, card_type and card_class
                            // pick one of five bundled pictures: type "1" or "2" each has two
                            // variants chosen by class "1", and any other type uses the
                            // stored-value picture.
                            if (cardBean.getCardimg_url()!=null&&!StringUtil.isEmpty(cardBean.getCardimg_url().toString())) {
                                ImageLoader.with(SetFenXiaoActivity.this).load(cardBean.getCardimg_url()).into(ivCardtype);
                            } else {
                                if ("1".equals(cardBean.getCard_type())) {
                                    if ("1".equals(cardBean.getCard_class())) {
                                        ivCardtype.setBackgroundResource(R.mipmap.experience_number_card);
                                    }
                                    else {
                                        ivCardtype.setBackgroundResource(R.mipmap.member_number_card);
                                    }
                                }
                                else if ("2".equals(cardBean.getCard_type())) {
                                    if ("1".equals(cardBean.getCard_class())) {
                                        ivCardtype.setBackgroundResource(R.mipmap.experience_time_limit_card);
                                    }
                                    else {
                                        ivCardtype.setBackgroundResource(R.mipmap.member_time_limit_card);
                                    }
                                }
                                else {
                                    ivCardtype.setBackgroundResource(R.mipmap.member_stored_value_card);
                                }
                            }

                            tvCardName.setText(cardBean.getCard_name());
                            // is_day "1" shows the expiry count in days. Any other value shows it
                            // in months.
                            if ("1".equals(cardBean.getIs_day())) {
                                tvCardTime.setText("有效期:" + cardBean.getCard_expiry() + "天");
                            } else {
                                tvCardTime.setText("有效期:" + cardBean.getCard_expiry() + "个月");
                            }

                            tvCardPrice.setText("售价:¥" + cardBean.getPrice());
                            // The balance unit follows card_type: "1" shows a count, "2" hides the
                            // view, and any other value shows an amount in yuan.
                            if ("1".equals(cardBean.getCard_type())) {
                                tvCardEdu.setText("余额:" + cardBean.getCard_amount() + "次");
                            }else if ("2".equals(cardBean.getCard_type())){
                                tvCardEdu.setVisibility(View.GONE);
                                tvCardEdu.setText("余额:" + cardBean.getCard_amount() + "天");
                            }
                            else {
                                tvCardEdu.setText("余额:" + cardBean.getCard_amount() + "元");

                            }

                            // Chained here rather than started from initView, so cardBean already
                            // holds the card when getFenXiao falls back to its price.
                            getFenXiao(cardId);


                    }
                });
    }

    /**
     * URL of the top picture. getFenXiao sets it from pictop, postImg sets it after an upload, the
     * delete button clears it to "", and addFenXiao sends it as pictop.
     */
    String imgUrl;

    //获取分销详情
    private void getFenXiao(String cardId) {

        // Loads the saved rule for the card. On 199 only etMprice is filled, from the card's
        // price. On 200 the response is kept in fenXiaoDetailBean, which later makes addFenXiao
        // choose between add and edit, and every form field is filled from it.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "activity_getFenxiaoById");

        JSONObject obj = new JSONObject();
        try {
            obj.put("cardid", cardId);
            params.put("pdata", obj.toString());
        } catch (JSONException e) {

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":
                            etMprice.setText(cardBean.getPrice());
                            break;
                        case "200":
                            //返显
                            fenXiaoDetailBean = GsonUtil.getBeanFromJson(tdata, FenXiaoDetailBean.class);
                            if (fenXiaoDetailBean != null) {

                                // "1" checks the box. addFenXiao writes the box back as "1" or
                                // "2".
                                if ("1".equals(fenXiaoDetailBean.getIsweixin())) {
                                    cbWeixin.setChecked(true);
                                } else {
                                    cbWeixin.setChecked(false);
                                }

                                // A limit of "1" also restores the limit count into etNum. Any
                                // other value selects rbNo, which addFenXiao sends as islimit "0".
                                if ("1".equals(fenXiaoDetailBean.getIs_limit())) {
                                    rbYes.setChecked(true);
                                    etNum.setText(fenXiaoDetailBean.getSlimit());
                                } else {
                                    rbNo.setChecked(true);
                                }
                                // This mirrors addFenXiao, which sends user10 for cbMem and user1
                                // for cbFangke. "11" checks both boxes, "1" checks only cbFangke,
                                // and "10" checks only cbMem. Any other value leaves both boxes as
                                // the layout set them.
                                if ("11".equals(fenXiaoDetailBean.getUsrlimit())) {
                                    cbFangke.setChecked(true);
                                    cbMem.setChecked(true);
                                } else if ("1".equals(fenXiaoDetailBean.getUsrlimit())) {
                                    cbFangke.setChecked(true);
                                    cbMem.setChecked(false);
                                } else if ("10".equals(fenXiaoDetailBean.getUsrlimit())) {
                                    cbMem.setChecked(true);
                                    cbFangke.setChecked(false);
                                }

                                //图片回显
                                imgUrl = fenXiaoDetailBean.getPictop();
                                // A transparent background hides the add-picture placeholder
                                // behind the loaded image.
                                if (imgUrl != null) {
                                    ImageLoader.with(SetFenXiaoActivity.this).load(imgUrl).into(ivShop);
                                    ivDel.setVisibility(View.VISIBLE);
                                    ivShop.setVisibility(View.VISIBLE);
                                    rlPic.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                                }

                                String pic1 = fenXiaoDetailBean.getPic1();
                                String pic2 = fenXiaoDetailBean.getPic2();
                                String pic3 = fenXiaoDetailBean.getPic3();
                                String pic4 = fenXiaoDetailBean.getPic4();
                                String pic5 = fenXiaoDetailBean.getPic5();
                                String pic6 = fenXiaoDetailBean.getPic6();
                                // The six picture slots are tested one by one. Empty values and
                                // "0" are skipped, and the rest are appended in slot order. For
                                // example, pic1="a", pic2="0", pic3="b" gives a list of two, and
                                // the label shows 2.
                                if (!StringUtil.isEmpty(pic1)&&!"0".equals(pic1)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(pic1);
                                    localMediaList.add(localMedia);
                                }
                                if (!StringUtil.isEmpty(pic2)&&!"0".equals(pic2)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(pic2);
                                    localMediaList.add(localMedia);
                                }
                                if (!StringUtil.isEmpty(pic3)&&!"0".equals(pic3)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(pic3);
                                    localMediaList.add(localMedia);
                                }
                                if (!StringUtil.isEmpty(pic4)&&!"0".equals(pic4)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(pic4);
                                    localMediaList.add(localMedia);
                                }
                                if (!StringUtil.isEmpty(pic5)&&!"0".equals(pic5)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(pic5);
                                    localMediaList.add(localMedia);
                                }
                                if (!StringUtil.isEmpty(pic6)&&!"0".equals(pic6)) {
                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(pic6);
                                    localMediaList.add(localMedia);
                                }

                                setFenDetailsPicCount.setText("已上传"+localMediaList.size()+"张");

                                // Concatenating with "" lets these getters return non-String
                                // values and still fill the text fields.
                                etEmprice.setText(fenXiaoDetailBean.getNewempaward() + "");
                                etErpercent.setText(fenXiaoDetailBean.getNewusraward2() + "");
                                // The explicit check runs before setText, and setText fires the
                                // etMemprice watcher. So the watcher's reading of the restored
                                // text decides the final state of cbPri.
                                if ("0.00".equals(fenXiaoDetailBean.getUsraward())) {
                                    etMemprice.setText(fenXiaoDetailBean.getNewusraward() + "");
                                } else {
                                    cbPri.setChecked(true);
                                    etMemprice.setText(fenXiaoDetailBean.getNewusraward() + "");
                                }
                                // setText fires the etWupin watcher, which keeps cbWupin checked
                                // for any non-empty text.
                                if (fenXiaoDetailBean!=null&&fenXiaoDetailBean.getUsraward2()!=null&&!"".equals(fenXiaoDetailBean.getUsraward2())) {
                                    cbWupin.setChecked(true);
                                    etWupin.setText(fenXiaoDetailBean.getUsraward2() + "");
                                }
                                etNotice.setText(fenXiaoDetailBean.getNotice());
                                etPercent.setText(fenXiaoDetailBean.getNewempaward2().toString());
                                // When the rule has no mprice, the card's own price from getList
                                // is used.
                                if (fenXiaoDetailBean!=null&&fenXiaoDetailBean.getMprice()!=null&&!"".equals(fenXiaoDetailBean.getMprice())) {
                                    etMprice.setText(fenXiaoDetailBean.getMprice());
                                }else {
                                    etMprice.setText(cardBean.getPrice());
                                }
                                // Only "1" and "0" change the box. Any other flag leaves it as it
                                // was.
                                String flag = fenXiaoDetailBean.getFlag();
                                if ("1".equals(flag)) {
                                    set_fen_whether_attend_open.setChecked(true);
                                } else if ("0".equals(flag)) {
                                    set_fen_whether_attend_open.setChecked(false);
                                }

                                // The two fields match the creditmoney and moneycredit keys that
                                // addFenXiao sends back.
                                et_money_input.setText(fenXiaoDetailBean.getCreditmoney());
                                et_points_input.setText(fenXiaoDetailBean.getMoneycredit());

                                if(fenXiaoDetailBean.getSort()!=null){
                                    etSort.setText(fenXiaoDetailBean.getSort().toString());

                                }
                                //默认选中的会员卡
                                chooseCard = fenXiaoDetailBean.getOwn_cards();
                                // The label counts the comma-separated ids. For example,
                                // "12,15,20" splits into 3 and shows "已选择3张".
                                if (StringUtil.isEmpty(chooseCard)) {
                                    select_card_count.setText("已选择0张");
                                } else {
                                    String[] split = chooseCard.split(",");
                                    select_card_count.setText("已选择" + split.length + "张");
                                }

                                // open_opt takes the server value even when it is none of "1", "2"
                                // or "3". In that case the label is left alone, but addFenXiao
                                // still sends the stored value. Only "3" restores opencard_time.
                                open_opt = fenXiaoDetailBean.getOpen_opt();
                                if ("1".equals(open_opt)){
                                    open_opt_setting.setText("立即开卡");
                                }else if ("2".equals(open_opt)){
                                    open_opt_setting.setText("首次预约开卡");
                                }else if ("3".equals(open_opt)){
                                    opencard_time = fenXiaoDetailBean.getOpencard_time();
                                    open_opt_setting.setText("特定时间开卡:"+opencard_time);
                                }

                            }

                            break;
                    }
                });
    }

    /**
     * Last gift-card list received in onEvent. The open checkbox listener also compares its size
     * with cardTypeEntity.
     */
    ArrayList<CardTypeEntity.TdataBean> data;

    /**
     * Sticky delivery means an event posted before registration still arrives. POSTING runs the
     * handler on the thread that posts or registers. Only code 1001 is handled, and its data is
     * cast to a list of card-type entries.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.POSTING)
    public void onEvent(EventMessage eventMessage) {
        if (eventMessage.getCode() == 1001) {
            //分销活动赠送的会员卡 1001
            data = (ArrayList<CardTypeEntity.TdataBean>) eventMessage.getData();
            // When the selection covers all card types but one while the open box is checked, the
            // selection is thrown away and the box is cleared. For example, with 6 types and 5
            // chosen, chooseCard becomes "" and the label shows 0. This step reads cardTypeEntity,
            // so it depends on getMemCardList having finished.
            if (cardTypeEntity.getTdata().size()-1==data.size()&&set_fen_whether_attend_open.isChecked()){
                chooseCard="";
                set_fen_whether_attend_open.setChecked(false);
                select_card_count.setText("已选择0张");

                return;
            }
            if (data.size()>0){
                select_card_count.setText("已选择"+data.size()+"张");

                String str = "";
                // The ids are joined with a trailing comma, and substring then drops the last
                // character. For example, ids 3 and 7 give "3,7," and then "3,7". The data.size()
                // > 0 guard keeps substring from running on an empty string.
                for (int i = 0; i < data.size(); i++) {
                    str += data.get(i).getId();
                    str += ",";
                }
                chooseCard = str.substring(0, str.length() - 1);
            }else {
                chooseCard = "";
                select_card_count.setText("已选择0张");
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        // Layout whose view ids the @BindView fields rely on.
        return R.layout.activity_set_fen_xiao;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {


        // The returned list replaces localMediaList entirely rather than merging with it, so
        // pictures removed on that screen are dropped here too.
        if (requestCode==CHOOSE_PIC_REQUEST_CODE&&data!=null){
            localMediaList.clear();

            ArrayList<LocalMedia> choosePic = data.getParcelableArrayListExtra("choosePic");
            localMediaList.addAll(choosePic);
            setFenDetailsPicCount.setText("已上传" + choosePic.size() + "张");
        }
        else if (requestCode==CHOOSE_CARD_REQUEST_CODE&&data!=null){
            // chooseCardData is cleared first, so it holds only the latest returned list.
            chooseCardData.clear();

            ArrayList<CardTypeEntity.TdataBean> chooseGivingCard = data.getParcelableArrayListExtra("chooseGivingCard");
            chooseCardData.addAll(chooseGivingCard);

            for (int i = 0; i < chooseGivingCard.size(); i++) {
                MaiZengBean.TdataBean.ZsCardsBean zsCardsBean = new MaiZengBean.TdataBean.ZsCardsBean();
                zsCardsBean.setCardid(chooseGivingCard.get(i).getId());
                zsCardsBean.setCount(chooseGivingCard.get(i).getCount() + "");

                int count = chooseGivingCard.get(i).getCount();
            }
        }


        // The first picked photo goes to the cropper as a fixed 2:1 rectangle with rotation and
        // flipping turned off. The cropped file comes back under
        // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (REQUEST_CODE_CHOOSE == requestCode) {
            //选择结果回调

            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            Uri uri = resultPhotos.get(0).uri;
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);
        }

        // The cropped file is read through the ContentResolver, and try-with-resources closes the
        // stream. The file is decoded to a bitmap, compressed to JPEG at quality 20,
        // Base64-encoded and uploaded with postImg. Read errors are only printed, and nothing is
        // uploaded.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            Uri resultUri = result.getUri();
            Bitmap bitmap = null;//将uri转换成bitmap对象
            try {
                ContentResolver resolver = getContentResolver();
                try (InputStream in = resolver.openInputStream(resultUri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                //压缩图片jpeg 20
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 20, byteStream);
                // Base64.DEFAULT inserts line breaks into the output, and those breaks become part
                // of the string sent to the server.
                byte[] bytes = Base64.encode(byteStream.toByteArray(), Base64.DEFAULT);
                String base64Image = new String(bytes);
                postImg(base64Image);

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else if (requestCode==OPEN_CARD_REQUEST_CODE){
            open_opt = data.getStringExtra("open_opt");
            if ("1".equals(open_opt)){
                open_opt_setting.setText("立即开卡");
            }else if ("2".equals(open_opt)){
                open_opt_setting.setText("首次预约开卡");

            }else if ("3".equals(open_opt)){
                opencard_time = data.getStringExtra("opencard_time");
                open_opt_setting.setText("特定时间开卡:"+opencard_time);

            }
        }


    }

    //上传图片 字符串
    private void postImg(String base64Image) {

        // Uploads one picture as a Base64 string behind the "base64/image/JPEG," prefix. On code
        // 200 it takes imgUrl from tdata and shows the picture in the top area. On 199 or any
        // other code it leaves imgUrl unchanged.
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "upapfile_postImgFile");

        JSONObject obj = new JSONObject();
        try {
            obj.put("bimage", "base64/image/JPEG," + base64Image);
            params.put("pdata", obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":
                            break;
                        case "200":
                            imgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            // The Java literal "\\\\" is two backslash characters, so each literal
                            // pair is removed. For example, a URL text of a\\b becomes ab.
                            imgUrl = imgUrl.replace("\\\\", "");

                            ImageLoader.with(SetFenXiaoActivity.this).load(imgUrl).into(ivShop);
                            ivDel.setVisibility(View.VISIBLE);
                            ivShop.setVisibility(View.VISIBLE);
                            rlPic.setBackgroundColor(Color.parseColor("#00FFFFFF"));
                            break;
                    }
                });
    }

    /**
     * Chooses the server action from fenXiaoDetailBean. With no loaded rule, or a loaded rule
     * whose isweixin is "3", it adds. With any other loaded rule it edits. It then builds pdata
     * from the current widgets and fields and posts it.
     */
    private void addFenXiao() {
        Map<String, Object> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        if (fenXiaoDetailBean != null) {
            if ("3".equals(fenXiaoDetailBean.getIsweixin().toString())) {
                params.put("MCA", "activity_addFenxiao");

            } else {
                params.put("MCA", "activity_editFenxiao");
            }

        } else {
            params.put("MCA", "activity_addFenxiao");
        }

        JSONObject obj = new JSONObject();
        try {
            obj.put("cardid", cardId);

            // Writes "1" for checked and "2" for unchecked. getFenXiao checks the box only for
            // "1".
            if (cbWeixin.isChecked()) {
                obj.put("isweixin", "1");
            } else {
                obj.put("isweixin", "2");
            }

            // rbNo maps to "0". Any other state, including neither button checked, sends "1".
            if (rbNo.isChecked()) {
                obj.put("islimit", "0");

            } else {
                obj.put("islimit", "1");

            }


            // open_opt is always sent, and defaults to "1". opencard_time is added only for mode
            // "3", so stale times in other modes are not sent.
            obj.put("open_opt",open_opt);

            if ("3".equals(open_opt)){
                obj.put("opencard_time",opencard_time);
            }


            // slimit is sent even when islimit is "0".
            obj.put("slimit", etNum.getText() + "");
            obj.put("newempaward", etEmprice.getText());

            // When cbPri is unchecked, the number 0 is sent instead of the field text, so a typed
            // value is ignored.
            if (cbPri.isChecked()) {
                obj.put("newusraward", etMemprice.getText());
            } else {
                obj.put("newusraward", 0);
            }
            if (cbWupin.isChecked()) {
                obj.put("usraward2", etWupin.getText());
            }
            // Unchecked boxes leave their key out rather than sending zero.
            if (cbMem.isChecked()) {
                obj.put("user10", 10);
            }
            if (cbFangke.isChecked()) {
                obj.put("user1", 1);
            }

            obj.put("notice", etNotice.getText());

            // Empty after a delete, and the value from getFenXiao or postImg otherwise.
            obj.put("pictop", imgUrl);
            obj.put("sort", etSort.getText());

            // The pictures are sent as a JSON array of paths in list order. An empty list still
            // sends an empty array.
            JSONArray jsonArray = new JSONArray();
            if (localMediaList.size() > 0) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    jsonArray.put(localMediaList.get(i).getPath());
                }
            }
            obj.put("pics", jsonArray);
            obj.put("mprice", etMprice.getText());


            // The open checkbox becomes flag "1" or "0", the same values getFenXiao reads back.
            if (set_fen_whether_attend_open.isChecked()) {
                obj.put("flag", "1");
            } else {
                obj.put("flag", "0");

            }

            obj.put("newempaward2", etPercent.getText().toString());
            //二级分销员有效消费奖励
            obj.put("newusraward2",etErpercent.getText().toString());
            //用户回消费多少元获得1个积分
            obj.put("creditmoney",et_money_input.getText().toString());
            //1个积分可以抵扣多少元
            obj.put("moneycredit",et_points_input.getText().toString());
            //赠送会员
            obj.put("own_cards",chooseCard);

            // A JSONException while building pdata is swallowed. In that case pdata is missing
            // from the form, and the request is still posted.
            params.put("pdata", obj);
        } catch (JSONException e) {

        }
        // Code 200 shows a toast and closes the screen. 199 shows a fixed failure toast, and 83
        // shows the server's msg. Any other code is ignored.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params).asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "199":
                            ToastUtil.showLong(_context,"修改失败，请重试");
                            break;
                        case "200":
                            ToastUtil.showLong(_context,"设置完成");
                            finish();
                            break;
                        case "83":
                            ToastUtil.showLong(_context,msg);
                            break;
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no event reaches this screen after it is
        // destroyed.
        EventBusUtils.unregister(this);
    }


    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        // Closes without saving.
        finish();
    }

    /**
     * Null until getFenXiao gets code 200. addFenXiao uses it to choose between adding and
     * editing.
     */
    FenXiaoDetailBean fenXiaoDetailBean;
    /**
     * Null until getMemCardList succeeds. Both the open checkbox listener and onEvent compare its
     * list size with the gift-card selection.
     */
    private CardTypeEntity cardTypeEntity;
    /**
     * Comma-separated gift-card ids, or "" when none are chosen. It is sent as own_cards and
     * posted with event 1031 to the chooser.
     */
    private String chooseCard = "";

    /**
     * Detail pictures restored by getFenXiao or returned by MarketingPhotoActivity. Their paths
     * are sent as pics.
     */
    private List<com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia> localMediaList = new ArrayList<>();
    /**
     * Filled only by the CHOOSE_CARD_REQUEST_CODE branch of doActivityResult.
     */
    private List<CardTypeEntity.TdataBean> chooseCardData = new ArrayList<>();

    @BindView(R.id.open_card_setting)
    TextView open_opt_setting;
    @BindView(R.id.select_card_layout)
    RelativeLayout select_card_layout;
    @BindView(R.id.set_fen_whether_attend_open)
    CheckBox set_fen_whether_attend_open;
    @BindView(R.id.select_card_count)
    TextView select_card_count;
    @BindView(R.id.et_points_input)
    AutoRightEditText et_points_input;
    @BindView(R.id.et_money_input)
    AutoRightEditText et_money_input;

    /**
     * Open-card mode with three known values: "1", "2" and "3". It starts at "1", so a new rule
     * sends that mode unless the user or a loaded rule changes it.
     */
    private String open_opt = "1";
    /**
     * Used only when open_opt is "3". It is set from the loaded rule or from the setting screen's
     * result.
     */
    private String opencard_time;

}
