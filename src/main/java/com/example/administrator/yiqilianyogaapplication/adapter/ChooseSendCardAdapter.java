/*
 * Renders a sectioned list of all-purpose cards to give away. Header rows show the section name,
 * and data rows show a picture loaded from the card's URL, a selection mark, the card name and a
 * general badge. Unlike the other card lists, every recognised card type goes through the image
 * loader, with a default picture while loading and type-based artwork on error.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * Description:选择赠送全能卡数据加载
 */
public class ChooseSendCardAdapter extends BaseMultiItemQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {


    public ChooseSendCardAdapter(List<CardTypeEntity.TdataBean> data) {
        super(data);
        addItemType(CardTypeEntity.TdataBean.TYPE_HEADER, R.layout.item_card_type_header);
        addItemType(CardTypeEntity.TdataBean.TYPE_DATA, R.layout.choose_send_card_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeEntity.TdataBean item) {
        // Switches on the item's own type instead of the holder's view type; the two agree because
        // the multi-item adapter picks the layout from that same type.
        switch (item.getItemType()) {
            case CardTypeEntity.TdataBean.TYPE_HEADER:
                helper.setText(R.id.item_card_type_head,item.getPinnedHeaderName());//头部名称
                break;
            case CardTypeEntity.TdataBean.TYPE_DATA:
                // Card type only picks the error artwork: "1" number card, "2" time-limit card,
                // "3" stored-value card. Card class is not consulted here, and any other type
                // starts no load.
                if ("1".equals(item.getCard_type())){
                    ImageLoader.with(getContext())
                            .load(item.getCardimg_url())
                            .placeholder(getContext().getResources().getDrawable(R.mipmap.default_card))
                            .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
                            .into((ImageView) helper.getView(R.id.choose_send_card_item_pic));
                }else if ("2".equals(item.getCard_type())){
                    ImageLoader.with(getContext())
                            .load(item.getCardimg_url())
                            .placeholder(getContext().getResources().getDrawable(R.mipmap.default_card))
                            .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
                            .into((ImageView) helper.getView(R.id.choose_send_card_item_pic));
                }else if ("3".equals(item.getCard_type())){
                    ImageLoader.with(getContext())
                            .load(item.getCardimg_url())
                            .placeholder(getContext().getResources().getDrawable(R.mipmap.default_card))
                            .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
                            .into((ImageView) helper.getView(R.id.choose_send_card_item_pic));
                }

                // The mark is shown or hidden from isChoosed; no child clicks are registered here,
                // so selection is changed outside the adapter and shows up on the next bind.
                helper.setVisible(R.id.choose_send_card_item_select_pic, item.isChoosed());

                helper.setText(R.id.choose_send_card_item_name, item.getCard_name());//名称

                // setGone takes an "is gone" flag: isuni "1" shows the general badge, and any
                // other value, including null, hides it.
                if ("1".equals(item.getIsuni())){
                    helper.setGone(R.id.choose_send_card_item_general,false);
                }else {
                    helper.setGone(R.id.choose_send_card_item_general,true);
                }


                break;
        }
    }

}
