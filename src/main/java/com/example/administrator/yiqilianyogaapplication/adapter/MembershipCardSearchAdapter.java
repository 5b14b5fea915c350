/*
 * Search-result version of the membership card list. It uses the same layout, badge, card picture
 * and balance logic as the card list, and also highlights the current keyword inside the card
 * number and holder name. The screen sets the keyword through setKeyword. It then has to rebind
 * rows, for example by setting new data or notifying the adapter, because convert reads the field
 * only when a row is bound. LoadMoreModule allows the results to be paged.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;
import com.example.administrator.yiqilianyogaapplication.util.HighLightKeyWordUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MembershipCardSearchAdapter extends BaseQuickAdapter<MembershipCardBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Starts empty so that convert has a value to pass to the highlighter before any search. Every
     * row bound afterwards reads the same value.
     */
    private String keyword = "";

    public MembershipCardSearchAdapter(List<MembershipCardBean.TdataBean> data) {
        super(R.layout.membership_card_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MembershipCardBean.TdataBean mItem) {
        holder.setText(R.id.item_card_type_name, mItem.getCard_name());
        // Highlighting runs only on a non-empty number. An empty or null number is written as is,
        // and the highlighter is not called.
        if (!StringUtil.isEmpty(mItem.getCard_number())) {
            // Matches of keyword in the number are colored #EA6B02. The last argument is false
            // here and true in the name call below; that is the only difference between the two
            // calls.
            holder.setText(R.id.item_card_name, HighLightKeyWordUtil.getHighLightKeyWord(
                    Color.parseColor("#EA6B02"),
                    mItem.getCard_number(),
                    keyword, false));
        } else {
            holder.setText(R.id.item_card_name, mItem.getCard_number());
        }
        // The holder name follows the same rule: it is highlighted when non-empty and written
        // unchanged otherwise.
        if (!StringUtil.isEmpty(mItem.getRealname())) {
            holder.setText(R.id.item_user_name, HighLightKeyWordUtil.getHighLightKeyWord(
                    Color.parseColor("#EA6B02"),
                    mItem.getRealname(),
                    keyword,true));
        } else {
            holder.setText(R.id.item_user_name, mItem.getRealname());
        }
        holder.setText(R.id.item_card_validity, "有效期至: " + mItem.getValid_till());
        // The status badge codes and visibility are the same as in MembershipCardAdapter; no
        // status text is set.
        ImageView img = holder.getView(R.id.card_status_im);
        if ("1".equals(mItem.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_leave);
        } else if ("4".equals(mItem.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_stop);
        } else if ("101".equals(mItem.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_not_open);
        }
        else if ("102".equals(mItem.getStatus()) || "9".equals(mItem.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_expired);
        }
        else if ("0".equals(mItem.getStatus())) {
            img.setVisibility(View.VISIBLE);
            img.setImageResource(R.mipmap.card_status_normal);
        } else {
            img.setVisibility(View.GONE);
        }

        // 是否是通用卡
        if ("1".equals(mItem.getIsuni())) {
            // This uses setGone rather than setVisible, so a non-general card gives up the
            // marker's space instead of leaving a blank gap.
            holder.setGone(R.id.item_card_general,false);
        } else {
            holder.setGone(R.id.item_card_general, true);
        }
        // Picture loading and balance units follow MembershipCardAdapter. The URL always goes to
        // ImageLoader, with the type and class choosing the error drawable.
        if ("2".equals(mItem.getCard_type())) {
            if ("1".equals(mItem.getCard_class())) {
                ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.experience_time_limit_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            } else {
                ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            }
            // A balance of 30 renders as 余额: 30天; a null balance throws on toString.
            holder.setText(R.id.item_card_balance, "余额: " + mItem.getBalance().toString() + "天");
        } else if ("3".equals(mItem.getCard_type())) {
            ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                    .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
                    .into((ImageView) holder.getView(R.id.item_card_image));
            holder.setText(R.id.item_card_balance, "余额: " + mItem.getBalance().toString() + "元");
        } else {
            if ("1".equals(mItem.getCard_class())) {
                ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.experience_number_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            }else {
                ImageLoader.with(getContext()).load(mItem.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
                        .into((ImageView) holder.getView(R.id.item_card_image));
            }
            holder.setText(R.id.item_card_balance, "余额: " + mItem.getBalance().toString() + "次");
        }
    }

    /**
     * Stores the term that later convert calls highlight; a null argument is passed straight to
     * HighLightKeyWordUtil. Rows already on screen change only when they are bound again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
