/*
 * Searches members by phone for a class charging 2 points per booking, and checks which of the
 * found member's cards can be picked. Three rows come back for that member's three cards, and the
 * member without a card is absent. An unusable row is refused with a toast and no result. The
 * usable row returns its card together with the points due.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SearchSectionAboutBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Which of a member's cards can pay for a class. */
public class SearchAdvanceAboutMemberActivityTest extends CoursesTestSupport {

    @Test
    public void onlyCardsThatSupportTheCourseAndCanPayAreOffered() throws Exception {
        loginAsOwner();
        JsonObject tenTimes = cardType("十次卡", "1");
        JsonObject otherCard = cardType("游泳卡", "1");
        JsonObject cls = timetable(course("流瑜伽", "1", coach("安娜"), 10, tenTimes, 2), day(1), "09:00", null);
        JsonObject lili = member("李丽", "13900000001");
        JsonObject usable = card(lili, tenTimes, "5");
        // A balance of 1 is below the 2 points the class charges.
        card(lili, tenTimes, "1");
        // A card of another type, which the course was not set up with.
        card(lili, otherCard, "10");
        member("王芳", "13900000002");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAdvanceAboutMemberActivity.class)
                .putExtra("bcourse_id", text(cls, "id")).putExtra("type", "1");
        SearchAdvanceAboutMemberActivity search = launch(SearchAdvanceAboutMemberActivity.class, intent);
        ((EditText) search.findViewById(R.id.advance_about_search_ed)).setText("139000000");
        RecyclerView found = search.findViewById(R.id.advance_about_search_recycler);
        waitFor("the cards", () -> found.getAdapter().getItemCount() == 3);
        assertFalse(texts(found).contains("王芳"));

        clickRow(found, 2);
        assertEquals("该选项不可用", lastToast());
        // A refused row must not set a result for the caller.
        assertNull(shadowOf(search).getResultIntent());
        clickRow(found, 0);
        SearchSectionAboutBean chosen = (SearchSectionAboutBean) shadowOf(search).getResultIntent().getSerializableExtra("searchAdvance");
        assertEquals(text(usable, "id"), chosen.getId());
        // The points carried in the result match the 2 the course charges.
        assertEquals(2, chosen.getPiont());
    }
}
