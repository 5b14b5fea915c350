/*
 * Lets the user fill in the text of a holiday-closure poster and attach a QR image, then asks the
 * server to build the poster and opens its preview. start() passes the template id and type, and
 * initView pre-fills the venue name, title and content. Tapping the QR area runs a fixed chain:
 * the album picker, then a 1:1 crop, then a Base64 upload whose returned URL is kept in
 * postersQRUrl and shown. The done menu works only after that upload succeeds. It shows the
 * progress dialog, posts every field, and on a "200" reply hands the returned tdata to
 * PostersShowActivity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.hjq.image.ImageLoader;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.rxjava.rxlife.RxLife;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Description:海报假期编辑界面，按图片修改内容。
 */
public class PostersFurloughEditorActivity extends BaseActivity {

	@BindView(R.id.toolbar_general_back)
	ImageView toolbarGeneralBack;
	@BindView(R.id.toolbar_general_title)
	TextView toolbarGeneralTitle;
	@BindView(R.id.toolbar_general_menu)
	TextView toolbarGeneralMenu;
	@BindView(R.id.toolbar_general_layout)
	ConstraintLayout toolbarGeneralLayout;
	@BindView(R.id.furlough_editor_venue_title)
	AutoRightEditText furloughEditorVenueTitle;
	@BindView(R.id.furlough_editor_venue_QR)
	ImageView furloughEditorVenueQR;
	@BindView(R.id.furlough_editor_venue_content)
	AutoRightEditText furloughEditorVenueContent;
	@BindView(R.id.poster_editor_venue_name)
	AutoRightEditText posterEditorVenueName;
	@BindView(R.id.furlough_editor_venue_QR_layout)
	RelativeLayout furloughEditorVenueQRLayout;
	@BindView(R.id.furlough_editor_venue_QR_hint)
	TextView furloughEditorVenueQRHint;

	/**
	 * Passed to the album picker and matched in doActivityResult, so an album result can be told
	 * apart from the crop result that follows it.
	 */
	private static final int REQUEST_CODE_CHOOSE = 2125;

	/**
	 * Defaults built from the venue name in initView. They are used only to pre-fill the two
	 * editors, so the user may overwrite them.
	 */
	private String titleHint;
	private String contentHint;
	private String templateId; //模板ID
	private String mktype; //类型
	/**
	 * Stays null until an upload returns code "200". The done handler refuses to create a poster
	 * while it is empty, so it links the upload step to createPoster.
	 */
	private String postersQRUrl; //海报二维码URL

	/**
	 * Shown before createPoster sends its request and dismissed in both of its callbacks.
	 */
	private CustomDialog customDialog;

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_posters_furlough_editor;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		_context = this;
		toolbarGeneralTitle.setText("编辑海报信息");
		toolbarGeneralMenu.setVisibility(View.VISIBLE);
		toolbarGeneralMenu.setText("完成");
		// The venue name must be set first, because the title and content defaults below read it
		// back from this field rather than from MainApplication.
		posterEditorVenueName.setText(MainApplication.getVenuename(_context));
		templateId = getIntent().getStringExtra("templateId");
		mktype = getIntent().getStringExtra("mktype");
		customDialog = new CustomDialog(this);
		titleHint = "亲爱的" + posterEditorVenueName.getText().toString() + "伽人们";
		contentHint = posterEditorVenueName.getText().toString() + "瑜伽将于 2020 年 1 月 24 日(大年 30) ~ 1 月 30 日(正月初六) 休馆， 共 7 天，2020 年 1 月 31 日 (正月初七) 正式开课。预祝大家新年快乐， " +
				"阖家欢乐！ 身体健康，大吉大利！！！";

