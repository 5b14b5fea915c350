/*
 * Fills each card-balance row of a list that supports load-more with the card name, expiry date,
 * card number, holder name, a card-type label and an avatar. The balance unit follows the card
 * type. The constructor registers three child views, so taps on them go to the child-click
 * listener that the owning screen sets.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.YuEBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class YuEAdapter extends BaseQuickAdapter<YuEBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public YuEAdapter(List<YuEBean.TdataBean> list) {
        super(R.layout.daoqi_item, list);
        // Only the ids listed here are reported as child clicks: the avatar, message and call
        // views. Taps on other views in the row reach only the ordinary item-click listener.
        addChildClickViewIds(R.id.iv_head, R.id.iv_msg, R.id.iv_call);
    }

    @Override
    protected void convert(BaseViewHolder holder, YuEBean.TdataBean item) {
        // 集合 子条目 控件数据填充
        holder.setText(R.id.tv_cardname, item.getCard_name());
        holder.setText(R.id.tv_date, "有效期至:" +
                item.getValid_till());
        holder.setText(R.id.tv_num, item.getCard_number());
        holder.setText(R.id.tv_name, item.getRealname());
        // Adding "" turns the type into text, so a numeric 1 and a string "1" both match. Type 1
        // is shown with a 次 suffix and type 2 with 天. Any other value falls into the last branch
        // and uses 元, including a null type, which becomes "null".
        if ("1".equals(item.getCard_type() + "")) {
            holder.setText(R.id.tv_cardtype, "次数卡");
            holder.setText(R.id.tv_daoqidate, "余额:" +
                    item.getBalance() + "次");
        } else if ("2".equals(item.getCard_type() + "")) {
            holder.setText(R.id.tv_cardtype, "期限卡");
            holder.setText(R.id.tv_daoqidate, "余额:" +
                    item.getBalance() + "天");
        } else {
            holder.setText(R.id.tv_cardtype, "储值卡");
            holder.setText(R.id.tv_daoqidate, "余额:" +
                    item.getBalance() + "元");
        }
        // An empty avatar URL skips the loader and sets the default icon directly, so a recycled
        // row does not keep the previous member's picture. A URL that fails to load falls back to
        // the same icon through error().
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            ImageLoader.with(getContext()).load(item.getHeadimg()).
                    error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) holder.getView(R.id.iv_head));
        } else {
            holder.setImageResource(R.id.iv_head, R.mipmap.member_icon);
        }
    }

}
