/*
 * Drives the venue's staff screens against the in-process Backend. Each test logs in as the owner,
 * then either seeds a member into the admins table or adds one through
 * AddAndEditorEmployeeActivity. It then taps through EmployeeActivity and checks both the stored
 * row and what the list shows. staffList waits until the adapter holds the expected number of rows
 * before anything reads or taps them, and shown joins the text of every row so that order and
 * labels can be checked with indexOf and contains. Several tests read a JsonObject returned by a
 * seeding helper after the UI has saved, so they rely on that object being the stored row itself.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.EmployeesCoachAdapter;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.VenuesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The venue's staff and coaches: adding, editing, certifying, leaving and deleting. */
public class EmployeeActivityTest extends VenuesTestSupport {

    /** The staff list once it shows this many rows (group headers included). */
    private static RecyclerView staffList(EmployeeActivity screen, int rows) {
        // Row counts include the group headers. With only the owner the list holds 2 rows: header
        // 0 and owner 1. One member adds a second header and the member's row, making 4, with the
        // member at index 3.
        RecyclerView list = screen.findViewById(R.id.manage_recycler);
        // The adapter is filled after the screen's request returns, so reading it straight after
        // launch could see too few rows.
        waitFor(rows + " rows", () -> ((EmployeesCoachAdapter) list.getAdapter()).getData().size() == rows);
        return list;
    }

    private static String shown(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        // The joined text keeps row order, which callers rely on when they compare indexOf
        // positions, such as a header coming before a name.
        for (int i = 0; i < ((EmployeesCoachAdapter) list.getAdapter()).getData().size(); i++) {
            all.append(texts(rowView(list, i)));
        }
        return all.toString();
    }

    /** The id of the brand's role of this name (the default roles are made on first use). */
    private static String roleId(String token, String name) throws Exception {
        // Matches the role by display name against the brand_customRightList result. When no role
        // matches, the test fails with an AssertionError rather than getting null.
        for (com.google.gson.JsonElement role : post(token, "brand_customRightList", null).getAsJsonArray("tdata")) {
            if (name.equals(role.getAsJsonObject().get("name").getAsString())) {
                return role.getAsJsonObject().get("id").getAsString();
            }
        }
        throw new AssertionError("no role " + name);
    }

    @Test
    public void addingACoachListsHerUnderStaff() throws Exception {
        loginAsOwner();
        EmployeeActivity list = launch(EmployeeActivity.class);
        assertTrue(shown(staffList(list, 2)).contains("管理员"));
        tap(list.findViewById(R.id.toolbar_general_menu));
        // The tap only records the started intent, so the test launches the form itself from that
        // intent.
        Intent add = started(list);
        assertEquals(AddAndEditorEmployeeActivity.class.getName(), add.getComponent().getClassName());

        AddAndEditorEmployeeActivity form = launch(AddAndEditorEmployeeActivity.class, add);
        type(form.findViewById(R.id.employee_name), "张敏");
        type(form.findViewById(R.id.employee_phone), "13911112222");
        tap(form.findViewById(R.id.employee_sex));
        tapInPopup(R.id.custom_sex_girl);
        // The role field is tapped again on each pass until the latest dialog is showing and holds
        // the role list. Checking for choose_role_recycler stops the earlier sex popup from
        // satisfying the wait.
        waitFor("the role popup", () -> {
            tap(form.findViewById(R.id.employee_role));
            Dialog shown = ShadowDialog.getLatestDialog();
            return shown != null && shown.isShowing() && shown.getWindow().getDecorView().findViewById(R.id.choose_role_recycler) != null;
        });
        // Row 1 of the role list is the role whose name the next assertion expects in the field.
        tapRow(popupList(R.id.choose_role_recycler), 1);
        tapInPopup(R.id.choose_role_confirm);
        assertEquals("教练", ((android.widget.TextView) form.findViewById(R.id.employee_role)).getText().toString());
        tap(form.findViewById(R.id.employee_save));
        waitFor("the form to close", form::isFinishing);

        // The phone typed into the form is stored as username, and the girl choice is saved as sex
        // 2.
        JsonObject staff = Backend.store().table("admins").first("username", "13911112222");
        assertEquals("张敏", text(staff, "realname"));
        assertEquals("2", text(staff, "sex"));
        assertEquals(VENUE, staff.getAsJsonArray("ven_ids").get(0).getAsString());
        EmployeeActivity again = launch(EmployeeActivity.class);
        String rows = shown(staffList(again, 4));
        // The message argument prints every row when the check fails. The new coach must come
        // after the staff header and show the role and the uncertified label.
        assertTrue(rows, rows.indexOf("员工") < rows.indexOf("张敏") && rows.contains("教练") && rows.contains("未认证"));
    }

