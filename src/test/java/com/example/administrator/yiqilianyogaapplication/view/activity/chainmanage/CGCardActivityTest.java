/*
 * Tests the chain-wide card type screen. Types are inserted with their venue lists; the screen
 * shows them grouped under a header per kind, and picking a venue in the popup keeps only the
 * types listing that venue. Stopping a sale needs a confirm while lifting the stop does not;
 * deleting needs a confirm and removes the type together with the user cards of it. Tapping a
 * header opens no action popup.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.adapter.TongKaAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The card types of all the brand's venues: listing by venue, stopping their sale, deleting them. */
public class CGCardActivityTest extends VenuesTestSupport {

    /**
     * Builds a type for the given venue ids; kind decides the header it is grouped under, as the
     * row counts below show, and each type gets amount 10, a 30-day expiry and price 800.
     */
    private static JsonObject cardType(String name, String cardClass, String kind, String... venues) {
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", BRAND);
        type.addProperty("cardname", name);
        type.addProperty("cardclass", cardClass);
        type.addProperty("cardtype", kind);
        type.addProperty("amount", "10");
        type.addProperty("isday", "1");
        type.addProperty("card_expiry", "30");
        type.addProperty("price", "800");
        JsonArray ids = new JsonArray();
        for (String venue : venues) {
            ids.add(venue);
        }
        type.add("venue", ids);
        return insert("cardtypes", type);
    }

    /**
     * Joins the texts of the rows by adapter position from 0 to the item count.
     */
    private static String shown(RecyclerView list) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            all.append(texts(rowView(list, i)));
        }
        return all.toString();
    }

    @Test
    public void listsEachVenuesCardsByKindAndFiltersByVenue() throws Exception {
        loginAsOwner();
        JsonObject east = branch("东城店");
        cardType("十次卡", "2", "1", VENUE, text(east, "id"));
        cardType("月卡", "2", "2", VENUE);
        cardType("体验卡", "1", "1", text(east, "id"));
        CGCardActivity screen = fromChainScreen(R.id.rl_card, CGCardActivity.class);
        RecyclerView list = screen.findViewById(R.id.general_recycler);
        // Three types plus one header per kind: two of kind 1 and one of kind 2 give 3 + 2 = 5
        // rows.
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 5);
        String all = shown(list);
        // The first header comes before the kind-1 type, which comes before the second header.
        assertTrue(all, all.indexOf("次数卡") < all.indexOf("十次卡") && all.indexOf("十次卡") < all.indexOf("期限卡"));
        assertTrue(all, all.contains("适用场馆:示例瑜伽总店,东城店") && all.contains("额度: 10次") && all.contains("有效期: 30天"));

        // The venue list must have loaded before the venue popup can offer the branch.
        waitForCall("admin_venueList", 1);
        tap(screen.findViewById(R.id.rl_cg));
        tapInPopup("东城店");
        // The branch has two kind-1 types: one header plus two rows is 3, and the kind-2 type,
        // listed for the seed venue only, is gone.
        waitFor("the east venue's cards", () -> list.getAdapter().getItemCount() == 3);
        String east1 = shown(list);
        assertTrue(east1, east1.contains("十次卡") && east1.contains("体验卡"));
        assertFalse(east1, east1.contains("月卡"));
    }

    @Test
    public void stoppingTheSaleAsksFirstAndStartingItAgainDoesNot() throws Exception {
        loginAsOwner();
        JsonObject type = cardType("十次卡", "2", "1", VENUE);
        CGCardActivity screen = launch(CGCardActivity.class);
        RecyclerView list = screen.findViewById(R.id.general_recycler);
        // One header and one type, so the type is row 1.
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 2);

        tapRow(list, 1);
        tapInPopup(R.id.general_card_popup_stop);
        // Stopping goes through the confirm popup and sets the status to 2.
        tapInPopup(R.id.centre_confirm);
        waitForToast("此卡停售成功");
        assertEquals("2", text(type, "status"));

        // Waits until the reloaded data carries status 2 before tapping again; lifting the stop
        // then needs no confirm and sets the status back to 1.
        waitFor("the reloaded cards", () -> "2".equals(((TongKaAdapter) list.getAdapter()).getData().get(1).getStatus()));
        tapRow(list, 1);
        tapInPopup(R.id.general_card_popup_stop);
        waitForToast("解除此卡停售成功");
        assertEquals("1", text(type, "status"));
    }

    @Test
    public void deletingACardTypeDeletesTheCardsGivenOfIt() throws Exception {
        loginAsOwner();
        JsonObject type = cardType("十次卡", "2", "1", VENUE);
        JsonObject card = new JsonObject();
        card.addProperty("ven_id", VENUE);
        card.addProperty("type_id", text(type, "id"));
        // A user card of this type, which the delete must remove as well.
        insert("usercards", card);
        CGCardActivity screen = launch(CGCardActivity.class);
        RecyclerView list = screen.findViewById(R.id.general_recycler);
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 2);

        tapRow(list, 1);
        tapInPopup(R.id.general_card_popup_delete);
        tapInPopup(R.id.centre_confirm);
        waitForToast("删除成功");
        assertNull(row("cardtypes", text(type, "id")));
        // Besides the type row, the usercards table must end up empty.
        assertEquals(0, Backend.store().table("usercards").size());
    }

    @Test
    public void tappingAGroupHeaderOpensNoCardActions() throws Exception {
        loginAsOwner();
        cardType("十次卡", "2", "1", VENUE);
        CGCardActivity screen = launch(CGCardActivity.class);
        RecyclerView list = screen.findViewById(R.id.general_recycler);
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 2);

        // Row 0 is the header; after idling, no dialog may be showing.
        tapRow(list, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a popup opened for the header", dialog == null || !dialog.isShowing());
    }
}
