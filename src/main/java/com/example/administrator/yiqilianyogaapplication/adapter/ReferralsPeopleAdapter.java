/*
 * Shows referred people with their name, phone, avatar and QR code. Each row has either approve
 * and refuse buttons or a status label. Approve, refuse, the QR image and delete are child click
 * targets, and the QR image also takes long clicks. Each bind resets the swipe menu layout, since
 * holders are reused across items.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ReferralsPeopleBean;
import com.example.administrator.yiqilianyogaapplication.util.ResUtils;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hjq.image.ImageLoader;

import java.util.List;

public class ReferralsPeopleAdapter extends BaseQuickAdapter<ReferralsPeopleBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public ReferralsPeopleAdapter(List<ReferralsPeopleBean.TdataBean> data) {
        super(R.layout.referrals_people_item_layout, data);
        addChildClickViewIds(R.id.referrals_item_through, R.id.referrals_item_refuse,R.id.referrals_item_qr_pic,R.id.referrals_item_delete);
        addChildLongClickViewIds(R.id.referrals_item_qr_pic);
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, ReferralsPeopleBean.TdataBean item) {

        baseViewHolder.setText(R.id.referrals_item_name, "姓名:" + item.getRealname());

        baseViewHolder.setText(R.id.referrals_item_phone, "电话:" + item.getMoblie());

        ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.employ_boy)).into((ImageView) baseViewHolder.getView(R.id.referrals_item_pic));


    // istk "2" shows the approve and refuse buttons and hides the status label. Every other value
    // hides the buttons and shows istk_name as the label.
    if ("2".equals(item.getIstk())){
        baseViewHolder.setGone(R.id.referrals_item_through,false);
        baseViewHolder.setGone(R.id.referrals_item_refuse,false);
        baseViewHolder.setGone(R.id.referrals_item_state,true);
    }else {

        baseViewHolder.setGone(R.id.referrals_item_through,true);
        baseViewHolder.setGone(R.id.referrals_item_refuse,true);
        baseViewHolder.setGone(R.id.referrals_item_state,false);

        // The label is red for "1" and dark grey for "-1". For any other value the colour is not
        // set here and keeps what the view held before.
        if ("1".equals(item.getIstk())){
            baseViewHolder.setTextColor(R.id.referrals_item_state, ResUtils.getColor(R.color.red));
        }else if ("-1".equals(item.getIstk())){
            baseViewHolder.setTextColor(R.id.referrals_item_state, ResUtils.getColor(R.color.color_434343));

        }
        baseViewHolder.setText(R.id.referrals_item_state,item.getIstk_name());
    }

        ImageView qrPic = baseViewHolder.getView(R.id.referrals_item_qr_pic);

        // The QR code image is loaded with no error fallback.
        ImageLoader.with(getContext()).load(item.getQrcode()).into(qrPic);

        EasySwipeMenuLayout easySwipeMenuLayout = baseViewHolder.getView(R.id.es);
        easySwipeMenuLayout.resetStatus();
    }
}