    @Test
    public void editingAStaffMemberKeepsTheRecordAndSavesTheChanges() throws Exception {
        String token = loginAsOwner();
        JsonObject staff = staff("王丽", "13911113333", roleId(token, "前台"), VENUE);
        EmployeeActivity list = launch(EmployeeActivity.class);
        // Tapping the row's content opens the form in edit mode, which the isEditor extra marks.
        tapInRow(staffList(list, 4), 3, R.id.content);
        Intent edit = started(list);
        assertTrue(edit.getBooleanExtra("isEditor", false));

        AddAndEditorEmployeeActivity form = launch(AddAndEditorEmployeeActivity.class, edit);
        assertEquals("王丽", ((android.widget.TextView) form.findViewById(R.id.employee_name)).getText().toString());
        type(form.findViewById(R.id.employee_name), "王丽丽");
        tap(form.findViewById(R.id.employee_save));
        waitFor("the form to close", form::isFinishing);
        // The name change lands on the same record, the role stays as seeded, and no row is added:
        // admins still holds only the owner and this member.
        assertEquals("王丽丽", text(staff, "realname"));
        assertEquals(roleId(token, "前台"), text(staff, "role_ids"));
        assertEquals(2, Backend.store().table("admins").size());
    }

    @Test
    public void aCertifiedStaffMemberLeavesAndIsNoLongerListed() throws Exception {
        String token = loginAsOwner();
        JsonObject staff = staff("王丽", "13911113333", roleId(token, "前台"), VENUE);
        EmployeeActivity list = launch(EmployeeActivity.class);
        RecyclerView rows = staffList(list, 4);

        // Certification asks for confirmation first, and EACC is 1 once the success toast has
        // appeared.
        tapInRow(rows, 3, R.id.employees_coach_certification_layout);
        tapInPopup(R.id.centre_confirm);
        waitForToast("认证成功");
        assertEquals("1", text(staff, "EACC"));

        // The test taps the departure control next, so it waits until the refreshed row 3 shows
        // the certified label and that control.
        waitFor("the certified row", () -> shown(rows).contains("已认证")
                && rowView(rows, 3).findViewById(R.id.employees_coach_item_departure).isShown());
        tapInRow(rows, 3, R.id.employees_coach_item_departure);
        waitForToast("解除此人职务成功");
        // Leaving sets status to 0 instead of deleting the row, and the list drops back to the
        // owner's two rows.
        assertEquals("0", text(staff, "status"));
        staffList(list, 2);
    }

    @Test
    public void aPhoneIsOneStaffMemberOfTheBrandAndSomeoneWhoLeftComesBack() throws Exception {
        String token = loginAsOwner();
        JsonObject left = staff("王丽", "13911113333", roleId(token, "前台"), VENUE);
        // The member is seeded as having left, so re-adding the same phone is expected to revive
        // this record.
        left.addProperty("status", "0");
        JsonObject add = new JsonObject();
        add.addProperty("realname", "重复");
        // venue_addEmployee reads the phone under the key moblie. PHONE already belongs to a staff
        // member of the brand, so this first post is refused with code 201.
        add.addProperty("moblie", PHONE);
        add.addProperty("sex", "1");
        add.addProperty("role_ids", roleId(token, "教练"));
        JsonObject refused = post(token, "venue_addEmployee", add);
        assertEquals(201, refused.get("code").getAsInt());
        assertEquals("该手机号已是本品牌的员工", refused.get("msg").getAsString());

        add.addProperty("realname", "王丽");
        add.addProperty("moblie", "13911113333");
        // Re-adding the departed phone succeeds by updating the old record: status returns to 1,
        // the newly requested role replaces the old one, and admins still holds two rows.
        assertEquals(200, post(token, "venue_addEmployee", add).get("code").getAsInt());
        assertEquals("1", text(left, "status"));
        assertEquals(roleId(token, "教练"), text(left, "role_ids"));
        assertEquals(2, Backend.store().table("admins").size());
    }

    @Test
    public void theOwnerCannotBeDeletedButAStaffMemberCan() throws Exception {
        String token = loginAsOwner();
        staff("王丽", "13911113333", roleId(token, "前台"), VENUE);
        EmployeeActivity list = launch(EmployeeActivity.class);
        RecyclerView rows = staffList(list, 4);

        // The owner's row is refused on the client with a toast and no confirmation. The direct
        // post with admin id 1 checks that the backend also answers 201.
        tapInRow(rows, 1, R.id.employees_coach_item_delete);
        assertEquals("馆主不能被删除", lastToast());
        JsonObject direct = new JsonObject();
        direct.addProperty("adminid", "1");
        assertEquals(201, post(token, "venue_delEmployee", direct).get("code").getAsInt());

        tapInRow(rows, 3, R.id.employees_coach_item_delete);
        tapInPopup(R.id.centre_confirm);
        waitForToast("删除成功");
        // After confirming, only one admins row is left and the list shows just the owner's two
        // rows.
        assertEquals(1, Backend.store().table("admins").size());
        assertFalse(shown(staffList(list, 2)).contains("王丽"));
    }
}
