/*
 * Shows the lower menu-order list as tiles with each entry's image and menu name. Unlike the upper
 * list, it has no placeholder type, no delete control and no drag support.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MenuOrderBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class WechatPerOrderAdapter extends BaseQuickAdapter<MenuOrderBean.TdataBean.DownBean, BaseViewHolder> {
    public WechatPerOrderAdapter(List<MenuOrderBean.TdataBean.DownBean> data) {
        super(R.layout.wechat_per_order_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuOrderBean.TdataBean.DownBean item) {
        ImageView imageView = holder.getView(R.id.order_per_item_image);
        // Loads menu_url into the tile image and falls back to the wechat_order_empty drawable
        // when loading fails.
        ImageLoader.with(getContext())
                .load(item.getMenu_url())
                .error(getContext().getResources().getDrawable(R.mipmap.wechat_order_empty))
                .into(imageView);
        // The title is set directly from menu_name, so every entry here is treated as a real menu
        // item.
        holder.setText(R.id.order_per_item_title, item.getMenu_name());
    }

}
