/*
 * Tests the name-editing screen in its two modes. The first renames the brand: the screen is
 * opened with "From" set to "PP", a "url" and the current "bname". The second edits the staff
 * member's own name: the screen is opened with a serialized VenueUserBean.TdataBean under "Bean".
 * Each test types into et_name, taps btn_ok and checks the stored row in "brands" or "admins". The
 * brand test also checks the app-wide brand name, and the staff test checks that an empty name
 * changes nothing.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VenueUserBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The mine tab's information: the brand's name (from "品牌信息") and a staff member's own name. */
public class MyMsgActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
    }

    @Test
    public void renamingTheBrandStoresItAndKeepsItForTheMineTab() {
        // "From" = "PP" chooses the brand form. Its title reads 修改品牌信息 and its field starts with
        // the value of "bname".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyMsgActivity.class)
                .putExtra("From", "PP").putExtra("url", "").putExtra("bname", "示例瑜伽");
        MyMsgActivity screen = launch(MyMsgActivity.class, intent);
        assertEquals("修改品牌信息", shown(screen, R.id.toolbar_general_title));
        assertEquals("示例瑜伽", shown(screen, R.id.et_name));
        type(screen, R.id.et_name, "静心瑜伽");
        click(screen, R.id.btn_ok);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("静心瑜伽", text(row("brands", "1"), "bname"));
        // The new name must also be held by MainApplication, which is where the mine tab reads it.
        assertEquals("静心瑜伽", MainApplication.getBrandName(screen));
    }

    @Test
    public void renamingOneselfStoresTheStaffName() {
        VenueUserBean.TdataBean me = new VenueUserBean.TdataBean();
        me.setRealname("馆主");
        me.setSex("2");
        Bundle extras = new Bundle();
        extras.putSerializable("Bean", me);
        MyMsgActivity screen = launch(MyMsgActivity.class, new Intent(RuntimeEnvironment.getApplication(), MyMsgActivity.class).putExtras(extras));
        assertEquals("馆主", shown(screen, R.id.et_name));
        // An empty name still reaches the backend as one "venue_editOneUserInfo" call. Even so,
        // the stored realname stays 馆主 and the screen stays open.
        type(screen, R.id.et_name, "");
        click(screen, R.id.btn_ok);
        waitForCall("venue_editOneUserInfo", 1);
        // idle() lets the answer be handled before the screen's state is checked.
        idle();
        assertFalse(screen.isFinishing());
        assertEquals("馆主", text(row("admins", "1"), "realname"));

        type(screen, R.id.et_name, "林老师");
        click(screen, R.id.btn_ok);
        waitFor("the screen to close", screen::isFinishing);
        assertEquals("林老师", text(row("admins", "1"), "realname"));
    }
}
