/*
 * Checks the WeChat headline settings screen: the four headline types load with their ticks, the
 * show or hide radio choice works, and saving goes through the toolbar menu. Each test saves, then
 * opens a new screen to check that the choice was kept by the backend and not only by the first
 * screen.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** The WeChat side's headlines (头条显示设置): which headline types are shown, or none. */
public class EditTouTiaoActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
    }

    /**
     * Finds the row showing this type's name and reads its iv_check box.
     */
    private static boolean ticked(RecyclerView list, String type) {
        return ((CheckBox) rowWith(list, type).findViewById(R.id.iv_check)).isChecked();
    }

    @Test
    public void untickingATypeHidesItAndTheChoiceIsKept() {
        EditTouTiaoActivity screen = launch(EditTouTiaoActivity.class);
        RecyclerView list = screen.findViewById(R.id.top_line_recycler);
        waitFor("the types", () -> list.getAdapter().getItemCount() == 4);
        // Layout is needed before rows can be found by their text.
        layout();
        assertTrue(((android.widget.RadioButton) screen.findViewById(R.id.iv_show)).isChecked());
        assertTrue(ticked(list, "健康饮食"));

        // Tapping the row toggles its tick.
        tap(rowWith(list, "健康饮食"));
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);
        JsonObject sent = Backend.received("article_setWeiXinTou").get(0);
        // The save sends push 1 for shown, plus the ids of the three types still ticked.
        assertEquals(1, sent.get("push").getAsInt());
        assertEquals(3, sent.getAsJsonArray("atype_ids").size());

        EditTouTiaoActivity again = launch(EditTouTiaoActivity.class);
        RecyclerView shown = again.findViewById(R.id.top_line_recycler);
        waitFor("the types", () -> shown.getAdapter().getItemCount() == 4);
        layout();
        // The reopened screen reflects the unticked type and keeps the others ticked.
        assertTrue(!ticked(shown, "健康饮食"));
        assertTrue(ticked(shown, "瑜伽知识"));
    }

    @Test
    public void hidingHeadlinesSendsNoType() {
        EditTouTiaoActivity screen = launch(EditTouTiaoActivity.class);
        RecyclerView list = screen.findViewById(R.id.top_line_recycler);
        waitFor("the types", () -> list.getAdapter().getItemCount() == 4);
        // Choosing hide sends no type, so after reopening hide stays selected and even 瑜伽知识 is
        // unticked.
        click(screen, R.id.iv_gone);
        click(screen, R.id.toolbar_general_menu);
        waitFor("the screen to close", screen::isFinishing);

        EditTouTiaoActivity again = launch(EditTouTiaoActivity.class);
        RecyclerView shown = again.findViewById(R.id.top_line_recycler);
        waitFor("the types", () -> shown.getAdapter().getItemCount() == 4);
        layout();
        assertTrue(((android.widget.RadioButton) again.findViewById(R.id.iv_gone)).isChecked());
        assertTrue(!ticked(shown, "瑜伽知识"));
    }
}
