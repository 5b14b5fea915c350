/*
 * Plays a live stream in a full-screen video view and layers a live room's chat, active-audience
 * strip, audience list and gift banners over it, all driven by form POSTs to YogaUrl.URL. initView
 * reads the room from the launching intent, requests the stream address, and starts two RxJava
 * interval pollers: one fetches chat messages and the latest gift every 2000 ms, the other
 * refreshes the audience strip and online count every 5000 ms. Gift banners live in a vertical
 * LinearLayout, keyed by a view tag of the gift id and stamped with a show time that a 3000 ms
 * Timer sweep uses to fade old rows out. The mute action is reached from the audience popup or a
 * chat message and posts to the same endpoint. onDestroy releases the player and stops both
 * pollers and the sweep timer.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.elvishew.xlog.XLog;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChatContentBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveGiftBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomActiveAudienceBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomAudienceBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomPushBean;
import com.example.administrator.yiqilianyogaapplication.common.BaseActivity;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.common.YogaUrl;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.util.NumberAnim;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.util.TCSwipeAnimationController;
import com.example.administrator.yiqilianyogaapplication.util.ToastUtil;
import com.example.administrator.yiqilianyogaapplication.widget.ChatBannedPopup;
import com.example.administrator.yiqilianyogaapplication.widget.LiveRoomAudiencePopup;
import com.example.administrator.yiqilianyogaapplication.widget.LiveRoomChatInputPopup;
import com.example.administrator.yiqilianyogaapplication.widget.MagicTextView;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.BaseChatAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.SimpleChatView;
import com.gyf.immersionbar.ImmersionBar;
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
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rxhttp.wrapper.param.RxHttp;

/**
 * Screen for watching one live room; each request carries the shared form fields Android, _token,
 * MCA (the server action name) and pdata (a JSON string of the action's arguments), and each
 * response is read by its "code" key, where "200" is success and "199" is mostly ignored.
 */
public class LivePlayActivity extends BaseActivity {

    @BindView(R.id.live_player)
    VideoView livePlayer;
    @BindView(R.id.live_player_close)
    ImageView livePlayerClose;
    @BindView(R.id.live_player_input)
    TextView livePlayerInput;
    @BindView(R.id.live_player_audience)
    TextView livePlayerAudience;
    @BindView(R.id.live_player_room_name)
    TextView livePlayerRoomName;
    @BindView(R.id.live_player_head_icon)
    RoundedImageView livePlayerHeadIcon;
    @BindView(R.id.layout_live_push_info)
    RelativeLayout layoutLivePushInfo;
    @BindView(R.id.live_player_audience_recycler)
    RecyclerView livePlayerAudienceRecycler;
    @BindView(R.id.live_player_bottom_layout)
    ConstraintLayout livePlayerBottomLayout;
    @BindView(R.id.live_player_chat_recycler)
    SimpleChatView livePlayerChatRecycler;
    @BindView(R.id.live_player_chat_gift_group)
    LinearLayout livePlayerChatGiftGroup;
    /**
     * Receives every touch on the root layout and animates the controller layer given to it in
     * initView.
     */
    private TCSwipeAnimationController tcSwipeAnimationController;
    private LiveRoomChatInputPopup liveRoomChatInputPopup;
    private LiveRoomAudiencePopup liveRoomAudiencePopup;
    /**
     * Room data passed in by start(); its id becomes liveRoomId and its name and avatar fill the
     * header.
     */
    private LiveBean.TdataBean liveBean;
    /**
     * Sent as "id" or "live_id" in every request, so it must be set before the first request or
     * poll starts.
     */
    private String liveRoomId;
    private LiveRoomAudienceAdapter liveRoomAudienceAdapter;
    private LiveRoomChatAdapter roomCahtAdapter;
    /**
     * Chat-and-gift poller; kept so onDestroy can dispose it.
     */
    private Disposable subscribe;
    /**
     * Audience-strip poller; kept so onDestroy can dispose it.
     */
    private Disposable subscribeActiveAudience;
    /**
     * Reusable buffer for the first three active viewers; it is cleared and refilled on each poll
     * that returns more than three.
     */
    private List<LiveRoomActiveAudienceBean.TdataBean.ListBean> liveRoomAudienceBeanList;


