package com.example.administrator.yiqilianyogaapplication.view.activity.member.bodyfat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MembersTestSupport;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Measuring body composition with the scale, from a member's body fat data. */
public class MemberBodyInformationActivityTest extends MembersTestSupport {

    /** The scale SDK starts only with its vendor's config for the app's key, which this build can't read. */
    @Test
    public void measuringStopsAtTheScaleSdkThatWasNotStarted() throws Exception {
        loginAsOwner();
        JsonObject anna = member("安娜", "13900000001", "10");
        BodyFatDataActivity data = launch(BodyFatDataActivity.class, new Intent(RuntimeEnvironment.getApplication(), BodyFatDataActivity.class)
                .putExtra("userId", text(anna, "id")).putExtra("sex", "2").putExtra("birthday", "1990-01-01").putExtra("height", "165"));
        tap(withText(data.getWindow().getDecorView(), "测量体成分"));
        MemberBodyInformationActivity info = follow(data, MemberBodyInformationActivity.class);
        assertEquals("1990-01-01", shown(info, R.id.body_info_birthday));

        tap(info.findViewById(R.id.body_info_measure));
        assertEquals("SDK未初始化", lastToast());
        assertNull(shadowOf(info).getNextStartedActivity());
    }
}
