/*
 * Tests of the management tab, whose outer fourth_recycler lists sections and whose rows each hold
 * an icon_recycler of entries. Staff see sections only for the rights passed to addStaff. The
 * owner sees all eight sections, and every entry is tapped to collect the screens they open. Staff
 * with no rights get the 无权限 view. Titles and entries are read from the adapter's data rather than
 * from views, so rows off screen still count.
 */
package com.example.administrator.yiqilianyogaapplication.view.frgment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The management tab: the entries the server grants, by section, each opened by a tap. */
public class FourthFragmentTest extends StartTestSupport {

    @Test
    public void staffSeeTheSectionsOfTheirRightsAndOpenThem() throws Exception {
        // Three rights give three sections, and 新手专区 with its 操作指导 entry also appears without a
        // right being given for it.
        addStaff("13900000001", "654321", "saomaqiandao", "huiyuan", "yujiatoutiao");
        loginAs("13900000001", "654321");
        HomePageActivity home = openHome();
        click(home.findViewById(R.id.bottom_navigation), "管理");
        View management = fragmentView(home, FourthFragment.class);
        // Entries arrive asynchronously. Waiting for the last right's entry ensures the list is
        // filled before the sections are read.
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
    public void ownerSeesEveryEntryOfEverySectionAndEachOpensItsScreen() throws Exception {
        loginAsOwner();
        HomePageActivity home = openHome();
        click(home.findViewById(R.id.bottom_navigation), "管理");
        View management = fragmentView(home, FourthFragment.class);
        waitFor("the entries", () -> withText(management, "工作台") != null);
        assertEquals(Arrays.asList("工作台", "会员管理", "课程管理", "场馆管理", "营销管理", "系统设置", "统计报表", "新手专区"),
                sections(management));

        RecyclerView list = management.findViewById(R.id.fourth_recycler);
        List<ManagementSectionBean> data = ((IconManagementAdapter) list.getAdapter()).getData();
        Set<String> screens = new HashSet<>();
        // Each section is scrolled to the top and the looper idled, so that its row view exists.
        // Without this, findViewByPosition would return null for rows not laid out.
        for (int section = 0; section < data.size(); section++) {
            ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(section, 0);
            shadowOf(Looper.getMainLooper()).idle();
            View entries = list.getLayoutManager().findViewByPosition(section).findViewById(R.id.icon_recycler);
            for (ManagementSectionBean.ManagementItemBean entry : data.get(section).getList()) {
                click(entries, entry.getNote());
                // The next started intent is taken for each entry. A null means the tap opened no
                // screen.
                Intent screen = started(home);
                assertNotNull(entry.getNote() + " opens nothing", screen);
                screens.add(screen.getComponent().getClassName());
            }
        }
        // Class names go into a set, so two entries opening the same screen count once. 44 is the
        // number of distinct screens expected.
        assertEquals("each entry opens a screen of its own", 44, screens.size());
    }

    @Test
    public void staffWithoutRightsSeeNoEntries() throws Exception {
        // No rights are passed, so the server grants no entries.
        addStaff("13900000001", "654321");
        loginAs("13900000001", "654321");
        HomePageActivity home = openHome();
        click(home.findViewById(R.id.bottom_navigation), "管理");
        View management = fragmentView(home, FourthFragment.class);
        waitFor("the empty view", () -> withText(management, "无权限") != null);
        // The adapter's data is empty, not just hidden.
        assertTrue(sections(management).isEmpty());
    }

    /** The titles of the sections listed. */
    private static List<String> sections(View management) {
        // Titles come from the adapter's data in list order, and the result is an empty list when
        // there are no sections.
        RecyclerView list = management.findViewById(R.id.fourth_recycler);
        List<String> titles = new ArrayList<>();
        for (ManagementSectionBean section : ((IconManagementAdapter) list.getAdapter()).getData()) {
            titles.add(section.getTitle());
        }
        return titles;
    }
}