    /**
     * ButterKnife routes the three bound clicks here: close finishes the screen, the input bar
     * opens the chat popup, and the audience count opens the full audience list.
     */
    @OnClick({R.id.live_player_close, R.id.live_player_input, R.id.live_player_audience})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.live_player_close:
                this.finish();
                break;
            case R.id.live_player_input:
                chatInputPopup();
                break;
            case R.id.live_player_audience:
                getAudienceList();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_play;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        _context = this;
        RelativeLayout mRootView = (RelativeLayout) findViewById(R.id.live_play_root);
        // The listener reads tcSwipeAnimationController when a touch arrives, not now, so
        // assigning it a few lines later is enough; its return value decides whether the root
        // consumes the event.
        mRootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return tcSwipeAnimationController.processEvent(event);
            }
        });

        ViewGroup mLayoutRoot = (RelativeLayout) findViewById(R.id.live_play_controller);
        tcSwipeAnimationController = new TCSwipeAnimationController(this);
        tcSwipeAnimationController.setAnimationView(mLayoutRoot);
        // The extra must be present, since the following lines read from it without a null check;
        // start() supplies it under the same key.
        liveBean = getIntent().getParcelableExtra("liveBean");
        gid = getIntent().getStringExtra("gid");
        livePlayerRoomName.setText(liveBean.getRealname());
        livePlayer.setScreenScaleType(5);
        initAnim();
        // Starts the gift sweep timer at once, before any gift can arrive.
        clearTiming();
        // Assigned before getLiveUrl and the pollers, which all read it.
        liveRoomId = liveBean.getId();
        // Type "1" is passed as the "type" argument of the stream-address request.
        getLiveUrl("1");
        ImmersionBar.with(this).keyboardEnable(false).init();
        String avatarurl = liveBean.getAvatarurl();
        ImageLoader.with(getActivity())
                .load(avatarurl)
                .error(getResources().getDrawable(R.mipmap.member_icon))
                .into(livePlayerHeadIcon);
        // A reported height of zero or less means the soft keyboard has closed, so the chat input
        // popup is closed with it instead of being left open on screen.
        KeyboardUtils.registerSoftInputChangedListener(getWindow(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height <= 0 && liveRoomChatInputPopup != null) {
                    liveRoomChatInputPopup.dismiss();
                }
            }
        });
        // Starts empty; getActiveAudienceList fills it on each poll.
        liveRoomAudienceAdapter = new LiveRoomAudienceAdapter(new ArrayList<>());
        livePlayerAudienceRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        livePlayerAudienceRecycler.setAdapter(liveRoomAudienceAdapter);
        // Tapping any avatar in the strip opens the full audience list, the same as tapping the
        // count.
        liveRoomAudienceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                getAudienceList();
            }
        });
        // Created with no data; messages arrive only through sendMultiMsg in getChatList.
        roomCahtAdapter = new LiveRoomChatAdapter(null);
        roomCahtAdapter.setOnItemChildClickListener(new BaseChatAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseChatAdapter adapter, View view, int position) {
                if (view.getId() == R.id.normal_chat_layout) {
                    // The clicked message is read from getData() at the position minus one; only
                    // senders whose role is "0", "1" or "10" open the mute dialog, and confirming
                    // mutes them with is_shutup "1" and mode 2, which ends in a toast rather than
                    // a list refresh.
                    ChatContentBean.TdataBean tdataBean = roomCahtAdapter.getData().get(position - 1);
                    if ("0".equals(tdataBean.getUrole()) || "1".equals(tdataBean.getUrole()) || "10".equals(tdataBean.getUrole())) {
                        ChatBannedPopup chatBannedPopup = new ChatBannedPopup(LivePlayActivity.this);
                        chatBannedPopup.setOnConfirmListener(new ChatBannedPopup.onConfirmListener() {
                            @Override
                            public void confirmClick() {
                                setBanned(tdataBean.getUid(), "1", 2);
                            }
                        });
                        new XPopup.Builder(LivePlayActivity.this).asCustom(chatBannedPopup).show();
                    }
                }
            }
        });
        livePlayerChatRecycler
                .setAdapter(roomCahtAdapter)
                .setBufferTime(50)
                .setUp();
        // Both pollers start last, after the adapters and liveRoomId they use are ready.
        pollingChatList();
        pollingActiveAudienceList();
    }


    private void pollingActiveAudienceList() {
        // Observable.interval(1000, 5000) first fires after 1000 ms and then every 5000 ms, so the
        // strip is refreshed at 1 s, 6 s, 11 s and so on; the subscription is disposed only in
        // onDestroy.
        subscribeActiveAudience = Observable.interval(1000, 5000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        getActiveAudienceList();
                    }
                });
    }

    /**
     * Fetches the active viewers of the room and shows at most three avatars plus the online
     * count; RxLife.asOnMain delivers the response on the main thread and ties the request to this
     * screen's lifecycle.
     */
    private void getActiveAudienceList() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(this));
        param.put("MCA", "live_getLiveUserDetail");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("live_id", liveRoomId);
            // If building the JSON throws, pdata is left out and the request is still sent without
            // it.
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
                    String json_data = GsonUtil.getJsonFromKey(s, "tdata");
                    // "199" is dropped without a message; any other code other than "200" shows
                    // the server's msg as a toast.
                    switch (code) {
                        case "200":
                            LiveRoomActiveAudienceBean activeAudienceBean = GsonUtil.getBeanFromJson(s, LiveRoomActiveAudienceBean.class);
                            // An empty list or one of up to three viewers is shown as is; a longer
                            // one is cut to its first three, so five viewers show entries 0, 1 and
                            // 2.
                            if (activeAudienceBean.getTdata().getList().size() <= 0) {
                                liveRoomAudienceAdapter.setNewInstance(activeAudienceBean.getTdata().getList());
                            } else if (activeAudienceBean.getTdata().getList().size() > 3) {
                                if (liveRoomAudienceBeanList == null) {
                                    liveRoomAudienceBeanList = new ArrayList<>();
                                } else {
                                    liveRoomAudienceBeanList.clear();
                                }
                                liveRoomAudienceBeanList.add(activeAudienceBean.getTdata().getList().get(0));
                                liveRoomAudienceBeanList.add(activeAudienceBean.getTdata().getList().get(1));
                                liveRoomAudienceBeanList.add(activeAudienceBean.getTdata().getList().get(2));
                                // A copy is handed to the adapter so that clearing the buffer on
                                // the next poll does not empty the list the adapter is showing.
                                liveRoomAudienceAdapter.setNewInstance(new ArrayList<>(liveRoomAudienceBeanList));
                            } else {
                                liveRoomAudienceAdapter.setNewInstance(activeAudienceBean.getTdata().getList());
                            }
                            // An empty online value shows a count of 0 instead of an empty line
                            // under the label.
                            if (StringUtil.isEmpty(activeAudienceBean.getTdata().getOnline())) {
                                livePlayerAudience.setText("观众\n0");
                            } else {
                                livePlayerAudience.setText("观众\n" + activeAudienceBean.getTdata().getOnline());
                            }

                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * A new popup is built on each tap and stored in the field, so the keyboard listener in
     * initView closes the latest one; sent text goes to sendChatContent.
     */
    private void chatInputPopup() {
        liveRoomChatInputPopup = new LiveRoomChatInputPopup(this);
        liveRoomChatInputPopup.setSendChatContentListener(new LiveRoomChatInputPopup.sendChatContentListener() {
            @Override
            public void sendContent(String content) {
                sendChatContent(content);
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(liveRoomChatInputPopup)
                .show();
    }

    /**
     * Asks the server for the room's stream addresses and starts playback when they arrive.
     */
    private void getLiveUrl(String type) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(this));
        param.put("MCA", "live_getLiveRoomByUrl");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("id", liveRoomId);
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
                    String json_data = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            LiveRoomPushBean liveRoomPushBean = GsonUtil.getBeanFromJson(s, LiveRoomPushBean.class);
                            // tdata is read as a list with at least two entries: the first is only
                            // logged, the second is the address given to the player.
                            String liveurl_rtmp = liveRoomPushBean.getTdata().get(0);
                            String liveurl_m3u8 = liveRoomPushBean.getTdata().get(1);
                            XLog.e(liveurl_rtmp);
                            XLog.e(liveurl_m3u8);
                            // The player starts as soon as the address is set, so playback begins
                            // without a user action.
                            livePlayer.setUrl(liveurl_m3u8);
                            livePlayer.start();
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Observable.interval(1000, 2000) fires first after 1000 ms and then every 2000 ms; each tick
     * sends one chat request and one gift request.
     */
    private void pollingChatList() {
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
     * Fetches the room's chat messages on each poll and hands the whole tdata list to the chat
     * view in one call.
     */
    private void getChatList() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(this));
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
                    String msg = GsonUtil.getJsonFromKey(s, "msg");
                    String json_data = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            ChatContentBean chatContentBean = GsonUtil.getBeanFromJson(s, ChatContentBean.class);
                            // The list is passed in one batch; how it merges with messages already
                            // shown is up to SimpleChatView.
                            livePlayerChatRecycler.sendMultiMsg(chatContentBean.getTdata());
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Fetches the room's full audience list and shows it in a popup whose mute toggle calls
     * setBanned; a "199" reply shows a no-viewers toast instead of being ignored.
     */
    private void getAudienceList() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(this));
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
                    String json_data = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            LiveRoomAudienceBean roomAudienceBean = GsonUtil.getBeanFromJson(s, LiveRoomAudienceBean.class);
                            // A fresh popup is built for each successful reply, so each refresh
                            // after a mute shows a new one with the updated states.
                            liveRoomAudiencePopup = new LiveRoomAudiencePopup(this, roomAudienceBean.getTdata());
                            liveRoomAudiencePopup.setOnLiveRoomAudienceBannedListener(new LiveRoomAudiencePopup.OnLiveRoomAudienceBannedListener() {
                                @Override
                                public void onAudienceBanned(LiveRoomAudienceBean.TdataBean user) {
                                    // Toggles the viewer's state: is_shutup "0" sends "1" to mute,
                                    // any other value sends "0" to unmute.
                                    if ("0".equals(user.getIs_shutup())) {
                                        setBanned(user.getUid(), "1", 1);
                                    } else {
                                        setBanned(user.getUid(), "0", 1);
                                    }
                                }
                            });
                            new XPopup.Builder(this).asCustom(liveRoomAudiencePopup).show();
                            break;
                        case "199":
                            toast("暂无观看人员");
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Sets a user's mute state with is_shutup "1" or "0"; listId picks the follow-up on success,
     * where 1 reloads the audience list and any other value shows a success toast.
     */
    final void setBanned(String userId, String isShutup, int listId) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(this));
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
                    switch (code) {
                        case "200":
                            // Mode 1 comes from the audience popup and reloads it, so the user
                            // sees the new state; mode 2 comes from the chat dialog.
                            if (listId == 1) {
                                getAudienceList();
                            } else {
                                ToastUtil.showLong(this, "禁言成功");
                            }
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    /**
     * Posts one chat message for this room; on success nothing is added locally, so the chat view
     * only changes through getChatList.
     */
    private void sendChatContent(String content) {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(this));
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
                    String json_data = GsonUtil.getJsonFromKey(s, "tdata");
                    switch (code) {
                        case "200":
                            break;
                        case "199":
                            break;
                        default:
                            toast(msg);
                            break;
                    }
                });
    }

    @Override
    protected void doActivityResult(int requestCode, Intent data) {

    }

    /**
     * The player pauses with the screen and resumes in onResume, so the stream does not keep
     * playing in the background.
     */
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
    public void onBackPressed() {
        // The system back action runs only when the player does not handle the key itself.
        if (!livePlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released first, then both pollers are disposed and the gift timer is
        // cancelled, so no poll or sweep keeps running for a closed screen.
        livePlayer.release();
        super.onDestroy();
        if (subscribe != null && !subscribe.isDisposed()) {
            subscribe.dispose();
        }
        if (subscribeActiveAudience != null && !subscribeActiveAudience.isDisposed()) {
            subscribeActiveAudience.dispose();
        }
        giftTimer.cancel();
    }

    /**
     * Launches the screen; the extra keys "liveBean" and "gid" must match the ones initView reads.
     */
    public static void start(Context context, Parcelable liveBean, String gid) {
        Intent starter = new Intent(context, LivePlayActivity.class);
        starter.putExtra("liveBean", liveBean);
        starter.putExtra("gid", gid);
        context.startActivity(starter);
    }

    /**
     * Animates a banner's count text; shared by every row.
     */
    private NumberAnim giftNumberAnim;
    /**
     * One slide-in animation shared by all new rows, loaded once in initAnim.
     */
    private TranslateAnimation inAnim;
    private TranslateAnimation outAnim;

    /**
     * Sent as "gid" on each gift poll and replaced by the id of the last gift received, so each
     * request carries the id of the previous reply's gift.
     */
    private String gid = "";

    /**
     * Loads the shared gift animations; must run before showGift, which starts inAnim and uses
     * giftNumberAnim.
     */
    private void initAnim() {
        giftNumberAnim = new NumberAnim();
        inAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.gift_in);
        outAnim = (TranslateAnimation) AnimationUtils.loadAnimation(getActivity(), R.anim.gift_out);
    }

    /**
     * Shows a gift as a banner row: a gift id not yet on screen gets a new row, while a repeat
     * updates the existing row and refreshes its time stamp so the sweep keeps it longer.
     */
    private void showGift(String giftId, String giftNum, String realUrl, String userName, String giftType) {
        View giftView = livePlayerChatGiftGroup.findViewWithTag(giftId);//该控件已显示
        if (giftView == null) {//该giftView没有被现实过
            // With three or more rows, only the first two are compared and the one with the older
            // stamp fades out; for stamps 5000 and 3000, time1 > time2, so index 1 is removed.
            if (livePlayerChatGiftGroup.getChildCount() >= 3) {//判断是否有两条以上数据正在显示
                long time1 = (long) livePlayerChatGiftGroup.getChildAt(0).findViewById(R.id.gift_type).getTag();
                long time2 = (long) livePlayerChatGiftGroup.getChildAt(1).findViewById(R.id.gift_type).getTag();
                if (time1 > time2) {//判断不为空的view里最先出现的view，先移除
                    removeGiftView(1);
                } else {
                    removeGiftView(0);
                }
            }
            // The evicted row stays in the group until its exit animation ends, so the new row is
            // added while it is still fading.
            final View view = getNewGiftView(giftId, giftNum, realUrl, userName, giftType);
            livePlayerChatGiftGroup.addView(view);
            view.startAnimation(inAnim);
            final MagicTextView mtv_giftNum = view.findViewById(R.id.mtv_giftNum);
            // Setting this listener replaces the one from any earlier call on the shared inAnim,
            // so the count animation runs on the counter of the latest added row.
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    giftNumberAnim.showAnimator(mtv_giftNum);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        } else {
            // Refills the existing row with the newest sender, avatar and label.
            ImageView gift_type = giftView.findViewById(R.id.gift_type);
            TextView gift_name = giftView.findViewById(R.id.gift_name);
            TextView gift_type_name = giftView.findViewById(R.id.gift_type_name);
            if ("1".equals(giftType)) {
                gift_type_name.setText("送出了赞");
            } else if ("2".equals(giftType)) {
                gift_type_name.setText("送出了么么哒");
            }
            gift_name.setText(userName);
            ImageView gift_avatar = giftView.findViewById(R.id.gift_avatar);
            ImageLoader.with(this)
                    .load(realUrl)
                    .error(getResources().getDrawable(R.mipmap.member_icon))
                    .into(gift_avatar);
            gift_type.setTag(System.currentTimeMillis());//每次出现都刷新这个时间，时间最老的 就是最先该消失的
            MagicTextView mtv_giftNum = giftView.findViewById(R.id.mtv_giftNum);
            // The tag counts repeats locally, starting at 1 from getNewGiftView, while the visible
            // text shows the server's giftNum.
            int oldGiftNum = (int) mtv_giftNum.getTag();
            int newGiftNum = oldGiftNum + 1;
            mtv_giftNum.setText("x" + giftNum);
            mtv_giftNum.setTag(newGiftNum);
            giftNumberAnim.showAnimator(mtv_giftNum);
        }
    }

    /**
     * Builds one banner row tagged with giftId, so findViewWithTag in showGift can find it on a
     * repeat.
     */
    private View getNewGiftView(String giftId, String giftNum, String realUrl, String user_name, String giftType) {
        View giftView = LayoutInflater.from(this).inflate(R.layout.item_gift, null);
        giftView.setTag(giftId);
        ImageView gift_avatar = giftView.findViewById(R.id.gift_avatar);
        TextView gift_name = giftView.findViewById(R.id.gift_name);
        TextView gift_type_name = giftView.findViewById(R.id.gift_type_name);
        if ("1".equals(giftType)) {
            gift_type_name.setText("送出了赞");
        } else if ("2".equals(giftType)) {
            gift_type_name.setText("送出了么么哒");
        }
        gift_name.setText(user_name);
        ImageLoader.with(this)
                .load(realUrl)
                .error(getResources().getDrawable(R.mipmap.member_icon))
                .into(gift_avatar);
        ImageView gift_type = giftView.findViewById(R.id.gift_type);
        // Show-time stamp that clearTiming and showGift compare; a row whose stamp is 3000 ms or
        // more old is faded out.
        gift_type.setTag(System.currentTimeMillis());
        MagicTextView mtv_giftNum = giftView.findViewById(R.id.mtv_giftNum);
        // Starting repeat count; showGift casts this tag to int, so it must stay an Integer.
        mtv_giftNum.setTag(1);
        mtv_giftNum.setText("x" + giftNum);
        // Only "gift01" and "gift02" get an icon; any other id leaves the image empty.
        switch (giftId) {
            case "gift01":
                gift_type.setImageResource(R.mipmap.praise);
                break;
            case "gift02":
                gift_type.setImageResource(R.mipmap.mua);
                break;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spaces rows 10 pixels apart in the vertical group.
        layoutParams.topMargin = 10;
        giftView.setLayoutParams(layoutParams);
        return giftView;
    }

    /**
     * The row found at the index when this is called is the one removed when its exit animation
     * ends. Each call loads its own exit animation, so rows fading together keep their own
     * listener.
     */
    private void removeGiftView(final int index) {
        final View giftView = livePlayerChatGiftGroup.getChildAt(index);
        final Animation rowOutAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.gift_out);
        rowOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                livePlayerChatGiftGroup.removeView(giftView);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The animation is started on the UI thread.
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (giftView != null) {
                        giftView.startAnimation(rowOutAnim);
                    }
                }
            });
        }
    }

    /**
     * Runs the gift sweep on its own background thread, cancelled in onDestroy.
     */
    private final Timer giftTimer = new Timer();

    private void clearTiming() {
        // The first sweep runs at once, then one runs every 3000 ms; the Timer posts each sweep to
        // the UI thread.
        giftTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A sweep posted just before the screen closed finds its views unbound.
                        if (livePlayerChatGiftGroup == null) {
                            return;
                        }
                        // The child count is read once; removeGiftView only starts an animation
                        // and removes the row when it ends, so indices stay valid through this
                        // loop.
                        int childCount = livePlayerChatGiftGroup.getChildCount();
                        long currentTimeMillis = System.currentTimeMillis();
                        for (int i = 0; i < childCount; i++) {
                            ImageView gift_type = livePlayerChatGiftGroup.getChildAt(i).findViewById(R.id.gift_type);
                            // A row shown at 10000 ms and checked at 13200 ms has aged 3200 ms,
                            // which is 3000 or more, so it fades; since sweeps are 3000 ms apart,
                            // a row can stay for almost 6000 ms.
                            if (currentTimeMillis - (long) gift_type.getTag() >= 3000) {
                                removeGiftView(i);
                            }
                        }
                    }
                });
            }
        }, 0, 3000);
    }

    /**
     * Fetches the latest gift for this room on each chat poll and shows it as a banner; any code
     * other than "200" is ignored without a toast.
     */
    private void getGift() {
        Map<String, String> param = new HashMap<>();
        param.put("Android", "Y");
        param.put("_token", MainApplication.getTOKEN(this));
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
                    String json_data = GsonUtil.getJsonFromKey(s, "tdata");
                    String code = GsonUtil.getJsonFromKey(s, "code");
                    switch (code) {
                        case "200":
                            LiveGiftBean liveGiftBean = GsonUtil.getBeanFromJson(s, LiveGiftBean.class);
                            // Stores the gift's id so the next poll sends it back as "gid".
                            gid = liveGiftBean.getTdata().getId();
                            String gift_id = liveGiftBean.getTdata().getGift_id();
                            // Server gift id "1" maps to row key "gift01" and "2" to "gift02"; the
                            // raw id is also passed as giftType to pick the label, and any other
                            // id shows nothing.
                            if ("1".equals(gift_id)) {
                                showGift("gift01",
                                        liveGiftBean.getTdata().getNum(),
                                        liveGiftBean.getTdata().getHeadimg(),
                                        liveGiftBean.getTdata().getRealname(),
                                        liveGiftBean.getTdata().getGift_id());
                            } else if ("2".equals(gift_id)) {
                                showGift("gift02",
                                        liveGiftBean.getTdata().getNum(),
                                        liveGiftBean.getTdata().getHeadimg(),
                                        liveGiftBean.getTdata().getRealname(),
                                        liveGiftBean.getTdata().getGift_id());
                            }

                            break;
                    }

                });
    }
}
