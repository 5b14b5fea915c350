/*
 * Tests ManageActivity adding, editing and deleting venues, with the Backend venues table as the
 * store. venue builds a launch intent carrying VenID and isMain. pickRegion taps the address
 * field, checks that the region picker was started, and feeds a result back with province, city
 * and county codes plus the display name. Rows got from branch or row are changed in place before
 * launch so the screen loads those values, and the same objects are read again after saving.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.cgmanage.ChooseProActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.VenuesTestSupport;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding, editing and deleting a venue of the brand. */
public class ManageActivityTest extends VenuesTestSupport {

    private static Intent venue(String venId, boolean isMain) {
        return new Intent(RuntimeEnvironment.getApplication(), ManageActivity.class)
                .putExtra("VenID", venId).putExtra("isMain", isMain);
    }

    private static void pickRegion(ManageActivity screen, String province, String city, String county, String name) {
        tap(screen.findViewById(R.id.tv_address));
        // peekNextStartedActivity leaves the recorded start in place rather than consuming it.
        assertEquals(ChooseProActivity.class.getName(), shadowOf(screen).peekNextStartedActivity().getComponent().getClassName());
        answer(screen, new Intent().putExtra("provincesCode", province).putExtra("cityCode", city)
                .putExtra("regionCode", county).putExtra("addressName", name));
    }

    @Test
    public void addingAVenueStoresABranchOfTheBrand() throws Exception {
        loginAsOwner();
        // Opens the form from the chain screen's add-branch button instead of launching it
        // directly.
        ManageActivity screen = fromChainScreen(R.id.add_branch, ManageActivity.class);
        type(screen.findViewById(R.id.tv_venname), "南山店");
        type(screen.findViewById(R.id.tv_cont), "王芳");
        type(screen.findViewById(R.id.tv_phone), "13900000001");
        type(screen.findViewById(R.id.tv_detial), "科技园1号");
        pickRegion(screen, "440000", "440300", "440305", "广东省 深圳市 南山区");
        tap(screen.findViewById(R.id.manage_save));

        waitFor("the screen to close", screen::isFinishing);
        JsonObject venue = Backend.store().table("venues").first("venuename", "南山店");
        // A venue added this way belongs to the brand, is stored with headquarters 0, and keeps
        // the picked county code.
        assertEquals(BRAND, text(venue, "brand_id"));
        assertEquals("0", text(venue, "headquarters"));
        assertEquals("440305", text(venue, "county"));
        assertEquals("王芳", text(venue, "contacts"));
        assertEquals("13900000001", text(venue, "phone"));
    }

    @Test
    public void aVenueNeedsItsRegionAndANewName() throws Exception {
        loginAsOwner();
        ManageActivity screen = launch(ManageActivity.class);
        type(screen.findViewById(R.id.tv_venname), "示例瑜伽总店");
        type(screen.findViewById(R.id.tv_cont), "王芳");
        type(screen.findViewById(R.id.tv_phone), "13900000001");
        tap(screen.findViewById(R.id.manage_save));
        // Without a region, saving stops on the client: a toast is shown and no brand_addVenue
        // request reaches the backend.
        assertEquals("请填写所在地区", lastToast());
        assertTrue(Backend.received("brand_addVenue").isEmpty());

        pickRegion(screen, "110000", "110100", "110101", "北京市 北京市 东城区");
        tap(screen.findViewById(R.id.manage_save));
        // With the region picked the request is sent, but the name matches the existing main
        // venue. The backend refuses it and the table still holds that single venue.
        waitForToast("该场馆名称已存在");
        assertEquals(1, Backend.store().table("venues").size());
    }

    @Test
    public void editingShowsTheStoredVenueAndSavesTheChanges() throws Exception {
        loginAsOwner();
        JsonObject branch = branch("东城店");
        branch.addProperty("province", "110000");
        branch.addProperty("city", "110100");
        branch.addProperty("county", "110101");
        branch.addProperty("contacts", "李雷");
        branch.addProperty("phone", "13900000002");
        ManageActivity screen = launch(ManageActivity.class, venue(text(branch, "id"), false));
        TextView address = screen.findViewById(R.id.tv_address);
        // The address text is built from the stored region codes, so seeing the full region name
        // shows the venue has loaded.
        waitFor("the venue", () -> "北京市 北京市 东城区".equals(address.getText().toString()));
        // isMain false makes the screen show the branch type.
        assertEquals("分店", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("李雷", ((TextView) screen.findViewById(R.id.tv_cont)).getText().toString());
        tap(screen.findViewById(R.id.iv_img));
        // Tapping the picture starts the photo picker; only the intent is checked.
        assertEquals(EasyPhotosActivity.class.getName(), started(screen).getComponent().getClassName());

        type(screen.findViewById(R.id.tv_venname), "东城旗舰店");
        tap(screen.findViewById(R.id.manage_save));
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("东城旗舰店", text(row("venues", text(branch, "id")), "venuename"));
        // The county is kept on save even though only the name was changed.
        assertEquals("110101", text(row("venues", text(branch, "id")), "county"));
    }

    @Test
    public void theOwnVenueSavedUnderANewNameIsShownByThatName() throws Exception {
        loginAsOwner();
        JsonObject own = row("venues", VENUE);
        own.addProperty("province", "110000");
        own.addProperty("city", "110100");
        own.addProperty("county", "110101");
        own.addProperty("contacts", "王芳");
        own.addProperty("phone", "13900000001");
        ManageActivity screen = launch(ManageActivity.class, venue(VENUE, true));
        TextView name = screen.findViewById(R.id.tv_venname);
        waitFor("the venue", () -> "示例瑜伽总店".equals(name.getText().toString()));
        type(name, "示例瑜伽旗舰店");
        tap(screen.findViewById(R.id.manage_save));
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("示例瑜伽旗舰店", text(own, "venuename"));
        // Renaming the venue the owner is logged into also updates the name that MainApplication
        // keeps.
        assertEquals("示例瑜伽旗舰店", MainApplication.getVenuename(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void aBranchIsDeletedFromItsScreenAfterConfirming() throws Exception {
        loginAsOwner();
        JsonObject branch = branch("东城店");
        ManageActivity screen = launch(ManageActivity.class, venue(text(branch, "id"), false));
        // Deleting waits for the venue info request, so the menu acts on a loaded screen.
        waitForCall("venue_venueInfo", 1);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        tapInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        assertNull(row("venues", text(branch, "id")));
    }
}
