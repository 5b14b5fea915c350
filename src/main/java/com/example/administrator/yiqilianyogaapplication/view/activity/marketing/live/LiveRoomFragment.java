/*
 * Runs a host's live broadcast from one fragment. Setters take the pusher, its config and a pause
 * listener from the activity; initView restores the saved quality and beauty setting and wires the
 * chat and audience lists; initData starts two interval polls that feed chat, gifts and audience
 * counts until onDestroyView disposes them. Starting runs getPushUrl, then startPush, which sets
 * isPushing, notifies the listener and starts timeTicker; a failure shows the network layout,
 * whose restart reuses the saved pushUrl. Gift replies pass through getGift, showGift and
 * removeGiftView, which share giftRemovals. Every server call posts the same form fields to
 * YogaUrl.URL and branches on the reply's code.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alivc.live.pusher.AlivcLivePushConfig;
import com.alivc.live.pusher.AlivcLivePusher;
import com.alivc.live.pusher.AlivcResolutionEnum;
import com.blankj.utilcode.util.SPStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChatContentBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveGiftBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomActiveAudienceBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomAudienceBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomPushBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.UIFragment;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.share.ShareTypeManager;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.NumberAnim;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.BeautySettingPopup;
import com.example.administrator.yiqilianyogaapplication.widget.ChatBannedPopup;
import com.example.administrator.yiqilianyogaapplication.widget.LiveQualityPopup;
import com.example.administrator.yiqilianyogaapplication.widget.LiveRoomAudiencePopup;
import com.example.administrator.yiqilianyogaapplication.widget.LiveRoomChatInputPopup;
import com.example.administrator.yiqilianyogaapplication.widget.LiveRoomDetailPopup;
import com.example.administrator.yiqilianyogaapplication.widget.LiveRoomExitPopup;
import com.example.administrator.yiqilianyogaapplication.widget.MagicTextView;
import com.example.administrator.yiqilianyogaapplication.widget.ShareBottomPopup;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.BaseChatAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.SimpleChatView;
import com.hjq.image.ImageLoader;
import com.lxj.xpopup.XPopup;
import com.makeramen.roundedimageview.RoundedImageView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * The host's controls over the camera preview of LiveRoomActivity: start and stop the broadcast,
 * camera, flash, beauty, background music and quality, and the room's chat, gifts and audience,
 * which are polled from the server while the room is open. The activity hands over the pusher and
 * its config before the fragment is attached.
 */
public class LiveRoomFragment extends UIFragment<LiveRoomActivity> {

    @BindView(R.id.live_room_close)
    ImageView liveRoomClose;
    @BindView(R.id.live_room_beauty)
    ImageView liveRoomBeauty;
    @BindView(R.id.live_room_music)
    ImageView liveRoomMusic;
    @BindView(R.id.live_room_flash)
    ImageView liveRoomFlash;
    @BindView(R.id.live_room_flip)
    ImageView liveRoomFlip;
    @BindView(R.id.live_room_filter)
    ImageView liveRoomFilter;
    /**
     * The chat list; it is filled only from getChatList replies, never directly by
     * sendChatContent.
     */
    @BindView(R.id.live_room_chat_recycler)
    SimpleChatView liveRoomChatRecycler;
    @BindView(R.id.live_room_input)
    TextView liveRoomInput;
    @BindView(R.id.live_room_share)
    ImageView liveRoomShare;
    @BindView(R.id.live_room_more)
    ImageView liveRoomMore;
    @BindView(R.id.live_room_start)
    TextView liveRoomStart;
    @BindView(R.id.live_room_head_icon)
    RoundedImageView liveRoomHeadIcon;
    @BindView(R.id.live_room_name)
    TextView liveRoomName;
    @BindView(R.id.live_room_time)
    TextView liveRoomTime;
    @BindView(R.id.live_room_audience)
    TextView liveRoomAudience;
    @BindView(R.id.live_room_audience_recycler)
    RecyclerView liveRoomAudienceRecycler;
    @BindView(R.id.progress_layout)
    LinearLayout progressLayout;
    @BindView(R.id.live_room_start_layout)
    LinearLayout liveRoomStartLayout;
    @BindView(R.id.live_room_quality)
    TextView liveRoomQuality;
    @BindView(R.id.live_room_chat_gift_group)
    LinearLayout liveRoomChatGiftGroup;
    /**
     * The network notice holds a message plus either the restart button or a spinner; showNetError
     * and the restart click switch between the two.
     */
    @BindView(R.id.live_room_net_layout)
    ConstraintLayout liveRoomNetLayout;
    @BindView(R.id.live_room_net_tv)
    TextView liveRoomNetTv;
    @BindView(R.id.live_room_net_restart)
    TextView liveRoomNetRestart;
    @BindView(R.id.live_room_net_restart_layout)
    LinearLayout liveRoomNetRestartLayout;
    @BindView(R.id.live_room_net_progress_layout)
    LinearLayout liveRoomNetProgressLayout;
    @BindView(R.id.live_room_hide)
    TextView liveRoomHide;
    @BindView(R.id.live_room_controller)
    RelativeLayout liveRoomController;

