/*
 * Screen for adding a visitor or editing an existing one, then sending the form to the server.
 * When started with isEdit true, it reads a PersonBean from the intent, fills the form from it and
 * puts the mobile field behind a confirmation popup. Taps on form rows either open local popups
 * (sex, experience class, birthday picker) or first fetch a list from the server (sources,
 * consultants) and then show a chooser. Each choice is kept in a field (sex, sourceId,
 * consultantId, isExperienceClass, visitorsHeadImageUri), and addVisitors reads those fields when
 * it builds the request. The avatar goes pick or shoot, square crop, Luban compression, base64
 * upload, and the returned URL is stored for saving.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import com.elvishew.xlog.XLog;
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
import com.example.administrator.yiqilianyogaapplication.widget.CustomExperienceRadioPopup;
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
 *
 *        新增/编辑访客
 */
public class AddNewVisitorsActivity extends BaseActivity {

    @BindView(R.id.add_new_visitors_consultant)
    SettingBar addNewVisitorsConsultant;
    @BindView(R.id.add_new_visitors_name)
    AutoRightEditText addNewVisitorsName;
    @BindView(R.id.add_new_visitors_save)
    TextView addNewVisitorsSave;
    @BindView(R.id.add_new_visitors_sex)
    SettingBar addNewVisitorsSex;
    @BindView(R.id.add_new_visitors_source)
    SettingBar addNewVisitorsSource;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.add_new_visitors_mobile)
    RegexEditText addNewVisitorsMobile;
    @BindView(R.id.add_new_visitors_birthday)
    SettingBar addNewVisitorsBirthday;
    @BindView(R.id.add_new_visitors_head_im)
    CircleImageView addNewVisitorsHeadIm;
    @BindView(R.id.add_new_visitors_remark)
    AutoRightEditText addNewVisitorsRemark;
    @BindView(R.id.add_new_visitors_experience_class)
    SettingBar addNewVisitorsExperienceClass;
    @BindView(R.id.add_new_visitors_venue_name)
    TextView addNewVisitorsVenueName;

    /**
     * 1 means 男 and 2 means 女; this is the value sent as "sex". It starts at 2, so a visitor whose
     * sex row is never chosen, and is not filled by setEditData, is still sent with 2.
     */
    private int sex=2;//性别
    /**
     * An empty string means no consultant. chooseConsultantPopup sets it, and its "暂不选择" entry
     * sets it back to empty; setEditData also sets it. It is sent as "consoler".
     */
    private String consultantId="";//顾问ID
    /**
     * Channel id chosen in chooseSourcePopup or loaded by setEditData, sent as "chanel". It stays
     * empty until one of those sets it.
     */
    private String sourceId="";
    /**
     * Read from the intent in initView. It decides whether user_id is sent, which success toast is
     * shown, and whether the details screen opens after saving.
     */
    private boolean isEdit = false;

    /**
     * Holds the URL returned by uploadImage, or the existing headimg in edit mode, and is sent as
     * "headimg". While it is empty, choosing a sex resets the avatar view to the default icon;
     * once an uploaded image exists, that choice leaves the image alone.
     */
    private String visitorsHeadImageUri="";
    /**
     * Labels for the avatar bottom popup. chooseHeadImage treats position 0 as the camera and
     * position 1 as the album, so the order here must match.
     */
    private String[] datas = {"打开相机", "打开相册"};
    /**
     * Used for both the camera and the album launches, so doActivityResult handles both results in
     * a single branch.
     */
    private static final int REQUEST_CODE_CHOOSE = 2123;//相册



    //编辑手机号
    private boolean isFirstEditorPhone = false;
    /**
     * Taken from the edit bean in initView. It is only put into the request when isEdit is true.
     */
    private String user_id; //用户id
    /**
     * 1 means yes and 0 means no, sent as "isexp". chooseExperienceClass sets it; setEditData sets
     * it only to 1.
     */
    private int isExperienceClass = 0;//是否是体验课

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_visitors;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set before any request runs, because every request reads the token through
        // MainApplication.getTOKEN(_context).
        _context = this;
        toolbarGeneralTitle.setText("新增访客");
        addNewVisitorsVenueName.setText(MainApplication.getVenuename(this));



        // Defaults to false when the extra is absent, so a plain launch opens in add mode.
        isEdit = getIntent().getBooleanExtra("isEdit",false);

        //是否是编辑访客
        if(isEdit){
            toolbarGeneralTitle.setText("编辑访客");
            // In edit mode the caller must pass a non-null bean under "editBean"; otherwise the
            // next line throws a NullPointerException.
            PersonBean personBean = getIntent().getParcelableExtra("editBean");
            user_id = personBean.getUser_id();
            setEditData(personBean);
            // The mobile touch lock is installed only when editing. In add mode the field can be
            // typed into freely.
            setMobileEditTextFocus();
        }


    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE){
            List<Photo> photos = data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS);
            // Both the camera and the album are started with a count of 1, so only the first photo
            // in the list is used.
            Uri uri = photos.get(0).uri;
            // Square 1:1 crop with rotation and flipping turned off. Its result comes back to this
            // method and is handled by the next branch.
            CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)  //矩形
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(1, 1)
                    .start(this);

        }else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // The cropped file's Uri goes to Luban. With ignoreBy(100), files of 100 KB or less
            // are not compressed, and the output is written to the app's external cache directory.
            Uri uri = result.getUri();
            //压缩图片
            Luban.with(this)
                    .load(uri)      //传入要压缩的图片
                    .ignoreBy(100)//忽略不压的图片大小
                    .setTargetDir(PathUtils.getExternalAppCachePath())
                    .setCompressListener(new OnCompressListener() { //设置回调
                        @Override
                        public void onStart() {
                        }
                        @Override
                        public void onSuccess(File file) {
                            //上传压缩后的图片
                            uploadImage(file);

                        }
                        @Override
                        public void onError(Throwable e) {
                            // If compression fails, nothing is uploaded and the current avatar and
                            // visitorsHeadImageUri stay as they were.
                            toast("图片压缩失败");
                        }
                    }).launch();    //启动压缩
        }
    }




    @OnClick({R.id.toolbar_general_back, R.id.add_new_visitors_birthday,R.id.add_new_visitors_consultant,R.id.add_new_visitors_experience_class, R.id.add_new_visitors_head_im, R.id.add_new_visitors_sex, R.id.add_new_visitors_source, R.id.add_new_visitors_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.add_new_visitors_head_im:
                //选择头像
                chooseHeadImage();
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.add_new_visitors_sex:
                KeyboardUtils.hideSoftInput(this);
                chooseSexPopup();
                break;
            case R.id.add_new_visitors_source:
                KeyboardUtils.hideSoftInput(this);
                getSourceData();
                break;
            case R.id.add_new_visitors_consultant:
                KeyboardUtils.hideSoftInput(this);
                getConsultantData();
                break;
            case R.id.add_new_visitors_birthday:
                KeyboardUtils.hideSoftInput(this);
                setTime();
                break;
            case R.id.add_new_visitors_save:
                // Checks run in order: name not empty, then mobile not empty, then
                // Validator.isPhoneLength. The first one that fails shows its toast and nothing is
                // sent.
                if (StringUtil.isEmpty(addNewVisitorsName.getText().toString())){
                    toast("请输入姓名");
                }else if (StringUtil.isEmpty(addNewVisitorsMobile.getText().toString()) ){
                    toast("请输入手机号");
                }else if(!Validator.isPhoneLength(addNewVisitorsMobile.getText().toString())){
                    toast("请输入正确的手机号码");
                }else {
                    // false marks a first submission, so no msg_type is attached. Only addConfirm
                    // resubmits with true.
                    addVisitors(false);
                }
                break;
            case R.id.add_new_visitors_experience_class:
                KeyboardUtils.hideSoftInput(this);
                chooseExperienceClass();
                break;
        }
    }



    /**
     * 选择性别弹窗
     */
    private void chooseSexPopup(){
        // Works out which option to preselect from the row text. Empty text keeps the current
        // field value, "男" gives 1 and any other text gives 2. For example, with the row showing
        // "女" the popup opens with 2 checked.
        if (StringUtil.isEmpty(addNewVisitorsSex.getRightText().toString())){

        }else if ("男".equals(addNewVisitorsSex.getRightText().toString())){
            sex = 1;
        }else {
            sex = 2;
        }
        // The popup gets the current value so it can preselect it. The listener below stores the
        // new choice right away.
        CustomSexRadioPopup sexRadioPopup = new CustomSexRadioPopup(this,sex);
        sexRadioPopup.setOnSexCheckedListener(new CustomSexRadioPopup.onSexCheckedListener() {
            @Override
            public void checkedSex(int checkedSex) {
                sex = checkedSex;
                if (checkedSex == 1){
                    // Both branches set the same default icon, and only when no avatar URL is
                    // held; an uploaded or existing avatar is never replaced here.
                    if (StringUtil.isEmpty(visitorsHeadImageUri)){
                        addNewVisitorsHeadIm.setImageResource(R.mipmap.member_icon);
                    }

                    addNewVisitorsSex.setRightText("男");
                }else {
                    if (StringUtil.isEmpty(visitorsHeadImageUri)){
                        addNewVisitorsHeadIm.setImageResource(R.mipmap.member_icon);
                    }

                    addNewVisitorsSex.setRightText("女");
                }
            }
        });
        new XPopup.Builder(this).asCustom(sexRadioPopup).show();
    }

    /**
     * 选择头像
     */

    private void chooseHeadImage(){
        // Position 0 asks for CAMERA and position 1 asks for storage read and write. PermissionX
        // shows the explanation dialog before asking again, and sends the user to Settings after a
        // permanent denial.
        CustomGeneralBottomPopup customGeneralBottomPopup = new CustomGeneralBottomPopup(this,datas);
        customGeneralBottomPopup.setOnChooseListener(new CustomGeneralBottomPopup.OnChooseListener() {
            @Override
            public void onChoose(int position, String text) {
                if (position == 0){
                    PermissionX.init(AddNewVisitorsActivity.this)
                            .permissions(Manifest.permission.CAMERA)
                            .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(
                                    new PermissionPromptDialog(AddNewVisitorsActivity.this, "开启相机需要您同意以下权限才能正常使用", deniedList)))
                            .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(AddNewVisitorsActivity.this, "您需要去设置中手动开启以下权限", deniedList)))
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted){
                                    // Captures one photo through the app's FileProvider authority.
                                    // The result reaches doActivityResult under
                                    // REQUEST_CODE_CHOOSE, the same as an album pick.
                                    EasyPhotos.createCamera(AddNewVisitorsActivity.this)
                                            .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                                            .setCount(1)
                                            .start(REQUEST_CODE_CHOOSE);
                                }else {
                                    toast("权限不足,无法开启相机");
                                }
                            });
                }else if (position == 1){
                    PermissionX.init(AddNewVisitorsActivity.this)
                            .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onExplainRequestReason((scope, deniedList, beforeRequest) -> scope.showRequestReasonDialog(
                                    new PermissionPromptDialog(AddNewVisitorsActivity.this, "打开相册需要您同意以下权限才能正常使用", deniedList)))
                            .onForwardToSettings((scope, deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(AddNewVisitorsActivity.this, "您需要去设置中手动开启以下权限", deniedList)))
                            .request((allGranted, grantedList, deniedList) -> {
                                if (allGranted){
                                    // The album is limited to a single photo, matching the get(0)
                                    // in doActivityResult.
                                    choosePic(1);
                                }else {
                                    toast("权限不足,无法打开相册");
                                }
                            });
                }
            }
        });
        new XPopup.Builder(this).asCustom(customGeneralBottomPopup).show();
    }

    /**
     * Opens a year-month-day picker and writes the chosen date into the birthday row. The latest
     * selectable date is today, because the range end is Calendar.getInstance().
     */
    private void setTime() {

        Calendar selectedDate = Calendar.getInstance();

        // A placeholder or empty row keeps the picker on today. Otherwise the text is parsed as
        // yyyy-MM-dd, so "1990-05-20" opens the picker on 20 May 1990.
        if ("请选择".equals(addNewVisitorsBirthday.getRightText().toString())||StringUtil.isEmpty(addNewVisitorsBirthday.getRightText().toString())){

        }else {
            selectedDate.setTimeInMillis(TimeUtils.string2Millis(addNewVisitorsBirthday.getRightText().toString(),"yyyy-MM-dd"));
        }

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatted with the same yyyy-MM-dd pattern that is parsed above, and this row
                // text is what addVisitors sends as "birthday".
                String birth = TimeUtils.millis2String(date.getTime(),"yyyy-MM-dd");
                addNewVisitorsBirthday.setRightText(birth);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setLabel("年","月","日","","","")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题文字
                .setSubCalSize(18)//确定和取消按钮文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)//设置分割线的颜色
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0,0,0,0,0,0)
                .setRangDate(null,Calendar.getInstance())
                .setOutSideColor(0x00FFFFFF)
                .isDialog(false)
                .build();

        // The start date is applied after build, so the picker opens on selectedDate rather than
        // on the builder's default.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * 选择相册照片
     */
    private void choosePic(int count){
        // EasyPhotos album loading images through the Glide engine, with the puzzle and clean
        // menus turned off. The picks return under REQUEST_CODE_CHOOSE so they go through the same
        // crop-and-upload path as camera shots.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(count)
                .start(REQUEST_CODE_CHOOSE);
    }

    /**
     * 压缩后的图片上传到服务器
     */
    private void uploadImage(File file){
        // Every request in this screen posts the same three keys, Android, _token and MCA, to
        // YogaUrl.URL. MCA selects the server action, and the payload, when there is one, goes in
        // "pdata" as a JSON string.
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","upapfile_postImgFile");

        JSONObject json = new JSONObject();
        try {
            // The file is decoded to a bitmap, turned back into bytes, base64-encoded, and
            // prefixed with "base64/image/JPEG," before being placed under "bimage".
            String str = "base64/image/JPEG,"+ EncodeUtils.base64Encode2String(ImageUtils.bitmap2Bytes(ImageUtils.getBitmap(file)));
            json.put("bimage", str);
            map.put("pdata",json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Only code 200 is acted on: the local compressed file is deleted, imgUrl is
                    // read from tdata and loaded into the avatar view. Any other code leaves the
                    // avatar and the file as they were.
                    if (response.getCode() == 200){
                        FileUtils.delete(file);
                        // This URL is what a later save sends as "headimg".
                        visitorsHeadImageUri = GsonUtil.getJsonFromKey(response.getTdata(),"imgUrl");
                        ImageLoader.with(this).load(visitorsHeadImageUri).into(addNewVisitorsHeadIm);
                    }
                });
    }

    /**
     * 获取来源信息
     */
    private void getSourceData(){
        // Sources are fetched each time the row is tapped. Code 200 parses tdata into a list and
        // opens the chooser, 199 shows a "no sources" toast, and any other code does nothing.
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","user_channelList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    switch (response.getCode()){
                        case 200:
                            List<MemberChanneBean.TdataBean> memberChanneBeans = GsonUtils.fromJson(response.getTdata(),GsonUtils.getListType(MemberChanneBean.TdataBean.class));
                            chooseSourcePopup(memberChanneBeans);
                            break;
                        case 199:
                            toast("暂无来源");
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 获取顾问信息
     */
    private void getConsultantData(){
        // Consultants are fetched on each tap. In every case where a list is shown, a "暂不选择" entry
        // with an empty admin_id comes first. For example, a server list [A, B] is shown as [暂不选择,
        // A, B].
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","user_getCounselorlist");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    switch (response.getCode()){
                        case 200:
                            List<GuWenBean.TdataBean> gwlist = GsonUtils.fromJson(response.getTdata(),GsonUtils.getListType(GuWenBean.TdataBean.class));
                            GuWenBean.TdataBean tdataBean = new GuWenBean.TdataBean();
                            tdataBean.setRealname("暂不选择");
                            tdataBean.setAdmin_id("");
                            gwlist.add(0,tdataBean);
                            chooseConsultantPopup(gwlist);
                            break;

                        case 199:
                            // On 199 the popup still opens, holding only the "暂不选择" entry, so the
                            // user can still clear a consultant.
                            List<GuWenBean.TdataBean> gwlist1 = new ArrayList<>();
                            GuWenBean.TdataBean tdataBean1 = new GuWenBean.TdataBean();
                            tdataBean1.setRealname("暂不选择");
                            tdataBean1.setAdmin_id("");
                            gwlist1.add(0,tdataBean1);
                            chooseConsultantPopup(gwlist1);
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * 选择顾问弹窗
     * @param tdataBeans
     */
    private void chooseConsultantPopup(List<GuWenBean.TdataBean> tdataBeans){
        CustomConsultantChoosePopup customConsultantChoosePopup = new CustomConsultantChoosePopup(this,tdataBeans);
        customConsultantChoosePopup.setChooseConsultantClickListener(new CustomConsultantChoosePopup.chooseConsultantClickListener() {
            @Override
            public void consultantClick(GuWenBean.TdataBean tdataBean) {
                // Picking the entry with the empty id shows "暂不选择" and resets consultantId to
                // empty, which clears the consultant on the next save.
                if (StringUtil.isEmpty(tdataBean.getAdmin_id())){
                    addNewVisitorsConsultant.setRightText("暂不选择");
                }else {
                    addNewVisitorsConsultant.setRightText(tdataBean.getRealname());
                }

                consultantId = tdataBean.getAdmin_id();
            }
        });
        new XPopup.Builder(this).asCustom(customConsultantChoosePopup).show();
    }

    /**
     * 选择来源弹窗
     */
    private void chooseSourcePopup(List<MemberChanneBean.TdataBean> datas){

        // There is no clear entry here: once a source is picked, sourceId can only change to
        // another source, not back to empty.
        MemberChannePopup memberChannePopup = new MemberChannePopup(this,datas);
        memberChannePopup.setOnMemberChanneClickListener(new MemberChannePopup.onMemberChanneClickListener() {
            @Override
            public void onMemberChanne(MemberChanneBean.TdataBean tdataBean) {
                sourceId = tdataBean.getId();
                addNewVisitorsSource.setRightText(tdataBean.getName());
            }
        });
        new XPopup.Builder(this).asCustom(memberChannePopup).show();
    }

    /**
     * 是否是体验课
     */

    private void chooseExperienceClass(){
        // Uses the same preselect rule as the sex popup. Empty text keeps the current value, "是"
        // gives 1 and any other text gives 0.
        if (StringUtil.isEmpty(addNewVisitorsExperienceClass.getRightText().toString())){

        }else if ("是".equals(addNewVisitorsExperienceClass.getRightText().toString())){
            isExperienceClass = 1;
        }else {
            isExperienceClass = 0;
        }
        CustomExperienceRadioPopup experienceRadioPopup = new CustomExperienceRadioPopup(this,isExperienceClass);
        experienceRadioPopup.setOnExperienceCheckedListener(new CustomExperienceRadioPopup.onExperienceCheckedListener() {
            @Override
            public void checkedExperience(int checkedExperience) {
                // The field and the row text are updated together, so what the row shows always
                // matches what addVisitors sends.
                isExperienceClass = checkedExperience;
                if (checkedExperience == 1){
                    addNewVisitorsExperienceClass.setRightText("是");
                }else {
                    addNewVisitorsExperienceClass.setRightText("否");
                }
            }
        });
        new XPopup.Builder(this).asCustom(experienceRadioPopup).show();
    }


    /**
     * 设置手机号编辑监听
     */
    private void setMobileEditTextFocus(){
        //设置手机号是否能被编辑
        addNewVisitorsMobile.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every event other than ACTION_UP is consumed. On ACTION_UP before confirmation,
                // the change-mobile popup opens and the event is consumed as well. Once
                // isFirstEditorPhone is true, returning false hands touches to the EditText as
                // normal.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return true;
                }
                if (!isFirstEditorPhone) {
                    modifyMobilePopup("访客");
                    return true;
                }
                return false;
            }
        });


        addNewVisitorsMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus clears the flag, so each new attempt to edit the mobile number asks
                // for confirmation again.
                if (!hasFocus){
                    isFirstEditorPhone = false;
                }

            }
        });
    }

    /**
     * 修改手机号弹窗
     */
    private void modifyMobilePopup(String name){
        // The message names the party who must log in with the new number; here it is called with
        // "访客". Cancelling leaves the field locked.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "修改手机号后请通知" + name+"用新手机号登录!", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // The flag is set first so the touch listener lets later touches through. The
                // field then gets focus, the cursor moves to the end of the number, and the
                // keyboard opens.
                isFirstEditorPhone = true;
                addNewVisitorsMobile.requestFocus();
                addNewVisitorsMobile.setFocusableInTouchMode(true);
                addNewVisitorsMobile.setSelection(addNewVisitorsMobile.getText().length());
                KeyboardUtils.showSoftInput(addNewVisitorsMobile);
            }
        });
        new XPopup.Builder(AddNewVisitorsActivity.this)
                .asCustom(customGeneralCentrePopup).show();
    }

    /**
     * 新增编辑访客
     */
    private void addVisitors(boolean isAdd){
        // Builds pdata from the current field values and row texts each time it is called, so a
        // resubmission from addConfirm sends whatever the form holds at that moment.
        Map<String,String> map = new HashMap<>();
        map.put("Android","Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA","user_addCustom");

        JSONObject json = new JSONObject();

        try {
            //判断是编辑还是新增
            if(isEdit){
                // user_id is only added when editing; in add mode the payload carries no user_id.
                json.put("user_id",user_id);
            }


            json.put("birthday",addNewVisitorsBirthday.getRightText().toString());//生日

            //头像
            json.put("headimg",visitorsHeadImageUri);
            //姓名
            json.put("username",addNewVisitorsName.getText().toString());
            //手机号
            json.put("phone",addNewVisitorsMobile.getText().toString());
            //性别
            json.put("sex",sex);
            //来源ID
            json.put("chanel",sourceId);

            //所属顾问
            json.put("consoler",consultantId);
            //是否是体验课
            json.put("isexp",isExperienceClass);
            //备注
            json.put("notice",addNewVisitorsRemark.getText().toString());
            if (isAdd){
                // Attached only when isAdd is true, which happens only through addConfirm after
                // the user has accepted the server's prompt.
                json.put("msg_type","2");//确认提示后重新提交
            }
            map.put("pdata",json.toString());

        }catch (JSONException e){

        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // 200 shows a success toast and closes the screen; in add mode it first opens
                    // VisitorsDetailsActivity with the response tdata. 3500 asks for confirmation,
                    // 11 reports a duplicate phone, 199 is ignored, and any other code shows the
                    // server message.
                    switch (response.getCode()){
                        case 200:
                            if (isEdit){
                                toast("编辑成功");
                            }else {
                                toast("新增成功");
                            }
                            if(!isEdit){  //新增成功跳转到详情
                                VisitorsDetailsActivity.start(this,null,response.getTdata(),true);
                            }

                            finish();
                            break;
                        case 3500:  //需要确认的提示
                            addConfirm(response.getMsg());
                            break;
                        case 11:    //手机号已存在
                            toast("该手机号已存在");
                            break;
                        case 199:
                            break;
                        default:
                            toast(response.getMsg());
                            break;
                    }
                });
    }

    /**
     * 确认提示弹窗，确认后重新提交
     */
    private void addConfirm(String msg){
        // The popup shows the server's message. On confirm the whole form is sent again with
        // msg_type "2"; if the server replies 3500 again, another popup appears.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                addVisitors(true);
            }
        });
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }


    private void setEditData(PersonBean personBean){
        // The avatar URL is loaded first; an empty value shows the default icon instead of
        // loading.
        visitorsHeadImageUri = personBean.getHeadimg().toString(); ;//头像
        XLog.e(visitorsHeadImageUri);
        if(StringUtil.isEmpty(visitorsHeadImageUri)){
            addNewVisitorsHeadIm.setImageResource(R.mipmap.member_icon);
        }else {
            ImageLoader.with(this).load(visitorsHeadImageUri).into(addNewVisitorsHeadIm);
        }
        addNewVisitorsName.setText(personBean.getRealname());//设置名称
        // Only "1" and "2" are recognised. Any other value leaves sex at its current value, 2 on a
        // fresh screen, and leaves the row text unchanged.
        if("1".equals(personBean.getSex())){
            sex = 1;
            addNewVisitorsSex.setRightText("男");
        }else if("2".equals(personBean.getSex())){
            addNewVisitorsSex.setRightText("女");
            sex = 2;
        }
        addNewVisitorsMobile.setText(personBean.getMoblie());//手机号
        addNewVisitorsBirthday.setRightText(personBean.getBirthday());//生日



        //所属顾问
        addNewVisitorsConsultant.setRightText(personBean.getConsoler());
        if(StringUtil.isEmpty(personBean.getUser_consoler())){


        }else {
            consultantId = personBean.getUser_consoler();
        }

        //来源

        if(StringUtil.isEmpty(personBean.getChanel())){

        }else {
            // The source id comes from getChanel, and the row text comes from getChanel_name on
            // the next line.
            sourceId = personBean.getChanel();
        }

        addNewVisitorsSource.setRightText(personBean.getChanel_name());

        //是否是体验课

        if("1".equals(personBean.getIsexp())){
            isExperienceClass = 1;
            addNewVisitorsExperienceClass.setRightText("是");
        }else {
            addNewVisitorsExperienceClass.setRightText("否");
        }

        addNewVisitorsRemark.setText(personBean.getRemark());//备注

    }

    /**
     * @param context 上下文
     * @param isEdit  是否是编辑
     */

    public static void start(Context context, boolean isEdit, Parcelable personBean) {
        // In add mode the caller may pass null for personBean; it is still stored under
        // "editBean", but initView reads it only when isEdit is true.
        Intent intent = new Intent(context, AddNewVisitorsActivity.class);
        intent.putExtra("isEdit",isEdit);
        //编辑时传入访客信息
        intent.putExtra("editBean",personBean);
        context.startActivity(intent);
    }
}
