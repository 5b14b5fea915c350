/*
 * Binds MoneyShowBean.TdataBean.ListBean earnings records to mymoney_item rows. convert sets the
 * avatar, the buyname, card_name and stime fields, and a commission line chosen by ftype. The
 * avatar view earnings_detail_pic is registered for child clicks, so taps on it are reported to
 * the adapter's child click listener with the position.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MoneyShowBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MyIncomeAdapter extends BaseQuickAdapter<MoneyShowBean.TdataBean.ListBean, BaseViewHolder> {
    public MyIncomeAdapter(List<MoneyShowBean.TdataBean.ListBean> data) {
        super(R.layout.mymoney_item, data);
        addChildClickViewIds(R.id.earnings_detail_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoneyShowBean.TdataBean.ListBean item) {
        // The explicit null test sends a missing headimg to the built-in member_icon without
        // depending on how StringUtil.isEmpty treats null; both sex values end up with the same
        // icon.
        if (item.getHeadimg() == null || StringUtil.isEmpty(item.getHeadimg())) {
            if ("1".equals(item.getSex())) {
                helper.setImageResource(R.id.earnings_detail_pic, R.mipmap.member_icon);
            } else {
                helper.setImageResource(R.id.earnings_detail_pic, R.mipmap.member_icon);
            }
        } else {
            // With a headimg URL the image is loaded into the CircleImageView, with member_icon
            // passed as the error drawable.
            if ("1".equals(item.getSex())) {
                ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((CircleImageView) helper.getView(R.id.earnings_detail_pic));
            } else {
                ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((CircleImageView) helper.getView(R.id.earnings_detail_pic));
            }
        }
        helper.setText(R.id.earnings_detail_name, item.getBuyname());
        helper.setText(R.id.earnings_detail_card_name, item.getCard_name());
        helper.setText(R.id.earnings_detail_time, item.getStime());
        if ("1".equals(item.getFtype())) {
            helper.setText(R.id.earnings_detail_commission, "一级提成: \u00A5" + item.getMoney());
        } else if ("2".equals(item.getFtype())) {
            helper.setText(R.id.earnings_detail_commission, "二级提成: \u00A5" + item.getMoney());
        }
    }
}
