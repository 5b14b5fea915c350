/*
 * Shows promotion earnings entries, one row per list item. Each row has the buyer's avatar, name,
 * card, time and amount, plus a commission line whose label depends on the commission level. The
 * avatar view is registered for child clicks.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.EarningsDetailBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

public class PromoteDetailAdapter extends BaseQuickAdapter<EarningsDetailBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public PromoteDetailAdapter(List<EarningsDetailBean.TdataBean.ListBean> list) {
        super(R.layout.promote_detail_item_layout, list);

        addChildClickViewIds(R.id.promote_detail_pic);

    }

    @Override
    protected void convert(BaseViewHolder helper, EarningsDetailBean.TdataBean.ListBean item) {

        // An empty head image URL skips the loader and sets the default member icon directly.
        // Otherwise the loader falls back to the same icon on error.
        if (!StringUtil.isEmpty(item.getHeadimg())){
            ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((CircleImageView) helper.getView(R.id.promote_detail_pic));
        }else {
            helper.setImageResource(R.id.promote_detail_pic, R.mipmap.member_icon);
        }

        helper.setText(R.id.promote_detail_name, item.getBuyname());

        helper.setText(R.id.promote_detail_card_name,item.getCard_name());
        helper.setText(R.id.promote_detail_time, item.getStime());
        // The amount is prefixed with the yuan sign as plain text, so money "30" shows as ¥30.
        helper.setText(R.id.promote_detail_withdraw, "¥" + item.getMoney());


        String ftype = item.getFtype();

        // Example: ftype "1" with txcash "8" gives 一级提成: ¥8, and ftype "2" gives the second-level
        // label. Any other ftype, null included, shows txcash alone with no label or currency
        // sign.
        if ("1".equals(ftype)){
            helper.setText(R.id.promote_detail_commission, "一级提成: ¥" + item.getTxcash());
        }else if ("2".equals(ftype)){
            helper.setText(R.id.promote_detail_commission, "二级提成: ¥" + item.getTxcash());
        }else {
            helper.setText(R.id.promote_detail_commission, item.getTxcash());
        }

    }
}
