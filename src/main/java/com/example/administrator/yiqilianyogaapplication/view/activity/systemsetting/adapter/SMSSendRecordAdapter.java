/*
 * Renders SMS send records. Each row shows the sender's username, the code_name, the stime, the
 * message text and the number of messages deducted for that send.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SMSSendRecordBean;

import java.util.List;

public class SMSSendRecordAdapter extends BaseQuickAdapter<SMSSendRecordBean.TdataBean.ListBean, BaseViewHolder> {
    public SMSSendRecordAdapter(List<SMSSendRecordBean.TdataBean.ListBean> data) {
        super(R.layout.sms_send_record_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SMSSendRecordBean.TdataBean.ListBean item) {
        helper.setText(R.id.sms_send_item_name, item.getUsername());
        helper.setText(R.id.sms_send_item_type, item.getCode_name());
        helper.setText(R.id.sms_send_item_time, item.getStime());
        helper.setText(R.id.sms_send_item_msg, item.getMsg());
        // With rts 2 the text reads "扣减(2)条", which puts the deducted message count in
        // parentheses. The other fields above are set exactly as they arrive.
        helper.setText(R.id.sms_send_item_deductions, "扣减(" + item.getRts() + ")条");
    }
}
