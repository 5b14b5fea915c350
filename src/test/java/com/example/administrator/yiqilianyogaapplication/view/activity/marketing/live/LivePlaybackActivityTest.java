/*
 * Checks that the playback screen's toolbar menu steps through a room's recordings one at a time
 * and refuses with a toast at the last one. The room has status "2" and carries a "urls" array of
 * two recordings. It is opened through the shared roomIntent with no gid.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse.MediaTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

public class LivePlaybackActivityTest extends MediaTestSupport {

    @Test
    public void nextPlaysEachRecordingInTurnUntilTheLast() throws Exception {
        loginAsOwner();
        JsonObject room = room("晚间冥想", "1", "2");
        JsonArray urls = new JsonArray();
        // Two recordings, so the first click moves on to the second one and the next click has
        // nothing left to play.
        for (String part : new String[]{"part1", "part2"}) {
            JsonObject recording = new JsonObject();
            recording.addProperty("url", "http://127.0.0.1/" + part + ".mp4");
            urls.add(recording);
        }
        room.add("urls", urls);
        LivePlaybackActivity screen = launch(LivePlaybackActivity.class, LivePlayActivityTest.roomIntent(LivePlaybackActivity.class, room, null));
        View next = screen.findViewById(R.id.toolbar_general_menu);
        assertEquals(View.VISIBLE, next.getVisibility());
        click(next);
        com.dueeeke.videoplayer.player.VideoView player = screen.findViewById(R.id.live_player);
        // Read right after the click, without waiting: switching to the next recording leaves the
        // player preparing.
        assertEquals(com.dueeeke.videoplayer.player.VideoView.STATE_PREPARING, player.getCurrentPlayState());
        click(next);
        // The second click happens while the last recording is already current, so only the toast
        // is expected.
        assertEquals("最后一个视频了", lastToast());
    }
}
