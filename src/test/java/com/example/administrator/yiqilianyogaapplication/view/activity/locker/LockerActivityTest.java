/*
 * Robolectric tests of the locker screens: the grid of lockers per area, the area list and its
 * edit screen, the locker edit screen, the rent screen with its member chooser, and the return
 * popup. Before each test the owner logs in and one area, A区, is stored. Lockers are stored free
 * with status "1", and rent marks a record "2" with the holder's user_id without going through any
 * screen. Screens are reached either by following the Intent the previous one started or by
 * building their extras directly. Outcomes are read from toasts, popups, result Intents and the
 * Backend store.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;


/** Lockers and their areas: add and edit, rent and return, from the management tab's locker screen. */
public class LockerActivityTest extends StudioTestSupport {

    /**
     * Area A区, created fresh before each test; every locker made by locker() belongs to it.
     */
    private JsonObject area;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        area = insert("lockergroups", record("groupname", "A区"));
    }

    private JsonObject locker(String name) {
        // Status "1" is a free locker; renting turns it into "2" and returning sets it back to
        // "1".
        return insert("lockers", record("group_id", text(area, "id"), "name", name, "status", "1"));
    }

    private static void rent(JsonObject locker, JsonObject member) {
        // Marks the record as rented to this member, so a test can start with a held locker
        // without using the rent screen.
        locker.addProperty("status", "2");
        locker.addProperty("user_id", text(member, "id"));
    }

    private Intent rentScreen(JsonObject locker) {
        // Carries the four extras the rent screen is started with: the area and locker ids and
        // their names.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RentLockerActivity.class);
        intent.putExtra("group_id", text(area, "id"));
        intent.putExtra("locker_id", text(locker, "id"));
        intent.putExtra("groupName", text(area, "groupname"));
        intent.putExtra("lockerName", text(locker, "name"));
        return intent;
    }

    /** The area list, as the locker screen's area icon opens it. */
    private static AreaManageActivity areaList(LockerActivity lockers) {
        // The area icon is only tapped once the tabs show A区, that is, once the areas have loaded.
        waitFor("the tabs", () -> withText(lockers.findViewById(R.id.magic_indicator), "A区") != null);
        click(lockers, R.id.locker_go_area);
        AreaManageActivity areas = launch(AreaManageActivity.class, started(lockers));
        waitFor("the areas", () -> texts(areas.findViewById(R.id.area_manage_recycler)).contains("A区"));
        return areas;
    }

    /** The edit screen of an area, opened by tapping its name in the area list. */
    private static AddNewAndEditorAreaActivity editArea(String name) {
        LockerActivity lockers = launch(LockerActivity.class);
        AreaManageActivity areas = areaList(lockers);
        tap(rowWith(areas.findViewById(R.id.area_manage_recycler), name).findViewById(R.id.area_manage_item_name));
        return launch(AddNewAndEditorAreaActivity.class, started(areas));
    }

    /** The locker screen, once its grid shows this many lockers. */
    private static LockerActivity lockerScreen(int lockers) {
        LockerActivity screen = launch(LockerActivity.class);
        // The grid's header counts the lockers, so lockers = 2 waits for "更衣柜总量:2"; the layout
        // afterwards makes the cells findable.
        waitFor("the lockers", () -> texts(screen.getWindow().getDecorView()).contains("更衣柜总量:" + lockers));
        layout();
        return screen;
    }

    private static View cell(LockerActivity screen, String text) {
        // Finds a grid cell by any text it shows, either a locker number or its holder's name.
        return rowWith(screen.findViewById(R.id.locker_content_recycler), text);
    }

    @Test
    public void anAreaAddedFromTheAreaListGetsATabToAddLockersIn() {
        LockerActivity lockers = launch(LockerActivity.class);
        AreaManageActivity areas = areaList(lockers);
        click(areas, R.id.toolbar_general_menu);
        AddNewAndEditorAreaActivity screen = launch(AddNewAndEditorAreaActivity.class, started(areas));
        assertEquals("新增区域", shown(screen, R.id.toolbar_general_title));
        type(screen, R.id.add_new_area_name, "B区");
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);
        // Index 1 is the new area, since A区 was stored first at index 0.
        JsonObject added = Backend.store().table("lockergroups").rows().get(1);
        assertEquals("B区", text(added, "groupname"));

        // The locker screen is resumed so that the new area can appear as a tab.
        resume(lockers);
        View tabs = lockers.findViewById(R.id.magic_indicator);
        waitFor("the new tab", () -> withText(tabs, "B区") != null);
        tapText(tabs, "B区");
        click(lockers, R.id.toolbar_general_menu);
        Intent add = started(lockers);
        assertEquals(AddNewAndEditorLockerActivity.class.getName(), add.getComponent().getClassName());
        // The add-locker screen is opened for the selected tab, with the new area's id and name.
        assertEquals(text(added, "id"), add.getStringExtra("groupId"));
        assertEquals("B区", add.getStringExtra("groupName"));
    }

    @Test
    public void renamingAnAreaKeepsItsIdAndASecondAreaMayNotTakeTheName() {
        insert("lockergroups", record("groupname", "C区"));
        // C区 already exists, so renaming A区 to it must be refused and the screen must stay open.
        AddNewAndEditorAreaActivity screen = editArea("A区");
        assertEquals("编辑区域", shown(screen, R.id.toolbar_general_title));
        type(screen, R.id.add_new_area_name, "C区");
        click(screen, R.id.toolbar_general_menu);
        waitFor("the refusal", () -> "区域名称已存在".equals(lastToast()));
        assertFalse(screen.isFinishing());

        type(screen, R.id.add_new_area_name, "贵宾区");
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);
        // The row found under A区's id now carries the new name, so the rename edited the area in
        // place.
        assertEquals("贵宾区", text(row("lockergroups", text(area, "id")), "groupname"));
    }

    @Test
    public void anAreaWithARentedLockerCannotBeDeleted() {
        JsonObject locker = locker("1");
        rent(locker, member("李雪", "13900000001", "10"));
        AddNewAndEditorAreaActivity screen = editArea("A区");
        // The first delete is refused while the area holds a rented locker, and the area row
        // stays.
        click(screen, R.id.add_new_area_delete);
        clickInPopup(R.id.centre_confirm);
        waitFor("the refusal", () -> "该区域有在租的更衣柜,请先归还".equals(lastToast()));
        assertNotNull(row("lockergroups", text(area, "id")));

        // Freeing the locker lets the second delete through, which removes the area and its locker
        // together.
        locker.addProperty("status", "1");
        click(screen, R.id.add_new_area_delete);
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals(0, Backend.store().table("lockergroups").size());
        assertEquals(0, Backend.store().table("lockers").size());
    }

    @Test
    public void addingALockerStoresItInTheAreaAndRefusesATakenNumber() {
        locker("3");
        // The existing locker number 3 makes the grid count 1.
        LockerActivity lockers = lockerScreen(1);
        click(lockers, R.id.toolbar_general_menu);
        AddNewAndEditorLockerActivity screen = launch(AddNewAndEditorLockerActivity.class, started(lockers));
        // The add screen opens on the area of the tab shown.
        assertEquals("A区", shown(screen, R.id.add_new_locker_area));

        type(screen, R.id.add_new_locker_num, "3");
        click(screen, R.id.toolbar_general_menu);
        // The number 3 is already used in the area, so it is refused; 12 is then accepted.
        waitFor("the refusal", () -> "该区域已有3号更衣柜".equals(lastToast()));

        type(screen, R.id.add_new_locker_num, "12");
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);
        // The new locker follows locker 3 at index 1, belongs to A区 and starts free.
        JsonObject added = Backend.store().table("lockers").rows().get(1);
        assertEquals("12", text(added, "name"));
        assertEquals(text(area, "id"), text(added, "group_id"));
        assertEquals("1", text(added, "status"));
    }

    @Test
    public void editingALockerFromItsRentScreenRenamesIt() {
        JsonObject locker = locker("7");
        RentLockerActivity rentScreen = launch(RentLockerActivity.class, rentScreen(locker));
        click(rentScreen, R.id.toolbar_general_menu);
        AddNewAndEditorLockerActivity screen = launch(AddNewAndEditorLockerActivity.class, started(rentScreen));
        assertEquals("编辑更衣柜", shown(screen, R.id.toolbar_general_title));
        type(screen, R.id.add_new_locker_num, "8");
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("8", text(row("lockers", text(locker, "id")), "name"));
        // There is only one row, so the edit renamed locker 7 rather than adding a locker 8.
        assertEquals(1, Backend.store().table("lockers").size());
    }

    @Test
    public void rentingAFreeLockerToTheChosenMember() {
        JsonObject locker = locker("5");
        JsonObject member = member("王芳", "13900000002", "10");
        LockerActivity lockers = lockerScreen(1);
        tap(cell(lockers, "5"));
        RentLockerActivity screen = launch(RentLockerActivity.class, started(lockers));
        // The rent screen's heading joins the area name and the locker number with 号.
        assertEquals("A区 5号", shown(screen, R.id.rent_locker_area));

        click(screen, R.id.rent_locker_confirm);
        // Confirming with no member chosen only shows a toast.
        assertEquals("请选择会员", lastToast());
        click(screen, R.id.rent_locker_member);
        Intent choose = started(screen);
        ChooseMemberActivity members = launch(ChooseMemberActivity.class, choose);
        RecyclerView list = members.findViewById(R.id.choose_member_rv_main);
        waitFor("the members", () -> texts(list).contains("王芳"));
        tap(rowWith(list, "王芳"));
        assertTrue(members.isFinishing());
        // Hands the chooser's result Intent back to the rent screen as its activity result,
        // because Robolectric does not route results between activities.
        shadowOf(screen).receiveResult(choose, Activity.RESULT_OK, shadowOf(members).getResultIntent());
        idle();
        assertEquals("王芳", shown(screen, R.id.rent_locker_member));
        click(screen, R.id.rent_locker_confirm);
        waitFor("the screen to close", screen::isFinishing);

        JsonObject rented = row("lockers", text(locker, "id"));
        assertEquals("2", text(rented, "status"));
        assertEquals(text(member, "id"), text(rented, "user_id"));
    }

    @Test
    public void aMemberWhoHoldsALockerIsAskedBeforeRentingASecond() {
        JsonObject member = member("王芳", "13900000002", "10");
        rent(locker("1"), member);
        JsonObject second = locker("2");
        RentLockerActivity screen = launch(RentLockerActivity.class, rentScreen(second));
        click(screen, R.id.rent_locker_member);
        answer(screen, new Intent().putExtra("memberName", "王芳").putExtra("user_id", text(member, "id")));
        click(screen, R.id.rent_locker_confirm);
        waitForCall("venue_lockerRent", 1);
        // Because the member already holds locker 1, the first rent call brings up a question
        // instead of renting, and locker 2 stays free.
        waitFor("the question", () -> popupShows("王芳已租用A区 1号更衣柜,是否继续租用?"));
        assertEquals("1", text(row("lockers", text(second, "id")), "status"));

        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        // Confirming the question sends a second rent call, with msg_type "2", and that call
        // completes the rental.
        assertEquals("2", Backend.received("venue_lockerRent").get(1).get("msg_type").getAsString());
        assertEquals(text(member, "id"), text(row("lockers", text(second, "id")), "user_id"));
    }

    @Test
    public void theLockerGridShowsHoldersAndReturningFreesTheLocker() {
        JsonObject member = member("赵敏", "13900000003", "10");
        JsonObject held = locker("1");
        rent(held, member);
        locker("2");
        LockerActivity screen = lockerScreen(2);
        View cell = cell(screen, "赵敏");
        // A held cell shows the holder's name and phone number.
        assertTrue(texts(cell).contains("13900000003"));

        tap(cell);
        // Tapping a held cell opens the return popup, which names the holder.
        assertTrue(texts(popup()).contains("赵敏"));
        clickInPopup(R.id.give_back_locker_popup_confirm);
        waitForCall("venue_lockerReturn", 1);
        waitFor("the return", () -> "归还成功".equals(lastToast()));
        JsonObject returned = row("lockers", text(held, "id"));
        assertEquals("1", text(returned, "status"));
        // Returning frees the locker and clears the holder, stored as an empty user_id.
        assertEquals("", text(returned, "user_id"));
    }

    @Test
    public void aLockerInUseCannotBeDeleted() {
        JsonObject locker = locker("9");
        rent(locker, member("赵敏", "13900000003", "10"));
        // Builds the edit screen's extras directly, with isEditorLocker set, for locker 9 of A区.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNewAndEditorLockerActivity.class);
        intent.putExtra("isEditorLocker", true);
        intent.putExtra("editorLockerId", text(locker, "id"));
        intent.putExtra("editorLockerName", "9");
        intent.putExtra("editorLockerGroupId", text(area, "id"));
        intent.putExtra("editorLockerGroupName", "A区");
        AddNewAndEditorLockerActivity screen = launch(AddNewAndEditorLockerActivity.class, intent);
        click(screen, R.id.add_new_locker_delete);
        clickInPopup(R.id.centre_confirm);
        waitFor("the refusal", () -> "该更衣柜正在使用,请先归还".equals(lastToast()));
        // The refused delete leaves the locker stored.
        assertNotNull(row("lockers", text(locker, "id")));
    }

    @Test
    public void theAreaListMarksTheCurrentAreaAndHandsBackTheChosenOne() {
        insert("lockergroups", record("groupname", "B区"));
        AreaManageActivity screen = areaList(launch(LockerActivity.class));
        RecyclerView list = screen.findViewById(R.id.area_manage_recycler);
        AreaManageAdapter adapter = (AreaManageAdapter) list.getAdapter();
        // A区, the area the locker screen opened on, is marked as chosen.
        assertTrue(adapter.getData().get(0).isChoose());

        tap(rowWith(list, "B区").findViewById(R.id.area_manage_item_choose_layout));
        assertTrue(screen.isFinishing());
        // Choosing B区 finishes the list with its position, 1, under chooseAreaPosition; the -1
        // default would show the extra was missing.
        assertEquals(1, org.robolectric.Shadows.shadowOf(screen).getResultIntent().getIntExtra("chooseAreaPosition", -1));
    }

    @Test
    public void theMemberChooserListsMembersInTheOrderOfItsLetterIndex() {
        member("张伟", "13900000004", "10");
        member("王芳", "13900000002", "10");
        RentLockerActivity screen = launch(RentLockerActivity.class, rentScreen(locker("5")));
        click(screen, R.id.rent_locker_member);
        ChooseMemberActivity members = launch(ChooseMemberActivity.class, started(screen));
        RecyclerView list = members.findViewById(R.id.choose_member_rv_main);
        waitFor("the members", () -> texts(list).contains("张伟"));
        layout();
        // 王芳 is listed first although 张伟 was stored first, so the order comes from the letter
        // index and not from insertion.
        assertTrue(texts(list.getChildAt(0)).contains("王芳"));
    }

    @Test
    public void aSecondFilterInTheMemberChooserShowsItsOwnMembers() {
        // 王芳 has a credit of 20 and 张伟 none, so each filter keeps only one of them.
        member("王芳", "13900000002", "10").addProperty("credit", "20");
        member("张伟", "13900000004", "10");
        ChooseMemberActivity members = launch(ChooseMemberActivity.class);
        RecyclerView list = members.findViewById(R.id.choose_member_rv_main);
        waitFor("the members", () -> texts(list).contains("张伟"));
        // A credit of more than 5 keeps only 王芳.
        filter(members, "3");
        waitFor("the first filter", () -> {
            layout();
            return !texts(list).contains("张伟");
        });
        filter(members, "1");
        // The second search is awaited so that the list shows the "none" filter's result and not
        // the first filter's.
        waitForCall("user_iossearchUserByName", 2);
        layout();
        assertTrue(texts(list).contains("张伟"));
        assertFalse(texts(list).contains("王芳"));
    }

    /** Filters the member chooser by credit, as the screening screen hands it back: "1" none, "3" more than 5. */
    private static void filter(ChooseMemberActivity members, String creditType) {
        click(members, R.id.choose_member_shaixuan_layout);
        // The Intent started by the filter layout is answered with the credit type, a start count
        // of 5 and an empty end count.
        shadowOf(members).receiveResult(started(members), Activity.RESULT_OK,
                new Intent().putExtra("creditType", creditType).putExtra("creditStartCount", "5").putExtra("creditEndCount", ""));
        idle();
    }

    @Test
    public void deletingTheShownAreaLeavesTheToolbarOnTheLastArea() {
        insert("lockergroups", record("groupname", "B区"));
        LockerActivity lockers = launch(LockerActivity.class);
        waitFor("the tabs", () -> withText(lockers.findViewById(R.id.magic_indicator), "B区") != null);
        // B区 is made the shown tab before it is deleted.
        tapText(lockers.findViewById(R.id.magic_indicator), "B区");
        AreaManageActivity areas = areaList(lockers);
        tap(rowWith(areas.findViewById(R.id.area_manage_recycler), "B区").findViewById(R.id.area_manage_item_name));
        AddNewAndEditorAreaActivity edit = launch(AddNewAndEditorAreaActivity.class, started(areas));
        click(edit, R.id.add_new_area_delete);
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", edit::isFinishing);

        resume(lockers);
        waitFor("the tab gone", () -> withText(lockers.findViewById(R.id.magic_indicator), "B区") == null);
        click(lockers, R.id.toolbar_general_menu);
        // With B区 gone, the add-locker button opens for A区, the one area left.
        assertEquals("A区", started(lockers).getStringExtra("groupName"));
    }
}
