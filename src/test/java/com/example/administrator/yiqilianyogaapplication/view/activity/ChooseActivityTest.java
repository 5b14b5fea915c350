/*
 * Drives the venue-choice screen against the test backend. Venues are seeded into the backend
 * store, and the screen is opened either as login leaves it (isLogin true) or as a later venue
 * switch (isLogin false). Tests read the expandable list's group views (brands) and child views
 * (venues). Choosing a venue is checked through the requests the backend received and the venue id
 * and name the app then holds. chooseVenue and childTexts only address children of group 0, so the
 * venues seeded here all belong to brand "1".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import backend.Backend;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Venue choice after login (ChooseActivity), and switching venue later. */
public class ChooseActivityTest extends StartTestSupport {

    @Test
    public void listsTheAccountsVenuesAndChoosingOneOpensHome() throws Exception {
        // The store already holds the brand's main venue at child 0. Adding one more gives the
        // brand two children, with the new venue at child index 1.
        addVenue("示例瑜伽分店");
        ChooseActivity choose = openAfterLogin(PHONE, PASSWORD);
        ExpandableListView list = venueList(choose);
        assertEquals("示例瑜伽\n连锁管理\n", texts(list.getExpandableListAdapter().getGroupView(0, true, null, list)));
        assertEquals(2, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("示例瑜伽分店\n角色:馆主\n", childTexts(list, 1));

        chooseVenue(list, 1);
        waitForScreen(choose, HomePageActivity.class);
        // Choosing the venue posts admin_Login once. Its body names the venue added above (id 2)
        // and the account's admin id 1.
        JsonObject login = Backend.received("admin_Login").get(0);
        assertEquals("2", login.get("ven_id").getAsString());
        assertEquals("1", login.get("admin_id").getAsString());
        assertEquals("示例瑜伽分店", MainApplication.getVenuename(choose));
        // The chosen venue id is also kept in PreferenceUtil under "ven_id", as a string.
        assertEquals("2", PreferenceUtil.getInstance().getData("ven_id", ""));
    }

    @Test
    public void staffSeeOnlyTheVenuesTheyMayEnter() throws Exception {
        // A staff account sees only the venue it may enter, as child 0, with the role 前台 instead
        // of the owner's 馆主.
        addVenue("示例瑜伽分店");
        addStaff("13900000001", "654321");
        ChooseActivity choose = openAfterLogin("13900000001", "654321");
        ExpandableListView list = venueList(choose);
        assertEquals(1, list.getExpandableListAdapter().getChildrenCount(0));
        assertEquals("示例瑜伽总店\n角色:前台\n", childTexts(list, 0));
    }

    @Test
    public void switchingVenueLaterMarksTheCurrentOneAndEntersAnother() throws Exception {
        addVenue("示例瑜伽分店");
        loginAs(PHONE, PASSWORD);
        // isLogin false is the venue-switch entry. Its top action reads 取消, and the venue list is
        // requested without posting an account.
        Intent intent = new Intent(context(), ChooseActivity.class).putExtra("isLogin", false);
        ChooseActivity choose = launch(ChooseActivity.class, intent);
        assertEquals("取消", choose.<android.widget.TextView>findViewById(R.id.choose_venue_out_txt).getText().toString());
        ExpandableListView list = venueList(choose);
        // Index 1 is this screen's own request, since one admin_selectLogin was already received
        // before it.
        assertFalse("no account is posted", Backend.received("admin_selectLogin").get(1).has("username"));
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // The check mark shows on child 0, the venue currently entered, and is hidden on child 1.
        assertEquals(View.VISIBLE, adapter.getChildView(0, 0, false, null, list).findViewById(R.id.choose_venue_item_choose).getVisibility());
        assertEquals(View.GONE, adapter.getChildView(0, 1, false, null, list).findViewById(R.id.choose_venue_item_choose).getVisibility());

        chooseVenue(list, 1);
        waitForScreen(choose, HomePageActivity.class);
        assertEquals("2", MainApplication.getven_id(choose));
        assertEquals("示例瑜伽分店", MainApplication.getVenuename(choose));
    }

    @Test
    public void expiredBrandIsMarkedAndCannotBeEntered() throws Exception {
        // Giving brand "1" an end time in the past makes its group show 已过期.
        Backend.store().table("brands").get("1").addProperty("etime", "2020-01-01");
        ChooseActivity choose = openAfterLogin(PHONE, PASSWORD);
        ExpandableListView list = venueList(choose);
        assertEquals("示例瑜伽\n已过期\n连锁管理\n", texts(list.getExpandableListAdapter().getGroupView(0, true, null, list)));

        // Choosing a venue of the expired brand only raises the toast: no home screen starts and
        // the stored uid stays "0".
        chooseVenue(list, 0);
        waitForToast("该场馆已经过期");
        assertFalse(hasStarted(choose, HomePageActivity.class));
        assertEquals("0", MainApplication.getUiD(choose));
    }

    @Test
    public void staffWhoLeftGetNoVenues() throws Exception {
        // addStaff returns the stored row, so its status can be set to "0". The app then reports
        // the account as a staff member who has left.
        addStaff("13900000001", "654321").addProperty("status", "0");
        ChooseActivity choose = openAfterLogin("13900000001", "654321");
        waitForToast("该账号员工已离职");
        assertEquals(0, choose.<ExpandableListView>findViewById(R.id.list).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void loggingOutForgetsTheLogin() throws Exception {
        ChooseActivity choose = openAfterLogin(PHONE, PASSWORD);
        venueList(choose);
        // Logging out opens login with refreshToken true. It clears the saved password, the token
        // and the loginName preference, but keeps the saved phone.
        tap(choose.findViewById(R.id.choose_venue_out));
        Intent login = waitForScreen(choose, LoginActivity.class);
        assertTrue(login.getBooleanExtra("refreshToken", false));
        assertEquals("", FileUtil.getPass(choose));
        assertEquals(PHONE, FileUtil.getName(choose));
        assertEquals("", MainApplication.getTOKEN(choose));
        assertEquals("", SPStaticUtils.getString("loginName"));
    }

    /** Opens the venue choice as the login screen leaves it: a token and the account typed in saved. */
    private static ChooseActivity openAfterLogin(String phone, String password) throws Exception {
        newToken();
        SPStaticUtils.put("loginName", phone);
        SPStaticUtils.put("passWord", password);
        // Both stores are filled, SPStaticUtils under loginName and passWord and FileUtil's saved
        // pair, because the logout test checks each one separately.
        FileUtil.saveToPre(context(), phone, password);
        return launch(ChooseActivity.class, new Intent(context(), ChooseActivity.class).putExtra("isLogin", true));
    }

    private static ExpandableListView venueList(ChooseActivity choose) {
        ExpandableListView list = choose.findViewById(R.id.list);
        // The adapter fills in only after the venue request returns. The list is handed back once
        // it has at least one group, so taps never land on an empty list.
        waitFor("the venue list", () -> list.getExpandableListAdapter().getGroupCount() > 0);
        return list;
    }

    private static String childTexts(ExpandableListView list, int child) {
        return texts(list.getExpandableListAdapter().getChildView(0, child, false, null, list));
    }

    /** Taps a venue of the first brand. */
    private static void chooseVenue(ExpandableListView list, int child) {
        // A group and child index is packed, then turned into a flat position across expanded
        // groups. It is then made relative to the first visible row, because getChildAt only
        // indexes the rows on screen.
        int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, child));
        tap(list.getChildAt(position - list.getFirstVisiblePosition()));
    }

    private static void addVenue(String name) {
        // Each added venue belongs to brand "1" and has status "1". The store supplies its id.
        JsonObject venue = new JsonObject();
        venue.addProperty("brand_id", "1");
        venue.addProperty("venuename", name);
        venue.addProperty("address", "示例路2号");
        venue.addProperty("status", "1");
        Backend.store().table("venues").insert(venue);
    }
}
