/*
 * Tests a coach's album and working-week screens, reached from the coach's edit form. coachForm
 * builds the bean the form reads and launches AddAndEditorEmployeeActivity in edit mode. schedule
 * logs in, seeds a coach and returns an unsaved schedule row with all seven days on. openWeek
 * stores that row, opens the week from the form and waits for its table. Tests add udtime and
 * lunch_time arrays before calling openWeek, then read the same object after the editor saves. The
 * last test posts to the schedule edit call directly to check the backend's time validation.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.EmployeesCoachBean;
import com.example.administrator.yiqilianyogaapplication.bean.WorkTimeTableBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.VenuesTestSupport;
import com.example.administrator.yiqilianyogaapplication.widget.CustomSmartTable;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** A coach's pictures and working hours, opened from the coach's staff form. */
public class PrivateWorkTimeActivityTest extends VenuesTestSupport {

    /** The staff form of the coach, as the staff list opens it. */
    private static AddAndEditorEmployeeActivity coachForm(JsonObject coach) {
        // Only the admin id, real name and rcode are set on the bean, taken from the stored coach
        // row.
        EmployeesCoachBean.TdataBean bean = new EmployeesCoachBean.TdataBean();
        bean.setAdmin_id(text(coach, "id"));
        bean.setRealname(text(coach, "realname"));
        bean.setRcode(text(coach, "rcode"));
        return launch(AddAndEditorEmployeeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddAndEditorEmployeeActivity.class)
                .putExtra("isEditor", true).putExtra("employeeBean", bean));
    }

    private static JsonArray week(String... days) {
        JsonArray array = new JsonArray();
        for (String day : days) {
            array.add(day);
        }
        return array;
    }

    /** Logs in and gives a coach, 王丽, a working week of seven days; the times are the caller's. */
    private static JsonObject schedule() throws Exception {
        loginAsOwner();
        JsonObject coach = staff("王丽", "13911113333", "2", VENUE);
        JsonObject saved = new JsonObject();
        saved.addProperty("ven_id", VENUE);
        saved.addProperty("coach_id", text(coach, "id"));
        // Seven flags run Monday first to Sunday last, and 1 marks a working day.
        saved.add("weeks", week("1", "1", "1", "1", "1", "1", "1"));
        return saved;
    }

    /** Stores the week and opens it from the coach's form, once its table is filled. */
    private static PrivateWorkTimeActivity openWeek(JsonObject saved) {
        // The row is inserted only here, so callers can finish filling it before it is stored.
        insert("coachschedules", saved);
        AddAndEditorEmployeeActivity form = coachForm(row("admins", text(saved, "coach_id")));
        tap(form.findViewById(R.id.employee_work_rest));
        PrivateWorkTimeActivity week = launch(PrivateWorkTimeActivity.class, started(form));
        CustomSmartTable<WorkTimeTableBean> table = week.findViewById(R.id.work_time_table);
        // The table has no data until the schedule has loaded, so a non-null value means it is
        // ready to read.
        waitFor("the table", () -> table.getTableData() != null);
        return week;
    }

    @Test
    public void theCoachsPicturesAreListed() throws Exception {
        loginAsOwner();
        JsonObject coach = staff("王丽", "13911113333", "2", VENUE);
        for (String picture : new String[]{"a.jpg", "b.jpg"}) {
            JsonObject row = new JsonObject();
            row.addProperty("ven_id", VENUE);
            row.addProperty("adminid", text(coach, "id"));
            // Each picture URL points at the backend's own files path.
            row.addProperty("picurl", backend.Backend.baseUrl() + "files/" + picture);
            insert("coachalbums", row);
        }
        AddAndEditorEmployeeActivity form = coachForm(coach);
        tap(form.findViewById(R.id.employee_album));
        CoachPicActivity album = launch(CoachPicActivity.class, started(form));
        RecyclerView pictures = album.findViewById(R.id.coach_pic_recycler);
        waitFor("the pictures", () -> pictures.getAdapter().getItemCount() == 2);
        assertEquals("王丽的相册", ((TextView) album.findViewById(R.id.toolbar_general_title)).getText().toString());
        // With pictures present the blank view is GONE. The second album, for a coach with none,
        // must show it.
        assertEquals(View.GONE, album.findViewById(R.id.rl_blank).getVisibility());

        JsonObject other = staff("李娜", "13911114444", "2", VENUE);
        CoachPicActivity empty = launch(CoachPicActivity.class, new Intent(RuntimeEnvironment.getApplication(), CoachPicActivity.class)
                .putExtra("ID", text(other, "id")).putExtra("Name", "李娜"));
        waitFor("the empty album", () -> empty.findViewById(R.id.rl_blank).getVisibility() == View.VISIBLE);
    }

    @Test
    public void theWeekIsShownAndAnEditedWeekIsSaved() throws Exception {
        JsonObject saved = schedule();
        saved.add("udtime", week("08:00-20:00", "09:00-21:00", "09:00-21:00", "09:00-21:00", "09:00-21:00", "10:00-18:00", "10:00-18:00"));
        PrivateWorkTimeActivity week = openWeek(saved);
        // Table rows hold times per weekday: row 0 is the start and row 1 the end of work.
        // Monday's 08:00-20:00 gives 08:00 in row 0, and Sunday's 10:00-18:00 gives 18:00 in row
        // 1.
        List<WorkTimeTableBean> rows = week.<CustomSmartTable<WorkTimeTableBean>>findViewById(R.id.work_time_table).getTableData().getT();
        assertEquals("08:00", rows.get(0).getMonday());
        assertEquals("18:00", rows.get(1).getSunday());

        tap(week.findViewById(R.id.toolbar_general_menu));
        PrivateEditorWorkTimeActivity editor = launch(PrivateEditorWorkTimeActivity.class, started(week));
        assertEquals("08:00", ((TextView) editor.findViewById(R.id.editor_monday_work_start_time)).getText().toString());
        CheckBox sunday = editor.findViewById(R.id.editor_sunday_work_time_check);
        assertTrue(sunday.isChecked());
        // Unchecking Sunday and saving sets only the last flag to 0, and Monday's hours are saved
        // unchanged.
        tap(sunday);
        tap(editor.findViewById(R.id.editor_work_time_save));
        waitFor("the editor to close", editor::isFinishing);
        assertEquals("[\"1\",\"1\",\"1\",\"1\",\"1\",\"1\",\"0\"]", saved.get("weeks").toString());
        assertEquals("08:00-20:00", saved.getAsJsonArray("udtime").get(0).getAsString());
    }

    @Test
    public void lunchTimesAfterALunchlessMondayAreShownAndKeptOnSaving() throws Exception {
        JsonObject saved = schedule();
        saved.add("udtime", week("09:00-21:00", "09:00-21:00", "09:00-21:00", "09:00-21:00", "09:00-21:00", "09:00-21:00", "09:00-21:00"));
        // An empty string means no lunch, so only Tuesday has a lunch break.
        saved.add("lunch_time", week("", "12:00-13:00", "", "", "", "", ""));
        PrivateWorkTimeActivity week = openWeek(saved);
        List<WorkTimeTableBean> rows = week.<CustomSmartTable<WorkTimeTableBean>>findViewById(R.id.work_time_table).getTableData().getT();
        // Rows 2 and 3 hold lunch start and end, so Tuesday reads 12:00 and 13:00 even though
        // Monday's lunch is empty.
        assertEquals("12:00", rows.get(2).getTuesday());
        assertEquals("13:00", rows.get(3).getTuesday());

        tap(week.findViewById(R.id.toolbar_general_menu));
        PrivateEditorWorkTimeActivity editor = launch(PrivateEditorWorkTimeActivity.class, started(week));
        assertEquals("12:00", ((TextView) editor.findViewById(R.id.editor_tuesday_lunch_start_time)).getText().toString());
        tap(editor.findViewById(R.id.editor_work_time_save));
        waitFor("the editor to close", editor::isFinishing);
        // Saving without edits keeps Tuesday's lunch at index 1.
        assertEquals("12:00-13:00", saved.getAsJsonArray("lunch_time").get(1).getAsString());
    }

    @Test
    public void aWorkingDayMustStartBeforeItEnds() throws Exception {
        String token = loginAsOwner();
        JsonObject coach = staff("王丽", "13911113333", "2", VENUE);
        JsonObject edit = new JsonObject();
        edit.addProperty("coach_id", text(coach, "id"));
        edit.add("weeks", week("1", "1", "1", "1", "1", "0", "0"));
        // Wednesday, at index 2, ends before it starts, and the two days off give their hours as
        // "-".
        edit.add("udtime", week("09:00-18:00", "09:00-18:00", "18:00-09:00", "09:00-18:00", "09:00-18:00", "-", "-"));
        JsonObject refused = post(token, "venue_privateCoachRestScheduleEdit", edit);
        assertEquals("周三的上班时间须早于下班时间", refused.get("msg").getAsString());
        // The refused request stores nothing, so coachschedules stays empty.
        assertFalse(backend.Backend.store().table("coachschedules").size() > 0);

        edit.add("udtime", week("09:00-18:00", "09:00-18:00", "09:00-18:00", "09:00-18:00", "09:00-18:00", "-", "-"));
        // With every working day in order, the same request succeeds with code 200.
        assertEquals(200, post(token, "venue_privateCoachRestScheduleEdit", edit).get("code").getAsInt());
    }
}
