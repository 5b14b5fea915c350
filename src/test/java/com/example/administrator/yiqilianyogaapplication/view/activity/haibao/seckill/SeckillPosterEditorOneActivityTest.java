/*
 * Checks that the seckill editor refuses a start time later than the campaign's end, and keeps the
 * old start.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import static org.junit.Assert.assertEquals;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SeckillBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.posters.PostersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;

/** The seckill poster editor's campaign times. */
public class SeckillPosterEditorOneActivityTest extends PostersTestSupport {

    @Test
    public void aStartAfterTheEndIsRefused() throws Exception {
        loginAsOwner();
        JsonObject template = template("限时秒杀", "2", "10", "201908263");
        // Campaign arguments 1 and 10 line up with the times time(1) and time(10) that the editor
        // shows.
        JsonObject campaign = campaign("miaosha", "月卡秒杀", 1, 10);
        SeckillPosterEditorOneActivity editor = launch(SeckillPosterEditorOneActivity.class,
                editorIntent(SeckillPosterEditorOneActivity.class, template, bean(campaign, SeckillBean.TdataBean.class), "2", "0", "1"));
        // The editor is ready once the end time shows time(10).
        waitFor("the campaign", () -> time(10).equals(shown(editor, R.id.editor_poster_end_time)));
        // time(12) is later than the end, time(10), so the pick is refused and the start stays
        // time(1).
        pickTime(editor.findViewById(R.id.start_time_layout), time(12));
        assertEquals("开始时间不能大于结束时间", lastToast());
        assertEquals(time(1), shown(editor, R.id.editor_poster_start_time));
    }
}
