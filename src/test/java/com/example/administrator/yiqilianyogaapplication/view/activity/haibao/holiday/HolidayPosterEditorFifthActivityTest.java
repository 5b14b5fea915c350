/*
 * Drives the thanksgiving poster editor, HolidayPosterEditorFifthActivity, for several template
 * types. Each type opens its own welfare content screen with a set number of lines. The helper
 * chain is editor, then welfare, then madePoster. editor opens the campaign's editor and waits for
 * the name. welfare fills and saves the content screen, then hands its result back to the editor.
 * madePoster saves the poster, checks the welfare lines and their order, and loads the preview
 * picture. The tests group template types by how many welfare lines their content screen takes.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.holiday;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.haibao.PostersPreviewActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.robolectric.Shadows.shadowOf;

/**
 * Making a thanksgiving poster from a holiday campaign: the editor's texts, and its welfare lines
 * entered on the content screen that the template's type names.
 */
public class HolidayPosterEditorFifthActivityTest extends PostersTestSupport {

    /**
     * The five welfare inputs, in order. A content screen with n lines fills FIELDS[0] to
     * FIELDS[n-1], so n may not exceed five.
     */
    private static final int[] FIELDS = {R.id.thanksgiving_feedback_price_1, R.id.thanksgiving_feedback_price_2,
            R.id.thanksgiving_feedback_price_3, R.id.thanksgiving_feedback_price_4, R.id.thanksgiving_feedback_price_5};

    @Test
    public void theEditedTextsAndTheWelfareLinesArePrintedOnThePoster() throws Exception {
        HolidayPosterEditorFifthActivity screen = editor("201911241");
        // Saving before any welfare is entered is refused with the welfare toast.
        click(screen.findViewById(R.id.toolbar_general_menu));
        assertEquals("请填写福利内容", lastToast());
        // The first ten characters of time(0) are its date, so this picks 23:00 today as the end.
        // That is before the campaign start, time(1), and is refused, so etime stays time(10), as
        // checked further down.
        pickTime(screen.findViewById(R.id.end_time_layout), time(0).substring(0, 10) + " 23:00");
        assertEquals("结束时间能小于开始时间", lastToast());
        type(screen, R.id.editor_poster_venue_name, "示例瑜伽西湖店");
        type(screen, R.id.editor_poster_name, "感恩节秒杀");
        type(screen, R.id.editor_poster_phone, "13912345678");
        type(screen, R.id.editor_poster_venue_address, "西湖路8号");
        // The first template type, 201911241, opens HolidayThanksgivingFeedbackOneActivity, which
        // takes five lines.
        String[] welfare = welfare(screen, HolidayThanksgivingFeedbackOneActivity.class, 5);

        // The template name, 感恩回馈一, comes from the seed's template of this type.
        JsonObject poster = madePoster(screen, welfare);
        assertEquals("感恩回馈一", text(poster, "template_name"));
        assertEquals("示例瑜伽西湖店", text(poster, "venuename"));
        assertEquals("感恩节秒杀", text(poster, "name"));
        assertEquals("13912345678", text(poster, "phone"));
        assertEquals("西湖路8号", text(poster, "address"));
        // The start and end times are never edited, so they stay the campaign's time(1) and
        // time(10).
        assertEquals(time(1), text(poster, "stime"));
        assertEquals(time(10), text(poster, "etime"));
    }

    @Test
    public void fiveWelfareLinesArePrintedOnThePoster() throws Exception {
        // Each call pairs a template type with the content screen it must open and that screen's
        // line count. welfare then fails if a different screen is started.
        makePoster("201911248", HolidayThanksgivingFeedbackThirdActivity.class, 5);
        makePoster("2019112411", HolidayThanksgivingFeedbackFourthActivity.class, 5);
        makePoster("201911253", HolidayThanksgivingFeedbackSeventhActivity.class, 5);
        makePoster("2019112513", HolidayThanksgivingFeedbackNinthActivity.class, 5);
        makePoster("2019112510", HolidayThanksgivingFeedbackTenthActivity.class, 5);
    }

    @Test
    public void fourWelfareLinesArePrintedOnThePoster() throws Exception {
        makePoster("201911242", HolidayThanksgivingFeedbackSecondActivity.class, 4);
        makePoster("201911254", HolidayThanksgivingFeedbackEighthActivity.class, 4);
    }

    @Test
    public void threeWelfareLinesArePrintedOnThePoster() throws Exception {
        makePoster("201911251", HolidayThanksgivingFeedbackFifthActivity.class, 3);
        makePoster("2019112414", HolidayThanksgivingFeedbackElevenActivity.class, 3);
    }

