/*
 * Binds course rating summaries in a load-more list: course name, length in minutes, a star bar of
 * difficulty and a count of reviews. type_id2 picks the course tag's letter and background colour
 * and whether the cover is drawn as a circle. The adapter only renders; it registers no click ids.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseEvaluationBean;
import com.hjq.image.ImageLoader;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

/**
 * 课程评价 列表 适配器
 */
public class CourseEvaluationAdapter extends BaseQuickAdapter<CourseEvaluationBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public CourseEvaluationAdapter(List<CourseEvaluationBean.TdataBean> data) {
        super(R.layout.course_evaluation_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseEvaluationBean.TdataBean item) {
        holder.setText(R.id.evaluation_details_course_name, item.getName());

        // type_id2 must not be null, because a switch on a null String throws
        // NullPointerException. A value outside "1" to "5" loads no cover and leaves the tag as
        // the recycled row last had it.
        switch (item.getType_id2()) {
            case "1":
                // Each visible tag is paired with its own letter and colour: "1" 团 orange, "3" 教
                // teal, "4" 班 blue, "5" 精 red.
                holder.setVisible(R.id.evaluation_details_course_type, true);
                holder.setText(R.id.evaluation_details_course_type, "团");
                holder.setBackgroundColor(R.id.evaluation_details_course_type, Color.parseColor("#ea6b02"));
                ImageLoader.with(getContext())
                        .load(item.getCourse_img())
                        .into((ImageView) holder.getView(R.id.evaluation_details_course_pic));
                break;
            case "2":
                // Type "2" has no tag and is the only type whose cover is cropped to a circle.
                holder.setGone(R.id.evaluation_details_course_type, true);
                ImageLoader.with(getContext())
                        .circle()
                        .load(item.getCourse_img())
                        .into((ImageView) holder.getView(R.id.evaluation_details_course_pic));
                break;
            case "3":
                holder.setVisible(R.id.evaluation_details_course_type, true);
                holder.setText(R.id.evaluation_details_course_type, "教");
                holder.setBackgroundColor(R.id.evaluation_details_course_type, Color.parseColor("#00b49f"));
                ImageLoader.with(getContext())
                        .load(item.getCourse_img())
                        .into((ImageView) holder.getView(R.id.evaluation_details_course_pic));
                break;
            case "4":
                holder.setText(R.id.evaluation_details_course_type, "班");
                holder.setBackgroundColor(R.id.evaluation_details_course_type, Color.parseColor("#038cca"));
                // Setting visibility after the text and colour gives the same result as setting it
                // first, since all three run before the row is drawn.
                holder.setVisible(R.id.evaluation_details_course_type, true);
                ImageLoader.with(getContext())
                        .load(item.getCourse_img())
                        .into((ImageView) holder.getView(R.id.evaluation_details_course_pic));
                break;
            case "5":
                holder.setText(R.id.evaluation_details_course_type, "精");
                holder.setBackgroundColor(R.id.evaluation_details_course_type, Color.parseColor("#c81800"));
                holder.setVisible(R.id.evaluation_details_course_type, true);
                ImageLoader.with(getContext())
                        .load(item.getCourse_img())
                        .into((ImageView) holder.getView(R.id.evaluation_details_course_pic));
                break;
        }
        // For example, ltime "60" shows as "60分钟".
        holder.setText(R.id.evaluation_details_minutes, item.getLtime() + "分钟");
        ZzRatingBar starBar = holder.getView(R.id.evaluation_details_easy_star);
        // hard must be a plain integer string: "3" fills three stars, while a null, empty or
        // decimal value makes parseInt throw and stops the bind.
        starBar.setRating(Integer.parseInt(item.getHard()));
        // For example, num "12" shows as "12条评价".
        holder.setText(R.id.evaluation_details_count, item.getNum() + "条评价");
    }
}
