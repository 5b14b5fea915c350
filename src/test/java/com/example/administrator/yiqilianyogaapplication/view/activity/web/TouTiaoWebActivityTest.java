/*
 * Opens the headline web screen with the extras it reads (ID, title, topPic, url) for a headline
 * seeded in setup. It checks the screen's like counter against the backend's toutiao_likes table,
 * and also checks the agreement page's title and text. Setup stores one like by another staff id,
 * 7, so the counter starts at (1).
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Web pages: a headline opened from the headline list with its likes, and the service agreement. */
public class TouTiaoWebActivityTest extends StudioTestSupport {

    /**
     * The seeded headline row; its id is passed as the ID extra and used to count its likes.
     */
    private JsonObject article;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        article = Backend.store().table("toutiao").insert(record("title", "冥想入门", "name", "瑜伽知识", "pictop", "",
                "detail_url", Backend.baseUrl() + "article/toutiao1"));
        Backend.store().table("toutiao_likes").insert(record("toutiao_id", text(article, "id"), "admin_id", "7"));
    }

    @Test
    public void likingAHeadlineCountsOnceForTheStaffMember() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouTiaoWebActivity.class)
                .putExtra("ID", text(article, "id")).putExtra("title", "冥想入门").putExtra("topPic", "")
                .putExtra("url", text(article, "detail_url"));
        TouTiaoWebActivity screen = launch(TouTiaoWebActivity.class, intent);
        waitFor("the likes", () -> "(1)".equals(shown(screen, R.id.top_title_praise_count)));

        // The first tap adds the owner's like, taking the count to (2).
        click(screen, R.id.top_title_praise);
        waitFor("the like", () -> "(2)".equals(shown(screen, R.id.top_title_praise_count)));
        // A second tap on the same screen is refused without a request: the toast shows, and the
        // backend has still received only one like call.
        click(screen, R.id.top_title_praise);
        assertEquals("已点赞", lastToast());
        assertEquals(1, Backend.received("article_touTiaoLikeNum").size());
        assertEquals(2, Backend.store().table("toutiao_likes").where("toutiao_id", text(article, "id")).size());

        // On a fresh screen the tap is sent as a second like call, and the refusal still leaves
        // only two like rows.
        TouTiaoWebActivity again = launch(TouTiaoWebActivity.class, intent);
        waitFor("the likes", () -> "(2)".equals(shown(again, R.id.top_title_praise_count)));
        click(again, R.id.top_title_praise);
        waitFor("the refusal", () -> "已点赞".equals(lastToast()) && Backend.received("article_touTiaoLikeNum").size() == 2);
        assertEquals(2, Backend.store().table("toutiao_likes").size());
    }

    @Test
    public void aHeadlineShowsItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TouTiaoWebActivity.class)
                .putExtra("ID", text(article, "id")).putExtra("title", "冥想入门").putExtra("topPic", "")
                .putExtra("url", text(article, "detail_url"));
        TouTiaoWebActivity screen = launch(TouTiaoWebActivity.class, intent);
        assertEquals("冥想入门", shown(screen, R.id.toolbar_general_title));
    }

    @Test
    public void theServiceAgreementShowsTheServersText() {
        AgreementWebActivity screen = launch(AgreementWebActivity.class);
        assertEquals("用户服务须知", shown(screen, R.id.toolbar_general_title));
        // The agreement must show as text containing the fee rule, with no raw <p> tags left.
        waitFor("the agreement", () -> shown(screen, R.id.browser).contains("按场馆数量按年计费"));
        assertTrue(!shown(screen, R.id.browser).contains("<p>"));
    }
}
