/*
 * Plays back the recorded segments of a live session passed in as a parcelable bean, one URL at a
 * time in a single VideoView. initView reads the bean, attaches a preview controller that shows
 * the cover image, and loads the first URL. The toolbar menu then steps through the remaining URLs
 * by index. The player follows the activity lifecycle: it is paused in onPause, resumed in
 * onResume and released in onDestroy, and it gets the first chance at the back key.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.widget.controller.VideoPreviewController;
import com.hjq.image.ImageLoader;

public class LivePlaybackActivity extends BaseActivity {
    @BindView(R.id.toolbar_general_back)
    ImageView toolbarGeneralBack;
    @BindView(R.id.toolbar_general_title)
    TextView toolbarGeneralTitle;
    @BindView(R.id.toolbar_general_menu)
    TextView toolbarGeneralMenu;
    @BindView(R.id.toolbar_general_layout)
    ConstraintLayout toolbarGeneralLayout;
    @BindView(R.id.live_player)
    VideoView livePlayer;
    private VideoPreviewController videoPreviewController;
    private LiveBean.TdataBean tdataBean;
    /**
     * Index into the bean's URL list of the segment now loaded. It starts at 0, which matches the
     * URL set in initView, and only the menu click advances it.
     */
    int mCurrentVideoPosition;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_playback;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = LivePlaybackActivity.this;
        toolbarGeneralTitle.setText("直播回放");
        toolbarGeneralMenu.setText("下一个");

        // The key must match the one used by start. The bean is used below without a null check,
        // so launching without this extra fails here.
        tdataBean = getIntent().getParcelableExtra("liveBean");

        videoPreviewController = new VideoPreviewController(this);
        livePlayer.setVideoController(videoPreviewController);
        ImageLoader.with(this).load(tdataBean.getCoverURL()).into(videoPreviewController.getThumb());

        // The "next" menu is shown only when there is a second URL to step to. The get(0) below
        // assumes the list holds at least one URL.
        if (tdataBean.getUrls().size() > 1){
            toolbarGeneralMenu.setVisibility(View.VISIBLE);
        }else {
            toolbarGeneralMenu.setVisibility(View.GONE);
        }
        livePlayer.setUrl(tdataBean.getUrls().get(0).getUrl());

        livePlayer.pause();
    }

    @Override
    protected void onPause() {
        super.onPause();
        livePlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        livePlayer.resume();
    }

    @Override
    protected void onDestroy() {
        livePlayer.release();
        super.onDestroy();
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }
    @Override
    public void onBackPressed() {
        // The player gets to consume the back press first; the activity closes only when the
        // player returns false.
        if (!livePlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    /**
     * Launch helper; the extra key is the one initView reads.
     */
    public static void start(final Context context, LiveBean.TdataBean tdataBean) {
        final Intent intent = new Intent(context, LivePlaybackActivity.class);
        intent.putExtra("liveBean", tdataBean);
        context.startActivity(intent);

    }

    @OnClick({R.id.toolbar_general_back, R.id.toolbar_general_menu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_general_back:
                finish();
                break;
            case R.id.toolbar_general_menu:
                // The index is incremented before the bounds check. With 3 URLs, the first click
                // loads index 1 and the second loads index 2. The third click sees 3 >= 3 and only
                // shows the "last video" toast.
                mCurrentVideoPosition++;
                if (mCurrentVideoPosition >= tdataBean.getUrls().size()) {
                    toast("最后一个视频了");
                }else {
                    // The current stream is released before the new URL is set. The same
                    // controller is then attached again and playback starts at once.
                    livePlayer.release();
                    LiveBean.TdataBean.UrlsBean urlsBean =  tdataBean.getUrls().get(mCurrentVideoPosition);
                    livePlayer.setUrl(urlsBean.getUrl());
                    livePlayer.setVideoController(videoPreviewController);
                    livePlayer.start();
                }
                break;
        }
    }
}
