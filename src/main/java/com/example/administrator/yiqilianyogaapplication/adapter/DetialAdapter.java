/*
 * Shows card-purchase order rows with order status, time, buyer name, avatar and a gender icon.
 * Avatar taps are reported as child clicks for the host to handle.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.GouKaBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class DetialAdapter extends BaseQuickAdapter<GouKaBean.TdataBean.ListBean, BaseViewHolder> {
    public DetialAdapter(List<GouKaBean.TdataBean.ListBean> data) {
        super(R.layout.gouka_item,data);
        addChildClickViewIds(R.id.iv_header);
    }

    @Override
    protected void convert(BaseViewHolder helper, GouKaBean.TdataBean.ListBean item) {
        helper.setText(R.id.order_status,item.getOrder_status());
        // Only the exact status "等待付款" ("awaiting payment") gets the E66D28 colour. Any other
        // status, null included, gets 333333; both colours are set on every bind so recycled rows
        // don't keep the wrong one.
        if("等待付款".equals(item.getOrder_status())){
            helper.setTextColor(R.id.order_status,getContext().getResources().getColor(R.color.color_E66D28));
        }else {
            helper.setTextColor(R.id.order_status,getContext().getResources().getColor(R.color.color_333333));
        }
        helper.setText(R.id.order_time,item.getStime());
        helper.setText(R.id.tv_name,item.getRealname());
        String header = item.getHeadimg();
        // An empty URL shows member_icon directly, and a failed load falls back to the same icon.
        if(!StringUtil.isEmpty(header)){
            ImageLoader.with(getContext())
                    .load(header)
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((ImageView)helper.getView(R.id.iv_header));
        }else {
            helper.setImageResource(R.id.iv_header,R.mipmap.member_icon);
        }
        // Sex "1" selects the nan image, and every other value, null included, selects nv.
        if("1".equals(item.getSex())){
            helper.setImageResource(R.id.tv_sex,R.mipmap.nan);
        }else {
            helper.setImageResource(R.id.tv_sex,R.mipmap.nv);
        }
    }

}
