/*
 * Lists CheckCGBean.TdataBean items by venuename through a BaseInfoAdapter. dealView inflates a
 * row or reuses the given one, caching a ViewHolder in the view's tag, and initData writes the
 * venue name into tv_name.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;

import java.util.List;

public class MyCGCourseAdapter extends BaseInfoAdapter<CheckCGBean.TdataBean> {
    /**
     * Reassigned on each dealView call, so it holds whichever list was passed for the row bound
     * most recently.
     */
    List<CheckCGBean.TdataBean> MoneyShowBeanList;

    public MyCGCourseAdapter(Context context, List<CheckCGBean.TdataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View dealView(final Context context, final List<CheckCGBean.TdataBean> list, int layoutId, final int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            holder = new ViewHolder();
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MoneyShowBeanList = list;
        holder.initData(context, list.get(position), position);
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;

        public void initView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }

        /**
         * Only venuename is shown, and it is rewritten on every bind so recycled rows show the
         * current item.
         */
        private void initData(Context context, CheckCGBean.TdataBean bean, int position) {
            tv_name.setText(bean.getVenuename());
        }
    }
}
