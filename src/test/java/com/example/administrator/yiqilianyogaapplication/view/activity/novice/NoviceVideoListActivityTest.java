package com.example.administrator.yiqilianyogaapplication.view.activity.novice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;

import org.junit.Before;
import org.junit.Test;

/** Novice videos (操作指导) from the management tab: the guide videos four at a time, and playing one. */
public class NoviceVideoListActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
        for (int i = 1; i <= 5; i++) {
            Backend.store().table("novice_videos").insert(record("title", "教程" + i, "coverURL", "",
                    "url", Backend.baseUrl() + "files/guide" + i + ".mp4", "sort", String.valueOf(10 - i)));
        }
    }

    @Test
    public void theFirstPageShowsFourVideosAndTappingOnePlaysIt() {
        NoviceVideoListActivity screen = launch(NoviceVideoListActivity.class);
        RecyclerView list = screen.findViewById(R.id.novice_video_recycler);
        waitFor("the videos", () -> {
            layout();
            return texts(list).contains("教程1");
        });
        assertEquals(4, Backend.received("video_getNewBieZoneList").get(0).get("num").getAsInt());
        assertTrue(texts(list).contains("教程4"));

        tap(rowWith(list, "教程2"));
        Intent play = shadowOf(screen).getNextStartedActivity();
        assertEquals(NoviceVideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("教程2", play.getStringExtra("title"));
        assertEquals(Backend.baseUrl() + "files/guide2.mp4", play.getStringExtra("video_uri"));
        NoviceVideoPlayActivity player = launch(NoviceVideoPlayActivity.class, play);
        assertEquals("教程2", shown(player, R.id.toolbar_general_title));
    }

    @Test
    public void loadingMoreAddsTheFifthVideo() {
        NoviceVideoListActivity screen = launch(NoviceVideoListActivity.class);
        RecyclerView list = screen.findViewById(R.id.novice_video_recycler);
        waitFor("the second page", () -> {
            layout();
            return texts(list).contains("教程5");
        });
        assertEquals(2, Backend.received("video_getNewBieZoneList").get(1).get("page").getAsInt());
    }
}
