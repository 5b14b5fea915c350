/*
 * Checks that the referrer search on the card form ignores a late answer: a search sent for 安 and
 * cleared before its reply must leave the list empty, although both stored members match it.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Searching the member who referred the card's buyer. */
public class ApplyCardReferralsActivityTest extends MembersTestSupport {

    @Test
    public void aSearchClearedBeforeItsAnswerLeavesTheListEmpty() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        member("安琪", "13900000002", "10");
        ApplyCardReferralsActivity screen = launch(ApplyCardReferralsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ApplyCardReferralsActivity.class).putExtra("user_id", text(anna, "id")));
        type(screen, R.id.referrals_card_search_ed, "安");
        // The pause after typing that sends the search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // The field is cleared after the search has gone out but before its reply is handled; that
        // reply matches both members.
        type(screen, R.id.referrals_card_search_ed, "");
        waitForCall("user_getReferrerList", 1);
        RecyclerView list = screen.findViewById(R.id.referrals_card_recycler);
        // Reads the adapter's data rather than the visible rows, so a reply stored in the data but
        // not yet drawn still fails the check.
        assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }
}
