/*
 * Renders cancelled course bookings, one row per TdataBean. Each row shows a coloured course type
 * badge, the cancel time, coach, start to end time, course name, room and a difficulty star
 * rating. The list supports load more through LoadMoreModule, and no child views are registered
 * for clicks.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.QuXiaoBean;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class QuXiaoAdapter extends BaseQuickAdapter<QuXiaoBean.TdataBean, BaseViewHolder> implements LoadMoreModule {


    public QuXiaoAdapter(List<QuXiaoBean.TdataBean> list) {
        super(R.layout.quxiao_item, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QuXiaoBean.TdataBean item) {

        String tuan_type = item.getTuan_type();
        // A null tuan_type is treated as an empty string. Values other
        // than "1" to "5" leave the badge text and colour untouched.
        switch (tuan_type == null ? "" : tuan_type) {
            // Each case sets both the badge letter and its fixed background colour, so the two
            // always change together.
            case "1":
                baseViewHolder.setText(R.id.qu_xiao_course_type_pic, "团");
                baseViewHolder.setBackgroundColor(R.id.qu_xiao_course_type_pic, Color.parseColor("#ea6b02"));
                break;
            case "2":
                baseViewHolder.setText(R.id.qu_xiao_course_type_pic, "私");
                baseViewHolder.setBackgroundColor(R.id.qu_xiao_course_type_pic, Color.parseColor("#8c46b0"));
                break;
            case "3":
                baseViewHolder.setText(R.id.qu_xiao_course_type_pic, "教");
                baseViewHolder.setBackgroundColor(R.id.qu_xiao_course_type_pic, Color.parseColor("#00b49f"));
                break;
            case "4":
                baseViewHolder.setText(R.id.qu_xiao_course_type_pic, "班");
                baseViewHolder.setBackgroundColor(R.id.qu_xiao_course_type_pic, Color.parseColor("#038cca"));
                break;
            case "5":
                baseViewHolder.setText(R.id.qu_xiao_course_type_pic, "精");
                baseViewHolder.setBackgroundColor(R.id.qu_xiao_course_type_pic, Color.parseColor("#c81800"));
                break;
        }

        // The cancel time is shown as received, with no formatting.
        baseViewHolder.setText(R.id.qu_xiao_course_date, item.getQx_time());

        baseViewHolder.setText(R.id.qu_xiao_course_coach_name, item.getRealname());

        // Example: stime "09:00" and etime "10:00" show as 09:00-10:00. A null part is printed as
        // the text null by string concatenation.
        baseViewHolder.setText(R.id.qu_xiao_course_time, item.getStime() + "-" + item.getEtime());

        baseViewHolder.setText(R.id.qu_xiao_course_name, item.getCourse_name());

        baseViewHolder.setText(R.id.qu_xiao_course_class_room, item.getRoomname());

        // The rating is set on every bind, on success and on failure, so a reused row never keeps
        // another item's stars.
        ZzRatingBar easeStarView = baseViewHolder.getView(R.id.qu_xiao_course_item_easy_star);
        // Hard must be an integer string. A null or non-numeric value is caught here, and the
        // rating bar is reset to zero.
        try {
            easeStarView.setRating(Integer.parseInt(item.getHard()));
        } catch (Exception e) {
            easeStarView.setRating(0);
        }

    }

}
