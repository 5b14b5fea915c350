/*
 * Tests the host side of a live room: starting a push that fails, starting a room that has ended,
 * and how the host's own chat lines are labelled. Each room is opened through the shared
 * roomIntent with gid "0", and backend calls are checked by name through Backend.received.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.MediaTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

public class LiveRoomActivityTest extends MediaTestSupport {

    private LiveRoomActivity open(JsonObject room) {
        return launchPolling(LiveRoomActivity.class, LivePlayActivityTest.roomIntent(LiveRoomActivity.class, room, "0"));
    }

    @Test
    public void aPushThatCannotStartShowsTheRetryPanel() throws Exception {
        loginAsOwner();
        JsonObject room = room("晨间流瑜伽", "1", "0");
        LiveRoomActivity screen = open(room);
        click(screen.findViewById(R.id.live_room_start));
        // Pressing start asks the backend for the room by URL; the push then fails, and the retry
        // panel appears.
        waitForCall("live_getLiveRoomByUrl", 1);
        View panel = screen.findViewById(R.id.live_room_net_layout);
        waitFor("the retry panel", () -> panel.getVisibility() == View.VISIBLE);
        assertEquals("直播推流失败，请重试", ((TextView) screen.findViewById(R.id.live_room_net_tv)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.live_room_net_restart_layout).getVisibility());
        // The first recorded request must carry type "2".
        assertEquals("2", Backend.received("live_getLiveRoomByUrl").get(0).get("type").getAsString());

        // Pressing restart must leave the retry layout showing and must not send a second room
        // request, so the count stays at 1.
        click(screen.findViewById(R.id.live_room_net_restart));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.live_room_net_restart_layout).getVisibility());
        assertEquals(1, Backend.received("live_getLiveRoomByUrl").size());
    }

    @Test
    public void anEndedRoomCannotStartAgain() throws Exception {
        loginAsOwner();
        // Status "2" marks an ended room: the start layout stays visible and the network panel
        // stays hidden.
        JsonObject room = room("晨间流瑜伽", "1", "2");
        LiveRoomActivity screen = open(room);
        click(screen.findViewById(R.id.live_room_start));
        waitFor("the refusal", () -> "该直播间已结束".equals(lastToast()));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.live_room_start_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.live_room_net_layout).getVisibility());
    }

    @Test
    public void theLecturersChatLinesAreMarkedAsTheHosts() throws Exception {
        loginAsOwner();
        // Status "1", so sending is allowed and the lecturer's line is the only chat row.
        JsonObject room = room("晨间流瑜伽", "1", "1");
        LiveRoomActivity screen = open(room);
        click(screen.findViewById(R.id.live_room_input));
        type(popup().findViewById(R.id.chat_input), "开始上课");
        clickInPopup(R.id.chat_send);
        waitForCall("live_sendChatContent", 1);
        View chatList = screen.findViewById(R.id.live_room_chat_recycler);
        waitForText(chatList, "馆主: 开始上课");
        // Besides "name: text", the list must carry the host badge text.
        assertTrue(texts(chatList), texts(chatList).contains("主播"));
        // Row 0 because nothing was seeded; the host's line is stored with tall_type "2", where
        // the viewer screen stores "3".
        assertEquals("2", text(Backend.store().table("live_chats").rows().get(0), "tall_type"));
    }
}
