/*
 * A dropdown-style multi-select list of venue beans, each row showing a checkbox and the venue
 * name. initAttributes sets the content layout and a wrap-content size, then initViews finds the
 * views, builds the adapter with an empty list, and wires the row and confirm clicks. setData
 * replaces the rows later; tapping a row flips that bean's check flag and redraws. The confirm
 * button hands the adapter's whole current list to the listener. The adapter field is assigned
 * only in initViews, so setData must not run before that.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;
import com.example.administrator.yiqilianyogaapplication.widget.popup.BasePopup;

import java.util.ArrayList;
import java.util.List;

public class CustomListPopup extends BasePopup<CustomListPopup> {

    private RecyclerView recyclerView;
    private CustomListPopupAdapter customListPopupAdapter;
    private onConfirmListener confirmListener;

    public CustomListPopup() {
    }

    public static CustomListPopup create() {
        return new CustomListPopup();
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.custom_list_popup_layout);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusAndOutsideEnable(false);
    }

    @Override
    protected void initViews(View view, CustomListPopup basePopup) {
        recyclerView = findViewById(R.id.custom_popup_recycler);
        TextView custom_popup_confirm = findViewById(R.id.custom_popup_confirm);

        // This listener is not null-checked, so setOnConfirmListener must be called before the
        // button can be pressed.
        custom_popup_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes every row, checked or not, so the receiver picks out the chosen venues by
                // reading isCheck on each bean.
                confirmListener.confirmClick(customListPopupAdapter.getData());
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        //添加item的分隔线
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(),
                LinearLayoutManager.VERTICAL, R.drawable.divider_mileage_tow));
        customListPopupAdapter = new CustomListPopupAdapter(new ArrayList<>());
        recyclerView.setAdapter(customListPopupAdapter);

        customListPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Toggles the flag on the bean itself: a bean with check true becomes false and
                // the reverse.
                if (customListPopupAdapter.getData().get(position).isCheck()) {
                    customListPopupAdapter.getData().get(position).setCheck(false);
                } else {
                    customListPopupAdapter.getData().get(position).setCheck(true);
                }
                // The checkbox is only ever set from the bean in convert, so rebinding is what
                // makes the tap visible.
                customListPopupAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Must run after initViews, because customListPopupAdapter is created there.
     */
    public void setData(List<CheckCGBean.TdataBean> data) {
        // The copy means the adapter holds its own list object while the beans inside stay shared.
        // Toggling a row therefore changes the caller's bean objects, but adding to or removing
        // from the caller's list does not change the rows.
        List<CheckCGBean.TdataBean> newData = new ArrayList<>();
        newData.addAll(data);
        customListPopupAdapter.setNewInstance(newData);
    }

    /**
     * Each bind reads isCheck fresh, so a recycled row never keeps a stale tick from the bean
     * shown in it before.
     */
    class CustomListPopupAdapter extends BaseQuickAdapter<CheckCGBean.TdataBean, BaseViewHolder> {

        public CustomListPopupAdapter(List<CheckCGBean.TdataBean> data) {
            super(R.layout.custom_list_popup_item_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckCGBean.TdataBean item) {
            CheckBox custom_popup_item_select = helper.getView(R.id.custom_popup_item_select);
            custom_popup_item_select.setChecked(item.isCheck());

            helper.setText(R.id.custom_popup_item_venues_name, item.getVenuename());
        }
    }

    public void setOnConfirmListener(onConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Receives the adapter's full list, not only the selected beans.
     */
    public interface onConfirmListener {
        void confirmClick(List<CheckCGBean.TdataBean> chooseVenue);
    }
}
