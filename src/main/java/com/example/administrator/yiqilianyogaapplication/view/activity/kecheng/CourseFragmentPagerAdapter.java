/*
 * Pages a fixed list of course fragments, one page per list entry, in list order.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * One page per fragment of the given list, in list order.
 */
public class CourseFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList;

    public CourseFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        // Only the visible page is resumed. The other pages go no further than started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so getItem is never asked for a position.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
