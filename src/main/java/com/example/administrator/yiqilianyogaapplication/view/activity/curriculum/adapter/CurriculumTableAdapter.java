/*
 * Renders scheduled classes, each with a course picture, the course, coach and room names, a
 * status icon, a star rating from the hard field, and a time range. Implementing LoadMoreModule
 * makes BaseQuickAdapter attach its load-more support, so the owner can page more items onto the
 * same list. Images and colours are resolved through the Context passed to the constructor, not
 * through getContext.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumTableBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class CurriculumTableAdapter extends BaseQuickAdapter<CurriculumTableBean.TdataBean, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Held for the adapter's lifetime and used for image loading and colour lookups in convert.
     */
    private Context mContext;

    public CurriculumTableAdapter(List<CurriculumTableBean.TdataBean> data,Context mContext) {
        super(R.layout.curriculum_table_adapter_item_layout, data);
        this.mContext=mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CurriculumTableBean.TdataBean item) {
        // A null course_img sets the ke drawable directly; a non-null value is loaded with ke as
        // the error fallback only.
        if (item.getCourse_img() != null) {
            ImageLoader.with(mContext).load(item.getCourse_img())
                    .error(mContext.getResources().getDrawable(R.mipmap.ke))
                    .into((ImageView) holder.getView(R.id.curriculum_table_item_pic));
        } else {
            holder.setImageResource(R.id.curriculum_table_item_pic, R.mipmap.ke);
        }
        holder.setText(R.id.curriculum_table_item_name, item.getCourse_name());
        holder.setText(R.id.curriculum_table_item_coach_name, item.getCoach_name());
        holder.setText(R.id.curriculum_table_item_classroom, item.getRoomname());
        // Status "0" shows the curriculum_cancel icon, "4" shows stop_course_icon on a white row,
        // and any other value, null included, hides the icon on a white row.
        if ("0".equals(item.getStatus())) {
            // The cancel text is cleared in all three branches, so a reused holder never carries
            // earlier text.
            holder.setText(R.id.curriculum_table_item_cancel, "");
            holder.setImageResource(R.id.curriculum_table_item_stop, R.mipmap.curriculum_cancel);
            holder.setGone(R.id.curriculum_table_item_stop, false);
        }  else if("4".equals(item.getStatus())){
            holder.setBackgroundColor(R.id.curriculum_item_root_layout,mContext.getResources().getColor(R.color.white));
            holder.setGone(R.id.curriculum_table_item_stop, false);
            holder.setImageResource(R.id.curriculum_table_item_stop, R.mipmap.stop_course_icon);
            holder.setText(R.id.curriculum_table_item_cancel, "");
        } else {
            holder.setGone(R.id.curriculum_table_item_stop, true);
            holder.setBackgroundColor(R.id.curriculum_item_root_layout,mContext.getResources().getColor(R.color.white));
            holder.setText(R.id.curriculum_table_item_cancel, "");
        }
        // Hard is parsed as an int, so a non-numeric value throws NumberFormatException inside
        // convert. An empty or null value resets the rating to zero.
        if (!StringUtil.isEmpty(item.getHard())) {
            ZzRatingBar zzRatingBar = holder.getView(R.id.curriculum_table_item_easy_star);
            // For example, hard "3" sets a rating of 3.
            zzRatingBar.setRating(Integer.parseInt(item.getHard()));
        } else {
            ZzRatingBar zzRatingBar = holder.getView(R.id.curriculum_table_item_easy_star);
            zzRatingBar.setRating(0);
        }
        // Example: stime "9:00" and etime "10:00" give "9:00-10:00"; a null stime or etime throws
        // NullPointerException on toString.
        holder.setText(R.id.curriculum_table_item_state, item.getStime().toString() + "-" + item.getEtime().toString());
    }
}
