/*
 * Renders a sectioned list of cards a voucher can apply to: header rows show the section name, and
 * data rows show a general badge, a card picture, a check box and the card name. The picture
 * follows the same rules as the gift-card list: the card's own URL when it is set, with artwork
 * based on type and class as the error fallback, or that artwork directly when the URL is empty.
 * The check box only mirrors the item's chosen flag. This adapter registers no click targets, so
 * selection changes happen elsewhere and need a rebind to show.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * Description:选择抵用券支持卡
 */
public class ChooseVouchersSupportCardAdapter extends BaseMultiItemQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {

    public ChooseVouchersSupportCardAdapter(List<CardTypeEntity.TdataBean> data) {
        super(data);
        addItemType(CardTypeEntity.TdataBean.TYPE_HEADER,R.layout.item_card_type_header);
        addItemType(CardTypeEntity.TdataBean.TYPE_DATA,R.layout.choose_vouchers_card_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeEntity.TdataBean item) {
        // Header and data rows inflate different layouts, so each branch touches only the views
        // that exist in its own layout.
        switch (helper.getItemViewType()) {
            case CardTypeEntity.TdataBean.TYPE_HEADER:
                helper.setText(R.id.item_card_type_head, item.pinnedHeaderName);
                break;
            case CardTypeEntity.TdataBean.TYPE_DATA:
                //是否通用 1是
                if ("1".equals(item.getIsuni())){
                    // setGone's flag means "gone": isuni "1" shows the badge, and any other value,
                    // including null, hides it.
                    helper.setGone(R.id.vouchers_card_item_general,false);
                }else {
                    helper.setGone(R.id.vouchers_card_item_general,true);
                }

                // Empty URL: show artwork with no load. Types "1" and "2" split on card class, "1"
                // giving the experience artwork and anything else the member artwork; type "3"
                // ignores class, and any other type sets no picture.
                if (StringUtil.isEmpty(item.getCardimg_url())) {
                    switch (item.getCard_type()) {
                        case "1":
                            if ("1".equals(item.getCard_class())){
                                helper.setImageResource(R.id.vouchers_card_item_image, R.mipmap.experience_number_card);
                            }else {
                                helper.setImageResource(R.id.vouchers_card_item_image, R.mipmap.member_number_card);
                            }
                            break;
                        case "2":
                            if ("1".equals(item.getCard_class())){
                                helper.setImageResource(R.id.vouchers_card_item_image, R.mipmap.experience_time_limit_card);
                            }else {
                                helper.setImageResource(R.id.vouchers_card_item_image, R.mipmap.member_time_limit_card);
                            }

                            break;
                        case "3":
                            helper.setImageResource(R.id.vouchers_card_item_image, R.mipmap.member_stored_value_card);
                            break;
                    }
                } else {
                    // A URL is present: load it with the artwork the empty-URL branch would choose
                    // as the error image; for example, type "1" with class "2" falls back to
                    // member_number_card.
                    switch (item.getCard_type()) {
                        case "1":
                            if ("1".equals(item.getCard_class())){
                                ImageLoader.with(getContext())
                                        .load(item.getCardimg_url())
                                        .error(getContext().getResources().getDrawable(R.mipmap.experience_number_card))
                                        .into((ImageView) helper.getView(R.id.vouchers_card_item_image));
                            }else {
                                ImageLoader.with(getContext())
                                        .load(item.getCardimg_url())
                                        .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
                                        .into((ImageView) helper.getView(R.id.vouchers_card_item_image));
                            }
                            break;
                        case "2":
                            if ("1".equals(item.getCard_class())){
                                ImageLoader.with(getContext())
                                        .load(item.getCardimg_url())
                                        .error(getContext().getResources().getDrawable(R.mipmap.experience_time_limit_card))
                                        .into((ImageView) helper.getView(R.id.vouchers_card_item_image));
                            }else {
                                ImageLoader.with(getContext())
                                        .load(item.getCardimg_url())
                                        .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
                                        .into((ImageView) helper.getView(R.id.vouchers_card_item_image));
                            }

                            break;
                        case "3":
                            ImageLoader.with(getContext())
                                    .load(item.getCardimg_url())
                                    .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
                                    .into((ImageView) helper.getView(R.id.vouchers_card_item_image));
                            break;
                    }
                }

                // Both states are set explicitly because a recycled holder still carries the
                // previous row's check state.
                CheckBox checkView = helper.getView(R.id.vouchers_card_item_check);
                if (item.isChoosed()) {
                    checkView.setChecked(true);
                } else {
                    checkView.setChecked(false);
                }
                // The card name is bound for data rows only; header rows never reach this line.
                helper.setText(R.id.vouchers_card_item_name, item.getCard_name());
                break;

        }
    }

}
