/*
 * Binds each venue to a row with its name and a store checkbox; this adapter registers no child
 * views for clicks.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.StoreManagementBean;

import java.util.List;

//瑜伽风暴-门店管理
public class YogaArashiStoreManagementAdapter extends BaseQuickAdapter<StoreManagementBean.TdataBean.ListBean, BaseViewHolder> {

    public YogaArashiStoreManagementAdapter(List<StoreManagementBean.TdataBean.ListBean> data) {
        super(R.layout.yoag_arashi_store_management_item_layout, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, StoreManagementBean.TdataBean.ListBean item) {
        helper.setText(R.id.store_management_item_name,item.getVenuename());
        CheckBox shopCheck = helper.getView(R.id.store_management_item_name_check);
        // Here "2" ticks the box and "0" clears it, unlike StoreManagementAdapter, which uses "1"
        // to tick it; any other value leaves the reused view's state.
        if ("0".equals(item.getIs_shop())){
            shopCheck.setChecked(false);
        }else if ("2".equals(item.getIs_shop())){
            shopCheck.setChecked(true);
        }

    }
}
