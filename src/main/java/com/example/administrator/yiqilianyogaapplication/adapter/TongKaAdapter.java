/*
 * Shows card types as a grouped list. Header rows of item type 1 carry a group name, and card rows
 * of item type 2 show the card image, quota, price, validity, venues and a stopped badge.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.TongKaBean;
import com.hjq.image.ImageLoader;

import java.util.List;

//通卡
public class TongKaAdapter extends BaseMultiItemQuickAdapter<TongKaBean.TdataBean, BaseViewHolder> {

    public TongKaAdapter(List<TongKaBean.TdataBean> data) {
        super(data);
        // Each item's getItemType() value selects its layout here: 1 for the group headers and 2
        // for the cards.
        addItemType( 1, R.layout.item_card_type_header);
        addItemType(2, R.layout.tongkalist_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TongKaBean.TdataBean item) {

        switch (item.getItemType()) {
            case 1:
                helper.setText(R.id.item_card_type_head, item.getPinnedHeaderName());
                break;
            case 2:
                String card_pic = item.getCardimg_url();
                // The card type chooses which bundled image appears when card_pic fails to load;
                // types other than "1", "2" and "3" load the image with no error picture.
                if ("2".equals(item.getCard_type())){
                    ImageLoader.with(getContext()).load(card_pic).error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card)).into((ImageView) helper.getView(R.id.iv_pic));
                }else if ("1".equals(item.getCard_type())){
                    ImageLoader.with(getContext()).load(card_pic).error(getContext().getResources().getDrawable(R.mipmap.member_number_card)).into((ImageView) helper.getView(R.id.iv_pic));
                }else if ("3".equals(item.getCard_type())){
                    ImageLoader.with(getContext()).load(card_pic).error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card)).into((ImageView) helper.getView(R.id.iv_pic));
                }
                // Type "1" reads the amount as a count and type "2" hides the quota; every other
                // type, including null, treats it as money, so an amount of 500 gives "额度: 500元".
                if ("1".equals(item.getCard_type())){
                    helper.setGone(R.id.tv_edu,false);
                    helper.setText(R.id.tv_edu, "额度: " + item.getCard_amount()+"次");
                }else if ("2".equals(item.getCard_type())){
                    helper.setGone(R.id.tv_edu,true);
                }else {
                    helper.setGone(R.id.tv_edu,false);
                    helper.setText(R.id.tv_edu, "额度: " + item.getCard_amount()+"元");
                }
                helper.setText(R.id.tv_name, item.getCard_name());
                helper.setText(R.id.tv_price, "售价: " + item.getPrice()+"元");

                // getIs_day() must not be null. A value of "1" means the expiry counts days and
                // anything else means months, so 30 gives "有效期: 30天" or "有效期: 30个月".
                if (item.getIs_day().equals("1")){
                    helper.setText(R.id.tv_time, "有效期: " + item.getCard_expiry()+"天");
                }else helper.setText(R.id.tv_time, "有效期: " + item.getCard_expiry()+"个月");

                helper.setText(R.id.tv_cg, "适用场馆:" + item.getVname());
                // Only status "2" shows the stop badge; because both branches set its visibility,
                // a reused row does not keep it.
                if ("2".equals(item.getStatus())){
                    helper.setGone(R.id.iv_stop,false);
                }else {
                    helper.setGone(R.id.iv_stop,true);
                }
                break;
        }

    }
}
