/*
 * Follows the privacy link on the login screen to its page. The tap must start WebShowActivity
 * with the privacy title in "From". Launching that same intent must put the title in the toolbar
 * and load the intent's "URL" into the WebView. Fetching that address must return a page that
 * holds the expected privacy sentence.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.Test;

/** The agreement pages that the login screen links to. */
public class WebShowActivityTest extends StartTestSupport {

    @Test
    public void privacyLinkOpensTheServersPrivacyPage() throws Exception {
        LoginActivity login = LoginActivityTest.openLogin();
        tap(login.findViewById(R.id.privacy_agreement));
        Intent intent = waitForScreen(login, WebShowActivity.class);
        assertEquals("隐私协议", intent.getStringExtra("From"));

        WebShowActivity page = launch(WebShowActivity.class, intent);
        assertEquals("隐私协议", page.<TextView>findViewById(R.id.toolbar_general_title).getText().toString());
        // The shadow WebView records the last URL it was asked to load; no page is rendered in the
        // test.
        String url = shadowOf(page.<WebView>findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals(intent.getStringExtra("URL"), url);
        // The request goes to the test backend over real HTTP. Try-with-resources closes the
        // response after its body is read.
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(response.body().string().contains("我们只在提供服务所需的范围内使用您的信息"));
        }
    }
}
