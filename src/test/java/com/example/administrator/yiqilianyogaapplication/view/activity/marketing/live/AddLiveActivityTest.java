/*
 * Tests the live room editor: adding, editing and deleting rooms, and the playback option.
 * fillNewRoom sets every field except the lecturer, so each test can add the lecturer or leave it
 * out. openEditor opens an existing room the way the live list does, with editor true and the room
 * as a LiveBean. Picker screens are not run; their results are delivered with answer.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.bean.LiveBean;
import com.example.administrator.yiqilianyogaapplication.util.GsonUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.ChooseCourseCoachActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.MediaTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.VideoCourseDescribeActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AddLiveActivityTest extends MediaTestSupport {

    static AddLiveActivity openEditor(JsonObject room) {
        // deepCopy leaves the stored room untouched; realname is added only to the copy so that
        // the editor can show the lecturer's name.
        JsonObject view = room.deepCopy();
        view.addProperty("realname", "王教练");
        LiveBean.TdataBean bean = GsonUtil.getBeanFromJson(view.toString(), LiveBean.TdataBean.class);
        return launch(AddLiveActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddLiveActivity.class)
                .putExtra("editor", true).putExtra("editorBean", bean));
    }

    private static void fillNewRoom(AddLiveActivity screen) throws Exception {
        type(screen.findViewById(R.id.add_live_name), "晨间流瑜伽");
        uploadPicture(screen, screen.findViewById(R.id.add_live_illustration));
        click(screen.findViewById(R.id.add_live_buy_member));
        pickYearsAhead(screen.findViewById(R.id.add_live_planned_launch_time), 1);
        // The description comes back from VideoCourseDescribeActivity under desc.
        click(screen.findViewById(R.id.add_live_describe));
        answer(screen, VideoCourseDescribeActivity.class, new Intent().putExtra("desc", "一起醒来"));
    }

    @Test
    public void aNewRoomIsStoredWaitingWithItsLecturer() throws Exception {
        loginAsOwner();
        JsonObject coach = lecturer("王教练");
        AddLiveActivity screen = launch(AddLiveActivity.class);
        fillNewRoom(screen);
        click(screen.findViewById(R.id.add_live_lecturer));
        // The chosen coach carries the lecturer's id as admin_id, which the stored room keeps.
        CoachListBean.TdataBean chosen = new CoachListBean.TdataBean();
        chosen.setAdmin_id(text(coach, "id"));
        chosen.setRealname("王教练");
        answer(screen, ChooseCourseCoachActivity.class, new Intent().putExtra("chooseCoachBean", chosen));
        assertEquals("王教练", ((TextView) screen.findViewById(R.id.add_live_lecturer)).getText().toString());
        click(screen.findViewById(R.id.add_live_course_save));

        waitForCall("live_addLiveRoom", 1);
        waitFor("the screen to close", screen::isFinishing);
        // The new room is stored with status "0", usrlimit "10" and hprice "0", none of which
        // fillNewRoom sets, and its jtime equals the time shown on screen.
        JsonObject stored = Backend.store().table("live_rooms").rows().get(0);
        assertEquals("晨间流瑜伽", text(stored, "name"));
        assertEquals(text(coach, "id"), text(stored, "admin_id"));
        assertEquals("0", text(stored, "status"));
        assertEquals("10", text(stored, "usrlimit"));
        assertEquals("0", text(stored, "hprice"));
        assertEquals(((TextView) screen.findViewById(R.id.add_live_planned_launch_time)).getText().toString(), text(stored, "jtime"));
    }

    @Test
    public void aRoomWithoutALecturerIsRefused() throws Exception {
        loginAsOwner();
        AddLiveActivity screen = launch(AddLiveActivity.class);
        fillNewRoom(screen);
        click(screen.findViewById(R.id.add_live_course_save));
        // The request is still sent; the refusal comes back as a toast, the screen stays open and
        // no room is stored.
        waitForCall("live_addLiveRoom", 1);
        waitFor("the refusal", () -> "请选择主讲人".equals(lastToast()));
        assertFalse(screen.isFinishing());
        assertEquals(0, Backend.store().table("live_rooms").size());
    }

    @Test
    public void editingARoomChangesItsName() throws Exception {
        loginAsOwner();
        JsonObject room = room("晨间流瑜伽", text(lecturer("王教练"), "id"), "0");
        AddLiveActivity screen = openEditor(room);
        type(screen.findViewById(R.id.add_live_name), "清晨流瑜伽");
        click(screen.findViewById(R.id.add_live_course_save));
        waitForCall("live_editLiveRoom", 1);
        waitFor("the screen to close", screen::isFinishing);
        // Saving in editor mode calls live_editLiveRoom and renames the same row instead of adding
        // a new one.
        assertEquals("清晨流瑜伽", text(row("live_rooms", text(room, "id")), "name"));
        assertEquals(1, Backend.store().table("live_rooms").size());
    }

    @Test
    public void aRoomWithOrdersIsDeletedAfterTheSecondConfirmation() throws Exception {
        loginAsOwner();
        JsonObject room = room("晨间流瑜伽", text(lecturer("王教练"), "id"), "0");
        // One order on the room makes deletion ask twice: a first confirm, then a popup that names
        // the order count, 1.
        wxOrder("live", room, "张三", "9.9", "1");
        AddLiveActivity screen = openEditor(room);
        click(screen.findViewById(R.id.toolbar_general_menu));
        clickInPopup(R.id.centre_confirm);
        waitForPopup("该直播间已有1个订单,确定删除吗?");
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        assertNull(row("live_rooms", text(room, "id")));
    }

    @Test
    public void playbackIsTickedOnlyWhenRecordingIsAvailable() throws Exception {
        loginAsOwner();
        AddLiveActivity screen = launch(AddLiveActivity.class);
        CheckBox playback = screen.findViewById(R.id.add_live_playback);
        click(playback);
        waitForCall("live_getLuZhiConfig", 1);
        // With the default live_config the recording check passes and the box ends up ticked.
        waitFor("ticked", playback::isChecked);

        JsonObject config = new JsonObject();
        config.addProperty("luzhi", "0");
        // Setting luzhi to "0" for the venue makes the next check fail; the box is cleared first
        // so that the click tries to tick it again.
        Backend.store().setSetting(VENUE, "live_config", config);
        playback.setChecked(false);
        click(playback);
        waitForCall("live_getLuZhiConfig", 2);
        waitFor("the refusal", () -> "未开通直播录制服务".equals(lastToast()));
        // After the refusal the box is left unticked.
        assertFalse(playback.isChecked());
    }
}
