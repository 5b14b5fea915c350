/*
 * Binds a member's held cards (MembershipCardBean.TdataBean) to per_cardlist_item rows. Each row
 * shows the card name, number and expiry, a status badge with text, a general-card marker, a card
 * picture and a balance with its unit. Three string fields steer the picture and the balance.
 * getCard_type selects the drawable family and the unit, getCard_class picks the experience_ or
 * member_ drawable within that family, and a non-empty getCardimg_url is loaded through
 * ImageLoader with that drawable as its error image. Every branch writes each view it touches, so
 * a recycled row does not keep values from an earlier card.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MemberHoldCardAdapter extends BaseQuickAdapter<MembershipCardBean.TdataBean, BaseViewHolder> {
    public MemberHoldCardAdapter(List<MembershipCardBean.TdataBean> data) {
        super(R.layout.per_cardlist_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MembershipCardBean.TdataBean mItem) {
        holder.setText(R.id.tv_cardName, mItem.getCard_name());
        holder.setText(R.id.tv_cardid, mItem.getCard_number());
        // getValid_till is concatenated as given; a null value appears as the text null after the
        // prefix.
        holder.setText(R.id.tv_three, "有效期至: " + mItem.getValid_till());

        ImageView img = holder.getView(R.id.card_status_im);
        // Status codes are strings: 1 on leave, 4 stopped, 101 not opened, 102 and 9 both expired,
        // 0 normal. For any other code, null included, the badge is hidden and the status text is
        // cleared.
        if ("1".equals(mItem.getStatus())) {
            holder.setText(R.id.tv_Staus, "请假中");
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_leave);
        } else if ("4".equals(mItem.getStatus())) {
            img.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_Staus, "停  卡");
            img.setImageResource(R.mipmap.card_status_stop);
        } else if ("101".equals(mItem.getStatus())) {
            img.setVisibility(View.VISIBLE);
            holder.setText(R.id.tv_Staus, "未开卡");
            img.setImageResource(R.mipmap.card_status_not_open);
        }
        else if ("102".equals(mItem.getStatus()) || "9".equals(mItem.getStatus())) {
            holder.setText(R.id.tv_Staus, "已过期");
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_expired);
        }
        else if ("0".equals(mItem.getStatus())) {
            holder.setText(R.id.tv_Staus, "正  常");
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_normal);
        } else {
            holder.setText(R.id.tv_Staus, "");
            img.setVisibility(View.GONE);
        }

        // 是否是通用卡
        if ("1".equals(mItem.getIsuni())) {
            // setGone(id, false) makes the marker visible. An isuni of "1" shows it; any other
            // value, null included, removes it from the layout.
            holder.setGone(R.id.iv_cardtype_general,false);
        } else {
            holder.setGone(R.id.iv_cardtype_general, true);
        }
        // Card type "2" uses the time-limit drawables and gives the balance in 天. Type "3" uses
        // the stored-value drawable and 元. Any other type, null included, falls through to the
        // number-card drawables and 次.
        if ("2".equals(mItem.getCard_type())) {
            // An empty URL skips the network load and sets the local drawable directly. Otherwise
            // the same drawable appears only if the load fails.
            if (StringUtil.isEmpty(mItem.getCardimg_url())) {
                // A card class of "1" picks the experience_ variant; every other class value picks
                // the member_ variant.
                if ("1".equals(mItem.getCard_class())) {
                    holder.setImageResource(R.id.iv_cardtype,R.mipmap.experience_time_limit_card);
                } else {
                    holder.setImageResource(R.id.iv_cardtype,R.mipmap.member_time_limit_card);
                }
            } else {
                if ("1".equals(mItem.getCard_class())) {
                    ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                            .error(getContext().getResources().getDrawable(R.mipmap.experience_time_limit_card))
                            .into((ImageView) holder.getView(R.id.iv_cardtype));
                } else {
                    ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                            .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
                            .into((ImageView) holder.getView(R.id.iv_cardtype));
                }

            }
            // The balance is dereferenced with toString, so a null balance throws here. A balance
            // of 30 renders as 余额: 30天.
            holder.setText(R.id.tv_yue, "余额: " + mItem.getBalance().toString() + "天");
        } else if ("3".equals(mItem.getCard_type())) {
            // Stored-value cards have one fallback drawable whatever their card class.
            if (StringUtil.isEmpty(mItem.getCardimg_url())) {
                holder.setImageResource(R.id.iv_cardtype,R.mipmap.member_stored_value_card);
            } else {
                ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
                        .into((ImageView) holder.getView(R.id.iv_cardtype));
            }
            holder.setText(R.id.tv_yue, "余额: " + mItem.getBalance().toString() + "元");
        } else {
            // This default branch has the same shape as the type "2" branch, with the number-card
            // drawables in place of the time-limit ones.
            if (StringUtil.isEmpty(mItem.getCardimg_url())) {
                if ("1".equals(mItem.getCard_class())) {
                    holder.setImageResource(R.id.iv_cardtype,R.mipmap.experience_number_card);
                } else {
                    holder.setImageResource(R.id.iv_cardtype,R.mipmap.member_number_card);
                }
            } else {
                if ("1".equals(mItem.getCard_class())) {
                    ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                            .error(getContext().getResources().getDrawable(R.mipmap.experience_number_card))
                            .into((ImageView) holder.getView(R.id.iv_cardtype));
                } else {
                    ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                            .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
                            .into((ImageView) holder.getView(R.id.iv_cardtype));
                }
            }
            // For example, a balance of 8 renders as 余额: 8次.
            holder.setText(R.id.tv_yue, "余额: " + mItem.getBalance().toString() + "次");
        }
    }
}
