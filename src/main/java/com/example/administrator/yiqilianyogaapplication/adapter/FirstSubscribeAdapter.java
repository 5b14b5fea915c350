/*
 * Binds each class slot to one row showing booked versus capacity as text and as a percentage bar,
 * plus the time range, course, coach, room, difficulty stars, a status badge and the course kind.
 * All values arrive as strings, and the numeric ones are parsed inside convert. The adapter
 * supports loading further pages.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.YuyueBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class FirstSubscribeAdapter extends BaseQuickAdapter<YuyueBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public FirstSubscribeAdapter(List<YuyueBean.TdataBean> data) {
        super(R.layout.first_subscribe_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YuyueBean.TdataBean item) {
        helper.setText(R.id.first_subscribe_item_progress_text, item.getUser_num() + "/" + item.getGalleryful());
        helper.setText(R.id.first_subscribe_item_time, item.getStime() + "-" + item.getEtime());
        helper.setText(R.id.first_subscribe_item_course_name, item.getCourse_name());
        helper.setText(R.id.first_subscribe_item_coach, item.getCoach_name());
        helper.setText(R.id.first_subscribe_item_flag, item.getFlag());
        helper.setText(R.id.first_subscribe_item_classname, item.getRoomname());
        if (!StringUtil.isEmpty(item.getHard())) {
            ZzRatingBar ratingBar = helper.getView(R.id.first_subscribe_item_start);
            // hard is parsed as a double and truncated for the star bar, so 3.5 shows 3 stars; a
            // value that is not a number throws NumberFormatException here.
            ratingBar.setRating((int) Double.parseDouble(item.getHard()));
            ratingBar.setClickEnable(false);
        } else {
            ZzRatingBar ratingBar = helper.getView(R.id.first_subscribe_item_start);
            ratingBar.setRating(0);
        }
        ProgressBar progressBar = helper.getView(R.id.first_subscribe_item_coach_progress);
        // An empty capacity shows an empty bar. Otherwise progress is 100 × booked ÷ capacity,
        // truncated: 3 of 10 gives 30, and 7 of 8 gives 87.
        if (StringUtil.isEmpty(item.getGalleryful())) {
            progressBar.setProgress(0);
        } else {
            progressBar.setProgress((int) ((100 * Double.parseDouble(item.getUser_num())) / (Double.parseDouble(item.getGalleryful()))));
        }
        // Statuses "4" and "0" both show an overlay icon and hide the flag text; they differ only
        // in the icon and in the background, white versus light grey. Every other status shows the
        // flag and hides the overlay. Each branch sets the background and both visibilities, so a
        // recycled row drops its previous state.
        if ("4".equals(item.getStatus())) {
            helper.setImageResource(R.id.curriculum_table_item_stop, R.mipmap.stop_course_icon);
            helper.setBackgroundColor(R.id.first_subscribe_item_root, Color.parseColor("#FFFFFF"));
            helper.setGone(R.id.curriculum_table_item_stop, false);
            helper.setGone(R.id.first_subscribe_item_flag, true);
        } else if ("0".equals(item.getStatus())) {
            helper.setImageResource(R.id.curriculum_table_item_stop, R.mipmap.curriculum_cancel);
            helper.setBackgroundColor(R.id.first_subscribe_item_root, Color.parseColor("#F6F6F6"));
            helper.setGone(R.id.curriculum_table_item_stop, false);
            helper.setGone(R.id.first_subscribe_item_flag, true);
        } else {
            helper.setBackgroundColor(R.id.first_subscribe_item_root, Color.parseColor("#FFFFFF"));
            helper.setGone(R.id.first_subscribe_item_flag, false);
            helper.setGone(R.id.curriculum_table_item_stop, true);
        }
        // Course type codes 1 to 5 map to the group, private, teacher-training, small-class and
        // premium class labels.
        if ("1".equals(item.getCourse_type())) {
            helper.setText(R.id.first_subscribe_item_course_type, "团课");
        } else if ("2".equals(item.getCourse_type())) {
            helper.setText(R.id.first_subscribe_item_course_type, "私教课");
        } else if ("3".equals(item.getCourse_type())) {
            helper.setText(R.id.first_subscribe_item_course_type, "教培课");
        } else if ("4".equals(item.getCourse_type())) {
            helper.setText(R.id.first_subscribe_item_course_type, "小班课");
        } else if ("5".equals(item.getCourse_type())) {
            helper.setText(R.id.first_subscribe_item_course_type, "精品课");
        }
    }
}
