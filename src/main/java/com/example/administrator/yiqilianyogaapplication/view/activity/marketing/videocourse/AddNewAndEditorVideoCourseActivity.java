/*
 * Screen for adding or editing a video course. Picking a video re-encodes it with FFmpeg, checks
 * it against limits fetched from the server, requests upload credentials and pushes the file
 * through the VOD upload SDK. A frame from the video is uploaded as the cover, and a 16:9 clip of
 * that frame becomes the illustration. In edit mode the form is filled from the passed bean, and
 * the linked card limits and columns are loaded. Async steps fill VideoId, coverImageUri,
 * illustrationImageUri, payment, videos and columnId, and isEmpty and the two save requests read
 * them.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseBean;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnPayCardBean;
import com.example.administrator.yiqilianyogaapplication.bean.UploadCertificateBean;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.FileSizeUtil;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.InputFilterMinMax;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.ProgressPopup;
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

import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;
import io.microshow.rxffmpeg.RxFFmpegSubscriber;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 新增视频课程
 */
public class AddNewAndEditorVideoCourseActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.add_video_course_name)
    AutoRightEditText addVideoCourseName;
    @BindView(R.id.add_video_course_resources)
    TextView addVideoCourseResources;
    @BindView(R.id.add_video_course_duration)
    TextView addVideoCourseDuration;
    @BindView(R.id.add_video_course_illustration)
    RoundedImageView addVideoCourseIllustration;
    @BindView(R.id.add_video_course_buy_member)
    CheckBox addVideoCourseBuyMember;
    @BindView(R.id.add_video_course_member_price_free)
    RadioButton addVideoCourseMemberPriceFree;
    @BindView(R.id.add_video_course_member_price_charge)
    RadioButton addVideoCourseMemberPriceCharge;
    /**
     * Editable only while the member charge radio is selected; every member click path that
     * switches to free or hides the row also clears this text.
     */
    @BindView(R.id.add_video_course_member_price)
    AutoRightEditText addVideoCourseMemberPrice;
    @BindView(R.id.add_video_course_member_price_layout)
    RelativeLayout addVideoCourseMemberPriceLayout;
    @BindView(R.id.add_video_course_buy_visitors)
    CheckBox addVideoCourseBuyVisitors;
    @BindView(R.id.add_video_course_visitors_price_free)
    RadioButton addVideoCourseVisitorsPriceFree;
    @BindView(R.id.add_video_course_visitors_price_charge)
    RadioButton addVideoCourseVisitorsPriceCharge;
    @BindView(R.id.add_video_course_visitors_price)
    AutoRightEditText addVideoCourseVisitorsPrice;
    @BindView(R.id.add_video_course_visitors_price_layout)
    RelativeLayout addVideoCourseVisitorsPriceLayout;
    @BindView(R.id.add_video_course_pay_type)
    TextView addVideoCoursePayType;
    /**
     * The pay-type and commission rows are shown as soon as either charge radio is picked. They
     * are hidden only when both free radios are checked at the same time.
     */
    @BindView(R.id.add_video_course_pay_type_layout)
    LinearLayout addVideoCoursePayTypeLayout;
    /**
     * Both commission fields get an InputFilterMinMax(0, 100) in initView. They are sent as obonus
     * and tbonus, or as an empty string when left blank.
     */
    @BindView(R.id.add_video_course_one_commission)
    AutoRightEditText addVideoCourseOneCommission;
    @BindView(R.id.add_video_course_two_commission)
    AutoRightEditText addVideoCourseTwoCommission;
    @BindView(R.id.add_video_course_commission_layout)
    LinearLayout addVideoCourseCommissionLayout;
    @BindView(R.id.add_video_course_describe)
    TextView addVideoCourseDescribe;
    @BindView(R.id.add_video_course_save)
    TextView addVideoCourseSave;
    //选择封面
    private static final int REQUEST_CODE_CHOOSE = 2125;

    //点播服务的地域
    public static String VOD_REGION = "cn-shanghai";
    //是否记录上传进度
    public static boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
    /**
     * A new client is built for each upload by initUplaod. Its onUploadStarted callback reads this
     * field back to attach the credentials.
     */
    private VODUploadClient uploader;
    private CustomDialog customDialog;
    /**
     * Replaced by every progressPopup(String) call, so the FFmpeg and upload callbacks update and
     * dismiss whichever popup was created last.
     */
    private ProgressPopup progressPopup;
    /**
     * Written on the worker thread in getVideoThumb and read on the main thread for the cover
     * upload and the 16:9 clip. Recycled in onDestroy.
     */
    private Bitmap coverBitmap = null;
    /**
     * Shows the compressed file size in MB once transcoding finishes; this label text is sent as
     * the size field.
     */
    @BindView(R.id.add_video_course_size)
    TextView addVideoCourseSize;
    @BindView(R.id.add_video_course_viewing_period)
    TextView addVideoCourseViewingPeriod;
    @BindView(R.id.add_video_course_column)
    AppCompatTextView addVideoCourseColumn;
    //视频描述
    private String desc;
    //视频上传成功后后台返回的视频id
    private String VideoId;
    //上传中的视频id
    private String uploadingVideoId;
    //视频上传成功后后台返回的封面Url
    private String coverImageUri;
    /**
     * URL of the illustration. uploadGoodsImage sets it from either the user's cropped image or
     * the clipped video frame, and isEmpty refuses to save without it.
     */
    private String illustrationImageUri;
    //视频大小限制
    private double videoSizeLimit = 400;
    /**
     * Until getVideoSize succeeds, only the size check against the default 400 MB applies, and
     * videoTimeLong stays 0.
     */
    private int videoTypeLimit = 1;
//    1=>大小  2=>时长  3=>时长与大小

    private int videoTimeLong;
    //是否正在转码
    private boolean isTranscoding = false;
