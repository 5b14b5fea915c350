/*
 * Robolectric tests of per-coach course fees. Each test seeds staff, a lesson and fee rows
 * straight into the Backend store, opens the course list and follows the Intent it started into
 * the fee screen. It then drives the rows: adding a row, picking its coach through a delivered
 * activity result, typing a fee and tapping the row to save. Checks read what course_addCouFee
 * received or what the coursefees table holds. Rows are found either by adapter position, which
 * may not be laid out yet, or by the coach name shown among the attached children.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.StatsTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

public class ClassFeesSettingActivityTest extends StatsTestSupport {

    @Test
    public void setsACoachsFeeForACourse() throws Exception {
        loginAsOwner();
        JsonObject zhou = staff("周老师");
        JsonObject wu = staff("吴老师");
        String courseId = lesson("流瑜伽", "1", zhou, day(1), "09:00").get("course_id").getAsString();
        // An existing fee of 80 for the lesson's own coach gives the screen a row to show before
        // any is added.
        fee(zhou, courseId, "80");

        ClassFeesActivity courses = launch(ClassFeesActivity.class);
        waitFor("the courses", () -> shows(root(courses), "流瑜伽"));
        clickText(root(courses), "流瑜伽");
        // Robolectric only records the Intent passed to startActivity, so the fee screen is
        // launched by hand from it after its target is checked.
        Intent opened = started(courses);
        assertEquals(ClassFeesSettingActivity.class.getName(), opened.getComponent().getClassName());
        ClassFeesSettingActivity screen = launch(ClassFeesSettingActivity.class, opened);
        waitFor("the fees", () -> shows(root(screen), "周老师") && shows(root(screen), "80"));

        RecyclerView list = screen.findViewById(R.id.class_fees_recycler);
        // Tapping the add layout in the row at position 1 should open a blank row there, which the
        // next wait recognises by its coach prompt.
        click(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fees_add_root_layout));
        waitFor("a new row", () -> row(list, 1) != null && shows(row(list, 1), "选择教练"));
        click(row(list, 1).findViewById(R.id.course_fee_coach_layout));
        Intent choose = started(screen);
        assertEquals(ClassFeeChooseCoachActivity.class.getName(), choose.getComponent().getClassName());
        // The result carries the picked coach's admin_id, realname, sex and avatarurl, and is
        // delivered to the fee screen as if the chooser had finished with RESULT_OK.
        Intent picked = new Intent().putExtra("admin_id", id(wu)).putExtra("realname", "吴老师")
                .putExtra("sex", "1").putExtra("avatarurl", "");
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, picked);
        waitFor("the coach picked", () -> row(list, 1) != null && shows(row(list, 1), "吴老师"));
        ((EditText) row(list, 1).findViewById(R.id.course_fee_coach_price_input)).setText("120");
        // Tapping the row's container sends the new fee, and the first course_addCouFee call plus
        // the listed 120 show that it went through.
        click(row(list, 1).findViewById(R.id.course_fee_coach_container));

        waitForCall("course_addCouFee", 1);
        waitFor("the new fee listed", () -> shows(root(screen), "120"));
        // The stored row is looked up by the added coach's id, so it can only be the new fee and
        // not the one seeded for the other coach.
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
        // Without an id the request would add a second fee for the same coach and course, which
        // the backend refuses with code 201. With the existing row's id the request is an edit and
        // returns 200.
        assertEquals("201", post(token, "course_addCouFee", again).get("code").getAsString());
        again.addProperty("id", id(first));
        assertEquals("200", post(token, "course_addCouFee", again).get("code").getAsString());

        // Still one row, now holding the edited 90.
        List<JsonObject> fees = Backend.store().table("coursefees").rows();
        assertEquals(1, fees.size());
        assertEquals("90", fees.get(0).get("smoney").getAsString());
    }

    /** Editing one coach's fee, then opening a second one for editing, still saves the fee typed for the first. */
    @Test
    public void editingTwoFeesInTurnSavesTheFeeTypedForTheFirst() throws Exception {
        loginAsOwner();
        JsonObject zhou = staff("周老师");
        JsonObject wu = staff("吴老师");
        String courseId = lesson("流瑜伽", "1", zhou, day(1), "09:00").get("course_id").getAsString();
        JsonObject zhouFee = fee(zhou, courseId, "80");
        fee(wu, courseId, "90");

        ClassFeesActivity courses = launch(ClassFeesActivity.class);
        waitFor("the courses", () -> shows(root(courses), "流瑜伽"));
        clickText(root(courses), "流瑜伽");
        ClassFeesSettingActivity screen = launch(ClassFeesSettingActivity.class, started(courses));
        RecyclerView list = screen.findViewById(R.id.class_fees_recycler);
        waitFor("the fees", () -> shows(list, "80") && shows(list, "90"));
        // The fee typed into the first row is still unsaved when the second row is opened for
        // editing.
        edit(list, "周老师");
        ((EditText) rowOf(list, "周老师").findViewById(R.id.course_fee_coach_price_input)).setText("100");
        edit(list, "吴老师");
        // Saving the first row must send the 100 typed before the second row was opened, under the
        // first fee's id.
        click(rowOf(list, "周老师").findViewById(R.id.course_fee_coach_container));

        waitForCall("course_addCouFee", 1);
        assertEquals("100", Backend.received("course_addCouFee").get(0).get("smoney").getAsString());
        assertEquals(id(zhouFee), Backend.received("course_addCouFee").get(0).get("id").getAsString());
    }

    /** Opens the fee row of this coach for editing, through its swipe menu. */
    private static void edit(RecyclerView list, String coach) {
        click(rowOf(list, coach).findViewById(R.id.course_fee_coach_container));
        click(rowOf(list, coach).findViewById(R.id.course_fee_coach_editor));
        waitFor("the fee field", () -> rowOf(list, coach).findViewById(R.id.course_fee_coach_price_input).isShown());
        // Runs main-looper tasks due within the next second, so delayed work from opening the row
        // has finished before the test types.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Only attached children are searched, so a row scrolled out of view is not found and the
     * lookup fails with an AssertionError naming the coach.
     */
    private static View rowOf(RecyclerView list, String coach) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), coach)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row of " + coach);
    }
    /**
     * Inserts a coursefees row directly; the returned record carries the id that an edit sends
     * back.
     */
    private static JsonObject fee(JsonObject coach, String courseId, String money) {
        JsonObject fee = new JsonObject();
        fee.addProperty("adminId", id(coach));
        fee.addProperty("courseId", courseId);
        fee.addProperty("smoney", money);
        return insert("coursefees", fee);
    }

    /**
     * Returns null while the position has no bound holder, which lets a wait poll until the row is
     * laid out.
     */
    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }
}
