/*
 * Runs a camera live push with beauty processing. initView builds the push config, then creates
 * and initialises the pusher. It installs a custom filter that delegates to a beauty filter
 * created on demand. It then attaches the room fragment and hands it the pusher, the config and a
 * pause listener. Preview starts only when the SurfaceView's surface is first created; if the
 * config marks an external main stream, a background thread also feeds frames from a YUV file.
 * Lifecycle calls resume, pause and destroy the pusher. The isPause flag, set by the fragment
 * through PauseState, stops onResume from resuming a push the fragment reported as paused.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alivc.component.custom.AlivcLivePushCustomFilter;
import com.alivc.live.detect.TaoFaceFilter;
import com.alivc.live.filter.TaoBeautyFilter;
import com.alivc.live.pusher.AlivcBeautyLevelEnum;
import com.alivc.live.pusher.AlivcFpsEnum;
import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcPreviewDisplayMode;
import com.alivc.live.pusher.AlivcQualityModeEnum;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.alivc.live.pusher.SurfaceStatus;
import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.util.TCSwipeAnimationController;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter.BaseFragmentAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class LiveRoomActivity extends BaseActivity {

    @BindView(R.id.live_room_preview)
    SurfaceView liveRoomPreview;
    @BindView(R.id.live_room_pager)
    ViewPager liveRoomPager;
    @BindView(R.id.live_room_content)
    FrameLayout liveRoomContent;
    private BaseFragmentAdapter<UIFragment> baseFragmentAdapter;
    LiveRoomFragment liveRoomFragment;
    private TCSwipeAnimationController tcSwipeAnimationController;
    private LiveBean.TdataBean liveBean;
    private AlivcLivePushConfig alivcLivePushConfig;
    private TaoBeautyFilter taoBeautyFilter;
    private TaoFaceFilter taoFaceFilter;
    private AlivcLivePusher alivcLivePusher = null;
    /**
     * Tracks the preview surface. It stays UNINITED until the first surfaceCreated starts the
     * preview, then becomes CREATED. A later creation from DESTROYED only records RECREATED.
     */
    private SurfaceStatus mSurfaceStatus = SurfaceStatus.UNINITED;
    /**
     * Volatile because onDestroy writes it on the main thread while the YUV reader thread reads it
     * in its loop. Clearing it ends that loop after the current frame.
     */
    private volatile boolean videoThreadOn = false;
    private boolean isPause = false;
    /**
     * The fragment reports pause and resume through this listener. onResume reads the value it
     * stores.
     */
    private PauseState mStateListener = new PauseState() {
        @Override
        public void updatePause(boolean flag) {
            isPause = flag;
        }
    };

    public interface PauseState {

        public void updatePause(boolean flag);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_room;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = LiveRoomActivity.this;
        // The config must exist before the pusher is initialised with it below.
        this.liveRoomConfig();
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .init();
        liveBean = getIntent().getParcelableExtra("liveBean");
        String groupId = getIntent().getStringExtra("gid");

        // 创建直播推流类
        alivcLivePusher = new AlivcLivePusher();

        // Init failures are only logged, and setup continues with the same pusher instance.
        try {
            alivcLivePusher.init(getApplicationContext(), alivcLivePushConfig);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        // The push library drives these callbacks. The beauty filter exists only between
        // customFilterCreate and customFilterDestroy, so every other callback checks it for null
        // first.
        alivcLivePusher.setCustomFilter(new AlivcLivePushCustomFilter() {
            @Override
            public void customFilterCreate() {
                taoBeautyFilter = new TaoBeautyFilter();
                taoBeautyFilter.customFilterCreate();
            }

            @Override
            public void customFilterUpdateParam(float cheek_pink, float big_eye, float face_lift, float nose_lift, float beauty_bright, float ruddy, float beauty_buffing) {
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterUpdateParam(cheek_pink, big_eye, face_lift,
                            nose_lift, beauty_bright, ruddy, beauty_buffing);
                }
            }

            @Override
            public void customFilterSwitch(boolean enable) {
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterSwitch(enable);
                }

            }

            @Override
            public int customFilterProcess(int inputTextureId, int textureWidth, int textureHeight, long extra) {
                // With no filter, the input texture id is returned unchanged, so frames pass
                // through unprocessed.
                return taoBeautyFilter != null ? taoBeautyFilter.customFilterProcess(inputTextureId, textureWidth,
                        textureHeight, extra) : inputTextureId;
            }

            @Override
            public void customFilterDestroy() {
                if (taoBeautyFilter != null) {
                    taoBeautyFilter.customFilterDestroy();
                }
                // Cleared so that later callbacks treat the filter as gone, and the next create
                // builds a fresh one.
                taoBeautyFilter = null;
            }
        });
        // Uses the bean from the "liveBean" extra without a null check, so the activity must be
        // launched through start or with the same extras.
        liveRoomFragment = LiveRoomFragment.newInstance(liveBean.getId(), liveBean.getRealname(), groupId);

        getSupportFragmentManager().beginTransaction().replace(R.id.live_room_content, liveRoomFragment).commit();

        // commit is asynchronous, so these setters reach the fragment before the transaction runs
        // and its views are created.
        liveRoomFragment.setAlivcLivePusher(alivcLivePusher);
        liveRoomFragment.setStateListener(mStateListener);
        liveRoomFragment.setAlivcLivePusheConfig(alivcLivePushConfig);

        liveRoomPreview.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // Only the first creation starts the preview. A recreation changes the state but
                // does not start the preview again.
                if (mSurfaceStatus == SurfaceStatus.UNINITED) {
                    mSurfaceStatus = SurfaceStatus.CREATED;
                    if (alivcLivePusher != null) {
                        try {
                            alivcLivePusher.startPreviewAysnc(liveRoomPreview);
                            // In external main stream mode, frames from startYUV are pushed as
                            // well as the camera preview.
                            if (alivcLivePushConfig.isExternMainStream()) {
                                //从YUV读取显示到推流通道
                                startYUV(getApplicationContext());
                            }
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (mSurfaceStatus == SurfaceStatus.DESTROYED) {
                    mSurfaceStatus = SurfaceStatus.RECREATED;
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

            }
        });

    }

    /**
     * Sets custom quality, aspect-fill preview, 540p and 15 fps, and turns beauty on with fixed
     * levels. The same levels are written to preferences so that code reading those keys starts
     * from matching values. The preference names differ from the setters in two places: white is
     * stored as "whitening" and shorten face as "thin_chin".
     */
    private void liveRoomConfig() {
        alivcLivePushConfig = new AlivcLivePushConfig();
        alivcLivePushConfig.setQualityMode(AlivcQualityModeEnum.QM_CUSTOM);
        alivcLivePushConfig.setPreviewDisplayMode(AlivcPreviewDisplayMode.ALIVC_LIVE_PUSHER_PREVIEW_ASPECT_FILL);
        alivcLivePushConfig.setResolution(AlivcResolutionEnum.RESOLUTION_540P);
        alivcLivePushConfig.setBeautyLevel(AlivcBeautyLevelEnum.BEAUTY_Professional);
        alivcLivePushConfig.setAutoFocus(true);
        alivcLivePushConfig.setBeautyOn(true);
        alivcLivePushConfig.setBeautyCheekPink(15);
        alivcLivePushConfig.setBeautyWhite(70);
        alivcLivePushConfig.setBeautyBuffing(40);
        alivcLivePushConfig.setBeautyRuddy(40);
        alivcLivePushConfig.setBeautyThinFace(40);
        alivcLivePushConfig.setBeautyShortenFace(50);
        alivcLivePushConfig.setBeautyBigEye(30);
        alivcLivePushConfig.setFps(AlivcFpsEnum.FPS_15);
        SPStaticUtils.put("cheek_pink", 15);
        SPStaticUtils.put("whitening", 70);
        SPStaticUtils.put("buffing", 40);
        SPStaticUtils.put("ruddy", 40);
        SPStaticUtils.put("thin_face", 40);
        SPStaticUtils.put("thin_chin", 50);
        SPStaticUtils.put("big_eye", 30);
        SPStaticUtils.put("beautyOn", true);

    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The parameter is declared as Parcelable, but initView reads it as LiveBean.TdataBean, so
     * callers must pass that type.
     */
    public static void start(Context context, Parcelable tdataBean, String groupId) {
        final Intent intent = new Intent(context, LiveRoomActivity.class);
        intent.putExtra("liveBean", tdataBean);
        intent.putExtra("gid", groupId);
        context.startActivity(intent);

    }

    /**
     * Creates a one-thread executor and submits a single reader task. shutdown right after
     * submitting lets that task finish but accepts no more, so the thread ends when the loop
     * exits.
     */
    public void startYUV(final Context context) {
        ScheduledThreadPoolExecutor mScheduleThreadExecutor = new ScheduledThreadPoolExecutor(1, new ThreadFactory() {
            private AtomicInteger atoInteger = new AtomicInteger(0);

            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r);
                // The counter makes each thread name unique within this factory.
                thread.setName("LivePushActivity-readYUV-Thread" + atoInteger.getAndIncrement());
                return thread;
            }
        });

        videoThreadOn = true;
        mScheduleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                //yuv文件地址
                InputStream is = null;
                try {
                    File yuvFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + "alivc_resource/capture0.yuv");
                    is = new FileInputStream(yuvFile);
                    //此处的yuv数据为标准720P像素： 1280*720*1.5
                    byte[] input = new byte[1280 * 720 * 3 / 2];
                    int d = is.read(input);
                    while (d > 0 && videoThreadOn) {
                        // The timestamp is in microseconds, derived from nanoTime / 1000.
                        alivcLivePusher.inputStreamVideoData(input, 720, 1280, 720, 1280 * 720 * 3 / 2, System.nanoTime() / 1000, 0);
                        try {
                            // A 40 ms pause between frames gives at most about 25 frames per
                            // second.
                            Thread.sleep(40);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        d = is.read(input);
                        //keep playing
                        if (d <= 0) {
                            is.close();
                            is = new FileInputStream(yuvFile);
                            d = is.read(input);
                        }
                    }
                    is.close();
                    videoThreadOn = false;
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
        mScheduleThreadExecutor.shutdown();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (alivcLivePusher !=null) {
            try {
                // When the fragment has reported a pause, the push is left paused on return to the
                // foreground.
                if(!isPause) {
                    alivcLivePusher.resumeAsync();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (alivcLivePusher !=null && alivcLivePusher!=null) {
            try {
                // Pauses the push whenever the activity leaves the foreground, whatever isPause
                // says.
                alivcLivePusher.pause();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the reader loop before the pusher it feeds is destroyed.
        videoThreadOn = false;
        if (alivcLivePusher != null) {
            try {
                alivcLivePusher.destroy();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // Drops references to views, config and pusher once the pusher has been destroyed.
        liveRoomPreview = null;
        liveRoomPager = null;
        baseFragmentAdapter = null;
        alivcLivePushConfig = null;
        alivcLivePusher = null;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events go to the fragment first. If the fragment handles one, false is returned and
        // the default handling is skipped.
        if (liveRoomFragment == null) {
            return super.onKeyDown(keyCode, event);
        } else {
            boolean handled = liveRoomFragment.onKeyDown(keyCode, event);
            if (handled) {
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
    }
    /**
     * Returns the (width, height) of the current display in pixels, taken from the resources'
     * display metrics.
     */
    public static Pair<Integer, Integer> getScreenSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return new Pair<>(displayMetrics.widthPixels, displayMetrics.heightPixels);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
