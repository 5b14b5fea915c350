/*
 * Drives the card-type screens a venue owner uses: the list, the add and edit form with its
 * validity and course pickers, and the per-row popup that edits a type or stops or resumes its
 * sale. The fill helper goes from the list to a new form and enters a count card of 10 uses for
 * 1000 valid 3 months, leaving the course choice and the save to each test. Results are read from
 * the stored cardtypes rows, whose JsonObjects the tests also set up and so watch change in place.
 * Each step waits on a list's text, a backend call count, a toast or the screen finishing.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.ChooseDaysActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.cardadd.SelectCourseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** Card types: adding one, editing one, and stopping its sale, from the card type list. */
public class AddVenuesCardActivityTest extends MembersTestSupport {

    /** The card type list, once it shows the type. */
    private static CardManagementActivity types(String name) {
        // Launched fresh and held until the named type's row is listed, so later row clicks have
        // something to hit.
        CardManagementActivity types = launch(CardManagementActivity.class);
        waitFor("the card types", () -> texts(types.findViewById(R.id.fragment_member_recycler)).contains(name));
        return types;
    }

    /** Adds a count card of 10 for 1000, valid 3 months, as a user fills the form. */
    private static AddVenuesCardActivity fill(String name) {
        CardManagementActivity types = launch(CardManagementActivity.class);
        tap(types.findViewById(R.id.card_management_add));
        AddVenuesCardActivity screen = follow(types, AddVenuesCardActivity.class);
        type(screen, R.id.add_venues_card_name, name);
        tap(screen.findViewById(R.id.add_venues_card_type));
        // Choosing "次数卡" here is what stores cardtype "1".
        clickInPopup("次数卡");
        type(screen, R.id.add_venues_card_price, "1000");
        type(screen, R.id.add_venues_card_limit, "10");
        tap(screen.findViewById(R.id.add_venues_card_validity));
        ChooseDaysActivity validity = follow(screen, ChooseDaysActivity.class);
        // 3 with months chosen is shown as 3 months and stored as card_expiry 3 with isday "0".
        type(validity, R.id.et_name, "3");
        tap(validity.findViewById(R.id.rb_month));
        tap(validity.findViewById(R.id.toolbar_general_menu));
        // The validity reaches the form only through the picker's result, which is handed back
        // here.
        giveBack(screen, validity);
        return screen;
    }

    @Test
    public void addsACountCardTypeTheVenueSells() throws Exception {
        loginAsOwner();
        JsonObject yoga = new JsonObject();
        yoga.addProperty("name", "流瑜伽");
        yoga.addProperty("type", "1");
        // A course the card can apply to; its stored id keys the per-course price.
        insert("courses", yoga);
        AddVenuesCardActivity screen = fill("十次卡");
        assertEquals("3个月", shown(screen, R.id.add_venues_card_validity));
        tap(screen.findViewById(R.id.add_venues_card_apply_course));
        SelectCourseActivity courses = follow(screen, SelectCourseActivity.class);
        waitFor("the courses", () -> texts(courses.findViewById(R.id.select_course_recycler)).contains("流瑜伽"));
        clickRow(courses.findViewById(R.id.select_course_recycler), "流瑜伽");
        ((EditText) courses.findViewById(R.id.item_course_price_input)).setText("2");
        tap(courses.findViewById(R.id.select_confirm));
        giveBack(screen, courses);
        assertEquals("支持1种课程", shown(screen, R.id.add_venues_card_apply_course));
        type(screen, R.id.add_venues_card_giving_integral, "20");
        // The gift points are typed first and then ticked on.
        tap(screen.findViewById(R.id.add_venues_card_giving_integral_check));
        tap(screen.findViewById(R.id.add_card_save));
        waitFor("the card type to be saved", screen::isFinishing);

        JsonObject type = Backend.store().table("cardtypes").first("cardname", "十次卡");
        assertEquals("1", text(type, "cardtype"));
        assertEquals("2", text(type, "cardclass"));
        assertEquals("1000", text(type, "price"));
        assertEquals("10", text(type, "amount"));
        assertEquals("months", "0", text(type, "isday"));
        assertEquals("3", text(type, "card_expiry"));
        // The per-course price of 2 is kept under price_1, keyed by the course's id.
        assertEquals("2", type.getAsJsonObject("price_1").get(text(yoga, "id")).getAsString());
        assertEquals("1", text(type, "issend"));
        assertEquals("1", text(type, "status"));
        // The type belongs to the logged-in owner's venue.
        assertEquals(VENUE, text(type, "ven_id"));
    }

    @Test
    public void coursesTickedStayTickedAfterGoingToAddACourse() throws Exception {
        loginAsOwner();
        JsonObject yoga = new JsonObject();
        yoga.addProperty("name", "流瑜伽");
        yoga.addProperty("type", "1");
        insert("courses", yoga);
        AddVenuesCardActivity screen = fill("十次卡");
        tap(screen.findViewById(R.id.add_venues_card_apply_course));
        // Built from the intent the form started rather than followed, so the test holds its
        // controller and can replay its lifecycle.
        ActivityController<SelectCourseActivity> opened = Robolectric.buildActivity(SelectCourseActivity.class, next(screen)).setup();
        SelectCourseActivity courses = opened.get();
        // Two list loads have happened by now; the third, after coming back, is the reload under
        // test.
        waitForCall("course_getCouList", 2);
        clickRow(courses.findViewById(R.id.select_course_recycler), "流瑜伽");
        ((EditText) courses.findViewById(R.id.item_course_price_input)).setText("2");
        // Away to the add-course screen and back: the list loads again.
        opened.pause().stop().restart().start().resume();
        // Confirming only after the reload shows that the tick survived it.
        waitForCall("course_getCouList", 3);
        tap(courses.findViewById(R.id.select_confirm));
        giveBack(screen, courses);
        assertEquals("支持1种课程", shown(screen, R.id.add_venues_card_apply_course));
    }

