/*
 * Checks the WeChat home banners against the wxbanners table. The list labels banners 轮播图 with a
 * running number and shows each one's link, and a banner can be deleted after a confirm. The edit
 * and add screen refuses to save a banner that needs a picture but has none. Banners are seeded
 * with a picture and a wxaddr link code. The shop link appears only when the venue row has is_shop
 * set, and then a new banner needs no picture.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** The WeChat home banners (首页轮播图设置): the list, deleting, editing a banner's link, adding one. */
public class WeiBannerActivityTest extends StudioTestSupport {

    /**
     * The seeded banners: second is the one deleted and first the one edited.
     */
    private JsonObject first;
    private JsonObject second;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        first = insert("wxbanners", record("url", pic("b1.jpg"), "wxaddr", "1"));
        second = insert("wxbanners", record("url", pic("b2.jpg"), "wxaddr", "5"));
    }

    /**
     * Lays the list out before searching so its rows exist, then returns the row containing the
     * text.
     */
    private static View bannerRow(WeiBannerActivity screen, String text) {
        ListView list = screen.findViewById(R.id.lv_banner);
        layout();
        return rowWith(list, text);
    }

    @Test
    public void theBannersShowWithTheirLinksAndOneCanBeDeleted() {
        WeiBannerActivity screen = launch(WeiBannerActivity.class);
        waitFor("the banners", () -> texts(screen.findViewById(R.id.lv_banner)).contains("轮播图2"));
        // The seeded codes appear as link labels: 1 as 链接到课程表 and 5 as 链接到秒杀活动列表.
        assertTrue(texts(bannerRow(screen, "轮播图1")).contains("链接到课程表"));
        assertTrue(texts(bannerRow(screen, "轮播图2")).contains("链接到秒杀活动列表"));

        // Deleting asks for a confirm in the centre popup.
        tap(bannerRow(screen, "轮播图2").findViewById(R.id.tv_del));
        clickInPopup(R.id.centre_confirm);
        // A second banner-list request marks the reload after the delete; the removed banner must
        // then be gone from both the list and the store.
        waitForCall("article_getWeiXinTuList", 2);
        waitFor("the reload", () -> !texts(screen.findViewById(R.id.lv_banner)).contains("轮播图2"));
        assertNull(row("wxbanners", text(second, "id")));
    }

    @Test
    public void changingABannersLinkKeepsOrDropsItsPicture() {
        WeiBannerActivity list = launch(WeiBannerActivity.class);
        waitFor("the banners", () -> texts(list.findViewById(R.id.lv_banner)).contains("轮播图1"));
        // The edit button starts the edit screen; its intent is captured, launched by hand and
        // reused for each attempt.
        tap(bannerRow(list, "轮播图1").findViewById(R.id.tv_edit));
        Intent edit = shadowOf(list).getNextStartedActivity();
        EditOrAddActivity screen = launch(EditOrAddActivity.class, edit);
        assertEquals("编辑轮播图", shown(screen, R.id.toolbar_general_title));

        // Switching the first banner to the album link drops its picture, so saving is refused
        // with a toast and the stored link stays 1.
        click(screen, R.id.rb_xiangce);
        click(screen, R.id.tv_finish);
        assertEquals("请上传图片", lastToast());
        assertEquals("1", text(first, "wxaddr"));

        // Choosing the album or the bargaining link drops the picture; keeping the link keeps it.
        EditOrAddActivity again = launch(EditOrAddActivity.class, edit);
        click(again, R.id.rb_kanjia);
        click(again, R.id.tv_finish);
        EditOrAddActivity kept = launch(EditOrAddActivity.class, edit);
        // Keeping the existing link on a fresh screen sends the save; only one save request in all
        // shows that the album and bargaining attempts sent nothing.
        click(kept, R.id.tv_finish);
        waitFor("the screen to close", kept::isFinishing);
        assertEquals(1, Backend.received("article_setWeiXinTu").size());
        // The saved banner keeps link 1 and its picture, and both rows remain.
        assertEquals("1", text(first, "wxaddr"));
        assertEquals(pic("b1.jpg"), text(first, "url"));
        assertEquals(2, Backend.store().table("wxbanners").size());
    }

    @Test
    public void addingABannerLinkingToTheShopNeedsNoPictureOnlyWhenTheVenueHasAShop() {
        WeiBannerActivity list = launch(WeiBannerActivity.class);
        waitFor("the banners", () -> texts(list.findViewById(R.id.lv_banner)).contains("轮播图2"));
        // The toolbar layout opens the add screen.
        click(list, R.id.toolbar_general_layout);
        Intent add = shadowOf(list).getNextStartedActivity();
        EditOrAddActivity without = launch(EditOrAddActivity.class, add);
        // Waiting for the venue banner-settings request and then idling lets its answer be
        // applied, so the hidden shop option is a real result and not an early read.
        waitForCall("article_getVenueTuSetInfo", 1);
        idle();
        assertEquals("添加轮播图", shown(without, R.id.toolbar_general_title));
        assertEquals(View.GONE, without.findViewById(R.id.rb_store).getVisibility());
        click(without, R.id.tv_finish);
        assertEquals("请上传图片", lastToast());

        // Setting is_shop on venue 1 makes the next add screen offer the shop link.
        row("venues", "1").addProperty("is_shop", "1");
        EditOrAddActivity screen = launch(EditOrAddActivity.class, add);
        waitFor("the shop link", () -> screen.findViewById(R.id.rb_store).getVisibility() == View.VISIBLE);
        // A new banner is numbered after the two existing ones.
        assertEquals("轮播图3", shown(screen, R.id.tv_tittle));
        assertEquals("链接到轻奢优选小店", shown(screen, R.id.rb_store));
        click(screen, R.id.rb_store);
        click(screen, R.id.tv_finish);
        waitFor("the screen to close", screen::isFinishing);
        JsonObject added = Backend.store().table("wxbanners").rows().get(2);
        // The shop link is stored as 8, and although no picture was chosen, the url holds a path
        // under UpLoadImgs/.
        assertEquals("8", text(added, "wxaddr"));
        assertTrue(text(added, "url").startsWith("UpLoadImgs/"));
    }
}
