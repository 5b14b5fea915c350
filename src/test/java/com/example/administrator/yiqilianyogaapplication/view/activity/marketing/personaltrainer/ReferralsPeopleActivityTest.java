/*
 * Tests the promoter review list: passing or refusing a waiting promoter, refusing a second
 * review, deleting after confirmation, replacing a QR code with a picked picture, and the empty
 * state after a refresh. Promoters are inserted straight into the "referrals" table, and changes
 * are checked both in the store row and in the list text. Rows are found by their name label
 * through rowOf, and the swipe and long press use synthetic touch input.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.personaltrainer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.MarketingTestSupport;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

public class ReferralsPeopleActivityTest extends MarketingTestSupport {

    /**
     * Inserts a promoter with review state istk: "2" for waiting and "1" for passed; a refusal
     * stores "-1".
     */
    private static JsonObject promoter(String name, String istk) {
        JsonObject promoter = new JsonObject();
        promoter.addProperty("realname", name);
        promoter.addProperty("moblie", "13911112222");
        promoter.addProperty("avatarurl", "");
        promoter.addProperty("qrcode", "");
        promoter.addProperty("istk", istk);
        return insert("referrals", promoter);
    }

    @Test
    public void aWaitingPromoterIsPassedOrRefused() throws Exception {
        loginAsOwner();
        JsonObject passed = promoter("王教练", "2");
        JsonObject refused = promoter("李教练", "2");
        ReferralsPeopleActivity screen = launch(ReferralsPeopleActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.referrals_recycler), 2);
        click(rowOf(list, "姓名:王教练").findViewById(R.id.referrals_item_through));
        // The state is checked in the store first, and then in the list, which must show the
        // passed label.
        waitFor("the pass", () -> "1".equals(text(row("referrals", text(passed, "id")), "istk")));
        waitFor("the shown state", () -> texts(rows(list)).contains("已通过"));
        click(rowOf(list, "姓名:李教练").findViewById(R.id.referrals_item_refuse));
        waitFor("the refusal", () -> "-1".equals(text(row("referrals", text(refused, "id")), "istk")));
        waitFor("the shown state", () -> texts(rows(list)).contains("未通过"));
    }

    /**
     * Starts at the view that shows the text and climbs until its parent is the RecyclerView
     * itself, so the result is that text's row.
     */
    private static View rowOf(RecyclerView list, String text) {
        View view = withText(rows(list), text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void aPromoterWhoWasReviewedCannotBeReviewedAgain() throws Exception {
        // Keeps the login token so that the audit call can be posted directly, without any screen.
        String token = loginAsOwner();
        JsonObject passed = promoter("王教练", "1");
        JsonObject review = new JsonObject();
        review.addProperty("id", text(passed, "id"));
        review.addProperty("type", "2");
        // Type "2" asks for a review of a promoter who already passed; the backend must answer
        // with the message checked below and leave istk at "1".
        JsonObject reply = post(token, "activity_ReferralsUserAudit", review);
        assertEquals("该推广员已审核", reply.get("msg").getAsString());
        assertEquals("1", text(row("referrals", text(passed, "id")), "istk"));
    }

    @Test
    public void deletingAPromoterAfterConfirming() throws Exception {
        loginAsOwner();
        promoter("王教练", "1");
        ReferralsPeopleActivity screen = launch(ReferralsPeopleActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.referrals_recycler), 1);
        // The row's swipe container; only after it scrolls left is the delete button meant to be
        // pressed.
        View swipe = list.getChildAt(0).findViewById(R.id.es);
        swipeLeft(swipe);
        // A positive scrollX shows that the drag opened the menu.
        assertTrue(swipe.getScrollX() > 0);
        click(swipe.findViewById(R.id.referrals_item_delete));
        // Deletion only goes ahead after the confirm button in the popup.
        clickInPopup(R.id.centre_confirm);
        waitForCall("activity_delReferralsUser", 1);
        waitForRows(list, 0);
        assertEquals("删除成功", lastToast());
        assertEquals(0, Backend.store().table("referrals").size());
    }

    /** Drags the row to the left, as a user opens its menu. */
    private static void swipeLeft(View row) {
        // Presses at the row's centre, moves 60 px further left every 10 ms for five steps, and
        // lifts at 300 px left at t + 60; idle() then lets the scroll run.
        long t = SystemClock.uptimeMillis();
        float x = row.getWidth() / 2f;
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 300, y, 0));
        idle();
    }

    @Test
    public void aLongPressOnTheQrCodeReplacesItWithAPickedPicture() throws Exception {
        loginAsOwner();
        JsonObject promoter = promoter("王教练", "1");
        ReferralsPeopleActivity screen = launch(ReferralsPeopleActivity.class);
        View qr = waitForRows(screen.findViewById(R.id.referrals_recycler), 1).getChildAt(0).findViewById(R.id.referrals_item_qr_pic);
        // The long press opens the photo picker; idle() lets it start before a result is injected.
        longPress(qr);
        idle();
        File file = pictureFile("qrcode");
        ArrayList<Photo> photos = new ArrayList<>();
        photos.add(new Photo(Uri.fromFile(file), file.getAbsolutePath(), 0));
        // Answers the picker with one photo. The screen is expected to upload it as a base64 JPEG
        // and then store the returned file path as the new QR code.
        answer(screen, EasyPhotosActivity.class, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        waitForCall("activity_tuiGuangQrcodeChange", 1);
        waitFor("the new QR code", () -> text(row("referrals", text(promoter, "id")), "qrcode").contains("/files/"));
        assertTrue(Backend.received("upapfile_postImgFile").get(0).get("bimage").getAsString().startsWith("base64/image/JPEG,"));
    }

    @Test
    public void refreshingAfterEveryPromoterWasRemovedShowsTheEmptyList() throws Exception {
        loginAsOwner();
        JsonObject promoter = promoter("王教练", "1");
        ReferralsPeopleActivity screen = launch(ReferralsPeopleActivity.class);
        RecyclerView list = waitForRows(screen.findViewById(R.id.referrals_recycler), 1);
        // The row is removed straight from the store, so only a refresh can reveal it.
        Backend.store().table("referrals").delete(text(promoter, "id"));
        // The call count is taken before the refresh, so the wait below needs exactly one more
        // list request.
        int calls = Backend.received("activity_getReferralsUserList").size();
        // onRefresh is called directly instead of pulling the layout.
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.referrals_refreshLayout));
        waitForCall("activity_getReferralsUserList", calls + 1);
        waitForRows(list, 0);
        // An empty result must clear the old row and show the empty-list text.
        assertTrue(texts(list), texts(list).contains("暂时没有推广员"));
    }
}
