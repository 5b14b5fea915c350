/*
 * Lists venues with a checkbox each, binding through a recycled ViewHolder kept in the view's tag.
 * The checked state lives in each bean's check flag: binding reads it, and a click writes it back
 * and then tells the CheckInterface which position changed and its new state.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CheckCGBean;

import java.util.List;

/***
 * 场馆勾选列表
 */
public class CheckCGAdapter extends BaseInfoAdapter<CheckCGBean.TdataBean> {
    Context context;
    private List<CheckCGBean.TdataBean> beanlsit;
    private CheckInterface checkInterface;
    private Integer index = -1;

    public CheckCGAdapter(Context context, List<CheckCGBean.TdataBean> list, int layoutId) {
        super(context, list, layoutId);
        this.context = context;
    }

    /**
     * Callback for checkbox clicks; setCheckInterface must be called before the first click, as
     * the click handler uses it without a null check.
     */
    public interface CheckInterface {
        public void checkGroup(int position, boolean isChecked);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    @Override
    public View dealView(Context context, List<CheckCGBean.TdataBean> list,
                         int layoutId, final int position, View convertView) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            holder = new ViewHolder();
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        beanlsit = list;
        final CheckCGBean.TdataBean be = list.get(position);
        holder.initData(context, be, position);
        // Reads the state from the clicked view after it toggles, stores it in the bean first so a
        // later rebind of this row shows it, then reports it.
        holder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                be.setCheck(((CheckBox) v).isChecked());
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());

            }
        });

        return convertView;
    }

    class ViewHolder {
        private TextView tv_name;
        private CheckBox cb_check;

        public void initView(View convertView) {
            tv_name = convertView.findViewById(R.id.tv_name);
            cb_check = convertView.findViewById(R.id.cb_check);
        }

        private void initData(Context context, CheckCGBean.TdataBean detailBean, int position) {
            tv_name.setText(detailBean.getVenuename());
            // Setting the checkbox from the bean is what keeps a recycled row from showing the
            // previous item's state.
            cb_check.setChecked(detailBean.isCheck());
        }

    }
}
