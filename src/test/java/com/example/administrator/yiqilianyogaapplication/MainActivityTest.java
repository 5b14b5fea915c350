package com.example.administrator.yiqilianyogaapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import backend.Backend;
import backend.Store;

import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;
import com.example.administrator.yiqilianyogaapplication.view.activity.AdvertisingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends StartTestSupport {

    @Before
    public void noAdYet() {
        // Static in the app: it keeps the last ad reply's answer.
        MainActivity.mShowAdvertising = false;
    }

    @Test
    public void applicationStartsAndSplashShowsVersion() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainActivity splash = launch(MainActivity.class);
        // The update tests compare their offered versions against this 3.31: both 3.40 and 3.31.1
        // count as newer.
        assertEquals("当前版本: 3.31", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void withoutSavedAccountSplashFetchesTokenAndOpensLogin() {
        MainActivity splash = launch(MainActivity.class);
        waitFor("the login screen", () -> {
            // peek leaves the started intent queued, so the check can run every round without
            // using it up.
            Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        // Exactly one token fetch: one reply is enough to reach the login screen.
        assertEquals(1, Backend.received("GET_TOKEN").size());
    }

    @Test
    public void savedAccountAndVenueLogStraightIntoHome() {
        saveLogin(PASSWORD, true);
        MainActivity splash = launch(MainActivity.class);
        waitForScreen(splash, HomePageActivity.class);
        JsonObject login = Backend.received("admin_Login").get(0);
        // These are the "1" values saveLogin wrote with a venue, sent unchanged in the venue
        // login.
        assertEquals("1", login.get("ven_id").getAsString());
        assertEquals("1", login.get("admin_id").getAsString());
        // The venue name comes from the backend's seed reply and is saved by the splash.
        assertEquals("示例瑜伽总店", MainApplication.getVenuename(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedAccountWithoutVenueOpensVenueChoice() {
        saveLogin(PASSWORD, false);
        MainActivity splash = launch(MainActivity.class);
        Intent choose = waitForScreen(splash, ChooseActivity.class);
        // Without a saved venue the splash stops after admin_selectLogin, as the next assertion
        // also checks.
        assertTrue(choose.getBooleanExtra("isLogin", false));
        assertEquals(PHONE, Backend.received("admin_selectLogin").get(0).get("username").getAsString());
        assertTrue(Backend.received("admin_Login").isEmpty());
    }

    @Test
    public void comingBackFromTheVenueChoiceDoesNotLogInAgain() {
        saveLogin(PASSWORD, false);
        // Built here rather than through launch so that the controller stays at hand to run the
        // lifecycle again.
        ActivityController<MainActivity> splashScreen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity splash = splashScreen.get();
        waitForScreen(splash, ChooseActivity.class);
        // Back from the venue list: the splash under it shows again.
        splashScreen.pause().stop().restart().start().resume();
        // waitFor idles the main looper 100 ms a round while it waits, so timers posted on resume
        // also run in these two seconds.
        long until = System.currentTimeMillis() + 2000;
        waitFor("two seconds", () -> System.currentTimeMillis() > until);
        // Still one admin_selectLogin and no second venue choice: resuming the splash did not
        // repeat the login.
        assertEquals(1, Backend.received("admin_selectLogin").size());
        assertFalse(hasStarted(splash, ChooseActivity.class));
    }

    @Test
    public void savedAccountWithChangedPasswordOpensLogin() {
        // This differs from the seed PASSWORD, so the backend refuses the saved account and no
        // venue login follows.
        saveLogin("oldpass1", false);
        MainActivity splash = launch(MainActivity.class);
        waitForScreen(splash, LoginActivity.class);
        assertTrue(Backend.received("admin_Login").isEmpty());
    }

    @Test
    public void openingAdShowsAfterLoginAndSkipGoesHome() {
        JsonObject ad = addAd();
        saveLogin(PASSWORD, true);
        MainActivity splash = launch(MainActivity.class);
        // The ad is looked for only once the login reply has been taken, as it shows after login.
        waitForCall("admin_Login", 1);
        View adLayout = splash.findViewById(R.id.advertising_layout);
        TextView skip = splash.findViewById(R.id.advertising_countdown);
        waitFor("the ad", () -> adLayout.getVisibility() == View.VISIBLE && skip.getText().toString().startsWith("跳过"));
        // While the ad shows, the splash holds the next screen back.
        assertNull("no screen opens while the ad shows", shadowOf(splash).peekNextStartedActivity());

        tap(skip);
        waitForScreen(splash, HomePageActivity.class);
        // Skipping counts no click: no count action reaches the backend, and the stored row gets
        // no clicks field.
        assertTrue(Backend.received("article_getAdDataCount").isEmpty());
        assertTrue(!ad.has("clicks"));
    }

    @Test
    public void tappingTheAdCountsTheClickAndOpensItsPageOverHome() {
        JsonObject ad = addAd();
        saveLogin(PASSWORD, true);
        MainActivity splash = launch(MainActivity.class);
        View adLayout = splash.findViewById(R.id.advertising_layout);
        waitFor("the ad", () -> adLayout.getVisibility() == View.VISIBLE && Backend.received("admin_Login").size() == 1);

        tap(splash.findViewById(R.id.advertising_im));
        Intent page = waitForScreen(splash, AdvertisingActivity.class);
        assertEquals(ad.get("jump_url").getAsString(), page.getStringExtra("url"));
        assertEquals("开业大酬宾", page.getStringExtra("title"));
        waitForCall("article_getAdDataCount", 1);
        assertEquals(ad.get("id").getAsString(), Backend.received("article_getAdDataCount").get(0).get("id").getAsString());
        // ad is the row object that insert returned, so the backend's count shows up on it
        // directly.
        assertEquals(1, ad.get("clicks").getAsInt());
    }

    @Test
    public void adCountdownRunsOutIntoTheLoginResult() {
        addAd();
        saveLogin(PASSWORD, false);
        MainActivity splash = launch(MainActivity.class);
        // After the venue list login the ad shows for its 3 seconds, then the venue choice opens.
        waitForScreen(splash, ChooseActivity.class);
        // The venue choice opened after the 3-second countdown, while the ad layout still reads as
        // visible.
        assertEquals(View.VISIBLE, splash.findViewById(R.id.advertising_layout).getVisibility());
    }

    /** Stores this newer version on the server, one the user must take, to be downloaded from its files. */
    private static void offerNewerVersion(String newversion) {
        JsonObject version = new JsonObject();
        version.addProperty("newversion", newversion);
        version.addProperty("content", "修复了已知问题");
        version.addProperty("downloadurl", Backend.baseUrl() + "files/app.apk");
        // An enforce of "1" marks the update as one the user must take, and downloadurl points at
        // the backend's own files.
        version.addProperty("enforce", "1");
        Backend.store().setSetting(Store.GLOBAL, "app_version", version);
    }

    @Test
    public void newerVersionShowsUpdatePopupAndLoginWaitsForIt() {
        offerNewerVersion("3.40");
        saveLogin(PASSWORD, true);
        MainActivity splash = launch(MainActivity.class);
        // popup() may find nothing yet; waitFor keeps retrying until the dialog shows the offered
        // version.
        waitFor("the update popup", () -> withText(popup(), "V3.40") != null);
        assertNotNull(withText(popup(), "修复了已知问题"));
        // No venue login has gone out while the popup is up: the login waits for it.
        assertTrue(Backend.received("admin_Login").isEmpty());

        // Backing out of the popup lets the held login go on to the home screen.
        ShadowDialog.getLatestDialog().onBackPressed();
        waitForScreen(splash, HomePageActivity.class);
    }

    @Test
    public void newerThreePartVersionShowsUpdatePopup() {
        // A third part makes the version newer than 3.31, so the comparison must cope with unequal
        // lengths.
        offerNewerVersion("3.31.1");
        saveLogin(PASSWORD, true);
        MainActivity splash = launch(MainActivity.class);
        waitFor("the update popup", () -> withText(popup(), "V3.31.1") != null);

        ShadowDialog.getLatestDialog().onBackPressed();
        waitForScreen(splash, HomePageActivity.class);
    }

    @Test
    public void sameVersionShowsNoPopup() {
        saveLogin(PASSWORD, true);
        MainActivity splash = launch(MainActivity.class);
        waitForScreen(splash, HomePageActivity.class);
        // With no app_version stored, no popup opens at all.
        assertNull(popup());
    }

    /** What a former login saved: the account, and with {@code venue} the staff record and venue chosen. */
    private static void saveLogin(String password, boolean venue) {
        FileUtil.saveToPre(context(), PHONE, password);
        // Empty strings for ven_id and admin_id stand for "no venue chosen", which leads the
        // splash to the venue list.
        PreferenceUtil.getInstance().saveData("ven_id", venue ? "1" : "");
        PreferenceUtil.getInstance().saveData("admin_id", venue ? "1" : "");
    }

    /** An opening ad as the server keeps them, shown for 3 seconds. */
    private static JsonObject addAd() {
        JsonObject ad = new JsonObject();
        ad.addProperty("title", "开业大酬宾");
        ad.addProperty("img_url", Backend.baseUrl() + "files/ad.jpg");
        ad.addProperty("jump_url", Backend.baseUrl() + "article/invite");
        // The ad's display time in seconds, counted down beside the skip text.
        ad.addProperty("time_long", 3);
        ad.addProperty("status", "1");
        // The stored row is returned so that tests can read its id, jump_url and clicks.
        return Backend.store().table("ads").insert(ad);
    }
}
