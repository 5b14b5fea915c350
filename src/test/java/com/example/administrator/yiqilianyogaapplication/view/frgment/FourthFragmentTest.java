package com.example.administrator.yiqilianyogaapplication.view.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;
import com.example.administrator.yiqilianyogaapplication.adapter.IconManagementAdapter;
import com.example.administrator.yiqilianyogaapplication.bean.ManagementSectionBean;
import com.example.administrator.yiqilianyogaapplication.view.activity.HomePageActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.SaoMaActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.TouTiaoActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.member.MemberListActivity;
import com.example.administrator.yiqilianyogaapplication.view.activity.novice.NoviceVideoListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The management tab: the entries the server grants, by section. */
public class FourthFragmentTest extends StartTestSupport {

    @Test
    public void staffSeeTheSectionsOfTheirRightsAndOpenThem() throws Exception {
        addStaff("13900000001", "654321", "saomaqiandao", "huiyuan", "yujiatoutiao");
        loginAs("13900000001", "654321");
        HomePageActivity home = openHome();
        home.chooseFourth(2);
        View management = fragmentView(home, FourthFragment.class);
        waitFor("the entries", () -> withText(management, "瑜伽头条") != null);
        assertEquals(Arrays.asList("工作台", "会员管理", "营销管理", "新手专区"), sections(management));

        click(management, "扫码签到");
        waitForScreen(home, SaoMaActivity.class);
        click(management, "会员");
        waitForScreen(home, MemberListActivity.class);
        click(management, "瑜伽头条");
        waitForScreen(home, TouTiaoActivity.class);
        click(management, "操作指导");
        waitForScreen(home, NoviceVideoListActivity.class);
    }

    @Test
    public void ownerSeesEverySection() throws Exception {
        loginAsOwner();
        HomePageActivity home = openHome();
        home.chooseFourth(2);
        View management = fragmentView(home, FourthFragment.class);
        waitFor("the entries", () -> withText(management, "工作台") != null);
        assertEquals(Arrays.asList("工作台", "会员管理", "课程管理", "场馆管理", "营销管理", "系统设置", "统计报表", "新手专区"),
                sections(management));
    }

    @Test
    public void staffWithoutRightsSeeNoEntries() throws Exception {
        addStaff("13900000001", "654321");
        loginAs("13900000001", "654321");
        HomePageActivity home = openHome();
        home.chooseFourth(2);
        View management = fragmentView(home, FourthFragment.class);
        waitFor("the empty view", () -> withText(management, "无权限") != null);
        assertTrue(sections(management).isEmpty());
    }

    /** The titles of the sections listed. */
    private static List<String> sections(View management) {
        RecyclerView list = management.findViewById(R.id.fourth_recycler);
        List<String> titles = new ArrayList<>();
        for (ManagementSectionBean section : ((IconManagementAdapter) list.getAdapter()).getData()) {
            titles.add(section.getTitle());
        }
        return titles;
    }
}
