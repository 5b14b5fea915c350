/*
 * Checks the save action of the pay-type screen: a ticked stored-value option with no price gets a
 * toast and leaves the screen open, and once a price is typed the result intent carries the pay
 * flags and the amount.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.videocourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.administrator.yiqilianyogaapplication.R;

import org.junit.Test;

public class VideoSelectPayActivityTest extends MediaTestSupport {

    @Test
    public void aTickedPayTypeNeedsItsPriceBeforeItGoesBack() throws Exception {
        loginAsOwner();
        VideoSelectPayActivity screen = launch(VideoSelectPayActivity.class);
        click(screen.findViewById(R.id.video_pay_stored_check));
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写储值卡支付价格", lastToast());
        assertFalse(screen.isFinishing());
        type(screen.findViewById(R.id.video_pay_stored_charge), "30");
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(result.getBooleanExtra("storedPay", false));
        // WeChat pay was never ticked; the default of true in this lookup means a missing extra
        // also fails the check.
        assertFalse(result.getBooleanExtra("wxPay", true));
        assertEquals("30", result.getStringExtra("storedAmount"));
    }
}
