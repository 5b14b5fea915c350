/*
 * Lets the user edit a text description, with a counter out of 500, and returns it to the calling
 * screen. start passes the current text and a toolbar title as extras and opens the screen for a
 * result. initView shows both, and the save menu puts the edited text back under the same desc key
 * with RESULT_OK. The back button finishes without setting a result, so the caller receives
 * Activity.RESULT_CANCELED.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.MaxTextLengthFilter;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.UnableBlankFilter;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

/**
 * 视频课程描述
 */
public class VideoCourseDescribeActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.video_course_describe)
    AutoRightEditText videoCourseDescribe;
    @BindView(R.id.video_course_remaining)
    TextView videoCourseRemaining;

    /**
     * Passed as the request code to startActivityForResult in start. It is a mutable static, so
     * any write to it changes the code used by later calls.
     */
    public static int DESC_RESULT_CODE = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_course_describe;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;

        toolbarGeneralTitle.setText("");
        toolbarGeneralMenu.setText("保存");
        toolbarGeneralMenu.setVisibility(View.VISIBLE);

        String desc = getIntent().getStringExtra("desc");
        String title = getIntent().getStringExtra("title");
        // If the title extra is absent, getStringExtra returns null and the title shows as empty.
        toolbarGeneralTitle.setText(title);

        // The watcher is added only after the setText below, so that setText does not update the
        // counter; the initial count is written here instead. For example, a desc of "abc" shows
        // 3/500. When desc is empty, the counter keeps its layout text.
        if (!StringUtil.isEmpty(desc)){
            int remaining = StringUtils.length(StringUtils.null2Length0(desc));
            videoCourseRemaining.setText(remaining + "/500");
        }
        videoCourseDescribe.setText(desc);

        // The limit of 500 matches the /500 shown by the counter. Both filters run on each edit in
        // array order.
        InputFilter inputFilters[] = {new MaxTextLengthFilter(500),new UnableBlankFilter()};
        videoCourseDescribe.setFilters(inputFilters);
        videoCourseDescribe.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recounts the whole text after every edit instead of using the change counts, so
                // paste, delete and filtered input all give the current length. null2Length0 turns
                // a null into an empty string, so the count becomes 0.
                int remaining = StringUtils.length(StringUtils.null2Length0(videoCourseDescribe.getText().toString()));
                videoCourseRemaining.setText(remaining + "/500");
            }
        });
    }




    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The result uses the same desc key that start writes, so the edited text comes
                // back under the key it went out with.
                Intent intent = new Intent();
                intent.putExtra("desc",videoCourseDescribe.getText().toString());
                setResult(Activity.RESULT_OK,intent);
                finish();
                break;
        }
    }

    public static void start(Activity activity,String desc,String title){
        Intent intent = new Intent(activity,VideoCourseDescribeActivity.class);
        intent.putExtra("desc",desc);
        intent.putExtra("title",title);
        activity.startActivityForResult(intent,DESC_RESULT_CODE);
    }

}
