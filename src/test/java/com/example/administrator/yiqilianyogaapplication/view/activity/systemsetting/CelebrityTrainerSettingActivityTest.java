/*
 * Robolectric tests for the star-coach settings screen. Each test drives the real screens: open
 * the settings screen, add a row, open the coach chooser, pick a coach, hand the chooser's result
 * back and save. The stored wxCoachRecommend setting is then read from the backend. The second
 * test rebuilds the settings screen while the chooser is open, to check that the returned choice
 * is still saved. addCoach creates the coach through the same backend actions the staff screens
 * use.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Star coaches: the coaches the member side shows first, in the order chosen. */
public class CelebrityTrainerSettingActivityTest extends SettingsTestSupport {

    @Test
    public void aChosenCoachIsSavedAsAStarCoach() throws Exception {
        String coachId = addCoach(loginAsOwner(), "周老师", "13911112222");

        MemberSettingActivity menu = launch(MemberSettingActivity.class);
        click(menu, R.id.wx_celebrity_trainer_card);
        CelebrityTrainerSettingActivity stars = openStarted(menu, CelebrityTrainerSettingActivity.class);
        // The stored recommendation list must finish loading first; otherwise the rows clicked
        // next may not exist yet.
        waitForCall("system_getRecommendlist", 1);
        click(stars, R.id.celebrity_trainer_specified_layout);
        RecyclerView rows = stars.findViewById(R.id.celebrity_trainer_specified_recycler);
        // "新增" adds an empty row. "选择教练" in that row then starts the chooser.
        clickRow(rows, "新增");
        clickRow(rows, "选择教练");
        // The started intent is peeked here, before openStarted consumes it, because returnResult
        // needs it to route the chooser's result back.
        Intent started = shadowOf(stars).peekNextStartedActivity();
        CelebrityTrainerChooseCoachActivity choose = openStarted(stars, CelebrityTrainerChooseCoachActivity.class);
        waitForCall("venue_getEmpList", 1);
        clickRow(choose.findViewById(R.id.choose_coach_recycler), "周老师");
        // Passes the chooser's result to the settings screen under the intent that started the
        // chooser.
        returnResult(stars, choose, started);
        click(stars, R.id.celebrity_trainer_save);

        // A successful save finishes the screen, so isFinishing marks that the save went through.
        waitFor("the screen to close", stars::isFinishing);
        JsonObject saved = setting("wxCoachRecommend");
        assertEquals("1", saved.get("is_show").getAsString());
        // admin_ids maps each chosen coach's id to "1".
        assertEquals("1", saved.getAsJsonObject("admin_ids").get(coachId).getAsString());
    }

    @Test
    public void aCoachChosenWhileTheScreenWasMadeAgainIsKept() throws Exception {
        String coachId = addCoach(loginAsOwner(), "吴老师", "13911113333");

        // The controller is kept so the same activity can be recreated later in the test.
        ActivityController<CelebrityTrainerSettingActivity> controller = Robolectric.buildActivity(CelebrityTrainerSettingActivity.class).setup();
        CelebrityTrainerSettingActivity stars = controller.get();
        waitForCall("system_getRecommendlist", 1);
        click(stars, R.id.celebrity_trainer_specified_layout);
        clickRow(stars.findViewById(R.id.celebrity_trainer_specified_recycler), "新增");
        clickRow(stars.findViewById(R.id.celebrity_trainer_specified_recycler), "选择教练");
        Intent started = shadowOf(stars).peekNextStartedActivity();
        CelebrityTrainerChooseCoachActivity choose = openStarted(stars, CelebrityTrainerChooseCoachActivity.class);
        waitForCall("venue_getEmpList", 1);
        clickRow(choose.findViewById(R.id.choose_coach_recycler), "吴老师");

        // The phone is turned while the chooser is open: the screen below is made again.
        stars = controller.recreate().get();
        // The result goes to the recreated instance, not the one that started the chooser. The
        // assertion below shows the choice survives recreation.
        returnResult(stars, choose, started);
        click(stars, R.id.celebrity_trainer_save);

        waitFor("the screen to close", stars::isFinishing);
        assertEquals("1", setting("wxCoachRecommend").getAsJsonObject("admin_ids").get(coachId).getAsString());
    }

    /** Adds a coach to the venue as the staff screens do, and returns the coach's id. */
    private static String addCoach(String token, String name, String phone) throws Exception {
        // The coach is built with the fields venue_addEmployee reads, including the "moblie" key
        // exactly as written.
        JsonObject coach = new JsonObject();
        coach.addProperty("realname", name);
        coach.addProperty("moblie", phone);
        coach.addProperty("sex", "2");
        // Looks for the role named 教练 among the brand's roles. If no role has that name, role_ids
        // is never set; if several do, the last one wins.
        for (JsonElement role : post(token, "brand_customRightList", null).getAsJsonArray("tdata")) {
            if ("教练".equals(role.getAsJsonObject().get("name").getAsString())) {
                coach.addProperty("role_ids", role.getAsJsonObject().get("id").getAsString());
            }
        }
        post(token, "venue_addEmployee", coach);
        // Reads the id back from the store by realname. With duplicate names, the first match is
        // returned.
        return Backend.store().table("admins").first("realname", name).get("id").getAsString();
    }
}
