/*
 * Tests for the brand's shop screens: the status card, registration by texted code, the QR code or
 * web entry, which venues sell in the shop, and what non-owner staff see. A shop either comes from
 * filling in the registration form or is inserted straight into the shops table by openShop. The
 * status card's text then shows whether a shop exists, and its tap opens StoreCodeActivity after
 * registration or StoreWebActivity for a type "1" shop. Pages and images the entries point to are
 * fetched with OkHttp, so the check covers what those URLs really serve.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The brand's shop: registering it, its entry as a QR code or a web page, and the venues that sell in it. */
public class StoreManagementActivityTest extends VenuesTestSupport {

    /**
     * Goes through the chain screen and waits for the status text to contain remark; since it is a
     * contains check, 已开通商城 also matches 已开通商城: 示例瑜伽商城.
     */
    private static StoreManagementActivity shopScreen(String remark) {
        StoreManagementActivity screen = fromChainScreen(R.id.store_management, StoreManagementActivity.class);
        TextView status = screen.findViewById(R.id.store_management_status_text);
        waitFor(remark, () -> status.getText().toString().contains(remark));
        return screen;
    }

    /**
     * Inserts an open shop for the seed brand (stat "1"); type chooses which entry its status card
     * opens.
     */
    private static JsonObject openShop(String type) {
        JsonObject shop = new JsonObject();
        shop.addProperty("brand_id", BRAND);
        shop.addProperty("name", "示例瑜伽商城");
        shop.addProperty("stat", "1");
        shop.addProperty("type", type);
        return insert("shops", shop);
    }

    @Test
    public void registeringTheShopWithTheTextedCodeOpensItsQrCodeEntry() throws Exception {
        loginAsOwner();
        // The registration form pre-fills its phone field from this value.
        MainApplication.setPhone(RuntimeEnvironment.getApplication(), PHONE);
        StoreManagementActivity screen = shopScreen("未开通商城");
        tap(screen.findViewById(R.id.store_management_status_card));
        StoreRegisteredActivity form = launch(StoreRegisteredActivity.class, started(screen));
        assertEquals(PHONE, ((TextView) form.findViewById(R.id.store_registered_phone)).getText().toString());

        tap(form.findViewById(R.id.store_validation_code_countdown));
        waitForToast("验证码已发送");
        type(form.findViewById(R.id.store_registered_name), "示例瑜伽商城");
        // Backend.smsCode reads the code just texted to PHONE, so the form is sent with the right
        // code.
        type(form.findViewById(R.id.store_validation_code), Backend.smsCode(PHONE));
        type(form.findViewById(R.id.store_registered_psw), "abc123");
        type(form.findViewById(R.id.store_registered_confirm_psw), "abc123");
        tap(form.findViewById(R.id.store_registered_venue_address));
        // Answers the address picker as if this region had been chosen; the same string must reach
        // the shops row as addr.
        answer(form, new Intent().putExtra("addressName", "广东省 深圳市 南山区"));
        tap(form.findViewById(R.id.store_registered_save));
        waitForToast("提交成功");
        assertEquals("广东省 深圳市 南山区", text(Backend.store().table("shops").first("brand_id", BRAND), "addr"));

        // A fresh screen is opened because the status only reads the shop when the screen loads.
        StoreManagementActivity opened = shopScreen("已开通商城: 示例瑜伽商城");
        tap(opened.findViewById(R.id.store_management_status_card));
        Intent entry = started(opened);
        assertEquals(StoreCodeActivity.class.getName(), entry.getComponent().getClassName());
        StoreCodeActivity code = launch(StoreCodeActivity.class, entry);
        assertNotNull(((ImageView) code.findViewById(R.id.store_code_pic)).getDrawable());
        // Fetches the entry's Url with OkHttp to check that the served page names the shop;
        // try-with-resources closes the response.
        try (okhttp3.Response page = new OkHttpClient().newCall(new Request.Builder().url(entry.getStringExtra("Url")).build()).execute()) {
            assertTrue(page.body().string().contains("示例瑜伽商城"));
        }
    }

