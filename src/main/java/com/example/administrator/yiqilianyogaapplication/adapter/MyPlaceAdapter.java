/*
 * Lists PlaceBean.TdataBean items by name using the BaseInfoAdapter row pattern. dealView inflates
 * or reuses a row and keeps a ViewHolder in its tag; initData writes the bean's name into tv_name
 * on each bind.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PlaceBean;

import java.util.List;

public class MyPlaceAdapter extends BaseInfoAdapter<PlaceBean.TdataBean> {
    /**
     * Replaced by the incoming list on every dealView call, so it refers to the list used for the
     * most recent row.
     */
    List<PlaceBean.TdataBean> TdataBeanList;

    public MyPlaceAdapter(Context context, List<PlaceBean.TdataBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public View dealView(final Context context, final List<PlaceBean.TdataBean> list, int layoutId, final int position, View convertView) {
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
        private ImageView iv_choose;

        /**
         * Looks up both the name text and the iv_choose image once per inflated row.
         */
        public void initView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            iv_choose = (ImageView) view.findViewById(R.id.iv_choose);
        }

        private void initData(Context context, PlaceBean.TdataBean bean, int position) {
            tv_name.setText(bean.getName());
        }
    }
}