    @Test
    public void aNameTheVenueHasAlreadyIsRefused() throws Exception {
        loginAsOwner();
        // The same name, already stored for this venue.
        cardType("十次卡", "1", "800", "10", 30);
        AddVenuesCardActivity screen = fill("十次卡");
        tap(screen.findViewById(R.id.add_card_save));
        // The add request is sent, so the refusal comes from the backend rather than from the
        // form.
        waitForCall("card_addCardType", 1);
        waitFor("the refusal", () -> "会员卡名称已存在".equals(lastToast()));
        // Still only the first type is stored.
        assertEquals(1, Backend.store().table("cardtypes").size());
    }

    @Test
    public void editingATypeShowsItAndSavesOverItStillOnSale() throws Exception {
        loginAsOwner();
        JsonObject type = cardType("十次卡", "1", "800", "10", 30);
        // Stored as not hidden, so the last assertion shows that saving kept it that way.
        type.addProperty("ishide", "0");
        CardManagementActivity types = types("十次卡");
        clickRow(types.findViewById(R.id.fragment_member_recycler), "十次卡");
        clickInPopup(R.id.member_card_popup_editor);
        AddVenuesCardActivity screen = follow(types, AddVenuesCardActivity.class);
        waitFor("the stored type", () -> "十次卡".equals(shown(screen, R.id.add_venues_card_name)));
        // The advanced settings arrive separately, into the screen's seniorBean field, so the save
        // runs only after both loads have finished.
        waitFor("its advanced settings", () -> ReflectionHelpers.getField(screen, "seniorBean") != null);
        assertEquals("次数卡", shown(screen, R.id.add_venues_card_type));

        type(screen, R.id.add_venues_card_name, "二十次卡");
        tap(screen.findViewById(R.id.add_card_save));
        waitFor("the card type to be saved", screen::isFinishing);
        // Still one row: the edit saved over the type instead of adding another.
        assertEquals(1, Backend.store().table("cardtypes").size());
        assertEquals("二十次卡", text(type, "cardname"));
        assertEquals("not hidden", "0", text(type, "ishide"));
    }

    /** Whether the card type's row shows that it is not sold. */
    private static boolean stopShown(View list) {
        // Only rows laid out as children are scanned; if the type's row is not among them the
        // answer is false.
        ViewGroup rows = (ViewGroup) list;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (withText(row, "十次卡") != null) {
                // The stop marker on the matching row tells whether the list shows the type as
                // stopped.
                return row.findViewById(R.id.card_management_stop).getVisibility() == View.VISIBLE;
            }
        }
        return false;
    }

    @Test
    public void stoppingTheSaleOfATypeAsksFirstAndLiftingItDoesNot() throws Exception {
        loginAsOwner();
        JsonObject type = cardType("十次卡", "1", "800", "10", 30);
        CardManagementActivity screen = types("十次卡");
        // Each row names the venue its type applies to.
        assertTrue(texts(screen.findViewById(R.id.fragment_member_recycler)).contains("适用场馆:示例瑜伽总店"));
        clickRow(screen.findViewById(R.id.fragment_member_recycler), "十次卡");
        clickInPopup(R.id.member_card_popup_stop);
        // Stopping asks with this message before anything is sent.
        assertTrue(popupShows("停售后,该卡不会出现在允许销售的列表中,已售出的卡不影响使用."));
        clickInPopup(R.id.centre_confirm);
        waitFor("the stop", () -> "此卡停售成功".equals(lastToast()));
        // The status becomes "2" after stopping and "1" again after lifting it.
        assertEquals("2", text(type, "status"));

        // The popup acts on the row's current state, so the list must show the stop before the
        // same action is used to lift it.
        waitFor("the list to show the stop", () -> stopShown(screen.findViewById(R.id.fragment_member_recycler)));
        clickRow(screen.findViewById(R.id.fragment_member_recycler), "十次卡");
        // The same menu item now lifts the stop, and no confirmation is asked.
        clickInPopup(R.id.member_card_popup_stop);
        waitFor("the sale again", () -> "解除此卡停售成功".equals(lastToast()));
        assertEquals("1", text(type, "status"));
    }

    @Test
    public void tappingAGroupTitleOpensNoCardActions() throws Exception {
        loginAsOwner();
        cardType("十次卡", "1", "800", "10", 30);
        CardManagementActivity screen = types("十次卡");
        // "次数卡" is the group title above count cards, not a card type.
        clickRow(screen.findViewById(R.id.fragment_member_recycler), "次数卡");
        // No popup with the edit action appears.
        assertFalse(popupShows("编辑"));
    }
}
