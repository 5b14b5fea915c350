/*
 * Runs the screen for adding or editing one member's body measurement record, with up to nine
 * photos. initView picks a mode from the intent extras. Plain add leaves the member open to
 * choose, member-preset fixes the passed member, and edit loads a parcelled record into the
 * fields. Picked photos go from doActivityResult to compression to postImg, one upload per file;
 * each returned URL is collected in localMediaList and the grid is refreshed when the batch
 * counter reaches imageCount. Saving runs isNotEmpty, then setBodyCheckDetails, which posts every
 * field plus the grid's image URLs as one JSON string.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.body;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.GridImageAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.BodyMeasureDataDetailBean;
import com.example.administrator.yiqilianyogaapplication.bean.Response;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.CustomXPopupImageLoader;
import com.example.administrator.yiqilianyogaapplication.util.EaseGlideEngine;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ImageBase64;
import com.example.administrator.yiqilianyogaapplication.util.MoneyInputFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;
import com.example.administrator.yiqilianyogaapplication.widget.decoration.GridSpaceItemDecoration;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class AddBodyCheckDetailsActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.body_check_name)
    SettingBar bodyCheckName;
    @BindView(R.id.body_check_time)
    SettingBar bodyCheckTime;
    /**
     * Each of the thirteen AutoRightEditText fields holds one measurement. They all get the same
     * input filter in setInputFilter, the same positive check in isNotEmpty and one JSON key each
     * in setBodyCheckDetails.
     */
    @BindView(R.id.body_check_height)
    AutoRightEditText bodyCheckHeight;
    @BindView(R.id.body_check_body_weight)
    AutoRightEditText bodyCheckBodyWeight;
    @BindView(R.id.body_check_bmi)
    AutoRightEditText bodyCheckBmi;
    @BindView(R.id.body_check_body_fat)
    AutoRightEditText bodyCheckBodyFat;
    @BindView(R.id.body_check_upper_arm_circumference_left)
    AutoRightEditText bodyCheckUpperArmCircumferenceLeft;
    @BindView(R.id.body_check_upper_arm_circumference_right)
    AutoRightEditText bodyCheckUpperArmCircumferenceRight;
    @BindView(R.id.body_check_bust)
    AutoRightEditText bodyCheckBust;
    @BindView(R.id.body_check_waist_circumference)
    AutoRightEditText bodyCheckWaistCircumference;
    @BindView(R.id.body_check_hips)
    AutoRightEditText bodyCheckHips;
    @BindView(R.id.body_check_thigh_circumference_left)
    AutoRightEditText bodyCheckThighCircumferenceLeft;
    @BindView(R.id.body_check_thigh_circumference_right)
    AutoRightEditText bodyCheckThighCircumferenceRight;
    @BindView(R.id.body_check_calf_circumference_left)
    AutoRightEditText bodyCheckCalfCircumferenceLeft;
    @BindView(R.id.body_check_calf_circumference_right)
    AutoRightEditText bodyCheckCalfCircumferenceRight;
    @BindView(R.id.body_check_guiding_suggestions)
    EditText bodyCheckGuidingSuggestions;
    @BindView(R.id.body_check_save)
    TextView bodyCheckSave;
    @BindView(R.id.body_check_image_recycler)
    RecyclerView bodyCheckImageRecycler;

    /**
     * The adapter's data is the image list the member sees. At save time its paths, not
     * localMediaList, are read to build the "picture" array.
     */
    private GridImageAdapter gridImageAdapter;
    /**
     * Passed to the album in choosePic and matched in doActivityResult to recognise the album's
     * result.
     */
    private static final int REQUEST_CODE_CHOOSE = 0X805;
    /**
     * user_id comes from the preset-member extras, the edit record or ChooseUserActivity, and
     * isNotEmpty refuses to save without it. body_list_id is set only from an edit record and is
     * sent as "id".
     */
    private String user_id, body_list_id;
    /**
     * Size of the latest album result: the count uploadDoneCount must reach before the batch's
     * closing work runs.
     */
    private int imageCount = 0;
    /**
     * Number of photos of the latest album result whose compression or upload has finished.
     */
    private int uploadDoneCount = 0;
    /**
     * Shown when an album result arrives and dismissed only when the last file of that batch
     * finishes, whether it succeeded or failed.
     */
    private CustomDialog customDialog;
    /**
     * Both flags come from intent extras and default to false. They decide whether the member can
     * be changed and whether the save carries an "id".
     */
    private boolean isUserChoose, isEdit;
    /**
     * Grows with each successful upload and is handed to the adapter when a batch ends. In edit
     * mode it starts with the record's existing picture URLs.
     */
    private List<LocalMedia> localMediaList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_body_check_details;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context is used later to fetch the token for every request.
        _context = AddBodyCheckDetailsActivity.this;
        toolbarGeneralTitle.setText("新增体测数据详情");
        // Defaults the record time to now, in the same "yyyy-MM-dd HH:mm" pattern that setTime
        // parses and the save request sends.
        bodyCheckTime.setRightText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        setInputFilter();
        customDialog = new CustomDialog(this);
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        isUserChoose = getIntent().getBooleanExtra("isUserChoose", false);
        gridImageAdapter = new GridImageAdapter(this);
        gridImageAdapter.setAddImageClickListener(new GridImageAdapter.addImageClickListener() {
            @Override
            public void addImageClick() {
                // The grid holds at most nine images, so the album may only return the free slots.
                // For example, with 4 images shown the album allows 5, and with none it allows 9.
                int count = gridImageAdapter.getData().size();
                if (count <= 0) {
                    choosePic(9);
                } else {
                    int free_pic_count = 9 - count;
                    choosePic(free_pic_count);
                }
            }

            @Override
            public void showImageClick(int position, View v) {
                // The viewer gets every image path in grid order, so position indexes the same
                // image the member tapped.
                List<Object> images = new ArrayList<>();
                for (int i = 0; i < gridImageAdapter.getData().size(); i++) {
                    images.add(gridImageAdapter.getData().get(i).getPath());
                }
                ImageView imageView = v.findViewById(R.id.body_measure_pic);
                new XPopup.Builder(AddBodyCheckDetailsActivity.this)
                        .asImageViewer(imageView, position, images, new OnSrcViewUpdateListener() {
                            @Override
                            public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                // When the viewer pages to another image, it looks up the matching
                                // grid cell. The viewer then uses that cell as its source view.
                                View view = bodyCheckImageRecycler.getChildAt(position);
                                ImageView imageView = view.findViewById(R.id.body_measure_pic);
                                popupView.updateSrcView(imageView);
                            }
                        }, new CustomXPopupImageLoader())
                        .isShowSaveButton(false)
                        .show();
            }
        });
        // Three columns per row. Spacing comes from a 10-pixel value converted with px2dp.
        bodyCheckImageRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        GridSpaceItemDecoration decoration = new GridSpaceItemDecoration(ConvertUtils.px2dp(10), true);
        bodyCheckImageRecycler.addItemDecoration(decoration);
        bodyCheckImageRecycler.setAdapter(gridImageAdapter);
        // With a preset member, the name bar is disabled, shows the passed name and loses its
        // arrow icon, so the member cannot be swapped.
        if (isUserChoose) {
            bodyCheckName.setEnabled(false);
            user_id = getIntent().getStringExtra("user_id");
            String user_name = getIntent().getStringExtra("user_name");
            bodyCheckName.setRightText(user_name);
            bodyCheckName.setRightIcon(null);
        } else {
            if (!isEdit) {
                bodyCheckName.setEnabled(true);
            }
        }
        // Edit mode also locks the member and fills every field from the parcelled record. Because
        // it runs after the preset-member branch, its user_id wins if both flags were set.
        if (isEdit) {
            bodyCheckName.setEnabled(false);
            // Read as a TdataBean, so the edit start method must be given that type under
            // "detailsBean".
            BodyMeasureDataDetailBean.TdataBean detailsBean = getIntent().getParcelableExtra("detailsBean");
            setEditorDetailsData(detailsBean);
            toolbarGeneralTitle.setText("编辑体测数据详情");
            bodyCheckName.setRightIcon(null);
        } else {
            if (!isUserChoose) {
                bodyCheckName.setEnabled(true);
            }
        }
    }

    /**
     * Copies a stored record into the form and keeps user_id and body_list_id for the save
     * request. Values are shown as stored, so text past the input filters' limits can appear in
     * the fields.
     */
    private void setEditorDetailsData(BodyMeasureDataDetailBean.TdataBean detailsBean) {
        user_id = detailsBean.getUser_id();
        body_list_id = detailsBean.getId();
        bodyCheckName.setRightText(detailsBean.getUser_name());
        bodyCheckTime.setRightText(detailsBean.getStime());
        bodyCheckHeight.setText(detailsBean.getHeight_value());
        bodyCheckBodyWeight.setText(detailsBean.getWeight_value());
        bodyCheckBmi.setText(detailsBean.getBmi());
        bodyCheckBodyFat.setText(detailsBean.getFat_value());
        bodyCheckUpperArmCircumferenceLeft.setText(detailsBean.getL_uarm_girth());
        // Reads getR_darm_girth, matching the "r_darm_girth" key that setBodyCheckDetails writes
        // for this field.
        bodyCheckUpperArmCircumferenceRight.setText(detailsBean.getR_darm_girth());
        bodyCheckBust.setText(detailsBean.getChest_value());
        bodyCheckWaistCircumference.setText(detailsBean.getWaistline_value());
        bodyCheckHips.setText(detailsBean.getHipline_value());
        bodyCheckThighCircumferenceLeft.setText(detailsBean.getL_thigh_value());
        bodyCheckThighCircumferenceRight.setText(detailsBean.getR_thigh_value());
        bodyCheckCalfCircumferenceLeft.setText(detailsBean.getL_calf_value());
        bodyCheckCalfCircumferenceRight.setText(detailsBean.getR_calf_value());
        bodyCheckGuidingSuggestions.setText(detailsBean.getSuggest());
        // Each stored picture URL is wrapped in a LocalMedia. New uploads are appended after
        // these, and the next save posts old and new images together.
        if (detailsBean.getPicture().size() > 0) {
            for (int i = 0; i < detailsBean.getPicture().size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(detailsBean.getPicture().get(i));
                localMediaList.add(localMedia);
            }
            if (localMediaList.size() > 0) {
                gridImageAdapter.setNewData(localMediaList);
            }
        }
    }

    /**
     * Opens the EasyPhotos album with the puzzle and clean menus turned off. setCount caps how
     * many photos can be picked, and the result returns through doActivityResult under
     * REQUEST_CODE_CHOOSE.
     */
    private void choosePic(int pic_count) {
        EasyPhotos.createAlbum(this, false, EaseGlideEngine.getInstance())
                .setFileProviderAuthority("com.example.administrator.yiqilianyogaapplication.fileprovider")
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setCount(pic_count)
                .start(REQUEST_CODE_CHOOSE);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {
        // Starts a new batch. If 3 photos come back, imageCount becomes 3 and uploadDoneCount
        // returns to 0, so earlier batches do not count toward this one.
        if (requestCode == REQUEST_CODE_CHOOSE) {
            customDialog.show();
            List<String> selectedPhotos = new ArrayList<>();
            // The picked photos arrive as a Photo list under the extra "keyOfEasyPhotosResult",
            // and only their file paths are used.
            ArrayList<Photo> resultPhotos = data.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            for (Photo photo : resultPhotos) {
                selectedPhotos.add(photo.path);
            }
            imageCount = selectedPhotos.size();
            uploadDoneCount = 0;
            compression(selectedPhotos);
        }
    }

    private void compression(List<String> photos) {
        List<String> new_photos = new ArrayList<>();
        new_photos.addAll(photos);
        // Compressed copies go to a CompressImage folder under the app's external files directory.
        // The folder is deleted once every file of the batch has been uploaded or has failed.
        final String imagePath = PathUtils.getExternalAppFilesPath() + File.separator + "CompressImage/";
        FileUtils.createOrExistsDir(imagePath);
        // Luban compresses each picked file into imagePath and skips compressing files under 100
        // KB. setFocusAlpha(true) keeps transparency. Each compressed file is uploaded as soon as
        // it is ready, so uploads within a batch overlap.
        Luban.with(this)
                .load(photos)
                .ignoreBy(100)
                .setFocusAlpha(true)
                .setTargetDir(imagePath)
                .setCompressListener(new OnCompressListener() {
                    // Counts compressed files for this batch only. A new listener is made per
                    // batch, and the value reaches postImg only for logging.
                    int compressSuccessCount = 0;

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(File file) {
                        compressSuccessCount++;
                        postImg(file.getAbsolutePath(), compressSuccessCount, imagePath);
                    }

                    @Override
                    public void onError(Throwable e) {
                        XLog.e(e.getMessage());
                        // A file that fails to compress still counts toward the batch total.
                        // Without this the dialog would stay open and the folder would never be
                        // removed.
                        finishFailedImage(imagePath);
                    }
                }).launch();
    }

    /**
     * Uploads one compressed file. The form carries the platform flag, the login token, the server
     * action name in "MCA" and a "pdata" JSON whose "bimage" is a JPEG prefix followed by the
     * file's Base64 text.
     */
    private void postImg(String img, int compressSuccessCount, String imagePath) {
        Map<String, Object> postImgMap = new HashMap<>();
        postImgMap.put("Android", "Y");
        postImgMap.put("_token", MainApplication.getTOKEN(_context));
        postImgMap.put("MCA", "upapfile_postImgFile");
        JSONObject postImgObj = new JSONObject();
        try {
            postImgObj.put("bimage", "base64/image/JPEG," + ImageBase64.imageToBase64(img));
            postImgMap.put("pdata", postImgObj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(postImgMap)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    if (response.getCode() == 200) {
                        // On code 200 the image's server URL is read from the "imgUrl" key of
                        // tdata. That URL, not the local path, is what the grid shows and the save
                        // posts.
                        String imgUrl = GsonUtil.getJsonFromKey(response.getTdata(), "imgUrl");
                        XLog.e(imageCount + "<><><>" + compressSuccessCount);
                        // Only the file that finishes the batch, counted in the order responses
                        // arrive and including failed files, refreshes the grid, dismisses the
                        // progress dialog and deletes the compression folder. Earlier files only
                        // append to the list.
                        if (++uploadDoneCount == imageCount) {
                            customDialog.dismiss();
                            XLog.e("hahahha");
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imgUrl);
                            localMediaList.add(localMedia);
                            gridImageAdapter.setNewData(localMediaList);
                            FileUtils.delete(imagePath);
                        } else {
                            LocalMedia localMedia = new LocalMedia();
                            localMedia.setPath(imgUrl);
                            localMediaList.add(localMedia);
                        }
                    } else {
                        // A non-200 reply and a network error are both counted as finished files.
                        // The failed image is simply left out of the grid.
                        finishFailedImage(imagePath);
                    }
                }, throwable -> {
                    XLog.e(throwable.getMessage());
                    finishFailedImage(imagePath);
                });
    }

    /**
     * Counts a failed file as done. If it is the batch's last, it runs the closing steps without
     * adding an image. For example, with 3 photos where the second fails: success makes 1, the
     * failure makes 2, and the third success makes 3, so the grid shows 2 new images.
     */
    private void finishFailedImage(String imagePath) {
        if (++uploadDoneCount == imageCount) {
            customDialog.dismiss();
            gridImageAdapter.setNewData(localMediaList);
            FileUtils.delete(imagePath);
        }
    }

    @OnClick({R.id.body_check_name, R.id.body_check_save, R.id.body_check_time, R.id.toolbar_general_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.body_check_name:
                // Picks a member through ChooseUserActivity via BaseActivity's callback form of
                // startActivityForResult. The name and user_id are taken only on RESULT_OK with
                // data present.
                startActivityForResult(new Intent(this, ChooseUserActivity.class), new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        if (resultCode == RESULT_OK && data != null) {
                            String user_nickname = data.getStringExtra("user_name");
                            user_id = data.getStringExtra("user_id");
                            bodyCheckName.setRightText(user_nickname);
                        }
                    }
                });
                break;
            case R.id.body_check_time:
                setTime();
                break;
            case R.id.body_check_save:
                // Nothing is sent unless every check passes. isNotEmpty has already shown a toast
                // for the first failed check.
                if (isNotEmpty()) {
                    setBodyCheckDetails();
                }
                break;
            case R.id.toolbar_general_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Adding and editing both use the "user_addDetectionLog" action. An edit differs only by the
     * "id" key, which carries body_list_id.
     */
    private void setBodyCheckDetails() {
        Map<String, Object> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "user_addDetectionLog");
        JSONObject obj = new JSONObject();
        try {
            obj.put("user_id", user_id);
            if (isEdit) {
                obj.put("id", body_list_id);
            }
            // Every value is sent as the field's raw text. Optional measurements may be empty
            // strings, since isNotEmpty checks only fields that are filled.
            obj.put("stime", bodyCheckTime.getRightText().toString());
            obj.put("height_value", bodyCheckHeight.getText().toString());
            obj.put("weight_value", bodyCheckBodyWeight.getText().toString());
            obj.put("fat_value", bodyCheckBodyFat.getText().toString());
            obj.put("l_uarm_girth", bodyCheckUpperArmCircumferenceLeft.getText().toString());
            obj.put("r_darm_girth", bodyCheckUpperArmCircumferenceRight.getText().toString());
            obj.put("chest_value", bodyCheckBust.getText().toString());
            obj.put("waistline_value", bodyCheckWaistCircumference.getText().toString());
            obj.put("hipline_value", bodyCheckHips.getText().toString());
            obj.put("l_thigh_value", bodyCheckThighCircumferenceLeft.getText().toString());
            obj.put("r_thigh_value", bodyCheckThighCircumferenceRight.getText().toString());
            obj.put("l_calf_value", bodyCheckCalfCircumferenceLeft.getText().toString());
            obj.put("r_calf_value", bodyCheckCalfCircumferenceRight.getText().toString());
            obj.put("bmi", bodyCheckBmi.getText().toString());
            JSONArray jsonArray = new JSONArray();
            // Builds the picture array from the grid's current data in display order. Both images
            // from an edit record and newly uploaded URLs are included.
            for (int k = 0; k < gridImageAdapter.getData().size(); k++) {
                jsonArray.put(gridImageAdapter.getData().get(k).getPath());
            }
            obj.put("picture", jsonArray);
            obj.put("suggest", bodyCheckGuidingSuggestions.getText().toString());
            map.put("pdata", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asClass(Response.class)
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    // Code 199 is ignored with no message. Code 200 shows the add or edit success
                    // toast and closes the screen. Any other code shows the server's message and
                    // leaves the form open.
                    switch (response.getCode()) {
                        case 199:
                            break;
                        case 200:
                            if (isEdit) {
                                toast("编辑成功");
                            } else {
                                toast("保存成功");
                            }
                            finish();
                            break;

                        default:
                            toast(response.getMsg());
                            break;
                    }
                }, throwable -> XLog.e(throwable.getMessage()));
    }

    /**
     * Opens a time picker with year, month, day, hour and minute columns and no seconds column.
     * The picked time is written back in "yyyy-MM-dd HH:mm".
     */
    private void setTime() {
        Calendar selectedDate = Calendar.getInstance();
        // The picker starts at the shown time, parsed with the same pattern used to write it, and
        // falls back to now when the text is empty.
        if (!StringUtil.isEmpty(bodyCheckTime.getRightText().toString())) {
            long times = TimeUtils.string2Millis(bodyCheckTime.getRightText().toString(), "yyyy-MM-dd HH:mm");
            selectedDate.setTimeInMillis(times);
        }
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = TimeUtils.millis2String(date.getTime(), "yyyy-MM-dd HH:mm");
                bodyCheckTime.setRightText(time);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setSubCalSize(18)
                .setTitleSize(20)
                .setTitleBgColor(Color.WHITE)
                .setOutSideCancelable(true)
                .isCyclic(false)
                .isCenterLabel(false)
                .setDividerColor(Color.GRAY)
                .setContentTextSize(21)
                .setLineSpacingMultiplier(1.2f)
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .setRangDate(null, null)
                .setOutSideColor(0xffffff)
                .isDialog(false)
                .build();
        // setDate must come after build so the wheels open on selectedDate.
        pvTime.setDate(selectedDate);
        pvTime.show();
    }

    /**
     * Requires a member first, then checks the thirteen optional measurements in form order and
     * stops at the first one that is filled but not above zero. For example, height "0" shows the
     * height toast and returns false, while an empty height is skipped.
     */
    private boolean isNotEmpty() {
        if (StringUtil.isEmpty(user_id)) {
            toast("请选择会员");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckHeight.getText().toString()) && (Double.parseDouble(bodyCheckHeight.getText().toString().trim())) <= 0) {
            toast("身高需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckBodyWeight.getText().toString()) && (Double.parseDouble(bodyCheckBodyWeight.getText().toString().trim())) <= 0) {
            toast("体重需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckBmi.getText().toString()) && (Double.parseDouble(bodyCheckBmi.getText().toString().trim())) <= 0) {
            toast("BMI需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckBodyFat.getText().toString()) && (Double.parseDouble(bodyCheckBodyFat.getText().toString().trim())) <= 0) {
            toast("体脂需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckUpperArmCircumferenceLeft.getText().toString()) && (Double.parseDouble(bodyCheckUpperArmCircumferenceLeft.getText().toString().trim())) <= 0) {
            toast("左上臂围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckUpperArmCircumferenceRight.getText().toString()) && (Double.parseDouble(bodyCheckUpperArmCircumferenceRight.getText().toString().trim())) <= 0) {
            toast("右上臂围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckBust.getText().toString()) && (Double.parseDouble(bodyCheckBust.getText().toString().trim())) <= 0) {
            toast("胸围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckWaistCircumference.getText().toString()) && (Double.parseDouble(bodyCheckWaistCircumference.getText().toString().trim())) <= 0) {
            toast("腰围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckHips.getText().toString()) && (Double.parseDouble(bodyCheckHips.getText().toString().trim())) <= 0) {
            toast("臀围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckThighCircumferenceLeft.getText().toString()) && (Double.parseDouble(bodyCheckThighCircumferenceLeft.getText().toString().trim())) <= 0) {
            toast("左大腿围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckThighCircumferenceRight.getText().toString()) && (Double.parseDouble(bodyCheckThighCircumferenceRight.getText().toString().trim())) <= 0) {
            toast("右大腿围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckCalfCircumferenceLeft.getText().toString()) && (Double.parseDouble(bodyCheckCalfCircumferenceLeft.getText().toString().trim())) <= 0) {
            toast("左小腿围需大于零");
            return false;
        } else if (!StringUtil.isEmpty(bodyCheckCalfCircumferenceRight.getText().toString()) && (Double.parseDouble(bodyCheckCalfCircumferenceRight.getText().toString().trim())) <= 0) {
            toast("右小腿围需大于零");
            return false;
        }
        return true;
    }

    /**
     * One MoneyInputFilter instance, set to one decimal place and a maximum of 999, is shared by
     * all thirteen measurement fields. The guidance-notes field is left without this filter.
     */
    private void setInputFilter() {
        MoneyInputFilter moneyInputFilter = new MoneyInputFilter();
        moneyInputFilter.setDecimalLength(1);
        moneyInputFilter.setMaxValue(999);
        InputFilter[] filters = {moneyInputFilter};
        bodyCheckHeight.setFilters(filters);
        bodyCheckBodyWeight.setFilters(filters);
        bodyCheckBmi.setFilters(filters);
        bodyCheckBodyFat.setFilters(filters);
        bodyCheckUpperArmCircumferenceLeft.setFilters(filters);
        bodyCheckUpperArmCircumferenceRight.setFilters(filters);
        bodyCheckBust.setFilters(filters);
        bodyCheckWaistCircumference.setFilters(filters);
        bodyCheckHips.setFilters(filters);
        bodyCheckThighCircumferenceLeft.setFilters(filters);
        bodyCheckThighCircumferenceRight.setFilters(filters);
        bodyCheckCalfCircumferenceLeft.setFilters(filters);
        bodyCheckCalfCircumferenceRight.setFilters(filters);
    }

    /**
     * Opens the plain add mode, where the member is chosen on the screen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AddBodyCheckDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens with a member already set. When isUserChoose is true, initView reads user_id and
     * user_name from these extras and locks the name bar.
     */
    public static void start(Context context, boolean isUserChoose, String user_id, String user_name) {
        Intent intent = new Intent(context, AddBodyCheckDetailsActivity.class);
        intent.putExtra("isUserChoose", isUserChoose);
        intent.putExtra("user_id", user_id);
        intent.putExtra("user_name", user_name);
        context.startActivity(intent);
    }

    /**
     * Opens edit mode. The parcelable must be a BodyMeasureDataDetailBean.TdataBean, because
     * initView reads "detailsBean" as that type when isEdit is true.
     */
    public static void start(Context context, Parcelable parcelable, boolean isEdit) {
        Intent intent = new Intent(context, AddBodyCheckDetailsActivity.class);
        intent.putExtra("detailsBean", parcelable);
        intent.putExtra("isEdit", isEdit);
        context.startActivity(intent);
    }
}
