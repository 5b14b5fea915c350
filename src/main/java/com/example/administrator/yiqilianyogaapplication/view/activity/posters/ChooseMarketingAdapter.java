/*
 * Renders one row per marketing activity: a type label from mtype, the name, the date range, the
 * price, the sales count and a status badge. The activity supplies and replaces the rows through
 * setNewInstance.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MarketingActivityBean;

import java.util.List;

public class ChooseMarketingAdapter extends BaseQuickAdapter<MarketingActivityBean.TdataBean.ListBean, BaseViewHolder> {


    public ChooseMarketingAdapter(List<MarketingActivityBean.TdataBean.ListBean> data) {
        super(R.layout.choose_marketing_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarketingActivityBean.TdataBean.ListBean item) {
        // mtype values "1" to "5" each map to a label; any other value, including null, leaves the
        // type text unchanged.
        if ("1".equals(item.getMtype())) {
            helper.setText(R.id.marketing_item_type, "买赠");
        } else if ("2".equals(item.getMtype())) {
            helper.setText(R.id.marketing_item_type, "秒杀");
        } else if ("3".equals(item.getMtype())) {
            helper.setText(R.id.marketing_item_type, "拼团");
        }else if ("4".equals(item.getMtype())) {
            helper.setText(R.id.marketing_item_type, "砍价");
        } else if ("5".equals(item.getMtype())) {
            helper.setText(R.id.marketing_item_type, "分销");
        }
        helper.setText(R.id.marketing_item_name, item.getCard_name());
        // Type "5" gets its date explicitly set to blank instead of being skipped, because row
        // holders are reused and could still show an earlier row's date.
        if ("5".equals(item.getMtype())) {
            helper.setText(R.id.marketing_item_date, "");
        }else {
            helper.setText(R.id.marketing_item_date, "活动时间:" + item.getStime1() + "至" + item.getEtime1());
        }
        helper.setText(R.id.marketing_item_price, "活动价:" + item.getMprice() + "元");
        // Shows sold versus total, e.g. num 3 and mnum 50 display as "3/50".
        helper.setText(R.id.marketing_item_sales, "销量:" + item.getNum() + "/" + item.getMnum());
        // Only the status "1" gets the active text and background; every other value, including
        // null, gets the not-started text and background.
        if ("1".equals(item.getStatus())) {
            helper.setText(R.id.marketing_item_status, "进行中");
            helper.setBackgroundResource(R.id.marketing_item_status, R.drawable.marketing_status_bg);
        } else {
            helper.setText(R.id.marketing_item_status, "未开始");
            helper.setBackgroundResource(R.id.marketing_item_status, R.drawable.marketing_un_status_bg);
        }
    }
}
