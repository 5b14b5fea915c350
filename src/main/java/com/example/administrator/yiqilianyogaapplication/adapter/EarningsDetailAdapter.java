/*
 * Binds each commission record to one row of the commission detail list, showing the buyer's
 * avatar, buyer name, card name, time and a commission line whose label depends on the record's
 * level. The avatar view is registered for child clicks, so the hosting screen gets taps on it
 * through the adapter's child click listener instead of the row click.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.EarningsDetailBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 佣金明细
 */

public class EarningsDetailAdapter extends BaseQuickAdapter<EarningsDetailBean.TdataBean.ListBean, BaseViewHolder> {

    public EarningsDetailAdapter(@Nullable List<EarningsDetailBean.TdataBean.ListBean> data) {
        super(R.layout.earnings_detail_layout, data);
        addChildClickViewIds(R.id.earnings_detail_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsDetailBean.TdataBean.ListBean item) {
        // An empty head image sets the member icon directly without starting a load. A non-empty
        // URL that fails to load falls back to the same icon through error().
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            ImageLoader.with(getContext()).load(item.getHeadimg())
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((CircleImageView) helper.getView(R.id.earnings_detail_pic));
        } else {
            helper.setImageResource(R.id.earnings_detail_pic, R.mipmap.member_icon);
        }
        helper.setText(R.id.earnings_detail_name, item.getBuyname());
        helper.setText(R.id.earnings_detail_card_name, item.getCard_name());
        helper.setText(R.id.earnings_detail_time, item.getStime());
        // Only ftype "1" (first level) and "2" (second level) write the commission text, for
        // example "一级提成: ¥12.5" for money "12.5". For any other value the commission view keeps
        // whatever text it already holds.
        if ("1".equals(item.getFtype())) {
            helper.setText(R.id.earnings_detail_commission, "一级提成: ¥" + item.getMoney());
        } else if ("2".equals(item.getFtype())) {
            helper.setText(R.id.earnings_detail_commission, "二级提成: ¥" + item.getMoney());
        }
    }
}
