/*
 * Renders the courses inside one column for the management screen, each with a cover, title, play
 * count, price and an open/closed checkbox. The up and down move controls are styled by the row's
 * adapter position, so the first row's up control and the last row's down control show as
 * disabled. Taps on the move buttons and the checkbox go back to the hosting screen through the
 * child-click ids set in the constructor. The hosting screen reorders the list itself.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseManageBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 *教练后台 --> 课程专栏  --> 课程管理  ---> 具体课程列表适配器
 */
public class ColumnCourseManagementAdapter extends BaseQuickAdapter<ColumnCourseManageBean.TdataBean, BaseViewHolder> {
    public ColumnCourseManagementAdapter(List<ColumnCourseManageBean.TdataBean> data) {
        super(R.layout.column_course_management_item_layout, data);
        // These three ids are the only child views whose taps reach the screen's child-click
        // listener.
        addChildClickViewIds(R.id.column_course_item_up,R.id.column_course_item_down,R.id.column_course_item_wx_show_check);
    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnCourseManageBean.TdataBean item) {
        ImageLoader.with(getContext())
                .load(item.getPic_1())
                .into((ImageView) holder.getView(R.id.column_course_item_pic));

        // The icon and label of each move control are held separately so that both can be restyled
        // together below.
        AppCompatImageView upImage = holder.getView(R.id.column_course_item_up_im);
        AppCompatTextView upText = holder.getView(R.id.column_course_item_up_tv);
        AppCompatImageView downImage = holder.getView(R.id.column_course_item_down_im);
        AppCompatTextView downText = holder.getView(R.id.column_course_item_down_tv);

        //判断上移下移按钮是否可点击
        if (holder.getAdapterPosition()==0){
            //第一条数据
            //置顶 禁用
            upImage.setImageResource(R.mipmap.up_disabled_icon);
            // Grey with the disabled icon marks a move control that does nothing at that end of
            // the list; orange with the usable icon marks one that is active.
            upText.setTextColor(getContext().getResources().getColor(R.color.color_AAA9A9));

            //下移可用
            downImage.setImageResource(R.mipmap.down_usable_icon);
            downText.setTextColor(getContext().getResources().getColor(R.color.color_E66D28));
        }else if (holder.getAdapterPosition()==getData().size()-1){
            //最后一条数据
            //上移可用
            upImage.setImageResource(R.mipmap.up_usable_icon);
            upText.setTextColor(getContext().getResources().getColor(R.color.color_E66D28));
            //置底 禁用
            downImage.setImageResource(R.mipmap.down_disabled_icon);
            downText.setTextColor(getContext().getResources().getColor(R.color.color_AAA9A9));
        }else {
            //上移可用
            upImage.setImageResource(R.mipmap.up_usable_icon);
            upText.setTextColor(getContext().getResources().getColor(R.color.color_E66D28));

            //下移可用
            downImage.setImageResource(R.mipmap.down_usable_icon);
            downText.setTextColor(getContext().getResources().getColor(R.color.color_E66D28));
        }

        //是否展示
        String is_open = item.getIs_open();
        // is_open "1" checks the box and "0" unchecks it; this is the direct mapping, unlike the
        // column list, where checked means not shown.
        CheckBox checkBox = holder.getView(R.id.column_course_item_wx_show_check);
        if ("0".equals(is_open)){
            //不展示
            checkBox.setChecked(false);
        } else if ("1".equals(is_open)){
            //展示
            checkBox.setChecked(true);
        }

        // Same price rule as the column list: usrlimit "10" or "11" shows hprice, "1" shows
        // fprice, and any other value shows an empty price.
        if ("10".equals(item.getUsrlimit()) || "11".equals(item.getUsrlimit())){
            holder.setText(R.id.column_course_item_price,"¥"+item.getHprice());
        }else if ("1".equals(item.getUsrlimit())){
            holder.setText(R.id.column_course_item_price,"¥"+item.getFprice());
        }else {
            holder.setText(R.id.column_course_item_price,"");
        }



        // For example, hits "25" shows as "播放:25".
        holder.setText(R.id.column_course_item_play_amount,"播放:"+item.getHits());
        holder.setText(R.id.column_course_item_title,item.getName());
    }
}
