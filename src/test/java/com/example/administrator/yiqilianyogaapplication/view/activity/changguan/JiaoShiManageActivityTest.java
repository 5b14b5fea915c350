/*
 * Covers the classroom list and the add and edit form against the Backend rooms table. room seeds
 * a row straight into the store with seating off and empty seat fields. rooms waits until the list
 * adapter holds a given number of items before a test reads or taps it. The form is always reached
 * from the intent the list screen started; it is in edit mode when isType is 1. The backend
 * refuses a name already used by another room of the same venue.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.chainmanage.VenuesTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The venue's classrooms: adding, editing, a second room of one name, deleting. */
public class JiaoShiManageActivityTest extends VenuesTestSupport {

    private static JsonObject room(String name, String capacity) {
        JsonObject room = new JsonObject();
        room.addProperty("ven_id", VENUE);
        room.addProperty("roomname", name);
        room.addProperty("capacity", capacity);
        // roomswitch 0 is what the form stores for a new room, as the first test asserts, so the
        // seat layout fields are left empty to match.
        room.addProperty("roomswitch", "0");
        room.addProperty("row", "");
        room.addProperty("column", "");
        room.addProperty("seat_number", "");
        return insert("rooms", room);
    }

    private static RecyclerView rooms(JiaoShiManageActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.classroom_recycler);
        waitFor(count + " rooms", () -> list.getAdapter().getItemCount() == count);
        return list;
    }

    @Test
    public void anAddedRoomIsListedWithItsCapacity() throws Exception {
        loginAsOwner();
        JiaoShiManageActivity screen = launch(JiaoShiManageActivity.class);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        AddClassRoomActivity form = launch(AddClassRoomActivity.class, started(screen));
        type(form.findViewById(R.id.add_class_room_name), "一号教室");
        type(form.findViewById(R.id.add_class_room_contains_count), "20");
        tap(form.findViewById(R.id.add_class_room_save));
        waitFor("the form to close", form::isFinishing);

        JsonObject room = Backend.store().table("rooms").first("roomname", "一号教室");
        assertEquals(VENUE, text(room, "ven_id"));
        assertEquals("0", text(room, "roomswitch"));
        JiaoShiManageActivity again = launch(JiaoShiManageActivity.class);
        String shown = texts(rowView(rooms(again, 1), 0));
        // Capacity is shown with a 人 suffix, so 20 appears as 20人.
        assertTrue(shown, shown.contains("一号教室") && shown.contains("20人"));
    }

    @Test
    public void aPastedRowCountTooLongForANumberIsUndone() throws Exception {
        loginAsOwner();
        JiaoShiManageActivity screen = launch(JiaoShiManageActivity.class);
        tap(screen.findViewById(R.id.toolbar_general_menu));
        AddClassRoomActivity form = launch(AddClassRoomActivity.class, started(screen));
        // The row input is reached only after seating is switched on. Typing 12345678901, which is
        // above the int maximum of 2147483647, leaves the field at the last accepted text, 5.
        tap(form.findViewById(R.id.add_class_room_seat_isopen));
        TextView rows = form.findViewById(R.id.add_class_room_row_input);
        type(rows, "5");
        type(rows, "12345678901");
        assertEquals("5", rows.getText().toString());
    }

    @Test
    public void editingARoomShowsItAndSavesTheChangeButNotASecondRoomOfOneName() throws Exception {
        loginAsOwner();
        JsonObject first = room("一号教室", "20");
        room("二号教室", "10");
        JiaoShiManageActivity screen = launch(JiaoShiManageActivity.class);
        tapInRow(rooms(screen, 2), 0, R.id.content);
        Intent edit = started(screen);
        // Tapping the first row's content opens the form with isType 1.
        assertEquals("1", edit.getStringExtra("isType"));
        AddClassRoomActivity form = launch(AddClassRoomActivity.class, edit);
        TextView capacity = form.findViewById(R.id.add_class_room_contains_count);
        // The form's fields are filled after it loads the room, so the test waits for capacity to
        // read 20 before typing over it.
        waitFor("the room", () -> "20".equals(capacity.getText().toString()));

        type(form.findViewById(R.id.add_class_room_name), "二号教室");
        tap(form.findViewById(R.id.add_class_room_save));
        // Taking the second room's name is refused with a toast and leaves the stored name as it
        // was. The same form then saves a valid change.
        waitForToast("该教室在当前场馆下已经存在");
        assertEquals("一号教室", text(first, "roomname"));

        type(form.findViewById(R.id.add_class_room_name), "一号教室");
        type(capacity, "25");
        tap(form.findViewById(R.id.add_class_room_save));
        waitFor("the form to close", form::isFinishing);
        // The capacity change lands on the same row and no room is added.
        assertEquals("25", text(first, "capacity"));
        assertEquals(2, Backend.store().table("rooms").size());
    }

    @Test
    public void aRoomIsDeletedAfterConfirming() throws Exception {
        loginAsOwner();
        JsonObject first = room("一号教室", "20");
        JiaoShiManageActivity screen = launch(JiaoShiManageActivity.class);
        tapInRow(rooms(screen, 1), 0, R.id.class_room_item_delete);
        tapInPopup(R.id.centre_confirm);
        // Waits until the room list has been requested twice, the load plus the refresh after
        // deleting, before checking the store and the empty list.
        waitForCall("venue_getRoomList", 2);
        assertNull(row("rooms", text(first, "id")));
        rooms(screen, 0);
    }
}
