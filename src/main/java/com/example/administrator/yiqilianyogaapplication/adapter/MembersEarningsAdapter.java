/*
 * Shows members' earnings in jiesuan_item rows (avatar, real name and an amount prefixed with ¥)
 * and exposes the settlement view for taps.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ShouYiBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MembersEarningsAdapter extends BaseQuickAdapter<ShouYiBean.TdataBean.ListBean, BaseViewHolder> {
    public MembersEarningsAdapter(List<ShouYiBean.TdataBean.ListBean> data) {
        super(R.layout.jiesuan_item, data);
        // Registering the settlement id makes BaseQuickAdapter send taps on that child view to the
        // screen's item-child click listener, along with the row position.
        addChildClickViewIds(R.id.settlement);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShouYiBean.TdataBean.ListBean item) {
        // A null or empty head image URL uses member_icon directly. A URL that fails to load also
        // falls back to member_icon.
        if (item.getHeadimg() != null && !StringUtil.isEmpty(item.getHeadimg())) {
            ImageLoader.with(getContext()).load(item.getHeadimg())
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((CircleImageView) holder.getView(R.id.iv_head));
        } else {
            holder.setImageResource(R.id.iv_head, R.mipmap.member_icon);
        }
        holder.setText(R.id.tv_name, item.getRealname());
        // The amount is not formatted: a money of 12.50 renders as ¥12.50, and a null renders as
        // ¥null.
        holder.setText(R.id.tv_num, "¥" + item.getMoney());
    }
}