		furloughEditorVenueTitle.setText(titleHint);
		furloughEditorVenueContent.setText(contentHint);
	}

	@Override
	protected void doActivityResult(int requestCode, Intent data) {
		if (requestCode == REQUEST_CODE_CHOOSE) {
			// Only the first photo is read, which matches the one-photo limit set in chooseImage.
			ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
			Uri mOutPutFileUri = resultPhotos.get(0).uri;
			// Crops to a fixed 1:1 rectangle with rotation and flipping off. The crop screen
			// answers with CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, which lands in the branch
			// below.
			CropImage.activity(mOutPutFileUri).setGuidelines(CropImageView.Guidelines.ON)
					.setActivityTitle("裁剪图片")
					.setCropShape(CropImageView.CropShape.RECTANGLE)
					.setCropMenuCropButtonTitle("Done")
					.setCropMenuCropButtonIcon(R.drawable.caijian)
					.setAllowRotation(false)
					.setAllowFlipping(false)
					.setAspectRatio(1, 1)
					.start(this);
		} else if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
			CropImage.ActivityResult result = CropImage.getActivityResult(data);
			try {
				// The cropped Uri is turned into a file path, and that file is Base64-encoded. Any
				// exception here is only printed, so no upload happens and postersQRUrl keeps its
				// previous value.
				String cameraPath = ImageBase64.getRealFilePath(this, result.getUri());
				uploadGoodsImage(ImageBase64.imageToBase64(cameraPath));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu, R.id.furlough_editor_venue_QR_layout})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.toolbar_general_back:
				finish();
				break;
			case R.id.toolbar_general_menu:
				// Poster creation needs an uploaded QR URL; without one the user is told to upload
				// first and nothing is sent.
				if (StringUtil.isEmpty(postersQRUrl)) {
					toast("请上传二维码");
					return;
				}
				// The dialog is shown before the request, and both subscribe callbacks in
				// createPoster close it.
				customDialog.show();
				createPoster();
				break;
			case R.id.furlough_editor_venue_QR_layout:
				chooseImage();
				break;
		}
	}

	/*上传图片*/
	private void uploadGoodsImage(String imageUrl) {
		// Every request uses the same envelope: the Android flag, the user token, an MCA action
		// name that picks the server operation, and the payload as a JSON string under pdata.
		Map<String, Object> map = new HashMap<>();
		map.put("Android", "Y");
		map.put("_token", MainApplication.getTOKEN(this));
		map.put("MCA", "upapfile_postImgFile");
		JSONObject imageObject = new JSONObject();
		try {
			// The Base64 text is sent after the literal prefix "base64/image/JPEG,", and it goes
			// into the bimage field.
			imageObject.put("bimage", "base64/image/JPEG," + imageUrl);
			map.put("pdata", imageObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// RxLife.asOnMain delivers the callbacks on the main thread and ties the subscription to
		// this activity's lifecycle, so the views touched below are updated safely.
		RxHttp.postForm(YogaUrl.URL)
				.addAll(map)
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(json -> {
					String mCode = GsonUtil.getJsonFromKey(json, "code");
					// Only "200" is acted on. Any other code is ignored without a message, which
					// leaves postersQRUrl as it was.
					switch (mCode) {
						case "200": //成功
							String jsonData = GsonUtil.getJsonFromKey(json, "tdata");
							// The image URL sits one level down, in the imgUrl key of the tdata
							// object.
							postersQRUrl = GsonUtil.getJsonFromKey(jsonData, "imgUrl");
							// Clears the placeholder hint so it no longer shows over the uploaded
							// image.
							furloughEditorVenueQRHint.setHint("");
							// postersQRUrl is already stored at this point, so a failed image load
							// shows the fallback drawable but does not block poster creation.
							ImageLoader.with(this).load(postersQRUrl).error(getResources().getDrawable(R.mipmap.tianjiatupian)).into(furloughEditorVenueQR);
							break;
					}
				}, throwable -> {
					// Transport failures only raise a toast and leave postersQRUrl unchanged.
					toast("二维码上传失败,请重试");
				});

	}

	private void chooseImage() {
		// Opens an album without a camera entry, with the puzzle and clean menus turned off, and
		// lets the user select one image. The result comes back under REQUEST_CODE_CHOOSE.
		EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
				.setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
				.setPuzzleMenu(false)
				.setCleanMenu(false)
				.setCount(1)
				.start(REQUEST_CODE_CHOOSE);
	}


	/*创建假期海报*/
	private void createPoster() {
		Map<String, Object> map = new HashMap<>();
		map.put("Android", "Y");
		map.put("_token", MainApplication.getTOKEN(this));
		// Same envelope as the upload, but with a different MCA action.
		map.put("MCA", "activity_createNewPoster");

		JSONObject posterObject = new JSONObject();
		try {

			posterObject.put("mktype", mktype); //海报类型
			posterObject.put("mb_id", templateId); //模板ID
			// Sends whatever is currently in the editors, which may differ from the pre-filled
			// defaults.
			posterObject.put("title", furloughEditorVenueTitle.getText().toString()); //海报标题
			posterObject.put("content", furloughEditorVenueContent.getText().toString()); //内容
			posterObject.put("venuename", posterEditorVenueName.getText().toString()); //场馆名称
			// This holds the URL from uploadGoodsImage, and the guard in onViewClicked makes sure
			// it is not empty here.
			posterObject.put("qrcode", postersQRUrl); //二维码地址
			map.put("pdata", posterObject.toString());
		} catch (JSONException e) {

		}
		RxHttp.postForm(YogaUrl.URL)
				.addAll(map)
				.asString()
				.as(RxLife.asOnMain(this))
				.subscribe(json -> {
					String mCode = GsonUtil.getJsonFromKey(json, "code");
					String mMsg = GsonUtil.getJsonFromKey(json, "msg");
					// The dialog is closed before the code is examined, so it disappears whatever
					// the outcome.
					if (customDialog.isShowing()){
						customDialog.dismiss();
					}
					switch (mCode) {
						case "200": //成功
							String jsonData = GsonUtil.getJsonFromKey(json, "tdata");
							// The tdata string is passed on unchanged as the poster location,
							// which PostersShowActivity then loads as an image URL.
							PostersShowActivity.startPostersShowIntent(this, jsonData);
							break;
						// A "199" reply closes the dialog without any message or navigation.
						case "199":
							break;
						default:
							// Any other code shows the server's msg text.
							toast(mMsg);
							break;
					}
				}, throwable -> {
					// On a transport error the dialog is closed and no message is shown.
					if (customDialog.isShowing()){
						customDialog.dismiss();
					}
				});


	}

	/**
	 * Entry point for this screen. Its extras use the same keys that initView reads, so changing a
	 * key here means changing it there too.
	 */
	public static void start(Context context, String templateId, String mktype) {
		Intent intent = new Intent(context, PostersFurloughEditorActivity.class);
		intent.putExtra("templateId", templateId);
		intent.putExtra("mktype", mktype);
		context.startActivity(intent);
	}
}
