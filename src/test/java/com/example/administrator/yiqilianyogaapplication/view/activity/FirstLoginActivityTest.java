/*
 * Covers the first-start screen: a privacy prompt in a popup, then a five-page guide that leads
 * into MainActivity. Consent is kept in PreferenceUtil under isPrivacyPolicy and finishing the
 * guide under isFirstLogin. A start with both already set goes straight to MainActivity without
 * the prompt. Refusing closes the screen and leaves consent unset.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.example.administrator.yiqilianyogaapplication.MainActivity;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.util.PreferenceUtil;

import org.junit.Test;

public class FirstLoginActivityTest extends StartTestSupport {

    @Test
    public void agreeingToPrivacyShowsGuideWhoseLastPageEntersTheApp() {
        FirstLoginActivity first = launch(FirstLoginActivity.class);
        ViewPager pages = first.findViewById(R.id.viewpage);
        // The pager has no adapter until consent, so no guide page exists before the prompt is
        // answered.
        assertNull("the guide waits for consent", pages.getAdapter());

        click(popup(), "同意");
        assertEquals(1, (int) PreferenceUtil.getInstance().getData("isPrivacyPolicy", 0));
        assertEquals(5, pages.getAdapter().getCount());
        // One indicator dot per guide page.
        assertEquals(5, ((LinearLayout) first.findViewById(R.id.llPoint)).getChildCount());
        View enter = first.findViewById(R.id.guideTv);
        assertEquals(View.GONE, enter.getVisibility());

        // Index 3 is the fourth of five pages. The enter button appears only at index 4, the last
        // page.
        pages.setCurrentItem(3);
        assertEquals(View.GONE, enter.getVisibility());
        pages.setCurrentItem(4);
        assertEquals(View.VISIBLE, enter.getVisibility());
        tap(enter);
        waitForScreen(first, MainActivity.class);
        // Entering stores 27 under isFirstLogin. The third test presets the same value to skip the
        // guide.
        assertEquals(27, (int) PreferenceUtil.getInstance().getData("isFirstLogin", 0));
    }

    @Test
    public void refusingPrivacyClosesAndAsksAgainNextTime() {
        FirstLoginActivity first = launch(FirstLoginActivity.class);
        click(popup(), "不同意");
        assertTrue(first.isFinishing());
        // Refusing leaves isPrivacyPolicy at 0, which is why the next launch shows the prompt
        // again.
        assertEquals(0, (int) PreferenceUtil.getInstance().getData("isPrivacyPolicy", 0));

        launch(FirstLoginActivity.class);
        assertTrue(withText(popup(), "同意") != null);
    }

    @Test
    public void laterStartsSkipPromptAndGuide() {
        PreferenceUtil.getInstance().saveData("isPrivacyPolicy", 1);
        PreferenceUtil.getInstance().saveData("isFirstLogin", 27);
        FirstLoginActivity first = launch(FirstLoginActivity.class);
        waitForScreen(first, MainActivity.class);
        assertNull(popup());
    }
}
