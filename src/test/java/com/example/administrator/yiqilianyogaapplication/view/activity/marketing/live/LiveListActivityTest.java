/*
 * Tests the live room list. It covers what each row shows for a waiting, live or ended room, where
 * the entrance leads, the row's editor and order buttons, the WeChat visibility box and
 * pull-to-refresh. Rooms are seeded directly in the backend store. A test that changes a seeded
 * room launches the list again to see the change. enter grants camera and microphone permissions
 * before tapping the entrance of the single row that onlyRow waits for.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.MediaTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LiveListActivityTest extends MediaTestSupport {

    private static View onlyRow(LiveListActivity screen) {
        return waitForRows(screen.findViewById(R.id.live_recycler), 1).getChildAt(0);
    }

    private static void enter(LiveListActivity screen) {
        // The permissions are granted on the application shadow, so the entrance tap is not held
        // up by a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(onlyRow(screen).findViewById(R.id.live_room_item_entrance));
    }

    @Test
    public void theListShowsEachRoomsLecturerAndState() throws Exception {
        loginAsOwner();
        JsonObject coach = lecturer("王教练");
        room("晨间流瑜伽", text(coach, "id"), "0");
        room("午间拉伸", text(coach, "id"), "1");
        JsonObject ended = room("晚间冥想", text(coach, "id"), "2");
        JsonArray urls = new JsonArray();
        JsonObject recording = new JsonObject();
        recording.addProperty("url", "http://127.0.0.1/none.mp4");
        urls.add(recording);
        // Attaching a recording url makes the ended room offer playback.
        ended.add("urls", urls);
        LiveListActivity screen = launch(LiveListActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.live_recycler), 3);
        // Rows come in reverse creation order. The ended room comes first, titled with its
        // lecturer's name and showing 直播回放. The live room follows, marked 直播中. The waiting room
        // comes last, with an entrance and a planned start time.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("王教练的直播间") && texts(list.getChildAt(0)).contains("直播回放"));
        assertTrue(texts(list.getChildAt(1)), texts(list.getChildAt(1)).contains("午间拉伸") && texts(list.getChildAt(1)).contains("直播中"));
        assertTrue(texts(list.getChildAt(2)), texts(list.getChildAt(2)).contains("进入直播间") && texts(list.getChildAt(2)).contains("预计开播时间"));
    }

    @Test
    public void theLecturerEntersHisRoomToPushTheStream() throws Exception {
        loginAsOwner();
        JsonObject own = room("晨间流瑜伽", "1", "0");
        gift(own, "1", "张三", "1");
        LiveListActivity screen = launch(LiveListActivity.class);
        enter(screen);
        waitForCall("live_checkIdentity", 1);
        // Entering goes through live_checkIdentity first, so the test polls for the started screen
        // instead of reading it at once.
        waitFor("the room", () -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent room = startedScreen(screen, LiveRoomActivity.class);
        // The room screen receives the room as liveBean and a gid of "1".
        assertEquals(text(own, "id"), ((LiveBean.TdataBean) room.getParcelableExtra("liveBean")).getId());
        assertEquals("1", room.getStringExtra("gid"));
    }

    @Test
    public void otherStaffWatchARoomOnlyWhileItIsLive() throws Exception {
        loginAsOwner();
        JsonObject coach = lecturer("王教练");
        JsonObject waiting = room("晨间流瑜伽", text(coach, "id"), "0");
        LiveListActivity screen = launch(LiveListActivity.class);
        enter(screen);
        // A waiting room led by another coach turns the viewer away with a toast.
        waitFor("the refusal", () -> "该直播间未开始直播".equals(lastToast()));

        // After the seeded room is switched to status "1" and the list is reopened, the same tap
        // starts LivePlayActivity.
        waiting.addProperty("status", "1");
        LiveListActivity again = launch(LiveListActivity.class);
        enter(again);
        waitFor("the player", () -> shadowOf(again).peekNextStartedActivity() != null);
        startedScreen(again, LivePlayActivity.class);
    }

    @Test
    public void anEndedRoomOpensItsRecordingsOrSaysItHasEnded() throws Exception {
        loginAsOwner();
        JsonObject ended = room("晚间冥想", "1", "2");
        LiveListActivity screen = launch(LiveListActivity.class);
        enter(screen);
        // An ended room without recordings only shows a toast; once a recording url is added, the
        // entrance opens LivePlaybackActivity.
        assertEquals("该直播间已结束", lastToast());

        JsonArray urls = new JsonArray();
        JsonObject recording = new JsonObject();
        recording.addProperty("url", "http://127.0.0.1/none.mp4");
        urls.add(recording);
        ended.add("urls", urls);
        LiveListActivity again = launch(LiveListActivity.class);
        enter(again);
        startedScreen(again, LivePlaybackActivity.class);
    }

    @Test
    public void theRowOpensTheRoomsEditorAndOrdersAndTheMenuANewRoom() throws Exception {
        loginAsOwner();
        JsonObject stored = room("晨间流瑜伽", "1", "0");
        LiveListActivity screen = launch(LiveListActivity.class);
        View row = onlyRow(screen);
        click(row.findViewById(R.id.live_room_item_editor));
        Intent editor = startedScreen(screen, AddLiveActivity.class);
        // The editor button opens AddLiveActivity in edit mode with the room as editorBean, and
        // the order button opens the room's orders.
        assertTrue(editor.getBooleanExtra("editor", false));
        assertEquals(text(stored, "id"), ((LiveBean.TdataBean) editor.getParcelableExtra("editorBean")).getId());
        click(row.findViewById(R.id.live_room_item_order));
        startedScreen(screen, LiveOrderDetailsActivity.class);
        click(screen.findViewById(R.id.toolbar_general_menu));
        // The default of true makes this check fail when the extra is absent, so the menu must
        // pass editor false explicitly.
        assertTrue(!startedScreen(screen, AddLiveActivity.class).getBooleanExtra("editor", true));
    }

    @Test
    public void theWeixinBoxHidesARoom() throws Exception {
        loginAsOwner();
        JsonObject stored = room("晨间流瑜伽", "1", "0");
        LiveListActivity screen = launch(LiveListActivity.class);
        android.widget.CheckBox box = onlyRow(screen).findViewById(R.id.live_item_wx_show_check);
        // A room shown on WeChat has an unticked box labelled 微信端隐藏; ticking it stores is_weixin
        // "0".
        assertTrue("a shown room's box is clear, as it says", !box.isChecked() && "微信端隐藏".equals(box.getText().toString()));
        click(box);
        waitForCall("live_isWeixinShowLiveInfo", 1);
        waitFor("hidden", () -> "0".equals(text(row("live_rooms", text(stored, "id")), "is_weixin")));
    }

    @Test
    public void pullingToRefreshAfterTheRoomsWereRemovedEmptiesTheList() throws Exception {
        loginAsOwner();
        JsonObject stored = room("晨间流瑜伽", "1", "0");
        LiveListActivity screen = launch(LiveListActivity.class);
        onlyRow(screen);
        // The room is removed from the store without the screen knowing, then onRefresh is called
        // directly to stand for a pull. The second list request must replace the rows, which
        // leaves none.
        Backend.store().table("live_rooms").delete(text(stored, "id"));
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.live_refreshLayout));
        waitForCall("live_getLiveRoomList", 2);
        waitForRows(screen.findViewById(R.id.live_recycler), 0);
    }
}
