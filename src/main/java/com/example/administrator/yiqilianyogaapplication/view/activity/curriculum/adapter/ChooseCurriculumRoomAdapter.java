/*
 * Renders classroom choices with the room name, a tick that follows isChoose, and a picture chosen
 * from the room's roomswitch value.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ClassRoomListBean;

import java.util.List;

public class ChooseCurriculumRoomAdapter extends BaseQuickAdapter<ClassRoomListBean.TdataBean, BaseViewHolder> {
    public ChooseCurriculumRoomAdapter(List<ClassRoomListBean.TdataBean> data) {
        super(R.layout.choose_curriculum_room_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassRoomListBean.TdataBean item) {
        holder.setText(R.id.choose_room_item_name, item.getRoomname());
        holder.setVisible(R.id.choose_room_item_select_pic, item.isChoose());
        // Only roomswitch "0" shows room_pic_not; any other value, null included, shows room_pic.
        if ("0".equals(item.getRoomswitch())) {
            holder.setImageResource(R.id.choose_room_item_pic, R.mipmap.room_pic_not);
        } else {
            holder.setImageResource(R.id.choose_room_item_pic, R.mipmap.room_pic);
        }

    }
}
