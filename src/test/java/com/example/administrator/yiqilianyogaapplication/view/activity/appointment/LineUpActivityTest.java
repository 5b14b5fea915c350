/*
 * Puts one member in the queue of a one-place class tomorrow, then opens the queue screen with the
 * class id as the courseid extra. The member's place in the queue is cancelled from the row's
 * cancel button after confirming. The test checks both the row's label and the stored status.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.CoursesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The queue of a full class, and taking a member out of it. */
public class LineUpActivityTest extends CoursesTestSupport {

    @Test
    public void listsTheQueueAndCancelsAWaitingMember() throws Exception {
        loginAsOwner();
        JsonObject countCard = cardType("十次卡", "1");
        JsonObject cls = timetable(course("流瑜伽", "1", coach("安娜"), 1, countCard, 1), day(1), "09:00", null);
        JsonObject card = card(member("李丽", "13900000001"), countCard, "9");
        JsonObject queued = new JsonObject();
        queued.addProperty("courseid", text(cls, "id"));
        queued.addProperty("user_id", text(card, "user_id"));
        queued.addProperty("card_id", text(card, "id"));
        queued.addProperty("itime", today() + " 08:00:00");
        queued.addProperty("remark", "等待候补");
        queued.addProperty("status", "1");
        // Status 1 with the waiting remark marks an active queue entry; only its id is kept for
        // the final check.
        String queueId = text(insert("paidui", queued), "id");

        // The class id goes in under the courseid key, the same key the queue row uses.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LineUpActivity.class).putExtra("courseid", text(cls, "id"));
        LineUpActivity screen = launch(LineUpActivity.class, intent);
        RecyclerView list = screen.findViewById(R.id.line_up_recycler);
        waitFor("the queue", () -> texts(list).contains("李丽") && texts(list).contains("等待候补"));

        clickInRow(list, 0, R.id.up_line_item_cancel);
        clickInPopup(R.id.centre_confirm);
        // The row's label changes to the cancelled-on-their-behalf text, and the stored status
        // drops from 1 to 0.
        waitFor("the member to leave the queue", () -> texts(list).contains("代取消"));
        assertEquals("0", text(row("paidui", queueId), "status"));
    }
}
