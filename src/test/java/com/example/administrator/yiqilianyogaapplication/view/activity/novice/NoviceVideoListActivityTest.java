/*
 * Tests the novice video list. It covers paging four videos at a time from
 * "video_getNewBieZoneList", opening the player for a tapped row, stopping the refresh spinner
 * after a failed refresh, and retrying a failed second page. Setup seeds five videos into
 * "novice_videos". Failures come either from failCalls() or from failSecondPage(), which installs
 * an RxHttp client with an OkHttp interceptor. The retry test puts the app's client back with
 * RxHttpManager.init. Lists are polled with layout() before their texts are read.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.novice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.RxHttpManager;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import rxhttp.wrapper.param.RxHttp;

/** Novice videos (操作指导) from the management tab: the guide videos four at a time, and playing one. */
public class NoviceVideoListActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
        // Sort is 10 - i, so 教程1 gets sort 9 and 教程5 gets sort 5. The tests expect 教程1 to 教程4 on
        // the first page and 教程5 on the second.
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
        // The first call asks for num 4, so the five videos need two pages.
        assertEquals(4, Backend.received("video_getNewBieZoneList").get(0).get("num").getAsInt());
        assertTrue(texts(list).contains("教程4"));

        // Tapping 教程2 starts the player with its title and its file URL as extras. Launching the
        // player with that intent shows the title in its toolbar.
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
            // The test makes no scroll. Waiting through layout passes is enough for the second
            // call, for page 2, to bring 教程5.
            return texts(list).contains("教程5");
        });
        assertEquals(2, Backend.received("video_getNewBieZoneList").get(1).get("page").getAsInt());
    }

    @Test
    public void aFailedRefreshStopsTheSpinner() {
        NoviceVideoListActivity screen = launch(NoviceVideoListActivity.class);
        RecyclerView list = screen.findViewById(R.id.novice_video_recycler);
        waitFor("the videos", () -> {
            layout();
            return texts(list).contains("教程5");
        });
        // From here on every call fails, so the refresh started by the pull cannot succeed.
        failCalls();
        SmartRefreshLayout refresh = screen.findViewById(R.id.novice_refreshLayout);
        // The layout gets a header so that pullDown can take it into the Refreshing state.
        refresh.setRefreshHeader(new Header(screen));
        pullDown(refresh);
        // The state must first reach Refreshing and then fall back to None once the failed call
        // ends.
        waitFor("the refresh to start", () -> refresh.getState() == RefreshState.Refreshing);
        waitFor("the spinner to stop", () -> refresh.getState() == RefreshState.None);
    }

    @Test
    public void aFailedPageIsAskedForAgainOnRetry() {
        failSecondPage();
        NoviceVideoListActivity screen = launch(NoviceVideoListActivity.class);
        RecyclerView list = screen.findViewById(R.id.novice_video_recycler);
        // This is the text the list's load-more footer shows when a page fails. Tapping it asks
        // for the page again.
        String failed = screen.getString(R.string.brvah_load_failed);
        waitFor("the failed page", () -> {
            layout();
            return texts(list).contains(failed);
        });

        RxHttpManager.init(RuntimeEnvironment.getApplication()); // the connection is back
        tapText(list, failed);
        waitFor("the second page", () -> {
            layout();
            return texts(list).contains("教程5");
        });
        // The failed request never reached the backend, because the interceptor threw first. So
        // received call 1 is the retry, and it must ask for page 2.
        assertEquals(2, Backend.received("video_getNewBieZoneList").get(1).get("page").getAsInt());
    }

    /** A plain refresh header, as the app's header library would give (this build has none). */
    private static class Header extends SimpleComponent implements RefreshHeader {
        /**
         * The header is built with null attributes and a default style of 0.
         */
        Header(Context context) {
            super(context, null, 0);
        }
    }

    /** From now on the app's calls for a second page fail as with no connection. */
    private static void failSecondPage() {
        // Every request body is cast to FormBody and its "pdata" field is searched. A value
        // containing "page":2 throws IOException as if there were no connection, while a page-1
        // request goes on unchanged.
        RxHttp.init(new OkHttpClient.Builder().addInterceptor(chain -> {
            FormBody form = (FormBody) chain.request().body();
            for (int i = 0; i < form.size(); i++) {
                if ("pdata".equals(form.name(i)) && form.value(i).contains("\"page\":2")) {
                    throw new IOException("no connection");
                }
            }
            return chain.proceed(chain.request());
        }).build());
    }
}
