/*
 * Binds members and visitors to rows with a round avatar, the real name, an optional nickname, the
 * points total and a sex icon. No child click ids are registered, and the adapter does not
 * implement LoadMoreModule, so it does not take part in the library's load-more paging.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MemberAndVisitorsAdapter extends BaseQuickAdapter<MemberAndVisitorsBaen.TdataBean, BaseViewHolder> {
    public MemberAndVisitorsAdapter(List<MemberAndVisitorsBaen.TdataBean> data) {
        super(R.layout.member_list_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberAndVisitorsBaen.TdataBean item) {
        CircleImageView item_head_pic = holder.getView(R.id.member_item_head_pic);
        // With a head URL, both sex branches load it the same way, using member_icon as
        // placeholder and error image; without one, member_icon is set directly for either sex.
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            if ("1".equals(item.getSex())) {
                ImageLoader.with(getContext())
                        .load(item.getHeadimg())
                        .placeholder(getContext().getResources().getDrawable(R.mipmap.member_icon))
                        .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                        .into(item_head_pic);
            } else {
                ImageLoader.with(getContext())
                        .load(item.getHeadimg())
                        .placeholder(getContext().getResources().getDrawable(R.mipmap.member_icon))
                        .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                        .into(item_head_pic);
            }
        } else {
            if ("1".equals(item.getSex())) {
                holder.setImageResource(R.id.member_item_head_pic, R.mipmap.member_icon);
            } else {
                holder.setImageResource(R.id.member_item_head_pic, R.mipmap.member_icon);
            }
        }
        holder.setText(R.id.member_item_name, item.getRealname());
        // A non-empty nickname is wrapped in parentheses and shown, so "abc" becomes "(abc)". An
        // empty one sets the view GONE, which also hides a nickname left visible by a recycled
        // row.
        if (!StringUtil.isEmpty(item.getNickname())) {
            holder.setGone(R.id.member_item_nickname, false);
            holder.setText(R.id.member_item_nickname, "(" + item.getNickname() + ")");
        } else {
            holder.setGone(R.id.member_item_nickname, true);
        }
        // The points label "积分: " is followed by the credit value as returned.
        holder.setText(R.id.member_item_integral, "积分: " + item.getCredit());
        // Sex "1" shows the nan icon; any other value, null included, shows nv.
        if ("1".equals(item.getSex())) {
            holder.setImageResource(R.id.member_item_sex, R.mipmap.nan);
        } else {
            holder.setImageResource(R.id.member_item_sex, R.mipmap.nv);
        }
    }
}