    /**
     * Every camera, flash, music and push call goes through this with no null check here, so
     * setAlivcLivePusher has to run before any control is tapped.
     */
    private AlivcLivePusher alivcLivePusher;
    /**
     * Read only by showQuality, which skips it when null, so a missing config only loses the
     * resolution choice.
     */
    private AlivcLivePushConfig alivcLivePushConfig;
    /**
     * Told updatePause(false) when a push starts and updatePause(true) when it stops; may stay
     * null.
     */
    private LiveRoomActivity.PauseState stateListener;

    /**
     * Sent as "id" when asking for the push address and as "live_id" in every other request.
     */
    private String liveRoomId;
    /**
     * Shown as the host's name and used for the share title and text.
     */
    private String realname;
    /**
     * The last gift marker: sent with each gift poll, replaced by the id of each gift received.
     */
    private String gid = "";
    /**
     * The push address from the server, kept so that a restart after a failure reuses it.
     */
    private String pushUrl;
    /**
     * Gates the back key, the exit popup and timeTicker; it becomes true only after startPushAysnc
     * returns without throwing, and false in stopLive.
     */
    private boolean isPushing = false;
    /**
     * Mirrors the flash state given to the pusher; it is updated only after the pusher accepts the
     * call, and cleared on a camera switch.
     */
    private boolean isFlashOn = false;
    /**
     * Decides whether the music button stops the music or opens the picker.
     */
    private boolean isMusicOn = false;
    /**
     * Starts true, so the first tap on "more" hides the five tool buttons.
     */
    private boolean isToolsShown = true;
    /**
     * Taken from elapsedRealtime, so a change of the wall clock does not disturb the timer shown
     * on liveRoomTime.
     */
    private long pushStartTime;

    private LiveRoomChatAdapter roomChatAdapter;
    private LiveRoomAudienceAdapter liveRoomAudienceAdapter;
    /**
     * The chat-and-gift poll; created outside RxLife, so it keeps firing until onDestroyView
     * disposes it.
     */
    private Disposable subscribe;
    /**
     * The active-audience poll, disposed in onDestroyView like the chat poll.
     */
    private Disposable subscribeActiveAudience;
    private NumberAnim giftNumberAnim;
    /**
     * Per gift row (keyed by its tag), the pending removal; a repeated gift postpones it.
     */
    private final Map<String, Runnable> giftRemovals = new HashMap<>();

    /**
     * The system picker for the background music; the picked file goes to the pusher.
     */
    private final ActivityResultLauncher<String> musicPicker = registerForActivityResult(
            new ActivityResultContracts.GetContent(), new ActivityResultCallback<Uri>() {
                // A null uri means the picker was closed without a choice; the music state stays
                // off.
                @Override
                public void onActivityResult(Uri uri) {
                    if (uri != null) {
                        // The content uri string is handed to the pusher as the music path.
                        startMusic(uri.toString());
                    }
                }
            });

    /**
     * Counts the broadcast's length on liveRoomTime once a second while pushing.
     */
    private final Runnable timeTicker = new Runnable() {
        @Override
        public void run() {
            // This check ends the loop: after stopLive clears isPushing, or once the views are
            // unbound, the ticker stops queuing itself.
            if (!isPushing || liveRoomTime == null) {
                return;
            }
            // Example: 3725 s elapsed gives 3725/3600 = 1 hour, 3725/60 % 60 = 2 minutes and 3725
            // % 60 = 5 seconds, shown as "01:02:05".
            long seconds = (SystemClock.elapsedRealtime() - pushStartTime) / 1000;
            liveRoomTime.setText(String.format(Locale.CHINA, "%02d:%02d:%02d",
                    seconds / 3600, seconds / 60 % 60, seconds % 60));
            // Queues itself again one second later, so the display updates roughly once a second
            // rather than on an exact clock.
            postDelayed(this, 1000);
        }
    };

