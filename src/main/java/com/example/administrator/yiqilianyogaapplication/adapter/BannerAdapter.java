/*
 * Binds a list of WeiBannerBean banners into recycled row views, each with the banner image, a
 * numbered title, a label for its link target, and delete and edit buttons. dealView reuses the
 * ViewHolder kept in the view's tag, fills it through ViewHolder.initData, and wires both buttons
 * to the listeners given through the two setters, passing the row position. It also keeps the last
 * list it was handed so getItemData can look items up by position.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.WeiBannerBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class BannerAdapter extends BaseInfoAdapter<WeiBannerBean> {
    /**
     * Receives delete clicks; it must be set before any delete button is clicked, since the click
     * handler calls it without a null check.
     */
    private OnDelChrldListner onDelChrldListner;
    private OnEditChrldListner onEditChrldListner;
    /**
     * Reassigned on every dealView call and null until the first row is drawn, so getItemData
     * works only after that.
     */
    private List<WeiBannerBean> beanlsit;

    public BannerAdapter(Context context, List<WeiBannerBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    public interface OnDelChrldListner {
        void onCall(View view, int position);
    }

    public void setOnDelChrldListner(OnDelChrldListner onDelChrldListner) {
        this.onDelChrldListner = onDelChrldListner;
    }

    public interface OnEditChrldListner {
        void onCall(View view, int position);
    }

    public void setOnEditChrldListner(OnEditChrldListner onEditChrldListner) {
        this.onEditChrldListner = onEditChrldListner;
    }

    @Override
    public View dealView(Context context, List<WeiBannerBean> list,
                         int layoutId, final int position, View convertView) {
        ViewHolder holder;
        // A null convertView means no recycled row, so the layout is inflated, its views are found
        // once and the holder is parked in the tag; otherwise the tag already holds that holder.
        if (convertView == null) {
            convertView = View.inflate(context, layoutId, null);
            holder = new ViewHolder();
            holder.initView(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        beanlsit = list;
        WeiBannerBean detailBean = list.get(position);
        holder.initData(context, detailBean, position);
        // Listeners are replaced on every bind so a recycled view reports its current position,
        // not the one it was created for.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onDelChrldListner.onCall(view, position);
            }
        });
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEditChrldListner.onCall(view, position);
            }
        });
        return convertView;
    }

    /**
     * Returns entry i of the list from the last dealView call; an index out of range throws
     * IndexOutOfBoundsException.
     */
    public WeiBannerBean getItemData(int i) {
        return beanlsit.get(i);
    }


    class ViewHolder {
        private ImageView iv_banner;
        private TextView tv_lianjie, tv_tittle, tv_del, tv_edit;

        public void initView(View convertView) {
            iv_banner = convertView.findViewById(R.id.iv_banner);
            tv_lianjie = convertView.findViewById(R.id.tv_lianjie);
            tv_tittle = convertView.findViewById(R.id.tv_tittle);
            tv_del = convertView.findViewById(R.id.tv_del);
            tv_edit = convertView.findViewById(R.id.tv_edit);
        }

        private void initData(Context context, WeiBannerBean detailBean, int position) {
            String url = detailBean.getUrl();
            ImageLoader.with(context).load(url).into(iv_banner);
            // Numbering is 1-based: position 0 shows 轮播图1, position 2 shows 轮播图3.
            tv_tittle.setText("轮播图" + (position + 1));
            // The label is picked by matching getWxaddr against the string codes "0" to "7";
            // calling equals on the literal means a null code does not throw.
            if ("0".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("仅图片，不设置链接");
            } else if ("1".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("链接到课程表");
            } else if ("2".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("链接到场馆相册");
            } else if ("3".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("链接到分销列表");
            } else if ("4".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("链接到拼团活动列表");
            } else if ("5".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("链接到秒杀活动列表");
            } else if ("6".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("链接到砍价活动列表");
            } else if ("7".equals(detailBean.getWxaddr())) {
                tv_lianjie.setText("链接到买赠活动列表");
            }
        }

    }
}
