package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The chain screen: the brand's venues, deleting a branch, and the brand's settings. */
public class PinPaiActivityTest extends VenuesTestSupport {

    private static void tapVenue(ListView venues, int position) {
        venues.performItemClick(venues.getAdapter().getView(position, null, venues), position, position);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(ask);
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void tappingABranchAndConfirmingDeletesIt() throws Exception {
        loginAsOwner();
        JsonObject east = branch("东城店");
        branch("西城店");
        PinPaiActivity screen = launch(PinPaiActivity.class);
        ListView venues = screen.findViewById(R.id.lv_changguan);
        waitFor("the venues", () -> venues.getAdapter() != null && venues.getAdapter().getCount() == 3);

        tapVenue(venues, 1);
        waitFor("the reloaded venues", () -> venues.getAdapter().getCount() == 2);
        assertNull(row("venues", text(east, "id")));
        assertEquals("西城店", ((android.widget.TextView) venues.getAdapter().getView(1, null, venues).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void theMainVenueCannotBeDeleted() throws Exception {
        loginAsOwner();
        PinPaiActivity screen = launch(PinPaiActivity.class);
        ListView venues = screen.findViewById(R.id.lv_changguan);
        waitFor("the venues", () -> venues.getAdapter() != null && venues.getAdapter().getCount() == 1);

        tapVenue(venues, 0);
        waitForCall("brand_delVenue", 1);
        waitForCall("admin_venueList", 1);
        assertNotNull(row("venues", VENUE));
        assertEquals(1, Backend.received("admin_venueList").size());
    }

    @Test
    public void onlyTheOwnerSeesTheActivationCodeEntry() throws Exception {
        loginAsOwner();
        PinPaiActivity screen = launch(PinPaiActivity.class);
        waitForCall("brand_cdKeyMenu", 1);
        waitFor("the owner's entries", () -> screen.findViewById(R.id.other_layout).getVisibility() == View.VISIBLE);

        row("admins", "1").addProperty("admintype", "0");
        row("admins", "1").addProperty("role_ids", "1");
        PinPaiActivity staffScreen = launch(PinPaiActivity.class);
        waitForCall("brand_cdKeyMenu", 2);
        waitFor("the staff's entries", () -> staffScreen.findViewById(R.id.other_layout).getVisibility() == View.GONE);
    }

    @Test
    public void brandSettingsShowTheMainVenueApartFromTheBranches() throws Exception {
        loginAsOwner();
        branch("东城店");
        PinPaiSetActivity screen = launch(PinPaiSetActivity.class);
        waitFor("the venues", () -> ((ListView) screen.findViewById(R.id.lv_fendian)).getAdapter() != null
                && ((ListView) screen.findViewById(R.id.lv_fendian)).getAdapter().getCount() == 1);
        assertEquals("示例瑜伽总店", ((android.widget.TextView) screen.findViewById(R.id.tv_zongven)).getText().toString());
        waitFor("the brand name", () -> withText(screen.getWindow().getDecorView(), "示例瑜伽") != null);
        String branches = texts(((ListView) screen.findViewById(R.id.lv_fendian)).getAdapter().getView(0, null, screen.findViewById(R.id.lv_fendian)));
        assertTrue(branches, branches.contains("东城店"));
        assertFalse(branches, branches.contains("总店"));
    }

    @Test
    public void theBrandsChainSettingsAreSavedAndShownAgain() throws Exception {
        loginAsOwner();
        generalCardSubscribeActivity tongka = launch(generalCardSubscribeActivity.class);
        waitForCall("brand_getBrandInfo", 1);
        CheckBox all = tongka.findViewById(R.id.general_card_subscribe_check);
        waitFor("the stored setting", () -> !all.isChecked());
        click(all);
        click(tongka.findViewById(R.id.general_card_subscribe_save));
        waitForToast("设置成功");
        assertEquals("1", text(row("brands", BRAND), "is_tongka"));
        assertEquals("0", post(loginAsOwner(), "brand_getBrandInfo", null).getAsJsonObject("tdata").get("is_coach").getAsString());

        row("brands", BRAND).addProperty("is_coach", "1");
        CoachSynchronizationSettingActivity coaches = launch(CoachSynchronizationSettingActivity.class);
        CheckBox sync = coaches.findViewById(R.id.general_card_subscribe_check);
        waitFor("the stored setting", sync::isChecked);
        click(sync);
        click(coaches.findViewById(R.id.general_card_subscribe_save));
        waitFor("the saved setting", () -> "0".equals(text(row("brands", BRAND), "is_coach")));
        assertEquals("1", text(row("brands", BRAND), "is_tongka"));
    }
}
