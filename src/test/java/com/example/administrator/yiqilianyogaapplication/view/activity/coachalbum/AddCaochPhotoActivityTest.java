/*
 * Drives the coach album screens against the test backend. The add screen is opened with the
 * coach's id in the "adminid" extra. Pictures are picked through the album popup, compressed,
 * uploaded one call each and shown in a grid that ends in an add tile, and saving writes one
 * coachalbums row per picture. The delete screen gets its pictures from a sticky event posted
 * before launch and removes the ticked ones after confirmation. Other tests cover a double tap on
 * delete, a failing save, a refused upload and leaving the screen while pictures are still
 * compressing.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coachalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachPicBean;
import com.example.administrator.yiqilianyogaapplication.util.event.EventBusUtils;
import com.example.administrator.yiqilianyogaapplication.util.event.EventCode;
import com.example.administrator.yiqilianyogaapplication.util.event.EventMessage;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.kecheng.LocalMedia;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.adapter.AddPhotoAdapter;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/** A coach's album, opened from the coach's pictures with the coach's staff id: add and delete photos. */
public class AddCaochPhotoActivityTest extends StudioTestSupport {

    /**
     * Sent as the "adminid" extra and used again to filter the stored coachalbums rows.
     */
    private static final String COACH = "1";

    @Before
    public void login() throws Exception {
        loginAsOwner();
        // The camera and storage permissions are granted up front, so the picker popup's
        // permission checks pass in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static Intent forCoach(Class<?> screen) {
        // Both coach screens are given the staff id under the same "adminid" key.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("adminid", COACH);
    }

    /**
     * Turns named test pictures into picker results: each Photo carries the file's Uri and
     * absolute path, in the order given.
     */
    private static ArrayList<Photo> photos(String... names) throws Exception {
        ArrayList<Photo> picked = new ArrayList<>();
        for (String name : names) {
            File file = pictureFile(name);
            picked.add(new Photo(android.net.Uri.fromFile(file), file.getAbsolutePath(), 0));
        }
        return picked;
    }

    @Test
    public void addingPhotosStoresThemForTheCoach() throws Exception {
        AddCaochPhotoActivity screen = launch(AddCaochPhotoActivity.class, forCoach(AddCaochPhotoActivity.class));
        // Saving before any picture is picked only shows a toast.
        click(screen, R.id.toolbar_general_menu);
        assertEquals("请选择图片", lastToast());
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        layout();
        // Before any pick, the grid's only child is the add tile.
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        pickPictures(screen, "coach1.jpg", "coach2.jpg");
        // 3 items means two uploaded photos plus the add tile, so both uploads have finished
        // before saving.
        waitFor("both uploads", () -> grid.getAdapter().getItemCount() == 3);
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);

