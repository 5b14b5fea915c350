/*
 * Checks the add-member and add-visitor forms against the fake backend. Each test reaches a form
 * the way a user does, types the fields and saves. It then reads the stored members table, the
 * requests the backend received, the toast or popup shown, or the next screen started. The
 * refusals cover a phone the venue already has, a repeated name and a short phone number.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.fangke.FangKeListActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Adding a member or a visitor, and the checks on the form. */
public class AddNewMemberActivityTest extends MembersTestSupport {

    /** 新增 on the member list. */
    private static AddNewMemberActivity openAdd() {
        // Reaches the add form through the member list's toolbar menu, so the form is started with
        // the same intent it gets in use.
        MemberListActivity list = launch(MemberListActivity.class);
        tap(list.findViewById(R.id.toolbar_general_menu));
        return follow(list, AddNewMemberActivity.class);
    }

    @Test
    public void addsAMemberAndOpensTheirDetails() throws Exception {
        loginAsOwner();
        AddNewMemberActivity screen = openAdd();
        type(screen, R.id.add_new_member_name, "安娜");
        type(screen, R.id.add_new_member_mobile, "13900000001");
        tap(screen.findViewById(R.id.add_new_member_sex));
        clickInPopup(R.id.custom_sex_boy);
        tap(screen.findViewById(R.id.add_new_member_save));
        waitFor("the member to be saved", screen::isFinishing);

        JsonObject member = Backend.store().table("members").first("username", "安娜");
        assertEquals("13900000001", text(member, "phone"));
        // The boy choice is stored as sex 1. A member added here gets urole 10, while a visitor
        // gets 1, as the next test shows. jointime equals the day(0) date.
        assertEquals("1", text(member, "sex"));
        assertEquals("10", text(member, "urole"));
        assertEquals(day(0), text(member, "jointime"));
        // Saving starts the new member's details screen, keyed by the id the backend gave the new
        // row.
        Intent details = next(screen);
        assertEquals(MemberDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(text(member, "id"), details.getStringExtra("user_id"));
    }

    @Test
    public void addsAVisitorAndOpensTheirDetails() throws Exception {
        loginAsOwner();
        FangKeListActivity visitors = launch(FangKeListActivity.class);
        tap(visitors.findViewById(R.id.toolbar_general_menu));
        AddNewVisitorsActivity screen = follow(visitors, AddNewVisitorsActivity.class);
        type(screen, R.id.add_new_visitors_name, "访客甲");
        type(screen, R.id.add_new_visitors_mobile, "13900000009");
        tap(screen.findViewById(R.id.add_new_visitors_save));
        waitFor("the visitor to be saved", screen::isFinishing);

        JsonObject visitor = Backend.store().table("members").first("username", "访客甲");
        assertEquals("1", text(visitor, "urole"));
        Intent details = next(screen);
        assertEquals(VisitorsDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(text(visitor, "id"), details.getStringExtra("user_id"));
    }

    @Test
    public void aPhoneTheVenueHasAlreadyIsRefused() throws Exception {
        loginAsOwner();
        // The existing row is a visitor (urole 1) with the same phone, so a phone clash is refused
        // even across the two roles.
        member("访客甲", "13900000001", "1");
        AddNewMemberActivity screen = openAdd();
        type(screen, R.id.add_new_member_name, "安娜");
        type(screen, R.id.add_new_member_mobile, "13900000001");
        tap(screen.findViewById(R.id.add_new_member_save));
        // The number has the right length, so the form sends it and the refusal comes back in the
        // backend's answer; the table still holds one row.
        waitForCall("user_addUser", 1);
        waitFor("the refusal", () -> "该手机号已存在".equals(lastToast()));
        assertEquals(1, Backend.store().table("members").size());
    }

    @Test
    public void aNameTheVenueHasAlreadyIsSavedOnlyAfterConfirming() throws Exception {
        loginAsOwner();
        member("安娜", "13900000001", "10");
        AddNewMemberActivity screen = openAdd();
        type(screen, R.id.add_new_member_name, "安娜");
        type(screen, R.id.add_new_member_mobile, "13900000002");
        tap(screen.findViewById(R.id.add_new_member_save));
        // A member with the same name stops the save with a question, and nothing is written until
        // it is confirmed.
        waitFor("the question", () -> popupShows("已有名为安娜的会员,是否继续保存?"));
        assertEquals(1, Backend.store().table("members").size());

        clickInPopup(R.id.centre_confirm);
        waitFor("the member to be saved", screen::isFinishing);
        // Once confirmed, two rows share the name, so a repeated name is allowed after asking.
        assertEquals(2, Backend.store().table("members").where("username", "安娜").size());
    }

    @Test
    public void aPhoneOfTenDigitsIsNotSent() throws Exception {
        loginAsOwner();
        AddNewMemberActivity screen = openAdd();
        type(screen, R.id.add_new_member_name, "安娜");
        // Ten digits fail the form's own check, so no user_addUser request goes out.
        type(screen, R.id.add_new_member_mobile, "1390000000");
        tap(screen.findViewById(R.id.add_new_member_save));
        idle();
        assertEquals("请输入正确的手机号码", lastToast());
        assertTrue(Backend.received("user_addUser").isEmpty());
    }

    @Test
    public void editingATrialVisitorKeepsTheTrialFlag() throws Exception {
        loginAsOwner();
        JsonObject visitor = member("访客甲", "13900000009", "1");
        // isexp is set on the returned stored row before the details load. The form below is saved
        // without changes, and the flag must still read 1 afterwards.
        visitor.addProperty("isexp", "1");
        VisitorsDetailsActivity details = launch(VisitorsDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VisitorsDetailsActivity.class).putExtra("user_id", text(visitor, "id")).putExtra("others", true));
        waitFor("the visitor", () -> "访客甲".equals(shown(details, R.id.visitors_details_name)));
        // The info block opens the visitor form filled from this visitor, which is why it can be
        // saved with nothing typed.
        tap(details.findViewById(R.id.visitors_details_info_layout));
        AddNewVisitorsActivity screen = follow(details, AddNewVisitorsActivity.class);
        tap(screen.findViewById(R.id.add_new_visitors_save));
        waitFor("the visitor to be saved", screen::isFinishing);
        assertEquals("1", text(row("members", text(visitor, "id")), "isexp"));
    }
}
