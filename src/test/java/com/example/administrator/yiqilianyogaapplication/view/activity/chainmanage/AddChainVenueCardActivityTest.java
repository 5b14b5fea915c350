/*
 * Checks that editing a chain card type loads it by id through brand_cardTList and labels its
 * venues by name, comma-joined in the order of the type's venue list. A venue the type does not
 * list is left out of the label.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding or editing a card type of all the brand's venues. */
public class AddChainVenueCardActivityTest extends VenuesTestSupport {

    @Test
    public void editingACardShowsTheVenuesItIsFor() throws Exception {
        loginAsOwner();
        // A branch the type does not list, so its name must not appear in the label.
        branch("西城店");
        JsonObject east = branch("东城店");
        JsonObject type = new JsonObject();
        type.addProperty("brand_id", BRAND);
        type.addProperty("cardname", "十次卡");
        JsonArray venues = new JsonArray();
        venues.add(VENUE);
        venues.add(text(east, "id"));
        type.add("venue", venues);
        insert("cardtypes", type);

        // isEditorChainCard with editorChainCardId puts the screen in edit mode for the type
        // inserted above.
        AddChainVenueCardActivity screen = launch(AddChainVenueCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AddChainVenueCardActivity.class)
                        .putExtra("isEditorChainCard", true).putExtra("editorChainCardId", text(type, "id")));
        waitForCall("brand_cardTList", 1);
        TextView label = screen.findViewById(R.id.add_chain_card_apply_venues);
        waitFor("the venue label", () -> label.getText().length() > 0);
        assertEquals("示例瑜伽总店,东城店", label.getText().toString());
    }
}
