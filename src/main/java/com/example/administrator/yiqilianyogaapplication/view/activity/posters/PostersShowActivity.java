/*
 * Shows a rendered poster from the URL it is given, and offers two actions: saving the poster to
 * the device and sharing it. The image caches are cleared before loading, so the image is fetched
 * again rather than taken from a cached copy. The toolbar menu asks for the storage permissions
 * first and then downloads into the DCIM Camera folder. DownLoadFileUtils reports back through the
 * listener methods, which show the result and close the dialog. The view with the poster_show_save
 * id opens a share popup whose two actions send the same URL to the Wechat and WechatMoments
 * targets.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.Manifest;
import android.content.Context;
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
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.PermissionPromptDialog;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;

import java.io.File;

/**
 * @Description:最终生成的海报预览类
 */
public class PostersShowActivity extends BaseActivity implements DownLoadFileUtils.downLoadFileListener {

	@BindView(R.id.toolbar_general_back)
	ImageView toolbarGeneralBack;
	@BindView(R.id.toolbar_general_title)
	TextView toolbarGeneralTitle;
	@BindView(R.id.toolbar_general_menu)
	TextView toolbarGeneralMenu;
	@BindView(R.id.toolbar_general_layout)
	ConstraintLayout toolbarGeneralLayout;
	@BindView(R.id.poster_show_pic)
	ImageView posterShowPic;
	@BindView(R.id.poster_show_save)
	TextView posterShowSave;
	/**
	 * The value taken from the "postersUri" extra. The preview, the download and both share
	 * actions all use it.
	 */
	private String postersUri;
	/**
	 * Carries its own loading text. It is shown in downLoadPosters and closed by whichever
	 * download callback runs.
	 */
	private CustomDialog customDialog;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_posters_show;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		_context = this;
		toolbarGeneralTitle.setText("海报预览");
		toolbarGeneralMenu.setText("保存");
		toolbarGeneralMenu.setVisibility(View.VISIBLE);
		postersUri = getIntent().getStringExtra("postersUri");
		customDialog = new CustomDialog(this, "下载中...");
		// Clears pending loads and the memory and disk caches before loading, so a poster stored
		// under an address that was fetched before is downloaded fresh.
		ImageLoader.clear(this);
		ImageLoader.clearMemoryCache(this);
		ImageLoader.clearDiskCache(this);
		ImageLoader.with(this).load(postersUri).into(posterShowPic);
	}

	/**
	 * This screen starts no activity for a result, so there is nothing to handle here.
	 */
	@Override
	protected void doActivityResult(int requestCode, Intent data) {

	}

	@OnClick({R.id.toolbar_general_back, R.id.poster_show_save, R.id.toolbar_general_menu})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_general_back:
				finish();
				break;
			case R.id.toolbar_general_menu:
				// Requests both storage permissions. If they were denied, a reason dialog or a
				// go-to-settings dialog lists them. The download runs only when every requested
				// permission is granted.
				PermissionX.init(this)
						.permissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
						.onExplainRequestReason((scope, deniedList, beforeRequest) ->
								scope.showRequestReasonDialog(new PermissionPromptDialog(this, "保存图片需要您同意以下权限才能正常使用", deniedList)))
						.onForwardToSettings((scope, deniedList) ->
								scope.showForwardToSettingsDialog(new PermissionPromptDialog(this, "您需要去设置中手动开启以下权限", deniedList)))
						.request((allGranted, grantedList, deniedList) -> {
							if (allGranted) {
								downLoadPosters();
							} else {
								toast("权限不足,无法保存图片");
							}
						});
				break;
			// This view opens the share popup, while the toolbar menu above is the one that saves.
			case R.id.poster_show_save:
				initPopup();
				break;
		}
	}


	/**
	 * The extra key must match the one read in initView.
	 */
	public static void startPostersShowIntent(Context context, String uri) {
		Intent intent = new Intent(context, PostersShowActivity.class);
		intent.putExtra("postersUri", uri);
		context.startActivity(intent);
	}

	/**
	 * 预览图片下载
	 */
	private void downLoadPosters() {
		// The dialog is dismissed in downLoadFileSuccess or downLoadFileError.
		customDialog.show();
		// The path ends with a separator because DownLoadFileUtils receives the folder and the
		// file name as separate arguments.
		String mobilePostersPath = Environment.getExternalStorageDirectory() + File.separator
				+ Environment.DIRECTORY_DCIM
				+ File.separator + "Camera" + File.separator;
		DownLoadFileUtils downLoadFileUtils = new DownLoadFileUtils(this);
		// The file name is the current time in milliseconds followed by "_IMG", for example
		// "1234_IMG". This activity is passed as the listener for the outcome callbacks.
		downLoadFileUtils.downloadFile(this, postersUri, mobilePostersPath, System.currentTimeMillis() + "_IMG", postersUri);
	}

	/**
	 * 图片下载完成回调
	 *
	 * @param path
	 */
	@Override
	public void downLoadFileSuccess(String path) {
		// The isShowing check means a dialog that is already closed is not dismissed a second
		// time.
		toast("保存海报成功");
		if (customDialog.isShowing()) {
			customDialog.dismiss();
		}
	}

	@Override
	public void downLoadFileError() {
		toast("保存海报失败");
		if (customDialog.isShowing()) {
			customDialog.dismiss();
		}
	}

	/**
	 * 海报分享弹窗
	 */
	private void initPopup() {
		// Each share action creates a new ShareTypeManager for its platform name and sends the
		// same network image with the same title.
		ShareBottomPopup shareBottomPopup = new ShareBottomPopup(this);
		shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
			@Override
			public void onShareWeChat() { //微信分享
				new ShareTypeManager(PostersShowActivity.this, Wechat.NAME).shareNetWorkImage("海报", postersUri);
			}

			@Override
			public void onShareWeChatMoments() { //朋友圈分享
				new ShareTypeManager(PostersShowActivity.this, WechatMoments.NAME).shareNetWorkImage("海报", postersUri);
			}
		});
		// XPopup hosts the custom bottom popup as its content.
		new XPopup.Builder(this).asCustom(shareBottomPopup).show();
	}

}
