/*
 * Renders course choices, each with a tick icon, a course picture and a name line. Selection is
 * read from the item's isChoose on every bind. The courseType fixed at construction decides
 * whether the name line also carries the realname.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseManagementBean;
import com.hjq.image.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class ChooseCurriculumAdapter extends BaseQuickAdapter<CourseManagementBean.TdataBean, BaseViewHolder> {
    private String courseType;

    public ChooseCurriculumAdapter(List<CourseManagementBean.TdataBean> data, String courseType) {
        super(R.layout.choose_curriculum_item_layout, data);
        this.courseType = courseType;
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseManagementBean.TdataBean item) {

        // The tick is redrawn from isChoose on each bind, so toggling the flag shows only after
        // the adapter is notified.
        holder.setVisible(R.id.choose_curriculum_item_select_pic, item.isChoose());
        RoundedImageView img = (RoundedImageView) holder.getView(R.id.choose_curriculum_item_pic);
        // The same ke drawable serves as placeholder while loading and as fallback on error.
        ImageLoader.with(getContext()).load(item.getCourse_img())
                .placeholder(getContext().getResources().getDrawable(R.mipmap.ke))
                .error(getContext().getResources().getDrawable(R.mipmap.ke))
                .into(img);
        // With courseType "2", name "Yoga" and realname "Coach" give "Yoga/Coach"; a null realname
        // yields "Yoga/null" through string concatenation.
        if ("2".equals(courseType)) {
            holder.setText(R.id.choose_curriculum_item_name, item.getName() + "/" + item.getRealname());
        } else {
            holder.setText(R.id.choose_curriculum_item_name, item.getName());
        }
    }
}
