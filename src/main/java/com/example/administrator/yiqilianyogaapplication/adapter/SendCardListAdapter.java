/*
 * Lists issued cards with paging: each row shows card and member names, the current venue name, a
 * payment label derived from the stype code, the amount, time, issuer and the member's avatar.
 * Taps on the avatar are passed out through the child-click mechanism.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardListBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 发卡列表
 */
public class SendCardListAdapter extends BaseQuickAdapter<CardListBean.TdataBean, BaseViewHolder> implements LoadMoreModule {


    public SendCardListAdapter(List<CardListBean.TdataBean> list) {
        super(R.layout.sendcardlist_item, list);
        // Registers the avatar so its taps reach the item-child-click listener.
        addChildClickViewIds(R.id.iv_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean.TdataBean item) {
        helper.setText(R.id.tv_card, item.getCard_name());
        helper.setText(R.id.tv_member, item.getUser_realname());
        // Venue name comes from the application for the current context, so every row shows the
        // same venue regardless of the record.
        helper.setText(R.id.tv_shop, MainApplication.getVenuename(getContext()));
        // Stype codes 18 to 22 map to the payment labels in the branches; any other value,
        // including null, shows "其他".
        if ("18".equals(item.getStype())) {
            helper.setText(R.id.tv_pay_type, "现金");
        } else if ("19".equals(item.getStype())) {
            helper.setText(R.id.tv_pay_type, "储蓄卡");
        } else if ("20".equals(item.getStype())) {
            helper.setText(R.id.tv_pay_type, "信用卡");
        } else if ("21".equals(item.getStype())) {
            helper.setText(R.id.tv_pay_type, "微信");
        } else if ("22".equals(item.getStype())) {
            helper.setText(R.id.tv_pay_type, "支付宝");
        } else {
            helper.setText(R.id.tv_pay_type, "其他");
        }
        // Amount is shown as received with a "¥ " prefix and no formatting.
        helper.setText(R.id.tv_paynum, "¥ " + item.getAmount());
        helper.setText(R.id.tv_time, item.getItime());
        helper.setText(R.id.tv_personsend, "发卡人：" + item.getAdmin_realname());

        String headimg = item.getHeadimg();//头像
        // With an avatar URL, member_icon is the load-error fallback; without one it is set
        // directly.
        if (!StringUtil.isEmpty(headimg)) {
            ImageLoader.with(getContext()).load(headimg).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.iv_head));
        } else {
            helper.setImageResource(R.id.iv_head, R.mipmap.member_icon);
        }
    }
}
