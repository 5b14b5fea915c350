/*
 * Checks that a member search colours every match of the typed text in a result's name and phone.
 * One member is seeded and SearchActivity is launched with type 1. Typing into the search field is
 * expected to send one more user_SearchUserByNameList call, and the test waits for that call and
 * for the result row. coloured turns the ForegroundColorSpans of a TextView into "start-end"
 * pairs, and fails on any span not in the search colour.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.SearchActivity;
import com.example.administrator.yiqilianyogaapplication.widget.SharedTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The member rows: what a search result shows of the words searched for. */
public class MemberAdaptersTest extends SharedTestSupport {

    @Test
    public void aSearchResultColoursEveryPlaceTheWordsAreFoundInTheNameOrThePhone() throws Exception {
        loginAsOwner();
        member("李娜娜", "13900000001", "10");
        SearchActivity screen = launch(SearchActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)
                .putExtra("type", "1"));
        EditText search = screen.findViewById(R.id.et_search);
        RecyclerView results = screen.findViewById(R.id.rv_main);

        // 娜 is at indices 1 and 2 of 李娜娜, so two one-character spans are expected: 1-2 and 2-3.
        // The phone has no 娜 in it.
        search.setText("娜");
        waitForCall("user_SearchUserByNameList", 1);
        waitFor("the result", () -> texts(results).contains("李娜娜"));
        View row = rowOf(results, "李娜娜");
        assertEquals("1-2 2-3", coloured(row.findViewById(R.id.search_item_name)));
        assertEquals("手机: 13900000001", ((TextView) row.findViewById(R.id.search_item_phone)).getText().toString());
        assertEquals("", coloured(row.findViewById(R.id.search_item_phone)));

        // In "手机: 13900000001" the prefix takes indices 0 to 3, so the seven zeros run from 7 to
        // 13. 0000 is marked once at 7-11; the three zeros left after it make no second match.
        search.setText("0000");
        waitForCall("user_SearchUserByNameList", 2);
        // The row is fetched again inside the wait and after it, since the row shown for the first
        // search may be rebound.
        waitFor("the phone match", () -> !coloured(rowOf(results, "李娜娜").findViewById(R.id.search_item_phone)).isEmpty());
        row = rowOf(results, "李娜娜");
        assertEquals("7-11", coloured(row.findViewById(R.id.search_item_phone)));
        assertEquals("", coloured(row.findViewById(R.id.search_item_name)));
    }

    /** Where the text is in the search colour, "start-end" each. */
    private static String coloured(View view) {
        CharSequence text = ((TextView) view).getText();
        StringBuilder out = new StringBuilder();
        if (text instanceof Spanned) {
            Spanned spanned = (Spanned) text;
            for (ForegroundColorSpan span : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
                // Every span must be in the search colour 0xFFEA6B02, or the test fails.
                assertEquals(0xFFEA6B02, span.getForegroundColor());
                out.append(out.length() > 0 ? " " : "").append(spanned.getSpanStart(span)).append('-').append(spanned.getSpanEnd(span));
            }
        }
        return out.toString();
    }
}