    @Test
    public void twoWelfareLinesArePrintedOnThePoster() throws Exception {
        makePoster("201911252", HolidayThanksgivingFeedbackSixthActivity.class, 2);
        makePoster("2019112415", HolidayThanksgivingFeedbackTwelveActivity.class, 2);
    }

    /** The fifth editor of the seed's template of this type, reached by taps, once it shows the campaign. */
    private static HolidayPosterEditorFifthActivity editor(String temptype) throws Exception {
        // The editor is reached from the seeded campaign and template of this temptype.
        HolidayPosterEditorFifthActivity screen = holidayEditor(temptype, HolidayPosterEditorFifthActivity.class);
        // Waiting until the campaign name shows makes sure the campaign has loaded before anything
        // is typed or tapped.
        waitFor("the campaign", () -> "中秋秒杀".equals(shown(screen, R.id.editor_poster_name)));
        return screen;
    }

    /** The poster of this template type, with as many welfare lines as its content screen asks for. */
    private static void makePoster(String temptype, Class<? extends Activity> content, int lines) throws Exception {
        HolidayPosterEditorFifthActivity screen = editor(temptype);
        madePoster(screen, welfare(screen, content, lines));
    }

    /**
     * Taps 福利内容, fills the content screen that opens (first leaving its last field blank), saves
     * it and hands its lines back to the editor; the lines typed.
     */
    private static String[] welfare(HolidayPosterEditorFifthActivity screen, Class<? extends Activity> content, int lines) {
        // Tapping 福利内容 must start the content screen given; startedScreen returns the intent it
        // was started with.
        click(screen.findViewById(R.id.poster_content));
        Intent open = startedScreen(screen, content);
        // The content screen is launched from that same intent, so it sees the extras the editor
        // put there.
        Activity form = launch(content, open);
        String[] welfare = new String[lines];
        // Only lines - 1 fields are filled. With lines = 3, 赠课1节 goes into FIELDS[0] and 赠课2节 into
        // FIELDS[1], and FIELDS[2] stays blank for the completeness check.
        for (int i = 0; i < lines - 1; i++) {
            welfare[i] = "赠课" + (i + 1) + "节";
            type(form, FIELDS[i], welfare[i]);
        }
        click(form.findViewById(R.id.toolbar_general_menu));
        // One blank field is enough to refuse the save with 请填写完整, and the form stays open.
        assertEquals("请填写完整", lastToast());
        assertFalse(form.isFinishing());
        // The last line is always 瑜伽垫一张. For lines = 3 it goes into FIELDS[2], giving {赠课1节, 赠课2节,
        // 瑜伽垫一张}.
        welfare[lines - 1] = "瑜伽垫一张";
        type(form, FIELDS[lines - 1], welfare[lines - 1]);
        click(form.findViewById(R.id.toolbar_general_menu));
        // A complete form finishes itself, which is what sets its result code and result intent.
        assertTrue(form.isFinishing());
        // The form's result is handed to the editor by hand, under the intent that opened it, so
        // the editor's result handling runs.
        shadowOf(screen).receiveResult(open, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // idle lets the editor's result handling finish before its label is read.
        idle();
        // After the result arrives, the 福利内容 entry reads 已填写.
        assertEquals("已填写", shown(screen, R.id.poster_content));
        return welfare;
    }

    /** Saves the poster: it holds the welfare lines, and the preview shows its picture; the poster. */
    private static JsonObject madePoster(HolidayPosterEditorFifthActivity screen, String[] welfare) {
        // savePoster returns the poster the editor saved.
        JsonObject poster = savePoster(screen);
        // The poster's content array may be longer than the lines typed.
        JsonArray content = poster.getAsJsonArray("content");
        for (int i = 0; i < content.size(); i++) {
            // Entries past the typed lines must be empty, either "" or JSON null. For example,
            // with welfare length 2 and content size 5, entries 2 to 4 must read "".
            assertEquals(i < welfare.length ? welfare[i] : "", text(content.get(i)));
        }
        // This stops a content array that is shorter than the typed lines from passing the loop
        // unchecked.
        assertTrue(content.size() >= welfare.length);
        Intent open = startedScreen(screen, PostersPreviewActivity.class);
        assertEquals(text(poster, "url"), open.getStringExtra("posterUri"));
        // The preview is launched from the intent the editor started, so it loads the picture at
        // that posterUri.
        ImageView picture = launch(PostersPreviewActivity.class, open).findViewById(R.id.posters_preview_pic);
        // The test ends only once the preview's ImageView has a drawable, meaning the picture
        // loaded.
        waitFor("the poster's picture", () -> picture.getDrawable() != null);
        return poster;
    }

    private static String text(com.google.gson.JsonElement value) {
        // A JSON null content entry reads as "", so empty slots compare equal to "" in madePoster.
        return value.isJsonNull() ? "" : value.getAsString();
    }
}
