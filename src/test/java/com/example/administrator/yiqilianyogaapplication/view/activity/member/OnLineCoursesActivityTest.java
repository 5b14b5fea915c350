/*
 * Checks that a member's online course order list drops an order deleted from the store once the
 * list is reloaded, and then shows its empty text. The order is put straight into "videoorders"
 * and the screen is opened with the member's id as "user_id". The reload is started by calling
 * onRefresh directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A member's online course orders. */
public class OnLineCoursesActivityTest extends MembersTestSupport {

    @Test
    public void aRefreshFindingNoOrdersLeftShowsNone() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        JsonObject order = new JsonObject();
        order.addProperty("user_id", text(anna, "id"));
        order.addProperty("vname", "晨间流瑜伽");
        order.addProperty("otype", "0");
        order.addProperty("card_type", "0");
        order.addProperty("money", "99");
        order.addProperty("stime", day(0));
        String id = text(insert("videoorders", order), "id");
        OnLineCoursesActivity screen = launch(OnLineCoursesActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OnLineCoursesActivity.class).putExtra("user_id", text(anna, "id")));
        waitFor("the order", () -> texts(screen.findViewById(R.id.online_course_recycler)).contains("晨间流瑜伽"));

        // The row is removed only after the first load has shown it, so the empty text can only
        // come from the reload.
        Backend.store().table("videoorders").delete(id);
        // What a pull on the list calls (the refresh layout can't be pulled here).
        screen.onRefresh((SmartRefreshLayout) screen.findViewById(R.id.online_course_refreshLayout));
        // Count 2 is the reload after the launch's first request; reading earlier could still show
        // the old row.
        waitForCall("user_getUserOnlineCourseOrderList", 2);
        String shown = texts(screen.findViewById(R.id.online_course_recycler));
        assertFalse(shown, shown.contains("晨间流瑜伽"));
        assertTrue(shown, shown.contains("暂无线上课程"));
    }
}
