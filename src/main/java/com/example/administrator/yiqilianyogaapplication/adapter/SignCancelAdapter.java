/*
 * Lists check-in records that can be cancelled, with paging: each row shows the member's avatar,
 * name, course, venue, card and time, and a cancel button whose taps are reported through the
 * child-click mechanism with the row position.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SignCancelBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 取消打卡
 */
public class SignCancelAdapter extends BaseQuickAdapter<SignCancelBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public SignCancelAdapter(List<SignCancelBean.TdataBean> list) {
        super(R.layout.sign_sancel_item_layout, list);
        // Registers the cancel button so its taps reach the item-child-click listener.
        addChildClickViewIds(R.id.sign_cancel_btn);
    }

    @Override
    protected void convert(BaseViewHolder helper, SignCancelBean.TdataBean item) {
        // Loads the avatar URL as given with member_icon as the error fallback; unlike the other
        // lists there is no empty-URL check before loading.
        ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.sign_cancel_user_pic));
        helper.setText(R.id.sign_cancel_user_name, item.getRealname());
        helper.setText(R.id.sign_cancel_course_name, item.getCourse_name());
        helper.setText(R.id.sign_cancel_venue_name, item.getVenuename());
        helper.setText(R.id.sign_cancel_card_name, item.getCardname());
        helper.setText(R.id.sign_cancel_course_time, item.getStime());

    }
}
