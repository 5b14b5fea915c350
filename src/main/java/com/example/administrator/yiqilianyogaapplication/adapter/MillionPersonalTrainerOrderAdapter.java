/*
 * Binds each MillionPersonalTrainerOrderBean.TdataBean.ListBean to a
 * personal_trainer_order_item_layout row. convert sets realname, loads avatarurl into the picture
 * view, and places getNum() between a fixed text prefix and suffix.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MillionPersonalTrainerOrderBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MillionPersonalTrainerOrderAdapter extends BaseQuickAdapter<MillionPersonalTrainerOrderBean.TdataBean.ListBean, BaseViewHolder> {

    public MillionPersonalTrainerOrderAdapter(List<MillionPersonalTrainerOrderBean.TdataBean.ListBean> data) {
        super(R.layout.personal_trainer_order_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MillionPersonalTrainerOrderBean.TdataBean.ListBean item) {
        helper.setText(R.id.personal_trainer_order_item_name,item.getRealname());
        // The avatar is loaded with no placeholder or error drawable passed, so a failed load
        // falls back to ImageLoader's own behaviour.
        ImageLoader.with(getContext()).load(item.getAvatarurl()).into((ImageView) helper.getView(R.id.personal_trainer_order_item_pic));
        helper.setText(R.id.personal_trainer_order_item_num,"共推荐"+item.getNum()+"人");
    }
}
