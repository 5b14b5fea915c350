/*
 * Fills a reusable list row for each studied item with a cover image, course name, coach, type
 * text, a media-type icon and an optional checkbox. dealView inflates a row once, keeps its
 * ViewHolder in the view tag, and then binds data and a fresh click listener on every call. A
 * checkbox tap writes the new state back into the bean and forwards the position to the registered
 * CheckInterface. isShow(boolean) switches checkbox visibility for the rows and refreshes the list
 * so that every row is rebound with the new setting.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.StudiedBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class StudiedAdapter extends BaseInfoAdapter<StudiedBean> {
    /**
     * True hides the checkboxes; since it starts true, they appear only after isShow(false) is
     * called.
     */
    private boolean isShow = true;
    private CheckInterface checkInterface;
    /**
     * Set from the list passed to each dealView call, so getItemData reads whatever list the last
     * bound row came from and stays null until the first row is built.
     */
    private List<StudiedBean> beanlsit;
    private OnItemChrldListner onItemChrldListner;

    public StudiedAdapter(Context context, List<StudiedBean> list, int res_layoutId) {
        super(context, list, res_layoutId);
    }

    @Override
    public View dealView(final Context context, final List<StudiedBean> beanlsit, final int res_layoutId, final int position, View convertView) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, res_layoutId, null);
            viewHolder = new ViewHolder();
            viewHolder.initView(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        this.beanlsit = beanlsit;
        final StudiedBean be = beanlsit.get(position);
        viewHolder.initData(context, be, position);
        // The listener is replaced on every bind so it captures this row's bean and position
        // instead of those of the item the recycled view showed before.
        viewHolder.cb_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //点击勾选框
                be.setCheck(((CheckBox) v).isChecked());
                // checkInterface is called without a null check, so setCheckInterface must run
                // before any box can be tapped.
                checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
            }
        });

        // The checkbox visibility is reapplied on every bind so that reused rows follow the
        // current isShow value.
        if (isShow) {
            viewHolder.cb_check.setVisibility(View.GONE);
        } else viewHolder.cb_check.setVisibility(View.VISIBLE);
        return convertView;
    }


    public void isShow(boolean show) {
        isShow = show;
        notifyDataSetChanged();
    }

    public interface OnItemChrldListner {
        void onCall(View view, int position);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setOnItemChrldListner(OnItemChrldListner onItemChrldListner) {
        this.onItemChrldListner = onItemChrldListner;
    }

    public StudiedBean getItemData(int position){
        return beanlsit.get(position);
    }


    public interface CheckInterface {
        void checkGroup(int position, boolean isChecked);
    }


    class ViewHolder {
        private ImageView iv_head;
        private ImageView iv_type;
        private CheckBox cb_check;
        private TextView tv_courseName;
        private TextView tv_coach;
        private TextView tv_type;

        public void initView(View v) {
            iv_head = (ImageView) v.findViewById(R.id.iv_head);
            iv_type = (ImageView) v.findViewById(R.id.iv_type);
            cb_check = (CheckBox) v.findViewById(R.id.cb_check);
            tv_courseName = (TextView) v.findViewById(R.id.tv_courseName);
            tv_coach = (TextView) v.findViewById(R.id.tv_sex);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
        }

        private void initData(Context context, StudiedBean data, int position) {
            ImageLoader.with(context).load(data.getImgUrl()).into(iv_head);
            tv_courseName.setText(data.getName());
            tv_coach.setText(data.getCoach());
            tv_type.setText(data.getType());
            // Both branches set the state, so a reused view never keeps another item's tick.
            if (data.isCheck()) {
                cb_check.setChecked(true);
            } else {
                cb_check.setChecked(false);
            }
            // Only the exact string "mp4" gets the go_4 background; any other value, including
            // null, gets go_3.
            if ("mp4".equals(data.getMv_type())){
                iv_type.setBackgroundResource(R.mipmap.go_4);
            }else {
                iv_type.setBackgroundResource(R.mipmap.go_3);
            }
        }
    }
}
