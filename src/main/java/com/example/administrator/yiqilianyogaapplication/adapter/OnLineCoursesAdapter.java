/*
 * Binds each online-course record to one row of a list that supports paged load-more. Each row
 * gets a cover image, a course-type label, a price, a number, a title, a payment name and a start
 * time. The item's otype picks the type label. Its card_type decides how the price is shown and
 * which identifier fills the number field.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.OnlineCourseBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class OnLineCoursesAdapter extends BaseQuickAdapter<OnlineCourseBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public OnLineCoursesAdapter(@Nullable List<OnlineCourseBean.TdataBean> data) {
        super(R.layout.online_courses_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OnlineCourseBean.TdataBean item) {
        ImageLoader.with(getContext())
                .load(item.getPic())
                .into((ImageView) helper.getView(R.id.online_course_item_pic));


        // otype "0", "1" and "2" each map to a fixed label; any other value sets no text on this
        // field.
        if ("0".equals(item.getOtype())) {
            helper.setText(R.id.online_course_item_type, "视频课程");
        } else if ("1".equals(item.getOtype())) {
            helper.setText(R.id.online_course_item_type, "直播课程");
        } else if ("2".equals(item.getOtype())) {
            helper.setText(R.id.online_course_item_type, "专栏课程");
        }

        // card_type "2" hides the price. "1" shows money with a count unit, so money "10" becomes
        // "10次". "3" and every other value, null included, show money with a currency unit.
        if ("2".equals(item.getCard_type())) {
            helper.setGone(R.id.online_course_item_price, true);
        } else if ("3".equals(item.getCard_type())) {
            helper.setGone(R.id.online_course_item_price, false);
            helper.setText(R.id.online_course_item_price, item.getMoney() + "元");
        } else if ("1".equals(item.getCard_type())) {
            helper.setGone(R.id.online_course_item_price, false);
            helper.setText(R.id.online_course_item_price, item.getMoney() + "次");
        } else {
            helper.setGone(R.id.online_course_item_price, false);
            helper.setText(R.id.online_course_item_price, item.getMoney() + "元");
        }


        // card_type "0" shows the order id here; every other value shows the card number.
        if ("0".equals(item.getCard_type())) {
            helper.setText(R.id.online_course_item_number, item.getOrderid());
        } else {
            helper.setText(R.id.online_course_item_number, item.getCard_number());
        }
        helper.setText(R.id.online_course_item_title, item.getVname());
        helper.setText(R.id.online_course_item_pay_type, item.getPayname());
        helper.setText(R.id.online_course_item_date, item.getStime());
    }
}
