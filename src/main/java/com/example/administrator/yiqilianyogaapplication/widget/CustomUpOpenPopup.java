/*
 * Shows a centered multi-select list of venues with a check box on each row and a confirm button.
 * The constructor copies the given items into its own list, and onCreate binds that list to a
 * BaseQuickAdapter. Each row tap flips that item's check flag and redraws the list. On confirm,
 * the adapter's current items, flags included, go to the listener and the popup dismisses.
 * Selection lives only in the items' isCheck flags, so the caller reads the result from them.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class CustomUpOpenPopup extends CenterPopupView {
    private RecyclerView recyclerView;
    private CustomListPopupAdapter customListPopupAdapter;
    /**
     * addAll copies references, so these are the caller's own objects and toggling a check changes
     * them too.
     */
    List<CheckCGBean.TdataBean> beans = new ArrayList<>();
    private onConfirmListener confirmListener;

    public CustomUpOpenPopup(Context context, onConfirmListener onConfirmListener, List<CheckCGBean.TdataBean> list) {
        super(context);
        beans.addAll(list);
        this.confirmListener = onConfirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.custom_popup_recycler);
        TextView custom_popup_confirm = findViewById(R.id.custom_popup_confirm);
        custom_popup_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, confirm does nothing and the popup stays open.
                if (confirmListener != null) {
                    // The adapter is assigned later in this same onCreate, before any tap can
                    // arrive, so it is set when this runs.
                    confirmListener.confirmClick(customListPopupAdapter.getData());
                    dismiss();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(recyclerView.getContext(), LinearLayoutManager.VERTICAL, R.drawable.divider_mileage_tow));
        // Built over beans, so a row position indexes the item shown in that row.
        customListPopupAdapter = new CustomListPopupAdapter(beans);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(customListPopupAdapter);
        customListPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Flips the tapped item's flag: an unchecked row becomes checked, and a second tap
                // clears it.
                if (customListPopupAdapter.getData().get(position).isCheck()) {
                    customListPopupAdapter.getData().get(position).setCheck(false);
                } else {
                    customListPopupAdapter.getData().get(position).setCheck(true);
                }
                // Rebinds every row, so convert re-reads each item's flag into its check box.
                customListPopupAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // Caps the height at 55% of the window, so a 2000 px window gives 1100 px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .55f);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_list_popup_layout;
    }

    class CustomListPopupAdapter extends BaseQuickAdapter<CheckCGBean.TdataBean, BaseViewHolder> {
        public CustomListPopupAdapter(List<CheckCGBean.TdataBean> lists) {
            super(R.layout.custom_list_popup_item_layout, lists);
        }

        @Override
        protected void convert(BaseViewHolder helper, CheckCGBean.TdataBean item) {
            CheckBox custom_popup_item_select = helper.getView(R.id.custom_popup_item_select);
            // The check box state is set from the item on every bind, so a recycled row never
            // shows a stale check from its previous item.
            custom_popup_item_select.setChecked(item.isCheck());
            helper.setText(R.id.custom_popup_item_venues_name, item.getVenuename());
        }
    }
    public  interface onConfirmListener {
         void confirmClick(List<CheckCGBean.TdataBean> beans);
    }
}
