/*
 * Lists return visit notes for a member. Each row shows the note and a line that joins the visit
 * time with the visitor's real name.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ReturnVisitBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

    public class ReturnVisitAdapter extends BaseQuickAdapter<ReturnVisitBean, BaseViewHolder> {

        /**
         * This English pattern parses the text that Date.toString produces.
         */
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy", Locale.ENGLISH);

        /**
         * This is the output pattern; its trailing space separates the time from the name appended
         * below.
         */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm ");

    public ReturnVisitAdapter(List<ReturnVisitBean> list) {
        super(R.layout.member_details_return_visit_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReturnVisitBean item) {

        baseViewHolder.setText(R.id.return_visit_content,item.getNote());


        String itime = item.getItime();
        // itime is a timestamp in seconds; on failure the raw value is shown
        Date date = null;
                try {
                    date = TimeUtils.millis2Date(Long.parseLong(itime)*1000L);
               // The Date is turned into its toString text and parsed back with the English
               // pattern, then formatted as yyyy-MM-dd HH:mm.
               itime = format.format(simpleDateFormat.parse(date.toString()));
            } catch (
        Exception e)

        {
        }

        // Example: an itime that is not a number, such as "x", fails parseLong, so the text shows
        // x directly followed by the name.
        baseViewHolder.setText(R.id.return_visit_name,itime+item.getRealname());
          }
}
