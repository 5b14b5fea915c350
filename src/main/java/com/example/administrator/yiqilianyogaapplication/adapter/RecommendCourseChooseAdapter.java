/*
 * Shows a grouped course picker. Header items show a group name; data items show a course with its
 * image, name and a selected mark. The constructor maps each item type to its layout, and convert
 * picks the binding by the holder's view type, so header and data fields are never bound on the
 * wrong layout.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseTypeEntity;
import com.hjq.image.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecommendCourseChooseAdapter extends BaseMultiItemQuickAdapter<CourseTypeEntity.TdataBean, BaseViewHolder> {


    public RecommendCourseChooseAdapter(List<CourseTypeEntity.TdataBean> data) {
        super(data);
        // 1: header row, 2: course row
        addItemType(CourseTypeEntity.TdataBean.TYPE_HEADER, R.layout.item_card_type_header);
        addItemType(CourseTypeEntity.TdataBean.TYPE_DATA, R.layout.choose_curriculum_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTypeEntity.TdataBean item) {
        switch (helper.getItemViewType()) {
            case CourseTypeEntity.TdataBean.TYPE_HEADER:
                helper.setText(R.id.item_card_type_head, item.getPinnedHeaderName());
                break;
            case CourseTypeEntity.TdataBean.TYPE_DATA:

                // The check mark follows isChoosed on every bind. Changing the flag and refreshing
                // the item is what shows or hides it.
                helper.setVisible(R.id.choose_curriculum_item_select_pic,item.isChoosed());

                RoundedImageView roundedImageView = helper.getView(R.id.choose_curriculum_item_pic);

                // The same course image is used as the placeholder while loading and as the
                // fallback if loading fails.
                ImageLoader.with(getContext()).load(item.getCourse_img()).placeholder(getContext().getResources().getDrawable(R.mipmap.ke)).error(getContext().getResources().getDrawable(R.mipmap.ke)).into(roundedImageView);

                helper.setText(R.id.choose_curriculum_item_name,item.getName());



                break;
        }
    }




}
