/*
 * Previews one poster image and offers three ways out: save it to the device's camera folder,
 * share it to WeChat friends or Moments, or return to a marketing list screen. posterUri feeds all
 * three paths, while mktype and flag are read only when choosing the list to return to. Saving
 * first requests storage permissions and then hands off to DownLoadFileUtils. Its success or error
 * callback on this activity closes the progress dialog opened before the download and shows a
 * toast.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.DownLoadFileUtils;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining.BargainingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary.ComplimentaryActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday.HolidayCustomActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill.SecondsKillActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.SpellGroupActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao.FenXiaoListActivity;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;

import java.io.File;

/**
 * 海报预览：shows the poster an editor screen generated ("posterUri", the reply's tdata), saves it
 * to the album or shares it, and "完成" goes back to the activity list the poster was made from
 * ("flag" other than "0" is a holiday plan, otherwise "type" is the marketing type 1 to 5). That
 * list gets the intent in onNewIntent and closes the poster screens above it.
 */
public class PostersPreviewActivity extends BaseActivity implements DownLoadFileUtils.downLoadFileListener {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.posters_preview_pic)
    ImageView postersPreviewPic;
    @BindView(R.id.posters_preview_save)
    TextView postersPreviewSave;
    @BindView(R.id.posters_preview_share)
    TextView postersPreviewShare;

    /**
     * Marketing type from the "type" extra; only "1" to "5" select a list, and it is consulted
     * only when flag is "0".
     */
    private String mktype;
    /**
     * Null when the extra is absent, and null is not "0", so a missing flag leads to
     * HolidayCustomActivity.
     */
    private String flag;
    /**
     * Image address shown in the preview, used as the download source when saving and passed as-is
     * when sharing.
     */
    private String posterUri;
    private CustomDialog customDialog;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_posters_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("海报预览");
        toolbarGeneralMenu.setText("完成");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);
        mktype = getIntent().getStringExtra("type");
        flag = getIntent().getStringExtra("flag");
        posterUri = getIntent().getStringExtra("posterUri");
        // Created once here and reused for every save; either listener callback hides it again.
        customDialog = new CustomDialog(this, "下载中...");
        ImageLoader.with(this).load(posterUri).into(postersPreviewPic);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * All four views funnel into this switch by id; the bindings attach debounced listeners that
     * call it.
     */
    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.posters_preview_save, R.id.posters_preview_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // Back only closes this screen, so any editor screens beneath it stay in the task;
                // 完成 instead clears the stack up to the list.
                finish();
                break;
            case R.id.toolbar_general_menu:
                backToActivityList();
                break;
            case R.id.posters_preview_save:
                // Both storage permissions are requested together. PermissionX shows the reason
                // dialog for denials that can be asked again and the settings dialog for permanent
                // ones, and both dialogs are built from PermissionPromptDialog.
                PermissionX.init(this)
                        .permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .onExplainRequestReason((scope, deniedList, beforeRequest) ->
                                scope.showRequestReasonDialog(new PermissionPromptDialog(this, "保存图片需要您同意以下权限才能正常使用", deniedList)))
                        .onForwardToSettings((scope, deniedList) ->
                                scope.showForwardToSettingsDialog(new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限", deniedList)))
                        .request((allGranted, grantedList, deniedList) -> {
                            // allGranted is true only if both permissions were granted, so
                            // granting just one of the two still ends in the failure toast.
                            if (allGranted) {
                                downLoadPoster();
                            } else {
                                toast("权限不足,无法保存图片");
                            }
                        });
                break;
            case R.id.posters_preview_share:
                // A fresh popup and listener are built on each tap; the two callbacks differ only
                // in the platform name given to ShareTypeManager.
                ShareBottomPopup shareBottomPopup = new ShareBottomPopup(this);
                shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
                    @Override
                    public void onShareWeChat() {
                        new ShareTypeManager(PostersPreviewActivity.this, Wechat.NAME).shareNetWorkImage("海报", posterUri);
                    }

                    @Override
                    public void onShareWeChatMoments() {
                        new ShareTypeManager(PostersPreviewActivity.this, WechatMoments.NAME).shareNetWorkImage("海报", posterUri);
                    }
                });
                new XPopup.Builder(this).asCustom(shareBottomPopup).show();
                break;
        }
    }

    /**
     * Returns to the list screen of the activity type. CLEAR_TOP with SINGLE_TOP hands the intent
     * to the list already in the task, which finishes this screen and the editors on the way.
     */
    private void backToActivityList() {
        Class<?> listClass = null;
        // Worked cases: flag "1" picks HolidayCustomActivity whatever the type; flag "0" with type
        // "3" picks SpellGroupActivity; flag "0" with type "9" or no type picks nothing.
        if (!"0".equals(flag)) {
            listClass = HolidayCustomActivity.class;
        } else if (mktype != null) {
            switch (mktype) {
                case "1":
                    listClass = ComplimentaryActivity.class;
                    break;
                case "2":
                    listClass = SecondsKillActivity.class;
                    break;
                case "3":
                    listClass = SpellGroupActivity.class;
                    break;
                case "4":
                    listClass = BargainingActivity.class;
                    break;
                case "5":
                    listClass = FenXiaoListActivity.class;
                    break;
            }
        }
        // With no list chosen, no activity is started, and finish alone returns to whatever screen
        // lies beneath.
        if (listClass != null) {
            startActivity(new Intent(this, listClass)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
        finish();
    }

    /**
     * Saves the poster into DCIM/Camera; the file is named by the current time.
     */
    private void downLoadPoster() {
        customDialog.show();
        // Resolves to the Camera folder under DCIM on the primary external storage, ending with a
        // separator.
        String path = Environment.getExternalStorageDirectory() + File.separator
                + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
        // This activity is passed twice and receives the result through the downLoadFileListener
        // callbacks below. The name is System.currentTimeMillis() followed by "_IMG", so repeated
        // saves of the same poster get different names unless made in the same millisecond.
        new DownLoadFileUtils(this).downloadFile(this, posterUri, path, System.currentTimeMillis() + "_IMG", posterUri);
    }

    @Override
    public void downLoadFileSuccess(String path) {
        if (customDialog.isShowing()) {
            customDialog.dismiss();
        }
        toast("保存海报成功");
    }

    @Override
    public void downLoadFileError() {
        if (customDialog.isShowing()) {
            customDialog.dismiss();
        }
        toast("保存海报失败");
    }
}
