/*
 * Shows the people in a distribution detail, one ShouYiBean.TdataBean.ListBean per
 * member_visitors_distribution_detail_item_layout row, with avatar, real name and amount.
 * Implementing LoadMoreModule lets the base adapter attach a load-more footer, so the list can be
 * filled page by page.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ShouYiBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MemberVisitorsDistributionDetailAdapter extends BaseQuickAdapter<ShouYiBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public MemberVisitorsDistributionDetailAdapter(List<ShouYiBean.TdataBean.ListBean> data) {
        super(R.layout.member_visitors_distribution_detail_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShouYiBean.TdataBean.ListBean mItem) {
        // A non-empty avatar URL is loaded without an error drawable, unlike the earnings list. An
        // empty or null URL sets member_icon directly.
        if (!StringUtil.isEmpty(mItem.getHeadimg())) {
            ImageLoader.with(getContext()).load(mItem.getHeadimg())
                    .into((ImageView) holder.getView(R.id.member_visitors_distribution_item_head));
        } else {
            holder.setImageResource(R.id.member_visitors_distribution_item_head, R.mipmap.member_icon);
        }
        holder.setText(R.id.member_visitors_distribution_item_name, mItem.getRealname());
        // getMoney is written as given, with no currency sign or formatting.
        holder.setText(R.id.member_visitors_distribution_item_sum, mItem.getMoney());
    }
}
