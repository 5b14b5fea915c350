/*
 * Checks the venue album screen against the test backend's store. Each test seeds album and photo
 * rows, launches the screen and waits for the list to fill. It then taps rows and checks either
 * the screen that was started or the rows left in the store. Row 0 is the add tile and albums
 * start at row 1, so one album makes a list of 2.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.VenuesTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.AddVenueAlbumActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.venuesalbum.AlbumDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The venue's spaces: its albums, opening one, adding one and deleting one. */
public class VenueAlbumShowActivityTest extends VenuesTestSupport {

    /**
     * Inserts one album row for VENUE, then one photo row per picture, linked to the album by its
     * generated id. It returns the inserted album so tests can read that id, and with no pictures
     * the album has no photos.
     */
    private static JsonObject album(String name, String... pictures) {
        JsonObject row = new JsonObject();
        row.addProperty("ven_id", VENUE);
        row.addProperty("name", name);
        JsonObject album = insert("albums", row);
        for (String picture : pictures) {
            JsonObject photo = new JsonObject();
            photo.addProperty("group_id", text(album, "id"));
            photo.addProperty("imgurl", Backend.baseUrl() + "files/" + picture);
            insert("photos", photo);
        }
        return album;
    }

    private static RecyclerView albums(VenueAlbumShowActivity screen, int rows) {
        RecyclerView list = screen.findViewById(R.id.venue_album_recycler);
        // The count includes the add tile, so one seeded album means waiting for 2.
        waitFor(rows + " rows", () -> list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void theAlbumsAreListedWithTheirPictureCountsAndOpenOrAdd() throws Exception {
        loginAsOwner();
        JsonObject hall = album("大厅", "a.jpg", "b.jpg");
        VenueAlbumShowActivity screen = launch(VenueAlbumShowActivity.class);
        RecyclerView list = albums(screen, 2);
        String shown = texts(rowView(list, 1));
        // The shown text is the failure message. The row must carry both the album name and its
        // picture count, 2 for a.jpg and b.jpg.
        assertTrue(shown, shown.contains("大厅") && shown.contains("2"));

        tapInRow(list, 1, R.id.venue_album_pic);
        Intent open = started(screen);
        assertEquals(AlbumDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(text(hall, "id"), open.getStringExtra("group_id"));
        tapInRow(list, 0, R.id.venue_album_pic);
        assertEquals(AddVenueAlbumActivity.class.getName(), started(screen).getComponent().getClassName());
    }

    @Test
    public void anAlbumIsDeletedInEditModeAfterConfirming() throws Exception {
        loginAsOwner();
        JsonObject hall = album("大厅", "a.jpg");
        VenueAlbumShowActivity screen = launch(VenueAlbumShowActivity.class);
        RecyclerView list = albums(screen, 2);
        // The toolbar menu switches the list into edit mode, which shows each row's delete icon;
        // the popup then asks for confirmation.
        tap(screen.findViewById(R.id.toolbar_general_menu));
        tapInRow(list, 1, R.id.item_del_album);
        tapInPopup(R.id.centre_confirm);
        // The store is checked only after the one delete call has arrived. Both the album row and
        // its single photo row must be gone.
        waitForCall("venue_delPhotos", 1);
        assertNull(row("albums", text(hall, "id")));
        assertEquals(0, Backend.store().table("photos").size());
    }
}
