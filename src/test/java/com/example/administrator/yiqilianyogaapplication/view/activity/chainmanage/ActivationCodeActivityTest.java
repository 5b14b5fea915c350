/*
 * Tests redeeming activation codes from the chain screen. A known unused code adds its days to the
 * brand's term end and marks the code used; redeeming it again is refused and changes nothing. An
 * unknown code is refused, and when the term has already ended the days count from today.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/** Redeeming an activation code: the brand's term runs longer, once per code. */
public class ActivationCodeActivityTest extends VenuesTestSupport {

    /**
     * Inserts an unused code, status 0, with its day count.
     */
    private static JsonObject code(String sncode, int days) {
        JsonObject key = new JsonObject();
        key.addProperty("sncode", sncode);
        key.addProperty("days", days);
        key.addProperty("status", "0");
        return insert("cdkeys", key);
    }

    /**
     * Opens the screen from the chain screen, types the code and taps redeem, returning the screen
     * for the checks.
     */
    private static ActivationCodeActivity redeem(String sncode) {
        ActivationCodeActivity screen = fromChainScreen(R.id.activation_code_layout, ActivationCodeActivity.class);
        type(screen.findViewById(R.id.activation_code_et), sncode);
        tap(screen.findViewById(R.id.activation_code_btn));
        return screen;
    }

    @Test
    public void aCodeAddsItsDaysToTheBrandsTermOnce() throws Exception {
        loginAsOwner();
        row("brands", BRAND).addProperty("etime", "2030-01-01");
        JsonObject key = code("AB12CD", 30);
        // Typed in lower case while the stored code is upper case, so a match must ignore case.
        ActivationCodeActivity screen = redeem("ab12cd");
        waitForToast("兑换成功");
        assertTrue(screen.isFinishing());
        // 30 days past the stored end lands on the expected date, and the code's status becomes 1.
        assertEquals("2030-01-31", text(row("brands", BRAND), "etime"));
        assertEquals("1", text(key, "status"));

        ActivationCodeActivity again = redeem("AB12CD");
        waitForToast("该激活码已被使用");
        assertFalse(again.isFinishing());
        assertEquals("2030-01-31", text(row("brands", BRAND), "etime"));
    }

    @Test
    public void anEndedTermRunsFromTodayAndAnUnknownCodeIsRefused() throws Exception {
        loginAsOwner();
        row("brands", BRAND).addProperty("etime", "2020-01-01");
        redeem("NOSUCH1");
        waitForToast("激活码不存在");

        code("EF34GH", 10);
        redeem("EF34GH");
        waitForToast("兑换成功");
        // The expected end is today plus 10 days, in the yyyy-MM-dd form the store keeps.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, 10);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(end.getTime()), text(row("brands", BRAND), "etime"));
    }
}
