/*
 * Copies the selected timetable period into next week, the rest of this month or next month by
 * posting a copy request to the server. initView reads the selected date and course type from the
 * intent. On save, the three options are checked. For course type 2 the flow goes straight to a
 * warning dialog, while other types first show CopyTableHintCentrePopup, whose confirm supplies a
 * copy range. Confirming the warning dialog sends course_copyCourseNextWeek or
 * course_copyCourseNextMonth with the date and a type chosen from that range, and a 200 reply
 * closes the screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CopyTableHintCentrePopup;
import com.example.administrator.yiqilianyogaapplication.widget.CustomGeneralCentrePopup;
import com.lxj.xpopup.XPopup;
import com.rxjava.rxlife.RxLife;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * 复制课程表Activity
 */

public class CopyTimeTableActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.copy_time_table_next_week)
    RadioButton copyTimeTableNextWeek;
    @BindView(R.id.copy_time_table_current_month)
    RadioButton copyTimeTableCurrentMonth;
    @BindView(R.id.copy_time_table_next_month)
    RadioButton copyTimeTableNextMonth;
    @BindView(R.id.copy_time_table_save)
    TextView copyTimeTableSave;
    /**
     * Date passed in by the caller, sent unchanged as sdate in both the week and the month
     * requests.
     */
    private String selectDate;
    /**
     * Course type from the caller, 0 when the extra is missing. It decides whether the hint popup
     * is shown, labels that popup, and is the type sent when the copy range is 1.
     */
    private int selectCourseType;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_copy_time_table;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // _context feeds the token lookup and the toasts, and it is assigned here before any click
        // can start a request.
        _context = this;
        toolbarGeneralTitle.setText("复制课程表");
        selectDate = getIntent().getStringExtra("selectDate");
        selectCourseType = getIntent().getIntExtra("selectCourseType", 0);
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.copy_time_table_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.copy_time_table_save:
                // The three checks are independent ifs, so each checked option starts its own
                // flow. With none checked, the save tap does nothing.
                if (copyTimeTableNextWeek.isChecked()) {
                    // Type 2 skips the hint popup and goes straight to the warning dialog with
                    // copy range 1, so its own type is the one sent.
                    if (selectCourseType == 2) {
                        isCopy(selectDate, 1);
                    } else {
                        copyHintPopup("下周");
                    }
                }
                if (copyTimeTableCurrentMonth.isChecked()) {
                    if (selectCourseType == 2) {
                        isCopyMonth(selectDate, false, 1);
                    } else {
                        copyHintPopup("本月");
                    }
                }
                if (copyTimeTableNextMonth.isChecked()) {
                    if (selectCourseType == 2) {
                        isCopyMonth(selectDate, true, 1);
                    } else {
                        copyHintPopup("下月");
                    }
                }
                break;
        }
    }

    /**
     * 复制弹窗提醒
     */
    private void copyHintPopup(String day) {
        // Label for the hint popup. Types 1, 4, 3 and 5 each get a name, and any other value, such
        // as the default 0, leaves it empty.
        String courseType = "";
        if (selectCourseType == 1) {
            courseType = "团课";
        } else if (selectCourseType == 4) {
            courseType = "小班课";
        } else if (selectCourseType == 3) {
            courseType = "教培课";
        } else if (selectCourseType == 5) {
            courseType = "精品课";
        }
        CopyTableHintCentrePopup hintCentrePopup = new CopyTableHintCentrePopup(getActivity(), courseType, day);
        // The popup reports a copy range. The option buttons are read again at confirm time rather
        // than reusing what was checked on the save tap.
        hintCentrePopup.setOnConfirmClickListener(new CopyTableHintCentrePopup.onConfirmClickListener() {
            @Override
            public void onConfirmClick(int copyRange) {
                if (copyTimeTableNextWeek.isChecked()) {
                    isCopy(selectDate, copyRange);
                }
                if (copyTimeTableCurrentMonth.isChecked()) {
                    isCopyMonth(selectDate, false, copyRange);
                }
                if (copyTimeTableNextMonth.isChecked()) {
                    isCopyMonth(selectDate, true, copyRange);
                }
            }
        });
        new XPopup.Builder(getActivity()).asCustom(hintCentrePopup).show();
    }

    private void isCopy(String selectDate, int copyRange) {
        // Nothing is sent until the user confirms the warning that next week's timetable will be
        // cleared.
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(CopyTimeTableActivity.this, "复制课程表将清空下周课程表", new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                // Copy range 1 sends the screen's course type and range 2 sends type 6; any other
                // range makes confirm do nothing. For example, course type 4 with range 2 posts
                // type 6.
                if (copyRange == 1) {
                    initCopy(selectDate, selectCourseType);
                }else if(copyRange == 2){
                    initCopy(selectDate, 6);
                }
            }
        });
        new XPopup.Builder(CopyTimeTableActivity.this).asCustom(centrePopup).show();
    }

    /**
     * The parameter selectCourseType hides the field, so the type sent is whatever the caller
     * passed, including 6.
     */
    private void initCopy(String selectDate, int selectCourseType) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_copyCourseNextWeek");
        // sdate and type travel together as one JSON string in the pdata form field.
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("sdate", selectDate);
            pdata.put("type", selectCourseType);
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Code 200 shows a success toast and closes the screen, 199 shows nothing and
                    // keeps it open, and any other code shows the server's msg. A request error
                    // shows a copy-failed toast.
                    switch (code) {
                        case "200":
                            toast("复制成功");
                            finish();
                            break;
                        case "199":
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "复制失败"));
    }

    private void isCopyMonth(String month, boolean isNextMonth, int copyRange) {
        String hintContext;
        // The warning depends on the target: either next month is cleared, or, for the current
        // month, the span from tomorrow to the end of the month.
        if (isNextMonth) {
            hintContext = "复制课程表将清空下月课程表";
        } else {
            hintContext = "复制课程表将清空明天至本月结束的课程表";
        }
        CustomGeneralCentrePopup centrePopup = new CustomGeneralCentrePopup(CopyTimeTableActivity.this, hintContext, new CustomGeneralCentrePopup.onConfirmListener() {
            @Override
            public void confirmClick() {
                if (copyRange == 1) {
                    // Same range rule as the weekly copy: 1 sends the course type, 2 sends 6, and
                    // any other value sends nothing.
                    initCopyMonth(month, selectCourseType, isNextMonth);
                }else if(copyRange == 2){
                    initCopyMonth(month, 6, isNextMonth);
                }

            }
        });
        new XPopup.Builder(CopyTimeTableActivity.this).asCustom(centrePopup).show();
    }

    private void initCopyMonth(String month, int type, boolean isNextMonth) {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(_context));
        map.put("MCA", "course_copyCourseNextMonth");
        JSONObject pdata = new JSONObject();
        try {
            pdata.put("sdate", month);
            pdata.put("type", type);
            // next is added only for next month. A current-month copy omits the key, which is all
            // that tells the two requests apart, since both use the same server action.
            if (isNextMonth) {
                pdata.put("next", "1");
            }
            map.put("pdata", pdata.toString());
        } catch (JSONException e) {
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    switch (code) {
                        case "200":
                            ToastUtil.showLong(_context, "复制成功");
                            finish();
                            break;
                        // Unlike the weekly copy, code 199 here shows a copy-failed toast.
                        case "199":
                            ToastUtil.showLong(_context, "复制失败");
                            break;
                        default:
                            ToastUtil.showLong(_context, msg);
                            break;
                    }
                }, throwable -> ToastUtil.showLong(_context, "复制失败"));
    }
}
