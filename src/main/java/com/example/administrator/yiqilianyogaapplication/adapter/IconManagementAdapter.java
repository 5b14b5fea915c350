/*
 * Shows each section bean as a titled block whose icons sit in a nested four-column grid bound by
 * IconManagementContentAdapter. Each bind builds a new inner adapter over the section's item list.
 * Taps on a grid cell go to the one listener held by this outer adapter. That listener is read at
 * tap time, so it may be set before or after rows are bound.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ManagementSectionBean;

import java.util.ArrayList;
import java.util.List;

public class IconManagementAdapter extends BaseQuickAdapter<ManagementSectionBean, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private onIconContentItemClickListener iconContentItemClickListener;

    public IconManagementAdapter(List<ManagementSectionBean> data) {
        super(R.layout.icon_management_section_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ManagementSectionBean item) {
        helper.setText(R.id.icon_section_title, item.getTitle());

        RecyclerView iconRecycler = helper.getView(R.id.icon_recycler);

        List<ManagementSectionBean.ManagementItemBean> list = item.getList();
        // A section with no items gets an empty list written back to the bean, so the inner grid
        // shows nothing and later binds of the same bean find a non-null list.
        if (list == null) {
            list = new ArrayList<>();
            item.setList(list);
        }

        IconManagementContentAdapter iconManagementContentAdapter = new IconManagementContentAdapter(list);

        iconRecycler.setHasFixedSize(true);
        iconRecycler.setNestedScrollingEnabled(false);
        // Four cells per row: a section with 6 items lays out as one row of 4 and one row of 2.
        iconRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        iconRecycler.setAdapter(iconManagementContentAdapter);

        iconManagementContentAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (iconContentItemClickListener != null) {
                    // position is the index inside this section's grid, not in the outer list, so
                    // the bean is taken from the inner adapter's data at that index.
                    iconContentItemClickListener.onIconItemClick(view, iconManagementContentAdapter.getData().get(position), position);
                }

            }
        });

    }

    public void setOnIconContentItemClickListener(onIconContentItemClickListener iconContentItemClickListener) {
        this.iconContentItemClickListener = iconContentItemClickListener;
    }

    public interface onIconContentItemClickListener {
        void onIconItemClick(View view, ManagementSectionBean.ManagementItemBean itemBean, int position);
    }
}
