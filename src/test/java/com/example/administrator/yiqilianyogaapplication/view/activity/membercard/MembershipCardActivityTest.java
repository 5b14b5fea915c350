/*
 * Drives the member-card list screen under Robolectric against a local backend, and checks how it
 * pages its "card_userCardSearch" calls and what it shows after a refresh. Each test logs in as
 * the owner and seeds members, card types and cards. It then launches the screen and waits for a
 * set count of backend calls before it acts or asserts. The first test counts calls across leaving
 * the screen and coming back to it. The second deletes the stored card and then calls the screen's
 * refresh handler directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** The venue's member cards. */
public class MembershipCardActivityTest extends MembersTestSupport {

    /** Scrolls the list to its end, where the next page is asked for. */
    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last adapter position makes the screen ask for its next page, and
        // idle() lets the work that follows run. The adapter must be set and must already hold
        // rows when this is called.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idle();
    }

    @Test
    public void aCardOpenedFromTheFirstPageLeavesTheNextPageToLoad() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject type = cardType("十次卡", "1", "1000", "10", 365);
        // The first page does not hold all twenty-five cards for one member, so the list needs a
        // second call to show them all.
        for (int i = 0; i < 25; i++) {
            card(anna, type, "8", day(100));
        }
        ActivityController<MembershipCardActivity> controller = Robolectric.buildActivity(MembershipCardActivity.class).setup();
        MembershipCardActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.membership_card_recycler);
        // Call 1 is the first page, made on launch. Scrolling to the end then brings call 2, for
        // the next page.
        waitForCall("card_userCardSearch", 1);
        scrollToEnd(list);
        waitForCall("card_userCardSearch", 2);
        list.scrollToPosition(0);
        idle();
        // This opens the card whose row reads "NO<member id>-24". The controller then takes the
        // screen through pause, stop, restart, start and resume, as when the user comes back from
        // that card.
        clickRow(list, "NO" + text(anna, "id") + "-24");
        controller.pause().stop().restart().start().resume();
        // Coming back brings a third call, a reload. Scrolling to the end again brings the fourth.
        waitForCall("card_userCardSearch", 3);
        scrollToEnd(list);
        waitForCall("card_userCardSearch", 4);
        List<JsonObject> asked = Backend.received("card_userCardSearch");
        // The fourth call (index 3) must ask for page 2, not page 3. The reload after returning
        // started paging over, so the page after it is the second.
        assertEquals(2, asked.get(3).get("page").getAsInt());
    }

    @Test
    public void aRefreshFindingNoCardsLeftShowsNone() throws Exception {
        loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        MembershipCardActivity screen = launch(MembershipCardActivity.class);
        waitFor("the card", () -> texts(screen.findViewById(R.id.membership_card_recycler)).contains("十次卡"));

        // This removes the only card from the "usercards" table, so the refresh gets an empty
        // answer.
        Backend.store().table("usercards").delete(text(card, "id"));
        // What a pull on the list calls (the refresh layout can't be pulled here).
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.refreshLayout));
        // The second search call is the refresh. After its answer, the card's type name must be
        // gone and the empty text shown instead.
        waitForCall("card_userCardSearch", 2);
        String shown = texts(screen.findViewById(R.id.membership_card_recycler));
        assertFalse(shown, shown.contains("十次卡"));
        assertTrue(shown, shown.contains("暂时没有会员卡"));
    }
}
