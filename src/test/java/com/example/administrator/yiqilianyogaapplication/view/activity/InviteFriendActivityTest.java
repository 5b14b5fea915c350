/*
 * Seeds invitees into the backend store, opens the invite screen as the owner, and checks its
 * table, its empty page, sharing and the rules page. The first test swaps in a Paint shadow that
 * gives text phone-like widths. It then drags the table left and repaints it into a Canvas that
 * intercepts drawText, to check that each status label lands whole inside the visible width. The
 * rules test fetches the URL the rules page loaded with OkHttp and checks the page body.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import backend.Backend;

import com.bin.david.form.core.SmartTable;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.bean.InviteFriendBean;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPaint;

/** Invite friends: whom this account invited, sharing the invitation, and the rules. */
public class InviteFriendActivityTest extends StartTestSupport {

    @Test
    @Config(shadows = PhoneFontPaint.class)
    public void listsThisAccountsInviteesAndSharesTheInvitation() throws Exception {
        invite("1", "赵六", "13700000001", "已购买");
        invite("1", "孙七", "13700000002", "已注册");
        // This invitee belongs to admin 2, so the owner's table must leave it out and keep two
        // rows.
        invite("2", "别人的", "13700000003", "已注册");
        loginAsOwner();
        InviteFriendActivity screen = launch(InviteFriendActivity.class);
        SmartTable<InviteFriendBean.TdataBean.ListBean> table = screen.findViewById(R.id.invite_friends_table);
        waitFor("the invitees", () -> table.getVisibility() == View.VISIBLE
                && screen.findViewById(R.id.invite_friends_empty).getVisibility() == View.GONE);
        List<InviteFriendBean.TdataBean.ListBean> rows = table.getTableData().getT();
        assertEquals(2, rows.size());
        // Row 0 is the invitee inserted second, and row 1 is the first one, flagged 已购买.
        assertEquals("孙七", rows.get(0).getRealname());
        assertEquals("已购买", rows.get(1).getFlag());
        // The drag scrolls the table before the draw check. After it, the status header and both
        // status values must each be drawn whole within the shown width.
        dragLeft(table);
        for (String status : new String[]{"状态", "已注册", "已购买"}) {
            assertTrue(status + " is drawn within the table", drawnWithin(table, status));
        }

        tap(screen.findViewById(R.id.invite_friends_btn));
        // Choosing the share target in the popup only shows the toast asking to install the
        // client, since no client is installed here.
        click(popup(), "微信好友");
        assertEquals("请先安装微信客户端", toast());
    }

    @Test
    public void noInviteesShowsTheEmptyPage() throws Exception {
        loginAsOwner();
        InviteFriendActivity screen = launch(InviteFriendActivity.class);
        waitFor("the empty page", () -> screen.findViewById(R.id.invite_friends_table).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.invite_friends_empty).getVisibility());
    }

    @Test
    public void rulesShowTheServersRulesPage() throws Exception {
        loginAsOwner();
        InviteFriendActivity screen = launch(InviteFriendActivity.class);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        InviteFriendRulesActivity rules = launch(InviteFriendRulesActivity.class,
                waitForScreen(screen, InviteFriendRulesActivity.class));
        WebView page = rules.findViewById(R.id.top_web_view);
        waitFor("the rules page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(response.body().string().contains("好友通过您的邀请链接注册即视为邀请成功"));
        }
    }

    /** A finger drags across the table from right to left. */
    private static void dragLeft(View table) {
        // Every event shares one down time t. Five moves follow 10 ms apart, each 60 px further
        // left, ending at x − 300, where the UP event also lands.
        long t = SystemClock.uptimeMillis();
        // The drag starts 10 px inside the right edge and a quarter of the way down, inside the
        // table's content.
        float x = table.getWidth() - 10f;
        float y = table.getHeight() / 4f;
        table.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            table.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 60, y, 0));
        }
        table.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x - 300, y, 0));
        // Idling the main looper runs whatever the touch handling posted, such as scrolling,
        // before the table is drawn.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the table draws the text whole within what it shows: its content from its scroll offset on. */
    private static boolean drawnWithin(View table, String text) {
        // A one-element array, so the anonymous Canvas can set a flag that is read after draw
        // returns.
        boolean[] within = {false};
        table.draw(new Canvas(Bitmap.createBitmap(table.getWidth(), table.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String s, float x, float y, Paint paint) {
                if (s.equals(text)) {
                    float width = paint.measureText(s);
                    // The alignment ordinal shifts x back by none, half or all of the width. For
                    // example, a 40 px label centred at x 100 starts at 80, and with scrollX 30 it
                    // is at 50 in the shown part.
                    float left = x - width * paint.getTextAlign().ordinal() / 2f - table.getScrollX(); // LEFT, CENTER, RIGHT
                    // Or-ing means one whole, visible drawing of the text is enough.
                    within[0] |= left >= 0 && left + width <= table.getWidth();
                }
            }
        });
        return within[0];
    }

    /**
     * Text as wide as a phone's font draws it (Robolectric's legacy graphics, the mode on every
     * platform, measure one pixel a character): a Chinese character an em wide, others half an em.
     */
    @Implements(Paint.class)
    public static class PhoneFontPaint extends ShadowPaint {
        @Implementation
        @Override
        protected float measureText(String text) {
            float width = 0;
            for (char c : text.toCharArray()) {
                // At text size 14, "已注册" measures 3 × 14 = 42 and "ab" measures 2 × 7 = 14. An
                // empty string measures 0.
                width += Character.isIdeographic(c) ? getTextSize() : getTextSize() / 2;
            }
            return width;
        }
    }

    private static void invite(String adminId, String name, String phone, String flag) {
        JsonObject invitee = new JsonObject();
        // admin_id ties the invitee to the inviting account. The flag is the status text the table
        // shows.
        invitee.addProperty("admin_id", adminId);
        invitee.addProperty("realname", name);
        invitee.addProperty("phone", phone);
        invitee.addProperty("create_time", "2024-03-01 10:00:00");
        invitee.addProperty("flag", flag);
        Backend.store().table("invites").insert(invitee);
    }
}
