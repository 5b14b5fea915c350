/*
 * Fills a list row for each room bean with its name and capacity, and passes delete and edit taps,
 * with the row position, to two listeners set from outside. dealView reuses rows through a
 * ViewHolder kept in the view's tag. It also stores the list it was given, which getItemData reads
 * later.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.JiaoShiListBean;

import java.util.List;

public class JiaoShiListAdapter extends BaseInfoAdapter<JiaoShiListBean> {
    private OnItemDelListner onItemDelListner;
    private OnItemEditListner onItemEditListner;
    /**
     * Assigned only in dealView, so getItemData works only after at least one row has been bound.
     */
    private List<JiaoShiListBean> beanlsit;

    public void setOnItemDelListner(OnItemDelListner onItemDelListner) {
        this.onItemDelListner = onItemDelListner;
    }

    public void setOnItemEditListner(OnItemEditListner onItemEditListner) {
        this.onItemEditListner = onItemEditListner;
    }

    public JiaoShiListAdapter(Context context, List<JiaoShiListBean> beanlsit, int layoutId) {
        super(context, beanlsit, layoutId);
    }

    @Override
    public View dealView(Context context, List<JiaoShiListBean> beanlsit, int layoutId, final int position, View view) {
        ViewHolder viewHolder = null;
        if (view == null) {
            view = View.inflate(context, layoutId, null);
            viewHolder = new ViewHolder();
            viewHolder.initView(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        this.beanlsit = beanlsit;
        viewHolder.initData(context, beanlsit.get(position), position);
        // Both click listeners are replaced on every bind, so a recycled row reports the position
        // it shows now rather than the one it was built for.
        viewHolder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No null check here: setOnItemDelListner must be called before a delete tap, and
                // likewise setOnItemEditListner before an edit tap.
                onItemDelListner.onCall(view, position);
            }
        });
        viewHolder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemEditListner.onCall(view, position);
            }
        });
        return view;
    }

    public JiaoShiListBean getItemData(int position) {
        return beanlsit.get(position);
    }

    class ViewHolder {
        private TextView tv_name, tv_num, tv_edit, tv_del;

        public void initView(View view) {
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_num = (TextView) view.findViewById(R.id.tv_num);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            tv_del = (TextView) view.findViewById(R.id.tv_del);
        }

        private void initData(Context context, JiaoShiListBean jiaoShiListBean, final int position) {
            tv_name.setText(jiaoShiListBean.getRoomname());
            // Capacity is joined to a unit suffix, so a capacity of 20 reads "20 人".
            tv_num.setText(jiaoShiListBean.getCapacity()+" 人");
        }
    }

    public interface OnItemDelListner {
        public void onCall(View v, int position);
    }

    public interface OnItemEditListner {
        public void onCall(View v, int position);
    }
}
