/*
 * Renders a flat list of card entries as two kinds of rows: group headers that show a pinned
 * header name, and card rows. Each card row shows a name, price, venue, image, quota line and
 * validity line, plus two optional labels; visibility and text are chosen from string codes on the
 * entry. When an entry has an image URL, the image is loaded with a fallback drawable chosen from
 * card type and class. Without a URL, that same drawable is set directly.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class CardManagementAdapter extends BaseMultiItemQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {

    /**
     * The item type each entry reports through getItemType selects the layout: TYPE_HEADER rows
     * inflate the header layout and TYPE_DATA rows the card layout.
     */
    public CardManagementAdapter(List<CardTypeEntity.TdataBean> data) {
        super(data);
        // 1: 分组标题, 2: 卡片
        addItemType(CardTypeEntity.TdataBean.TYPE_HEADER, R.layout.item_card_type_header);
        addItemType(CardTypeEntity.TdataBean.TYPE_DATA, R.layout.card_management_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeEntity.TdataBean item) {
        switch (item.getItemType()) {
            case CardTypeEntity.TdataBean.TYPE_HEADER:
                helper.setText(R.id.item_card_type_head,item.getPinnedHeaderName());
                break;
            case CardTypeEntity.TdataBean.TYPE_DATA:
                helper.setText(R.id.card_management_name, item.getCard_name());
                // Codes are compared as "1".equals(...), so a null field takes the else branch
                // instead of throwing. Here isuni "1" shows the general label, and anything else,
                // null included, hides it. Both branches set visibility because recycled rows
                // would otherwise keep the previous item's state.
                if ("1".equals(item.getIsuni())) {
                    helper.setGone(R.id.card_management_general, false);
                } else {
                    helper.setGone(R.id.card_management_general, true);
                }
                helper.setText(R.id.card_management_price, "售价: ¥" + item.getPrice());
                helper.setText(R.id.card_management_address, "适用场馆:" + item.getVname());
                String cardimgUrl = item.getCardimg_url();
                // With no URL the default drawable is set straight away. Each URL branch below
                // uses the same drawable as its error fallback, so a failed load looks the same as
                // a card with no image.
                if (StringUtil.isEmpty(cardimgUrl)) {
                    if ("2".equals(item.getCard_type())) {//期限卡
                        // For types "2" and "1", class "1" picks the experience artwork and any
                        // other class picks the member artwork. Type "3" has one drawable whatever
                        // its class.
                        if ("1".equals(item.getCard_class())) {
                            helper.setImageResource(R.id.card_management_pic, R.mipmap.experience_time_limit_card);
                        } else {
                            helper.setImageResource(R.id.card_management_pic, R.mipmap.member_time_limit_card);
                        }
                    } else if ("1".equals(item.getCard_type())) {//次卡
                        if ("1".equals(item.getCard_class())) {
                            helper.setImageResource(R.id.card_management_pic, R.mipmap.experience_number_card);
                        } else {
                            helper.setImageResource(R.id.card_management_pic, R.mipmap.member_number_card);
                        }
                    } else if ("3".equals(item.getCard_type())) {//储值卡
                        helper.setImageResource(R.id.card_management_pic, R.mipmap.member_stored_value_card);
                    }
                } else {
                    if ("2".equals(item.getCard_type())) {//期限卡
                        if ("1".equals(item.getCard_class())) {
                            // The error drawable is built from resources on every bind, whether or
                            // not the load later fails.
                            ImageLoader.with(getContext()).load(cardimgUrl).
                                    error(getContext().getResources()
                                            .getDrawable(R.mipmap.experience_time_limit_card)).into((ImageView) helper.getView(R.id.card_management_pic));
                        } else {
                            ImageLoader.with(getContext()).load(cardimgUrl).
                                    error(getContext().getResources()
                                            .getDrawable(R.mipmap.member_time_limit_card)).into((ImageView) helper.getView(R.id.card_management_pic));
                        }
                    } else if ("1".equals(item.getCard_type())) {//次卡
                        if ("1".equals(item.getCard_class())) {
                            ImageLoader.with(getContext()).load(cardimgUrl).
                                    error(getContext().getResources().
                                            getDrawable(R.mipmap.experience_number_card)).into((ImageView) helper.getView(R.id.card_management_pic));
                        } else {
                            ImageLoader.with(getContext()).load(cardimgUrl).
                                    error(getContext().getResources()
                                            .getDrawable(R.mipmap.member_number_card)).into((ImageView) helper.getView(R.id.card_management_pic));
                        }
                    } else if ("3".equals(item.getCard_type())) {//储值卡
                        ImageLoader.with(getContext()).load(cardimgUrl).
                                error(getContext().getResources()
                                        .getDrawable(R.mipmap.member_stored_value_card)).into((ImageView) helper.getView(R.id.card_management_pic));
                    }
                }

                // Type "2" hides the quota line. Type "1" shows card_amount as a count, so amount
                // 10 gives "额度:10次". Type "3" shows it as money, so amount 500 gives "额度:500元".
                if ("2".equals(item.getCard_type())) {
                    helper.setGone(R.id.card_management_limit, true);

                } else if ("1".equals(item.getCard_type())) {
                    helper.setGone(R.id.card_management_limit, false);
                    helper.setText(R.id.card_management_limit, "额度:" + item.getCard_amount() + "次");
                } else if ("3".equals(item.getCard_type())) {
                    helper.setGone(R.id.card_management_limit, false);
                    helper.setText(R.id.card_management_limit, "额度:" + item.getCard_amount() + "元");
                }
                // is_day "0" reads card_expiry as months, so 12 gives "有效期:12个月". Any other value,
                // null included, reads it as days.
                if ("0".equals(item.getIs_day())) {
                    helper.setText(R.id.card_management_validity, "有效期:" + item.getCard_expiry() + "个月");
                } else {
                    helper.setText(R.id.card_management_validity, "有效期:" + item.getCard_expiry() + "天");
                }
                // Status "2" shows the stop label and every other status hides it. Both branches
                // set visibility explicitly because rows are recycled.
                if ("2".equals(item.getStatus())) {
                    helper.setGone(R.id.card_management_stop, false);
                } else {
                    helper.setGone(R.id.card_management_stop, true);
                }
                break;
        }
    }
}