        // Two pictures give two rows for the coach and two upload calls, one per picture.
        List<JsonObject> pictures = Backend.store().table("coachalbums").where("adminid", COACH);
        assertEquals(2, pictures.size());
        assertEquals(2, Backend.received("upapfile_postImgFile").size());
    }

    @Test
    public void tappingDeleteTwiceQuicklyRemovesOnlyThatPhoto() throws Exception {
        AddCaochPhotoActivity screen = launch(AddCaochPhotoActivity.class, forCoach(AddCaochPhotoActivity.class));
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        pickPictures(screen, "coach1.jpg", "coach2.jpg", "coach3.jpg");
        waitFor("the uploads", () -> grid.getAdapter().getItemCount() == 4);
        layout();
        // This is the adapter's live list, so later deletions show in it without fetching it
        // again.
        List<LocalMedia> shown = ((AddPhotoAdapter) grid.getAdapter()).getData();
        // Copies the second and third photos before anything is deleted. Photos come first in the
        // grid and the add tile comes last.
        List<LocalMedia> others = new ArrayList<>(shown.subList(1, 3));

        View delete = grid.getChildAt(0).findViewById(R.id.add_photo_del);
        tap(delete);
        // A quick second tap on the same photo.
        tap(delete);
        // 3 children means two photos and the add tile, so exactly one photo went.
        waitFor("two photos and the add tile", () -> grid.getChildCount() == 3);
        // The live list must now hold just the two copied photos, so the second tap did not remove
        // another one.
        assertEquals(others, shown);
    }

    @Test
    public void deletingTheTickedPhotosOfTheCoach() {
        // Two stored pictures for the coach: one to keep, one to tick and delete.
        JsonObject kept = insert("coachalbums", record("adminid", COACH, "picurl", pic("k.jpg")));
        JsonObject gone = insert("coachalbums", record("adminid", COACH, "picurl", pic("g.jpg")));
        // What the coach's pictures screen hands to the delete screen: the pictures it loaded.
        List<CoachPicBean.TdataBean> loaded = new ArrayList<>();
        for (JsonObject picture : new JsonObject[]{kept, gone}) {
            CoachPicBean.TdataBean bean = new CoachPicBean.TdataBean();
            bean.setId(text(picture, "id"));
            bean.setPicurl(text(picture, "picurl"));
            loaded.add(bean);
        }
        // Posted as sticky because the delete screen is launched afterwards and must still receive
        // it.
        EventBusUtils.postSticky(new EventMessage<>(EventCode.EVENT_ALBUM_DELETE, loaded));

        CoachDeletePhotoActivity screen = launch(CoachDeletePhotoActivity.class, forCoach(CoachDeletePhotoActivity.class));
        RecyclerView grid = screen.findViewById(R.id.delete_photo_recycler);
        layout();
        // Child 1 is the second picture, the one stored as gone.
        tap(grid.getChildAt(1));
        click(screen, R.id.delete_photo_save);
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);
        assertNull(row("coachalbums", text(gone, "id")));
        assertNotNull(row("coachalbums", text(kept, "id")));
    }

    @Test
    public void savingWithNoConnectionSaysItFailedAndStays() throws Exception {
        AddCaochPhotoActivity screen = launch(AddCaochPhotoActivity.class, forCoach(AddCaochPhotoActivity.class));
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        pickPictures(screen, "coach1.jpg");
        waitFor("the upload", () -> grid.getAdapter().getItemCount() == 2);
        // Only the save call fails; the upload has already succeeded.
        failCalls("venue_AddcoachAlbums");
        click(screen, R.id.toolbar_general_menu);
        waitFor("the message", () -> "网络异常，请重试".equals(lastToast()));
        // On failure the progress dialog is closed and the screen stays open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRefusedUploadClosesTheDialogAndALaterPickStillUploads() throws Exception {
        AddCaochPhotoActivity screen = launch(AddCaochPhotoActivity.class, forCoach(AddCaochPhotoActivity.class));
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        // The server refuses an empty picture, here the second of three.
        ArrayList<Photo> picked = photos("coach1.jpg", "empty.jpg", "coach3.jpg");
        // Opening the stream without append truncates the file to zero bytes. The server then
        // refuses it.
        new java.io.FileOutputStream(picked.get(1).path).close();
        // Hands the three pictures to the screen as the picker's result.
        answer(screen, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        // Two calls means the first picture and the refused one. Afterwards the grid holds one
        // photo with the add tile at child 1, which the later pick relies on.
        waitFor("the dialog to close", () -> Backend.received("upapfile_postImgFile").size() == 2
                && !ShadowDialog.getLatestDialog().isShowing());

        layout();
        tap(grid.getChildAt(1).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        pickPictures(screen, "coach4.jpg");
        waitFor("the later upload", () -> grid.getAdapter().getItemCount() == 3);
        // After a later pick has uploaded, the dialog must be closed again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void leavingWhilePhotosCompressUploadsNothing() throws Exception {
        // A controller is kept so the test can run the activity through pause, stop and destroy
        // itself.
        ActivityController<AddCaochPhotoActivity> controller =
                Robolectric.buildActivity(AddCaochPhotoActivity.class, forCoach(AddCaochPhotoActivity.class)).setup();
        AddCaochPhotoActivity screen = controller.get();
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        clickInPopup("打开相册");
        ArrayList<Photo> picked = photos("coach1.jpg", "coach2.jpg");
        // Delivers the picker result to the activity the controller owns, answering the picker it
        // started.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        // Destroys the screen straight after the result, while its pictures are still being
        // compressed.
        controller.pause().stop().destroy();
        // The compressor reports in turn: once a later picture is reported, the screen's have been.
        AtomicBoolean reported = new AtomicBoolean();
        // A further compression is queued after the screen's. Its listener firing means the
        // earlier ones have reported too, given the in-turn order stated above.
        Luban.with(RuntimeEnvironment.getApplication()).load(pictureFile("later.jpg").getAbsolutePath())
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        reported.set(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        reported.set(true);
                    }
                }).launch();
        // Once the flag is set, no upload call may have reached the backend.
        waitFor("the compressions", reported::get);
        assertTrue(Backend.received("upapfile_postImgFile").isEmpty());
    }
}
