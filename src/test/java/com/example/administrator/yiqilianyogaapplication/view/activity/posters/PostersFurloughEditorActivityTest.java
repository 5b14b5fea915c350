/*
 * Covers the editor of an "other" poster. The title and text are prefilled from the venue's name,
 * saving is refused until a QR code is uploaded, and the made poster then carries the typed text,
 * the uploaded QR address and kind "6". The intent of the show screen is checked last.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** An other poster (a holiday notice): its title, text and QR code. */
public class PostersFurloughEditorActivityTest extends PostersTestSupport {

    @Test
    public void theNoticeTakesItsTextsAndNeedsItsQrCode() throws Exception {
        loginAsOwner();
        // A type "2" class makes model() set mktype "6", and the template gets no campaign kinds.
        JsonObject notice = model(posterClass("放假通知", "2", 1), "春节放假", "0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PostersFurloughEditorActivity.class)
                .putExtra("templateId", text(notice, "id")).putExtra("mktype", "6");
        PostersFurloughEditorActivity screen = launch(PostersFurloughEditorActivity.class, intent);
        assertEquals("亲爱的示例瑜伽总店伽人们", shown(screen, R.id.furlough_editor_venue_title));
        assertTrue(shown(screen, R.id.furlough_editor_venue_content).startsWith("示例瑜伽总店瑜伽将于"));

        click(screen.findViewById(R.id.toolbar_general_menu));
        // The QR check fires before the content is changed, so the prefilled text alone does not
        // let it save.
        assertEquals("请上传二维码", lastToast());
        uploadPicture(screen, screen.findViewById(R.id.furlough_editor_venue_QR_layout));
        // The new text replaces the prefilled one after the upload, and it is sent exactly as
        // typed.
        type(screen, R.id.furlough_editor_venue_content, "本馆2月1日至2月7日休馆。");
        click(screen.findViewById(R.id.toolbar_general_menu));
        waitForCall("activity_createNewPoster", 1);
        settle();

        JsonObject poster = lastPoster();
        assertEquals("6", text(poster, "mktype"));
        assertEquals("亲爱的示例瑜伽总店伽人们", text(poster, "title"));
        assertEquals("本馆2月1日至2月7日休馆。", text(poster, "content"));
        assertTrue(text(poster, "qrcode").startsWith(Backend.baseUrl() + "files/"));
        assertEquals(text(poster, "url"), startedScreen(screen, PostersShowActivity.class).getStringExtra("postersUri"));
    }
}
