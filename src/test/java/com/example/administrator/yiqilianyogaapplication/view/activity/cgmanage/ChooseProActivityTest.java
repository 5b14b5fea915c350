/*
 * Tests the three-level address picker, which uses one recycler: a tap on a province or a city
 * replaces the rows with its children, and a tap on a district finishes with the three codes and
 * the space-joined name as RESULT_OK. The last row of a district list ends the address at the city
 * with region code 0. Going back to the provinces and picking one without cities returns an empty
 * city code, whatever city was picked before.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.cgmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.VenuesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Choosing a province, then a city, then a district. */
public class ChooseProActivityTest extends VenuesTestSupport {

    /**
     * Waits on the first row's text instead of a count, since each level swaps the data of the
     * same recycler.
     */
    private static void waitForRows(RecyclerView list, String first) {
        waitFor(first, () -> list.getAdapter().getItemCount() > 0 && texts(rowView(list, 0)).contains(first));
    }

    @Test
    public void pickingDownToADistrictReturnsItsCodesAndName() throws Exception {
        loginAsOwner();
        ChooseProActivity screen = launch(ChooseProActivity.class);
        RecyclerView list = screen.findViewById(R.id.address_recycler);
        waitForRows(list, "北京市");
        // The seed regions hold four provinces; the fourth is tapped next.
        assertEquals(4, list.getAdapter().getItemCount());

        tapRow(list, 3);
        waitForRows(list, "广州市");
        tapRow(list, 1);
        waitForRows(list, "罗湖区");
        // The district list ends with an extra row for the rest of the city.
        assertEquals("其他区域", texts(rowView(list, list.getAdapter().getItemCount() - 1)).trim());
        // The result must carry the province, city and district codes and the three names joined
        // by spaces.
        tapRow(list, 2);

        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("440000", result.getStringExtra("provincesCode"));
        assertEquals("440300", result.getStringExtra("cityCode"));
        assertEquals("440305", result.getStringExtra("regionCode"));
        assertEquals("广东省 深圳市 南山区", result.getStringExtra("addressName"));
    }

    @Test
    public void otherAreaEndsTheAddressAtTheCity() throws Exception {
        loginAsOwner();
        ChooseProActivity screen = launch(ChooseProActivity.class);
        RecyclerView list = screen.findViewById(R.id.address_recycler);
        waitForRows(list, "北京市");
        tapRow(list, 0);
        // This province has a single city, so a count is awaited instead of a name.
        waitFor("the cities", () -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        waitForRows(list, "东城区");
        // Tapping the last row makes the name stop at province and city, here the same name twice,
        // and sets regionCode to 0.
        tapRow(list, list.getAdapter().getItemCount() - 1);

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("北京市 北京市", result.getStringExtra("addressName"));
        assertEquals("0", result.getStringExtra("regionCode"));
    }

    @Test
    public void aProvinceWithoutCitiesPickedAfterACityReturnsNoCity() throws Exception {
        loginAsOwner();
        ChooseProActivity screen = launch(ChooseProActivity.class);
        RecyclerView list = screen.findViewById(R.id.address_recycler);
        waitForRows(list, "北京市");
        // A fifth province with parent 0 and no children, added after the provinces loaded; it
        // shows only once going back loads them again.
        JsonObject hainan = new JsonObject();
        hainan.addProperty("code", "460000");
        hainan.addProperty("name", "海南省");
        hainan.addProperty("parent", "0");
        insert("regions", hainan);

        tapRow(list, 3);
        waitForRows(list, "广州市");
        tapRow(list, 1);
        waitForRows(list, "罗湖区");
        // Two backs: from the districts to the cities, then from the cities to the provinces.
        tap(screen.findViewById(R.id.toolbar_general_back));
        waitForRows(list, "广州市");
        tap(screen.findViewById(R.id.toolbar_general_back));
        waitFor("the new province", () -> list.getAdapter().getItemCount() == 5);
        tapRow(list, 4);
        // The city picked earlier must not reach this result: cityCode is empty and the name is
        // the province alone.
        waitFor("the result", screen::isFinishing);

        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("460000", result.getStringExtra("provincesCode"));
        assertEquals("", result.getStringExtra("cityCode"));
        assertEquals("海南省", result.getStringExtra("addressName"));
    }
}
