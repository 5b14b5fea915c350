/*
 * Fills a list of follow-up notes through the base adapter's dealView hook, which builds or reuses
 * a row view and binds one PerHuiFangBean to it. A ViewHolder stored as the view's tag caches the
 * text views, so reused rows skip findViewById. The note time arrives as epoch seconds and is
 * turned into a "yyyy-MM-dd HH:mm" string. When the time is null, the time view is hidden.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PerHuiFangBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PerHuifangListAdapter extends BaseInfoAdapter<PerHuiFangBean> {
    /**
     * Overwritten with the passed list on every dealView call; nothing in this class reads it.
     */
    List<PerHuiFangBean> PerHuiFangBeanList;

    public PerHuifangListAdapter(Context context, List<PerHuiFangBean> list, int textViewResourceId) {
        super(context, list, textViewResourceId);
    }

    @Override
    public View dealView(Context context, List<PerHuiFangBean> list, int textViewResourceId, int position, View convertView) {
        ViewHolder viewHolder;
        // A null convertView means a fresh row; otherwise its tag is the holder built when that
        // view was first inflated.
        if (convertView == null) {
            convertView = View.inflate(context, textViewResourceId, null);
            viewHolder = new ViewHolder();
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PerHuiFangBeanList = list;
        viewHolder.initData(context, list.get(position), position);
        return convertView;
    }

    class ViewHolder {
        private TextView tv_content, tv_name, tv_time, tv_date;

        public void initView(View view) {
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            // The time is shown in the view with id tv_three; tv_date is looked up but never
            // filled.
            tv_time = (TextView) view.findViewById(R.id.tv_three);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
        }

        private void initData(Context context, PerHuiFangBean data, int position) {
            tv_content.setText(data.getNote());
            tv_name.setText(data.getRealname());
            if (data.getItime() != null) {
                tv_time.setVisibility(View.VISIBLE);
                // Uses the device's default locale and time zone for the output text.
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                // itime is in seconds; append "000" to get milliseconds
                Long millis = new Long(data.getItime() + "000");
                Date date = new Date(millis);
                SimpleDateFormat format2 = new SimpleDateFormat("EEE MMM dd HH:mm:ss z yyyy",
                        Locale.ENGLISH);
                try {
                    // Date.toString yields an English "EEE MMM dd HH:mm:ss zzz yyyy" text, which
                    // format2 parses back into a Date for format1 to format. If parsing fails, the
                    // stack trace is printed and the view keeps its earlier text.
                    String timeText = format1.format(format2.parse(date.toString()));
                    tv_time.setText(timeText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } else {
                tv_time.setVisibility(View.GONE);
            }
        }
    }
}
