/*
 * Lists video courses in a load-more list, each row with a cover, play count, title, description,
 * a WeChat display checkbox and a price. Six child views, including the checkbox and the cover,
 * report taps through the child-click listener, which leaves handling a toggle to the host.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.VideoCourseBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class VideoCouseAdapter extends BaseQuickAdapter<VideoCourseBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public VideoCouseAdapter(List<VideoCourseBean.TdataBean> data) {
        super(R.layout.video_couse_item_layout, data);
        addChildClickViewIds( R.id.video_course_item_examine,R.id.video_course_item_order,R.id.video_course_item_share,R.id.video_course_item_wx_show_check,R.id.video_course_item_pic,R.id.video_course_item_editor);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoCourseBean.TdataBean item) {

        ImageLoader.with(getContext()).load(item.getPic_1()).into((ImageView) helper.getView(R.id.video_course_item_pic));
        helper.setText(R.id.video_course_item_play_amount,"播放 "+item.getHits());
        helper.setText(R.id.video_course_item_title,item.getName());
        helper.setText(R.id.video_course_item_introduction,item.getDesc());

        String is_weixin = item.getIs_weixin();
        CheckBox item_wx_show_check = helper.getView(R.id.video_course_item_wx_show_check);
        // The box is ticked when is_weixin is "0" and cleared when it is "1"; any other value
        // keeps the reused view's state.
        if ("1".equals(is_weixin)){
            item_wx_show_check.setChecked(false);
        }else if ("0".equals(is_weixin)){
            item_wx_show_check.setChecked(true);
        }

        // A usrlimit of "10" or "11" shows the hprice field and "1" shows the fprice field, each
        // after a ¥ sign, so an fprice of 9.9 gives "¥9.9". Any other value clears the price.
        if ("10".equals(item.getUsrlimit()) || "11".equals(item.getUsrlimit())){
            helper.setText(R.id.video_course_item_price, "\u00a5" + item.getHprice());
        }else if ("1".equals(item.getUsrlimit())){
            helper.setText(R.id.video_course_item_price, "\u00a5" + item.getFprice());
        }else {
            helper.setText(R.id.video_course_item_price, "");
        }
    }
}
