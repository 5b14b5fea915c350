/*
 * Binds MillionPersonalTrainerBean.TdataBean items to million_personal_trainer_item_layout rows in
 * a BaseQuickAdapter with load-more support. The constructor registers the share, order, posters
 * and wx_show_check views for child clicks, so taps on them reach the adapter's child click
 * listener along with the item position. convert then fills the picture, the name, both prices and
 * the checkbox state for each item.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MillionPersonalTrainerAdapter extends BaseQuickAdapter<MillionPersonalTrainerBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public MillionPersonalTrainerAdapter(List<MillionPersonalTrainerBean.TdataBean> data) {
        super(R.layout.million_personal_trainer_item_layout, data);
        this.addChildClickViewIds(R.id.personal_trainer_item_share, R.id.personal_trainer_item_order,
                R.id.personal_trainer_item_posters, R.id.personal_trainer_item_wx_show_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionPersonalTrainerBean.TdataBean item) {
        ImageLoader.with(getContext()).load(item.getPictop()).into((ImageView) helper.getView(R.id.personal_trainer_item_pic));
        helper.setText(R.id.personal_trainer_item_name, item.getName());
        // The item's name appears twice: plain in the name view and after a label in the card-name
        // view; both prices get a label and a ¥ sign.
        helper.setText(R.id.personal_trainer_item_card_name, "商品名称:"+item.getName());
        helper.setText(R.id.personal_trainer_item_original_price, "原价:¥"+item.getPrice());
        helper.setText(R.id.personal_trainer_item_buying_price, "抢购价:¥"+item.getMprice());
        // The checkbox is set on every bind in both directions, because rows are recycled: status
        // "1" checks it, and null or any other value unchecks it. Its taps are reported through
        // the child click registration in the constructor, not handled here.
        CheckBox view = helper.getView(R.id.personal_trainer_item_wx_show_check);
        if ("1".equals(item.getStatus())) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
    }
}
