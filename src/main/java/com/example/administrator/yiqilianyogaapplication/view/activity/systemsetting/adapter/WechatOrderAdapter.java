/*
 * Shows the upper menu-order list as draggable tiles. getItemViewType sorts each entry into one of
 * two types, and convert sets the tile state from that type. An entry with a menu name shows its
 * image, title and delete control. An entry without one is drawn as an empty placeholder tile with
 * title and delete hidden.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MenuOrderBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class WechatOrderAdapter extends BaseQuickAdapter<MenuOrderBean.TdataBean.UpBean, BaseViewHolder>
    implements DraggableModule
{
    public WechatOrderAdapter(List<MenuOrderBean.TdataBean.UpBean> data)
    {
        super(R.layout.wechat_order_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MenuOrderBean.TdataBean.UpBean item)
    {
        // Gets the type again from the holder's layout position, so convert branches on the same
        // rule that getItemViewType applies.
        int positionItemViewType = getItemViewType(holder.getLayoutPosition());
        ImageView imageView = holder.getView(R.id.order_item_image);
        // Placeholder tile: delete and title are hidden, and the wechat_order_empty image is
        // loaded from resources.
        if (positionItemViewType == 0)
        {
            holder.setVisible(R.id.order_item_del, false);
            holder.setVisible(R.id.order_item_title, false);
            ImageLoader.with(getContext()).load(R.mipmap.wechat_order_empty).into(imageView);
        }
        else
        {
            // Both views are made visible again because a holder recycled from a placeholder tile
            // still has them hidden.
            holder.setVisible(R.id.order_item_del, true);
            holder.setVisible(R.id.order_item_title, true);
            // If the menu_url image fails to load, the wechat_order_empty drawable is shown
            // instead.
            ImageLoader.with(getContext())
                    .load(item.getMenu_url())
                    .error(getContext().getResources().getDrawable(R.mipmap.wechat_order_empty))
                    .into(imageView);
            holder.setText(R.id.order_item_title, item.getMenu_name());
        }
    }

    // Items without a menu name are shown as empty placeholders (type 0)
    @Override
    public int getItemViewType(int position)
    {
        // The position indexes getData() directly. A name that StringUtil.isEmpty reports as
        // empty, or that is null, gives type 0; any other name gives 1.
        if (StringUtil.isEmpty(getData().get(position).getMenu_name()) || getData().get(position).getMenu_name() == null)
            return 0;
        else
            return 1;
    }
}
