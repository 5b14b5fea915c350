/*
 * Checks two counting widgets through the screens that use them. The first test opens the booking
 * form for a class and shows that the places stepper will not move before a card is chosen. With a
 * count card whose point is 2, the stepper clamps between 1 and 10, the deduction reads places
 * times 2, and the booking sent carries the final count and the card id. The second test sends a
 * code from the password change screen, then advances Robolectric's paused main looper by virtual
 * seconds to watch the countdown run from 60 back to the original label. Both rely on
 * SharedTestSupport for login, clicks, toasts and backend waits.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SearchSectionAboutBean;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeOrdinaryBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AddAppointmentCourseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.login.ChangePassWordActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The counters: the places stepper of a booking (AmountView) and the code button's countdown (CountDownTextView). */
public class CountersTest extends SharedTestSupport {

    @Test
    public void thePlacesOfABookingStayFromOneToTenAndSetWhatTheCardPays() throws Exception {
        loginAsOwner();
        JsonObject cls = new JsonObject();
        cls.addProperty("id", "7");
        cls.addProperty("name", "流瑜伽");
        cls.addProperty("coach_name", "安娜");
        cls.addProperty("sdate", day(1));
        cls.addProperty("stime", "09:00");
        cls.addProperty("etime", "10:00");
        cls.addProperty("week", "1");
        cls.addProperty("flag", "");
        // The class JSON becomes the list bean the timetable hands on, so the form opens as if
        // this class had been picked.
        SubscribeOrdinaryBean.TdataBean.ListBean detail = new Gson().fromJson(cls, SubscribeOrdinaryBean.TdataBean.ListBean.class);
        AddAppointmentCourseActivity screen = launch(AddAppointmentCourseActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                AddAppointmentCourseActivity.class).putExtra("type", "1").putExtra("selectDate", day(1)).putExtra("detail", detail));
        View places = screen.findViewById(R.id.add_yue_yu_count);
        View plus = places.findViewById(R.id.btnIncrease);
        View minus = places.findViewById(R.id.btnDecrease);
        TextView shown = places.findViewById(R.id.etAmount);
        TextView pays = screen.findViewById(R.id.add_yue_yu_deduction);

        click(plus);
        // Plus is refused until a card is chosen, and the count stays at its starting 1.
        assertEquals("请先选择卡", lastToast());
        assertEquals("1", shown.getText().toString());

        click(screen.findViewById(R.id.add_dai_yue_course_card_layout));
        // setPiont(2) makes each place cost 2 uses, so one place shows 2次.
        SearchSectionAboutBean card = new SearchSectionAboutBean(2);
        card.setId("3");
        card.setRealname("李丽");
        card.setCard_type("1");
        card.setPiont(2);
        card.setBalance("30");
        card.setValid_till(day(100));
        // The card goes back to the screen under searchAdvance, as the card picker's result would.
        answer(screen, new Intent().putExtra("searchAdvance", card));
        assertEquals("2次", pays.getText().toString());

        click(plus);
        click(plus);
        assertEquals("3", shown.getText().toString());
        // Two plus clicks take 1 to 3 places, and 3 × 2 gives 6次.
        assertEquals("6次", pays.getText().toString());
        // Three minus clicks from 3 stop at the floor of 1 rather than 0.
        for (int i = 0; i < 3; i++) {
            click(minus);
        }
        assertEquals("1", shown.getText().toString());
        assertEquals("2次", pays.getText().toString());
        // Ten plus clicks from 1 would reach 11, but the count stops at 10, so 10 × 2 gives 20次.
        for (int i = 0; i < 10; i++) {
            click(plus);
        }
        assertEquals("10", shown.getText().toString());
        assertEquals("20次", pays.getText().toString());

        click(screen.findViewById(R.id.add_yue_yu_determine));
        waitForCall("course_addYuyue", 1);
        JsonObject booking = Backend.received("course_addYuyue").get(0);
        // pay_num carries the final 10 places and card_id the picked card's id 3.
        assertEquals("10", booking.get("pay_num").getAsString());
        assertEquals("3", booking.get("card_id").getAsString());
    }

    @Test
    public void theCodeButtonCountsDownTheMinuteThenOffersTheCodeAgain() throws Exception {
        loginAsOwner();
        ChangePassWordActivity screen = launch(ChangePassWordActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ChangePassWordActivity.class).putExtra("loginType", "1"));
        ((EditText) screen.findViewById(R.id.change_pwd_phone)).setText(PHONE);
        TextView getCode = screen.findViewById(R.id.change_pwd_getcode);
        assertEquals("获取验证码", getCode.getText().toString());
        click(getCode);
        waitFor("the code", () -> "验证码已发送".equals(lastToast()));
        assertEquals("60秒后重新获取", getCode.getText().toString());
        assertFalse(getCode.isEnabled());

        // The paused looper only runs delayed tasks when idled, so one virtual second ticks the
        // countdown once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", getCode.getText().toString());
        // A further 59 seconds makes 60 in all, and the button gets its label back and becomes
        // clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isEnabled());
        // Exactly one admin_regMsg request shows the countdown itself sent no further codes.
        assertEquals(1, Backend.received("admin_regMsg").size());
    }
}
