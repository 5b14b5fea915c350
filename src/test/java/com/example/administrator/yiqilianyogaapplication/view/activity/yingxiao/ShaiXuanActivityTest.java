package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The distribution earnings' filter (筛选): its time range. */
public class ShaiXuanActivityTest extends StudioTestSupport {

    @Test
    public void aStartAfterTheChosenEndIsRefused() {
        // As MyMoneyActivity opens it after a custom range of two weeks ago to one week ago.
        ShaiXuanActivity screen = launch(ShaiXuanActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShaiXuanActivity.class)
                .putExtra("typescreen", "1074").putExtra("timeType", 3).putExtra("stime", day(-14)).putExtra("etime", day(-7)));
        click(screen, R.id.shai_xuan_start_time);
        // The picker opens on today.
        clickInPopup("确定");
        assertEquals("开始时间不能大于结束时间", lastToast());
        assertEquals(day(-14), shown(screen, R.id.shai_xuan_start_time));
    }
}
