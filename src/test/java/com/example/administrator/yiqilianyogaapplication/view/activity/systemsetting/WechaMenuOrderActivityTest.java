/*
 * Tests the member side's quick-icon order and the course display choice, both reached from the
 * member settings menu. Tapping an icon moves it between the offered list and the shown list.
 * Saving stores the wxMenuSort setting with "up" (shown) and "down" (offered) arrays, and
 * reopening the screen rebuilds both lists from it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The member side's quick icons and which courses it shows. */
public class WechaMenuOrderActivityTest extends SettingsTestSupport {

    /**
     * Goes through the menu card so the order screen gets the intent the menu builds, then waits
     * until the offered list has loaded its rows.
     */
    private static WechaMenuOrderActivity open() throws Exception {
        loginAsOwner();
        MemberSettingActivity menu = launch(MemberSettingActivity.class);
        click(menu, R.id.wx_menu_card);
        WechaMenuOrderActivity order = openStarted(menu, WechaMenuOrderActivity.class);
        RecyclerView offered = order.findViewById(R.id.pre_recycler);
        waitFor("the icons", () -> offered.getAdapter().getItemCount() > 0);
        return order;
    }

    @Test
    public void anOfferedIconMovesIntoTheFirstFreeSlotAndIsSaved() throws Exception {
        WechaMenuOrderActivity order = open();
        // Before the move there are six offered icons.
        assertEquals(6, ((RecyclerView) order.findViewById(R.id.pre_recycler)).getAdapter().getItemCount());
        clickRow(order.findViewById(R.id.pre_recycler), "优惠活动");
        click(order, R.id.toolbar_general_menu);
        waitFor("the screen to close", order::isFinishing);

        JsonObject saved = setting("wxMenuSort");
        JsonArray shown = saved.getAsJsonArray("up");
        // Adding one icon makes nine shown icons. The new one takes the last index, 8, with sort
        // "9", which shows sort is a one-based position. The offered list drops from 6 to 5.
        assertEquals(9, shown.size());
        assertEquals("优惠活动", shown.get(8).getAsJsonObject().get("menu_name").getAsString());
        assertEquals("9", shown.get(8).getAsJsonObject().get("sort").getAsString());
        assertEquals(5, saved.getAsJsonArray("down").size());

        // Reopening loads the saved order: five offered icons, and the moved one now appears among
        // the shown icons.
        WechaMenuOrderActivity again = open();
        assertEquals(5, ((RecyclerView) again.findViewById(R.id.pre_recycler)).getAdapter().getItemCount());
        assertTrue(texts(again.findViewById(R.id.order_recycler)).contains("优惠活动"));
    }

    @Test
    public void aShownIconMovesBackToTheOfferedOnes() throws Exception {
        WechaMenuOrderActivity order = open();
        clickRow(order.findViewById(R.id.order_recycler), "约团课");
        click(order, R.id.toolbar_general_menu);
        waitFor("the screen to close", order::isFinishing);
        JsonObject saved = setting("wxMenuSort");
        // Taking 约团课 out leaves seven shown icons, with 约私教 moving to the front; the removed icon
        // lands in the down array.
        assertEquals(7, saved.getAsJsonArray("up").size());
        assertEquals("约私教", saved.getAsJsonArray("up").get(0).getAsJsonObject().get("menu_name").getAsString());
        assertTrue(saved.getAsJsonArray("down").toString().contains("约团课"));
    }

    @Test
    public void showingOnlyTheCoursesACardAllowsIsSaved() throws Exception {
        loginAsOwner();
        MemberSettingActivity menu = launch(MemberSettingActivity.class);
        click(menu, R.id.wx_course_show_card);
        WecharCourseShowSettingActivity show = openStarted(menu, WecharCourseShowSettingActivity.class);
        // Waits for the list request first, then for the checkbox to show the stored choice, which
        // starts unticked.
        waitForCall("system_getCourseSetList", 1);
        CheckBox onlyAllowed = show.findViewById(R.id.wx_course_show_check);
        waitFor("the stored choice", () -> !onlyAllowed.isChecked());
        click(show, R.id.wx_course_show_check);
        click(show, R.id.wx_course_show_save);
        waitFor("the screen to close", show::isFinishing);
        // The ticked box is saved as is_show "1", and a fresh screen shows it ticked again.
        assertEquals("1", setting("wxCourseSet").get("is_show").getAsString());

        WecharCourseShowSettingActivity again = launch(WecharCourseShowSettingActivity.class);
        waitFor("the saved choice", () -> ((CheckBox) again.findViewById(R.id.wx_course_show_check)).isChecked());
    }
}
