/*
 * Loads one on/off setting into a checkbox and saves it back to the server. initView colours the
 * hint's first character and calls getWeCharCourseShow, which checks or unchecks the box when
 * tdata is "1" or "0". The save button calls setWeCharCourseShow, which posts is_show as "1" or
 * "0" inside pdata and closes the screen on code 200. Both requests go to the same endpoint and
 * differ only in the MCA action name.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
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

public class WecharCourseShowSettingActivity extends BaseActivity {


    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.wx_course_show_hint)
    TextView wxCourseShowHint;
    @BindView(R.id.wx_course_show_save)
    TextView wxCourseShowSave;
    @BindView(R.id.wx_course_show_check)
    CheckBox wxCourseShowCheck;

    /**
     * Starts the screen with no extras; the checkbox state is fetched in initView.
     */
    public static void startWecharCourseShowIntent(Context context) {
        Intent intent = new Intent(context, WecharCourseShowSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_wechar_course_show_setting;
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        toolbarGeneralTitle.setText("会员端课程展示设置");
        SpannableString spannableString = new SpannableString("*开启后,会员端仅展示会员卡支持的课程,未支持的课程不展示.");
        // Span range 0 to 1 colours only the leading asterisk with the colour parsed from the hex
        // string.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#EB6100")), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        wxCourseShowHint.setText(spannableString);

        getWeCharCourseShow();
    }

    /**
     * Back closes without saving; save posts the checkbox as it stands at that moment.
     */
    @OnClick({R.id.toolbar_general_back, R.id.wx_course_show_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.wx_course_show_save:
                setWeCharCourseShow();
                break;
        }
    }

    /**
     * Reads the stored setting; RxLife delivers the reply on the main thread and disposes the
     * request with the screen.
     */
    private void getWeCharCourseShow() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_getCourseSetList");
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":

                            String tdate = GsonUtil.getJsonFromKey(s, "tdata");
                            // Any other tdata, a non-200 code or a failed request leaves the
                            // checkbox unchanged; failures are only printed, with no toast.
                            if ("0".equals(tdate)) {
                                wxCourseShowCheck.setChecked(false);
                            } else if ("1".equals(tdate)) {
                                wxCourseShowCheck.setChecked(true);
                            }
                            break;
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Reads the checkbox at tap time, so it sends whatever the box shows, even if the load has not
     * yet returned.
     */
    private void setWeCharCourseShow() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "system_wxCourseSet");

        JSONObject jsonObject = new JSONObject();
        try {
            if (wxCourseShowCheck.isChecked()) {
                jsonObject.put("is_show", "1");
            } else {
                jsonObject.put("is_show", "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // For a checked box, pdata is {"is_show":"1"}.
        map.put("pdata", jsonObject.toString());
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Only code 200 shows the saved toast and closes; any other reply keeps the
                    // screen open silently.
                    switch (code) {
                        case "200":
                            toast("保存成功");
                            finish();
                            break;
                    }
                }, Throwable::printStackTrace);
    }

}
