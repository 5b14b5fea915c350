/*
 * Checks that the ad page puts the title it is handed in the toolbar and loads the handed URL in
 * its web view. The first test builds the intent by hand and the second gets it from the
 * activity's static start helper. The back button finishes the page.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The ad page that an opening ad or a banner opens. */
public class AdvertisingActivityTest extends StartTestSupport {

    @Test
    public void showsTheAdsPageUnderItsTitle() {
        String url = Backend.baseUrl() + "article/invite";
        // The page reads its extras under the keys "url" and "title". The second test shows that
        // the start helper fills the same keys.
        Intent intent = new Intent(context(), AdvertisingActivity.class).putExtra("url", url).putExtra("title", "春季特惠");
        AdvertisingActivity ad = launch(AdvertisingActivity.class, intent);
        assertEquals("春季特惠", ad.<TextView>findViewById(R.id.toolbar_general_title).getText().toString());
        assertEquals(url, shadowOf(ad.<WebView>findViewById(R.id.top_web_view)).getLastLoadedUrl());

        tap(ad.findViewById(R.id.toolbar_general_back));
        assertEquals(true, ad.isFinishing());
    }

    @Test
    public void theStartHelperOpensTheGivenPageUnderItsTitle() {
        String url = Backend.baseUrl() + "article/invite";
        // A plain Activity set up by Robolectric acts as the caller, so the intent the helper
        // starts can be read back with getNextStartedActivity and then launched.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AdvertisingActivity.start(caller, url, "春季特惠");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AdvertisingActivity ad = launch(AdvertisingActivity.class, intent);
        assertEquals("春季特惠", ad.<TextView>findViewById(R.id.toolbar_general_title).getText().toString());
        assertEquals(url, shadowOf(ad.<WebView>findViewById(R.id.top_web_view)).getLastLoadedUrl());
    }
}
