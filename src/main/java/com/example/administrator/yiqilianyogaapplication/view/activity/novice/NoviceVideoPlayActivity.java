/*
 * Plays one guide video whose title, URL and cover URL arrive as intent extras written by start.
 * initView titles the toolbar, attaches a preview controller, loads the cover into the
 * controller's thumbnail and gives the player the URL. The lifecycle overrides pause playback
 * while the activity is in the background, resume it on return and release the player on destroy.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.novice;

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
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.controller.VideoPreviewController;
import com.hjq.image.ImageLoader;

public class NoviceVideoPlayActivity extends BaseActivity {

    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.novice_player)
    VideoView novicePlayer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_novice_video_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        Intent intent = getIntent();
        String video_uri = intent.getStringExtra("video_uri");
        String thumb_url = intent.getStringExtra("thumb_url");
        String title = intent.getStringExtra("title");
        toolbarGeneralTitle.setText(title);

        VideoPreviewController controller = new VideoPreviewController(this);
        novicePlayer.setVideoController(controller); //设置控制器
        // With no cover URL, the video URL itself is handed to the image loader to draw the
        // thumbnail; otherwise the given cover image is used.
        if (StringUtil.isEmpty(thumb_url)) {
            //默认视频地址加载封面
            ImageLoader.with(this).load(video_uri).into(controller.getThumb());
        } else {
            //自定义图片url
            ImageLoader.with(this).load(thumb_url).into(controller.getThumb());
        }
        novicePlayer.setUrl(video_uri);
        novicePlayer.pause();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The extra keys here must match the ones read in initView. Note that the argument order is
     * title, video URL, cover URL.
     */
    public static void start(Context context, String title, String video_uri, String thumb_url) {
        Intent intent = new Intent(context, NoviceVideoPlayActivity.class);
        intent.putExtra("video_uri", video_uri);
        intent.putExtra("thumb_url", thumb_url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        novicePlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        novicePlayer.resume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass teardown runs.
        novicePlayer.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; the activity handles it normally only when the
        // player reports that it did not consume it.
        if (!novicePlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @OnClick(R.id.toolbar_general_back)
    public void onViewClicked() {
        finish();
    }
}
