package com.example.administrator.yiqilianyogaapplication.view.activity.weixin;

import static org.junit.Assert.assertEquals;

import backend.Backend;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.StudioTestSupport;

import org.junit.Before;
import org.junit.Test;

/** The WeChat booking link of the venue (约课设置). */
public class AppointmentCourseSettingActivityTest extends StudioTestSupport {

    @Before
    public void login() throws Exception {
        loginAsOwner();
    }

    @Test
    public void theVenuesBookingLinkIsShown() {
        AppointmentCourseSettingActivity screen = launch(AppointmentCourseSettingActivity.class);
        waitFor("the link", () -> !shown(screen, R.id.yuke_setting_link).isEmpty());
        assertEquals(Backend.baseUrl() + "wx/yueke?ven_id=1", shown(screen, R.id.yuke_setting_link));
    }
}
