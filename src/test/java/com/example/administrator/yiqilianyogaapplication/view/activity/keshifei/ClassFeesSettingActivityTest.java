package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

public class ClassFeesSettingActivityTest extends StatsTestSupport {

    @Test
    public void setsACoachsFeeForACourse() throws Exception {
        loginAsOwner();
        JsonObject zhou = staff("周老师");
        JsonObject wu = staff("吴老师");
        String courseId = lesson("流瑜伽", "1", zhou, day(1), "09:00").get("course_id").getAsString();
        fee(zhou, courseId, "80");

        ClassFeesActivity courses = launch(ClassFeesActivity.class);
        waitFor("the courses", () -> shows(root(courses), "流瑜伽"));
        clickText(root(courses), "流瑜伽");
        Intent opened = started(courses);
        assertEquals(ClassFeesSettingActivity.class.getName(), opened.getComponent().getClassName());
        ClassFeesSettingActivity screen = launch(ClassFeesSettingActivity.class, opened);
        waitFor("the fees", () -> shows(root(screen), "周老师") && shows(root(screen), "80"));

        RecyclerView list = screen.findViewById(R.id.class_fees_recycler);
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fees_add_root_layout));
        waitFor("a new row", () -> row(list, 1) != null && shows(row(list, 1), "选择教练"));
        click(row(list, 1).findViewById(R.id.course_fee_coach_layout));
        Intent choose = started(screen);
        assertEquals(ClassFeeChooseCoachActivity.class.getName(), choose.getComponent().getClassName());
        Intent picked = new Intent().putExtra("admin_id", id(wu)).putExtra("realname", "吴老师")
                .putExtra("sex", "1").putExtra("avatarurl", "");
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, picked);
        waitFor("the coach picked", () -> row(list, 1) != null && shows(row(list, 1), "吴老师"));
        ((EditText) row(list, 1).findViewById(R.id.course_fee_coach_price_input)).setText("120");
        click(row(list, 1).findViewById(R.id.course_fee_coach_container));

        waitForCall("course_addCouFee", 1);
        waitFor("the new fee listed", () -> shows(root(screen), "120"));
        JsonObject stored = Backend.store().table("coursefees").first("adminId", id(wu));
        assertEquals("120", stored.get("smoney").getAsString());
        assertEquals(courseId, stored.get("courseId").getAsString());
    }

    /** One fee per coach and course: a second one is refused; an edit changes the fee. */
    @Test
    public void aCoachHasOneFeePerCourse() throws Exception {
        String token = loginAsOwner();
        JsonObject zhou = staff("周老师");
        String courseId = lesson("流瑜伽", "1", zhou, day(1), "09:00").get("course_id").getAsString();
        JsonObject first = fee(zhou, courseId, "80");

        JsonObject again = new JsonObject();
        again.addProperty("adminId", id(zhou));
        again.addProperty("smoney", "90");
        again.addProperty("courseId", courseId);
        assertEquals("201", post(token, "course_addCouFee", again).get("code").getAsString());
        again.addProperty("id", id(first));
        assertEquals("200", post(token, "course_addCouFee", again).get("code").getAsString());

        List<JsonObject> fees = Backend.store().table("coursefees").rows();
        assertEquals(1, fees.size());
        assertEquals("90", fees.get(0).get("smoney").getAsString());
    }

    private static JsonObject fee(JsonObject coach, String courseId, String money) {
        JsonObject fee = new JsonObject();
        fee.addProperty("adminId", id(coach));
        fee.addProperty("courseId", courseId);
        fee.addProperty("smoney", money);
        return insert("coursefees", fee);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
