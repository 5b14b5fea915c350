/*
 * Draws each locker area as a row with its name and a checkbox that follows the item's choose
 * flag. The name and the choose layout are registered as child click targets, so
 * AreaManageActivity's onItemChildClick receives taps on them.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseAreaBean;

import java.util.List;

/**
 * @describe (区域管理Adapter)
 */
public class AreaManageAdapter extends BaseQuickAdapter<ChooseAreaBean.TdataBean, BaseViewHolder> {

    public AreaManageAdapter(List<ChooseAreaBean.TdataBean> data) {
        super(R.layout.area_manage_item_layout, data);
        addChildClickViewIds(R.id.area_manage_item_name, R.id.area_manage_item_choose_layout);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseAreaBean.TdataBean item) {
        holder.setText(R.id.area_manage_item_name, item.getGroupname());
        CheckBox checkBox = holder.getView(R.id.area_manage_item_choose);
        // The checkbox is set on every bind, so a recycled row never keeps the check state of a
        // previous item.
        checkBox.setChecked(item.isChoose());
    }
}
