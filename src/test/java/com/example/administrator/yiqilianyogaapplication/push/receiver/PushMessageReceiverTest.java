/*
 * Calls PushMessageReceiver directly with JPush message objects, after a real login against the
 * test backend. Opening a notification is expected to start home and then the reminder list for
 * its type. When the notification's ven_id differs from the venue logged into, the receiver is
 * expected to enter that venue first. A custom message of type 12 is expected to log out, clear
 * the saved token and password, and show a popup whose confirm leads to the login screen. Started
 * screens are taken from the application's shadow.
 */
package com.example.administrator.yiqilianyogaapplication.push.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.NotificationMessage;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.MemDaoQiActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.daiban.YuEActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Opening a push notification: its reminder list opens over home, in the venue it is about. */
public class PushMessageReceiverTest extends StartTestSupport {

    /**
     * Venue 1 is the one loginAs enters, so no switch is expected: no admin_getAdminId call, and
     * nothing started besides the two screens.
     */
    @Test
    public void notificationOfThisVenueOpensItsListOverHome() throws Exception {
        loginAs(PHONE, PASSWORD);
        // A type 2 notification is expected to open YuEActivity.
        new PushMessageReceiver().onNotifyMessageOpened(context(), notification("{\"type\":\"2\",\"ven_id\":\"1\"}"));
        assertScreens(YuEActivity.class);
        // assertScreens has already taken home and the list off the queue, so anything left would
        // be a venue switch.
        assertNull("the venue stays", shadowOf(app()).getNextStartedActivity());
        assertEquals(0, Backend.received("admin_getAdminId").size());
    }

    /**
     * A second venue of the seed brand is stored before the login, so ven_id 2 names a real venue.
     */
    @Test
    public void notificationOfAnotherVenueSwitchesVenueFirst() throws Exception {
        JsonObject venue = new JsonObject();
        venue.addProperty("brand_id", "1");
        venue.addProperty("venuename", "示例瑜伽分店");
        Backend.store().table("venues").insert(venue);
        loginAs(PHONE, PASSWORD);
        new PushMessageReceiver().onNotifyMessageOpened(context(), notification("{\"type\":\"1\",\"ven_id\":\"2\"}"));
        // The switch shows as a second admin_Login call; the first one was made by loginAs.
        waitForCall("admin_Login", 2);
        waitFor("the venue switch", () -> "2".equals(MainApplication.getven_id(context())));
        // The admin_getAdminId request is expected to name the target venue.
        assertEquals("2", Backend.received("admin_getAdminId").get(0).get("ven_id").getAsString());
        assertEquals("示例瑜伽分店", MainApplication.getVenuename(context()));
        assertScreens(MemDaoQiActivity.class);
    }

    /**
     * A type 12 custom message is expected to clear the token to "" and the saved password, and to
     * show its message text in the logout popup. Confirming the popup starts LoginActivity with
     * refreshToken set to true.
     */
    @Test
    public void logoutMessageEndsTheLoginAndLeadsToTheLoginScreen() throws Exception {
        loginAs(PHONE, PASSWORD);
        HomePageActivity home = openHome();
        CustomMessage message = new CustomMessage();
        message.message = "您的账号已在其他设备登录";
        message.extra = "{\"type\":\"12\"}";
        new PushMessageReceiver().onMessage(context(), message);
        waitForCall("admin_logout", 1);
        waitFor("the token to go", () -> "".equals(MainApplication.getTOKEN(context())));
        assertEquals("", FileUtil.getPass(context()));
        assertEquals("您的账号已在其他设备登录", popup().<TextView>findViewById(R.id.out_login_hint).getText().toString());

        tap(popup().findViewById(R.id.out_login_confirm));
        // The home activity is the one that starts the login screen, so its own shadow is
        // searched.
        assertTrue(waitForScreen(home, LoginActivity.class).getBooleanExtra("refreshToken", false));
    }

    private static NotificationMessage notification(String extras) {
        NotificationMessage message = new NotificationMessage();
        message.notificationTitle = "会员提醒";
        message.notificationExtras = extras;
        return message;
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen on top, then home under it (the last screen started comes first). */
    private static void assertScreens(Class<?> top) {
        // Both intents are taken off the queue, so a later look at it sees neither of them.
        Intent list = shadowOf(app()).getNextStartedActivity();
        Intent home = shadowOf(app()).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(top.getName(), list.getComponent().getClassName());
    }
}
