/*
 * Shows MoneyShowBean.TdataBean.ListBean entries as rows with the buyer name and a ¥-prefixed
 * amount through the BaseInfoAdapter row pattern. dealView creates a ViewHolder once per inflated
 * view and stores it in the tag, and initData writes the two text views on every bind.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MoneyShowBean;

import java.util.List;

public class MyMoneyAdapter extends BaseInfoAdapter<MoneyShowBean.TdataBean.ListBean> {
    /**
     * Reassigned to the list handed to dealView on each call, so it holds the list from the latest
     * bind.
     */
    List<MoneyShowBean.TdataBean.ListBean> MoneyShowBeanList;

    public MyMoneyAdapter(Context context, List<MoneyShowBean.TdataBean.ListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View dealView(final Context context, final List<MoneyShowBean.TdataBean.ListBean> list, int layoutId, final int position, View convertView) {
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
        private TextView tv_num;

        public void initView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
        }

        /**
         * tv_num shows the money prefixed with the yen sign U+00A5; for example, money "12.5" is
         * shown as ¥12.5.
         */
        private void initData(Context context, MoneyShowBean.TdataBean.ListBean bean, int position) {
            tv_name.setText(bean.getBuyname());
            tv_num.setText("\u00A5" + bean.getMoney());
        }
    }
}
