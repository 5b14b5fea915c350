/*
 * Robolectric test of the card picker for a course. Two card types arrive preselected through the
 * "List" extra and one row is unticked. The screen is then taken through pause, stop and restart
 * before the choice is confirmed. The result Intent must then hold only the card still ticked, so
 * reloading the card types after the restart cannot bring back the unticked one.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.Card_CourseBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Choosing the cards that pay for a course. */
public class SelectCardActivityTest extends CoursesTestSupport {

    @Test
    public void aCardUntickedStaysUntickedWhenTheScreenComesBack() throws Exception {
        loginAsOwner();
        JsonObject tenTimes = cardType("十次卡", "1");
        JsonObject monthly = cardType("月卡", "2");
        ArrayList<Card_CourseBean> chosen = new ArrayList<>();
        for (JsonObject type : new JsonObject[]{tenTimes, monthly}) {
            Card_CourseBean card = new Card_CourseBean();
            card.setCardtype_id(text(type, "id"));
            card.setPiont("2");
            chosen.add(card);
        }
        // The screen starts with an empty "ID" extra, and "List" carries the two preselected
        // cards, each with only a type id and a piont of "2".
        ActivityController<SelectCardActivity> controller = Robolectric.buildActivity(SelectCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectCardActivity.class).putExtra("ID", "").putExtra("List", chosen)).setup();
        SelectCardActivity screen = controller.get();
        RecyclerView list = screen.findViewById(R.id.select_card_recycler);
        waitFor("the cards", () -> list.getAdapter().getItemCount() == 5);
        // Only the monthly card is expected back, so the row at position 1 must be the ten-times
        // card being unticked.
        clickRow(list, 1);

        controller.pause().stop().restart().start().resume();
        // The second card_cardTypeList call is the list loaded again after coming back, so
        // confirming only after it checks the state the reload leaves.
        waitForCall("card_cardTypeList", 2);
        tap(screen.findViewById(R.id.card_select_confirm));

        // The chosen types come back as parcelables under "ListBean".
        List<CardTypeEntity.TdataBean> kept = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("ListBean");
        assertEquals(1, kept.size());
        assertEquals(text(monthly, "id"), kept.get(0).getId());
    }
}
