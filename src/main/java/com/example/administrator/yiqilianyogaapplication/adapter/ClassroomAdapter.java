/*
 * Lists classrooms, each with a seat-selection icon, the room name and its capacity. Taps on the
 * delete control and on the row content are forwarded to the adapter's child-click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.JiaoShiListBean;

import java.util.List;

/**
 *
 * 教室列表 适配器
 * */

public class ClassroomAdapter extends BaseQuickAdapter<JiaoShiListBean, BaseViewHolder> {
    public ClassroomAdapter(List<JiaoShiListBean> data) {
        super(R.layout.classlist_item, data);
        addChildClickViewIds(R.id.class_room_item_delete,R.id.content);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiaoShiListBean item) {
        // roomswitch "0" shows the unselected icon; any other value, including null, shows the
        // selected one.
        if ("0".equals(item.getRoomswitch())) {
            holder.setImageResource(R.id.class_room_item_is_choose_seat, R.mipmap.class_room_un_select);
        } else {
            holder.setImageResource(R.id.class_room_item_is_choose_seat, R.mipmap.class_room_select);
        }
        holder.setText(R.id.class_room_item_name, item.getRoomname());
        // Capacity gets a people suffix; for example, 20 shows as "20人".
        holder.setText(R.id.class_room_item_num, item.getCapacity() + "人");
    }


}