//是否是编辑 默认是新增视频
    private boolean editor;
    //编辑的数据模型
    private VideoCourseBean.TdataBean editorVideoBean;
    //次数卡支付标识
    private boolean countPay = false;
    /**
     * Raw text from VideoWatchValidityActivity: a day count when expiration_type is 1, and a value
     * shown as is when it is 2. It is handed back when that screen is reopened.
     */
    private String expiration_time;
    /**
     * -1 means nothing has been chosen yet. The result handler stores 0, 1 or 2, and the value is
     * passed back to the validity screen on the next open.
     */
    private int expiration_type = -1;
    /**
     * storedAmount and countAmount are filled from the pay-select result, and only when the
     * matching payment flag came back true.
     */
    private String storedAmount;
    private String countAmount;
    //支付方式
    private String payment = "";
    /**
     * JSON array text of card limits. getPayCard loads it in edit mode, and the pay-type screen
     * replaces it when it reports cards. On save it is parsed with new JSONArray.
     */
    private String videos = "";
    /**
     * Comma-separated column ids such as "12,15,20". getColumn or the column picker fills it, and
     * it is sent unchanged as courses.
     */
    private String columnId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_new_and_editor_video_course;
    }

    @Override
    protected void onDestroy() {
        // The last thumbnail bitmap may still be held here. Recycling frees its pixel memory, and
        // the isRecycled check stops a second recycle.
        if (coverBitmap != null && !coverBitmap.isRecycled()) {
            coverBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Token lookups in the requests below read _context, so it has to be set before
        // getVideoSize and the edit-mode loads run.
        _context = this;
        toolbarGeneralMenu.setText("删除");
        customDialog = new CustomDialog(this);
        customDialog.setCanceledOnTouchOutside(false);
        // When the extra is missing the screen opens in add mode; start() always puts the extra.
        editor = getIntent().getBooleanExtra("editor", false);
        if (editor) {
            toolbarGeneralTitle.setText("编辑视频");
//            只有编辑模式才有删除
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
            // The bean is read only in edit mode. Every later use of editorVideoBean (delete menu,
            // edit save, pay-card and column loads) sits on an edit-only path.
            editorVideoBean = getIntent().getParcelableExtra("editorBean");
            // editorData fills the form and VideoId synchronously. The two requests after it fill
            // videos and columnId later, when their replies arrive.
            editorData();
            getPayCard();
            getColumn();
        } else {
            toolbarGeneralTitle.setText("新增视频");
            toolbarGeneralMenu.setVisibility(View.GONE);
//            只有新增时才弹出视频服务须知
            if (SPStaticUtils.getInt("isVideoFirst") == -1)
                getVideoAgreement();
        }
        //限制金额最大100000，小数点后2位
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(2);
        moneyInputFilter.setMaxValue(100000);

        // The same filter object is installed on both the member and the visitor price fields.
        addVideoCourseMemberPrice.setFilters(new InputFilter[]{moneyInputFilter});
        addVideoCourseVisitorsPrice.setFilters(new InputFilter[]{moneyInputFilter});
        //设置最高0和100
        addVideoCourseOneCommission.setFilters(new InputFilter[]{new InputFilterMinMax(0, 100)});
        addVideoCourseTwoCommission.setFilters(new InputFilter[]{new InputFilterMinMax(0, 100)});
        //获取视频限制大小
        getVideoSize();
    }

    /**
     * Copies the bean into the form and into the upload state, so an edit can be saved without
     * uploading the video again: VideoId and both image URLs come from the bean. A price shows as
     * charged only when it parses above zero. For example, hprice "0.00" or an empty value selects
     * free, while "29.9" selects charge, fills the field and reveals the pay-type and commission
     * rows.
     */
    private void editorData() {
        addVideoCourseName.setText(editorVideoBean.getName());
        addVideoCourseResources.setText("上传成功");
        desc = editorVideoBean.getDesc();
        addVideoCourseDuration.setText(editorVideoBean.getTime_long());
        VideoId = editorVideoBean.getScode();
        illustrationImageUri = editorVideoBean.getPic_1();
        coverImageUri = editorVideoBean.getPic_2();
        String usrlimit = editorVideoBean.getUsrlimit();
        //用户限制：1=>签到用户 10=>会员 11=>签到用户+会员
        if ("10".equals(usrlimit)) {
            addVideoCourseBuyMember.setChecked(true);
            addVideoCourseBuyVisitors.setChecked(false);
            addVideoCourseMemberPriceLayout.setVisibility(View.VISIBLE);
            addVideoCourseVisitorsPriceLayout.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(editorVideoBean.getHprice())) {
                if (Double.parseDouble(editorVideoBean.getHprice()) <= 0) {
                    addVideoCourseMemberPriceFree.setChecked(true);
                    addVideoCourseMemberPriceCharge.setChecked(false);
                } else {
                    addVideoCourseMemberPriceFree.setChecked(false);
                    addVideoCourseMemberPriceCharge.setChecked(true);
                    addVideoCourseMemberPrice.setText(editorVideoBean.getHprice());
                    addVideoCoursePayTypeLayout.setVisibility(View.VISIBLE);
                    addVideoCourseCommissionLayout.setVisibility(View.VISIBLE);
                    addVideoCourseMemberPrice.setEnabled(true);
                }
            } else {
                addVideoCourseMemberPriceFree.setChecked(true);
                addVideoCourseMemberPriceCharge.setChecked(false);
            }
        } else if ("1".equals(usrlimit)) {
            addVideoCourseBuyMember.setChecked(false);
            addVideoCourseBuyVisitors.setChecked(true);
            addVideoCourseVisitorsPriceLayout.setVisibility(View.VISIBLE);
            addVideoCourseMemberPriceLayout.setVisibility(View.GONE);
            if (!StringUtil.isEmpty(editorVideoBean.getFprice())) {
                if (Double.parseDouble(editorVideoBean.getFprice()) <= 0) {
                    addVideoCourseVisitorsPriceFree.setChecked(true);
                    addVideoCourseVisitorsPriceCharge.setChecked(false);
                } else {
                    addVideoCourseVisitorsPriceFree.setChecked(false);
                    addVideoCourseVisitorsPriceCharge.setChecked(true);
                    addVideoCourseVisitorsPrice.setText(editorVideoBean.getFprice());
                    addVideoCourseVisitorsPrice.setEnabled(true);
                    addVideoCoursePayTypeLayout.setVisibility(View.VISIBLE);
                    addVideoCourseCommissionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                addVideoCourseVisitorsPriceFree.setChecked(true);
                addVideoCourseVisitorsPriceCharge.setChecked(false);
            }
        } else if ("11".equals(usrlimit)) {
            // Both audiences: the visitor price is applied first, then the member price, each by
            // the same free-or-charged rule as the single-audience branches above.
            addVideoCourseMemberPriceLayout.setVisibility(View.VISIBLE);
            addVideoCourseVisitorsPriceLayout.setVisibility(View.VISIBLE);
            addVideoCourseBuyMember.setChecked(true);
            addVideoCourseBuyVisitors.setChecked(true);
            if (!StringUtil.isEmpty(editorVideoBean.getFprice())) {
                if (Double.parseDouble(editorVideoBean.getFprice()) <= 0) {
                    addVideoCourseVisitorsPriceFree.setChecked(true);
                    addVideoCourseVisitorsPriceCharge.setChecked(false);
                } else {
                    addVideoCourseVisitorsPriceFree.setChecked(false);
                    addVideoCourseVisitorsPriceCharge.setChecked(true);
                    addVideoCourseVisitorsPrice.setText(editorVideoBean.getFprice());
                    addVideoCourseVisitorsPrice.setEnabled(true);
                    addVideoCoursePayTypeLayout.setVisibility(View.VISIBLE);
                    addVideoCourseCommissionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                addVideoCourseVisitorsPriceFree.setChecked(true);
                addVideoCourseVisitorsPriceCharge.setChecked(false);
            }

            if (!StringUtil.isEmpty(editorVideoBean.getHprice())) {
                if (Double.parseDouble(editorVideoBean.getHprice()) <= 0) {
                    addVideoCourseMemberPriceFree.setChecked(true);
                    addVideoCourseMemberPriceCharge.setChecked(false);
                } else {
                    addVideoCourseMemberPriceFree.setChecked(false);
                    addVideoCourseMemberPriceCharge.setChecked(true);
                    addVideoCourseMemberPrice.setText(editorVideoBean.getHprice());
                    addVideoCourseMemberPrice.setEnabled(true);
                    addVideoCoursePayTypeLayout.setVisibility(View.VISIBLE);
                    addVideoCourseCommissionLayout.setVisibility(View.VISIBLE);
                }
            } else {
                addVideoCourseMemberPriceFree.setChecked(true);
                addVideoCourseMemberPriceCharge.setChecked(false);
            }
        }
        // Assigns payment from the bean and turns its codes into labels. For example, "0,3"
        // becomes "微信,储值卡," and the last character is then cut. Unknown codes add nothing, and the
        // emptiness check stops the cut when no code matched.
        if (!StringUtil.isEmpty(payment = editorVideoBean.getPayment())) {
            StringBuffer payTypeString = new StringBuffer();
            String[] splitPayType = payment.split(",");
            for (int i = 0; i < splitPayType.length; i++) {
                if ("0".equals(splitPayType[i])) {
                    payTypeString.append("微信");
                    payTypeString.append(",");
                } else if ("1".equals(splitPayType[i])) {
                    payTypeString.append("次数卡");
                    payTypeString.append(",");
                } else if ("2".equals(splitPayType[i])) {
                    payTypeString.append("期限卡");
                    payTypeString.append(",");
                } else if ("3".equals(splitPayType[i])) {
                    payTypeString.append("储值卡");
                    payTypeString.append(",");
                }
            }
            if (!StringUtil.isEmpty(payTypeString.toString())) {
                addVideoCoursePayType.setText(payTypeString.toString().substring(0, payTypeString.toString().length() - 1));
            }
        }

        if (!StringUtil.isEmpty(editorVideoBean.getObonus())) {
            addVideoCourseOneCommission.setText(editorVideoBean.getObonus());
        }

        if (!StringUtil.isEmpty(editorVideoBean.getTbonus())) {
            addVideoCourseTwoCommission.setText(editorVideoBean.getTbonus());
        }
        // The label shows the bean's description; desc holds the same text so the describe editor
        // reopens with it.
        addVideoCourseDescribe.setText(editorVideoBean.getDesc());
        addVideoCourseSize.setText(editorVideoBean.getSize());
        //视频配图渲染
        ImageLoader.with(this).load(editorVideoBean.getPic_1()).into(addVideoCourseIllustration);
    }

    /**
     * Handles results by request code. 101 is the video from the album. The describe and validity
     * screens return their values. REQUEST_CODE_CHOOSE starts a 2:1 crop, and the crop result is
     * uploaded as the illustration. The pay-select screen sets the payment flags.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        if (requestCode == 101) {
            // Only the first selected item is used; the album opened with 101 is filtered to
            // videos.
            Photo photo = (Photo) data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS).get(0);
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            mediaMetadataRetriever.setDataSource(photo.path);
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The transcoding popup must exist before videoCompressionBitRate runs, because its
            // FFmpeg callbacks update and dismiss progressPopup.
            progressPopup("转码中");
            videoCompressionBitRate(photo);
            //视频时长需要像这样手动添加上去
            String timeString = DateUtils.formatElapsedTime(photo.duration / 1000);
            // photo.duration is in milliseconds. For example, 125000 ms becomes 125 s and is shown
            // as "02:05"; this text is later sent as time_long.
            addVideoCourseDuration.setText(timeString);
            //获取视频封面的bitmap并压缩成base64格式上传获取对应的URL
            getVideoThumb(photo.uri);
        } else if (requestCode == VideoCourseDescribeActivity.DESC_RESULT_CODE) {
            // desc keeps the edited text for the next editor launch; the save requests send the
            // label's text.
            desc = data.getStringExtra("desc");
            addVideoCourseDescribe.setText(desc);
        } else if (requestCode == REQUEST_CODE_CHOOSE) {
            Photo photo = (Photo) data.getParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS).get(0);
            // A rectangular 2:1 crop with guidelines, and with rotation and flipping turned off.
            // The cropped image comes back through the CROP_IMAGE_ACTIVITY_REQUEST_CODE branch.
            CropImage.activity(photo.uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setActivityTitle("裁剪图片")
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setCropMenuCropButtonTitle("Done")
                    .setCropMenuCropButtonIcon(R.drawable.caijian)
                    .setAllowRotation(false)
                    .setAllowFlipping(false)
                    .setAspectRatio(2, 1)
                    .start(this);
        } else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            //得到裁剪好的图片
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A failure while resolving or encoding the cropped file is only printed, and
            // illustrationImageUri keeps its earlier value.
            try {
                //压缩+base64
                String s = ImageBase64.imageToBase64(ImageBase64.getRealFilePath(this, result.getUri()));
                //上传图片
                uploadGoodsImage(s);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == VideoSelectPayActivity.SRTAT_RESULT_CODE) {
            // Each flag defaults to false. Only enabled methods add a label and an amount; for
            // example, wxPay and countPay give "微信,次数卡" once the final comma is removed.
            wxPay = data.getBooleanExtra("wxPay", false);
            storedPay = data.getBooleanExtra("storedPay", false);
            countPay = data.getBooleanExtra("countPay", false);
            StringBuilder stringBuilder = new StringBuilder();
            if (wxPay) {
                stringBuilder.append("微信,");
                wxAmount = data.getStringExtra("wxAmount");
            }
            if (storedPay) {
                stringBuilder.append("储值卡,");
                storedAmount = data.getStringExtra("storedAmount");
            }
            if (countPay) {
                stringBuilder.append("次数卡,");
                countAmount = data.getStringExtra("countAmount");
            }
            addVideoCoursePayType.setText(stringBuilder.substring(0, stringBuilder.toString().length() - 1));
        } else if (requestCode == VideoWatchValidityActivity.START_RESULT_CODE) {
            // 0 shows no time limit. 1 treats expiration_time as days, so "30" shows "有效期30天". 2
            // shows expiration_time as is. A missing extra reads as 0.
            expiration_type = data.getIntExtra("expiration_type", 0);
            if (expiration_type == 0) {
                addVideoCourseViewingPeriod.setText("不限时间");
            } else if (expiration_type == 1) {
                expiration_time = data.getStringExtra("expiration_time");
                addVideoCourseViewingPeriod.setText("有效期" + expiration_time + "天");
            } else if (expiration_type == 2) {
                expiration_time = data.getStringExtra("expiration_time");
                addVideoCourseViewingPeriod.setText(expiration_time);
            }
        }
    }

    /**
     * Launch helper. The editor flag picks add or edit mode, and tdataBean is read only when
     * editor is true.
     */
    public static void start(Context context, boolean editor, VideoCourseBean.TdataBean tdataBean) {
        Intent intent = new Intent(context, AddNewAndEditorVideoCourseActivity.class);
        intent.putExtra("editor", editor);
        intent.putExtra("editorBean", tdataBean);
        context.startActivity(intent);
    }

    /**
     * 获取视频上传凭证接口
     *
     * @param vodurl
     */
    private void getUploadCertificate(String vodurl, String vodname, String filePath) {
        // Requests upload credentials for the compressed file. vodurl is the file name with .mp4
        // and vodname the bare name. The endpoint comes from the yoga.vod.url system property,
        // with a built-in default.
        progressPopup("上传中");
        String url = System.getProperty("yoga.vod.url", "https://vod.example/getVodToken/");
        RxHttp.postForm(url).add("vodurl", vodurl).add("vodname", vodname)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The whole response is parsed into UploadCertificateBean to get the upload
                    // auth, the upload address and the new video id.
                    UploadCertificateBean bean = GsonUtil.getBeanFromJson(s, UploadCertificateBean.class);
                    String uploadAuth = bean.getUploadAuth();
                    String uploadAddress = bean.getUploadAddress();
                    // VideoId is set only after the upload succeeds. isEmpty only checks that it
                    // is non-empty.
                    uploadingVideoId = bean.getVideoId();
                    // The upload starts only here, after the credentials have arrived.
                    initUplaod(uploadAuth, uploadAddress, filePath);
                });
    }

    /**
     * Builds a VOD upload client for one file, registers the callbacks, uploads in parts of 1024 ×
     * 1024 = 1,048,576 bytes and starts at once. Credentials are not set here but in
     * onUploadStarted, which receives the UploadFileInfo they must be bound to.
     */
    private void initUplaod(String uploadAuth, String uploadAddress, String filePath) {
        uploader = new VODUploadClientImpl(getApplicationContext());
        uploader.setRegion(VOD_REGION);
        uploader.setRecordUploadProgressEnabled(VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                super.onUploadSucceed(info);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressPopup != null && progressPopup.isShow())
                            progressPopup.dismiss();
                        // The compressed copy is deleted once it is uploaded. Only then does the
                        // pending id become VideoId, which isEmpty requires before saving.
                        FileUtils.delete(info.getFilePath());
                        VideoId = uploadingVideoId;
                        toast("上传成功");
                        addVideoCourseResources.setText("上传成功");
                    }
                });
            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                // On failure VideoId keeps its earlier value. In edit mode that is still the
                // bean's scode, so saving keeps the old video.
                super.onUploadFailed(info, code, message);
                XLog.e(message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressPopup != null && progressPopup.isShow())
                            progressPopup.dismiss();
                        toast("上传失败,请重新上传");
                    }
                });
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                super.onUploadProgress(info, uploadedSize, totalSize);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Percent in long arithmetic: 3145728 of 10485760 bytes gives 314572800 /
                        // 10485760 = 30.
                        Long aLong = uploadedSize * 100 / totalSize;
                        progressPopup.setProgress(aLong.intValue());
                        progressPopup.setProgressText(aLong + "%");
                        XLog.e(aLong);
                    }
                });
                XLog.e(uploadedSize);
            }

            // Token expiry, retry and retry-resume only hand over to the base callback; no new
            // credentials are requested here.
            @Override
            public void onUploadTokenExpired() {
                super.onUploadTokenExpired();
            }

            @Override
            public void onUploadRetry(String code, String message) {
                super.onUploadRetry(code, message);
            }

            @Override
            public void onUploadRetryResume() {
                super.onUploadRetryResume();
            }

            @Override
            public void onUploadStarted(UploadFileInfo info) {
                super.onUploadStarted(info);
                // The auth and address from getUploadCertificate, held by this callback, are bound
                // to the file as its upload starts.
                uploader.setUploadAuthAndAddress(info, uploadAuth, uploadAddress);
            }
        };
        // The callback is registered here; init has to run before addFile and start below.
        uploader.init(callback);
        //分片上传时每个分片的大小
        uploader.setPartSize(1024 * 1024 * 1L);
        //用于非覆盖上传时候指定转码模板组
        uploader.setTemplateGroupId("xxx");
        //用于非覆盖上传时候指定存储地域
        uploader.setStorageLocation("xxx");
        // Every upload carries the same fixed title.
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle("视频课程");
        //添加1条上传
        if (uploader != null)
            uploader.addFile(filePath, vodInfo);
        if (uploader != null && uploader != null)
            uploader.start();
    }


    /**
     * Handles every click on the screen. The audience checkboxes show or hide their price rows;
     * unchecking one resets it to free with an empty, disabled field. The free and charge radios
     * switch the price field on or off and show or hide the pay-type and commission rows. Save
     * runs isEmpty first, then posts an add or an edit with VideoId.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.add_video_course_buy_member, R.id.add_video_course_buy_visitors,
            R.id.add_video_course_resources, R.id.add_video_course_illustration, R.id.add_video_course_member_price_free, R.id.add_video_course_member_price_charge,
            R.id.add_video_course_visitors_price_free, R.id.add_video_course_visitors_price_charge, R.id.add_video_course_pay_type,
            R.id.add_video_course_describe, R.id.add_video_course_save, R.id.add_video_course_viewing_period, R.id.add_video_course_column})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // editorVideoBean is set here, because the delete menu is visible only in edit
                // mode.
                isDelte(editorVideoBean.getId());
                break;
            case R.id.add_video_course_column:
                Intent intent = new Intent(this, ChooseColumnActivity.class);
                // The current comma-separated ids are passed so the picker can show what is
                // already chosen.
                intent.putExtra("columnId",columnId);
                startActivityForResult(intent, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                columnId = data.getStringExtra("columnId");

                                // Ids are counted by splitting on commas: "12,15,20" gives 3 and
                                // "已加入3个专栏". An empty result clears the label, and columnId stays
                                // empty.
                                if (!StringUtil.isEmpty(columnId)) {
                                    String[] col = columnId.split(",");
                                    addVideoCourseColumn.setText("已加入" + col.length + "个专栏");
                                } else
                                    addVideoCourseColumn.setText("");
                            }
                        }
                    }
                });
                break;
            case R.id.add_video_course_buy_member:
                // A CheckBox has already toggled when the click arrives, so isChecked gives its
                // new state.
                if (addVideoCourseBuyMember.isChecked()) {
                    addVideoCourseMemberPriceLayout.setVisibility(View.VISIBLE);
                } else {
                    addVideoCourseMemberPriceLayout.setVisibility(View.GONE);
                    //隐藏后清空原先输入的内容
                    addVideoCourseMemberPrice.setText("");
                    addVideoCourseMemberPrice.setEnabled(false);
                    addVideoCourseMemberPriceFree.setChecked(true);
                }
                break;
            case R.id.add_video_course_buy_visitors:
                if (addVideoCourseBuyVisitors.isChecked()) {
                    addVideoCourseVisitorsPriceLayout.setVisibility(View.VISIBLE);
                } else {
//                    取消勾选时清空售价并恢复为免费
                    addVideoCourseVisitorsPriceLayout.setVisibility(View.GONE);
                    addVideoCourseVisitorsPrice.setText("");
                    addVideoCourseVisitorsPrice.setEnabled(false);
                    addVideoCourseVisitorsPriceFree.setChecked(true);
                }
                break;
            case R.id.add_video_course_visitors_price_free:
                // The rows hide only if the member side is free as well. With members charged and
                // visitors set to free, the pay type and commission stay visible.
                if (addVideoCourseMemberPriceFree.isChecked() && addVideoCourseVisitorsPriceFree.isChecked()) {
//                    如果价格全部为0，则隐藏支付方式
                    addVideoCoursePayTypeLayout.setVisibility(View.GONE);
                    addVideoCourseCommissionLayout.setVisibility(View.GONE);
                }
//                清空输入内容，并保存为0
                addVideoCourseVisitorsPrice.setText("");
                // The field has just been cleared and stays enabled only while the free radio is
                // not checked.
                addVideoCourseVisitorsPrice.setEnabled(!addVideoCourseVisitorsPriceFree.isChecked());
                break;
            case R.id.add_video_course_visitors_price_charge:
                if (addVideoCourseVisitorsPriceCharge.isChecked()) {
                    addVideoCoursePayTypeLayout.setVisibility(View.VISIBLE);
                    addVideoCourseCommissionLayout.setVisibility(View.VISIBLE);
                } else {
                    addVideoCourseVisitorsPrice.setEnabled(false);
                }
                addVideoCourseVisitorsPrice.setEnabled(addVideoCourseVisitorsPriceCharge.isChecked());
                break;
            case R.id.add_video_course_member_price_free:
                if (addVideoCourseMemberPriceFree.isChecked() && addVideoCourseVisitorsPriceFree.isChecked()) {
                    addVideoCoursePayTypeLayout.setVisibility(View.GONE);
                    addVideoCourseCommissionLayout.setVisibility(View.GONE);
                }
//                清空输入内容，并保存为0
                addVideoCourseMemberPrice.setText("");
                addVideoCourseMemberPrice.setEnabled(!addVideoCourseMemberPriceFree.isChecked());
                break;
            case R.id.add_video_course_member_price_charge:
                if (addVideoCourseMemberPriceCharge.isChecked()) {
                    addVideoCoursePayTypeLayout.setVisibility(View.VISIBLE);
                    addVideoCourseCommissionLayout.setVisibility(View.VISIBLE);
                }
                addVideoCourseMemberPrice.setEnabled(addVideoCourseMemberPriceCharge.isChecked());
                break;
            case R.id.add_video_course_resources:
                //视频选择
                EasyPhotos.createAlbum(this, true, EaseGlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，[配置Glide为图片加载引擎]
                        .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                        .filter("video")
                        .setPuzzleMenu(false)
                        .setCleanMenu(false)
                        .start(101);
                break;
            case R.id.add_video_course_illustration:
                chooseImage();
                break;
            case R.id.add_video_course_describe:
                VideoCourseDescribeActivity.start(this, desc, "视频描述");
                break;
            case R.id.add_video_course_save:
//                先判断必填
                if (isEmpty()) {
                    // Both paths send VideoId. In edit mode it starts as the bean's scode and only
                    // a successful new upload replaces it.
                    if (editor) {
                        editorUploadVideoCourse(VideoId);
                    } else {
//        新增视频
                        uploadVideoCourse(VideoId);
                    }
                }
                break;
            case R.id.add_video_course_viewing_period:
                // The current choice is passed in, so the validity screen can show it;
                // expiration_type is -1 before anything is picked.
                VideoWatchValidityActivity.start(this, expiration_time, expiration_type);
                break;
            case R.id.add_video_course_pay_type:
                Intent intent1 = new Intent(this, ColumnPayTypeActivity.class);
                // The current payment codes and card limits go to the pay-type screen, which
                // returns replacements.
                intent1.putExtra("payment", payment);
                intent1.putExtra("videos", videos);
                startActivityForResult(intent1, new BaseActivity.OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK) {
                            if (data != null) {
                                payment = data.getStringExtra("payment");
                                // existCard decides how the result is used. With cards, videos is
                                // replaced and the payment codes become labels as in editorData.
                                // Without cards, the label is set to 微信 alone, while payment still
                                // takes the returned string.
                                boolean existCard = data.getBooleanExtra("existCard", false);
                                if (existCard) {
                                    videos = data.getStringExtra("videos");
                                    if (!StringUtil.isEmpty(payment)) {
                                        StringBuffer payTypeString = new StringBuffer();
                                        String[] splitPayType = payment.split(",");
                                        for (int i = 0; i < splitPayType.length; i++) {
                                            if ("0".equals(splitPayType[i])) {
                                                payTypeString.append("微信");
                                                payTypeString.append(",");
                                            } else if ("1".equals(splitPayType[i])) {
                                                payTypeString.append("次数卡");
                                                payTypeString.append(",");
                                            } else if ("2".equals(splitPayType[i])) {
                                                payTypeString.append("期限卡");
                                                payTypeString.append(",");
                                            } else if ("3".equals(splitPayType[i])) {
                                                payTypeString.append("储值卡");
                                                payTypeString.append(",");
                                            }
                                        }
                                        addVideoCoursePayType.setText(payTypeString.toString().substring(0, payTypeString.toString().length() - 1));
                                    }
                                } else {
                                    addVideoCoursePayType.setText("微信");
                                }
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 选择视频封面图片
     */
    private void chooseImage() {
        // Opens the image album without the camera button. The pick returns under
        // REQUEST_CODE_CHOOSE and then goes to cropping.
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())//参数说明：上下文，是否显示相机按钮，[配置Glide为图片加载引擎]
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .start(REQUEST_CODE_CHOOSE);
    }

    //子线程中获取缩略图
    public void getVideoThumb(final Uri path) {
        // Loads the video's frame through the Glide engine off the main thread, recompresses it at
        // quality 50 and keeps the result in coverBitmap. Back on the UI thread it base64-encodes
        // coverBitmap and starts the cover upload, or does nothing if coverBitmap is null.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Bitmap planBitmap = EaseGlideEngine.getInstance().getCacheBitmap(AddNewAndEditorVideoCourseActivity.this, path, Integer.MIN_VALUE, Integer.MIN_VALUE);
                    //除了不让图片失真以外图片的宽高会影响字符串的长度，尽量不要让图片过大。
                    coverBitmap = ConvertUtils.bytes2Bitmap(ImageUtils.compressByQuality(planBitmap, 50));
                } catch (Exception e) {
                    e.printStackTrace();
                    XLog.e("失败");
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (coverBitmap != null) {
                            String base64Encode2String = EncodeUtils.base64Encode2String(ConvertUtils.bitmap2Bytes(coverBitmap));
                            uploadCoverImage(base64Encode2String);
                        }
                    }
                });

            }
        }).start();
    }


    /**
     * 上传视频课程的接口
     */
    private void uploadVideoCourse(String scode) {
        // Builds the add request: fixed Android and token fields, the MCA action name, and all
        // course fields as JSON text in pdata. usrlimit follows the checkboxes: both give 11 with
        // fprice and hprice, members only give 10 with hprice, visitors only give 1 with fprice. A
        // selected free radio sends "0" as that price.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        //视频上传接口
        map.put("MCA", "video_addVideo");
        JSONObject json = new JSONObject();
        try {
//            商家id
            json.put("admin_id", MainApplication.getUiD(this));
//            视频名称
            json.put("name", addVideoCourseName.getText().toString());
//            视频资源
            json.put("scode", scode);
//            时长
            json.put("time_long", addVideoCourseDuration.getText().toString());
//            描述
            json.put("desc", addVideoCourseDescribe.getText().toString());
            json.put("is_weixin", "0");
//            配图
            json.put("pic_1", illustrationImageUri);
//            视频封面
            json.put("pic_2", coverImageUri);
            //        视频大小
            json.put("size", addVideoCourseSize.getText().toString());
//           支付方式
            json.put("payment", payment);
            XLog.e(videos);
            // videos goes in as a real JSON array, not a string, so its text must parse as an
            // array.
            if (!StringUtil.isEmpty(videos)){
                json.put("videos", new JSONArray(videos));
            }
//            一级佣金
            if (!StringUtil.isEmpty(addVideoCourseOneCommission.getText().toString())) {
                json.put("obonus", addVideoCourseOneCommission.getText().toString());
            } else
                json.put("obonus", "");
//            二级佣金
            if (!StringUtil.isEmpty(addVideoCourseTwoCommission.getText().toString())) {
                json.put("tbonus", addVideoCourseTwoCommission.getText().toString());
            } else
                json.put("tbonus", "");
//            选择的专栏
            json.put("courses",columnId);
//          支付选择
            if (addVideoCourseBuyMember.isChecked() && addVideoCourseBuyVisitors.isChecked()) {
                json.put("usrlimit", 11);
                if (addVideoCourseVisitorsPriceFree.isChecked()) {
                    json.put("fprice", "0");
                } else {
                    json.put("fprice", addVideoCourseVisitorsPrice.getText().toString());
                }
                if (addVideoCourseMemberPriceFree.isChecked()) {
                    json.put("hprice", "0");
                } else {
                    json.put("hprice", addVideoCourseMemberPrice.getText().toString());
                }
            } else {
                // With a single box checked, only that audience's price key is written; isEmpty
                // has already made sure that at least one box is checked.
                if (addVideoCourseBuyMember.isChecked()) {
                    json.put("usrlimit", 10);
                    if (addVideoCourseMemberPriceFree.isChecked()) {
                        json.put("hprice", "0");
                    } else {
                        json.put("hprice", addVideoCourseMemberPrice.getText().toString());
                    }
                }
                if (addVideoCourseBuyVisitors.isChecked()) {
                    json.put("usrlimit", 1);
                    if (addVideoCourseVisitorsPriceFree.isChecked()) {
                        json.put("fprice", "0");
                    } else {
                        json.put("fprice", addVideoCourseVisitorsPrice.getText().toString());
                    }
                }
            }
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Reply codes: "199" shows a generic failure, "200" closes the screen, and any
                    // other code shows the server's msg.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":
                            toast("保存失败");
                            break;
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }


    /**
     * 编辑视频课程的接口
     */
    private void editorUploadVideoCourse(String scode) {
        // Sends the same payload as uploadVideoCourse, plus the course id from the bean, under the
        // edit action. A change to one field list usually needs the matching change here.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_editVideo");
        JSONObject json = new JSONObject();
        try {
//            视频id
            json.put("id", editorVideoBean.getId());
//            商家id
            json.put("admin_id", MainApplication.getUiD(this));
//            视频名称
            json.put("name", addVideoCourseName.getText().toString());
//            视频资源
            json.put("scode", scode);
//            时长
            json.put("time_long", addVideoCourseDuration.getText().toString());
//            描述
            json.put("desc", addVideoCourseDescribe.getText().toString());
            json.put("is_weixin", "0");
//            配图
            json.put("pic_1", illustrationImageUri);
//            视频封面
            json.put("pic_2", coverImageUri);
            //        视频大小
            json.put("size", addVideoCourseSize.getText().toString());
//           支付方式
            json.put("payment", payment);
            if (!StringUtil.isEmpty(videos))
                json.put("videos", new JSONArray(videos));
//            一级佣金
            if (!StringUtil.isEmpty(addVideoCourseOneCommission.getText().toString())) {
                json.put("obonus", addVideoCourseOneCommission.getText().toString());
            } else
                json.put("obonus", "");
//            二级佣金
            if (!StringUtil.isEmpty(addVideoCourseTwoCommission.getText().toString())) {
                json.put("tbonus", addVideoCourseTwoCommission.getText().toString());
            } else
                json.put("tbonus", "");
//            选择的专栏
            json.put("courses",columnId);
//          支付选择
            if (addVideoCourseBuyMember.isChecked() && addVideoCourseBuyVisitors.isChecked()) {
                json.put("usrlimit", 11);
                if (addVideoCourseVisitorsPriceFree.isChecked()) {
                    json.put("fprice", "0");
                } else {
                    json.put("fprice", addVideoCourseVisitorsPrice.getText().toString());
                }
                if (addVideoCourseMemberPriceFree.isChecked()) {
                    json.put("hprice", "0");
                } else {
                    json.put("hprice", addVideoCourseMemberPrice.getText().toString());
                }
            } else {
                if (addVideoCourseBuyMember.isChecked()) {
                    json.put("usrlimit", 10);
                    if (addVideoCourseMemberPriceFree.isChecked()) {
                        json.put("hprice", "0");
                    } else {
                        json.put("hprice", addVideoCourseMemberPrice.getText().toString());
                    }
                }
                if (addVideoCourseBuyVisitors.isChecked()) {
                    json.put("usrlimit", 1);
                    if (addVideoCourseVisitorsPriceFree.isChecked()) {
                        json.put("fprice", "0");
                    } else {
                        json.put("fprice", addVideoCourseVisitorsPrice.getText().toString());
                    }
                }
            }
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // Handled like the add reply, but the toasts use edit wording.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "199":
                            toast("编辑失败");
                            break;
                        case "200":
                            toast("编辑成功");
                            finish();
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    //微信相关
    //是否开启了微信支付
    private boolean wxPay = false;
    private String wxAmount;
    //是否开启了储值卡
    private boolean storedPay = false;

    /**
     * 上传商品图片
     */
    private void uploadGoodsImage(String picture) {
        // Posts a base64 image to the image upload action. On code 200 it stores tdata.imgUrl as
        // the illustration URL and shows it, with a fallback drawable if loading fails. Any other
        // code changes nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject json = new JSONObject();
        try {
            // The image is sent as this fixed prefix followed by the base64 text.
            json.put("bimage", "base64/image/JPEG," + picture);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            switch (code) {
                case "200":
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    illustrationImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
                    ImageLoader.with(this).load(illustrationImageUri).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(addVideoCourseIllustration);
                    break;
            }
        });
    }

    /**
     * 上传视频封面图片
     */
    private void uploadCoverImage(String picture) {
        // Uploads the video frame as the cover. On success it stores coverImageUri, then clips the
        // same bitmap to a 16:9 band from the top and sends that through uploadGoodsImage, so
        // picking a video also sets the illustration. An exception anywhere in this handler shows
        // a failure toast.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(this));
        map.put("MCA", "upapfile_postImgFile");
        JSONObject json = new JSONObject();
        try {
            json.put("bimage", "base64/image/JPEG," + picture);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            try {
                String code = GsonUtil.getJsonFromKey(s, "code");
                switch (code) {
                    case "200":
                        String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                        coverImageUri = GsonUtil.getJsonFromKey(tdata, "imgUrl");
//                        先检测coverBitmap的大小16:9是不是大于本身图片的大小
                        int h = coverBitmap.getWidth() / 16 * 9;
                        // Integer math: a width of 1080 gives 1080 / 16 = 67, and 67 × 9 = 603
                        // rows. If the frame is only 500 high, h drops to 500 and the band is the
                        // whole image.
                        if (h > coverBitmap.getHeight())
                            h = coverBitmap.getHeight();
                        Bitmap clippedBitmap = ImageUtils.clip(coverBitmap, 0, 0, coverBitmap.getWidth(), h);
                        String clippedPicture = EncodeUtils.base64Encode2String(ConvertUtils.bitmap2Bytes(clippedBitmap));
                        uploadGoodsImage(clippedPicture);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
                toast("上传图片失败");
            }
        });
    }

    /**
     * 检测是否具备提交条件
     *
     * @return
     */
    private boolean isEmpty() {
//        视频名称不能为空
        if (StringUtil.isEmpty(addVideoCourseName.getText().toString())) {
            toast("请填写视频名称");
            return false;
        }
//        视频资源不能为空
        if (StringUtil.isEmpty(VideoId)) {
            toast("请上传视频资源");
            return false;
        }
//        视频配图不能为空
        if (StringUtil.isEmpty(illustrationImageUri)) {
            toast("请上传视频配图");
            return false;
        }
//        观看人限制不能为空
        if (!addVideoCourseBuyVisitors.isChecked() && !addVideoCourseBuyMember.isChecked()) {
            toast("请选择观看人限制");
            return false;
        }
//        观看人选择了会员
        if (addVideoCourseBuyMember.isChecked() && addVideoCourseMemberPriceCharge.isChecked()) {
            // Checked only for a charged member price. The text is parsed as a double, so "0" or
            // "0.00" is rejected as not above zero.
            if (StringUtil.isEmpty(addVideoCourseMemberPrice.getText().toString())) {
                toast("请输入会员售价");
                return false;
            } else {
//                大于0的浮点数
                if (Double.parseDouble(addVideoCourseMemberPrice.getText().toString()) <= 0) {
                    toast("会员售价须大于零");
                    return false;
                }
            }
        }
//       观看人选了游客
        if (addVideoCourseBuyVisitors.isChecked() && addVideoCourseVisitorsPriceCharge.isChecked()) {
            if (StringUtil.isEmpty(addVideoCourseVisitorsPrice.getText().toString())) {
                toast("请输入访客售价");
                return false;
            } else {
//                大于0的浮点数
                if (Double.parseDouble(addVideoCourseVisitorsPrice.getText().toString()) <= 0) {
                    toast("访客售价须大于零");
                    return false;
                }
            }
        }
//        支付方式不能为空
        if ((addVideoCourseMemberPriceCharge.isChecked() || addVideoCourseVisitorsPriceCharge.isChecked()) && StringUtil.isEmpty(payment)) {
            toast("请选择支付方式");
            return false;
        }
//        视频描述不能为空
        if (StringUtil.isEmpty(addVideoCourseDescribe.getText().toString())) {
            toast("填写视频描述");
            return false;
        }
        // Reached only when every check passes. The checks run in a fixed order, and each failure
        // returns at once with its own toast, so only the first problem is reported: name,
        // uploaded video id, illustration, at least one audience, a positive price for each
        // charged audience, a payment method whenever either charge radio is on, and a
        // description.
        return true;
    }

    /**
     * _token
     * 视频班级获取上传视频相关限制 video_getVideoLimits
     */
    private void getVideoSize() {
        // Fetches the upload limits and overwrites the defaults. Values are parsed in the order
        // type, time, size, so a bad time value leaves the new type in place with the old time and
        // size. A parse error is only printed, a "199" reply is ignored, and any other code shows
        // msg.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_getVideoLimits");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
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
                            try {
                                String type = GsonUtil.getJsonFromKey(tdata, "type");
                                String time = GsonUtil.getJsonFromKey(tdata, "time_long");
                                String size = GsonUtil.getJsonFromKey(tdata, "size");
//                                1=>大小  2=>时长  3=>大小+时长
                                videoTypeLimit = Integer.parseInt(type);
                                videoTimeLong = Integer.parseInt(time);
                                // size is a whole number of MB and is compared with the file size
                                // in MB after transcoding; time_long is compared in whole minutes.
                                videoSizeLimit = Integer.parseInt(size);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * 删除活动命令
     */
    private void isDelte(String id) {
        // First confirmation. Confirming sends msg_type "1", and a 4101 reply leads to a second
        // prompt.
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, "确定要删除该活动吗?", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteVideo(id, "1");
            }
        });
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }

    private void secondReminderPopup(String id, String msg) {
        // Shows the server's message from the 4101 reply; confirming repeats the delete with
        // msg_type "2".
        CustomGeneralCentrePopup customGeneralCentrePopup = new CustomGeneralCentrePopup(this, msg, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                deleteVideo(id, "2");
            }
        });
        customGeneralCentrePopup.setConfirmTextColor(getResources().getColor(R.color.red));
        new XPopup.Builder(this).asCustom(customGeneralCentrePopup).show();
    }

    /**
     * Posts the delete. 4101 opens the second prompt, 200 closes the screen, 199 does nothing
     * visible, and any other code shows msg.
     */
    private void deleteVideo(String id, String msg_type) {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_delVideo");
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("msg_type", msg_type);
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "4101":
                            secondReminderPopup(id, msg);
                            break;
                        case "200":
                            toast("删除成功");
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
     * 获取服务须知内容
     * video_getServiceBulletinInfo
     */
    private void getVideoAgreement() {
        // Fetches the service notice and shows it only on code 200. The preference is written only
        // when the popup closes, so a failed fetch means the notice is tried again on the next
        // add.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_getServiceBulletinInfo");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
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
                            addVideoAgreementPopup(tdata);
                            break;
                        default:
                            break;
                    }
                });
    }

    private void addVideoAgreementPopup(String tdata) {
        // The notice cannot be closed by tapping outside. Closing it stores 1 under isVideoFirst,
        // so the -1 check in initView (the default for an absent key) skips it from then on.
        VideoAgreementPopup videoAgreementPopup = new VideoAgreementPopup(this, "视频课程服务须知", tdata);
        new XPopup.Builder(this).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                SPStaticUtils.put("isVideoFirst", 1);
            }
        }).asCustom(videoAgreementPopup).show();
    }

    /**
     * 转码进度
     *
     * @return
     */
    private ProgressPopup progressPopup(String progressTitle) {
        // Creates and shows a new progress popup that a touch outside does not close, and stores
        // it in the field. Closing it for any reason calls RxFFmpegInvoke exit, so dismissing it
        // stops a running transcode; the upload popup uses the same callback.
        progressPopup = new ProgressPopup(this, progressTitle);
        new XPopup.Builder(this).dismissOnTouchOutside(false).setPopupCallback(new SimpleCallback() {
            @Override
            public void onDismiss() {
                super.onDismiss();
                RxFFmpegInvoke.getInstance().exit();
            }
        }).asCustom(progressPopup).show();
        return progressPopup;
    }

    /**
     * 获取支付卡限制
     * 获取视频的付费卡限制
     */
    private void getPayCard() {
        // Edit-mode load of the course's card limits with type "0". On 200 the raw tdata text is
        // stored in videos, which save sends as a JSON array and the pay-type screen receives.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_getVideoCardlimitList");
        JSONObject json = new JSONObject();
        try {
            json.put("type", "0");
            json.put("video_id", editorVideoBean.getId());
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
            switch (code) {
                case "200":
                    ColumnPayCardBean columnPayCardBean = GsonUtil.getBeanFromJson(s, ColumnPayCardBean.class);
                    XLog.e(GsonUtils.toJson(columnPayCardBean.getTdata()));
                    videos = tdata;
                    break;
            }
        });
    }

    /**
     * 获取专栏列表
     * video_getVideoColumnLimitList
     */
    private void getColumn() {
        // On 200 joins the returned column ids with commas, so ids 4 and 9 give "4,9", and shows
        // their count. With an empty list the label reads 已加入0个专栏 and columnId keeps its earlier
        // value.
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "video_getVideoColumnLimitList");
        JSONObject json = new JSONObject();
        try {
            json.put("video_id", editorVideoBean.getId());
            map.put("pdata", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL).addAll(map).asString().as(RxLife.asOnMain(this)).subscribe(s -> {
            String code = GsonUtil.getJsonFromKey(s, "code");
            String msg = GsonUtil.getJsonFromKey(s, "msg");
            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
            switch (code) {
                case "200":
                    ColumnCourseBean columnCourseBean = GsonUtil.getBeanFromJson(s, ColumnCourseBean.class);
                    StringBuffer stringBuffer = new StringBuffer();
                    for (int i = 0; i < columnCourseBean.getTdata().size(); i++) {
                        stringBuffer.append(columnCourseBean.getTdata().get(i).getId());
                        stringBuffer.append(",");
                    }
                    // The length check stops the trailing-comma cut when no ids came back.
                    if (stringBuffer.length() > 0)
                        columnId = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
                    addVideoCourseColumn.setText("已加入" + columnCourseBean.getTdata().size() + "个专栏");
                    break;
            }
        });
    }

    /**
     * 视频压缩
     *
     * @param photo
     */
    private void videoCompressionBitRate(Photo photo) {
        // Re-encodes the picked video into a video folder under the app's external files
        // directory. When FFmpeg finishes, the output size in MB and the duration in whole minutes
        // are checked against the server limits. A file over a limit is deleted and the flow
        // stops; otherwise credentials are requested and the upload begins.
        String mp4RecordPath = PathUtils.getExternalAppFilesPath() + "/video/";
        FileUtils.createOrExistsDir(mp4RecordPath);
        // The name joins the current time, the getven_id value and Android; the time pattern uses
        // underscores, so the name has no colons.
        String fileName = TimeUtils.millis2String(TimeUtils.getNowMills(), "yyyy-MM-dd HH_mm_ss")
                + "_" + MainApplication.getven_id(this) + "_" + "Android";
        String results = mp4RecordPath + fileName + ".mp4";
        XLog.e(results);
        String[] cmd = compressionBitRate(photo.path, results);
        RxFFmpegInvoke.getInstance()
                .runCommandRxJava(cmd)
                .subscribe(new RxFFmpegSubscriber() {
                    @Override
                    public void onFinish() {
                        // The transcode popup closes before the limit checks; getUploadCertificate
                        // opens a new upload popup if the checks pass.
                        progressPopup.dismiss();
                        long size = FileUtils.getLength(results);
                        double v = FileSizeUtil.FormetFileSize(size, FileSizeUtil.SIZETYPE_MB);
                        addVideoCourseSize.setText(v + "");
                        // Whole minutes by integer division: 179000 ms gives 179 s and then 2, so
                        // a 2:59 clip passes a 2-minute limit.
                        long time_long = photo.duration / 1000 / 60;
//                        如果type==1则只检测大小
                        if (videoTypeLimit == 1) {
//                            视频要求小于videoSize大小
                            if (v > videoSizeLimit) {
                                toast("视频需小于" + videoSizeLimit + "MB");
                                FileUtils.delete(results);
                                return;
                            }
                        } else if (videoTypeLimit == 2) {
//                            视频时长videoTimeLong 时长限制
                            if (time_long > videoTimeLong) {
                                toast("视频时长需小于" + videoTimeLong + "分钟");
                                FileUtils.delete(results);
                                return;
                            }
                        } else if (videoTypeLimit == 3) {
                            if (v > videoSizeLimit || time_long > videoTimeLong) {
                                toast("视频需小于" + videoSizeLimit + "MB 并且视频时长需小于" + videoTimeLong + "分钟");
                                FileUtils.delete(results);
                                return;
                            }
                        }
                        // The name with its extension goes as vodurl, the bare name as vodname,
                        // and the full path is used for the upload itself.
                        getUploadCertificate(fileName + ".mp4", fileName, results);
                    }

                    @Override
                    public void onProgress(int progress, long progressTime) {
                        // FFmpeg's progress value is shown both on the bar and as a percent label.
                        progressPopup.setProgress(progress);
                        progressPopup.setProgressText(progress + "%");
                    }

                    @Override
                    public void onCancel() {
                        toast("转码取消");
                        progressPopup.dismiss();
                    }

                    @Override
                    public void onError(String message) {
                        XLog.e(message);
                        toast("转码失败");
                        progressPopup.dismiss();
                    }
                });
    }

    /**
     * 视频比特率压缩
     *
     * @param sourcesPath 原视频位置
     * @param targetPath  转码后视频位置
     * @return
     */
    public static String[] compressionBitRate(String sourcesPath, String targetPath) {
        // Builds the FFmpeg arguments: the input, a 1000k video bitrate with a 1000k rate-control
        // buffer, H.264 through libx264, and the audio stream copied without re-encoding. At this
        // rate a 10-minute video holds about 1000 kbit/s × 600 s ÷ 8 = 75,000 KB of video data,
        // near 73 MB before audio.
        RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
        cmdlist.append("-i");
        cmdlist.append(sourcesPath);
        cmdlist.append("-b:v");
        cmdlist.append("1000k");
        cmdlist.append("-bufsize");
        cmdlist.append("1000k");
        cmdlist.append("-vcodec");
        cmdlist.append("libx264");
        cmdlist.append("-acodec");
        cmdlist.append("copy");
        cmdlist.append(targetPath);
        String[] commands = cmdlist.build();
        return commands;
    }
}
