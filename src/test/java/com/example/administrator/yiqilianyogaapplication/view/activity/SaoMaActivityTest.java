/*
 * Covers the QR check-in screen. It requests a sign-in code from index_qrcodeSign, shows it as a
 * QR image, and takes its refresh mode, validity and sign-in window from the venue's scanQrcode
 * setting. qr reads the image back and decodes it with ZXing, so tests compare links rather than
 * pixels. In manual mode a tap requests a new code with type 1. In automatic mode taps are ignored
 * and the code renews when the period passes on the main looper. A closed setting shows a notice
 * that must stay in place even when a period is set.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedDrawable;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.time.Duration;

import org.junit.Test;

/** QR check-in: the venue's sign-in code and its rules. */
public class SaoMaActivityTest extends StartTestSupport {

    @Test
    public void showsTheVenuesSignInLinkAsQrAndMakesANewOneOnRefresh() throws Exception {
        loginAsOwner();
        SaoMaActivity screen = launch(SaoMaActivity.class);
        TextView timing = screen.findViewById(R.id.sweep_code_timing);
        waitFor("the code", () -> "重新生成二维码".equals(timing.getText().toString()));
        assertEquals("手动刷新", text(screen, R.id.sweep_code_type));
        // With no setting stored, the screen shows manual refresh and a window of 30 minutes
        // before and after class.
        assertEquals("2.本二维码仅可签到 开课前 30分钟 到开课后 30分钟已预约课程", text(screen, R.id.sweep_code_rules_two));
        String link = qr(screen);
        // Only the prefix is compared, because it carries venue id 1 while the code that follows
        // changes.
        assertTrue(link, link.startsWith(Backend.baseUrl() + "sign?ven_id=1&code="));

        tap(timing);
        waitForCall("index_qrcodeSign", 2);
        waitFor("the new code", () -> !link.equals(qr(screen)));
        // The tap-driven request carries type 1. The timed request in the next test sends no type.
        assertEquals(1, Backend.received("index_qrcodeSign").get(1).get("type").getAsInt());
    }

    @Test
    public void followsTheVenuesSettings() throws Exception {
        JsonObject set = new JsonObject();
        set.addProperty("period", "5");
        set.addProperty("signbefor", "15");
        set.addProperty("signafter", "10");
        set.addProperty("open", "1");
        // The setting is stored for venue "1" under scanQrcode. period is shown in minutes (5
        // becomes 5分钟), and signbefor and signafter set the sign-in window.
        Backend.store().setSetting("1", "scanQrcode", set);
        loginAsOwner();
        SaoMaActivity screen = launch(SaoMaActivity.class);
        waitFor("the code", () -> "自动刷新".equals(text(screen, R.id.sweep_code_type)));
        assertEquals("*自动刷新,5分钟有效", text(screen, R.id.sweep_code_validity));
        assertEquals("2.本二维码仅可签到 开课前 15分钟 到开课后 10分钟已预约课程", text(screen, R.id.sweep_code_rules_two));
        tap(screen.findViewById(R.id.sweep_code_timing));
        assertEquals("a tap does not refresh an automatic code", 1, Backend.received("index_qrcodeSign").size());
        // Advancing the main looper's clock by the five-minute period fires the automatic refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        waitForCall("index_qrcodeSign", 2);
        assertFalse(Backend.received("index_qrcodeSign").get(1).has("type"));

        set.addProperty("period", "0");
        set.addProperty("open", "0");
        // A screen opened after the setting is switched off shows the closed notice instead of a
        // code.
        SaoMaActivity closed = launch(SaoMaActivity.class);
        waitFor("the notice", () -> "扫码签到设置已关闭".equals(text(closed, R.id.sweep_code_timing)));
    }

    @Test
    public void aClosedCheckInKeepsItsNoticeWhenTheCodeHasAPeriod() throws Exception {
        JsonObject set = new JsonObject();
        set.addProperty("period", "5");
        set.addProperty("open", "0");
        Backend.store().setSetting("1", "scanQrcode", set);
        loginAsOwner();
        SaoMaActivity screen = launch(SaoMaActivity.class);
        waitFor("the notice", () -> "扫码签到设置已关闭".equals(text(screen, R.id.sweep_code_timing)));
        // Three seconds later the notice must still be there, not replaced by anything the period
        // would show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("扫码签到设置已关闭", text(screen, R.id.sweep_code_timing));
    }

    private static String text(SaoMaActivity screen, int id) {
        return screen.<TextView>findViewById(id).getText().toString();
    }

    /** The text the shown QR code holds. */
    private static String qr(SaoMaActivity screen) {
        // getSourceBitmap returns the bitmap the rounded drawable was built from, and that bitmap
        // is what gets decoded.
        Bitmap bitmap = ((RoundedDrawable) screen.<ImageView>findViewById(R.id.sweep_code_venues_pic).getDrawable()).getSourceBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // Pixels are copied as ARGB ints with a row stride equal to the width, the layout
        // RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        } catch (Exception e) {
            // Any decode failure, including no code being found, becomes an AssertionError
            // carrying the cause.
            throw new AssertionError("no QR code shown", e);
        }
    }
}
