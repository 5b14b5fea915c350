/*
 * Loads the display setting of five course types from the server, lets the user choose one of
 * three options for each type, and posts the choices back. Each option is a string code, "1", "2"
 * or "3", kept in one of five String fields. getCourseTypeData fills those fields when the screen
 * opens, clicks in onViewClicked overwrite them, and setCourseType sends whatever they hold when
 * save is tapped. Both requests are form posts to YogaUrl.URL that carry the same token and
 * platform parameters, and they differ only in the MCA action name. Replies are read key by key
 * through GsonUtil, and the "code" value picks the branch.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Screen for the course type settings; the layout comes from getLayoutResId, and BaseActivity
 * calls initView once the views below are bound.
 */
public class CourseTypeSettingActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    /**
     * Each course type has three radio buttons, for show, hide and arranging, and the code checks
     * and unchecks them itself so that one of the three is on.
     */
    @BindView(R.id.small_class_course_show_ck)
    RadioButton smallClassCourseShowCk;
    @BindView(R.id.small_class_course_hide_ck)
    RadioButton smallClassCourseHideCk;
    @BindView(R.id.small_class_course_arranging_ck)
    RadioButton smallClassCourseArrangingCk;
    @BindView(R.id.group_course_show_ck)
    RadioButton groupCourseShowCk;
    @BindView(R.id.group_course_hide_ck)
    RadioButton groupCourseHideCk;
    @BindView(R.id.group_course_arranging_ck)
    RadioButton groupCourseArrangingCk;
    @BindView(R.id.personal_training_course_show_ck)
    RadioButton personalTrainingCourseShowCk;
    @BindView(R.id.personal_training_course_hide_ck)
    RadioButton personalTrainingCourseHideCk;
    @BindView(R.id.personal_training_course_arranging_ck)
    RadioButton personalTrainingCourseArrangingCk;
    @BindView(R.id.training_course_show_ck)
    RadioButton trainingCourseShowCk;
    @BindView(R.id.training_course_hide_ck)
    RadioButton trainingCourseHideCk;
    @BindView(R.id.training_course_arranging_ck)
    RadioButton trainingCourseArrangingCk;
    @BindView(R.id.boutique_course_show_ck)
    RadioButton boutiqueCourseShowCk;
    @BindView(R.id.boutique_course_hide_ck)
    RadioButton boutiqueCourseHideCk;
    @BindView(R.id.boutique_course_arranging_ck)
    RadioButton boutiqueCourseArrangingCk;
    /**
     * Tapping this button sends all five codes through setCourseType.
     */
    @BindView(R.id.course_type_setting_save)
    Button courseTypeSettingSave;

    /**
     * Each of the five fields holds the chosen code for one type: "1" goes with the *_show_ck
     * button, "2" with *_hide_ck and "3" with *_arranging_ck. A field stays null until the fetch
     * sets it or the user taps one of its buttons.
     */
    private String trainingCourse;
    private String boutiqueCourse;
    private String smallClassCourse;
    private String personalTrainingCourse;
    private String groupCourse;

    @Override
    protected int getLayoutResId() {
        // Layout that holds every view bound above.
        return R.layout.activity_course_type_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context must be set before getCourseTypeData runs, because that request reads the token
        // through MainApplication.getTOKEN(_context).
        _context = this;
        toolbarGeneralTitle.setText("课程类型设置");
        // Starts the asynchronous fetch, so the radio buttons keep their layout defaults until the
        // reply arrives.
        getCourseTypeData();
    }

    /**
     * Opens this screen with an empty intent, so the screen takes no input from its caller.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, CourseTypeSettingActivity.class);
        context.startActivity(starter);
    }

    /**
     * This screen takes no results back from other activities.
     */
    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * One handler covers the back arrow, the fifteen radio buttons (five types with three each)
     * and the save button.
     */
    @OnClick({
                      R.id.toolbar_general_back,
                      R.id.small_class_course_show_ck,
                      R.id.small_class_course_hide_ck,
                      R.id.small_class_course_arranging_ck,
                      R.id.group_course_show_ck,
                      R.id.group_course_hide_ck,
                      R.id.group_course_arranging_ck,
                      R.id.personal_training_course_show_ck,
                      R.id.personal_training_course_hide_ck,
                      R.id.personal_training_course_arranging_ck,
                      R.id.training_course_show_ck,
                      R.id.training_course_hide_ck,
                      R.id.training_course_arranging_ck,
                      R.id.boutique_course_show_ck,
                      R.id.boutique_course_hide_ck,
                      R.id.boutique_course_arranging_ck,
                      R.id.course_type_setting_save})
    public void onViewClicked(View view) {
        // Each radio case stores its code first and then sets the three buttons of its type
        // directly. For example, tapping small_class_course_hide_ck sets smallClassCourse to "2",
        // checks the hide button and unchecks show and arranging.
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                // Closes the screen without saving, so any unsaved radio choices are lost.
                finish();
                break;

            // Small class course: the codes set here are written under key "4" of is_shows on
            // save.
            case R.id.small_class_course_show_ck:
                smallClassCourse="1";
                smallClassCourseShowCk.setChecked(true);
                smallClassCourseHideCk.setChecked(false);
                smallClassCourseArrangingCk.setChecked(false);
                break;
            case R.id.small_class_course_hide_ck:
                smallClassCourse="2";
                smallClassCourseShowCk.setChecked(false);
                smallClassCourseHideCk.setChecked(true);
                smallClassCourseArrangingCk.setChecked(false);
                break;
            case R.id.small_class_course_arranging_ck:
                smallClassCourse="3";
                smallClassCourseShowCk.setChecked(false);
                smallClassCourseHideCk.setChecked(false);
                smallClassCourseArrangingCk.setChecked(true);
                break;
            // Group course: the codes set here are written under key "1".
            case R.id.group_course_show_ck:
                groupCourse="1";
                groupCourseShowCk.setChecked(true);
                groupCourseHideCk.setChecked(false);
                groupCourseArrangingCk.setChecked(false);
                break;
            case R.id.group_course_hide_ck:
                groupCourse="2";
                groupCourseShowCk.setChecked(false);
                groupCourseHideCk.setChecked(true);
                groupCourseArrangingCk.setChecked(false);
                break;
            case R.id.group_course_arranging_ck:
                groupCourse="3";
                groupCourseShowCk.setChecked(false);
                groupCourseHideCk.setChecked(false);
                groupCourseArrangingCk.setChecked(true);
                break;

            // Personal training: the codes set here are written under key "2". The arranging
            // button may be hidden by the fetched "type", and then it cannot be tapped.
            case R.id.personal_training_course_show_ck:
                personalTrainingCourse="1";
                personalTrainingCourseShowCk.setChecked(true);
                personalTrainingCourseHideCk.setChecked(false);
                personalTrainingCourseArrangingCk.setChecked(false);
                break;
            case R.id.personal_training_course_hide_ck:
                personalTrainingCourse="2";
                personalTrainingCourseShowCk.setChecked(false);
                personalTrainingCourseHideCk.setChecked(true);
                personalTrainingCourseArrangingCk.setChecked(false);
                break;
            case R.id.personal_training_course_arranging_ck:
                personalTrainingCourse="3";
                personalTrainingCourseShowCk.setChecked(false);
                personalTrainingCourseHideCk.setChecked(false);
                personalTrainingCourseArrangingCk.setChecked(true);
                break;

            // Training course: the codes set here are written under key "3".
            case R.id.training_course_show_ck:
                trainingCourse="1";
                trainingCourseShowCk.setChecked(true);
                trainingCourseHideCk.setChecked(false);
                trainingCourseArrangingCk.setChecked(false);
                break;
            case R.id.training_course_hide_ck:
                trainingCourse="2";
                trainingCourseShowCk.setChecked(false);
                trainingCourseHideCk.setChecked(true);
                trainingCourseArrangingCk.setChecked(false);
                break;
            case R.id.training_course_arranging_ck:
                trainingCourse="3";
                trainingCourseShowCk.setChecked(false);
                trainingCourseHideCk.setChecked(false);
                trainingCourseArrangingCk.setChecked(true);
                break;
            // Boutique course: the codes set here are written under key "5".
            case R.id.boutique_course_show_ck:
                boutiqueCourse="1";
                boutiqueCourseShowCk.setChecked(true);
                boutiqueCourseHideCk.setChecked(false);
                boutiqueCourseArrangingCk.setChecked(false);
                break;
            case R.id.boutique_course_hide_ck:
                boutiqueCourse="2";
                boutiqueCourseShowCk.setChecked(false);
                boutiqueCourseHideCk.setChecked(true);
                boutiqueCourseArrangingCk.setChecked(false);
                break;
            case R.id.boutique_course_arranging_ck:
                boutiqueCourse="3";
                boutiqueCourseShowCk.setChecked(false);
                boutiqueCourseHideCk.setChecked(false);
                boutiqueCourseArrangingCk.setChecked(true);
                break;

            case R.id.course_type_setting_save:
                // Sends the current field values, including any still at null if neither the fetch
                // nor a click has set them.
                setCourseType();
                break;
        }
    }
    //保存
    private void setCourseType() {
        // Shared request parameters: a platform flag, the session token, and "MCA", which names
        // the server action to run.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("Android", "Y");
        stringStringMap.put("_token", MainApplication.getTOKEN(_context));
        stringStringMap.put("MCA", "system_wxCourseTypeSet");
        JSONObject jsonObject = new JSONObject();
        try {
            // is_shows maps a type number to its code, with the same numbering getCourseTypeData
            // reads from show_set. For example, group on show and the others on hide gives
            // {"is_shows":{"1":"1","2":"2","3":"2","4":"2","5":"2"}}. JSONObject.put with a null
            // value leaves that key out.
            JSONObject isShowsObject = new JSONObject();
            isShowsObject.put("1", groupCourse);
            isShowsObject.put("2", personalTrainingCourse);
            isShowsObject.put("3", trainingCourse);
            isShowsObject.put("4", smallClassCourse);
            isShowsObject.put("5", boutiqueCourse);
            jsonObject.put("is_shows", isShowsObject);
            // pdata is added only if building the JSON succeeds. On a JSONException the request is
            // still sent, without pdata.
            stringStringMap.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and ends the subscription with
        // this activity's lifecycle, so the toasts and finish() below run on the UI thread.
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringStringMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        // On "200" a success toast is shown and the screen closes. On "199"
                        // nothing happens and the screen stays open. Any other code shows the
                        // server's "msg" text.
                        case "200":
                        	toast("保存成功");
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
    //获取课程设置
    private void getCourseTypeData() {
        // Same base parameters as the save request, but with a read action and no pdata.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("Android", "Y");
        stringStringMap.put("_token", MainApplication.getTOKEN(_context));
        stringStringMap.put("MCA", "system_getCourseTypeSetInfo");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(stringStringMap)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String tdata = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            // A "200" reply carries tdata with a show_set object, keyed "1" to "5"
                            // like is_shows, and a "type" value that controls one button's
                            // visibility.
                            String show_set = GsonUtil.getJsonFromKey(tdata, "show_set");
                            String type = GsonUtil.getJsonFromKey(tdata, "type");
                            // The fields take the server's codes as they come. Save therefore
                            // resends each stored value unchanged unless the user taps a button
                            // for that type.
                            groupCourse = GsonUtil.getJsonFromKey(show_set, "1");
                            personalTrainingCourse = GsonUtil.getJsonFromKey(show_set, "2");
                            trainingCourse = GsonUtil.getJsonFromKey(show_set, "3");
                            smallClassCourse = GsonUtil.getJsonFromKey(show_set, "4");
                            boutiqueCourse = GsonUtil.getJsonFromKey(show_set, "5");
                            //团课
                            if ("1".equals(groupCourse)) {
                                groupCourseShowCk.setChecked(true);
                                groupCourseHideCk.setChecked(false);
                                groupCourseArrangingCk.setChecked(false);
                            } else if ("2".equals(groupCourse)) {
                                groupCourseHideCk.setChecked(true);
                                groupCourseShowCk.setChecked(false);
                                groupCourseArrangingCk.setChecked(false);
                            } else if("3".equals(groupCourse)){
	                            groupCourseHideCk.setChecked(false);
	                            groupCourseShowCk.setChecked(false);
	                            groupCourseArrangingCk.setChecked(true);
                            }
                            //私教
                            if ("1".equals(personalTrainingCourse)) {
                                personalTrainingCourseShowCk.setChecked(true);
                                personalTrainingCourseHideCk.setChecked(false);
                                personalTrainingCourseArrangingCk.setChecked(false);
                            } else if ("2".equals(personalTrainingCourse)) {
                                personalTrainingCourseHideCk.setChecked(true);
                                personalTrainingCourseShowCk.setChecked(false);
                                personalTrainingCourseArrangingCk.setChecked(false);
                            } else if("3".equals(personalTrainingCourse)){
                                personalTrainingCourseHideCk.setChecked(false);
                                personalTrainingCourseShowCk.setChecked(false);
                                personalTrainingCourseArrangingCk.setChecked(true);
                            }
                            //训练营
                            if ("1".equals(trainingCourse)) {
                                trainingCourseShowCk.setChecked(true);
                                trainingCourseHideCk.setChecked(false);
                                trainingCourseArrangingCk.setChecked(false);
                            } else if ("2".equals(trainingCourse)) {
                                trainingCourseShowCk.setChecked(false);
                                trainingCourseHideCk.setChecked(true);
                                trainingCourseArrangingCk.setChecked(false);
                            } else if("3".equals(trainingCourse)){
                                trainingCourseShowCk.setChecked(false);
                                trainingCourseHideCk.setChecked(false);
                                trainingCourseArrangingCk.setChecked(true);
                            }
                            //小班课
                            if ("1".equals(smallClassCourse)) {
                                smallClassCourseShowCk.setChecked(true);
                                smallClassCourseHideCk.setChecked(false);
                                smallClassCourseArrangingCk.setChecked(false);
                            } else if ("2".equals(smallClassCourse)) {
                                smallClassCourseShowCk.setChecked(false);
                                smallClassCourseHideCk.setChecked(true);
                                smallClassCourseArrangingCk.setChecked(false);
                            } else if("3".equals(smallClassCourse)){
                                smallClassCourseShowCk.setChecked(false);
                                smallClassCourseHideCk.setChecked(false);
                                smallClassCourseArrangingCk.setChecked(true);
                            }
                            //精品课
                            if ("1".equals(boutiqueCourse)) {
                                boutiqueCourseShowCk.setChecked(true);
                                boutiqueCourseHideCk.setChecked(false);
                                boutiqueCourseArrangingCk.setChecked(false);
                            } else if ("2".equals(boutiqueCourse)) {
                                boutiqueCourseShowCk.setChecked(false);
                                boutiqueCourseHideCk.setChecked(true);
                                boutiqueCourseArrangingCk.setChecked(false);
                            } else if("3".equals(boutiqueCourse)){
                                boutiqueCourseShowCk.setChecked(false);
                                boutiqueCourseHideCk.setChecked(false);
                                boutiqueCourseArrangingCk.setChecked(true);
                            }

                            // Only type "2" hides the personal training arranging button, and
                            // every other value, missing included, shows it. Hiding the button
                            // does not change personalTrainingCourse, so a fetched "3" is still
                            // sent on save.
                            if("1".equals(type)){
                                personalTrainingCourseArrangingCk.setVisibility(View.VISIBLE);
                            }else if("2".equals(type)){
                                personalTrainingCourseArrangingCk.setVisibility(View.GONE);
                            }else {
                                personalTrainingCourseArrangingCk.setVisibility(View.VISIBLE);
                            }
                            break;
                        // A "199" reply still sets the arranging button's visibility from tdata's
                        // "type", but it leaves the five fields untouched. They stay null unless
                        // the user taps a button for each type.
                        case "199":
                            String type1 = GsonUtil.getJsonFromKey(tdata, "type");
                            //根据type显示或隐藏私教的排课选项
                            if("1".equals(type1)){
                                personalTrainingCourseArrangingCk.setVisibility(View.VISIBLE);
                            }else if("2".equals(type1)){
                                personalTrainingCourseArrangingCk.setVisibility(View.GONE);
                            }else {
                                personalTrainingCourseArrangingCk.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Other codes change nothing and show no message.
                        default:
                            break;
                    }
                });
    }
}
