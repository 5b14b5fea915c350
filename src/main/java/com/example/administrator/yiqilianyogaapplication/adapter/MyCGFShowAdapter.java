/*
 * Shows CGListBean.TdataBean items as single-line rows holding the venuename, using the
 * BaseInfoAdapter row pattern. A ViewHolder is created once per inflated view and kept in the
 * view's tag, and every bind writes the current item's name through it.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CGListBean;

import java.util.List;

public class MyCGFShowAdapter extends BaseInfoAdapter<CGListBean.TdataBean> {
    /**
     * Overwritten with the incoming list on each dealView call, so it refers to the list from the
     * latest bind.
     */
    List<CGListBean.TdataBean> TdataBeanList;

    public MyCGFShowAdapter(Context context, List<CGListBean.TdataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View dealView(final Context context, final List<CGListBean.TdataBean> list, int layoutId, final int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            holder = new ViewHolder();
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TdataBeanList = list;
        holder.initData(context, list.get(position), position);
        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;

        public void initView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
        }

        /**
         * Writes venuename into tv_name on every call, replacing whatever a recycled row showed
         * before.
         */
        private void initData(Context context, CGListBean.TdataBean bean, int position) {
            tv_name.setText(bean.getVenuename());
        }
    }
}
