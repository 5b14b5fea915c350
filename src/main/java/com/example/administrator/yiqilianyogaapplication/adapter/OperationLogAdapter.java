/*
 * Binds each operation-log record to a row of a load-more list, copying module, operation type,
 * details, time and operator name straight into text views without formatting.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.OperationLogBean;

import java.util.List;

public class OperationLogAdapter extends BaseQuickAdapter<OperationLogBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public OperationLogAdapter(@Nullable List<OperationLogBean.TdataBean> data) {
        super(R.layout.operation_log_item_layout, data);
    }

    /**
     * oname goes to the functional-module view, mname to the operation-type view and opname to the
     * operator view; values reach setText exactly as the bean returns them.
     */
    @Override
    protected void convert(BaseViewHolder helper, OperationLogBean.TdataBean item) {
        helper.setText(R.id.operation_log_functional_module, item.getOname());
        helper.setText(R.id.operation_log_operation_type, item.getMname());
        helper.setText(R.id.operation_log_operation_details, item.getNotice());
        helper.setText(R.id.operation_log_time, item.getItime());
        helper.setText(R.id.operation_log_operation_name, item.getOpname());
    }
}
