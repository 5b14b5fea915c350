/*
 * Binds each MemberCardManageBean to a row of member_card_manage_item_layout. The row shows the
 * bean's name as the title, and an icon and title color chosen from the two integer codes getType
 * and getStatus. The type selects one of ten icon pairs, and the status selects the icon within
 * that pair. Status 1 gives the plain or _allow icon with color_E66D28; any other status gives the
 * _refuse icon with color_DBDBDB. BaseQuickAdapter calls convert each time a position is bound, so
 * every branch sets both the image and the color; a branch that set only one would leave the other
 * from the holder's previous row.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberCardManageBean;

import java.util.List;

public class MemberCardManageAdapter extends BaseQuickAdapter<MemberCardManageBean, BaseViewHolder> {
    /**
     * Every row uses member_card_manage_item_layout; there is a single view type.
     */
    public MemberCardManageAdapter(List<MemberCardManageBean> data) {
        super(R.layout.member_card_manage_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberCardManageBean item) {
        holder.setText(R.id.member_card_manage_item_title, item.getName());
        ImageView image = holder.getView(R.id.member_card_manage_item_pic);
        // Type 1 uses the member_card_manage_editor pair. For example, type 1 with status 0 shows
        // member_card_manage_editor_refuse and greys the title to color_DBDBDB.
        if (1 == item.getType()) {
            // Only an exact status of 1 takes the first branch; 0, 2 or any other value falls to
            // the else branch. Every type below uses the same rule.
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_editor);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_editor_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (2 == item.getType()) {
            // Type 2 uses the member_card_manage_delete pair, with the same status split and
            // colors as type 1.
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_delete);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_delete_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (3 == item.getType()) {
            // From type 3 on, each pair is named *_allow and *_refuse. For example, type 3 with
            // status 1 gives member_card_manage_leave_allow and an E66D28 title.
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_leave_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_leave_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (4 == item.getType()) {
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_delay_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_delay_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (5 == item.getType()) {
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_cancle_leave_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_cancle_leave_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (6 == item.getType()) {
            // Types 6 and 7 use the stop and cancle_stop pairs; the colors follow the same status
            // rule.
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_stop_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_stop_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (7 == item.getType()) {
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_cancle_stop_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_cancle_stop_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (8 == item.getType()) {
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_extend_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_extend_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (9 == item.getType()) {
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_upgrade_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_upgrade_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        } else if (10 == item.getType()) {
            // Type 10 is the last code handled. A new type needs another else-if with both an
            // image call and a color call; otherwise its rows keep the previous binding's look.
            if (1 == item.getStatus()) {
                image.setImageResource(R.mipmap.member_card_manage_turn_allow);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_E66D28));
            } else {
                image.setImageResource(R.mipmap.member_card_manage_turn_refuse);
                holder.setTextColor(R.id.member_card_manage_item_title, getContext().getResources().getColor(R.color.color_DBDBDB));
            }
        }
    }
}
