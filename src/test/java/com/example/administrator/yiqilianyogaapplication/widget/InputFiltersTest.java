/*
 * Types keys into two amount fields of the card renewal form and reads back what the filters let
 * through. renewalForm logs in, builds a ten-use count card with balance 5 for a member, and opens
 * RenewCardActivity with it as cardBean. Each test then works on one field.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.RenewCardActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The amount filters (util.MoneyInputFilter, util.InputFilterMinMax) as the renewal form sets them. */
public class InputFiltersTest extends SharedTestSupport {

    /** The renewal form of a count card, opened with the card as the member's card list gives it. */
    private static RenewCardActivity renewalForm() throws Exception {
        String token = loginAsOwner();
        JsonObject card = card(member("安娜", "13900000001", "10"), cardType("十次卡", "1"), "5", day(100));
        return launch(RenewCardActivity.class, new Intent(RuntimeEnvironment.getApplication(), RenewCardActivity.class)
                .putExtra("cardBean", heldCard(token, card)));
    }

    @Test
    public void aChargeIsAnAmountOfAtMostTwoDecimalsAndTenMillion() throws Exception {
        EditText charge = renewalForm().findViewById(R.id.renew_card_charge_input);
        typeKeys(charge, ".");
        // A lone point is refused on an empty field.
        assertEquals("", charge.getText().toString());
        typeKeys(charge, "05.567");
        // Typed 05.567 ends as 0.56: the 5 after a lone leading 0 is dropped, and the third
        // decimal 7 is refused.
        assertEquals("0.56", charge.getText().toString());

        charge.getText().clear();
        typeKeys(charge, "100000000");
        // Nine digits stop at eight, 10000000, the ten-million cap.
        assertEquals("10000000", charge.getText().toString());
        typeKeys(charge, ".01");
        // Of ".01" after the cap, the point and the 0 go in, but the 1 is refused because
        // 10000000.01 would pass the cap.
        assertEquals("10000000.0", charge.getText().toString());
        typeKeys(charge, "x");
        // A letter is refused.
        assertEquals("10000000.0", charge.getText().toString());
    }

    @Test
    public void usesAddedToACountCardAreAWholeNumberFromOneToAMillion() throws Exception {
        EditText uses = renewalForm().findViewById(R.id.renew_card_balance_input);
        typeKeys(uses, "0");
        // A lone 0 is refused, since zero uses is below the minimum of one.
        assertEquals("", uses.getText().toString());
        typeKeys(uses, "2.5");
        // The point is dropped, so 2.5 becomes 25.
        assertEquals("25", uses.getText().toString());

        uses.getText().clear();
        typeKeys(uses, "10000001");
        // 1000000 fits, and the last typed digit is refused because it would pass one million.
        assertEquals("1000000", uses.getText().toString());
    }
}
