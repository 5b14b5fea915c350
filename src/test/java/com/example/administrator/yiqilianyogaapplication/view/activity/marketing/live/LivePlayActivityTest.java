/*
 * Tests the viewer side of a live room. It covers the stream URL the player is given, chat lines
 * in both directions, the audience count with a ban from the audience popup, gifts newer than the
 * one known on entry, and the refusal to play a room that is not live. Each test logs in, seeds
 * rows through the support helpers and opens the screen with launchPolling. The room intent comes
 * from roomIntent, which the playback and host room tests also use.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backend.Backend;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.MediaTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LivePlayActivityTest extends MediaTestSupport {

    /**
     * Builds the intent that every live screen test uses: the room row as a LiveBean.TdataBean
     * extra plus the "gid" extra, which is passed through unchanged and may be null.
     */
    static Intent roomIntent(Class<?> screen, JsonObject room, String gid) {
        // Adds the lecturer's name to a deep copy, so the room object that the caller keeps
        // reading is not changed.
        JsonObject view = room.deepCopy();
        view.addProperty("realname", "王教练");
        LiveBean.TdataBean bean = GsonUtil.getBeanFromJson(view.toString(), LiveBean.TdataBean.class);
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("liveBean", bean).putExtra("gid", gid);
    }

    /**
     * Depth-first search for the first platform VideoView under the player, or null if there is
     * none. Its Robolectric shadow records the URI that was handed to it.
     */
    private static android.widget.VideoView surface(View view) {
        if (view instanceof android.widget.VideoView) {
            return (android.widget.VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.VideoView found = surface(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private LivePlayActivity watch(JsonObject room, String gid) {
        return launchPolling(LivePlayActivity.class, roomIntent(LivePlayActivity.class, room, gid));
    }

    @Test
    public void aLiveRoomPlaysItsHlsStream() throws Exception {
        loginAsOwner();
        JsonObject room = room("午间拉伸", text(lecturer("王教练"), "id"), "1");
        LivePlayActivity screen = watch(room, "0");
        VideoView player = screen.findViewById(R.id.live_player);
        // STATE_IDLE means playback never started, so any other state shows the stream was opened.
        waitFor("playing", () -> player.getCurrentPlayState() != VideoView.STATE_IDLE);
        // The expected URL is the backend base plus "live/1_", the room id and ".m3u8"; for a room
        // with id 5 that is base + "live/1_5.m3u8".
        assertEquals(Backend.baseUrl() + "live/1_" + text(room, "id") + ".m3u8", shadowOf(surface(player)).getVideoURIString());
    }

    @Test
    public void theChatShowsTheViewersLinesAndSendsStaffLines() throws Exception {
        loginAsOwner();
        JsonObject room = room("午间拉伸", text(lecturer("王教练"), "id"), "1");
        // The line is seeded before launch, so the first chat load must already render it as
        // "name: text".
        chat(room, "u7", "张三", "老师好");
        LivePlayActivity screen = watch(room, "0");
        View chatList = screen.findViewById(R.id.live_player_chat_recycler);
        waitForText(chatList, "张三: 老师好");

        click(screen.findViewById(R.id.live_player_input));
        // The input field only opens a popup; the text is typed into the popup's own chat_input.
        type(popup().findViewById(R.id.chat_input), "欢迎大家");
        clickInPopup(R.id.chat_send);
        waitForCall("live_sendChatContent", 1);
        waitForText(chatList, "馆主: 欢迎大家");
        // Index 1, because row 0 is the line seeded above; the checked urole and tall_type are
        // what the viewer screen attaches to a staff line.
        JsonObject sent = Backend.store().table("live_chats").rows().get(1);
        assertEquals("100", text(sent, "urole"));
        assertEquals("3", text(sent, "tall_type"));
    }

    @Test
    public void theAudienceIsCountedAndAViewerCanBeBanned() throws Exception {
        loginAsOwner();
        JsonObject room = room("午间拉伸", text(lecturer("王教练"), "id"), "1");
        // Two viewers are flagged true and one false, and the audience badge must read 2; the
        // popup is still expected to list the third viewer.
        JsonObject zhang = viewer(room, "u7", "张三", true);
        viewer(room, "u8", "李四", true);
        viewer(room, "u9", "王五", false);
        LivePlayActivity screen = watch(room, "0");
        View audience = screen.findViewById(R.id.live_player_audience);
        waitForText(audience, "观众\n2");

        click(audience);
        waitForPopup("王五");
        View row = withText(popup(), "张三");
        // Climbs up from the name label until it reaches the ancestor that holds the ban button,
        // which is that viewer's row.
        while (row.findViewById(R.id.live_room_audience_popup_banned) == null) {
            row = (View) row.getParent();
        }
        click(row.findViewById(R.id.live_room_audience_popup_banned));
        waitForCall("live_userShutupSet", 1);
        // Polls the very object returned by viewer(), so this relies on the backend updating that
        // stored row in place.
        waitFor("banned", () -> "1".equals(text(zhang, "is_shutup")));
        // After the ban, the popup must show the label of the reverse action.
        waitForPopup("解除禁言");
    }

    @Test
    public void aGiftAfterTheOneKnownOnEntryIsShown() throws Exception {
        loginAsOwner();
        JsonObject room = room("午间拉伸", text(lecturer("王教练"), "id"), "1");
        JsonObject before = gift(room, "2", "李四", "1");
        // The gid extra is the id of the gift that already exists, so only gifts added after it
        // should be shown.
        LivePlayActivity screen = watch(room, text(before, "id"));
        gift(room, "1", "张三", "3");
        View gifts = screen.findViewById(R.id.live_player_chat_gift_group);
        waitForText(gifts, "送出了赞");
        String shown = texts(gifts);
        // The later gift shows its sender and count "x3", and the gift that was already known on
        // entry stays hidden.
        assertTrue(shown, shown.contains("张三") && shown.contains("x3") && !shown.contains("李四"));
    }

    @Test
    public void aRoomThatIsNotLiveIsNotPlayed() throws Exception {
        loginAsOwner();
        // Status "0" here, unlike the "1" used by the playable rooms; the screen must show the
        // toast and leave the player idle.
        JsonObject room = room("晨间流瑜伽", text(lecturer("王教练"), "id"), "0");
        LivePlayActivity screen = watch(room, "0");
        waitFor("the refusal", () -> "该直播间未开始直播".equals(lastToast()));
        assertEquals(VideoView.STATE_IDLE, ((VideoView) screen.findViewById(R.id.live_player)).getCurrentPlayState());
    }
}
