/*
 * Binds each distribution card record to one row of the fenxiao_item layout, in a list that can
 * load more pages. The constructor registers which child views report clicks and long clicks to
 * listeners set on the adapter. convert fills the price, name, commission, validity, quota and
 * card picture from the item's string fields. Card type drives both the quota line and the
 * picture, so the two sets of branches must stay in step when a type is added.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.FenXiaoBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class FenXiaoListAdapter extends BaseQuickAdapter<FenXiaoBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public FenXiaoListAdapter(List<FenXiaoBean.TdataBean> data) {
        super(R.layout.fenxiao_item, data);
        // Registering these ids makes the base adapter send taps on the whole row and on the
        // poster button to the child click listener; long presses are reported only for the row.
        addChildClickViewIds(R.id.distribution_item_layout, R.id.distribution_poster);
        addChildLongClickViewIds(R.id.distribution_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, FenXiaoBean.TdataBean item) {
        helper.setText(R.id.distribution_item_card_price, "售价:" + item.getPrice() + "元");
        helper.setText(R.id.distribution_item_card_name, item.getCard_name());
        helper.setText(R.id.distribution_item_commission, item.getEmpaward());
        // is_day of "1" means the expiry count is in days, and any other value, null included,
        // means months: 30 with "1" gives 有效期:30天, while 6 with "0" gives 有效期:6个月.
        if ("1".equals(item.getIs_day())) {
            helper.setText(R.id.distribution_item_card_time, "有效期:" + item.getCard_expiry() + "天");
        } else {
            helper.setText(R.id.distribution_item_card_time, "有效期:" + item.getCard_expiry() + "个月");
        }
        //暂时是1带表次卡、2代表计时、3代表储值
        if ("2".equals(item.getCard_type())) {
            // Time cards have no quota, so the line is hidden; count and stored-value cards show
            // it again, which matters because a recycled row may arrive with it hidden.
            helper.setGone(R.id.distribution_item_card_limit, true);
        } else if ("1".equals(item.getCard_type())) {
            helper.setGone(R.id.distribution_item_card_limit, false);
            helper.setText(R.id.distribution_item_card_limit, "额度:" + item.getCard_amount() + "次");
        } else if ("3".equals(item.getCard_type())) {
            helper.setGone(R.id.distribution_item_card_limit, false);
            helper.setText(R.id.distribution_item_card_limit, "额度:" + item.getCard_amount() + "元");
        }
        //1带表次卡、2代表计时、3代表储值，这个牌子背景图片
        String pictop = item.getPictop();
        // With no picture URL, a bundled image for the card type is shown; with a URL, it is
        // loaded and the same bundled image is used if loading fails.
        if (StringUtil.isEmpty(pictop)) {
            if ("2".equals(item.getCard_type())) {
                helper.setImageResource(R.id.distribution_item_pic, R.mipmap.member_time_limit_card);
            } else if ("1".equals(item.getCard_type())) {
                helper.setImageResource(R.id.distribution_item_pic, R.mipmap.member_number_card);
            } else if ("3".equals(item.getCard_type())) {
                helper.setImageResource(R.id.distribution_item_pic, R.mipmap.member_stored_value_card);
            }
        } else {
            if ("2".equals(item.getCard_type())) {
                ImageLoader.with(getContext())
                        .load(pictop)
                        .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
                        .into(((ImageView) helper.getView(R.id.distribution_item_pic)));
            } else if ("1".equals(item.getCard_type())) {
                ImageLoader.with(getContext())
                        .load(pictop)
                        .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
                        .into(((ImageView) helper.getView(R.id.distribution_item_pic)));
            } else if ("3".equals(item.getCard_type())) {
                ImageLoader.with(getContext())
                        .load(pictop)
                        .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
                        .into(((ImageView) helper.getView(R.id.distribution_item_pic)));
            }
        }
    }
}
