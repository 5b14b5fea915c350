/*
 * Walks the poster flow that starts without a campaign. A template offering two kinds is opened
 * from the chooser's toolbar menu instead of a campaign row, and the kind is switched from 秒杀 to
 * 砍价. The texts and dates are filled in, the QR-code check is tripped, and then the poster row the
 * backend stores and the show screen's intent are checked. The helpers pickOption and wheelWith
 * turn whichever NumberPicker in the latest popup lists the wanted text.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.NumberPicker;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Making a template's poster without a campaign ("生成专属海报"): its kind, texts, dates and QR code. */
public class GeneratePostersActivityTest extends PostersTestSupport {

    @Test
    public void thePosterTakesTheChosenKindDatesAndUploadedQrCode() throws Exception {
        loginAsOwner();
        allowCameraAndStorage();
        // The varargs after the openYear "0" are read in pairs, so this template offers kind 2
        // named 秒杀 and kind 4 named 砍价, in that order.
        JsonObject template = model(posterClass("节日促销", "1", 1), "双节同庆", "0", "2", "秒杀", "4", "砍价");
        ChooseMarketingActivity chooser = launch(ChooseMarketingActivity.class, ChooseMarketingActivityTest.chooserFor(template));
        // No campaign row is clicked: the toolbar menu alone is what starts
        // GeneratePostersActivity, and its intent is then launched.
        click(chooser.findViewById(R.id.toolbar_general_menu));
        GeneratePostersActivity screen = launch(GeneratePostersActivity.class, startedScreen(chooser, GeneratePostersActivity.class));
        // The first pair of the template is what the kind field shows before anything is picked.
        assertEquals("秒杀", shown(screen, R.id.generate_poster_editor_type));

        click(screen.findViewById(R.id.generate_poster_editor_type));
        pickOption("砍价");
        assertEquals("砍价", shown(screen, R.id.generate_poster_editor_type));
        type(screen, R.id.generate_poster_editor_activity_name, "年卡砍价");
        type(screen, R.id.generate_poster_editor_original_price, "1999");
        type(screen, R.id.generate_poster_editor_activity_price, "999.5");
        type(screen, R.id.generate_poster_editor_phone, "13912345678");
        type(screen, R.id.generate_poster_editor_address, "示例路1号");
        // day() yields "yyyy-MM-dd", so pickTime turns only the year, month and day wheels.
        pickTime(screen.findViewById(R.id.generate_poster_editor_start_time_layout), PosterEditorActivityTest.day(1));
        pickTime(screen.findViewById(R.id.generate_poster_editor_end_time_layout), PosterEditorActivityTest.day(8));
        click(screen.findViewById(R.id.toolbar_general_menu));
        // Every other field is filled, so the missing QR code is the one check left to fail, and
        // no poster is made yet.
        assertEquals("请上传二维码", lastToast());

        uploadPicture(screen, screen.findViewById(R.id.generate_poster_editor_qrcode));
        click(screen.findViewById(R.id.toolbar_general_menu));
        // settle follows the awaited call so the reply reaches the main thread before lastPoster
        // reads the store.
        waitForCall("activity_createNewPoster", 1);
        settle();
        JsonObject poster = lastPoster();
        // The picked name 砍价 is sent as its paired id "4", not as the text.
        assertEquals("4", text(poster, "mktype"));
        assertEquals("年卡砍价", text(poster, "name"));
        // The price keeps its decimal exactly as typed.
        assertEquals("999.5", text(poster, "mprice"));
        assertEquals(PosterEditorActivityTest.day(1), text(poster, "stime"));
        assertEquals(PosterEditorActivityTest.day(8), text(poster, "etime"));
        // The QR field holds the address the upload returned, under the backend's files/ path.
        assertTrue(text(poster, "aqrcode").startsWith(Backend.baseUrl() + "files/"));
        assertEquals(text(poster, "url"), startedScreen(screen, PostersShowActivity.class).getStringExtra("postersUri"));
    }

    /** Turns the shown option picker to the entry showing this text and confirms. */
    private static void pickOption(String option) {
        // The search is depth-first over the latest dialog's views, and it fails with a message
        // when no wheel lists the option.
        NumberPicker wheel = wheelWith(popup(), option);
        assertNotNull("no " + option + " in the picker", wheel);
        String[] shown = wheel.getDisplayedValues();
        // There is no break, so if the option is listed twice the last matching index is the one
        // that stays set.
        for (int i = 0; i < shown.length; i++) {
            if (option.equals(shown[i])) {
                wheel.setValue(i);
            }
        }
        clickInPopup("确定");
    }

    /**
     * Returns the first NumberPicker, in child order, whose displayed values contain the text, or
     * null when none does. Wheels with no displayed values, which show plain numbers, are skipped
     * before the contains check.
     */
    private static NumberPicker wheelWith(View view, String option) {
        if (view instanceof NumberPicker && ((NumberPicker) view).getDisplayedValues() != null
                && java.util.Arrays.asList(((NumberPicker) view).getDisplayedValues()).contains(option)) {
            return (NumberPicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = wheelWith(((android.view.ViewGroup) view).getChildAt(i), option);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
