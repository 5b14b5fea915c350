/*
 * Picks a course picture from the server's picture library and saves a new group course with it.
 * It then checks that the course row's course_img equals the library's second picture and that the
 * URL serves a JPEG over HTTP. The rest of the form is filled as a user would, with the coach and
 * card pickers answered by result intents.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A course's picture taken from the server's picture library. */
public class CourseMaterialGalleryActivityTest extends CoursesTestSupport {

    @Test
    public void theLibraryPicturePickedBecomesTheCoursePicture() throws Exception {
        loginAsOwner();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddCurriculumActivity.class)
                .putExtra("type", "1").putExtra("coach", "1").putExtra("isadd", "1");
        AddCurriculumActivity screen = launch(AddCurriculumActivity.class, intent);
        tap(screen.findViewById(R.id.add_curriculum_iv_shop));
        // The picture tap shows a popup, and 素材图库 starts the gallery. The gallery is opened from
        // the peeked intent so its result can go back to the form.
        clickInPopup("素材图库");
        CourseMaterialGalleryActivity gallery = openStarted(screen);
        RecyclerView pictures = gallery.findViewById(R.id.course_gallery_recycler);
        // More than one picture is needed because row 1, the second, is picked.
        waitFor("the pictures", () -> pictures.getAdapter().getItemCount() > 1);
        clickRow(pictures, 1);
        // The gallery's result is handed to the form, which takes the picked picture.
        returnResult(screen, gallery);

        ((EditText) screen.findViewById(R.id.add_curriculum_course_name_ed_input)).setText("流瑜伽");
        ((EditText) screen.findViewById(R.id.add_curriculum_course_duration_input)).setText("60");
        ((EditText) screen.findViewById(R.id.add_curriculum_people_num_input)).setText("20");
        JsonObject anna = coach("安娜");
        tap(screen.findViewById(R.id.add_curriculum_coach_layout));
        CoachListBean.TdataBean chosen = new CoachListBean.TdataBean();
        chosen.setAdmin_id(text(anna, "id"));
        chosen.setRealname("安娜");
        answer(screen, new Intent().putExtra("chooseCoachBean", chosen));
        tap(screen.findViewById(R.id.add_curriculum_support_card_layout));
        // The chosen card costs 1 point per class of this course.
        CardTypeEntity.TdataBean card = new CardTypeEntity.TdataBean(CardTypeEntity.TdataBean.TYPE_DATA);
        card.setId(text(cardType("十次卡", "1"), "id"));
        card.setFee("1");
        ArrayList<CardTypeEntity.TdataBean> cards = new ArrayList<>();
        cards.add(card);
        answer(screen, new Intent().putParcelableArrayListExtra("ListBean", cards));
        tap(screen.findViewById(R.id.add_curriculum_save_btn));
        waitFor("the course to be saved", screen::isFinishing);

        String picture = text(Backend.store().table("courses").first("name", "流瑜伽"), "course_img");
        // The assertion expects the gallery's row 1 to be row 1 of coursepictures.
        assertEquals(text(Backend.store().table("coursepictures").rows().get(1), "url"), picture);
        // Fetching the stored URL checks that the picture is actually served, with a JPEG content
        // type and a non-empty body; try-with-resources closes the response.
        try (Response got = new OkHttpClient().newCall(new Request.Builder().url(picture).build()).execute()) {
            assertEquals("image/jpeg", got.header("Content-Type"));
            assertTrue(got.body().bytes().length > 0);
        }
    }
}
