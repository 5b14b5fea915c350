/*
 * Lists cards on sale with paging: each row shows price, name, validity in days or months, a quota
 * line whose unit and visibility depend on card type, a marker for sale through the WeChat
 * official account, and a card image. The image is a local drawable chosen by type and class when
 * no URL is given, otherwise the URL is loaded with a type-based fallback.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LineShowBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 售卡列表
 */
public class ShouKaListAdapter extends BaseQuickAdapter<LineShowBean.TdataBean, BaseViewHolder> implements LoadMoreModule {


    public ShouKaListAdapter(List<LineShowBean.TdataBean> list) {
        super(R.layout.shoukalist_item, list);
        // Registers the whole row layout so its taps arrive through the item-child-click listener.
        addChildClickViewIds(R.id.online_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, LineShowBean.TdataBean item) {
        helper.setText(R.id.online_item_card_price, "售价:" + item.getPrice() + "元");
        helper.setText(R.id.online_item_card_name, item.getCard_name());

        // Is_day "1" labels the expiry in days; any other value, including null, labels it in
        // months, e.g. expiry 6 reads "有效期:6个月".
        if ("1".equals(item.getIs_day())) {//天数
            helper.setText(R.id.online_item_card_time, "有效期:" + item.getCard_expiry() + "天");
        } else {//月数
            helper.setText(R.id.online_item_card_time, "有效期:" + item.getCard_expiry() + "个月");
        }

//        储值卡显示为“额度: xx元”，次卡显示为“额度: xx次”，时间卡不显示额度
        if ("2".equals(item.getCard_type())) {
            // Type "2" hides the quota line; types "1" and "3" show it, e.g. amount 10 reads
            // "额度:10次" or "额度:10元".
            helper.setGone(R.id.online_item_card_limit, true);
        } else if ("1".equals(item.getCard_type())) {
            helper.setGone(R.id.online_item_card_limit, false);
            helper.setText(R.id.online_item_card_limit, "额度:" + item.getCard_amount() + "次");
        } else if ("3".equals(item.getCard_type())) {
            helper.setGone(R.id.online_item_card_limit, false);
            helper.setText(R.id.online_item_card_limit, "额度:" + item.getCard_amount() + "元");
        }

        // Isweixin "1" shows the status marker; any other value hides it.
        if ("1".equals(item.getIsweixin())) {//微信公众号售卡
            helper.setGone(R.id.online_item_card_status, false);
        } else {//微信公众号不售卡
            helper.setGone(R.id.online_item_card_status, true);
        }

        String cardimg_url = item.getCardimg_url();

        // Without a URL both card_type and card_class choose the drawable, e.g. type "1" with
        // class "1" gives experience_number_card.
        if (StringUtil.isEmpty(cardimg_url)) {
            if ("2".equals(item.getCard_type())) {
                if ("1".equals(item.getCard_class())) {
                    helper.setImageResource(R.id.online_item_pic, R.mipmap.experience_time_limit_card);
                } else {
                    helper.setImageResource(R.id.online_item_pic, R.mipmap.member_time_limit_card);
                }

            } else if ("1".equals(item.getCard_type())) {
                if ("1".equals(item.getCard_class())) {
                    helper.setImageResource(R.id.online_item_pic, R.mipmap.experience_number_card);
                } else {
                    helper.setImageResource(R.id.online_item_pic, R.mipmap.member_number_card);
                }
            } else if ("3".equals(item.getCard_type())) {
                helper.setImageResource(R.id.online_item_pic, R.mipmap.member_stored_value_card);
            }
        } else {
            // With a URL the fallback ignores card_class and always uses the member drawable, so
            // type "1" class "1" falls back to member_number_card on a failed load.
            if ("2".equals(item.getCard_type())) {
                ImageLoader.with(getContext()).load(cardimg_url).error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card)).into((ImageView) helper.getView(R.id.online_item_pic));
            } else if ("1".equals(item.getCard_type())) {

                ImageLoader.with(getContext()).load(cardimg_url).error(getContext().getResources().getDrawable(R.mipmap.member_number_card)).into((ImageView) helper.getView(R.id.online_item_pic));
            } else if ("3".equals(item.getCard_type())) {
                ImageLoader.with(getContext()).load(cardimg_url).error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card)).into((ImageView) helper.getView(R.id.online_item_pic));
            }
        }
    }
}
