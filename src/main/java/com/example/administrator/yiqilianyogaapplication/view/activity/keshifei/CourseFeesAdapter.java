/*
 * Fills each course list row from a course bean: name, duration in minutes, coach count,
 * difficulty stars and the course image, with a default image when none is set.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.hjq.image.ImageLoader;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class CourseFeesAdapter extends BaseQuickAdapter<CourseManagementBean.TdataBean, BaseViewHolder> {
    private Context mContext;


    public CourseFeesAdapter(Context mContext, List<CourseManagementBean.TdataBean> datas) {
        super(R.layout.course_list_fees_item, datas);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseManagementBean.TdataBean item) {
        helper.setText(R.id.course_item_fees_name, item.getName());
        helper.setText(R.id.course_item_fees_time, item.getLtime() + "分钟");

        // A count of zero or below is shown as zero coaches.
        if (item.getCoach_num() > 0) {
            helper.setText(R.id.course_item_coach_fees_name, item.getCoach_num() + "个教练");
        }else {
            helper.setText(R.id.course_item_coach_fees_name, "0个教练");
        }
        ((ZzRatingBar) helper.getView(R.id.course_item_easy_fees_star)).setRating(Integer.parseInt(item.getHard().toString()));

        // The image is loaded only when its string form is non-empty; otherwise, and whenever
        // loading fails, the default course icon is shown.
        if (item.getCourse_img() != null && !"".equals(item.getCourse_img().toString())) {
            ImageLoader.with(mContext)
                    .load(item.getCourse_img())
                    .error(mContext.getResources().getDrawable(R.mipmap.ke))
                    .into((ImageView) helper.getView(R.id.course_item_fees_pic));
        } else {
            helper.setImageResource(R.id.course_item_fees_pic, R.mipmap.ke);
        }
    }
}
