/*
 * Binds each venue row of a store-management list to a layout with the venue name and two
 * checkboxes, one for the is_shop flag and one for the is_shop_window flag. Head rows hide the
 * shop window part and get taller padding than ordinary rows.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.StoreManagementBean;

import java.util.List;

//门店管理适配器
public class StoreManagementAdapter extends BaseQuickAdapter<StoreManagementBean.TdataBean.ListBean, BaseViewHolder> {

    public StoreManagementAdapter(List<StoreManagementBean.TdataBean.ListBean> data) {
        super(R.layout.store_management_item_layout, data);
        // Registers both views so that the host's OnItemChildClickListener receives their taps
        // along with the row position.
        addChildClickViewIds(R.id.store_management,R.id.shop_window);
    }

    @Override
    protected void convert(BaseViewHolder holder, StoreManagementBean.TdataBean.ListBean item) {
        TextView view = holder.getView(R.id.store_management_item_name);
        view.setText(item.getVenuename());

        CheckBox shopCheck = holder.getView(R.id.store_management_item_name_check);
        // Only "0" and "1" are handled; any other value leaves the checkbox as the reused view
        // last had it.
        if ("0".equals(item.getIs_shop())){
            shopCheck.setChecked(false);
        }else if ("1".equals(item.getIs_shop())){
            shopCheck.setChecked(true);
        }

        CheckBox shopWindowCheck = holder.getView(R.id.shop_window_item_name_check);
        if ("0".equals(item.getIs_shop_window())){
            shopWindowCheck.setChecked(false);
        }else if ("1".equals(item.getIs_shop_window())){
            shopWindowCheck.setChecked(true);
        }

        if (item.isHead()){ //头
            // setGone(true) sets the view to GONE, so a head row shows only the name and store
            // checkbox. Padding is in pixels: 24 above and below for heads, versus 15 above and 5
            // below for other rows.
            holder.setGone(R.id.shop_window,true);
            view.setPadding(0,24, 0,24);
        }else {
            holder.setGone(R.id.shop_window,false);
            view.setPadding(0,15, 0,5);
        }

    }

}
