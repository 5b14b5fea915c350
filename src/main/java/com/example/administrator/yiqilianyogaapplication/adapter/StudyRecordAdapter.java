/*
 * Binds study records into a load-more list, one row per record. Each row shows the course name,
 * venue and start time, a consumption line that depends on the card type, a booking status label
 * and a course-type icon.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.StudyRecordBean;

import java.util.List;

/**
 * Implementing LoadMoreModule lets the host page extend the list through the library's load-more
 * module.
 */
public class StudyRecordAdapter extends BaseQuickAdapter<StudyRecordBean, BaseViewHolder> implements LoadMoreModule {

    public StudyRecordAdapter(List<StudyRecordBean> data) {
        super(R.layout.studyrec_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyRecordBean item) {
        helper.setText(R.id.class_record_course_name,item.getCourse_name());
        TextView class_record_consumption = helper.getView(R.id.class_record_consumption);
        TextView class_record_state = helper.getView(R.id.class_record_state);
        helper.setText(R.id.class_record_venuename,item.getVenuename());
        // Card type "1" shows a per-person count and "3" a per-person amount; for example, consume
        // 2 gives "2次/人" or "2元/人". Type "2" hides the line, and any other type leaves it as the
        // reused view had it.
        if ("1".equals(item.getCard_type())){
            class_record_consumption.setVisibility(View.VISIBLE);
            class_record_consumption.setText(item.getConsume()+"次/人");
        }else if("2".equals(item.getCard_type())){
            class_record_consumption.setVisibility(View.GONE);
        }else if("3".equals(item.getCard_type())){
            class_record_consumption.setVisibility(View.VISIBLE);
            class_record_consumption.setText(item.getConsume()+"元/人");
        }
        // Status codes 0, 1, 2, 10 and 11 map to not booked, booked, cancelled, not checked in and
        // checked in; an unmatched code keeps the previous text.
        if("0".equals(item.getStatus())){
            class_record_state.setText("未预约");
        }else if("1".equals(item.getStatus())){
            class_record_state.setText("已预约");
        }else if("2".equals(item.getStatus())){
            class_record_state.setText("已取消");
        }else if("10".equals(item.getStatus())){
            class_record_state.setText("未签到");
        }else if("11".equals(item.getStatus())){
            class_record_state.setText("已签到");
        }
        helper.setText(R.id.class_record_time,item.getStime());
        ImageView class_record_course_type = helper.getView(R.id.class_record_course_type);
         // getTuan_type() is dereferenced directly, so it must not be null; types "1" to "5" each
         // pick one icon, and any other value keeps the previous image.
         if(item.getTuan_type().equals("1")){
             class_record_course_type.setImageResource(R.mipmap.tuan_jiao);
        }else if(item.getTuan_type().equals("2")){
            class_record_course_type.setImageResource(R.mipmap.si_jiao);
        }else if(item.getTuan_type().equals("4")){
            class_record_course_type.setImageResource(R.mipmap.xiao_jiao);
        }else if(item.getTuan_type().equals("3")){
            class_record_course_type.setImageResource(R.mipmap.pei_jiao);
        }else if(item.getTuan_type().equals("5")){
             class_record_course_type.setImageResource(R.mipmap.jing_jiao);
         }
    }
}