    @Test
    public void aWrongCodeDoesNotRegisterTheShop() throws Exception {
        loginAsOwner();
        MainApplication.setPhone(RuntimeEnvironment.getApplication(), PHONE);
        StoreRegisteredActivity form = launch(StoreRegisteredActivity.class);
        tap(form.findViewById(R.id.store_validation_code_countdown));
        waitForToast("验证码已发送");
        type(form.findViewById(R.id.store_registered_name), "示例瑜伽商城");
        // Always sends a code that differs from the one texted: 1111 when the sent code is 0000,
        // otherwise 0000.
        type(form.findViewById(R.id.store_validation_code), "0000".equals(Backend.smsCode(PHONE)) ? "1111" : "0000");
        type(form.findViewById(R.id.store_registered_psw), "abc123");
        type(form.findViewById(R.id.store_registered_confirm_psw), "abc123");
        tap(form.findViewById(R.id.store_registered_venue_address));
        answer(form, new Intent().putExtra("addressName", "北京市 北京市 东城区"));
        tap(form.findViewById(R.id.store_registered_save));
        waitForToast("验证码错误");
        assertEquals(0, Backend.store().table("shops").size());
    }

    @Test
    public void aWebShopOpensItsPage() throws Exception {
        loginAsOwner();
        openShop("1");
        StoreManagementActivity screen = shopScreen("已开通商城");
        tap(screen.findViewById(R.id.store_management_status_card));
        Intent entry = started(screen);
        assertEquals(StoreWebActivity.class.getName(), entry.getComponent().getClassName());
        StoreWebActivity web = launch(StoreWebActivity.class, entry);
        // The web screen must load exactly the Url extra it was given, as ShadowWebView records
        // it.
        assertEquals(entry.getStringExtra("Url"), shadowOf((WebView) web.findViewById(R.id.store_web)).getLastLoadedUrl());
    }

    @Test
    public void aVenueSellsInTheShopOnlyOnceTheShopIsOpen() throws Exception {
        loginAsOwner();
        StoreManagementActivity closed = shopScreen("未开通商城");
        RecyclerView venues = closed.findViewById(R.id.store_management_recycler);
        waitFor("the venues", () -> venues.getAdapter().getItemCount() == 2);
        tapInRow(venues, 1, R.id.store_management);
        waitForToast("请先开通商城");
        // text gives "" for a missing field, so an empty is_shop shows the closed shop kept the
        // venue from selling.
        assertEquals("", text(row("venues", VENUE), "is_shop"));

        openShop("2");
        StoreManagementActivity open = shopScreen("已开通商城");
        RecyclerView rows = open.findViewById(R.id.store_management_recycler);
        waitFor("the venues", () -> rows.getAdapter().getItemCount() == 2);
        tapInRow(rows, 1, R.id.store_management);
        // Waits for brand_venueShopSet to reach a count of 2 before reading the store.
        waitForCall("brand_venueShopSet", 2);
        waitFor("the venue selling", () -> "1".equals(text(row("venues", VENUE), "is_shop")));
        // One switch tap sets both is_shop and is_shop_window on the main venue.
        assertEquals("1", text(row("venues", VENUE), "is_shop_window"));
    }

    @Test
    public void staffOtherThanTheOwnerSeeTheShopsQrCodeInsteadOfTheSettings() throws Exception {
        String token = loginAsOwner();
        openShop("2");
        // Changed after login so the screen loads a staff member instead of the owner.
        row("admins", "1").addProperty("admintype", "0");
        StoreManagementActivity screen = launch(StoreManagementActivity.class);
        waitForCall("brand_getQrcode", 1);
        assertEquals(View.GONE, screen.findViewById(R.id.store_management_recycler).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.store_management_qrcode).getVisibility());
        String url = post(token, "brand_getQrcode", null).get("tdata").getAsString();
        try (okhttp3.Response png = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            byte[] bytes = png.body().bytes();
            // Bytes 1 to 3 of a PNG file spell PNG, so this checks the QR code URL serves a PNG
            // image.
            assertTrue(bytes.length > 8 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G');
        }
    }
}
