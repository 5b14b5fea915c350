/*
 * Binds each scheduled private-lesson entry to a list row: cover image, course name, coach, room,
 * time range, difficulty stars, and a state button whose text, colour and enabled state follow the
 * entry's flag, as does the fill button beside it. Taps on the state and fill views are registered
 * as child clicks, so the hosting screen gets them through the adapter's child-click listener
 * rather than in this class. LoadMoreModule lets the list take in further pages of entries.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SubscribeArrangingBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class SubscribePrivateArrangingAdapter extends BaseQuickAdapter<SubscribeArrangingBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * The list goes to the base adapter, which inflates the item layout for each entry.
     * Registering the two child view ids is what lets taps on them reach the child-click listener.
     */
    public SubscribePrivateArrangingAdapter(List<SubscribeArrangingBean.TdataBean.ListBean> data) {
        super(R.layout.subscribe_arranging_item_layout,data);
        addChildClickViewIds(R.id.subscribe_arranging_item_state,R.id.subscribe_arranging_item_fill);
    }
    @Override
    protected void convert(BaseViewHolder helper, SubscribeArrangingBean.TdataBean.ListBean item) {
        // A null or empty image URL skips loading and shows the local default cover at once. A URL
        // that fails to load falls back to the same drawable.
        if (item.getCourse_img() != null && !"".equals(item.getCourse_img())) {
            ImageLoader.with(getContext())
                    .load(item.getCourse_img())
                    .error(getContext().getResources().getDrawable(R.mipmap.ke))
                    .into((ImageView) helper.getView(R.id.subscribe_arranging_item_pic));
        } else {
            helper.setImageResource(R.id.subscribe_arranging_item_pic, R.mipmap.ke);
        }


        // Null text fields become empty strings, so a recycled row never keeps the previous
        // entry's name, coach or room.
        helper.setText(R.id.subscribe_arranging_item_name, item.getName() == null ? "" : item.getName().toString().trim());
        helper.setText(R.id.subscribe_arranging_item_coach_name, item.getCoach_name() == null ? "" : item.getCoach_name().toString().trim());
        helper.setText(R.id.subscribe_arranging_item_classroom, item.getRoomname() != null ? item.getRoomname().toString().trim() : "");

        // Time is shown as start-end, so "09:00" and "10:00" become "09:00-10:00". It is written
        // only when both ends are present.
        if (item.getStime() != null && item.getEtime() != null) {
            helper.setText(R.id.subscribe_arranging_item_time, item.getStime().toString().trim() + "-" + item.getEtime().toString());
        }

        // Difficulty arrives as text and is parsed to whole stars, so "3" gives three stars and an
        // empty value gives zero. A non-numeric value makes parseInt throw NumberFormatException.
        if (!StringUtil.isEmpty(item.getHard())) {
            ZzRatingBar ratingBar = helper.getView(R.id.subscribe_arranging_item_easy_star);
            int rating = Integer.parseInt(item.getHard() == null ? "0" : item.getHard().toString());
            ratingBar.setRating(rating);
        } else {
            ZzRatingBar ratingBar = helper.getView(R.id.subscribe_arranging_item_easy_star);
            ratingBar.setRating(0);
        }
        // setGone(id, true) hides a view. With a flag present, the state button starts out red,
        // enabled and showing the flag, with the fill button hidden. The branches below then
        // override that default.
        if (item.getFlag() != null) {
            helper.setGone(R.id.subscribe_arranging_item_fill,true);
            helper.setBackgroundResource(R.id.subscribe_arranging_item_state,R.drawable.dai_yue_ke_state_bg);
            helper.setTextColor(R.id.subscribe_arranging_item_state,getContext().getResources().getColor(R.color.red));
            helper.setText(R.id.subscribe_arranging_item_state,item.getFlag());
            helper.getView(R.id.subscribe_arranging_item_state).setEnabled(true);
            // Expired, in class or fully booked: the state button is disabled
            if ("已过期".equals(item.getFlag()) || "上课中".equals(item.getFlag()) || "已约满".equals(item.getFlag())) {
                // For these closed states the fill button appears only when status is not "0". The
                // state button is greyed out and cannot be tapped.
                if ("0".equals(item.getStatus())) {
                    helper.setGone(R.id.subscribe_arranging_item_fill,true);
                } else {
                    helper.setGone(R.id.subscribe_arranging_item_fill,false);
                }
                helper.getView(R.id.subscribe_arranging_item_state).setEnabled(false);
                helper.setBackgroundResource(R.id.subscribe_arranging_item_state,0);
                helper.setTextColor(R.id.subscribe_arranging_item_state, Color.parseColor("#555555"));
                helper.setText(R.id.subscribe_arranging_item_state,item.getFlag());
            } else if("代约".equals(item.getFlag().toString().trim())){
                helper.setGone(R.id.subscribe_arranging_item_fill,true);
                helper.setBackgroundResource(R.id.subscribe_arranging_item_state,R.drawable.dai_yue_ke_state_bg);
                helper.setTextColor(R.id.subscribe_arranging_item_state,getContext().getResources().getColor(R.color.red));
                helper.setText(R.id.subscribe_arranging_item_state,item.getFlag());
                helper.getView(R.id.subscribe_arranging_item_state).setEnabled(true);
            }else {
                helper.setGone(R.id.subscribe_arranging_item_fill,true);
                helper.getView(R.id.subscribe_arranging_item_state).setEnabled(false);
                helper.setBackgroundResource(R.id.subscribe_arranging_item_state,0);
                helper.setTextColor(R.id.subscribe_arranging_item_state, Color.parseColor("#555555"));
                helper.setText(R.id.subscribe_arranging_item_state,item.getFlag());
            }
        } else {
            // Without a flag, the state button is cleared, greyed and disabled, and the fill
            // button stays hidden.
            helper.setGone(R.id.subscribe_arranging_item_fill,true);
            helper.getView(R.id.subscribe_arranging_item_state).setEnabled(false);
            helper.setBackgroundResource(R.id.subscribe_arranging_item_state,0);
            helper.setTextColor(R.id.subscribe_arranging_item_state, Color.parseColor("#555555"));
            helper.setText(R.id.subscribe_arranging_item_state,"");
        }


    }
}
