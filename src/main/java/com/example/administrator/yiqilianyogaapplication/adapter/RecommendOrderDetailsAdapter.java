/*
 * Lists people in a recommendation order summary. Each row shows a real name, an avatar and the
 * number of people that person recommended. If the avatar fails to load, the employee icon is
 * shown instead. Load more is available through LoadMoreModule.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerOrderBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class RecommendOrderDetailsAdapter extends BaseQuickAdapter<MillionPersonalTrainerOrderBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public RecommendOrderDetailsAdapter(List<MillionPersonalTrainerOrderBean.TdataBean.ListBean> list) {
        super(R.layout.personal_trainer_order_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionPersonalTrainerOrderBean.TdataBean.ListBean item) {

        helper.setText(R.id.personal_trainer_order_item_name,item.getRealname());

        ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.employ_boy)).into((ImageView) helper.getView(R.id.personal_trainer_order_item_pic));

        // Example: num 3 shows 共推荐3人.
        helper.setText(R.id.personal_trainer_order_item_num,"共推荐"+item.getNum()+"人");

    }
}
