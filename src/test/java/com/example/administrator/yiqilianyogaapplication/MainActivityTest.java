package com.example.administrator.yiqilianyogaapplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MainActivityTest extends AppTestSupport {

    @Test
    public void applicationStartsAndSplashShowsVersion() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        MainActivity splash = launch(MainActivity.class);
        assertEquals("当前版本: 3.31", ((TextView) splash.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void withoutSavedAccountSplashFetchesTokenAndOpensLogin() {
        MainActivity splash = launch(MainActivity.class);
        waitFor("the login screen", () -> {
            Intent next = shadowOf(splash).peekNextStartedActivity();
            return next != null && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals(1, Backend.received("GET_TOKEN").size());
    }
}
