/*
 * Lets the user configure and download a course-schedule poster image for one date. initView first
 * calls getNodes to fill the form with the server's saved poster settings, and onViewClicked keeps
 * at least one checkbox ticked in each of three groups. The download button sends the current form
 * through downloadCurriculumPic, which asks the server to create the poster and hands the returned
 * image URL to DownLoadFileUtils with this activity as listener. The download callbacks close the
 * progress dialog, and on success they open the share screen. The methods share state through
 * selectDate, mTableUrl, bgimage_id and customDialog.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumImageNoteBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.DownLoadFileUtils;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CustomDialog;
import com.rxjava.rxlife.RxLife;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Implements the download listener so that DownLoadFileUtils, created in the success branch of
 * downloadCurriculumPic, reports the saved file or the failure back here.
 */
public class CurriculumImageNoteActivity extends BaseActivity implements DownLoadFileUtils.downLoadFileListener {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.image_note_title)
    LinearLayout imageNoteTitle;
    @BindView(R.id.download_table_pic)
    TextView downloadTablePic;
    @BindView(R.id.curriculum_table_image_title)
    EditText curriculumTableImageTitle;
    @BindView(R.id.curriculum_table_group_check)
    CheckBox curriculumTableGroupCheck;
    @BindView(R.id.curriculum_table_private_check)
    CheckBox curriculumTablePrivateCheck;
    @BindView(R.id.curriculum_table_small_check)
    CheckBox curriculumTableSmallCheck;
    @BindView(R.id.curriculum_table_teach_check)
    CheckBox curriculumTableTeachCheck;
    @BindView(R.id.curriculum_table_goods_check)
    CheckBox curriculumTableGoodsCheck;
    @BindView(R.id.curriculum_table_qr_code_check)
    CheckBox curriculumTableQrCodeCheck;
    @BindView(R.id.curriculum_table_small_program_check)
    CheckBox curriculumTableSmallProgramCheck;
    @BindView(R.id.curriculum_table_classroom_check)
    CheckBox curriculumTableClassroomCheck;
    @BindView(R.id.curriculum_table_difficulty_check)
    CheckBox curriculumTableDifficultyCheck;
    @BindView(R.id.curriculum_table_type_check)
    CheckBox curriculumTableTypeCheck;
    @BindView(R.id.curriculum_table_coach_check)
    CheckBox curriculumTableCoachCheck;
    @BindView(R.id.curriculum_table_date_check)
    CheckBox curriculumTableDateCheck;
    @BindView(R.id.curriculum_table_color_check)
    CheckBox curriculumTableColorCheck;
    @BindView(R.id.curriculum_table_image_nodes)
    EditText curriculumTableImageNodes;
    @BindView(R.id.curriculum_table_background)
    RelativeLayout curriculumTableBackground;
    @BindView(R.id.curriculum_table_background_name)
    AppCompatTextView curriculumTableBackgroundName;
    /**
     * Read from the "selectDate" intent extra. It is sent as sdate and also forms the start of the
     * downloaded file name.
     */
    private String selectDate;
    private String type;
    /**
     * Set only when the poster request returns code 200. It is then passed to the share screen
     * together with the local file path.
     */
    private String mTableUrl;
    private CustomDialog customDialog;
    /**
     * Comes from the saved settings in getNodes and can be replaced by the background picker. It
     * is sent as bgimage_id in every poster request, and stays null if neither source has set it.
     */
    private String bgimage_id;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be assigned before getNodes runs, because getNodes reads the token through
        // _context.
        _context = this;
        toolbarGeneralTitle.setText("课程表下载");
        toolbarGeneralMenu.setVisibility(View.GONE);
        // getNodes does not use selectDate or type, so starting the settings request before the
        // extras are read causes no problem.
        getNodes();
        selectDate = getIntent().getStringExtra("selectDate");
        type = getIntent().getStringExtra("type");
        // Created here and used unguarded in onViewClicked and the download callbacks, so those
        // paths rely on initView having run first.
        customDialog = new CustomDialog(this, "下载中...");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_curriculum_image_note;
    }

    /**
     * Results from the background picker arrive through the OnActivityCallback passed at the
     * picker launch, so this method does nothing.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * For checkboxes, the box has already toggled its own state when this runs, so isChecked
     * returns the new value. A re-check only happens when the tap has just cleared the last ticked
     * box in its group. For example, if only the group box is ticked and the user taps it, it
     * becomes unchecked; none of the other four is checked, so it is set back to checked.
     */
    @OnClick({R.id.toolbar_general_back, R.id.download_table_pic, R.id.curriculum_table_group_check, R.id.curriculum_table_private_check, R.id.curriculum_table_small_check,
            R.id.curriculum_table_teach_check, R.id.curriculum_table_qr_code_check, R.id.curriculum_table_small_program_check, R.id.curriculum_table_classroom_check,
            R.id.curriculum_table_difficulty_check, R.id.curriculum_table_type_check, R.id.curriculum_table_coach_check, R.id.curriculum_table_date_check,
            R.id.curriculum_table_goods_check, R.id.curriculum_table_color_check, R.id.curriculum_table_background})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.download_table_pic:
                // The dialog is shown before the request starts and is dismissed when the request
                // fails or returns no file, or in downLoadFileSuccess or downLoadFileError.
                customDialog.show();
                downloadCurriculumPic(selectDate);
                break;
            case R.id.curriculum_table_group_check:
                // re-check the clicked box if it would leave its group with nothing selected
                if (curriculumTableSmallCheck.isChecked() || curriculumTablePrivateCheck.isChecked() || curriculumTableTeachCheck.isChecked() || curriculumTableGoodsCheck.isChecked()) {

                } else {
                    curriculumTableGroupCheck.setChecked(true);
                }
                break;
            // The private, small, teach and goods cases apply the same rule to the same five-box
            // course-type group, each testing the other four boxes.
            case R.id.curriculum_table_private_check:
                if (curriculumTableSmallCheck.isChecked() || curriculumTableGroupCheck.isChecked() || curriculumTableTeachCheck.isChecked() || curriculumTableGoodsCheck.isChecked()) {

                } else {
                    curriculumTablePrivateCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_small_check:
                if (curriculumTablePrivateCheck.isChecked() || curriculumTableGroupCheck.isChecked() || curriculumTableTeachCheck.isChecked() || curriculumTableGoodsCheck.isChecked()) {

                } else {
                    curriculumTableSmallCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_teach_check:
                if (curriculumTablePrivateCheck.isChecked() || curriculumTableGroupCheck.isChecked() || curriculumTableSmallCheck.isChecked() || curriculumTableGoodsCheck.isChecked()) {

                } else {
                    curriculumTableTeachCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_goods_check:
                if (curriculumTablePrivateCheck.isChecked() || curriculumTableGroupCheck.isChecked() || curriculumTableSmallCheck.isChecked() || curriculumTableTeachCheck.isChecked()) {

                } else {
                    curriculumTableGoodsCheck.setChecked(true);
                }
                break;
            // QR code and small program form a two-box group, so at least one of them stays
            // ticked. This keeps one of the is_image values that downloadCurriculumPic encodes
            // available.
            case R.id.curriculum_table_qr_code_check:
                if (curriculumTableSmallProgramCheck.isChecked()) {

                } else {
                    curriculumTableQrCodeCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_small_program_check:
                if (curriculumTableQrCodeCheck.isChecked()) {

                } else {
                    curriculumTableSmallProgramCheck.setChecked(true);
                }
                break;
            // The classroom, difficulty, type, coach, date and color cases form a six-box display
            // group. Each case tests the other five, so at least one display option stays ticked.
            case R.id.curriculum_table_classroom_check:
                if (curriculumTableCoachCheck.isChecked() || curriculumTableDifficultyCheck.isChecked() || curriculumTableTypeCheck.isChecked() ||
                        curriculumTableDateCheck.isChecked() || curriculumTableColorCheck.isChecked()) {

                } else {
                    curriculumTableClassroomCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_difficulty_check:
                if (curriculumTableClassroomCheck.isChecked() || curriculumTableCoachCheck.isChecked() || curriculumTableTypeCheck.isChecked() ||
                        curriculumTableDateCheck.isChecked() || curriculumTableColorCheck.isChecked()) {

                } else {
                    curriculumTableDifficultyCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_type_check:
                if (curriculumTableClassroomCheck.isChecked() || curriculumTableDifficultyCheck.isChecked() || curriculumTableCoachCheck.isChecked() ||
                        curriculumTableDateCheck.isChecked() || curriculumTableColorCheck.isChecked()) {

                } else {
                    curriculumTableTypeCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_coach_check:
                if (curriculumTableClassroomCheck.isChecked() || curriculumTableDifficultyCheck.isChecked() || curriculumTableTypeCheck.isChecked() ||
                        curriculumTableDateCheck.isChecked() || curriculumTableColorCheck.isChecked()) {

                } else {
                    curriculumTableCoachCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_date_check:
                if (curriculumTableClassroomCheck.isChecked() || curriculumTableDifficultyCheck.isChecked() || curriculumTableTypeCheck.isChecked() ||
                        curriculumTableCoachCheck.isChecked() || curriculumTableColorCheck.isChecked()) {

                } else {
                    curriculumTableDateCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_color_check:
                if (curriculumTableClassroomCheck.isChecked() || curriculumTableDifficultyCheck.isChecked() || curriculumTableTypeCheck.isChecked() ||
                        curriculumTableCoachCheck.isChecked() || curriculumTableDateCheck.isChecked()) {

                } else {
                    curriculumTableColorCheck.setChecked(true);
                }
                break;
            case R.id.curriculum_table_background:
                // Passes the current bgimage_id to the picker as an extra.
                Intent intent = new Intent(CurriculumImageNoteActivity.this,CurriculumSelectBackgroundActivity.class);
                intent.putExtra("bgimage_id",bgimage_id);
                startActivityForResult(intent, new OnActivityCallback() {
                    @Override
                    public void onActivityResult(int resultCode, Intent data) {
                        // Only a RESULT_OK with data replaces the id and the shown name. A cancel
                        // keeps the previous choice.
                        if (resultCode == Activity.RESULT_OK) {
                            if(data != null){
                                bgimage_id = data.getStringExtra("bgimage_id");
                                String bgimage_name = data.getStringExtra("bgimage_name");
                                curriculumTableBackgroundName.setText(bgimage_name);
                            }
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Builds the same kind of form that getNodes sends (Android flag, token and MCA method name),
     * plus pdata, a JSON string holding every poster option from the form.
     */
    private void downloadCurriculumPic(String selectDate) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        //请求方法
        map.put("MCA", "coursePhoto_oneCreateCoursePoster");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sdate", selectDate);
            jsonObject.put("title", curriculumTableImageTitle.getText().toString());
            jsonObject.put("content", curriculumTableImageNodes.getText().toString());
            // Course types are appended in the order group 1, private 2, small 4, teach 3, goods
            // 5, each followed by a comma. getNodes decodes the same digits back to the same
            // boxes.
            StringBuilder stringBuilder = new StringBuilder();
            if (curriculumTableGroupCheck.isChecked())
                stringBuilder.append("1").append(",");
            if (curriculumTablePrivateCheck.isChecked())
                stringBuilder.append("2").append(",");
            if (curriculumTableSmallCheck.isChecked())
                stringBuilder.append("4").append(",");
            if (curriculumTableTeachCheck.isChecked())
                stringBuilder.append("3").append(",");
            if (curriculumTableGoodsCheck.isChecked())
                stringBuilder.append("5").append(",");

            // Drops the trailing comma. For example, with group and teach ticked the builder holds
            // "1,3," and course_type becomes "1,3".
            jsonObject.put("course_type", stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
            // Encodes the two-box group: both ticked gives "11", QR code alone gives "1", small
            // program alone gives "10". getNodes maps these three values back to the boxes.
            if (curriculumTableQrCodeCheck.isChecked() && curriculumTableSmallProgramCheck.isChecked()) {
                jsonObject.put("is_image", "11");
            } else {
                if (curriculumTableQrCodeCheck.isChecked()) {
                    jsonObject.put("is_image", "1");
                }
                if (curriculumTableSmallProgramCheck.isChecked()) {
                    jsonObject.put("is_image", "10");
                }
            }
            // Each display option is sent as "1" when ticked and "0" otherwise. getNodes treats
            // only "1" as ticked.
            if (curriculumTableClassroomCheck.isChecked()) {
                jsonObject.put("room_show", "1");
            } else {
                jsonObject.put("room_show", "0");
            }
            if (curriculumTableDifficultyCheck.isChecked()) {
                jsonObject.put("hard_show", "1");
            } else {
                jsonObject.put("hard_show", "0");
            }
            if (curriculumTableTypeCheck.isChecked()) {
                jsonObject.put("course_type_show", "1");
            } else {
                jsonObject.put("course_type_show", "0");
            }
            if (curriculumTableCoachCheck.isChecked()) {
                jsonObject.put("coach_show", "1");
            } else {
                jsonObject.put("coach_show", "0");
            }
            if (curriculumTableDateCheck.isChecked()) {
                jsonObject.put("date_show", "1");
            } else {
                jsonObject.put("date_show", "0");
            }
            if (curriculumTableColorCheck.isChecked()) {
                jsonObject.put("bgcolor_show", "1");
            } else {
                jsonObject.put("bgcolor_show", "0");
            }
            // With org.json, putting a null value removes the key, so a null bgimage_id leaves the
            // key out of pdata.
            jsonObject.put("bgimage_id",bgimage_id);

            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {

        }
        // RxLife.asOnMain delivers the callbacks on the main thread and ties the subscription to
        // this activity's lifecycle, so the view and dialog calls below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        // On success, tdata is used as the image's download URL and is kept in
                        // mTableUrl for the share screen. The dialog stays open until a download
                        // callback closes it.
                        case "200":
                            String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                            mTableUrl = tdata;
                            // Saves into the Camera folder under DCIM on external storage.
                            String path = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator;
                            DownLoadFileUtils downLoadFileUtils = new DownLoadFileUtils(this);
                            // The file name is selectDate, an underscore, a random integer from 0
                            // to 99999, and "_IMG". For example, selectDate "S" with Math.random()
                            // returning 0.12345 gives 12345, so the name is "S_12345_IMG". The
                            // random part makes name clashes between repeated downloads for the
                            // same date unlikely.
                            downLoadFileUtils.downloadFile(this, tdata, path, selectDate + "_" + (int) (Math.random() * 100000) + "_IMG", tdata);
                            break;
                        // Code 199 closes the dialog without a message. Other non-200 codes show
                        // the server's msg.
                        case "199":
                            if (customDialog.isShowing())
                                customDialog.dismiss();
                            break;
                        default:
                            if (customDialog.isShowing())
                                customDialog.dismiss();
                            ToastUtil.showLong(_context, msg);
                    }
                }, throwable -> {
                    // A network or parsing failure closes the dialog and shows a generic failure
                    // toast.
                    if (customDialog.isShowing())
                        customDialog.dismiss();
                    ToastUtil.showLong(_context, "下载失败");
                });
    }

    /**
     * Receives the saved file's path. It opens the share screen with both the local path and the
     * remote URL from mTableUrl, closes the dialog, and finishes so that this form is not returned
     * to.
     */
    @Override
    public void downLoadFileSuccess(String path) {
        Intent intent = new Intent(this, ShareCurriculumTableActivity.class);
        intent.putExtra("imageTablePath", path);
        intent.putExtra("imageTableUrl", mTableUrl);
        startActivity(intent);
        if (customDialog.isShowing())
            customDialog.dismiss();
        finish();
    }

    /**
     * Closes the dialog opened by the download button and shows a generic failure toast. The form
     * stays open so the user can try again.
     */
    @Override
    public void downLoadFileError() {
        if (customDialog.isShowing())
            customDialog.dismiss();
        ToastUtil.showLong(_context, "下载失败");
    }

    /**
     * Loads the saved poster settings and copies them into the form. The request uses the same
     * form fields as downloadCurriculumPic but a different MCA method and no pdata.
     */
    private void getNodes() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        //请求方法
        map.put("MCA", "course_getCoursePhotoTitle");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            // Parses the whole response body into CurriculumImageNoteBean. The
                            // settings are read from its tdata object.
                            CurriculumImageNoteBean curriculumImageNoteBean = GsonUtils.fromJson(s, CurriculumImageNoteBean.class);
                            String title = curriculumImageNoteBean.getTdata().getTitle();
                            String content = curriculumImageNoteBean.getTdata().getContent();
                            String course_type = curriculumImageNoteBean.getTdata().getCourse_type();
                            String is_image = curriculumImageNoteBean.getTdata().getIs_image();
                            // An empty saved title falls back to the venue name stored in
                            // MainApplication.
                            if (!StringUtils.isEmpty(title)) {
                                curriculumTableImageTitle.setText(title);
                            } else {
                                String venuename = MainApplication.getVenuename(this);
                                curriculumTableImageTitle.setText(venuename);
                            }
                            // setChecked calls below do not fire onViewClicked, which is bound to
                            // clicks, so the group rules there are not applied to these server
                            // values.
                            curriculumTableImageNodes.setText(content);
                            // Each course-type box is ticked when its digit appears anywhere in
                            // course_type. For example, "1,3" ticks group and teach and clears
                            // private, small and goods.
                            if (course_type.contains("1")) {
                                curriculumTableGroupCheck.setChecked(true);
                            } else {
                                curriculumTableGroupCheck.setChecked(false);
                            }
                            if (course_type.contains("2")) {
                                curriculumTablePrivateCheck.setChecked(true);
                            } else {
                                curriculumTablePrivateCheck.setChecked(false);
                            }
                            if (course_type.contains("3")) {
                                curriculumTableTeachCheck.setChecked(true);
                            } else {
                                curriculumTableTeachCheck.setChecked(false);
                            }
                            if (course_type.contains("4")) {
                                curriculumTableSmallCheck.setChecked(true);
                            } else {
                                curriculumTableSmallCheck.setChecked(false);
                            }
                            if (course_type.contains("5")) {
                                curriculumTableGoodsCheck.setChecked(true);
                            } else {
                                curriculumTableGoodsCheck.setChecked(false);
                            }
                            // Any is_image value other than "11", "1" or "10" leaves both boxes as
                            // they are.
                            if ("11".equals(is_image)) {
                                curriculumTableQrCodeCheck.setChecked(true);
                                curriculumTableSmallProgramCheck.setChecked(true);
                            } else if ("1".equals(is_image)) {
                                curriculumTableQrCodeCheck.setChecked(true);
                                curriculumTableSmallProgramCheck.setChecked(false);
                            } else if ("10".equals(is_image)) {
                                curriculumTableQrCodeCheck.setChecked(false);
                                curriculumTableSmallProgramCheck.setChecked(true);
                            }
                            // Each display flag ticks its box only for the exact string "1". Any
                            // other value, including null, clears it.
                            if ("1".equals(curriculumImageNoteBean.getTdata().getRoom_show())) {
                                curriculumTableClassroomCheck.setChecked(true);
                            } else {
                                curriculumTableClassroomCheck.setChecked(false);
                            }
                            if ("1".equals(curriculumImageNoteBean.getTdata().getHard_show())) {
                                curriculumTableDifficultyCheck.setChecked(true);
                            } else {
                                curriculumTableDifficultyCheck.setChecked(false);
                            }
                            if ("1".equals(curriculumImageNoteBean.getTdata().getCourse_type_show())) {
                                curriculumTableTypeCheck.setChecked(true);
                            } else {
                                curriculumTableTypeCheck.setChecked(false);
                            }
                            if ("1".equals(curriculumImageNoteBean.getTdata().getCoach_show())) {
                                curriculumTableCoachCheck.setChecked(true);
                            } else {
                                curriculumTableCoachCheck.setChecked(false);
                            }
                            if ("1".equals(curriculumImageNoteBean.getTdata().getDate_show())) {
                                curriculumTableDateCheck.setChecked(true);
                            } else {
                                curriculumTableDateCheck.setChecked(false);
                            }
                            if ("1".equals(curriculumImageNoteBean.getTdata().getBgcolor_show())) {
                                curriculumTableColorCheck.setChecked(true);
                            } else {
                                curriculumTableColorCheck.setChecked(false);
                            }
                            // Kept for the next poster request and passed to the background
                            // picker. The name is shown in the background row.
                            bgimage_id = curriculumImageNoteBean.getTdata().getBgimage_id();
                            curriculumTableBackgroundName.setText(curriculumImageNoteBean.getTdata().getBgimage_name());
                            break;
                        // Code 199 is ignored, and a failed request also changes nothing, so the
                        // form keeps whatever state it had.
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                    }
                }, throwable -> {
                });
    }
}
