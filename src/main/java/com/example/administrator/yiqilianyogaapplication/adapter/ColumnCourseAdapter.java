/*
 * Renders the coach's list of course columns: each row gets a title, a played-of-total lesson
 * count, a description, a price picked by usrlimit, a cover image and a display checkbox. The
 * adapter only draws rows; the six child views registered in the constructor pass taps back to the
 * hosting screen through the base adapter's child-click callback. LoadMoreModule lets the screen
 * append further pages to the same list.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 教练后台 --> 课程专栏列表适配器
 */
public class ColumnCourseAdapter extends BaseQuickAdapter<ColumnCourseBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public ColumnCourseAdapter(List<ColumnCourseBean.TdataBean> data) {
        super(R.layout.column_course_item_layout, data);
        // Only views listed here raise child-click events, so a new tappable view in the row
        // layout must also be added to this list.
        addChildClickViewIds(R.id.column_item_course_management,R.id.column_item_share,R.id.column_item_order,R.id.column_item_editor,R.id.column_item_pic,R.id.column_item_wx_show_check);

    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnCourseBean.TdataBean item) {
        // The checkbox is fetched first but set last, once is_weixin has been read.
        CheckBox checkBox = holder.getView(R.id.column_item_wx_show_check);
        holder.setText(R.id.column_item_title,item.getCname());
        // For example, snum "3" and num "10" show as "3/10节".
        holder.setText(R.id.column_item_play_amount,item.getSnum()+"/"+item.getNum()+"节");
        holder.setText(R.id.column_item_desc,item.getDesc());
        // usrlimit "10" or "11" shows hprice and "1" shows fprice. Any other value clears the
        // price view.
        if ("10".equals(item.getUsrlimit()) || "11".equals(item.getUsrlimit())){
            holder.setText(R.id.column_item_price,"¥"+item.getHprice());
        }else if ("1".equals(item.getUsrlimit())){
            holder.setText(R.id.column_item_price,"¥"+item.getFprice());
        }else {
            holder.setText(R.id.column_item_price,"");
        }

        // The cover is loaded asynchronously into the row's picture view on every bind, so
        // recycled rows get the new item's image.
        ImageLoader.with(getContext())
                .load(item.getCimage())
                .into((ImageView) holder.getView(R.id.column_item_pic));

        //是否展示
        if ("1".equals(item.getIs_weixin())){
            //公众号展示 不选中
            checkBox.setChecked(false);
        }else if ("0".equals(item.getIs_weixin())){
            //公众号不展示  选中
            checkBox.setChecked(true);
        }
    }
}
