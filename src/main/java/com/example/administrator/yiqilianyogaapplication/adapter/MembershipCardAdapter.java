/*
 * Binds membership card records to membership_card_item_layout rows in a list that can be paged
 * (LoadMoreModule). Each row shows the card name, number, holder name and expiry, a status badge,
 * a general-card marker, a card picture and a balance. Status drives only the badge image; no
 * status text is written. Card type and class choose the fallback drawable and the balance unit as
 * the held-card list does, but the picture URL is always passed to ImageLoader. The fallback
 * drawable therefore appears only through the loader's error path.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MembershipCardAdapter extends BaseQuickAdapter<MembershipCardBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public MembershipCardAdapter(List<MembershipCardBean.TdataBean> data) {
        super(R.layout.membership_card_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MembershipCardBean.TdataBean item) {
        holder.setText(R.id.item_card_type_name, item.getCard_name());
        // item_card_name receives the card number, and item_card_type_name (above) receives the
        // card name.
        holder.setText(R.id.item_card_name, item.getCard_number());
        holder.setText(R.id.item_user_name, item.getRealname());
        holder.setText(R.id.item_card_validity, "有效期至: " + item.getValid_till());

        // The badge codes match the held-card list: "1", "4", "101", "102" or "9", and "0" each
        // show an image. Any other code, null included, hides the badge with GONE.
        ImageView img = holder.getView(R.id.card_status_im);
        if ("1".equals(item.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_leave);
        } else if ("4".equals(item.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_stop);
        } else if ("101".equals(item.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_not_open);
        }
        else if ("102".equals(item.getStatus()) || "9".equals(item.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_expired);
        }
        else if ("0".equals(item.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_normal);
        } else {
            img.setVisibility(View.GONE);
        }

        // 是否是通用卡
        if ("1".equals(item.getIsuni())) {
            // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a non-general
            // card still reserves the marker's space in the row.
            holder.setVisible(R.id.item_card_general,true);
        } else {
            holder.setVisible(R.id.item_card_general, false);
        }
        // Type "2" gives 天, "3" gives 元 and anything else gives 次. Card class "1" swaps in the
        // experience_ drawable for every type except "3".
        if ("2".equals(item.getCard_type())) {
            if ("1".equals(item.getCard_class())) {
                ImageLoader.with(getContext()).load(item.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.experience_time_limit_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            } else {
                ImageLoader.with(getContext()).load(item.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            }
            // A balance of 30 renders as 余额: 30天; a null balance throws on toString.
            holder.setText(R.id.item_card_balance, "余额: " + item.getBalance().toString() + "天");
        } else if ("3".equals(item.getCard_type())) {
            // Stored-value cards use one error drawable whatever their card class.
            ImageLoader.with(getContext()).load(item.getCardimg_url())
                    .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
                    .into((ImageView) holder.getView(R.id.item_card_image));
            holder.setText(R.id.item_card_balance, "余额: " + item.getBalance().toString() + "元");
        } else {
            if ("1".equals(item.getCard_class())) {
                ImageLoader.with(getContext()).load(item.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.experience_number_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            }else {
                ImageLoader.with(getContext()).load(item.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            }
            // Number-card balances use 次; for example, 12 renders as 余额: 12次.
            holder.setText(R.id.item_card_balance, "余额: " + item.getBalance().toString() + "次");
        }

    }
}
