/*
 * Shows the studio's appointment settings: a booking link, a QR code image for that link and a
 * mini-program code image, and saves either image to shared storage after a long press. initView
 * starts the settings request in getSetting, and its response fills wx_pic and small_pic and loads
 * both images. A long press asks for storage permissions and then calls savePic, which hands the
 * download to DownLoadFileUtils. DownLoadFileUtils reports back through the downLoadFileSuccess
 * and downLoadFileError callbacks that this activity implements.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DownLoadFileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.hjq.image.ImageLoader;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class AppointmentCourseSettingActivity extends BaseActivity implements DownLoadFileUtils.downLoadFileListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.yuke_setting_link)
    TextView yukeSettingLink;
    @BindView(R.id.yuke_setting_qrcode_pic)
    ImageView yukeSettingQrcodePic;
    @BindView(R.id.small_program_pic)
    ImageView smallProgramPic;
    /**
     * Base endpoint for the server-rendered QR image. getSetting appends the encoded booking link
     * after "url=".
     */
    private String qr_Code_URL = YogaUrl.IP + "Qrcodewx.php?url=";
    /**
     * Both image URLs stay null until a settings response with code "200" arrives. A long press
     * before that passes null to savePic.
     */
    String wx_pic;
    String small_pic;
    DownLoadFileUtils loadFileUtils;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getSetting, which reads the token through it.
        _context = this;
        toolbarGeneralTitle.setText("约课设置");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // The request is asynchronous, so the images and link fill in later on the main thread.
        getSetting();
        // This activity is passed as the listener, so download results come back to
        // downLoadFileSuccess or downLoadFileError.
        loadFileUtils = new DownLoadFileUtils(this);
        yukeSettingQrcodePic.setOnLongClickListener(v -> {
            // The permission request is asynchronous. The save happens inside the request callback
            // only when every listed permission is granted.
            PermissionX.init(AppointmentCourseSettingActivity.this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean allGranted) ->
                            scope.showRequestReasonDialog(new PermissionPromptDialog(AppointmentCourseSettingActivity.this, "保存图片需要您同意以下权限才能正常使用", deniedList))).
                    onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(AppointmentCourseSettingActivity.this, "您需要去设置中手动开启以下权限", deniedList))).
                    request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            savePic(wx_pic, "WEI_XIN_QR_CODE", "WEI_XIN_QR_CODE.png");
                        } else {
                            toast("权限不足,无法保存该图片");
                        }
                    });
            return false;
        });
        // Same flow as the QR code long press, but it saves the mini-program image under its own
        // names.
        smallProgramPic.setOnLongClickListener(v -> {
            PermissionX.init(AppointmentCourseSettingActivity.this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean allGranted) ->
                            scope.showRequestReasonDialog(new PermissionPromptDialog(AppointmentCourseSettingActivity.this, "保存图片需要您同意以下权限才能正常使用", deniedList))).
                    onForwardToSettings((ForwardScope scope, List<String> deniedList) -> scope.showForwardToSettingsDialog(new PermissionPromptDialog(AppointmentCourseSettingActivity.this, "您需要去设置中手动开启以下权限", deniedList))).
                    request((allGranted, grantedList, deniedList) -> {
                        if (allGranted) {
                            savePic(small_pic, "small_program", "small_program.png");
                        } else {
                            toast("权限不足,无法保存该图片");
                        }
                    });
            return false;
        });

    }

    /**
     * Only the back button has a case. Clicks on the two images fall through the switch and do
     * nothing; those images act only on a long press.
     */
    @OnClick({R.id.toolbar_general_back, R.id.yuke_setting_qrcode_pic, R.id.small_program_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
        }
    }

    /**
     * Posts the form fields to YogaUrl.URL. RxLife.asOnMain delivers the reply on the main thread
     * and ties the subscription to this activity's lifecycle.
     */
    private void getSetting() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "article_yueKeSet");
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    // The top-level "code" chooses the branch. "msg" is used only for the toast in
                    // the default case.
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // "tdata" is a nested JSON string, and the link and mini-program image
                            // URL are read from inside it.
                            String tData = GsonUtil.getJsonFromKey(s, "tdata");
                            String qrcode = GsonUtil.getJsonFromKey(tData, "qrcode");
                            small_pic = GsonUtil.getJsonFromKey(tData, "xcxqrcode");
                            yukeSettingLink.setText(qrcode);
                            // getBytes() uses the platform charset. NO_WRAP omits the trailing line
                            // break; '+', '/' and '=' are percent-encoded before the text goes into
                            // the query.
                            String encodedQrcode = Uri.encode(Base64.encodeToString(qrcode.getBytes(), Base64.NO_WRAP));
                            // For example, the link "ab" becomes Base64 "YWI=", then "YWI%3D"
                            // after Uri.encode, so the image URL ends in
                            // "Qrcodewx.php?url=YWI%3D".
                            wx_pic = qr_Code_URL + encodedQrcode;
                            ImageLoader.with(this).load(wx_pic).into(yukeSettingQrcodePic);
                            ImageLoader.with(this).load(small_pic).into(smallProgramPic);
                            break;
                        // A "199" reply is ignored with no message, unlike other non-200 codes.
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_appointment_course_setting;
    }

    /**
     * This screen starts no activity for a result, so nothing is handled here.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    private void savePic(String url, String downloadPath, String fileName){
        // For example, the folder resolves to the external storage root followed by
        // "/DCIM/Camera/", with a trailing separator.
        String saveDir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        loadFileUtils.downloadFile(this, url, saveDir, downloadPath, fileName);
    }

    /**
     * A failed download shows the user nothing.
     */
    @Override
    public void downLoadFileError() {

    }

    @Override
    public void downLoadFileSuccess(String path) {
        // This takes the parent folder of the saved file, whatever the file name is.
        String folderPath = new File(path).getParent();
        // For example, ".../DCIM/Camera/small_program.png" gives the message folder
        // ".../DCIM/Camera".
        ToastUtil.showLong(_context,"成功保存到"+folderPath+"文件夹");
    }
}
