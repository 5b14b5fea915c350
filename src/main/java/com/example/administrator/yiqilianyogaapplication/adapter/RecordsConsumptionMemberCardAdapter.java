/*
 * Lists the consumption records of a member card. Each row shows the item name, venue, operator,
 * time, amount and a type icon. Rows have no child click views, and paging is supported through
 * LoadMoreModule.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RecordsConsumptionBean;

import java.util.List;

public class RecordsConsumptionMemberCardAdapter extends BaseQuickAdapter<RecordsConsumptionBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public RecordsConsumptionMemberCardAdapter(List<RecordsConsumptionBean.TdataBean> list) {
        super(R.layout.records_consumption_member_card_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordsConsumptionBean.TdataBean item) {
        helper.setText(R.id.records_consumption_item_name, item.getName());

        helper.setText(R.id.records_consumption_item_venue_name, item.getVenuename());

        helper.setText(R.id.records_consumption_item_operator, item.getOpname());

        helper.setText(R.id.records_consumption_item_time, item.getStime());

        // The amount cell shows the value of getPiont as text, unchanged.
        helper.setText(R.id.records_consumption_item_amount, item.getPiont());


        // The mark view is fetched once and shared by all the icon branches below.
        ImageView view = helper.getView(R.id.records_consumption_item_mark);

        // xf_type picks the icon: "1" to "5" are the five class type marks, "6" is goods, "7"
        // video class, "8" column class and "9" live class. Any other value, null included, sets
        // nothing, so the image keeps whatever the view held before.
        String xf_type = item.getXf_type();

        if ("1".equals(xf_type)){
            view.setImageResource(R.mipmap.tuan_jiao);
        }else if ("2".equals(xf_type)){
            view.setImageResource(R.mipmap.si_jiao);
        }else if ("3".equals(xf_type)){
            view.setImageResource(R.mipmap.pei_jiao);
        }else if ("4".equals(xf_type)){
            view.setImageResource(R.mipmap.xiao_jiao);
        }else if ("5".equals(xf_type)){
            view.setImageResource(R.mipmap.jing_jiao);
        }else if ("6".equals(xf_type)){
            view.setImageResource(R.mipmap.goods_icon);
        }else if ("7".equals(xf_type)){
            view.setImageResource(R.mipmap.video_class_icon);
        }else if ("8".equals(xf_type)){
            view.setImageResource(R.mipmap.column_class_icon);
        }else if ("9".equals(xf_type)){
            view.setImageResource(R.mipmap.live_class_icon);
        }

    }
}
