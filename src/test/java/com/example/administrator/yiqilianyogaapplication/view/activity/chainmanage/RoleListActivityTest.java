/*
 * Tests for the brand's roles: the role list, the role form (AddRoleActivity) and the rights
 * picker, all against the Backend. The helpers read roles through brand_customRightList and add
 * them through brand_addRole, using the owner's token, so a test can seed or inspect roles without
 * tapping through the screens. With the seed roles the list adapter holds 5 items, and with one
 * added role it holds 7. Waiting for these counts is how a test knows the list has loaded or
 * reloaded after an add, delete or restore.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The brand's roles and their rights: adding, editing, deleting and restoring. */
public class RoleListActivityTest extends VenuesTestSupport {

    /**
     * Returns the first role in tdata whose name matches, or null when none does; callers chain
     * .get on the result, so a missing role ends the test with a NullPointerException rather than
     * an assertion message.
     */
    private static JsonObject roleNamed(String token, String name) throws Exception {
        for (JsonElement role : post(token, "brand_customRightList", null).getAsJsonArray("tdata")) {
            if (name.equals(role.getAsJsonObject().get("name").getAsString())) {
                return role.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * rightIds is a comma-separated id list; the remark is sent empty, and the new role's id is
     * taken from the tdata of the answer.
     */
    private static String addRole(String token, String name, String rightIds) throws Exception {
        JsonObject role = new JsonObject();
        role.addProperty("name", name);
        role.addProperty("remark", "");
        role.addProperty("right_ids", rightIds);
        return post(token, "brand_addRole", role).getAsJsonObject("tdata").get("id").getAsString();
    }

    private static RecyclerView roles(RoleListActivity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.role_recycler);
        // Counts the adapter's data rather than child views, because a RecyclerView lays out only
        // the rows that fit on screen.
        waitFor(rows + " rows", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == rows);
        return list;
    }

    @Test
    public void listsTheDefaultRolesFirstAndThenTheAddedOnes() throws Exception {
        String token = loginAsOwner();
        addRole(token, "店助", "1,2");
        RoleListActivity screen = launch(RoleListActivity.class);
        RecyclerView list = roles(screen, 7);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // rowView scrolls each row into view first, so rows below the fold are read too.
            shown.append(texts(rowView(list, i)));
        }
        String rows = shown.toString();
        String[] order = {"默认角色", "店长", "教练", "前台", "会籍顾问", "新增角色", "店助"};
        for (int i = 1; i < order.length; i++) {
            // Each label must come after the one before it: for 店长 and 教练, indexOf of 店长 must be
            // lower. A missing later label gives -1 and fails the check.
            assertTrue(rows, rows.indexOf(order[i - 1]) < rows.indexOf(order[i]));
        }
        // The joined text must end with 删除 and the line break texts adds, so the last row, the
        // added role, carries a delete action.
        assertTrue(rows, rows.contains("恢复设置") && rows.endsWith("删除\n"));
    }

    @Test
    public void aRoleWithTwoRightsIsAddedAndListedByTaps() throws Exception {
        loginAsOwner();
        RoleListActivity list = fromChainScreen(R.id.role_permissions, RoleListActivity.class);
        RecyclerView rows = roles(list, 5);
        // Scrolls to the last item so the 新增角色 row is laid out before tapText searches the view
        // tree for it.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        tapText(rows, "新增角色");
        AddRoleActivity form = launch(AddRoleActivity.class, started(list));
        type(form.findViewById(R.id.add_role_name), "店助");
        tap(form.findViewById(R.id.add_role_permissions_setting));
        Intent choose = shadowOf(form).peekNextStartedActivity();
        assertTrue(choose.getBooleanExtra("isNewRole", false));

        RolePermissionsSettingActivity rights = launch(RolePermissionsSettingActivity.class, choose);
        RecyclerView tree = rights.findViewById(R.id.add_role_permissions_setting_recycler);
        waitFor("the rights", () -> tree.getAdapter().getItemCount() > 0);
        // Select-all followed by the two row checks must produce exactly this result array; the
        // form then counts it as 已选择3项 and the store keeps rights 1 and 2.
        tap(rights.findViewById(R.id.add_role_permissions_setting_all_check));
        tapInRow(tree, 1, R.id.role_permissions_second_check);
        tapInRow(tree, 2, R.id.role_permissions_second_check);
        tap(rights.findViewById(R.id.add_role_permissions_setting_save));
        Intent chosen = shadowOf(rights).getResultIntent();
        assertArrayEquals(new String[]{"g1,1,2", "3"}, chosen.getStringArrayExtra("permissionsArray"));

        // Hands the picker's result back to the form as RESULT_OK, as returning from the picker
        // would.
        answer(form, chosen);
        assertEquals("已选择3项", ((TextView) form.findViewById(R.id.add_role_permissions_setting)).getText().toString());
        tap(form.findViewById(R.id.add_role_save));
        waitFor("the form to close", form::isFinishing);
        JsonObject role = Backend.store().table("roles").first("name", "店助");
        // is_new "1" marks the role as an added one in the store.
        assertEquals("1", text(role, "is_new"));
        assertEquals("[\"1\",\"2\"]", role.get("rights").toString());
        RoleListActivity again = fromChainScreen(R.id.role_permissions, RoleListActivity.class);
        // The new role lands at position 6, the last of the seven items.
        assertTrue(texts(rowView(roles(again, 7), 6)).contains("店助"));
    }

    @Test
    public void editingARoleSavesItsNameButTheManagersRoleStaysAsItIs() throws Exception {
        String token = loginAsOwner();
        String reception = roleNamed(token, "前台").get("id").getAsString();
        AddRoleActivity form = launch(AddRoleActivity.class, new Intent(RuntimeEnvironment.getApplication(), AddRoleActivity.class)
                .putExtra("roleEditor", true).putExtra("roleId", reception));
        TextView rights = form.findViewById(R.id.add_role_permissions_setting);
        // The label reads 已选择13项 only once the form has loaded the role, so editing starts from
        // loaded data.
        waitFor("the role", () -> rights.getText().toString().equals("已选择13项"));
        tap(form.findViewById(R.id.toolbar_general_menu));
        type(form.findViewById(R.id.add_role_name), "接待");
        tap(form.findViewById(R.id.add_role_save));
        waitFor("the form to close", form::isFinishing);
        assertEquals("接待", text(row("roles", reception), "name"));

        JsonObject manager = new JsonObject();
        manager.addProperty("roleid", roleNamed(token, "店长").get("id").getAsString());
        manager.addProperty("name", "老板");
        manager.addProperty("right_ids", "1");
        // Goes straight to brand_addRole with the manager role's id; the backend refuses it with
        // this message, whatever name or rights are sent.
        assertEquals("该角色不能编辑", post(token, "brand_addRole", manager).get("msg").getAsString());
    }

    @Test
    public void deletingARoleThatStaffHoldAsksFirstAndTakesItFromThem() throws Exception {
        String token = loginAsOwner();
        String assistant = addRole(token, "店助", "1");
        // One staff member holds the added role, which is why the popup counts 1 staff member.
        JsonObject staff = staff("王丽", "13911113333", assistant, VENUE);
        RoleListActivity screen = launch(RoleListActivity.class);
        tapInRow(roles(screen, 7), 6, R.id.role_item_delete);
        waitForPopup("有1名员工使用该角色,删除后他们将失去该角色的权限,确定删除吗?");
        tapInPopup(R.id.centre_confirm);
        waitForToast("删除成功");
        assertNull(row("roles", assistant));
        assertEquals("", text(staff, "role_ids"));
        // Deleting the added role takes the list back to its five seed items.
        roles(screen, 5);
    }

    @Test
    public void restoringADefaultRoleGivesBackItsFirstRights() throws Exception {
        // The coach role is read before the edit, and its right_ids are kept as the baseline the
        // restore must return to.
        String token = loginAsOwner();
        JsonObject coach = roleNamed(token, "教练");
        JsonObject edit = new JsonObject();
        edit.addProperty("roleid", coach.get("id").getAsString());
        edit.addProperty("name", "老师");
        edit.addProperty("right_ids", "1");
        post(token, "brand_addRole", edit);
        staff("王丽", "13911113333", coach.get("id").getAsString(), VENUE);

        RoleListActivity screen = launch(RoleListActivity.class);
        // Item 2 is the coach role; for a default role the row's delete view is the restore
        // action, as its popup text shows.
        tapInRow(roles(screen, 5), 2, R.id.role_item_delete);
        waitForPopup("有1名员工使用该角色,恢复后他们的权限也将恢复为初始设置,确定恢复吗?");
        tapInPopup(R.id.centre_confirm);
        waitForToast("恢复成功");
        JsonObject restored = roleNamed(token, "教练");
        assertEquals(coach.get("right_ids").getAsString(), restored.get("right_ids").getAsString());
    }
}
