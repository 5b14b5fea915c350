/*
 * Shows each course photo in a grid cell with a checkbox that mirrors the bean's choosed flag. The
 * image loads from img_url with the same album drawable as both placeholder and error image. The
 * adapter only renders; ticking is toggled in the activity's click handler, which then refreshes
 * the cells.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.coursealbum;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoursePhotoBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class CourseDeletePhotoAdapter extends BaseQuickAdapter<CoursePhotoBean.TdataBean, BaseViewHolder> {

    public CourseDeletePhotoAdapter(List<CoursePhotoBean.TdataBean> imgsList) {
        super(R.layout.photo_delete_item_layout, imgsList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoursePhotoBean.TdataBean item) {
        CheckBox checkBox = helper.getView(R.id.photo_del_select);
        // Both branches set the checkbox explicitly because cells are recycled and would otherwise
        // keep an earlier item's tick.
        if(item.isChoosed()){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        ImageLoader.with(getContext())
                .load(item.getImg_url())
                .placeholder(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .error(getContext().getResources().getDrawable(R.mipmap.album_mo))
                .into((ImageView) helper.getView(R.id.photo_del_pic));
    }
}
