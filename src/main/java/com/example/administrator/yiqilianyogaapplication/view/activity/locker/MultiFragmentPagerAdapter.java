/*
 * Feeds a ViewPager one fragment per element of a data list, handing fragment construction and tab
 * titles to a FragmentCreator. The list is held by reference, and setDataList swaps it and asks
 * the pager to refresh its pages.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MultiFragmentPagerAdapter<E,F extends Fragment> extends FragmentStatePagerAdapter {
    /**
     * The adapter calls this for each page: create gets the element and its index, while getTitle
     * gets only the element.
     */
    public static interface FragmentCreator<E, F> {
        F create(E data, int position);
        String getTitle(E data);
    }

    private final FragmentCreator<E,F> mCreator;
    private List<E> mDataList = null;

    public MultiFragmentPagerAdapter(FragmentManager fm, FragmentCreator<E,F> creator) {
        super(fm);
        mCreator = creator;
    }

    public List<E> getDataList() {
        return mDataList;
    }

    public void setDataList(List<E> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mCreator.create(mDataList.get(position), position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages; getItem and getPageTitle index the list without a null
        // check, so they rely on the pager asking only for positions below this count.
        return mDataList == null ? 0 : mDataList.size() ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCreator.getTitle(mDataList.get(position));
    }

}
