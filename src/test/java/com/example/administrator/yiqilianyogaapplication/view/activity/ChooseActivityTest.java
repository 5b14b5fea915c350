package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import backend.Backend;

import com.blankj.utilcode.util.SPStaticUtils;
import com.example.administrator.yiqilianyogaapplication.AppTestSupport;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ChooseActivityTest extends AppTestSupport {

    @Test
    public void explore() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        MainApplication.setTOKEN(context, post(null, "GET_TOKEN", null).get("_token").getAsString());
        SPStaticUtils.put("loginName", PHONE);
        SPStaticUtils.put("passWord", PASSWORD);
        FileUtil.saveToPre(context, PHONE, PASSWORD);
        ChooseActivity choose = launch(ChooseActivity.class);
        ExpandableListView venues = choose.findViewById(R.id.list);
        waitFor("the venue list", () -> venues.getExpandableListAdapter().getGroupCount() > 0);
        System.out.println("GROUPS " + venues.getExpandableListAdapter().getGroupCount() + " children " + venues.getExpandableListAdapter().getChildrenCount(0) + " listchildren " + venues.getChildCount());
        Intent i;
        while ((i = shadowOf(choose).getNextStartedActivity()) != null) {
            System.out.println("STARTED " + i);
        }
        View firstVenue = venues.getExpandableListAdapter().getChildView(0, 0, false, null, venues);
        venues.performItemClick(firstVenue, 1, 0);
        waitForCall("admin_Login", 1);
        waitFor("x", () -> shadowOf(choose).peekNextStartedActivity() != null);
        while ((i = shadowOf(choose).getNextStartedActivity()) != null) {
            System.out.println("STARTED " + i);
        }
    }
}
