/*
 * Binds one course to a list item: its name, its length with a 分钟 suffix, the coach's name, a
 * difficulty rating and a picture. The picture loads from the course image URL, or falls back to
 * the bundled R.mipmap.ke image when that URL is null or empty.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.hjq.image.ImageLoader;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class CourseShowAdapter extends BaseQuickAdapter<CourseManagementBean.TdataBean, BaseViewHolder> {
    private Context mContext;

    public CourseShowAdapter(int layoutResId,Context context,  List<CourseManagementBean.TdataBean> data) {
        super(layoutResId,data);
        mContext=context;

    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CourseManagementBean.TdataBean item) {
        holder.setText(R.id.course_item_name,item.getName());
        holder.setText(R.id.course_item_time,item.getLtime()+"分钟");
        holder.setText(R.id.course_item_coach_name,item.getRealname());
        ZzRatingBar easyStar=holder.getView(R.id.course_item_easy_star);
        // The difficulty is parsed from its text form, so "3" shows three stars; text that is not
        // an integer throws NumberFormatException.
        easyStar.setRating(Integer.parseInt(item.getHard().toString()));
        // A null or empty image value shows the default picture, and a URL that fails to load
        // falls back to the same default through error().
        if (item.getCourse_img() !=null && !"".equals(item.getCourse_img().toString())){
            ImageLoader.with(mContext).load(item.getCourse_img()).error(mContext.getResources().getDrawable(R.mipmap.ke)).into((ImageView) holder.getView(R.id.course_item_pic));
        }else {
            holder.setImageResource(R.id.course_item_pic,R.mipmap.ke);
        }


    }
}
