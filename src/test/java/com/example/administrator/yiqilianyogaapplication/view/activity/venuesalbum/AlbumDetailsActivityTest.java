/*
 * Exercises the venue album screens against the in-memory backend: creating an album, renaming it
 * from the album page's popup menu, uploading picked photos into it and deleting ticked ones.
 * Albums and photos are seeded straight into the store, with each photo linked by group_id to its
 * album's id. Every screen is opened with that id as the group_id extra. Each test reads the
 * outcome back from the store tables or from the requests the backend received, so a screen that
 * looks right but stores something else still fails.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The venue album: create and rename an album, add photos to it and delete some. */
public class AlbumDetailsActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
    }

    /**
     * Seeds an album row, then one photo row per url with group_id set to the new album's id; with
     * no urls the album starts empty.
     */
    private static JsonObject album(String name, String... urls) {
        JsonObject album = insert("albums", record("name", name));
        for (String url : urls) {
            insert("photos", record("group_id", text(album, "id"), "imgurl", url));
        }
        return album;
    }

    /**
     * Screens here are told which album to show through the group_id string extra; the
     * deleted-album test reuses such an intent after removing the row.
     */
    private static Intent withAlbum(Class<?> screen, JsonObject album) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("group_id", text(album, "id"));
    }

    @Test
    public void creatingAnAlbumStoresItsName() {
        AddVenueAlbumActivity screen = launch(AddVenueAlbumActivity.class);
        assertEquals("新建相册", shown(screen, R.id.toolbar_general_title));
        // Saving with an empty name stays on the screen with a toast.
        click(screen, R.id.add_venue_save);
        assertEquals("请输入相册名称", lastToast());

        type(screen, R.id.add_venue_title, "教室环境");
        click(screen, R.id.add_venue_save);
        waitFor("the screen to close", screen::isFinishing);
        // One row after two save taps shows that the empty-name attempt stored nothing.
        assertEquals("教室环境", text(Backend.store().table("albums").rows().get(0), "name"));
        assertEquals(1, Backend.store().table("albums").size());
    }

    /** Taps the album page's menu (编辑), then the entry of its popup with this id. */
    private static Intent fromMenu(AlbumDetailsActivity details, int entry) {
        click(details, R.id.toolbar_general_menu);
        // The popup is taken as the latest popup window the application shadow saw, not looked up
        // through the activity.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(entry));
        // Returns null when the tapped entry starts no screen, which the deleted-album test relies
        // on.
        return shadowOf(details).getNextStartedActivity();
    }

    @Test
    public void renamingAnAlbumShowsTheNewNameOnItsPage() {
        JsonObject album = album("前台", pic("1.jpg"), pic("2.jpg"));
        AlbumDetailsActivity details = launch(AlbumDetailsActivity.class, withAlbum(AlbumDetailsActivity.class, album));
        // Waiting for the loaded name makes sure the album is in place before its menu is used.
        waitFor("the album", () -> "前台".equals(shown(details, R.id.album_details_name)));
        AddVenueAlbumActivity screen = launch(AddVenueAlbumActivity.class, fromMenu(details, R.id.edit_album));
        assertEquals("编辑相册", shown(screen, R.id.toolbar_general_title));
        assertEquals("前台", shown(screen, R.id.add_venue_title));
        type(screen, R.id.add_venue_title, "接待区");
        click(screen, R.id.add_venue_save);
        waitFor("the screen to close", screen::isFinishing);

        // The page is resumed by hand after the edit screen closes; after that reload the new name
        // must show and both photos must stay listed.
        resume(details);
        waitFor("the new name", () -> "接待区".equals(shown(details, R.id.album_details_name)));
        RecyclerView photos = details.findViewById(R.id.album_details_recycler);
        assertEquals(2, photos.getAdapter().getItemCount());
        // The add button must hand the same album id on to the photo upload screen.
        click(details, R.id.album_details_add);
        Intent add = shadowOf(details).getNextStartedActivity();
        assertEquals(AddPhotoActivity.class.getName(), add.getComponent().getClassName());
        assertEquals(text(album, "id"), add.getStringExtra("group_id"));
    }

    @Test
    public void addingPhotosUploadsEachAndStoresThemInTheAlbum() throws Exception {
        JsonObject album = album("大厅");
        AddPhotoActivity screen = launch(AddPhotoActivity.class, withAlbum(AddPhotoActivity.class, album));
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        // Laying out first gives the grid a child to tap; its first cell holds the add-picture
        // tile, so after two uploads the count is 3, one per photo plus the tile.
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        pickPictures(screen, "hall1.jpg", "hall2.jpg");
        waitFor("both uploads", () -> grid.getAdapter().getItemCount() == 3);
        // Each picked file is uploaded in its own request.
        assertEquals(2, Backend.received("upapfile_postImgFile").size());

        // The toolbar menu acts as save here; the stored rows must point at URLs under the
        // backend's files/ path returned by the upload.
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);
        List<JsonObject> photos = Backend.store().table("photos").where("group_id", text(album, "id"));
        assertEquals(2, photos.size());
        assertTrue(text(photos.get(0), "imgurl").startsWith(Backend.baseUrl() + "files/"));
    }

    @Test
    public void savingWithNoConnectionClosesTheDialogAndStays() throws Exception {
        JsonObject album = album("大厅");
        AddPhotoActivity screen = launch(AddPhotoActivity.class, withAlbum(AddPhotoActivity.class, album));
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        pickPictures(screen, "hall1.jpg");
        waitFor("the upload", () -> grid.getAdapter().getItemCount() == 2);
        // Only the save call is made to fail, after the upload has succeeded, so just the save's
        // error path is tested: the dialog must close and the screen must stay open.
        failCalls("venue_addPhoto");
        click(screen, R.id.toolbar_general_menu);
        waitFor("the dialog to close", () -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void theMenuOfAnAlbumDeletedMeanwhileOpensNothing() {
        JsonObject album = album("旧相册", pic("a.jpg"));
        Intent open = withAlbum(AlbumDetailsActivity.class, album);
        // Deleting the album row after building the intent gives a page whose album no longer
        // exists.
        Backend.store().table("albums").delete(text(album, "id"));
        AlbumDetailsActivity details = launch(AlbumDetailsActivity.class, open);
        // Waiting for the photo-list request means the page has already tried to load the missing
        // album before its menu is opened.
        waitForCall("venue_getPhotoListByName", 1);
        // With no album loaded, the edit entry starts no screen.
        assertNull(fromMenu(details, R.id.edit_album));
    }

    @Test
    public void aPickedPhotoThatIsGoneLeavesTheOthersToUpload() throws Exception {
        JsonObject album = album("大厅");
        AddPhotoActivity screen = launch(AddPhotoActivity.class, withAlbum(AddPhotoActivity.class, album));
        RecyclerView grid = screen.findViewById(R.id.add_photo_recycler);
        layout();
        tap(grid.getChildAt(0).findViewById(R.id.add_photo_pic));
        File hall = pictureFile("hall1.jpg");
        ArrayList<Photo> picked = new ArrayList<>();
        // The second Photo points at gone.jpg beside the real file, a path with no file behind it;
        // only the existing picture may be uploaded and shown next to the tile.
        for (File file : new File[]{hall, new File(hall.getParent(), "gone.jpg")}) {
            picked.add(new Photo(Uri.fromFile(file), file.getAbsolutePath(), 0));
        }
        answer(screen, new Intent().putParcelableArrayListExtra(EasyPhotos.RESULT_PHOTOS, picked));
        waitFor("the upload", () -> grid.getAdapter().getItemCount() == 2);
        assertEquals(1, Backend.received("upapfile_postImgFile").size());
    }

    @Test
    public void deletingTheTickedPhotosOfAnAlbum() {
        JsonObject album = album("瑜伽垫", pic("a.jpg"), pic("b.jpg"), pic("c.jpg"));
        AlbumDetailsActivity details = launch(AlbumDetailsActivity.class, withAlbum(AlbumDetailsActivity.class, album));
        waitFor("the album", () -> "瑜伽垫".equals(shown(details, R.id.album_details_name)));
        // The photo rows are read before deleting, in insertion order, so the first and third
        // cells ticked below match a.jpg and c.jpg.
        List<JsonObject> photos = Backend.store().table("photos").where("group_id", text(album, "id"));
        PhotoDeleteActivity screen = launch(PhotoDeleteActivity.class, fromMenu(details, R.id.delete_photo));
        // Saving with nothing ticked only shows a toast.
        click(screen, R.id.delete_photo_save);
        assertEquals("请选择删除的图片", lastToast());
        RecyclerView grid = screen.findViewById(R.id.delete_photo_recycler);
        layout();
        // Layout is repeated before each tap so the grid's children exist and reflect the earlier
        // tick.
        tap(grid.getChildAt(0));
        layout();
        tap(grid.getChildAt(2));
        click(screen, R.id.delete_photo_save);
        // The delete needs a confirm in the centre popup before anything is removed.
        clickInPopup(R.id.centre_confirm);
        waitFor("the screen to close", screen::isFinishing);

        assertNull(row("photos", text(photos.get(0), "id")));
        assertNull(row("photos", text(photos.get(2), "id")));
        // Only b.jpg, the unticked middle photo, is left.
        assertEquals(pic("b.jpg"), text(Backend.store().table("photos").rows().get(0), "imgurl"));
        assertEquals(1, Backend.store().table("photos").size());
    }
}
