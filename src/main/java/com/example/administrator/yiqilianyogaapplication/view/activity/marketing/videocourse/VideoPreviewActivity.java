/*
 * Plays a preview of a video course passed under the "videoBean" extra and shows its name,
 * description, view count and a price chosen by its user-limit code. The player gets a
 * VideoPreviewController whose thumbnail loads the cover image, or the video URL when no cover is
 * set. The URL is loaded and then paused. The lifecycle overrides pause, resume and release the
 * player, and back presses go to the player first.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.controller.VideoPreviewController;
import com.hjq.image.ImageLoader;

/**
 * 预览
 */
public class VideoPreviewActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.player)
    VideoView player;
    @BindView(R.id.video_preview_name)
    TextView videoPreviewName;
    @BindView(R.id.video_preview_desc)
    TextView videoPreviewDesc;
    @BindView(R.id.video_preview_price)
    TextView videoPreviewPrice;
    @BindView(R.id.video_preview_browse)
    TextView videoPreviewBrowse;

    /**
     * Course from the intent; it must be present, since its fields are read in initView without a
     * check.
     */
    private VideoCourseBean.TdataBean tdataBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_video_preview;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        toolbarGeneralTitle.setText("视频预览");
        tdataBean = getIntent().getParcelableExtra("videoBean");
        videoPreviewName.setText(tdataBean.getName());
        videoPreviewDesc.setText(tdataBean.getDesc());
        // Prefixes the hit count, so a count of 120 shows as "浏览 120".
        videoPreviewBrowse.setText("浏览 "+tdataBean.getHits());
        // Limit "10" or "11" shows getHprice and limit "1" shows getFprice; any other value leaves
        // the price text as the layout set it.
        if ("10".equals(tdataBean.getUsrlimit())||"11".equals(tdataBean.getUsrlimit())){
            videoPreviewPrice.setText("¥"+tdataBean.getHprice());
        }else if ("1".equals(tdataBean.getUsrlimit())){
            videoPreviewPrice.setText("¥"+tdataBean.getFprice());
        }
        VideoPreviewController controller = new VideoPreviewController(this);
        player.setVideoController(controller);
        //加上如果封面图为空，展示视频第一帧
        if (StringUtil.isEmpty(tdataBean.getPic_2())){
            ImageLoader.with(this).load(tdataBean.getUrl())
                    .into(controller.getThumb());
        }else {
            ImageLoader.with(this).load(tdataBean.getPic_2())
                    .into(controller.getThumb());
        }
        // pause follows setUrl straight away, so this method does not start playback.
        player.setUrl(tdataBean.getUrl());
        player.pause();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }

    public static void start(Context context, VideoCourseBean.TdataBean videoCourseBean){
        Intent intent = new Intent(context, VideoPreviewActivity.class);
        intent.putExtra("videoBean",videoCourseBean);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause, so the player resumes when the screen comes back.
        player.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before super.onDestroy, while the activity is still in place.
        player.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player handles back first; the activity closes only when the player returns false.
        if (!player.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
