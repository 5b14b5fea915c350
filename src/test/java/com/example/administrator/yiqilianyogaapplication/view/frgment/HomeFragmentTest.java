/*
 * Tests of the home tab. Each test writes rows straight into the Backend store (cards sold,
 * members, classes, bookings, banners) before logging in, then checks the figures, lists and
 * banner the tab shows and the screens its entries open. The static helpers fix the venue and time
 * of day of each row, so the filters by day and venue can be traced in the expected numbers. Menu
 * taps are checked against the admin_checkAndroidIndexRight requests the backend received. Staff
 * rights come from addStaff, and the owner's tests show every figure and entry.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.AdvertisingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.FirstDateShowActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.TouTiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.YYMoreActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSigninActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.appointment.AlternativeSubscribeActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.fangke.FangKeListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.bargaining.BargainingActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.marketing.seckill.SecondsKillActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberListActivity;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** The home tab: today's figures and classes, and the menu of modules. */
public class HomeFragmentTest extends StartTestSupport {

    /**
     * Today's date in local time as yyyy-MM-dd. The helpers append a time of day to it.
     */
    static final String TODAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /** A picture of one pixel. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";
    /**
     * Exactly 24 hours before now, since 86,400,000 ms = 24 × 60 × 60 × 1000, formatted the same
     * way.
     */
    static final String YESTERDAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - 86400000L));

    @Test
    public void todaysFiguresAreComputedFromTheStoredRecords() throws Exception {
        // Only venue 1's sales from today count: 1200 + 800.5 + 300 = 2300.5. Of these, the one
        // with a WeChat order is the single online sale and the two with none are store sales. The
        // 999 from yesterday and venue 2's 500 are left out.
        sellCard("1", "1200", "", TODAY);
        sellCard("1", "800.5", "", TODAY);
        sellCard("1", "300", "wx20240101", TODAY);
        sellCard("1", "999", "", YESTERDAY);
        sellCard("2", "500", "", TODAY);
        // Two members join today and one yesterday, so the member figure is 2.
        addMember("张三", TODAY);
        addMember("李四", TODAY);
        addMember("王五", YESTERDAY);
        loginAsOwner();
        HomePageActivity home = openHome();
        TextView amount = home.findViewById(R.id.home_fragment_sales_card_amount);
        // Figures load asynchronously, so the test polls until the amount appears.
        waitFor("today's figures", () -> "2300.5".equals(amount.getText().toString()));
        assertEquals("1", this.<TextView>view(home, R.id.home_fragment_online_sales_amount).getText().toString());
        assertEquals("2", this.<TextView>view(home, R.id.home_fragment_stores_sales_amount).getText().toString());
        assertEquals("2", this.<TextView>view(home, R.id.home_fragment_member_sales_amount).getText().toString());
        // The owner's mask is hidden. A staff member without the right sees it.
        assertEquals(View.GONE, home.findViewById(R.id.sell_card_count_mask).getVisibility());

        tap(home.findViewById(R.id.home_fragment_online_sales_card_layout));
        // The online-sales tile opens FirstDateShowActivity with From "1".
        assertEquals("1", waitForScreen(home, FirstDateShowActivity.class).getStringExtra("From"));
    }

    @Test
    public void theVenueBarShowsTheVenueAndSwitchesIt() throws Exception {
        loginAsOwner();
        HomePageActivity home = openHome();
        assertEquals("示例瑜伽总店", this.<TextView>view(home, R.id.home_fragment_venues_name).getText().toString());
        tap(home.findViewById(R.id.home_fragment_bar));
        // The venue bar opens the venue chooser with isLogin present and false, as the mine tab
        // does.
        assertFalse(waitForScreen(home, ChooseActivity.class).getBooleanExtra("isLogin", true));
    }

    @Test
    public void todaysClassesShowTheirBookings() throws Exception {
        // A capacity of 20. The three bookings below add up to 4 persons, and the row shows 3/20,
        // so one single-person booking is not counted.
        JsonObject yoga = addClass("流瑜伽", TODAY, "20");
        book(yoga, "1", "1");
        book(yoga, "11", "2");
        book(yoga, "2", "1");
        addClass("昨天的课", YESTERDAY, "10");
        loginAsOwner();
        HomePageActivity home = openHome();
        View classes = home.findViewById(R.id.home_fragment_course_abstract_recycler);
        // Classes load asynchronously. The test waits for the booked count before checking the
        // name and label.
        waitFor("today's classes", () -> texts(classes).contains("3/20"));
        assertTrue(texts(classes).contains("流瑜伽") && texts(classes).contains("已约/容纳"));
        assertFalse(texts(classes).contains("昨天的课"));

        // The classes tile opens the full booking list.
        tap(home.findViewById(R.id.home_fragment_course_abstract_layout));
        waitForScreen(home, YYMoreActivity.class);
    }

    @Test
    public void bannerShowsStoredPicturesAndATapCountsAndOpensItsPage() throws Exception {
        // The token from the owner's login is needed for the upload request below.
        String token = loginAsOwner();
        JsonObject picture = new JsonObject();
        // The upload request takes the image as a prefixed base64 string and answers with the
        // stored file's url under tdata.imgUrl.
        picture.addProperty("bimage", "base64/image/PNG," + PNG);
        String url = post(token, "upapfile_postImgFile", picture).getAsJsonObject("tdata").get("imgUrl").getAsString();
        // The banner's url is replaced on the returned row by the uploaded image's url. jump_url
        // stays as the page the tap opens.
        addBanner("春季特惠", Backend.baseUrl() + "article/invite").addProperty("url", url);
        // A banner with status 0 is not shown, so the pager holds one page.
        addBanner("已下架", Backend.baseUrl() + "article/protocol1").addProperty("status", "0");
        HomePageActivity home = openHome();
        ViewGroup banner = home.findViewById(R.id.home_fragment_banner);
        // The banner view's first child is the ViewPager that holds the pictures.
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        // The test waits until the one page exists and its image has a drawable, that is, the
        // picture has loaded.
        waitFor("the banner", () -> pages.getAdapter().getCount() == 1 && pages.getChildCount() == 1
                && ((ImageView) pages.getChildAt(0)).getDrawable() != null);

        tap(pages.getChildAt(0));
        // The tap opens the banner's page with its title and jump url as extras.
        Intent page = waitForScreen(home, AdvertisingActivity.class);
        assertEquals("春季特惠", page.getStringExtra("title"));
        assertEquals(Backend.baseUrl() + "article/invite", page.getStringExtra("url"));
        // The click count is written asynchronously, so the test waits for the field before
        // expecting exactly 1 on row "1", the first banner stored.
        waitFor("the click count", () -> Backend.store().table("banners").get("1").has("clicks"));
        assertEquals(1, Backend.store().table("banners").get("1").get("clicks").getAsInt());
    }

    @Test
    public void eachMenuEntryOpensItsModuleAfterTheRightCheck() throws Exception {
        loginAsOwner();
        HomePageActivity home = openHome();
        View menu = home.findViewById(R.id.home_fragment_menu_recycler);
        waitFor("the menu", () -> withText(menu, "会员") != null);
        // Each label is paired with the right code its tap must check, in the same order as the
        // screens below.
        String[][] entries = {{"会员", "huiyuan"}, {"预约", "daiyueke"}, {"签到", "course_sign"}, {"访客", "fangke"},
                {"秒杀", "miaoshahuodong"}, {"砍价", "kanjiahuodong"}, {"头条", "yujiatoutiao"}};
        Class<?>[] screens = {MemberListActivity.class, AlternativeSubscribeActivity.class, AlternativeSigninActivity.class,
                FangKeListActivity.class, SecondsKillActivity.class, BargainingActivity.class, TouTiaoActivity.class};
        for (int i = 0; i < entries.length; i++) {
            click(menu, entries[i][0]);
            // asSubclass turns the Class<?> into the Activity subclass type waitForScreen expects.
            waitForScreen(home, screens[i].asSubclass(Activity.class));
            List<JsonObject> checks = Backend.received("admin_checkAndroidIndexRight");
            // The latest right check must name this entry's code. This shows each tap asks for its
            // own right before its screen opens.
            assertEquals(entries[i][1], checks.get(checks.size() - 1).get("mca").getAsString());
        }

        click(menu, "更多");
        // 更多 opens no screen. It moves the home pager to page 2.
        assertEquals(2, home.<ViewPager>findViewById(R.id.group_order_page).getCurrentItem());
    }

    @Test
    public void staffWithoutARightAreToldAndSeeNoSalesFigures() throws Exception {
        // Staff with only the huiyuan right.
        addStaff("13900000001", "654321", "huiyuan");
        loginAs("13900000001", "654321");
        HomePageActivity home = openHome();
        View menu = home.findViewById(R.id.home_fragment_menu_recycler);
        waitFor("the menu", () -> withText(menu, "头条") != null);
        click(menu, "头条");
        // Without the yujiatoutiao right, the tap gives a toast and starts nothing.
        waitForToast("暂无权限");
        assertFalse(hasStarted(home, TouTiaoActivity.class));

        TextView amount = home.findViewById(R.id.home_fragment_sales_card_amount);
        // Without the sales right the amount reads 0, the mask covers the figures and the tile
        // opens nothing.
        waitFor("today's figures", () -> "0".equals(amount.getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.sell_card_count_mask).getVisibility());
        tap(home.findViewById(R.id.home_fragment_online_sales_card_layout));
        assertFalse(hasStarted(home, FirstDateShowActivity.class));

        // The one right granted still opens its screen.
        click(menu, "会员");
        waitForScreen(home, MemberListActivity.class);
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V view(Activity activity, int id) {
        // The cast is unchecked, so a wrong type surfaces only where the caller uses the view.
        return (V) activity.findViewById(id);
    }

    /** A card sold at a venue on a day, in the store (online when it has a WeChat order). */
    static JsonObject sellCard(String venue, String amount, String wxOrder, String day) {
        JsonObject card = new JsonObject();
        card.addProperty("ven_id", venue);
        card.addProperty("amount", amount);
        card.addProperty("wxordid", wxOrder);
        // Sales are matched to a day by the date part of itime. The time is fixed at 10:00.
        card.addProperty("itime", day + " 10:00:00");
        return Backend.store().table("usercards").insert(card);
    }

    static JsonObject addBanner(String title, String jumpUrl) {
        JsonObject banner = new JsonObject();
        banner.addProperty("title", title);
        // The stored picture url is a backend file path. The banner test replaces it after insert.
        banner.addProperty("url", Backend.baseUrl() + "files/banner.jpg");
        banner.addProperty("jump_url", jumpUrl);
        // Status "1" makes the banner shown. The test sets "0" on one to hide it.
        banner.addProperty("status", "1");
        return Backend.store().table("banners").insert(banner);
    }

    /**
     * Every member is stored for venue 1 and dated by create_time on the given day.
     */
    static JsonObject addMember(String name, String day) {
        JsonObject member = new JsonObject();
        member.addProperty("ven_id", "1");
        member.addProperty("username", name);
        member.addProperty("sex", "2");
        member.addProperty("create_time", day + " 09:30:00");
        return Backend.store().table("members").insert(member);
    }

    /** A group class of the seed venue from 23:00 to 23:59. */
    static JsonObject addClass(String name, String day, String capacity) {
        JsonObject cls = new JsonObject();
        cls.addProperty("ven_id", "1");
        cls.addProperty("type", "1");
        cls.addProperty("course_name", name);
        cls.addProperty("coach_name", "林教练");
        cls.addProperty("roomname", "一号教室");
        // galleryful is the capacity, the second number in the "3/20" the class row shows.
        cls.addProperty("galleryful", capacity);
        cls.addProperty("hard", "3");
        cls.addProperty("sdate", day);
        cls.addProperty("stime", "23:00");
        cls.addProperty("etime", "23:59");
        cls.addProperty("status", "1");
        return Backend.store().table("paike").insert(cls);
    }

    /**
     * The class row must already be stored, because its id is read to link the booking. Its name,
     * date and start time are copied onto the booking, pay_num holds the number of persons and
     * status is passed through as given.
     */
    static JsonObject book(JsonObject cls, String status, String persons) {
        JsonObject booking = new JsonObject();
        booking.addProperty("ven_id", "1");
        booking.addProperty("bcourse_id", cls.get("id").getAsString());
        booking.addProperty("course_name", cls.get("course_name").getAsString());
        booking.addProperty("sdate", cls.get("sdate").getAsString());
        booking.addProperty("stime", cls.get("stime").getAsString());
        booking.addProperty("pay_num", persons);
        booking.addProperty("status", status);
        return Backend.store().table("yuyue").insert(booking);
    }
}
