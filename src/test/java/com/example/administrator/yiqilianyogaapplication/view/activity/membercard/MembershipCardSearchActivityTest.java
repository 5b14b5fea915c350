/*
 * Checks the search screen over every member's cards against the local backend. One test shows
 * that a query matching nobody clears the rows. The other shows that coming back after deleting a
 * card through card management reloads the search. Rows are read as the recycler's joined texts
 * through rows(). The delete test drives the search screen's lifecycle by hand: it pauses and
 * stops the screen, follows the started activities to the card and its operations screen, and
 * confirms the deletion. It then resumes the screen and waits for the second
 * "card_getUserCardSearch" call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.CardManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberCardManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The search over every member's cards: finding nothing, and coming back after deleting a card. */
public class MembershipCardSearchActivityTest extends MembersTestSupport {

    /**
     * Returns the joined text of every row in the search list. Both tests match member names
     * against it.
     */
    private static String rows(MembershipCardSearchActivity screen) {
        return texts(screen.findViewById(R.id.membership_card_search_recycler));
    }

    @Test
    public void aSearchThatFindsNothingEmptiesTheList() throws Exception {
        loginAsOwner();
        card(member("赵一", "13700000001", "10"), cardType("十次卡", "1", "800", "10", 30), "10", "2099-12-31");
        MembershipCardSearchActivity screen = launch(MembershipCardSearchActivity.class);
        waitFor("the cards", () -> rows(screen).contains("赵一"));

        // Typing into the search box sends a second search call, the first being made on launch.
        // waitFor then polls until 赵一's row is gone.
        type(screen, R.id.membership_card_search_ed, "无此人");
        waitForCall("card_getUserCardSearch", 2);
        waitFor("the list to empty", () -> !rows(screen).contains("赵一"));
    }

    @Test
    public void deletingACardLeavesTheOtherCardsListed() throws Exception {
        loginAsOwner();
        JsonObject type = cardType("十次卡", "1", "800", "10", 30);
        card(member("赵一", "13700000001", "10"), type, "10", "2099-12-31");
        card(member("钱二", "13700000002", "10"), type, "10", "2099-12-31");
        // The screen is built through a controller rather than launch(), so the test can drive its
        // lifecycle while other screens are open on top of it.
        ActivityController<MembershipCardSearchActivity> opened = Robolectric.buildActivity(MembershipCardSearchActivity.class).setup();
        MembershipCardSearchActivity screen = opened.get();
        waitFor("the cards", () -> rows(screen).contains("赵一") && rows(screen).contains("钱二"));

        clickRow(screen.findViewById(R.id.membership_card_search_recycler), "钱二");
        // The search screen is paused and stopped, as opening the card screen over it would do.
        // follow() then gives the activity each screen started.
        opened.pause().stop();
        CardManageActivity card = follow(screen, CardManageActivity.class);
        tap(card.findViewById(R.id.toolbar_general_menu));
        MemberCardManageActivity operations = follow(card, MemberCardManageActivity.class);
        clickRow(operations.findViewById(R.id.member_card_manage_recycler), "删除");
        clickInPopup(R.id.centre_confirm);
        waitForCall("user_delUserCard", 1);
        // Coming back to the search screen must send a second search call. Its answer lists 赵一 but
        // no longer 钱二.
        opened.restart().start().resume();
        waitForCall("card_getUserCardSearch", 2);
        waitFor("the deleted card to leave", () -> !rows(screen).contains("钱二"));
        assertTrue(rows(screen), rows(screen).contains("赵一"));
    }
}
