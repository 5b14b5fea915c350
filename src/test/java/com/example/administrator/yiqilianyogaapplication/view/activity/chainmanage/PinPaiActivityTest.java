/*
 * Tests for the chain management screen (PinPaiActivity): how it is reached, its entries, deleting
 * venues, and two brand settings. Each test logs in as the owner and works against the Backend's
 * store, seeded with brand "1" and its main venue "1". It then launches a screen, either directly
 * or through fromChainScreen, and waits on the main looper until loaded views appear. Finally it
 * checks the intents started, the text shown, or the store rows the action changed. Rows must be
 * inserted before the screen that loads them is launched, because each screen reads the store only
 * when it loads.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ListView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.changguan.ManageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.SellCardStatisticsActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.classfees.ClassFeesStatisticalActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard.ExpendCardStatisticalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The chain screen: its entries, the brand's venues, deleting a branch, and the brand's settings. */
public class PinPaiActivityTest extends VenuesTestSupport {

    /**
     * Shared by both delete tests: taps the venue row, then confirms the AlertDialog it must raise
     * with the positive button. If the tap raises no dialog, the assertNotNull fails here instead
     * of the test waiting on a reload that never comes.
     */
    private static void tapVenue(ListView venues, int position) {
        tapItem(venues, position);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        tap(ask.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /**
     * Follows the owner's real path: the venue choice lists the brand, tapping it starts
     * PinPaiActivity, and each of the fifteen entries must start its own screen.
     */
    @Test
    public void theOwnerOpensTheChainScreenFromTheVenueChoiceAndEachEntryItsScreen() throws Exception {
        loginAsOwner();
        FileUtil.saveToPre(RuntimeEnvironment.getApplication(), PHONE, PASSWORD);
        ChooseActivity choose = launch(ChooseActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseActivity.class).putExtra("isLogin", false));
        ExpandableListView brands = choose.findViewById(R.id.list);
        // The brand list fills only after its data arrives, and tapItem asserts that the row
        // exists, so tapping any sooner would fail.
        waitFor("the brand", () -> brands.getChildCount() > 0);
        tapItem(brands, 0);
        // peekNextStartedActivity leaves the intent queued, so started(choose) can still take it
        // on the next line.
        waitFor("the chain screen", () -> shadowOf(choose).peekNextStartedActivity() != null);
        Intent chain = started(choose);
        assertEquals(PinPaiActivity.class.getName(), chain.getComponent().getClassName());
        // The chain screen is launched from the very intent the venue choice built, so it receives
        // the same extras the real app passes.
        PinPaiActivity screen = launch(PinPaiActivity.class, chain);
        waitFor("the owner's entries", () -> screen.findViewById(R.id.other_layout).isShown());
        // Each pair is an entry's view id and the activity its tap must start; every tap is
        // checked on its own, so the order of pairs does not matter.
        Object[][] entries = {
                {R.id.add_branch, ManageActivity.class}, {R.id.rl_pinpai, PinPaiSetActivity.class},
                {R.id.rl_card, CGCardActivity.class}, {R.id.general_card_subscribe, generalCardSubscribeActivity.class},
                {R.id.coach_synchronization, CoachSynchronizationSettingActivity.class}, {R.id.role_permissions, RoleListActivity.class},
                {R.id.search_member, ChainMemberSearchActivity.class}, {R.id.sign_cancel_layout, SignCancelActivity.class},
                {R.id.integral_reset, IntegralResetActivity.class}, {R.id.rl_shouka, SellCardStatisticsActivity.class},
                {R.id.rl_ksf, ClassFeesStatisticalActivity.class}, {R.id.rl_hk, ExpendCardStatisticalActivity.class},
                {R.id.store_management, StoreManagementActivity.class}, {R.id.yoga_blue_mall, YogaArashiManagementActivity.class},
                {R.id.activation_code_layout, ActivationCodeActivity.class},
        };
        for (Object[] entry : entries) {
            // The cast unboxes the Integer id held in Object[][]; started(screen) reads the intent
            // this tap produced, so a tap that starts nothing or the wrong screen fails on this
            // entry.
            tap(screen.findViewById((Integer) entry[0]));
            assertEquals(((Class<?>) entry[1]).getName(), started(screen).getComponent().getClassName());
        }
    }

    @Test
    public void tappingABranchAndConfirmingDeletesIt() throws Exception {
        loginAsOwner();
        JsonObject east = branch("东城店");
        branch("西城店");
        PinPaiActivity screen = launch(PinPaiActivity.class);
        ListView venues = screen.findViewById(R.id.lv_changguan);
        // Three rows: the main venue and both branches; the test expects 东城店 at position 1, with
        // 西城店 taking its place after the delete.
        waitFor("the venues", () -> venues.getAdapter() != null && venues.getChildCount() == 3);

        tapVenue(venues, 1);
        waitFor("the reloaded venues", () -> venues.getAdapter().getCount() == 2);
        // row gives null once the backend has removed the record, which shows the branch is gone
        // from the store, not only from the list.
        assertNull(row("venues", text(east, "id")));
        // getView builds row 1 fresh from the reloaded adapter, so the name comes from the new
        // data rather than a stale child view.
        assertEquals("西城店", ((android.widget.TextView) venues.getAdapter().getView(1, null, venues).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theMainVenueCannotBeDeleted() throws Exception {
        loginAsOwner();
        PinPaiActivity screen = launch(PinPaiActivity.class);
        ListView venues = screen.findViewById(R.id.lv_changguan);
        waitFor("the venues", () -> venues.getAdapter() != null && venues.getChildCount() == 1);

        tapVenue(venues, 0);
        // The delete request is sent, yet the main venue's record stays; exactly one
        // admin_venueList call shows the refused delete did not reload the list.
        waitForCall("brand_delVenue", 1);
        waitForCall("admin_venueList", 1);
        assertNotNull(row("venues", VENUE));
        assertEquals(1, Backend.received("admin_venueList").size());
    }

    @Test
    public void onlyTheOwnerSeesTheActivationCodeEntry() throws Exception {
        loginAsOwner();
        // Changes the seeded admin "1" in the store after login, so the screen loads a staff
        // member with role "1" rather than the owner.
        row("admins", "1").addProperty("admintype", "0");
        row("admins", "1").addProperty("role_ids", "1");
        PinPaiActivity staffScreen = launch(PinPaiActivity.class);
        // Visibility is checked only once the brand_cdKeyMenu answer has come back, so a hidden
        // entry means the answer hid it.
        waitForCall("brand_cdKeyMenu", 1);
        assertFalse(staffScreen.findViewById(R.id.activation_code_layout).isShown());
    }

    @Test
    public void brandSettingsShowTheMainVenueApartFromTheBranchesAndOpenABranch() throws Exception {
        loginAsOwner();
        JsonObject east = branch("东城店");
        PinPaiSetActivity screen = fromChainScreen(R.id.rl_pinpai, PinPaiSetActivity.class);
        ListView branches = screen.findViewById(R.id.lv_fendian);
        // Only one child: the main venue is not in this list but in tv_zongven.
        waitFor("the venues", () -> branches.getAdapter() != null && branches.getChildCount() == 1);
        assertEquals("示例瑜伽总店", ((android.widget.TextView) screen.findViewById(R.id.tv_zongven)).getText().toString());
        waitFor("the brand name", () -> withText(screen.getWindow().getDecorView(), "示例瑜伽") != null);
        String shown = texts(branches);
        // The joined row texts serve as the failure message; excluding 总店 proves the main venue is
        // not repeated among the branches.
        assertTrue(shown, shown.contains("东城店") && !shown.contains("总店"));

        tapItem(branches, 0);
        // Opening a branch passes its store id as the VenID extra; opening the main venue instead
        // sets isMain.
        assertEquals(text(east, "id"), started(screen).getStringExtra("VenID"));
        tap(screen.findViewById(R.id.tv_zongven));
        assertTrue(started(screen).getBooleanExtra("isMain", false));
    }

    @Test
    public void theBrandsChainSettingsAreSavedAndShownAgain() throws Exception {
        loginAsOwner();
        generalCardSubscribeActivity tongka = fromChainScreen(R.id.general_card_subscribe, generalCardSubscribeActivity.class);
        waitForCall("brand_getBrandInfo", 1);
        CheckBox all = tongka.findViewById(R.id.general_card_subscribe_check);
        // The brand starts with is_tongka unset, so the box must load unchecked before the tap
        // turns it on.
        waitFor("the stored setting", () -> !all.isChecked());
        tap(all);
        tap(tongka.findViewById(R.id.general_card_subscribe_save));
        waitForToast("设置成功");
        assertEquals("1", text(row("brands", BRAND), "is_tongka"));
        // A fresh brand_getBrandInfo call with a new owner login shows is_coach still "0", so
        // saving the card setting left the coach setting alone.
        assertEquals("0", post(loginAsOwner(), "brand_getBrandInfo", null).getAsJsonObject("tdata").get("is_coach").getAsString());

        // Set straight in the store, so the coach screen must load the box checked and the tap
        // turns it off.
        row("brands", BRAND).addProperty("is_coach", "1");
        CoachSynchronizationSettingActivity coaches = fromChainScreen(R.id.coach_synchronization, CoachSynchronizationSettingActivity.class);
        CheckBox sync = coaches.findViewById(R.id.general_card_subscribe_check);
        waitFor("the stored setting", sync::isChecked);
        tap(sync);
        tap(coaches.findViewById(R.id.general_card_subscribe_save));
        // Waits on the store itself rather than a toast, then checks that is_tongka kept the value
        // the first save gave it.
        waitFor("the saved setting", () -> "0".equals(text(row("brands", BRAND), "is_coach")));
        assertEquals("1", text(row("brands", BRAND), "is_tongka"));
    }
}
