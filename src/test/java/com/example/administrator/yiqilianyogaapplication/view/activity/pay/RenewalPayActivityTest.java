/*
 * Tests the renewal screen: the price of a year for the brand's venues, and what happens when
 * payment by WeChat or by Alipay is started. Setup adds a second venue for brand 1 and records the
 * brand's licence end, "etime", so later asserts can show it unchanged. Each pay test waits for
 * "venue_createRenewOrder" and then checks that the stored "renew_orders" row stays at status "0"
 * and the screen stays open. The Alipay test also waits for the screen's pay thread to end, which
 * it finds by scanning thread stacks.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/**
 * Renewal from the mine tab: the price of a year for the brand's venues, and an order that the pay
 * SDKs can't complete here, so it stays unpaid and the licence is not extended.
 */
public class RenewalPayActivityTest extends StudioTestSupport {

    /**
     * This is the brand's etime before any payment. Both pay tests compare against it afterwards.
     */
    private String licenceEnd;

    @Before
    public void login() throws Exception {
        loginAsOwner();
        // The added venue belongs to brand 1 and has status "1", so it counts in the brand's
        // price.
        insert("venues", record("brand_id", "1", "venuename", "示例瑜伽分店", "status", "1"));
        licenceEnd = text(row("brands", "1"), "etime");
    }

    @Test
    public void thePriceIsAYearOfEveryVenue() {
        RenewalPayActivity screen = launch(RenewalPayActivity.class);
        waitFor("the price", () -> "需支付: 1960.00元".equals(shown(screen, R.id.buy_price)));
    }

    @Test
    public void payingByWeChatLeavesTheOrderUnpaid() {
        RenewalPayActivity screen = launch(RenewalPayActivity.class);
        // WeChat is selected when the screen opens. Its order is stored with type "1", while the
        // Alipay test sends type "2".
        assertTrue(((CheckBox) screen.findViewById(R.id.wx_pay_select)).isChecked());
        click(screen, R.id.renewal_immediate_payment);
        waitForCall("venue_createRenewOrder", 1);
        idle();
        JsonObject order = Backend.store().table("renew_orders").rows().get(0);
        assertEquals("1", text(order, "type"));
        assertEquals("1960.00", text(order, "money"));
        // Status "0" means the order was created but never paid.
        assertEquals("0", text(order, "status"));
        assertFalse(screen.isFinishing());
        assertEquals(licenceEnd, text(row("brands", "1"), "etime"));
    }

    /** Whether the screen's pay thread (the Alipay call) is still running. */
    private static boolean paying() {
        // A live thread counts as the pay thread when any of its frames belongs to a class named
        // RenewalPayActivity followed by "$". The method returns false once no such thread is
        // left.
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(RenewalPayActivity.class.getName() + "$")) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void payingByAlipayEndsUnpaid() {
        RenewalPayActivity screen = launch(RenewalPayActivity.class);
        click(screen, R.id.ali_pay_layout);
        assertTrue(((CheckBox) screen.findViewById(R.id.ali_pay_select)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.wx_pay_select)).isChecked());
        click(screen, R.id.renewal_immediate_payment);
        waitForCall("venue_createRenewOrder", 1);
        // The test waits at least two seconds and then until no pay thread runs, so the Alipay
        // answer has been handled before the checks.
        long settled = System.currentTimeMillis() + 2000;
        waitFor("the pay answer", () -> System.currentTimeMillis() > settled && !paying());
        idle();
        assertEquals("2", Backend.received("venue_createRenewOrder").get(0).get("type").getAsString());
        assertFalse("支付成功".equals(lastToast()));
        assertFalse(screen.isFinishing());
        // The price text must be unchanged after the failed payment.
        assertEquals("需支付: 1960.00元", shown(screen, R.id.buy_price));
        assertEquals("0", text(Backend.store().table("renew_orders").rows().get(0), "status"));
        assertEquals(licenceEnd, text(row("brands", "1"), "etime"));
    }
}
