/*
 * Drives the member list, its search and filter screens, and the visitor list, against members and
 * cards put straight into the backend store. Each test logs in as owner, seeds rows with urole
 * "10" for members and "1" for visitors, launches a screen and waits for the list text. It then
 * checks which names appear, or which screen the next started intent targets. The filter and
 * birthday tests also post the search request themselves, with a body from filter(), and compare
 * the realname list that names() reads back.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.fangke.FangKeListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The member list, its search and its filter. */
public class MemberListActivityTest extends MembersTestSupport {

    @Test
    public void listsTheVenuesMembersButNotItsVisitorsAndOpensOne() throws Exception {
        loginAsOwner();
        // The row is kept so its store id can be compared with the extra the details intent
        // carries.
        JsonObject anna = member("安娜", "13900000001", "10");
        member("贝拉", "13900000002", "10");
        // A visitor row, so it must appear in neither the list nor the count, which counts only
        // the two "10" rows.
        member("访客甲", "13900000003", "1");
        MemberListActivity screen = launch(MemberListActivity.class);
        // Waiting on the count text makes sure the list has loaded; reading the rows at once could
        // see an empty list.
        waitFor("the list", () -> texts(screen.findViewById(R.id.rv_main)).contains("共2名会员"));
        String shown = texts(screen.findViewById(R.id.rv_main));
        assertTrue(shown.contains("安娜") && shown.contains("贝拉"));
        assertFalse(shown.contains("访客甲"));

        // next() takes this intent off the started queue, so the later next() reads the one the
        // row click starts.
        tap(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals(AddNewMemberActivity.class.getName(), next(screen).getComponent().getClassName());
        clickRow(screen.findViewById(R.id.rv_main), "安娜");
        Intent details = next(screen);
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen is given the member's store id as the string extra "id".
        assertEquals(text(anna, "id"), details.getStringExtra("id"));
    }

    @Test
    public void theVisitorListShowsItsVisitorsAndNoEmptyNote() throws Exception {
        loginAsOwner();
        member("访客甲", "13900000003", "1");
        member("安娜", "13900000001", "10");
        FangKeListActivity screen = launch(FangKeListActivity.class);
        // Waiting on the visitor's name first keeps the later absence checks from passing on a
        // list that has not loaded yet.
        waitFor("the list", () -> texts(screen.findViewById(R.id.rv_main)).contains("访客甲"));
        assertFalse(texts(screen.findViewById(R.id.rv_main)).contains("安娜"));
        assertFalse(texts(screen.getWindow().getDecorView()).contains("暂时没有访客"));
        clickRow(screen.findViewById(R.id.rv_main), "访客甲");
        assertEquals(VisitorsDetailsActivity.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void searchFindsMembersByNameOrPhone() throws Exception {
        loginAsOwner();
        member("安娜", "13900000001", "10");
        member("贝拉", "13911112222", "10");
        member("安静", "13900000003", "1");
        MemberListActivity list = launch(MemberListActivity.class);
        tap(list.findViewById(R.id.bt_search));
        // follow() launches the search screen with the very intent the list started it with.
        SearchActivity screen = follow(list, SearchActivity.class);
        ((EditText) screen.findViewById(R.id.et_search)).setText("安");
        // Call count 1 is the request for "安". It matches both 安娜 and 安静, so leaving out 安静 shows
        // the search keeps to urole "10".
        waitForCall("user_SearchUserByNameList", 1);
        waitFor("the result", () -> texts(screen.findViewById(R.id.rv_main)).contains("安娜"));
        assertFalse("a visitor is not a member", texts(screen.findViewById(R.id.rv_main)).contains("安静"));

        ((EditText) screen.findViewById(R.id.et_search)).setText("1111");
        // Count 2 is the request after the text change. "1111" occurs only in 贝拉's 13911112222, so
        // part of a phone number is enough to match.
        waitForCall("user_SearchUserByNameList", 2);
        waitFor("the phone match", () -> texts(screen.findViewById(R.id.rv_main)).contains("贝拉"));
        assertFalse(texts(screen.findViewById(R.id.rv_main)).contains("安娜"));
    }

    @Test
    public void filterKeepsMembersHoldingACardOfTheKindChosen() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject bella = member("贝拉", "13900000002", "10");
        member("卡拉", "13900000003", "10");
        // A count card (kind "1") with balance 8 for 安娜. 贝拉 gets a period card (kind "2") with no
        // amount, and 卡拉 gets no card.
        card(anna, cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        card(bella, cardType("年卡", "2", "3000", "", 365), "", day(100));
        MemberListActivity screen = launch(MemberListActivity.class);
        waitFor("the list", () -> texts(screen.findViewById(R.id.rv_main)).contains("共3名会员"));

        tap(screen.findViewById(R.id.shaixuan_layout));
        MemberScreeningActivity filter = follow(screen, MemberScreeningActivity.class);
        tap(filter.findViewById(R.id.club_card_have));
        tap(filter.findViewById(R.id.club_card_type_count));
        tap(filter.findViewById(R.id.member_screening_complete));
        // The filter screen has finished; its result intent is handed back to the list, which then
        // loads again.
        giveBack(screen, filter);
        waitFor("the filtered list", () -> texts(screen.findViewById(R.id.rv_main)).contains("共1名会员"));
        assertTrue(texts(screen.findViewById(R.id.rv_main)).contains("安娜"));
        // The first recorded search request carries cardflag "1", which is what choosing "has a
        // card" sends.
        assertEquals("1", Backend.received("user_iossearchUserByName").get(0).get("cardflag").getAsString());
    }

    /** The filter's limits: a stopped card is not a card held, credit bounds are inclusive, "above" is not. */
    @Test
    public void filterLimitsOfCardsAndPoints() throws Exception {
        // The token is kept for the requests these tests post themselves.
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        // Credit is set on the returned row after insert. The tests treat that row as the stored
        // one, so the backend sees the change.
        anna.addProperty("credit", "100");
        JsonObject bella = member("贝拉", "13900000002", "10");
        bella.addProperty("credit", "50");
        JsonObject stopped = card(bella, cardType("十次卡", "1", "1000", "10", 365), "8", day(100));
        // 贝拉's only card gets status "0", so she holds no card in use.
        stopped.addProperty("status", "0");

        // Credit type "2" from 50 to 100 keeps 安娜 at 100 and 贝拉 at 50, so both bounds count.
        assertEquals("[安娜, 贝拉]", names(token, filter("2", "50", "100", "")));
        // Type "3" from 50 keeps only 安娜 (100). 贝拉 at exactly 50 drops out.
        assertEquals("[安娜]", names(token, filter("3", "50", "", "")));
        // With cardflag "1" no one matches: 安娜 has no card and 贝拉's is stopped. The reply code is
        // then 199 rather than an empty list.
        assertEquals("no member holds a card in use", 199, post(token, "user_iossearchUserByName", filter("0", "", "", "1")).get("code").getAsInt());
    }

    @Test
    public void birthdayFilterSpansTheNewYear() throws Exception {
        String token = loginAsOwner();
        member("安娜", "13900000001", "10").addProperty("birthday", "1990-12-30");
        member("贝拉", "13900000002", "10").addProperty("birthday", "1992-01-02");
        member("卡拉", "13900000003", "10").addProperty("birthday", "1992-06-02");
        // Type "0" with empty bounds and flag leaves credit and cards unfiltered, so only the
        // birthday window decides.
        JsonObject pdata = filter("0", "", "", "");
        pdata.addProperty("bstime", "2025-12-29");
        pdata.addProperty("betime", "2026-01-04");
        // 12-30 and 01-02 fall in the window from 12-29 to 01-04 although their years differ,
        // while 06-02 does not. Matching is by month and day across the year change.
        assertEquals("[安娜, 贝拉]", names(token, pdata));
    }

    /**
     * Builds the search body: urole "10" keeps the search to members, and the card flag and credit
     * bounds are passed as given.
     */
    private static JsonObject filter(String creditType, String start, String end, String cardflag) {
        JsonObject pdata = new JsonObject();
        pdata.addProperty("urole", "10");
        pdata.addProperty("cardflag", cardflag);
        pdata.addProperty("type", "0");
        pdata.addProperty("creditType", creditType);
        pdata.addProperty("start_credit", start);
        pdata.addProperty("end_credit", end);
        return pdata;
    }

    /**
     * Keeps the order of the reply's tdata rows, and List.toString gives "[a, b]", so the
     * assertions also check order.
     */
    private static String names(String token, JsonObject pdata) throws Exception {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement row : post(token, "user_iossearchUserByName", pdata).getAsJsonArray("tdata")) {
            names.add(row.getAsJsonObject().get("realname").getAsString());
        }
        return names.toString();
    }

    @Test
    public void clearingASearchThatFoundNoOneHidesItsEmptyNotice() throws Exception {
        loginAsOwner();
        member("安娜", "13900000001", "10");
        MemberListActivity list = launch(MemberListActivity.class);
        tap(list.findViewById(R.id.bt_search));
        SearchActivity screen = follow(list, SearchActivity.class);
        EditText search = screen.findViewById(R.id.et_search);
        search.setText("无此人");
        // The notice must show for a search that finds no one before the clearing is tested.
        waitFor("the empty notice", () -> screen.findViewById(R.id.kong_layout).isShown());
        search.setText("");
        // Running the main looper lets the text change be handled before the notice is checked.
        idle();
        assertFalse(screen.findViewById(R.id.kong_layout).isShown());
    }
}
