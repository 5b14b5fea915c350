/*
 * One test logs in with a phone and password, opens the home screen and switches to the 我的 tab. It
 * checks the header text that names the venue, the brand and the account, then taps each entry and
 * checks the screen it starts and its extras.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.view.activity.ChooseActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.InviteFriendActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.MyMsgActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.mine.SettingActivity;

import org.junit.Test;

/** The mine tab: who is logged in where, and its entries. */
public class FifthFragmentTest extends StartTestSupport {

    @Test
    public void showsTheAccountAndVenueAndOpensItsEntries() throws Exception {
        loginAs(PHONE, PASSWORD);
        HomePageActivity home = openHome();
        click(home.findViewById(R.id.bottom_navigation), "我的");
        View mine = fragmentView(home, FifthFragment.class);
        // Only the text before the 品牌信息 entry is compared: venue, brand and phone line, each
        // ending with a newline.
        assertEquals("示例瑜伽总店\n示例瑜伽\n账号: 13800000000\n", texts(mine).substring(0, texts(mine).indexOf("品牌信息")));

        click(mine, "切换场馆");
        // The getter's default is true, so this passes only if the extra is present and false.
        assertFalse(waitForScreen(home, ChooseActivity.class).getBooleanExtra("isLogin", true));
        click(mine, "品牌信息");
        Intent brand = waitForScreen(home, MyMsgActivity.class);
        // The brand screen is told where it was opened from ("PP") and the brand's name.
        assertEquals("PP", brand.getStringExtra("From"));
        assertEquals("示例瑜伽", brand.getStringExtra("bname"));
        click(mine, "邀请好友");
        waitForScreen(home, InviteFriendActivity.class);
        click(mine, "设置");
        waitForScreen(home, SettingActivity.class);
    }
}
