/*
 * Tests the headlines screen against the test backend. Twelve articles go into the "toutiao"
 * table, and the screen is launched as the owner. Scrolling to the end of the list must send a
 * second article_getTouList request for page 2 before the oldest article appears. Tapping the
 * newest article must start TouTiaoWebActivity with that article's title and detail address. With
 * no rows, the refresh layout must hide and the blank layout must show.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.web.TouTiaoWebActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Headlines: the server's articles, ten a page, each opening its page. */
public class TouTiaoActivityTest extends StartTestSupport {

    @Test
    public void listsHeadlinesNewestFirstPageByPageAndOpensOne() throws Exception {
        // Each later article gets a later pubtime, so 头条12 is the newest and is listed at the top,
        // while 头条1 arrives only with the second page.
        for (int i = 1; i <= 12; i++) {
            JsonObject article = new JsonObject();
            article.addProperty("title", "头条" + i);
            article.addProperty("name", "瑜伽小编");
            article.addProperty("pictop", Backend.baseUrl() + "files/top" + i + ".jpg");
            article.addProperty("pubtime", "2024-03-" + (10 + i));
            article.addProperty("detail_url", Backend.baseUrl() + "article/toutiao" + i);
            Backend.store().table("toutiao").insert(article);
        }
        loginAsOwner();
        TouTiaoActivity screen = launch(TouTiaoActivity.class);
        RecyclerView list = screen.findViewById(R.id.headlines_recycler);
        waitFor("the first page", () -> withText(list, "头条12") != null);
        // Scrolling to the last loaded row triggers loading more; the second recorded request must
        // carry page 2.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitForCall("article_getTouList", 2);
        assertEquals(2, Backend.received("article_getTouList").get(1).get("page").getAsInt());
        // The scroll is repeated inside the wait because the second page adds rows below the old
        // end, and 头条1 is only laid out once the list scrolls down to it.
        waitFor("the second page", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(list, "头条1") != null;
        });

        list.scrollToPosition(0);
        waitFor("the top", () -> withText(list, "头条12") != null);
        click(list, "头条12");
        // The started intent carries the tapped article's title under "title" and its detail_url
        // under "url".
        Intent page = waitForScreen(screen, TouTiaoWebActivity.class);
        assertEquals("头条12", page.getStringExtra("title"));
        assertEquals(Backend.baseUrl() + "article/toutiao12", page.getStringExtra("url"));
    }

    @Test
    public void noHeadlinesShowsTheEmptyPage() throws Exception {
        loginAsOwner();
        TouTiaoActivity screen = launch(TouTiaoActivity.class);
        // With an empty table, the first response has no rows. The test waits until refreshLayout
        // is GONE before checking rl_blank.
        waitFor("the empty page", () -> screen.findViewById(R.id.refreshLayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_blank).getVisibility());
    }
}
