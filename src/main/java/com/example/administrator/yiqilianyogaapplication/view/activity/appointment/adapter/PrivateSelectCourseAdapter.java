/*
 * Lists private courses, one row each, showing the course name followed by its duration in
 * minutes. For example, a name of Flow and an Ltime of 60 give "Flow    (60分钟)".
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PrivateDialogCourseBean;

import java.util.List;

public class PrivateSelectCourseAdapter extends BaseQuickAdapter<PrivateDialogCourseBean.TdataBean, BaseViewHolder> {
    public PrivateSelectCourseAdapter(List<PrivateDialogCourseBean.TdataBean> data) {
        super(R.layout.private_dialog_course_item, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrivateDialogCourseBean.TdataBean tdataBean) {
        // String concatenation turns a null name or duration into the text null.
        baseViewHolder.setText(R.id.dialog_course_item_title, tdataBean.getName() + "    (" + tdataBean.getLtime() + "分钟)");
    }

}
