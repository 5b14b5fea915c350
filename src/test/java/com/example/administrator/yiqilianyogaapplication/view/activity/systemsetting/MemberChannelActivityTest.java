/*
 * Robolectric tests for the member channel screen, which lists five default channels and,
 * separately, the venue's own channels. The helpers fetch the custom list once it has rows, type
 * into whichever input row is showing, and seed a venue channel directly in the store. The tests
 * add a channel, refuse a duplicate name, rename and delete a venue channel, keep a typed name
 * across a list redraw, and restore the stored name after the server refuses a rename.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.memberchannel.MemberChannelActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

/** Member channels: the default ones and the venue's own, added, renamed and deleted. */
public class MemberChannelActivityTest extends SettingsTestSupport {

    /**
     * Waits until the custom list has at least one row. Without that, lookups inside it could run
     * on an empty adapter.
     */
    private static RecyclerView custom(MemberChannelActivity channels) {
        RecyclerView list = channels.findViewById(R.id.custom_channel_recycler);
        waitFor("the venue's channels", () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** Types a name into the custom list's open input row and confirms it. */
    private static void enter(RecyclerView list, String name) {
        // Finds the first visible EditText in the list and confirms it by tapping the channel
        // container in the same parent view. It throws if no input row is showing.
        for (EditText input : all(list, EditText.class)) {
            if (input.isShown()) {
                input.setText(name);
                tap(((android.view.View) input.getParent()).findViewById(R.id.custom_channel_container));
                return;
            }
        }
        throw new AssertionError("no input row");
    }

    /** Stores a channel of the venue's own and returns its id. */
    private static String ownChannel(String name) {
        JsonObject own = new JsonObject();
        own.addProperty("ven_id", "1");
        own.addProperty("name", name);
        own.addProperty("custom", "1");
        // Stored with custom "1" for venue "1". The id the store assigns is returned so tests can
        // look the row up again.
        return Backend.store().table("channels").insert(own).get("id").getAsString();
    }

    @Test
    public void defaultChannelsAreListed() throws Exception {
        loginAsOwner();
        MemberChannelActivity channels = launch(MemberChannelActivity.class);
        RecyclerView list = channels.findViewById(R.id.default_channel_recycler);
        // Exactly five default rows are expected. The joined row texts must begin with these two
        // channels, in this order.
        waitFor("the default channels", () -> list.getAdapter().getItemCount() == 5);
        assertTrue(texts(list).startsWith("朋友介绍\n路过到店\n"));
    }

    @Test
    public void aChannelIsAddedButNotTwice() throws Exception {
        loginAsOwner();
        MemberChannelActivity channels = launch(MemberChannelActivity.class);
        RecyclerView list = custom(channels);
        clickRow(list, "添加");
        enter(list, "抖音");
        // Done only when the new name is listed and no input row is still shown, meaning the list
        // has left edit mode.
        waitFor("the new channel listed", () -> texts(list).contains("抖音")
                && all(list, EditText.class).stream().noneMatch(EditText::isShown));
        assertEquals("1", Backend.store().table("channels").first("name", "抖音").get("custom").getAsString());

        clickRow(list, "添加");
        enter(list, "朋友介绍");
        waitFor("the refusal", () -> "该会员来源已存在".equals(lastToast()));
        // Six channels are expected: the five defaults plus 抖音. A name that matches a default
        // channel is refused and not stored.
        assertEquals(6, Backend.store().table("channels").size());
    }

    @Test
    public void theVenuesOwnChannelIsRenamedAndDeleted() throws Exception {
        loginAsOwner();
        String id = ownChannel("抖音");
        MemberChannelActivity channels = launch(MemberChannelActivity.class);
        RecyclerView list = custom(channels);
        tap(list.findViewById(R.id.custom_channel_editor));
        enter(list, "小红书");
        // The rename is checked in the store, under the same id, rather than on screen.
        waitFor("the new name", () -> "小红书".equals(Backend.store().table("channels").get(id).get("name").getAsString()));

        tap(list.findViewById(R.id.custom_channel_delete));
        confirmPopup(R.id.centre_confirm);
        // The store row must be gone before the list is checked. The list then drops to a single
        // row without the renamed channel.
        waitFor("the deletion", () -> Backend.store().table("channels").get(id) == null);
        waitFor("the list without it", () -> list.getAdapter().getItemCount() == 1);
        assertFalse(texts(list).contains("小红书"));
    }

    @Test
    public void aNameTypedBeforeTheListRedrawsIsTheOneSaved() throws Exception {
        loginAsOwner();
        String id = ownChannel("抖音");
        MemberChannelActivity channels = launch(MemberChannelActivity.class);
        RecyclerView list = custom(channels);
        tap(list.findViewById(R.id.custom_channel_editor));
        ((EditText) list.findViewById(R.id.custom_channel_title_input)).setText("小红书");
        clickRow(list, "添加");
        tap(list.findViewById(R.id.custom_channel_container));
        waitFor("the new name", () -> "小红书".equals(Backend.store().table("channels").get(id).get("name").getAsString()));
    }

    @Test
    public void aRenameTheServerRefusesShowsTheStoredNameAgain() throws Exception {
        loginAsOwner();
        ownChannel("抖音");
        ownChannel("快手");
        MemberChannelActivity channels = launch(MemberChannelActivity.class);
        RecyclerView list = custom(channels);
        tap(list.findViewById(R.id.custom_channel_editor));
        // Renaming to the other venue channel's name is refused by the server with the duplicate
        // toast.
        enter(list, "快手");
        waitFor("the refusal", () -> "该会员来源已存在".equals(lastToast()));
        // Clicking "添加" redraws the list. The refused row must show its stored name, 抖音, again.
        clickRow(list, "添加");
        waitFor("the stored name", () -> texts(list).contains("抖音"));
    }
}
