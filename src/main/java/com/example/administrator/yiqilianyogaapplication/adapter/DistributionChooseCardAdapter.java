/*
 * Shows a sectioned list for choosing cards. Header items show a section name, and data items show
 * a card picture, a checkbox and the card name. Each item's type picks its layout through
 * addItemType. The picture depends on card_type and card_class: a card URL is loaded with a
 * type-specific fallback image, and without a URL that same image is shown directly.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class DistributionChooseCardAdapter extends BaseMultiItemQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {
    /**
     * Used for image loading and for getting the fallback drawables.
     */
    private Context mContext;
    public DistributionChooseCardAdapter(List<CardTypeEntity.TdataBean> data,Context context) {
        super(data);
        addItemType(CardTypeEntity.TdataBean.TYPE_HEADER, R.layout.item_card_type_header);
        addItemType(CardTypeEntity.TdataBean.TYPE_DATA, R.layout.distribution_select_card_layout);
        mContext =  context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeEntity.TdataBean item) {
        // Returns the type registered in the constructor for this item, so headers and data rows
        // bind different views.
        switch (helper.getItemViewType()) {
            case CardTypeEntity.TdataBean.TYPE_HEADER:
                // The header text comes straight from the pinnedHeaderName field.
                helper.setText(R.id.item_card_type_head,item.pinnedHeaderName);
                break;
            case CardTypeEntity.TdataBean.TYPE_DATA:
                // Without a URL a local image is chosen by card type.
                if(StringUtil.isEmpty(item.getCardimg_url())){
                    // card_type "1" is a count card, "2" time-limited and "3" stored-value.
                    // card_class "1" marks a trial card; any other class uses the member image. A
                    // card_type outside these three sets no image, so a recycled view keeps its
                    // old picture. A null card_type throws NullPointerException when switched on.
                    switch (item.getCard_type()){
                        case "1"://次卡
                            if("1".equals(item.getCard_class())){//体验卡
                                helper.setImageResource(R.id.distribution_select_card_image,R.mipmap.experience_number_card);
                            }else {
                                helper.setImageResource(R.id.distribution_select_card_image,R.mipmap.member_number_card);

                            }
                            break;
                        case "2"://限时卡
                            if("1".equals(item.getCard_class())){//体验卡
                                helper.setImageResource(R.id.distribution_select_card_image,R.mipmap.experience_time_limit_card);
                            }else {
                                helper.setImageResource(R.id.distribution_select_card_image,R.mipmap.member_time_limit_card);
                            }
                            break;
                        // Stored-value cards have a single image whatever their card_class.
                        case "3"://储值卡
                            helper.setImageResource(R.id.distribution_select_card_image,R.mipmap.member_stored_value_card);
                            break;
                    }
                }else {
                    // With a URL the mapping is the same, but the local image is only used as the
                    // error fallback.
                    switch (item.getCard_type()){
                        case "1"://次卡
                            if("1".equals(item.getCard_class())){//体验卡
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.experience_number_card))
                                        .into((ImageView)helper.getView(R.id.distribution_select_card_image));
                            }else {
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.member_number_card))
                                        .into((ImageView)helper.getView(R.id.distribution_select_card_image));

                            }
                            break;
                        case "2"://限时卡
                            if("1".equals(item.getCard_class())){//体验卡
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.experience_time_limit_card))
                                        .into((ImageView)helper.getView(R.id.distribution_select_card_image));
                            }else {
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.member_time_limit_card))
                                        .into((ImageView)helper.getView(R.id.distribution_select_card_image));
                            }
                            break;
                        case "3"://储值卡
                            ImageLoader.with(mContext)
                                    .load(item.getCardimg_url())
                                    .error(mContext.getResources().getDrawable(R.mipmap.member_stored_value_card))
                                    .into((ImageView)helper.getView(R.id.distribution_select_card_image));
                            break;
                    }
                }
                CheckBox cb = (CheckBox) helper.getView(R.id.distribution_select_card_check);
                // Set from the bean on each bind so that recycled rows show the current item's
                // choice.
                if (item.isChoosed()) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }

                helper.setText(R.id.distribution_select_card_name,item.getCard_name());
                break;
        }
    }
}
