/*
 * Shows a form for creating a member or editing an existing one, and posts it to the server with
 * MCA "user_addUser". Edit mode is turned on by the "isEdit" extra that start() puts in, which
 * also passes a Parcelable "editBean" to fill the form. A head image goes through several steps:
 * pick from the camera or album, crop to a square, compress with Luban, upload as base64, then
 * keep the returned URL in memberHeadImageUri. Each click on consultant or source fetches a fresh
 * list and shows a popup that writes the chosen id into consultantId or sourceId. On save, the
 * name and mobile are checked, the request is sent, and a server code of 3500 asks for
 * confirmation before the same request is sent again with msg_type "2".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.GuWenBean;
import com.example.administrator.yiqilianyogaapplication.bean.MemberChanneBean;
import com.example.administrator.yiqilianyogaapplication.bean.PersonBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.Validator;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.CustomConsultantChoosePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomSexRadioPopup;
import com.example.administrator.yiqilianyogaapplication.widget.MemberChannePopup;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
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
 * 新增会员
 */
public class AddNewMemberActivity extends BaseActivity {

    /**
     * One request code is used for both the camera and the album launches, so doActivityResult
     * handles a picked photo the same way whatever its source.
     */
    private static final int REQUEST_CODE_CHOOSE = 2123;

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_new_member_head_im)
    CircleImageView addNewMemberHeadIm;
    @BindView(R.id.add_new_member_name)
    AutoRightEditText addNewMemberName;
    @BindView(R.id.add_new_member_save)
    TextView addNewMemberSave;
    @BindView(R.id.add_new_member_sex)
    SettingBar addNewMemberSex;
    @BindView(R.id.add_new_member_mobile)
    RegexEditText addNewMemberMobile;
    @BindView(R.id.add_new_member_birthday)
    SettingBar addNewMemberBirthday;
    @BindView(R.id.add_new_member_consultant)
    SettingBar addNewMemberConsultant;
    @BindView(R.id.add_new_member_source)
    SettingBar addNewMemberSource;
    @BindView(R.id.add_new_member_joining_time)
    SettingBar addNewMemberJoiningTime;
    @BindView(R.id.add_new_member_venue_name)
    TextView addNewMemberVenueName;
    @BindView(R.id.add_new_member_remark)
    AutoRightEditText addNewMemberRemark;


    /**
     * Uses 1 for male and 2 for female, as setEditData and chooseSexPopup map them. It starts at
     * 2, so a new member whose sex was never chosen is sent as 2.
     */
    private int sex = 2;
    /**
     * Set only in edit mode, from the passed PersonBean; addMember sends it only when isEdit is
     * true.
     */
    private String user_id;
    /**
     * An empty string means no consultant; the "暂不选择" entry built in getConsultantData carries an
     * empty admin_id, which clears a earlier choice.
     */
    private String consultantId = "";
    /**
     * Channel id of the chosen source; it stays empty until a source is picked or edit data
     * supplies a non-empty one.
     */
    private String sourceId = "";
    private boolean isEdit = false;
    /**
     * Holds the URL returned by uploadImage or taken from the edit bean. While it is empty, the
     * sex popup and setEditData show the default member icon instead.
     */
    private String memberHeadImageUri = "";

    /**
     * Option order matters: chooseHeadImage treats position 0 as camera and position 1 as album.
     */
    private String[] datas = new String[]{"打开相机", "打开相册"};

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_member;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The request methods read the token through _context, so it must be set before any click
        // can trigger a request.
        _context = this;
        toolbarGeneralTitle.setText("新增会员");
        addNewMemberVenueName.setText(MainApplication.getVenuename(this));
        // In edit mode the title is replaced, and the form is filled from the bean before the
        // mobile-field guard is installed.
        isEdit = getIntent().getBooleanExtra("isEdit", false);

        if (isEdit) {
            toolbarGeneralTitle.setText("编辑会员");
            // Edit mode expects a PersonBean under "editBean", as start() puts it; user_id is
            // taken from it for the update request.
            PersonBean editBean = getIntent().getParcelableExtra("editBean");
            user_id = editBean.getUser_id();
            setEditData(editBean);
            // Only in edit mode does the mobile field need a confirmation before it can be typed
            // into.
            setMobileEditTextFocus();
        }

    }


    /**
     * Two results are chained here: a picked photo opens the cropper, and the crop result is
     * compressed and then uploaded.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE){
            // Only the first photo is used; both the camera and album launches set the count to 1.
            List<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            // Cropping is locked to a 1:1 square with rotation and flipping off; its result comes
            // back with CropImage's own request code.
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

        }else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // The cropped image URI is read from the result, and the image is compressed before
            // upload.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            // ignoreBy(100) leaves images of about 100 KB or less uncompressed. Output goes to the
            // app's external cache, and uploadImage deletes the file after a successful upload.
            Luban.with(this)
                    .load(result.getUri())
                    .ignoreBy(100)
                    .setTargetDir(PathUtils.getExternalAppCachePath())
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            uploadImage(file);
                        }
                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, nothing is uploaded and the current head image
                            // stays.
                            toast("图片压缩失败");
                        }
                    }).launch();
        }

    }

    @OnClick({R.id.toolbar_general_back, R.id.add_new_member_head_im, R.id.add_new_member_sex, R.id.add_new_member_birthday, R.id.add_new_member_consultant, R.id.add_new_member_source, R.id.add_new_member_joining_time, R.id.add_new_member_save})
    public void onViewClicked(View view) {
        // The keyboard is hidden before each popup or picker opens, so it does not cover the
        // popup.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_new_member_head_im:
                chooseHeadImage();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.add_new_member_sex:
                KeyboardUtils.hideSoftInput(this);
                chooseSexPopup();
                break;
            case R.id.add_new_member_birthday:
                KeyboardUtils.hideSoftInput(this);
                // setTime uses type 1 for the birthday field and any other value (here 2) for the
                // joining time.
                setTime(1);
                break;
            case R.id.add_new_member_consultant:
                KeyboardUtils.hideSoftInput(this);
                getConsultantData();
                break;
            case R.id.add_new_member_source:
                KeyboardUtils.hideSoftInput(this);
                getSourceData();
                break;
            case R.id.add_new_member_joining_time:
                KeyboardUtils.hideSoftInput(this);
                setTime(2);
                break;
            case R.id.add_new_member_save:
                // The checks run in order: name not empty, mobile not empty, mobile length valid.
                // Only when all three pass is a request sent; every other field is optional.
                if (StringUtil.isEmpty(addNewMemberName.getText().toString())) {
                    toast("请输入姓名");
                    return;
                }
                if (StringUtil.isEmpty(addNewMemberMobile.getText().toString())) {
                    toast("请输入手机号");
                    return;
                }
                if (!Validator.isPhoneLength(addNewMemberMobile.getText().toString())) {
                    toast("请输入正确的手机号码");
                    return;
                }
                // The first attempt passes false, so msg_type is left out; only a confirmed retry
                // from addConfirm passes true.
                addMember(false);
                break;
        }
    }

    /**
     * 新增会员
     */
    private void addMember(boolean check) {
        // Create and edit use the same MCA; the server can only tell them apart by whether user_id
        // is in pdata. The fields are sent as one JSON string in the "pdata" form field.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_addUser");
        JSONObject pdata = new JSONObject();
        try {
            if (isEdit) {
                pdata.put("user_id", user_id);
            }
            // Empty when no image was uploaded and none came with the edit bean.
            pdata.put("headimg", memberHeadImageUri);
            pdata.put("username", addNewMemberName.getText().toString());
            pdata.put("phone", addNewMemberMobile.getText().toString());
            pdata.put("sex", sex);
            pdata.put("chanel", sourceId);
            // Dates are sent as the text shown in the setting bars; when picked, this is the
            // yyyy-MM-dd string set by setTime.
            pdata.put("birthday", addNewMemberBirthday.getRightText().toString());
            pdata.put("consoler", consultantId);
            pdata.put("jointime", addNewMemberJoiningTime.getRightText().toString());
            pdata.put("notice", addNewMemberRemark.getText().toString());
            // Added only on the retry that follows the user confirming the server's 3500 message.
            if (check) {
                pdata.put("msg_type", "2");
            }
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        // RxLife.asOnMain delivers the response on the main thread and ties the subscription to
        // this activity's lifecycle, so toasts and popups are safe to show inside.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    //***每一次请求状态都需要判断****************//
                    switch (response.getCode()) {
                        // Both create and edit close the form on success; only a new member also
                        // opens the details screen, using the tdata returned by the server.
                        case 200:
                            if (isEdit) {
                                toast("编辑成功");
                            } else {
                                toast("新增成功");
                            }
                            if (!isEdit) {
                                //跳转会员详情
                                MemberDetailsActivity.start(this, null, response.getTdata(), true);
                            }
                            finish();
                            break;
                        // The server's message is shown in a confirm dialog; confirming calls
                        // addMember(true) with the same form values.
                        case 3500:
                            addConfirm(response.getMsg());
                            break;
                        case 11:
                            toast("该手机号已存在");
                            break;
                        // Code 199 closes nothing and shows no message; any code not listed shows
                        // the server's message.
                        case 199:
                            break;
                        default:
                            toast(response.getMsg());
                            break;
                    }
                });
    }

    /**
     * 获取来源数据的网络请求
     */
    private void getSourceData() {
        // No caching: the channel list is fetched again on every click of the source field.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_channelList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    //***每一次请求状态都需要判断****************//
                    switch (response.getCode()) {
                        case 200:
                            // tdata is parsed as a JSON array of channel beans and handed straight
                            // to the popup.
                            List<MemberChanneBean.TdataBean> channelList = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(MemberChanneBean.TdataBean.class));
                            chooseSourcePopup(channelList);
                            break;
                        // With code 199, the popup is not shown and a "no source" toast is shown
                        // instead.
                        case 199:
                            toast("暂无来源");
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 获取顾问数据的网络请求
     */
    private void getConsultantData() {
        // Fetched on every click; both code 200 and code 199 end with a popup, while any other
        // code shows nothing.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "user_getCounselorlist");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    //***每一次请求状态都需要判断****************//
                    switch (response.getCode()) {
                        case 200:
                            List<GuWenBean.TdataBean> tdataBeans = GsonUtils.fromJson(response.getTdata(), GsonUtils.getListType(GuWenBean.TdataBean.class));
                            // A "暂不选择" entry with an empty admin_id is put first, so the user can
                            // clear the consultant. For example, two returned consultants make a
                            // three-row popup.
                            GuWenBean.TdataBean tdataBean = new GuWenBean.TdataBean();
                            tdataBean.setRealname("暂不选择");
                            tdataBean.setAdmin_id("");
                            tdataBeans.add(0, tdataBean);
                            chooseConsultantPopup(tdataBeans);
                            break;
                        case 199:
                            // With no consultants, the popup still opens, showing only the "no
                            // choice" entry.
                            List<GuWenBean.TdataBean> list = new ArrayList<>();
                            GuWenBean.TdataBean bean = new GuWenBean.TdataBean();
                            bean.setRealname("暂不选择");
                            bean.setAdmin_id("");
                            list.add(0, bean);
                            chooseConsultantPopup(list);
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 弹出选择顾问
     */
    private void chooseConsultantPopup(List<GuWenBean.TdataBean> list) {
        // The popup reports the tapped bean; the listener updates both the displayed text and
        // consultantId.
        CustomConsultantChoosePopup popup = new CustomConsultantChoosePopup(this, list);
        popup.setChooseConsultantClickListener(new CustomConsultantChoosePopup.chooseConsultantClickListener() {
            @Override
            public void consultantClick(GuWenBean.TdataBean tdataBean) {
                //admin_id为空表示暂不选择
                if (StringUtil.isEmpty(tdataBean.getAdmin_id())) {
                    addNewMemberConsultant.setRightText("暂不选择");
                } else {
                    addNewMemberConsultant.setRightText(tdataBean.getRealname());
                }
                // Stored even when empty, so choosing "暂不选择" clears an id set earlier.
                consultantId = tdataBean.getAdmin_id();
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * 弹出选择来源
     */
    private void chooseSourcePopup(List<MemberChanneBean.TdataBean> list) {
        MemberChannePopup popup = new MemberChannePopup(this, list);
        popup.setOnMemberChanneClickListener(new MemberChannePopup.onMemberChanneClickListener() {
            @Override
            public void onMemberChanne(MemberChanneBean.TdataBean tdataBean) {
                // The id is sent as "chanel" on save, and the name is only displayed.
                sourceId = tdataBean.getId();
                addNewMemberSource.setRightText(tdataBean.getName());
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * 选择性别弹窗
     */
    private void chooseSexPopup() {
        // Syncs sex with the displayed text before opening, so the popup preselects what is shown.
        // "男" gives 1, any other non-empty text gives 2, and empty text keeps the current field
        // value.
        if (!StringUtil.isEmpty(addNewMemberSex.getRightText().toString())) {
            if ("男".equals(addNewMemberSex.getRightText().toString())) {
                sex = 1;
            } else {
                sex = 2;
            }
        }
        CustomSexRadioPopup popup = new CustomSexRadioPopup(this, sex);
        popup.setOnSexCheckedListener(new CustomSexRadioPopup.onSexCheckedListener() {
            @Override
            public void checkedSex(int code) {
                // The popup's code is stored as is. Every branch below sets the same default icon,
                // and only when no head image URL exists, so an uploaded photo is never replaced.
                sex = code;
                if (code == 1) {
                    if (isEdit) {
                        if (StringUtil.isEmpty(memberHeadImageUri)) {
                            addNewMemberHeadIm.setImageResource(R.mipmap.member_icon);
                        }
                    } else {
                        if (StringUtil.isEmpty(memberHeadImageUri)) {
                            addNewMemberHeadIm.setImageResource(R.mipmap.member_icon);
                        }

                    }
                    addNewMemberSex.setRightText("男");
                } else {
                    if (isEdit) {
                        if (StringUtil.isEmpty(memberHeadImageUri)) {
                            addNewMemberHeadIm.setImageResource(R.mipmap.member_icon);
                        }
                    } else {
                        if (StringUtil.isEmpty(memberHeadImageUri)) {
                            addNewMemberHeadIm.setImageResource(R.mipmap.member_icon);
                        }

                    }
                    addNewMemberSex.setRightText("女");
                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * 选择出生日期（type为1）或入会时间
     */
    private void setTime(int type) {
        // The picker starts at today unless the field already holds a date. For example,
        // "1990-05-20" splits into 1990, 5 and 20, and becomes Calendar month index 4 because
        // Calendar months start at 0.
        Calendar calendar = Calendar.getInstance();

        if (type == 1) {
            if (!"请选择".equals(addNewMemberBirthday.getRightText().toString()) && !StringUtil.isEmpty(addNewMemberBirthday.getRightText().toString())) {
                String[] s = addNewMemberBirthday.getRightText().toString().split("-");
                calendar.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            }
        } else {
            if (!"请选择".equals(addNewMemberJoiningTime.getRightText().toString()) && !StringUtil.isEmpty(addNewMemberJoiningTime.getRightText().toString())) {
                String[] s = addNewMemberJoiningTime.getRightText().toString().split("-");
                calendar.set(Integer.parseInt(s[0]), Integer.parseInt(s[1]) - 1, Integer.parseInt(s[2]));
            }
        }

        // Only year, month and day wheels are shown. setRangDate(null, now) sets no lower bound
        // and caps selection at the current date, so neither a birthday nor a joining time can be
        // in the future.
        TimePickerView optionsPickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats with the same yyyy-MM-dd pattern that the parsing above splits on "-",
                // so reopening the picker starts at the date chosen last time.
                String time = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd");

                if (type == 1) {
                    addNewMemberBirthday.setRightText(time);
                } else {
                    addNewMemberJoiningTime.setRightText(time);
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}).setLabel("年", "月", "日", "", "", "").setSubmitText("确定").setCancelText("取消").setTitleText("请选择").setSubCalSize(18).setTitleSize(20).setTitleBgColor(0xFFFFFFFF).setOutSideCancelable(true).isCyclic(false).isCenterLabel(false).setDividerColor(0xFF888888).setContentTextSize(21).setLineSpacingMultiplier(1.2f).setTextXOffset(0, 0, 0, 0, 0, 0).setRangDate(null, Calendar.getInstance()).setOutSideColor(0x00FFFFFF).isDialog(false).build();

        // The date is applied after build() so the wheels open on the parsed or current date.
        optionsPickerView.setDate(calendar);
        optionsPickerView.show();
    }

    /**
     * 服务端提示后确认再次提交
     */
    private void addConfirm(String msg) {
        // Called when save returns 3500; the dialog text is the server's message, and only the
        // confirm button triggers the resubmit.
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                addMember(true);
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * 上传头像
     */
    private void chooseHeadImage() {
        // The bottom popup lists datas; the chosen position decides which permission is requested
        // and which picker opens.
        CustomGeneralBottomPopup popup = new CustomGeneralBottomPopup(this, datas);
        popup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
            @Override
            public void onChoose(int position, String choose) {
                if (position == 0) {
                    // Asks for CAMERA through PermissionX. The explain dialog lists denied
                    // permissions before or after a request, and the settings dialog covers
                    // permissions that can no longer be requested in-app; the camera opens only if
                    // all are granted.
                    PermissionX.init(AddNewMemberActivity.this)
                            .permissions("android.permission.CAMERA")
                            .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) ->
                                    scope.showRequestReasonDialog(new PermissionPromptDialog(AddNewMemberActivity.this,
                                            "开启相机需要您同意以下权限才能正常使用", deniedList)))
                            .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                    scope.showForwardToSettingsDialog(new PermissionPromptDialog(AddNewMemberActivity.this,
                                            "您需要去设置中手动开启以下权限", deniedList)))
                            .request((allGranted, grantedList, deniedList)->{
                                if(allGranted){
                                    // The FileProvider authority here must match the provider
                                    // declared for the app so the captured photo URI can be
                                    // shared. The result returns under REQUEST_CODE_CHOOSE with
                                    // one photo.
                                    EasyPhotos.createCamera(AddNewMemberActivity.this)
                                            .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                                            .setCount(1)
                                            .start(REQUEST_CODE_CHOOSE);
                                }else{
                                    toast("权限不足,无法开启相机");
                                }
                            });

                } else if (position == 1) {
                    // Opening the album needs both storage permissions; if either is denied, a
                    // toast is shown and the album does not open.
                    PermissionX.init(AddNewMemberActivity.this)
                            .permissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                            .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) ->
                                    scope.showRequestReasonDialog(new PermissionPromptDialog(AddNewMemberActivity.this,
                                            "打开相册需要您同意以下权限才能正常使用", deniedList)))
                            .onForwardToSettings((ForwardScope scope, List<String> deniedList) ->
                                    scope.showForwardToSettingsDialog(new PermissionPromptDialog(AddNewMemberActivity.this,
                                            "您需要去设置中手动开启以下权限", deniedList)))
                            .request((allGranted, grantedList, deniedList)->{
                                if(allGranted){
                                    choosePic(1);
                                }else{
                                    toast("权限不足,无法打开相册");
                                }
                            });

                }
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * 打开相册
     */
    private void choosePic(int count) {
        // Opens the album with the Glide engine, with the puzzle and clean menus off; count caps
        // how many photos can be picked, and the only caller passes 1.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(count)
                .start(REQUEST_CODE_CHOOSE);

    }

    /**
     * 上传图片
     */
    private void uploadImage(File file) {
        // Reads the compressed file into a bitmap and sends its bytes as base64, with the prefix
        // "base64/image/JPEG," in the "bimage" field of pdata.
        Map<String, String> params = new HashMap<>();
        params.put("Android", "Y");
        params.put("_token", MainApplication.getTOKEN(_context));
        params.put("MCA", "upapfile_postImgFile");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("bimage", "base64/image/JPEG," + EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(file))));
            params.put("pdata", pdata.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RxHttp.postForm(YogaUrl.URL)
                .addAll(params)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    //***每一次请求状态都需要判断****************//
                    switch (response.getCode()) {
                        // On success, the local compressed file is deleted, the "imgUrl" key from
                        // tdata becomes the head image URL sent on save, and the image is shown.
                        // Other codes leave the file and the current image as they are.
                        case 200:
                            FileUtils.delete(file);
                            memberHeadImageUri = GsonUtil.getJsonFromKey(response.getTdata(), "imgUrl");
                            ImageLoader.with(this).load(memberHeadImageUri).into(addNewMemberHeadIm);
                            break;

                    }
                });
    }

    /**
     * 编辑需要的赋值
     */
    private void setEditData(PersonBean personBean) {
        // The head image URL comes from the bean; if it is empty, the default icon is shown.
        memberHeadImageUri = personBean.getHeadimg().toString();
        if (StringUtil.isEmpty(memberHeadImageUri)) {
            addNewMemberHeadIm.setImageResource(R.mipmap.member_icon);
        } else {
            ImageLoader.with(this).load(memberHeadImageUri).into(addNewMemberHeadIm);
        }
        addNewMemberName.setText(personBean.getRealname());
        // The server sex values "1" and "2" map to the same codes; any other value leaves sex at
        // its default 2 and the field text unchanged.
        if ("1".equals(personBean.getSex())) {
            sex = 1;
            addNewMemberSex.setRightText("男");
        } else if ("2".equals(personBean.getSex())) {
            addNewMemberSex.setRightText("女");
            sex = 2;
        }
        addNewMemberMobile.setText(personBean.getMoblie());
        addNewMemberBirthday.setRightText(personBean.getBirthday());
        // The consultant's name is shown from getConsoler, while the id comes from
        // getUser_consoler and is taken only when non-empty, so consultantId otherwise stays "".
        addNewMemberConsultant.setRightText(personBean.getConsoler());
        if (!StringUtil.isEmpty(personBean.getUser_consoler())) {
            consultantId = personBean.getUser_consoler();
        }
        addNewMemberJoiningTime.setRightText(personBean.getJointime());
        // The same pattern as the consultant: the id is taken only if non-empty, and the name is
        // shown separately.
        if (!StringUtil.isEmpty(personBean.getChanel())) {
            sourceId = personBean.getChanel();
        }
        addNewMemberSource.setRightText(personBean.getChanel_name());
        addNewMemberRemark.setText(personBean.getRemark());

    }

    /**
     * Becomes true once the user confirms the phone-change warning, and goes back to false when
     * the mobile field loses focus, so each new editing session shows the warning again.
     */
    private boolean isFirstEditorPhone = false;

    /**
     * 编辑状态下会员手机号输入框焦点监听
     **/
    private void setMobileEditTextFocus() {
        // Returning true for every non-UP event stops the touch from focusing the field. On UP,
        // the warning opens and the touch is consumed until it has been confirmed; after that,
        // false lets the EditText handle the touch normally.
        addNewMemberMobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                if (!isFirstEditorPhone) {
                    modifyMobilePopup("会员");
                    return true;
                }
                return false;
            }
        });
        addNewMemberMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Resetting here re-arms the warning for the next time the user taps the field.
                if (!hasFocus) {
                    isFirstEditorPhone = false;
                }
            }
        });
    }

    /**
     * 修改手机号弹窗
     **/
    private void modifyMobilePopup(String role) {
        // Warns that the member, passed as role, must be told to log in with the new number; only
        // confirming unlocks the field.
        CustomGeneralCentrePopup popup = new CustomGeneralCentrePopup(this, "修改手机号后请通知" + role + "用新手机号登录!", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // The flag is set first so that later touches pass through; then the field is
                // focused, the cursor is moved to the end of the current number, and the keyboard
                // is shown.
                isFirstEditorPhone = true;
                addNewMemberMobile.requestFocus();
                addNewMemberMobile.setFocusableInTouchMode(true);
                addNewMemberMobile.setSelection(addNewMemberMobile.getText().length());
                KeyboardUtils.showSoftInput(addNewMemberMobile);
            }
        });
        new XPopup.Builder(this).asCustom(popup).show();
    }

    /**
     * @description: 用作启动该Activity的静态方法
     */
    public static void start(Context context, boolean isEdit, Parcelable editBean) {
        // For a new member, pass false and a null bean; edit mode requires a PersonBean, since
        // initView reads user_id from it.
        Intent starter = new Intent(context, AddNewMemberActivity.class);
        starter.putExtra("isEdit", isEdit);
        starter.putExtra("editBean", editBean);
        context.startActivity(starter);
    }
}
