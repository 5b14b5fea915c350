/*
 * Drives one form screen that either creates a new record or edits an existing one, as a member
 * when the "From" extra is "Member" and otherwise as a visitor. It talks to the single YogaUrl
 * endpoint through RxHttp form posts. Every post carries Android, _token and an MCA action, plus a
 * pdata JSON string where there is one. Lookups for the tvGuwen list, the channel list and the
 * existing record's details fill shared fields such as guWenBean, chnneId, consolerId and
 * headImgUrl. The avatar flow goes from photo pick through crop, JPEG compression and Base64
 * upload, and the returned URL is sent later by addMem. A save answered with code 3500 asks for
 * confirmation and then resubmits with msg_type set.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.GuWenBean;
import com.example.administrator.yiqilianyogaapplication.bean.MemberChanneBean;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DateUitl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.FileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.jifen.CumulativeIntegralActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomConsultantChoosePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.MemberChannePopup;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.example.administrator.yiqilianyogaapplication.widget.popup.EasyPopup;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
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

public class AddMemberActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.iv_shop)
    CircleImageView ivShop;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.et_phone)
    RegexEditText etPhone;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_guwen)
    TextView tvGuwen;
    @BindView(R.id.tv_laiyuan)
    TextView tvLaiyuan;
    @BindView(R.id.et_beizhu)
    EditText etBeizhu;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.iv_tiyan)
    ImageView ivTiyan;
    @BindView(R.id.iv_guwen)
    ImageView ivGuwen;
    @BindView(R.id.iv_laiyuan)
    ImageView ivLaiyuan;
    @BindView(R.id.rl_guwen)
    RelativeLayout rlGuwen;
    @BindView(R.id.iv_birthday)
    ImageView ivBirthday;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @BindView(R.id.add_member_root_layout)
    RelativeLayout addMemberRootLayout;
    @BindView(R.id.iv_membership)
    ImageView ivMembership;
    @BindView(R.id.tv_membership)
    TextView tvMembership;
    @BindView(R.id.rl_membership)
    RelativeLayout rlMembership;
    @BindView(R.id.member_headline_name)
    TextView memberHeadlineName;
    @BindView(R.id.cumulative_integral_tv)
    TextView cumulativeIntegralTv;
    @BindView(R.id.cumulative_integral_im)
    ImageView cumulativeIntegralIm;
    @BindView(R.id.cumulative_integral_layout)
    RelativeLayout cumulativeIntegralLayout;
    @BindView(R.id.beizhu)
    TextView beizhu;
    @BindView(R.id.rl_laiyuan)
    RelativeLayout rlLaiyuan;
    @BindView(R.id.rl_ty)
    RelativeLayout rlTy;
    @BindView(R.id.tv_pinpainame)
    TextView tvPinpainame;
    @BindView(R.id.tv_havetiyan)
    TextView tvHavetiyan;
    /**
     * Raw "From" intent extra; only the exact value "Member" selects the member branch and the
     * user_addUser action, and any other value, including null, is treated as a visitor.
     */
    String from;
    /**
     * Sent as "id" by getPerson when isDaiBan is 0.
     */
    String ID;
    String type;//10卡户会员 1游客
    /**
     * Channel id sent as "chanel"; set from the loaded record or from a pick in the channel popup,
     * and stays null on a new form until a channel is chosen.
     */
    String chnneId;
    /**
     * Taken from admin_id of the loaded record or of the chosen tvGuwen entry.
     */
    private String  consolerId;
    /**
     * A null value means create mode; a non-null value switches titles to edit mode, loads the
     * record and enables the integral row.
     */
    String userId = "";//获取游客ID
    private  int initialIntegral=0;
    private  String venName;
    /**
     * Holds the list for the tvGuwen picker; getGuWen replaces it with the parsed response, and
     * both getGuWen and guWen put a placeholder entry with an empty admin_id at index 0.
     */
    GuWenBean guWenBean = new GuWenBean();
    String[] guWenArry;
    /**
     * Last record loaded by getPerson; null until that request answers with code 200.
     */
    PersonBean personBean;
    //popupWindow添加积分
    private EasyPopup integralPopup;
    private EditText giving;//要赠送的积分数
    private EditText deductions;//要扣除或的积分数
    private EditText givingRemark;//赠送留言
    private EditText deductionsRemark;//扣除或的留言
    /**
     * Chooses the key set getPerson sends: 0 sends id and urole, any other value sends user_id
     * with type "1".
     */
    private int isDaiBan;
    /**
     * Remark from whichever field (giving or deducting) the integral popup last applied.
     */
    private  String integralRemark;
    /**
     * Shared request code for both the camera and the album pickers, so doActivityResult handles
     * both the same way.
     */
    private static final int REQUEST_CODE_CHOOSE = 2123;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_member;
    }

    /**
     * Reads the launch extras, picks create or edit mode and member or visitor layout, and wires
     * every click listener; for edit mode it also starts getPerson.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be set before getGuWen below, because that request reads the token through
        // _context.
        _context = AddMemberActivity.this;
        tvPinpainame.setText(MainApplication.getBrandName(_context));
        Intent intent = getIntent();
        getGuWen();
        from = intent.getStringExtra("From");
        ID = intent.getStringExtra("ID");
        userId = intent.getStringExtra("userID");
        // Defaults to 0 when the extra is absent, which makes getPerson send id and urole.
        isDaiBan = intent.getIntExtra("isDaiBan", 0);
        venName = intent.getStringExtra("venName");
        // Member branch: the join date row is shown and the rlTy row is hidden; the visitor branch
        // does the reverse.
        if (from != null && from.equals("Member")) {
            if (userId == null) {
                toolbarGeneralTitle.setText("新增会员");
                //展示当前日期
                tvMembership.setText(DateUitl.formatDate(System.currentTimeMillis(),"yyyy-MM-dd"));
            } else {
                toolbarGeneralTitle.setText("会员编辑");
                // type must be set before getPerson runs, because getPerson sends it as urole.
                type = "10";
                getPerson();
                // While the phone change has not been confirmed, a press on the phone field opens
                // the isPhone warning; ACTION_DOWN and other non-UP events are consumed by
                // returning true, and ACTION_UP is passed on by returning false.
                etPhone.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (isFirstEditorPhone == false) {
                                isPhone("会员");
                            }
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            return false;
                        }
                        return true;
                    }
                });
                // Losing focus clears the confirmation, so the next press on the phone field shows
                // the warning again.
                etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus == false) {
                            isFirstEditorPhone = false;
                        }
                    }
                });
            }
            rlMembership.setVisibility(View.VISIBLE);
            rlTy.setVisibility(View.GONE);
        } else {
            if (userId == null) {
                toolbarGeneralTitle.setText("新增访客");
            } else {
                toolbarGeneralTitle.setText("访客编辑");
                // Visitor records are loaded with urole "1".
                type = "1";
                getPerson();
                etPhone.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            if (isFirstEditorPhone == false) {
                                isPhone("访客");
                            }
                        } else if (MotionEvent.ACTION_UP == event.getAction()) {
                            return false;
                        }
                        return true;
                    }
                });
                etPhone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus == false) {
                            isFirstEditorPhone = false;
                        }
                    }
                });
            }
            rlMembership.setVisibility(View.GONE);
            rlTy.setVisibility(View.VISIBLE);
        }
        // A venName extra takes priority over the venue name stored in MainApplication.
        if(venName!=null){
            tvShop.setText(venName);
        }else{
            tvShop.setText(MainApplication.getVenuename(_context));
        }
        tvSex.setOnClickListener(mOnClick);
        tvCancle.setOnClickListener(mOnClick);
        tvOk.setOnClickListener(mOnClick);
        rlBirthday.setOnClickListener(mOnClick);
        tvGuwen.setOnClickListener(mOnClick);
        tvLaiyuan.setOnClickListener(mOnClick);
        rlMembership.setOnClickListener(mOnClick);
        // The integral row only opens the integral screen when editing, since that screen is given
        // userId.
        if (userId != null) {
            cumulativeIntegralLayout.setOnClickListener(mOnClick);
        }
        // Toggles the text between "是" and "否"; addMem turns "是" into isexp 1 and anything else
        // into 0.
        rlTy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvHavetiyan.getText().equals("是")){
                    tvHavetiyan.setText("否");
                }else{
                    tvHavetiyan.setText("是");
                }
            }
        });
        initIntegralPopup();
    }

    /**
     * Opens the tvGuwen chooser. If getGuWen has not answered yet or returned nothing, it falls
     * back to a list holding only the placeholder entry, so the popup always has at least one row.
     */
    private void guWen() {
        if(guWenBean.getTdata()==null||guWenBean.getTdata().size()<=0){
            List<GuWenBean.TdataBean> tdata = new ArrayList<>();
            GuWenBean.TdataBean tdataBean = new GuWenBean.TdataBean();
            tdataBean.setRealname("暂不选择");
            tdataBean.setAdmin_id("");
            tdata.add(0,tdataBean);
            guWenBean.setTdata(tdata);
        }
        CustomConsultantChoosePopup popup = new CustomConsultantChoosePopup(AddMemberActivity.this,guWenBean.getTdata());
        popup.setChooseConsultantClickListener(new CustomConsultantChoosePopup.chooseConsultantClickListener() {
            @Override
            public void consultantClick(GuWenBean.TdataBean tdataBean) {
                // The placeholder has an empty admin_id, so picking it shows the placeholder text
                // and sets consolerId to the empty string.
                if(StringUtil.isEmpty(tdataBean.getAdmin_id())){
                    tvGuwen.setText("暂不选择");
                }else{
                    tvGuwen.setText(tdataBean.getRealname());
                }
                consolerId = tdataBean.getAdmin_id();
            }
        });
        new XPopup.Builder(AddMemberActivity.this).asCustom(popup)
                .show();
    }

    /**
     * Handles three results: the new integral value from the integral screen, the cropped avatar,
     * and the picked photo that still has to be cropped.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        switch (requestCode){
            // Matches the request code used by the cumulative_integral_layout click; the screen
            // returns the new total under "integral".
            case 6278:
                String integralValue = data.getStringExtra("integral");
                cumulativeIntegralTv.setText(integralValue);
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                // The cropper hands back a content URI; the image is decoded, re-encoded as JPEG
                // at quality 20 to shrink the upload, Base64 encoded with DEFAULT flags, and
                // passed to postImg.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                try (InputStream inputStream = getContentResolver().openInputStream(result.getUri())) {
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);
                    byte[] bytes = baos.toByteArray();
                    bytes = Base64.encode(bytes, Base64.DEFAULT);
                    String encodString = new String(bytes);
                    postImg(encodString);
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                break;
            // Both the camera and the album end here with count 1, so only the first photo is
            // used; it is sent to the cropper, whose result comes back under
            // CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            case REQUEST_CODE_CHOOSE://2123
                ArrayList<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.KEY_OF_EASY_PHOTOS_RESULT);
                Photo photo = photos.get(0);   //获取第一张图片
                CropImage.activity(photo.uri).start(this);
                break;

        }
    }

    /**
     * Builds the save request from the form and posts it; isMemRepeat is true only when addConfirm
     * resubmits after a 3500 reply, which adds msg_type "2" to pdata.
     */
    private void addMem(boolean isMemRepeat) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        // The same pdata layout goes to user_addUser for members and user_addCustom for visitors;
        // user_id is null in create mode.
        if ("Member".equals(from)) {
            map.put("MCA", "user_addUser");
        } else {
            map.put("MCA", "user_addCustom");
        }
        JSONObject allObject = new JSONObject();
        try {
            allObject.put("phone", etPhone.getText());
            allObject.put("chanel", chnneId);
            allObject.put("username", etName.getText());
            // "请选择" is the untouched placeholder text, and it is sent as an empty birthday rather
            // than as a date.
            if(tvBirthday.getText().toString().equals("请选择")){
                allObject.put("birthday", "");
            }else{
                allObject.put("birthday", tvBirthday.getText());
            }

            // The consoler id is found by matching the shown name against the list, not taken from
            // consolerId. The loop does not stop at the first hit, so with two entries of the same
            // name the later one's id is sent. If nothing matches, for example because the list
            // has not loaded, the key is left out.
            if (guWenBean!=null&&guWenBean.getTdata()!= null&&guWenBean.getTdata().size()!=0) {
                for (int i = 0; i < guWenBean.getTdata().size(); i++) {
                    if(tvGuwen.getText().toString().equals(guWenBean.getTdata().get(i).getRealname())){
                        allObject.put("consoler", guWenBean.getTdata().get(i).getAdmin_id());
                    }
                }
            }
            if("是".equals(tvHavetiyan.getText())){
                allObject.put("isexp", 1);
            }else{
                allObject.put("isexp", 0);
            }
            allObject.put("notice", etBeizhu.getText());
            // Any text other than "男" is sent as sex 2, including an unset field.
            if ("男".equals(tvSex.getText())) {
                allObject.put("sex", 1);
            } else {
                allObject.put("sex", 2);
            }
            if("请选择".equals(tvMembership.getText().toString())){
                allObject.put("jointime",  "");
            }else{
                allObject.put("jointime", tvMembership.getText().toString());
            }
            allObject.put("user_id", userId);
            // Holds the URL from the last successful postImg, the value loaded by getPerson, or ""
            // if neither happened.
            allObject.put("headimg", headImgUrl);
            if(isMemRepeat){
                allObject.put("msg_type", "2");
            }
            map.put("pdata", allObject.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the reply on the main thread and ties the subscription to this
        // activity's lifecycle.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        // On success the create path opens the matching details screen with the
                        // returned tdata before closing this form; the edit path just closes.
                        case "200":
                            String toas;
                            if (userId != null) {
                                toas = "编辑完成";
                            } else {
                                toas = "添加成功";
                            }
                            ToastUtil.showLong(_context, toas);
                            if (userId == null) {
                                String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                                if ("Member".equals(from)) {
                                    MemberDetailsActivity.start(this, null, tdata, true);
                                } else {
                                    VisitorsDetailsActivity.start(this, null, tdata, true);
                                }
                            }
                            finish();
                            break;
                        case "11":
                            ToastUtil.showLong(_context,"该手机号已存在");
                            break;
                        // The server asks for confirmation; addConfirm shows msg and, on confirm,
                        // calls addMem(true).
                        case "3500":
                            //弹窗确认后带msg_type重新提交
                            addConfirm(msg);
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Loads the tvGuwen list once at startup; every response path except other codes leaves
     * guWenBean with the placeholder entry at index 0.
     */
    private void getGuWen() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getCounselorlist");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // If tdata comes back null the add on the next lines throws inside the
                            // subscriber; when it is present the placeholder is inserted ahead of
                            // the server entries.
                            guWenBean = GsonUtil.getBeanFromJson(s, GuWenBean.class);
                            List<GuWenBean.TdataBean> tdata = guWenBean.getTdata();
                            GuWenBean.TdataBean tdataBean = new GuWenBean.TdataBean();
                            tdataBean.setRealname("暂不选择");
                            tdataBean.setAdmin_id("");
                            tdata.add(0,tdataBean);
                            break;
                        // 199 is treated as an empty list, so the picker still shows the
                        // placeholder.
                        case "199":
                            List<GuWenBean.TdataBean> list = new ArrayList<>();
                            GuWenBean.TdataBean tdataBean2 = new GuWenBean.TdataBean();
                            tdataBean2.setRealname("暂不选择");
                            tdataBean2.setAdmin_id("");
                            list.add(0,tdataBean2);
                            guWenBean.setTdata(list);
                            break;
                    }
                });
    }

    /**
     * Opens the date picker with type 1 for the birthday row and any other value for the join date
     * row, starting from the date already shown.
     */
    private void setTime(int type) {
        Calendar calendar = Calendar.getInstance();
        if (type == 1) {
            if(!"请选择".equals(tvBirthday.getText().toString())&&!StringUtil.isEmpty(tvBirthday.getText().toString())){
                String birthday = tvBirthday.getText().toString();
                // The shown text is in yyyy-MM-dd form; Calendar months start at 0, so a text
                // month of 3 becomes month 2. Text other than three numeric parts makes the parse
                // throw.
                String[] split = birthday.split("-");
                calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1,Integer.parseInt(split[2]));
            }
        }else{
            if(!"请选择".equals(tvMembership.getText().toString())&&!StringUtil.isEmpty(tvMembership.getText().toString())){
                String membership = tvMembership.getText().toString();
                String[] split = membership.split("-");
                calendar.set(Integer.parseInt(split[0]), Integer.parseInt(split[1])-1,Integer.parseInt(split[2]));
            }
        }

        // The picker writes its chosen date back in the same yyyy-MM-dd form that the parse above
        // and addMem expect.
        TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String datetime = formatter.format(date);
                if (type == 1) {
                    tvBirthday.setText(datetime);
                } else {
                    tvMembership.setText(datetime);
                }
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(0xFFFFFFFF)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, Calendar.getInstance())//设置可选时间范内
                .setOutSideColor(0xFFFFFF)
                .setDecorView(addMemberRootLayout)
                .isDialog(false)
                .build();
        timePickerView.setDate(calendar);
        timePickerView.show();

    }

    String[] laiYuanArry = {"会员介绍", "进店", "其他"};
    /**
     * Index 0 is "女" and index 1 is "男", which chooseSexDialog relies on when it preselects.
     */
    String[] sexArry = {"女", "男"};

    private void chooseLaiYuanDialog() {
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(AddMemberActivity.this);
        singleChoiceDialog.setSingleChoiceItems(laiYuanArry, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvLaiyuan.setText(laiYuanArry[which]);
                dialog.dismiss();
            }
        });
        singleChoiceDialog.show();
    }
    private void chooseSexDialog() {
        AlertDialog.Builder singleChoiceDialog = new AlertDialog.Builder(AddMemberActivity.this);
        // Preselects index 1 when the field shows "男", and index 0 otherwise, including when the
        // field is unset.
        int select = "男".equals(tvSex.getText().toString())?1:0;
        singleChoiceDialog.setSingleChoiceItems(sexArry, select, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSex.setText(sexArry[which]);
                if("男".equals(tvSex.getText().toString())){
                    // The default icon is only restored when no avatar has been uploaded or
                    // loaded, so an uploaded avatar survives a change of sex.
                    if(StringUtil.isEmpty(headImgUrl)){
                        ivShop.setImageResource(R.mipmap.member_icon);
                    }
                }else{
                    if(StringUtil.isEmpty(headImgUrl)){
                        ivShop.setImageResource(R.mipmap.member_icon);
                    }
                }
                dialog.dismiss();
            }
        });
        singleChoiceDialog.show();
    }

    /**
     * Shared click handler for the views registered in initView.
     */
    View.OnClickListener mOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_sex:
                    chooseSexDialog();
                    break;
                case R.id.tv_cancle:
                    isBack();
                    break;
                case R.id.rl_back:
                    isBack();
                    break;
                case R.id.rl_birthday:
                    KeyboardUtils.hideSoftInput(AddMemberActivity.this);
                    setTime(1);
                    break;
                // Only the name and phone are required on the client side; every other field may
                // go up empty.
                case R.id.tv_ok:
                    if(StringUtil.isEmpty(etName.getText().toString())){
                        toast("请输入姓名");
                        return;
                    }else if(StringUtil.isEmpty(etPhone.getText().toString())){
                        toast("请输入手机号");
                        return;
                    }
                    addMem(false);
                    break;
                case R.id.tv_guwen:
                    guWen();
                    break;
                case R.id.tv_laiyuan:
                    getChannelData();
                    break;
                // Hides the keyboard first so the picker, which is attached to the root layout, is
                // not covered.
                case R.id.rl_membership:
                    KeyboardUtils.hideSoftInput(AddMemberActivity.this);
                    setTime(2);
                    break;
                // Opens the integral screen with request code 6278, so doActivityResult can write
                // the returned total back into cumulativeIntegralTv.
                case R.id.cumulative_integral_layout://点击跳转至积分详情界面
                    Bundle bundle = new Bundle();
                    bundle.putString("userId",userId);
                    bundle.putString("integral",cumulativeIntegralTv.getText().toString());
                    startActivityForResult(CumulativeIntegralActivity.class,bundle,6278);
                    break;
            }
        }
    };

    /**
     * Fetches the record being edited and copies it into the form; it also sets headImgUrl,
     * chnneId and consolerId, which later saves read.
     */
    private void getPerson() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_getUserInfo");
        JSONObject allObject = new JSONObject();
        try {
            // isDaiBan picks the lookup key: with 0 the record is found by ID and urole, otherwise
            // by userId with type fixed to "1".
            if (isDaiBan == 0) {
                allObject.put("id", ID);
                allObject.put("urole", type);
            } else {
                allObject.put("user_id", userId);
                allObject.put("type", "1");
            }
            Log.e("li", "getPerson: " + allObject.toString());
            // Unlike the other requests, pdata is put into the map as the JSONObject itself rather
            // than its string.
            map.put("pdata", allObject);
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            switch (code) {
                case "200":
                    personBean = GsonUtil.getBeanFromJson(GsonUtil.getJsonFromKey(s, "tdata"), PersonBean.class);
                    // Keeps the stored avatar URL so a save without a new upload sends the same
                    // image back.
                    headImgUrl = personBean.getHeadimg();
                    if(!StringUtil.isEmpty(headImgUrl)){
                       if("1".equals(personBean.getSex())){
                           ImageLoader.with(this).load(headImgUrl).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivShop);
                       }else{
                           ImageLoader.with(this).load(headImgUrl).error(getResources().getDrawable(R.mipmap.member_icon)).into(ivShop);
                       }
                    }else{
                        if("1".equals(personBean.getSex())){
                            ivShop.setImageResource(R.mipmap.member_icon);
                        }else{
                            ivShop.setImageResource(R.mipmap.member_icon);
                        }
                    }
                    etName.setText(personBean.getRealname());
                    // Sex "1" shows "男" and any other value shows "女", mirroring addMem's 1 and 2
                    // mapping.
                    if("1".equals(personBean.getSex())){
                        tvSex.setText("男");
                    }else{
                        tvSex.setText("女");
                    }
                    etPhone.setText(personBean.getMoblie());
                    if (personBean.getConsoler() != null&&!personBean.getConsoler().equals("")) {
                        tvGuwen.setText(personBean.getConsoler());
                    }
                    chnneId = personBean.getChanel();
                    // A channel id of "0" or empty counts as no channel and shows the placeholder,
                    // although chnneId still holds that value and is sent back as is.
                    if(!StringUtil.isEmpty(chnneId)&&!"0".equals(chnneId)){
                        tvLaiyuan.setText(personBean.getChanel_name());
                    }else{
                        tvLaiyuan.setText("请选择");
                    }
                    etBeizhu.setText(personBean.getNotice());
                    if (personBean.getBirthday() != null&&!personBean.getBirthday().equals("")) {
                        tvBirthday.setText(personBean.getBirthday());
                    }
                    //是否体验过
                    if(personBean.getIsexp()!=null){
                        if(personBean.getIsexp().equals("1")){
                            tvHavetiyan.setText("是");
                        }else{
                            tvHavetiyan.setText("否");
                        }
                    }
                    // Shown as returned, so if jointime does not follow yyyy-MM-dd, setTime fails
                    // when it parses it.
                    tvMembership.setText(personBean.getJointime());
                    cumulativeIntegralTv.setText(personBean.getCredit());
                    consolerId = personBean.getAdmin_id();
                    break;
            }
        });
    }

    private AlertDialog alertDialog;

    /**
     * Asks before leaving the form; only the confirm button closes the screen.
     */
    public void isBack() {
        final android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this).create();
        dialog.setTitle("系统提示");
        dialog.setMessage("确定放弃编辑吗");
        dialog.setButton("确定", listener);
        dialog.setButton2("取消", listener);
        dialog.show();
    }

    /**
     * -1 is DialogInterface.BUTTON_POSITIVE, the button set with setButton; the cancel button just
     * dismisses the dialog.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case -1:
                    finish();
                    break;
            }
        }
    };

    /**
     * 添加积分
     *
     */
    private void initIntegralPopup(){
        // Builds the integral popup once. Its two inputs exclude each other: typing into one
        // disables the other and its remark, and clearing it enables them again.
        integralPopup = EasyPopup.create()
                .setContentView(this, R.layout.add_member_settint_integral_popup_layout)
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View view, EasyPopup popup) {
                        giving = (EditText) view.findViewById(R.id.member_setting_gift_integral_input);//要赠送的积分数
                        deductions = (EditText) view.findViewById(R.id.member_setting_deduction_integral_input);//要扣除的积分数
                        givingRemark = (EditText) view.findViewById(R.id.member_setting_gift_integral_remarks);//赠送积分备注
                        deductionsRemark = (EditText) view.findViewById(R.id.member_setting_deduction_integral_remarks);//扣除积分备注
                        deductions.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if(s.toString().trim().length()>0){
                                    giving.setEnabled(false);
                                    givingRemark.setEnabled(false);
                                }else{
                                    giving.setEnabled(true);
                                    givingRemark.setEnabled(true);
                                }
                            }
                        });
                        giving.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if(s.toString().trim().length()>0){
                                    deductions.setEnabled(false);
                                    deductionsRemark.setEnabled(false);
                                }else{
                                    deductions.setEnabled(true);
                                    deductionsRemark.setEnabled(true);
                                }
                            }
                        });
                        view.findViewById(R.id.integral_popup_save).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Applies the change to the shown total only. Giving wins when
                                // both fields have text, and the current total and inputs must be
                                // whole numbers or parseInt throws. For example, a total of 100
                                // with 20 deducted shows 80.
                                String s = cumulativeIntegralTv.getText().toString();
                                int i = Integer.parseInt(s);
                                if(!StringUtil.isEmpty(giving.getText().toString())){
                                    integralRemark = givingRemark.getText().toString();
                                    i += Integer.parseInt(giving.getText().toString());
                                    cumulativeIntegralTv.setText(""+i);
                                } else if(!StringUtil.isEmpty(deductions.getText().toString())){
                                    i += -(Integer.parseInt(deductions.getText().toString()));
                                    cumulativeIntegralTv.setText(""+i);
                                    integralRemark = deductionsRemark.getText().toString();
                                } else{
                                    // With neither field filled the popup stays open and only a
                                    // toast is shown.
                                    ToastUtil.showLong(_context,"请输入赠送或扣减的积分数");
                                    return;
                                }
                                if(integralPopup.isShowing()){
                                    integralPopup.dismiss();
                                }
                            }
                        });
                    }
                })
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.4f)
                .apply();
    }

    //手机号修改提示是否已确认
    private boolean isFirstEditorPhone = false;

    /**
     * Warns that the phone number is about to change; confirming marks the warning as seen,
     * focuses the field with the cursor at the end and opens the keyboard.
     */
    private void isPhone(String studentType) {
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(AddMemberActivity.this, "修改手机号后请通知" + studentType + "用新手机号登录!", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                isFirstEditorPhone = true;
                etPhone.requestFocus();
                etPhone.setFocusableInTouchMode(true);
                etPhone.setSelection(etPhone.getText().length());
                InputMethodManager imm = (InputMethodManager) etPhone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPhone, 0);
            }
        });
        new XPopup.Builder(AddMemberActivity.this).asCustom(popup)
                .show();
    }

    /**
     * The toolbar back button closes the screen directly, without the isBack confirmation.
     */
    @OnClick({R.id.toolbar_general_back, R.id.iv_shop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.iv_shop:
                // Index 0 of datas is the camera and index 1 the album; each first asks for its
                // own permissions through PermissionX.
                CustomGeneralBottomPopup popup = new CustomGeneralBottomPopup(AddMemberActivity.this, datas);
                popup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
                    @Override
                    public void onChoose(int index, String data) {
                        if (index == 0) {
                            PermissionX.init(AddMemberActivity.this)
                                    .permissions(Manifest.permission.CAMERA)
                                    .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                                        scope.showRequestReasonDialog(new PermissionPromptDialog(
                                                AddMemberActivity.this, "开启相机需要您同意以下权限才能正常使用", deniedList
                                        ));
                                    })
                                    .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                                        scope.showForwardToSettingsDialog(new PermissionPromptDialog(
                                                AddMemberActivity.this, "您需要去设置中手动开启以下权限", deniedList
                                        ));
                                    })
                                    .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                                        if (allGranted) {
                                            // The camera result comes back under
                                            // REQUEST_CODE_CHOOSE, so it takes the same crop and
                                            // upload path as an album pick.
                                            EasyPhotos.createCamera(AddMemberActivity.this)
                                                    .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                                                    .setCount(1)
                                                    .start(REQUEST_CODE_CHOOSE);
                                        } else {
                                            toast("权限不足,无法开启相机");
                                        }
                                    });
                        } else if (index == 1) {
                            PermissionX.init(AddMemberActivity.this)
                                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                                        scope.showRequestReasonDialog(new PermissionPromptDialog(
                                                AddMemberActivity.this, "打开相册需要您同意以下权限才能正常使用", deniedList
                                        ));
                                    })
                                    .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                                        scope.showForwardToSettingsDialog(new PermissionPromptDialog(
                                                AddMemberActivity.this, "您需要去设置中手动开启以下权限", deniedList
                                        ));
                                    })
                                    .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                                        if (allGranted) {
                                            // A limit of one photo matches doActivityResult, which
                                            // only reads the first entry.
                                            choosePic(1);
                                        } else {
                                            toast("权限不足,无法打开相册");
                                        }
                                    });
                        }
                    }
                });
                new XPopup.Builder(AddMemberActivity.this).asCustom(popup).show();
                break;
        }

    }

    private String[] datas = {"打开相机", "打开相册"};
    private Uri imageUri;

    public void openCamera() {
        EasyPhotos.createCamera(this)
                .start(PHOTO_REQUEST_CAREMA);
        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        tempFile = new File(FileUtils.getExternalStorageDirectory() + "/", System.currentTimeMillis() + ".jpg");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = parUri(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将拍取的照片保存到指定URI
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            imageUri = parUri(tempFile);
            Log.e("li", "openCamera: " + imageUri);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将拍取的照片保存到指定URI
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }

    /**
     * On Android N and later a content URI from the app's FileProvider authority is returned; on
     * older versions a plain file URI is used.
     */
    private Uri parUri(File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(
                    this,
                    "com.example.administrator.yiqilianyogaapplication.fileprovider", //寻址的authority
                    file);
            return uri;
        } else {
            return Uri.fromFile(file);
        }
    }

    public static File tempFile;
    private static final int PHOTO_REQUEST_CAREMA = 1056;// 拍照

    /**
     * @param maxSize 图片的最大选择数量
     */
    private void choosePic(int maxSize) {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(maxSize)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * Empty means no avatar yet; chooseSexDialog only swaps in the default icon while it is empty.
     */
    private String headImgUrl = "";

    /**
     * Uploads the Base64 JPEG text and, on code 200, keeps the returned imgUrl in headImgUrl and
     * shows it; on any other code the previous headImgUrl is kept.
     */
    private void postImg(String img) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject jsonObject = new JSONObject();
        try {
            // The server expects the Base64 data prefixed with "base64/image/JPEG,".
            jsonObject.put("bimage", "base64/image/JPEG" + "," + img);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            headImgUrl = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                            ImageLoader.with(this).load(headImgUrl).into(ivShop);
                            break;
                    }
                });
    }


    /**
     * Fetches the channel list again on every tap and shows it in a popup; picking a channel sets
     * both the shown name and chnneId.
     */
    private void getChannelData() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_channelList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            MemberChanneBean memberChanneBean = GsonUtil.getBeanFromJson(s, MemberChanneBean.class);
                            List<MemberChanneBean.TdataBean> tdata = memberChanneBean.getTdata();
                            MemberChannePopup popup = new MemberChannePopup(AddMemberActivity.this,tdata);
                            popup.setOnMemberChanneClickListener(new MemberChannePopup.onMemberChanneClickListener() {
                                @Override
                                public void onMemberChanne(MemberChanneBean.TdataBean tdataBean) {
                                    chnneId = tdataBean.getId();
                                    tvLaiyuan.setText(tdataBean.getName());
                                }
                            });
                            new XPopup.Builder(AddMemberActivity.this).asCustom(popup)
                                    .show();
                            break;
                        case "199":
                            toast("暂无来源");
                            break;
                    }
                });
    }

    /**
     * Shows the server's 3500 message, which addMem passes in, and resubmits the same form with
     * msg_type "2" when it is confirmed.
     */
    private void addConfirm(String studentType) {
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(AddMemberActivity.this, studentType, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                addMem(true);
            }
        });
        new XPopup.Builder(AddMemberActivity.this).asCustom(popup)
                .show();
    }
}
