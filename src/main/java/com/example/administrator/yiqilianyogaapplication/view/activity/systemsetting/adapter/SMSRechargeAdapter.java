/*
 * Renders SMS recharge records, one row per TdataBean, with the message count and price on one
 * line and the record's stime on the other.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SMSRechargeBean;

import java.util.List;

public class SMSRechargeAdapter extends BaseQuickAdapter<SMSRechargeBean.TdataBean, BaseViewHolder> {
    public SMSRechargeAdapter(List<SMSRechargeBean.TdataBean> data) {
        super(R.layout.sms_recharge_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SMSRechargeBean.TdataBean item) {
        // With mnun 500 and price 50 the text reads "500条/50元", which is message count over price
        // in yuan. Both values are concatenated as given, with no formatting.
        helper.setText(R.id.sms_item_recharge, item.getMnun() + "条" + "/" + item.getPrice() + "元");
        helper.setText(R.id.sms_item_time, item.getStime());
    }
}
