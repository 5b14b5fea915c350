/*
 * Tests for the brand's sign-in list (SignCancelActivity) and chain member search, plus the
 * session move both screens make. Members and yuyue bookings are inserted straight into the store,
 * and dates come from day, so the rows fall inside or outside the screen's date range. A booking
 * starts with status "11", and a successful cancel leaves "1" in the same row. The last test logs
 * into a branch and then shows that opening a chain screen calls brand_changeVenue, so the token's
 * venue turns back to the main one.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberDetailsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.VisitorsDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * The brand's sign-ins and taking one back; the chain member search; and both screens switching
 * the session to the brand's main venue.
 */
public class SignCancelActivityTest extends VenuesTestSupport {

    /**
     * Formats today shifted by fromToday days as yyyy-MM-dd in the default time zone; day(-1) is
     * yesterday and day(-7) is a week back.
     */
    private static String day(int fromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * Inserts a yuyue booking at 10:00 on the given date for the member's own venue; status "11"
     * is the signed-in state these tests cancel.
     */
    private static JsonObject signedIn(JsonObject member, String course, String date) {
        JsonObject booking = new JsonObject();
        booking.addProperty("ven_id", text(member, "ven_id"));
        booking.addProperty("user_id", text(member, "id"));
        booking.addProperty("course_name", course);
        booking.addProperty("sdate", date);
        booking.addProperty("stime", "10:00");
        booking.addProperty("status", "11");
        return insert("yuyue", booking);
    }

    private static RecyclerView signIns(SignCancelActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.sign_cancel_recycler);
        // Waits on the adapter's data size, since only rows on screen exist as child views.
        waitFor(count + " sign-ins", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        return list;
    }

    @Test
    public void todaysSignInsOfEveryVenueAreListedAndOneIsTakenBack() throws Exception {
        loginAsOwner();
        JsonObject east = branch("东城店");
        JsonObject taken = signedIn(member("安娜", "13800001001", VENUE), "流瑜伽", day(0));
        signedIn(member("薄荷", "13800001002", text(east, "id")), "阴瑜伽", day(0));
        // Two of the three sign-ins are today, one at each venue; the third is yesterday, so the
        // default list shows only the two from today.
        signedIn(member("陈晨", "13800001003", VENUE), "普拉提", day(-1));
        SignCancelActivity screen = fromChainScreen(R.id.sign_cancel_layout, SignCancelActivity.class);
        RecyclerView list = signIns(screen, 2);
        String shown = texts(rowView(list, 0)) + texts(rowView(list, 1));
        assertTrue(shown, shown.contains("安娜") && shown.contains("示例瑜伽总店") && shown.contains("薄荷") && shown.contains("东城店"));
        assertFalse(shown, shown.contains("陈晨"));

        // The list order is not assumed; the row showing 安娜 is found before its cancel button is
        // tapped.
        int row = texts(rowView(list, 0)).contains("安娜") ? 0 : 1;
        tapInRow(list, row, R.id.sign_cancel_btn);
        waitForToast("取消签到成功");
        // taken is the booking row returned by insert, and its status reads "1" after the cancel.
        assertEquals("1", text(taken, "status"));
        signIns(screen, 1);
    }

    @Test
    public void takingBackASignInOfAnEarlierDayAsksFirst() throws Exception {
        loginAsOwner();
        JsonObject earlier = signedIn(member("陈晨", "13800001003", VENUE), "普拉提", day(-1));
        SignCancelActivity screen = launch(SignCancelActivity.class);
        waitForCall("brand_getCourseRecordList", 1);
        // The toolbar menu starts the filter screen, and answer returns a range from a week back
        // to today with no venue or course filter.
        tap(screen.findViewById(R.id.toolbar_general_menu));
        answer(screen, new Intent().putExtra("timeType", 2).putExtra("stime", day(-7)).putExtra("etime", day(0))
                .putExtra("venues", "").putExtra("courseId", ""));
        RecyclerView list = signIns(screen, 1);

        tapInRow(list, 0, R.id.sign_cancel_btn);
        waitForPopup("该课程已于" + day(-1) + "上完,确定要取消签到吗?");
        // While the popup waits, the booking is still signed in; only the confirm changes it.
        assertEquals("11", text(earlier, "status"));
        tapInPopup(R.id.centre_confirm);
        waitForToast("取消签到成功");
        assertEquals("1", text(earlier, "status"));
    }

    @Test
    public void theSearchFindsMembersOfEveryVenueAndOpensTheirDetails() throws Exception {
        loginAsOwner();
        JsonObject east = branch("东城店");
        member("安娜", "13800001001", VENUE);
        JsonObject visitor = member("安琪", "13800001002", text(east, "id"));
        // urole "1" makes 安琪 a visitor, while member gives everyone else urole "10"; the second
        // row is expected to open the visitor details.
        visitor.addProperty("urole", "1");
        member("薄荷", "13800001003", VENUE);
        ChainMemberSearchActivity screen = fromChainScreen(R.id.search_member, ChainMemberSearchActivity.class);
        type(screen.findViewById(R.id.chain_search_ed), "安");
        RecyclerView list = screen.findViewById(R.id.chain_search_recycler);
        // The search 安 matches 安娜 and 安琪 but not 薄荷, giving two results from two venues.
        waitFor("the members found", () -> list.getAdapter().getItemCount() == 2);
        String shown = texts(rowView(list, 0)) + texts(rowView(list, 1));
        assertTrue(shown, shown.contains("示例瑜伽总店") && shown.contains("东城店") && !shown.contains("薄荷"));

        tapRow(list, 0);
        assertEquals(MemberDetailsActivity.class.getName(), started(screen).getComponent().getClassName());
        tapRow(list, 1);
        assertEquals(VisitorsDetailsActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void openingTheChainScreensMovesTheSessionToTheMainVenue() throws Exception {
        String token = loginAsOwner();
        JsonObject east = branch("东城店");
        JsonObject enter = new JsonObject();
        enter.addProperty("admin_id", "1");
        enter.addProperty("ven_id", text(east, "id"));
        enter.addProperty("passwd", PASSWORD);
        // Logging in with the branch's ven_id moves this token's session to 东城店, as the
        // venue_venueInfo check confirms.
        post(token, "admin_Login", enter);
        assertEquals("东城店", post(token, "venue_venueInfo", null).getAsJsonObject("tdata").get("venuename").getAsString());

        launch(ChainMemberSearchActivity.class);
        waitForCall("brand_changeVenue", 1);
        waitFor("the main venue", () -> {
            // post throws checked exceptions, which the wait condition cannot throw, so any
            // failure is rethrown as an AssertionError that fails the test.
            try {
                return "示例瑜伽总店".equals(post(token, "venue_venueInfo", null).getAsJsonObject("tdata").get("venuename").getAsString());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