    /**
     * The group id is stored under "gid" and becomes the first gift marker sent by getGift.
     */
    public static LiveRoomFragment newInstance(String liveId, String realname, String groupId) {
        LiveRoomFragment fragment = new LiveRoomFragment();
        Bundle bundle = new Bundle();
        bundle.putString("live_id", liveId);
        bundle.putString("realname", realname);
        bundle.putString("gid", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setAlivcLivePusher(AlivcLivePusher alivcLivePusher) {
        this.alivcLivePusher = alivcLivePusher;
    }

    public void setStateListener(LiveRoomActivity.PauseState stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Must run before initView for the saved quality to reach the config; later calls do not
     * reapply the quality.
     */
    public void setAlivcLivePusheConfig(AlivcLivePushConfig alivcLivePushConfig) {
        this.alivcLivePushConfig = alivcLivePushConfig;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_live_room;
    }

    @Override
    protected void initView() {
        // Assumes the arguments set by newInstance; a fragment built any other way has no bundle
        // here.
        Bundle bundle = getArguments();
        liveRoomId = bundle.getString("live_id");
        realname = bundle.getString("realname");
        // An empty or missing group id leaves the marker as "", so the first gift poll sends an
        // empty gid.
        if (!StringUtil.isEmpty(bundle.getString("gid"))) {
            gid = bundle.getString("gid");
        }
        liveRoomName.setText(realname);
        liveRoomTime.setText("00:00:00");
        liveRoomAudience.setText("观众\n0");
        liveRoomHeadIcon.setImageResource(R.mipmap.member_icon);
        // The saved quality defaults to 2, so a first run shows SD and sets 540P.
        showQuality(SPStaticUtils.getInt("qualityModes", 2));
        // The beauty flag defaults to on, matching the filter toggle's default below.
        liveRoomFilter.setSelected(SPStaticUtils.getBoolean("beautyOn", true));
        // Before the start: only the start button, no progress and no network notice.
        liveRoomStartLayout.setVisibility(View.VISIBLE);
        progressLayout.setVisibility(View.GONE);
        liveRoomNetLayout.setVisibility(View.GONE);
        giftNumberAnim = new NumberAnim();

        // The strip starts empty and is replaced by the first audience poll; tapping any face
        // opens the full list.
        liveRoomAudienceAdapter = new LiveRoomAudienceAdapter(new ArrayList<>());
        liveRoomAudienceRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        liveRoomAudienceRecycler.setAdapter(liveRoomAudienceAdapter);
        liveRoomAudienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                getAudienceList();
            }
        });

        // Created with no data; messages arrive through the chat view's sendMultiMsg.
        roomChatAdapter = new LiveRoomChatAdapter(null);
        roomChatAdapter.setOnItemChildClickListener(new BaseChatAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseChatAdapter adapter, View view, int position) {
                // Only taps on a normal chat row can lead to a ban; other child clicks are
                // ignored.
                if (view.getId() == R.id.normal_chat_layout) {
                    // Row 0 is the header, so the message index is the position minus one.
                    ChatContentBean.TdataBean tdataBean = roomChatAdapter.getData().get(position - 1);
                    // Visitors and members can be banned; the host and admins cannot.
                    if ("0".equals(tdataBean.getUrole()) || "1".equals(tdataBean.getUrole()) || "10".equals(tdataBean.getUrole())) {
                        ChatBannedPopup chatBannedPopup = new ChatBannedPopup(getAttachActivity());
                        chatBannedPopup.setOnConfirmListener(new ChatBannedPopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                // listId 2 makes setBanned show a confirmation toast instead of
                                // reopening the audience list.
                                setBanned(tdataBean.getUid(), "1", 2);
                            }
                        });
                        new XPopup.Builder(getAttachActivity()).asCustom(chatBannedPopup).show();
                    }
                }
            }
        });
        liveRoomChatRecycler
                .setAdapter(roomChatAdapter)
                .setBufferTime(50)
                .setUp();
    }

    /**
     * Runs after initView, so both adapters exist before the first poll reply arrives.
     */
    @Override
    protected void initData() {
        // Both adapters exist now, so the replies of the polls have somewhere to go.
        pollingChatList();
        pollingActiveAudienceList();
    }

    @OnClick({R.id.live_room_close, R.id.live_room_beauty, R.id.live_room_music, R.id.live_room_flash,
            R.id.live_room_flip, R.id.live_room_filter, R.id.live_room_input, R.id.live_room_share,
            R.id.live_room_more, R.id.live_room_start, R.id.live_room_audience, R.id.live_room_quality,
            R.id.live_room_net_restart, R.id.live_room_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_room_close:
                exitRoom();
                break;
            case R.id.live_room_beauty:
                new XPopup.Builder(getAttachActivity())
                        .asCustom(new BeautySettingPopup(getAttachActivity(), alivcLivePusher))
                        .show();
                break;
            case R.id.live_room_music:
                // Tapping while music plays stops it; otherwise the picker opens and startMusic
                // turns it on once a file is chosen.
                if (isMusicOn) {
                    alivcLivePusher.stopBGMAsync();
                    isMusicOn = false;
                    liveRoomMusic.setSelected(false);
                } else {
                    // Limits the picker to audio MIME types.
                    musicPicker.launch("audio/*");
                }
                break;
            case R.id.live_room_flash:
                // Passes the opposite of the current state, so each tap toggles the flash.
                setFlash(!isFlashOn);
                break;
            case R.id.live_room_flip:
                // Only IllegalStateException is caught; any other exception from the pusher is not
                // handled here.
                try {
                    alivcLivePusher.switchCamera();
                    // The flash goes out with a camera switch.
                    isFlashOn = false;
                    liveRoomFlash.setSelected(false);
                } catch (IllegalStateException e) {
                    pusherUnavailable(e);
                }
                break;
            case R.id.live_room_filter:
                // Turns the beauty filter on or off at once; the beauty popup keeps the same
                // "beautyOn" setting.
                boolean beautyOn = !SPStaticUtils.getBoolean("beautyOn", true);
                // Example: nothing saved reads as true, so the first tap stores false and turns
                // the filter off.
                alivcLivePusher.setBeautyOn(beautyOn);
                SPStaticUtils.put("beautyOn", beautyOn);
                liveRoomFilter.setSelected(beautyOn);
                toast(beautyOn ? "已开启美颜" : "已关闭美颜");
                break;
            case R.id.live_room_input:
                chatInputPopup();
                break;
            case R.id.live_room_share:
                getShareLink();
                break;
            case R.id.live_room_more:
                // Shows or hides the row of camera tools.
                isToolsShown = !isToolsShown;
                int visibility = isToolsShown ? View.VISIBLE : View.GONE;
                liveRoomBeauty.setVisibility(visibility);
                liveRoomMusic.setVisibility(visibility);
                liveRoomFlash.setVisibility(visibility);
                liveRoomFlip.setVisibility(visibility);
                liveRoomFilter.setVisibility(visibility);
                break;
            case R.id.live_room_start:
                // Hides the start button before the request goes out, so it cannot be tapped again
                // while the address is pending.
                getPushUrl();
                break;
            case R.id.live_room_audience:
                // Fetches the full audience list and opens it in a popup.
                getAudienceList();
                break;
            case R.id.live_room_quality:
                LiveQualityPopup liveQualityPopup = new LiveQualityPopup(getAttachActivity());
                liveQualityPopup.setOnConfirmListener(new LiveQualityPopup.onConfirmListener() {
                    @Override
                    public void confirmClick(int quality) {
                        // The chosen quality changes the label and the config only; it is not
                        // saved here.
                        showQuality(quality);
                    }
                });
                new XPopup.Builder(getAttachActivity()).asCustom(liveQualityPopup).show();
                break;
            case R.id.live_room_net_restart:
                // Reverses showNetError: the restart button goes, the spinner shows while
                // retrying.
                liveRoomNetRestartLayout.setVisibility(View.GONE);
                liveRoomNetProgressLayout.setVisibility(View.VISIBLE);
                // An empty pushUrl means the address request itself failed, so it is asked for
                // again; otherwise the known address is pushed again.
                if (StringUtil.isEmpty(pushUrl)) {
                    getPushUrl();
                } else {
                    startPush(pushUrl);
                }
                break;
            case R.id.live_room_hide:
                // Clears the controls off the preview, or brings them back.
                if (liveRoomController.getVisibility() == View.VISIBLE) {
                    liveRoomController.setVisibility(View.GONE);
                    liveRoomHide.setText("显示");
                } else {
                    liveRoomController.setVisibility(View.VISIBLE);
                    liveRoomHide.setText("隐藏");
                }
                break;
        }
    }

    /**
     * The back key while broadcasting asks whether to end the live first; true means it was
     * handled here.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when not broadcasting, so the caller keeps its normal back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isPushing) {
            exitRoom();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        // Both polls are plain interval subscriptions, so they are disposed here by hand.
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (subscribeActiveAudience != null && !subscribeActiveAudience.isDisposed()) {
            subscribeActiveAudience.dispose();
        }
        removeCallbacks();
        // Drops every pending gift removal so none touches the group after the views are unbound.
        if (liveRoomChatGiftGroup != null) {
            for (Runnable removal : giftRemovals.values()) {
                liveRoomChatGiftGroup.removeCallbacks(removal);
            }
        }
        // Clears the map so a new view starts with no stale entries.
        giftRemovals.clear();
        super.onDestroyView();
    }

    /**
     * Quality 1 is HD (720P), 2 SD (540P), 3 saves data (360P); the next push uses it.
     */
    private void showQuality(int quality) {
        AlivcResolutionEnum resolution;
        // Any value other than 1 or 3, such as 0 or 5, falls to SD at 540P.
        if (quality == 1) {
            liveRoomQuality.setText("高清");
            resolution = AlivcResolutionEnum.RESOLUTION_720P;
        } else if (quality == 3) {
            liveRoomQuality.setText("省流");
            resolution = AlivcResolutionEnum.RESOLUTION_360P;
        } else {
            liveRoomQuality.setText("标清");
            resolution = AlivcResolutionEnum.RESOLUTION_540P;
        }
        if (alivcLivePushConfig != null) {
            alivcLivePushConfig.setResolution(resolution);
        }
    }

    private void setFlash(boolean on) {
        // isFlashOn and the icon change only if the pusher does not throw, so they stay in step
        // with the camera.
        try {
            alivcLivePusher.setFlash(on);
            isFlashOn = on;
            liveRoomFlash.setSelected(on);
        } catch (IllegalStateException e) {
            pusherUnavailable(e);
        }
    }

    private void startMusic(String path) {
        try {
            alivcLivePusher.startBGMAsync(path);
            // Music counts as on as soon as the async start is accepted, before any sound plays.
            isMusicOn = true;
            liveRoomMusic.setSelected(true);
        } catch (IllegalStateException e) {
            pusherUnavailable(e);
        }
    }

    /**
     * Logs the message and shows a toast; the caller's state stays as it was before the call.
     */
    private void pusherUnavailable(RuntimeException e) {
        XLog.e(e.getMessage());
        toast("摄像头或推流服务不可用");
    }

    /**
     * Asks the server for the room's push address (type "2"); its first entry is where the
     * stream goes.
     */
    private void getPushUrl() {
        liveRoomStartLayout.setVisibility(View.GONE);
        progressLayout.setVisibility(View.VISIBLE);
        // Every request builds the same form: an Android flag, the session token, the action name
        // under "MCA" and the JSON body as "pdata".
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getContext()));
        param.put("MCA", "live_getLiveRoomByUrl");
        JSONObject jsonObject = new JSONObject();
        // JSONObject.put with literal keys and String values does not throw here; if it did, pdata
        // would be missing from the form.
        try {
            jsonObject.put("type", "2");
            jsonObject.put("id", liveRoomId);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // RxLife.asOnMain delivers the reply on the main thread and binds the request to the
        // fragment's lifecycle, so the view updates below run on the UI thread.
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // The body is parsed into a bean only for code "200"; any other code leads to
                    // the failure branch.
                    LiveRoomPushBean liveRoomPushBean = "200".equals(code)
                            ? GsonUtil.getBeanFromJson(s, LiveRoomPushBean.class) : null;
                    if (liveRoomPushBean != null && liveRoomPushBean.getTdata() != null
                            && liveRoomPushBean.getTdata().size() > 0) {
                        // Kept so the restart button can reuse the address without asking the
                        // server again.
                        pushUrl = liveRoomPushBean.getTdata().get(0);
                        startPush(pushUrl);
                    } else {
                        // Goes back to the start button, with the server's message or a fallback
                        // text.
                        progressLayout.setVisibility(View.GONE);
                        liveRoomNetLayout.setVisibility(View.GONE);
                        liveRoomStartLayout.setVisibility(View.VISIBLE);
                        toast(StringUtil.isEmpty(msg) ? "获取推流地址失败" : msg);
                    }
                }, throwable -> {
                    // A transport failure shows the network notice with a restart button instead
                    // of the start button.
                    progressLayout.setVisibility(View.GONE);
                    showNetError("网络连接失败，请重试");
                });
    }

    private void startPush(String url) {
        try {
            // If this throws, isPushing stays false, and the network notice offers a retry that
            // calls startPush again with the same address.
            alivcLivePusher.startPushAysnc(url);
        } catch (IllegalStateException | IllegalArgumentException e) {
            XLog.e(e.getMessage());
            progressLayout.setVisibility(View.GONE);
            showNetError("直播推流失败，请重试");
            return;
        }
        progressLayout.setVisibility(View.GONE);
        liveRoomNetLayout.setVisibility(View.GONE);
        liveRoomStartLayout.setVisibility(View.GONE);
        // Set only after the pusher accepted the address, so the back key and exit popup start
        // asking before leaving.
        isPushing = true;
        if (stateListener != null) {
            stateListener.updatePause(false);
        }
        // Each successful start, including a retry, sets the start time again, so the timer counts
        // from zero.
        pushStartTime = SystemClock.elapsedRealtime();
        // Starts timeTicker, which keeps queuing itself until isPushing is false.
        post(timeTicker);
    }

    private void showNetError(String message) {
        liveRoomNetLayout.setVisibility(View.VISIBLE);
        liveRoomNetTv.setText(message);
        // The restart button appears and the spinner goes, ready for a new attempt.
        liveRoomNetRestartLayout.setVisibility(View.VISIBLE);
        liveRoomNetProgressLayout.setVisibility(View.GONE);
    }

    /**
     * While broadcasting, asks first: end the live (then its summary page) or shrink the room to
     * the background. Otherwise the room just closes.
     */
    private void exitRoom() {
        // Before a push starts, or after it ends, closing just finishes the activity without a
        // popup.
        if (!isPushing) {
            getAttachActivity().finish();
            return;
        }
        LiveRoomExitPopup liveRoomExitPopup = new LiveRoomExitPopup(getAttachActivity());
        liveRoomExitPopup.setOnLiveRoomExitListener(new LiveRoomExitPopup.OnLiveRoomExitListener() {
            @Override
            public void liveExit() {
                liveRoomExitPopup.dismiss();
                // Stopping happens before the summary shows, so the summary never appears over a
                // running push.
                stopLive();
                // The summary cannot be dismissed by the back key or an outside tap; only its
                // confirm closes the room.
                new XPopup.Builder(getAttachActivity())
                        .dismissOnBackPressed(false)
                        .dismissOnTouchOutside(false)
                        .asCustom(new LiveRoomDetailPopup(getAttachActivity(), new LiveRoomDetailPopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                // The activity may already be gone when the summary is confirmed,
                                // so it is checked first.
                                if (getAttachActivity() != null) {
                                    getAttachActivity().finish();
                                }
                            }
                        }))
                        .show();
            }

            @Override
            public void liveRoomNarrow() {
                liveRoomExitPopup.dismiss();
                // Moves the task to the back without stopping the push; isPushing stays true.
                getAttachActivity().moveTaskToBack(true);
            }
        });
        new XPopup.Builder(getAttachActivity()).asCustom(liveRoomExitPopup).show();
    }

    private void stopLive() {
        // Music is stopped before the push so both end together.
        if (isMusicOn) {
            alivcLivePusher.stopBGMAsync();
            isMusicOn = false;
        }
        alivcLivePusher.stopPush();
        // Clearing this ends timeTicker on its next run and lets exitRoom finish directly next
        // time.
        isPushing = false;
        // Nothing to resume once the live has ended.
        if (stateListener != null) {
            stateListener.updatePause(true);
        }
    }

    private void chatInputPopup() {
        LiveRoomChatInputPopup liveRoomChatInputPopup = new LiveRoomChatInputPopup(getAttachActivity());
        liveRoomChatInputPopup.setSendChatContentListener(new LiveRoomChatInputPopup.sendChatContentListener() {
            @Override
            public void sendContent(String content) {
                sendChatContent(content);
            }
        });
        // The keyboard opens with the popup; the text goes to sendChatContent when sent.
        new XPopup.Builder(getAttachActivity())
                .autoOpenSoftInput(true)
                .asCustom(liveRoomChatInputPopup)
                .show();
    }

    /**
     * Chat and gifts share one timer: the first poll after 1 s, then one every 2 s.
     */
    private void pollingChatList() {
        // Ticks run on RxJava's computation scheduler; each tick only starts two requests, whose
        // replies come back on the main thread. A tick does not wait for the previous replies.
        subscribe = Observable.interval(1000, 2000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getChatList();
                        getGift();
                    }
                });
    }

    /**
     * The active audience: the first poll after 1 s, then one every 5 s.
     */
    private void pollingActiveAudienceList() {
        // Runs on the same kind of timer, slower than chat, at 5 s between requests.
        subscribeActiveAudience = Observable.interval(1000, 5000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getActiveAudienceList();
                    }
                });
    }

    private void getChatList() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getContext()));
        param.put("MCA", "live_getChatContentList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", liveRoomId);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // Any other code, and any failure, is ignored apart from a log line, so the
                    // next tick simply tries again.
                    if ("200".equals(code)) {
                        ChatContentBean chatContentBean = GsonUtil.getBeanFromJson(s, ChatContentBean.class);
                        // The whole returned list is handed to the chat view in one call.
                        liveRoomChatRecycler.sendMultiMsg(chatContentBean.getTdata());
                    }
                }, throwable -> XLog.e(throwable.getMessage()));
    }

    private void getActiveAudienceList() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getContext()));
        param.put("MCA", "live_getLiveUserDetail");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", liveRoomId);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    // A non-200 reply leaves the strip and count as they were.
                    if (!"200".equals(code)) {
                        return;
                    }
                    LiveRoomActiveAudienceBean activeAudienceBean = GsonUtil.getBeanFromJson(s, LiveRoomActiveAudienceBean.class);
                    // A reply without tdata also leaves the strip and count unchanged.
                    if (activeAudienceBean.getTdata() == null) {
                        return;
                    }
                    List<LiveRoomActiveAudienceBean.TdataBean.ListBean> list = activeAudienceBean.getTdata().getList();
                    // A missing list is treated as empty, which clears the strip.
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    // The strip shows at most three faces.
                    liveRoomAudienceAdapter.setNewInstance(list.size() > 3 ? new ArrayList<>(list.subList(0, 3)) : list);
                    // Example: list of five gives a copy of its first three for the strip; a list
                    // of two is used as it is. The copy detaches the strip from the parsed list,
                    // since subList is only a view.
                    String online = activeAudienceBean.getTdata().getOnline();
                    // An empty online count shows as "0".
                    liveRoomAudience.setText("观众\n" + (StringUtil.isEmpty(online) ? "0" : online));
                }, throwable -> XLog.e(throwable.getMessage()));
    }

    private void getAudienceList() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getContext()));
        param.put("MCA", "live_getLiveUserList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", liveRoomId);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // A null code becomes "", so it falls to the default case and shows the
                    // message.
                    switch (code == null ? "" : code) {
                        case "200":
                            LiveRoomAudienceBean roomAudienceBean = GsonUtil.getBeanFromJson(s, LiveRoomAudienceBean.class);
                            LiveRoomAudiencePopup liveRoomAudiencePopup = new LiveRoomAudiencePopup(getAttachActivity(), roomAudienceBean.getTdata());
                            liveRoomAudiencePopup.setOnLiveRoomAudienceBannedListener(new LiveRoomAudiencePopup.OnLiveRoomAudienceBannedListener() {
                                @Override
                                public void onAudienceBanned(LiveRoomAudienceBean.TdataBean user) {
                                    // Toggles: "0" bans, anything else lifts the ban; the list
                                    // opens again with the new state.
                                    liveRoomAudiencePopup.dismiss();
                                    // Example: a user with is_shutup "0" is sent "1"; one with "1"
                                    // is sent "0". listId 1 makes setBanned fetch the list again
                                    // and open a new popup.
                                    setBanned(user.getUid(), "0".equals(user.getIs_shutup()) ? "1" : "0", 1);
                                }
                            });
                            new XPopup.Builder(getAttachActivity()).asCustom(liveRoomAudiencePopup).show();
                            break;
                        // Code 199 means nobody has watched yet, shown as a toast rather than an
                        // empty popup.
                        case "199":
                            toast("暂无观看人员");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> {
                    XLog.e(throwable.getMessage());
                    toast("网络连接失败，请重试");
                });
    }

    /**
     * isShutup "1" bans, "0" lifts the ban. listId 1 reopens the audience list on success; any
     * other value shows a toast.
     */
    private void setBanned(String userId, String isShutup, int listId) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getContext()));
        param.put("MCA", "live_userShutupSet");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("user_id", userId);
            jsonObject.put("is_shutup", isShutup);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Code 199 ends quietly; a null code becomes "" and shows the server's
                    // message.
                    switch (code == null ? "" : code) {
                        case "200":
                            // Reopening the list shows the user's new ban state, since the old
                            // popup was dismissed before the call.
                            if (listId == 1) {
                                getAudienceList();
                            } else {
                                ToastUtil.showLong(getContext(), "禁言成功");
                            }
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> {
                    XLog.e(throwable.getMessage());
                    toast("网络连接失败，请重试");
                });
    }

    private void sendChatContent(String content) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getContext()));
        param.put("MCA", "live_sendChatContent");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", liveRoomId);
            jsonObject.put("content", content);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    // Codes 200 and 199 are both silent; the message appears in the list only when
                    // a later chat poll returns it.
                    if (!"200".equals(code) && !"199".equals(code)) {
                        toast(msg);
                    }
                }, throwable -> {
                    XLog.e(throwable.getMessage());
                    toast("网络连接失败，请重试");
                });
    }

    /**
     * Sends the last gift marker with the room id; a gift in the reply is shown and its id becomes
     * the next marker.
     */
    private void getGift() {
        // Runs on every chat tick, with whatever marker the last gift reply left.
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(getContext()));
        param.put("MCA", "live_getGiftList");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("gid", gid);
            jsonObject.put("live_id", liveRoomId);
            param.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp
                .postForm(YogaUrl.URL)
                .addAll(param)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(s -> {
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    if (!"200".equals(code)) {
                        return;
                    }
                    LiveGiftBean liveGiftBean = GsonUtil.getBeanFromJson(s, LiveGiftBean.class);
                    // A 200 reply carries at most one gift here; with none, the marker stays the
                    // same.
                    LiveGiftBean.TdataBean gift = liveGiftBean.getTdata();
                    if (gift == null) {
                        return;
                    }
                    // The marker moves on even for gift kinds that are not shown.
                    gid = gift.getId();
                    // Gift "1" is a like, "2" a kiss; other ids are not shown.
                    if ("1".equals(gift.getGift_id())) {
                        // The tag names the row, so likes and kisses each get their own row.
                        showGift("gift01", gift);
                    } else if ("2".equals(gift.getGift_id())) {
                        showGift("gift02", gift);
                    }
                }, throwable -> XLog.e(throwable.getMessage()));
    }

    /**
     * One row per gift kind (its tag): a new kind slides in (the oldest row goes when three are
     * showing), a repeated one updates its row. Each row leaves 3 s after its last update.
     */
    private void showGift(String giftTag, LiveGiftBean.TdataBean gift) {
        // Finds the row now showing this gift kind; rows sliding out have lost their tag and are
        // not found.
        View giftView = liveRoomChatGiftGroup.findViewWithTag(giftTag);
        if (giftView == null) {
            // The count includes rows still sliding out, so the cap can remove a row whose removal
            // has already begun.
            if (liveRoomChatGiftGroup.getChildCount() >= 3) {
                // Child 0 is the oldest row, since new rows are added at the end.
                removeGiftView(liveRoomChatGiftGroup.getChildAt(0));
            }
            giftView = LayoutInflater.from(getContext()).inflate(R.layout.item_gift, liveRoomChatGiftGroup, false);
            // The tag is what later gifts of this kind use to find and reuse this row.
            giftView.setTag(giftTag);
            ImageView giftType = giftView.findViewById(R.id.gift_type);
            // Any tag other than "gift01" gets the kiss picture.
            giftType.setImageResource("gift01".equals(giftTag) ? R.mipmap.praise : R.mipmap.mua);
            liveRoomChatGiftGroup.addView(giftView);
            // Only new rows slide in; a reused row just has its texts updated.
            giftView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.gift_in));
        }
        // The gift text, sender's name and avatar are rewritten on every gift, so a row shows the
        // latest sender of its kind.
        TextView giftTypeName = giftView.findViewById(R.id.gift_type_name);
        giftTypeName.setText("1".equals(gift.getGift_id()) ? "送出了赞" : "送出了么么哒");
        TextView giftName = giftView.findViewById(R.id.gift_name);
        giftName.setText(gift.getRealname());
        ImageLoader.with(getContext())
                .load(gift.getHeadimg())
                .error(getResources().getDrawable(R.mipmap.member_icon))
                .into((ImageView) giftView.findViewById(R.id.gift_avatar));
        MagicTextView giftNum = giftView.findViewById(R.id.mtv_giftNum);
        // Example: a count of 5 shows "x5"; the number animation plays on every update.
        giftNum.setText("x" + gift.getNum());
        giftNumberAnim.showAnimator(giftNum);

        final View row = giftView;
        // Example: a like at 0 s schedules removal at 3 s; another like at 2 s cancels that and
        // schedules removal at 5 s, so the row stays while likes keep coming.
        Runnable oldRemoval = giftRemovals.get(giftTag);
        if (oldRemoval != null) {
            liveRoomChatGiftGroup.removeCallbacks(oldRemoval);
        }
        Runnable removal = new Runnable() {
            @Override
            public void run() {
                removeGiftView(row);
            }
        };
        // Stores the new removal so the next gift of this kind, removeGiftView and onDestroyView
        // can cancel it.
        giftRemovals.put(giftTag, removal);
        // Scheduled on the gift group, so removeCallbacks on that group can cancel it.
        liveRoomChatGiftGroup.postDelayed(removal, 3000);
    }

    /**
     * The row loses its tag at once, so a gift of its kind arriving meanwhile gets a new row, and
     * leaves the group when its slide-out ends.
     */
    private void removeGiftView(View giftView) {
        // When called from the three-row cap, this drops the row's own scheduled removal so it
        // does not run a second time.
        Runnable removal = giftRemovals.remove((String) giftView.getTag());
        if (removal != null) {
            liveRoomChatGiftGroup.removeCallbacks(removal);
        }
        giftView.setTag(null);
        // The row stays in the group during the slide-out animation.
        Animation outAnim = AnimationUtils.loadAnimation(getContext(), R.anim.gift_out);
        outAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The views may be unbound by the time the animation ends, so the group is checked
                // first.
                if (liveRoomChatGiftGroup != null) {
                    // Removal is posted instead of done inside the animation callback, so the
                    // group is not changed while that callback runs during drawing.
                    liveRoomChatGiftGroup.post(new Runnable() {
                        @Override
                        public void run() {
                            liveRoomChatGiftGroup.removeView(giftView);
                        }
                    });
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // Starting a new animation replaces any running one, including a slide-in not yet
        // finished.
        giftView.startAnimation(outAnim);
    }

    private void getShareLink() {
        Map<String, String> map = new HashMap<>();
        map.put("Android", "Y");
        map.put("_token", MainApplication.getTOKEN(getContext()));
        map.put("MCA", "live_getLiveShareUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", liveRoomId);
            map.put("pdata", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RxHttp.postForm(YogaUrl.URL)
                .addAll(map)
                .asString()
                .as(RxLife.asOnMain(this))
                .subscribe(response -> {
                    String code = GsonUtil.getJsonFromKey(response, "code");
                    String msg = GsonUtil.getJsonFromKey(response, "msg");
                    // The reply's tdata is the link to share, passed as a plain string.
                    String tdata = GsonUtil.getJsonFromKey(response, "tdata");
                    switch (code == null ? "" : code) {
                        case "200":
                            sharePopup(tdata);
                            break;
                        // Code 199 ends quietly without a popup or toast.
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                }, throwable -> {
                    XLog.e(throwable.getMessage());
                    toast("网络连接失败，请重试");
                });
    }

    private void sharePopup(String url) {
        ShareBottomPopup shareBottomPopup = new ShareBottomPopup(getAttachActivity());
        shareBottomPopup.setOnBottomShareListener(new ShareBottomPopup.onBottomShareListener() {
            @Override
            public void onShareWeChat() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(getAttachActivity(), Wechat.NAME);
                // Both platforms share the same page: title "<name>正在直播" built from realname,
                // realname as text, no image and the server's link.
                shareTypeManager.shareWebPage(realname + "正在直播", realname, null, url);
            }

            @Override
            public void onShareWeChatMoments() {
                ShareTypeManager shareTypeManager = new ShareTypeManager(getAttachActivity(), WechatMoments.NAME);
                shareTypeManager.shareWebPage(realname + "正在直播", realname, null, url);
            }
        });
        // The popup only offers the two platforms; sharing happens in its callbacks above.
        new XPopup.Builder(getAttachActivity()).asCustom(shareBottomPopup).show();
    }
}
