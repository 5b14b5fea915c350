/*
 * These tests cover the screens that every campaign kind uses: picking detail pictures, the saved
 * result and its web preview, a campaign's order list, and the open-card setting. Each test seeds
 * card types, campaigns or orders straight into the backend's store through MarketingTestSupport,
 * launches one screen with the extras it reads, and then acts as a user would. Album results are
 * answered with Photo objects made from pictureFile files, and started screens are found with
 * startedScreen. The tests check the views shown, the screen's result Intent, or the calls the
 * backend recorded.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;

/** The screens every campaign shares: its detail pictures, the saved result, its preview and its orders. */
public class MarketingScreensTest extends MarketingTestSupport {

    private static Intent intent(Class<?> screen) {
        // Builds an explicit Intent on the Robolectric application, to which each test adds its
        // extras.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void pickedDetailPicturesAreUploadedAndHandedBack() throws Exception {
        loginAsOwner();
        // maxCount is passed as the string "6", not as a number.
        MarketingPhotoActivity screen = launch(MarketingPhotoActivity.class, intent(MarketingPhotoActivity.class).putExtra("maxCount", "6"));
        // The click starts the album; answer finds that started Intent and returns the two photos
        // as EasyPhotos' result.
        click(screen.findViewById(R.id.add_marketing_pic));
        ArrayList<Photo> photos = new ArrayList<>();
        for (String name : new String[]{"detail1", "detail2"}) {
            File file = pictureFile(name);
            photos.add(new Photo(Uri.fromFile(file), file.getAbsolutePath(), 0));
        }
        answer(screen, EasyPhotosActivity.class, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, photos));
        RecyclerView grid = screen.findViewById(R.id.add_marketing_recycler);
        // Each picture is uploaded on its own, so two upapfile_postImgFile calls are awaited
        // before the grid counts two items.
        waitForCall("upapfile_postImgFile", 2);
        waitFor("two pictures", () -> grid.getAdapter().getItemCount() == 2);
        click(screen.findViewById(R.id.toolbar_general_menu));

