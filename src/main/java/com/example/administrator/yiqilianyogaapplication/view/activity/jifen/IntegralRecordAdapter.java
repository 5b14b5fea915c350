/*
 * Shows one points-record row per item in integral_record_item_layout, putting the item's note,
 * add time and number into three text views. The adapter takes the backing list from its caller.
 * Implementing the library's LoadMoreModule gives the list the library's load-more support, so
 * callers can append further pages to the same adapter.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.jifen;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.IntegralRecordBean;

import java.util.List;

public class IntegralRecordAdapter extends BaseQuickAdapter<IntegralRecordBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public IntegralRecordAdapter(List<IntegralRecordBean.TdataBean> data) {
        super(R.layout.integral_record_item_layout, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, IntegralRecordBean.TdataBean item) {
        helper.setText(R.id.integral_record_item_remark, item.getNote());
        helper.setText(R.id.integral_record_item_date, item.getAddtime());
        helper.setText(R.id.integral_record_item_num, item.getNum());

    }
}
