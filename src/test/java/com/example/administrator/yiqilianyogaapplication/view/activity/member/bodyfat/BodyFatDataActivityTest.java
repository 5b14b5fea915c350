/*
 * Covers a member's body-fat screen. Measurements are posted straight to the backend for a member,
 * then the screen opened for that member is expected to list only theirs, open a health report,
 * and delete one after a confirmation. The list is read from the texts in its recycler, and each
 * wait is tied to a named backend call or a visible weight, so assertions run only after the
 * screen has loaded or reloaded.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.bodyfat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A member's body-fat data: the measurements kept, their report, and deleting one. */
public class BodyFatDataActivityTest extends MembersTestSupport {

    /**
     * Posts one measurement to scale_updateMeasurData with a fixed BMI, body fat and height of
     * 165, varying only weight and score, and returns the reply's tdata object, whose id the
     * delete test reads.
     */
    private static JsonObject measure(String token, JsonObject member, String weight, String score) throws Exception {
        JsonObject data = new JsonObject();
        data.addProperty("weight", weight);
        data.addProperty("bmi", "21.5");
        data.addProperty("bodyfat", "24.1");
        data.addProperty("score", score);
        JsonObject pdata = new JsonObject();
        pdata.addProperty("userid", text(member, "id"));
        pdata.addProperty("height", "165");
        pdata.add("data", data);
        return post(token, "scale_updateMeasurData", pdata).getAsJsonObject("tdata");
    }

    /**
     * Opens the screen directly, with the member's id, sex, birthday and height as extras.
     */
    private static BodyFatDataActivity open(JsonObject member) {
        return launch(BodyFatDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), BodyFatDataActivity.class)
                .putExtra("userId", text(member, "id")).putExtra("sex", "2").putExtra("birthday", "1990-01-01").putExtra("height", "165"));
    }

    @Test
    public void listsTheMembersMeasurementsAndOpensTheirReport() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        measure(token, anna, "55.2", "86");
        // Another member's measurement, which must not appear on Anna's list.
        measure(token, member("贝拉", "13900000002", "10"), "61.0", "80");
        BodyFatDataActivity screen = open(anna);
        waitFor("the measurements", () -> texts(screen.findViewById(R.id.recycler_fat)).contains("55.2kg"));
        assertTrue(!texts(screen.findViewById(R.id.recycler_fat)).contains("61.0kg"));
        // The height sent with the measurement, 165, is expected on the member's row too.
        assertEquals("165", text(anna, "height"));

        tap(screen.findViewById(R.id.tv_fat_health_report));
        // The report address is fetched first; only after that call is the report activity
        // expected to start.
        waitForCall("scale_getMeasurUrl", 1);
        // A one-slot array lets the lambda keep the intent it took, since reading the next started
        // activity removes it from the queue and it can be read only once.
        Intent[] started = new Intent[1];
        waitFor("the report", () -> (started[0] = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity()) != null);
        Intent report = started[0];
        assertEquals(BrowserActivity.class.getName(), report.getComponent().getClassName());
    }

    @Test
    public void deletingAMeasurementAfterConfirmingRemovesIt() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        String id = measure(token, anna, "55.2", "86").get("id").getAsString();
        BodyFatDataActivity screen = open(anna);
        waitFor("the measurement", () -> texts(screen.findViewById(R.id.recycler_fat)).contains("55.2kg"));
        // The first delete button in the tree, on the only row here.
        View delete = screen.findViewById(R.id.item_delete);
        tap(delete);
        clickInPopup(R.id.centre_confirm);
        waitForCall("scale_delMeasurRes", 1);
        // The wait ends once the row has left the store; the assertion then states it for a clear
        // failure.
        waitFor("the deletion", () -> Backend.store().table("measurements").get(id) == null);
        assertNull(Backend.store().table("measurements").get(id));
    }

    @Test
    public void aDeletedMeasurementLeavesTheList() throws Exception {
        String token = loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        measure(token, anna, "55.2", "86");
        measure(token, anna, "54.8", "88");
        BodyFatDataActivity screen = open(anna);
        waitFor("the measurements", () -> texts(screen.findViewById(R.id.recycler_fat)).contains("54.8kg"));
        // The first delete button found is expected to belong to the later measurement, 54.8.
        tap(screen.findViewById(R.id.item_delete));
        clickInPopup(R.id.centre_confirm);
        // The second list request is the reload that follows the deletion.
        waitForCall("scale_getMeasurList", 2);
        String rows = texts(screen.findViewById(R.id.recycler_fat));
        assertTrue(rows, !rows.contains("54.8kg") && rows.contains("55.2kg"));
    }
}