        // The toolbar menu ends the screen, handing back the pictures under "choosePic".
        ArrayList<LocalMedia> chosen = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("choosePic");
        assertEquals(2, chosen.size());
        // The paths handed back must be addresses under the backend's files/, not the local cache
        // files that were picked.
        assertTrue(chosen.get(0).getPath(), chosen.get(0).getPath().startsWith(Backend.baseUrl() + "files/"));
    }

    @Test
    public void noMorePicturesThanAllowedArePicked() throws Exception {
        loginAsOwner();
        ArrayList<LocalMedia> selected = new ArrayList<>();
        LocalMedia picture = new LocalMedia();
        picture.setPath(Backend.baseUrl() + "files/1.jpg");
        selected.add(picture);
        // One picture is already selected and maxCount is "1", so the limit is reached before the
        // album opens.
        MarketingPhotoActivity screen = launch(MarketingPhotoActivity.class, intent(MarketingPhotoActivity.class)
                .putExtra("maxCount", "1").putParcelableArrayListExtra("selectImage", selected));
        // Clearing the earlier started screens makes the null check below prove that this click
        // opened nothing.
        shadowOf(screen).clearNextStartedActivities();
        click(screen.findViewById(R.id.add_marketing_pic));
        assertEquals("最多只能上传1张图片,请删除后再操作", lastToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void theResultShowsWhatWasSavedAndItsPreviewLoadsTheCampaignsPage() throws Exception {
        loginAsOwner();
        // The card's price "300" and campaign()'s minprice "50" are the values the preview page
        // must show.
        JsonObject campaign = campaign("kanjia", "好友砍价", cardType("次卡", "1", "300"), 1, 9);
        // The result screen shows what its extras say was saved, here a bargain (marketingType
        // "2") with the range "1-5" and the lowest price "50".
        MarketingResultActivity screen = launch(MarketingResultActivity.class, intent(MarketingResultActivity.class)
                .putExtra("marketingType", "2").putExtra("previewId", text(campaign, "id"))
                .putExtra("date", "2030.01.01 10:00-2030.02.01 10:00").putExtra("goods", "次卡")
                .putExtra("inventory", "20").putExtra("interval", "1-5").putExtra("minPrice", "50"));
        String shown = texts(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("砍价活动信息保存成功") && shown.contains("1-5") && shown.contains("50"));

        click(screen.findViewById(R.id.marketing_preview));
        // The preview Intent the click started is found and launched by hand, because Robolectric
        // does not start activities itself.
        BianJiActivity preview = launch(BianJiActivity.class, startedScreen(screen, BianJiActivity.class));
        WebView page = preview.findViewById(R.id.top_web_view);
        waitFor("the page", () -> shadowOf(page).getLastLoadedUrl() != null);
        // The address the WebView loaded is fetched over HTTP, and page fails unless it answers
        // 200.
        String html = page(shadowOf(page).getLastLoadedUrl());
        // The page must hold the name, the lowest price 50, the card's price 300, the stime "至"
        // etime span and the top picture.
        assertTrue(html, html.contains("<h3>好友砍价</h3>") && html.contains("最低价 ¥50") && html.contains("原价 ¥300")
                && html.contains(text(campaign, "stime") + " 至 " + text(campaign, "etime")) && html.contains(text(campaign, "pictop")));
    }

    private static void order(JsonObject campaign, String name, String paid) {
        // Each order belongs to the campaign (mkid) as a type "2" order of 199, paid or not
        // according to pay_status; insert adds the venue.
        JsonObject order = new JsonObject();
        order.addProperty("mkid", text(campaign, "id"));
        order.addProperty("mktype", "2");
        order.addProperty("user_id", "5");
        order.addProperty("realname", name);
        order.addProperty("headimg", "");
        order.addProperty("sex", "2");
        order.addProperty("urole", "10");
        order.addProperty("status", "1");
        order.addProperty("money", "199");
        order.addProperty("pay_status", paid);
        order.addProperty("stime", time(0));
        insert("activity_orders", order);
    }

    @Test
    public void aCampaignsOrdersCountOnlyPaidOnesInItsTakings() throws Exception {
        loginAsOwner();
        // This campaign runs from yesterday until three days ahead.
        JsonObject campaign = campaign("miaosha", "限时秒杀", cardType("月卡", "2", "399"), -1, 3);
        campaign.addProperty("hits", "12");
        order(campaign, "小红", "1");
        order(campaign, "小明", "1");
        // Two paid orders and one unpaid, each of 199, so the screen must show 2 buyers and
        // takings of 2 × 199 = 398.00 while listing all 3 rows.
        order(campaign, "小刚", "0");
        DingDanDetailActivity screen = launch(DingDanDetailActivity.class, intent(DingDanDetailActivity.class)
                .putExtra("ID", text(campaign, "id")).putExtra("mktype", "2"));
        RecyclerView list = waitForRows(screen.findViewById(R.id.order_recycler), 3);
        assertEquals("12", ((TextView) screen.findViewById(R.id.tv_cishu)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.tv_gouka)).getText().toString());
        assertEquals("398.00", ((TextView) screen.findViewById(R.id.tv_shouru)).getText().toString());
        // The first row must be the unpaid order of 小刚, labelled as waiting for payment.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("小刚") && texts(list.getChildAt(0)).contains("等待付款"));
    }

    @Test
    public void openingCardsOnASetDayNeedsThatDay() {
        // No login is needed here. The screen is opened with open_opt "2", and saving the
        // specific-day choice must return "3".
        MarketingOpenCardSettingActivity screen = launch(MarketingOpenCardSettingActivity.class,
                intent(MarketingOpenCardSettingActivity.class).putExtra("open_opt", "2"));
        click(screen.findViewById(R.id.specific_time_open_check_layout));
        click(screen.findViewById(R.id.toolbar_general_menu));
        // Saving the specific-day option without a time is refused with a toast.
        assertEquals("请选择开卡时间", lastToast());
        // Turns the picker's year wheel one year on, so if the year is now Y, opencard_time must
        // begin with Y+1.
        pickYearsAhead(screen.findViewById(R.id.specific_time_open_time), 1);
        click(screen.findViewById(R.id.toolbar_general_menu));
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("3", result.getStringExtra("open_opt"));
        assertTrue(result.getStringExtra("opencard_time").startsWith(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1)));
    }
}
