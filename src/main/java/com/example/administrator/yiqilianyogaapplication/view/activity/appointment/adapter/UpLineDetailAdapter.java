/*
 * Binds each standby-queue record to a row: member avatar, sign-up time, venue, member name and
 * card. Three views depend on the record's remark string: a state label, a hint label and a cancel
 * button. The remark sets whether each is shown, along with its text, its colour and the hint's
 * top margin. Taps on the avatar and the cancel button are registered as child clicks and handled
 * by whatever sets the adapter's child-click listener. Because row holders are recycled, every
 * remark branch sets the visibility of all three views itself rather than relying on what the
 * layout or a previous row left behind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.UpLineBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class UpLineDetailAdapter extends BaseQuickAdapter<UpLineBean.TdataBean.ListBean, BaseViewHolder> {

    /**
     * Context supplied by the caller, used for image loading and colour lookup in place of the
     * base adapter's own context.
     */
    private Context mContext;

    /**
     * Registering the avatar and cancel ids is what lets taps on those views reach the child-click
     * listener.
     */
    public UpLineDetailAdapter(List<UpLineBean.TdataBean.ListBean> data, Context mContext) {
        super(R.layout.up_line_item_layout, data);
        this.mContext = mContext;
        addChildClickViewIds(R.id.up_line_item_pic, R.id.up_line_item_cancel);
    }

    @Override
    protected void convert(BaseViewHolder helper, UpLineBean.TdataBean.ListBean item) {

        // An empty image path shows the bundled member icon at once. A path that fails to load
        // falls back to the same icon.
        if (!StringUtil.isEmpty(item.getHerder_img())) {
            if ("1".equals(item.getSex())) {
                ImageLoader.with(mContext)
                        .load(item.getHerder_img())
                        .error(mContext.getResources().getDrawable(R.mipmap.member_icon))
                        .into((ImageView) helper.getView(R.id.up_line_item_pic));
            } else {
                ImageLoader.with(mContext)
                        .load(item.getHerder_img())
                        .error(mContext.getResources().getDrawable(R.mipmap.member_icon))
                        .into((ImageView) helper.getView(R.id.up_line_item_pic));
            }
        } else {
            if ("1".equals(item.getSex())) {
                helper.setImageResource(R.id.up_line_item_pic, R.mipmap.member_icon);
            } else {
                helper.setImageResource(R.id.up_line_item_pic, R.mipmap.member_icon);
            }
        }

        helper.setText(R.id.up_line_item_time, item.getItime());
        helper.setText(R.id.up_line_item_venue_name,item.getVenuename());
        helper.setText(R.id.up_line_item_name,item.getRealname());
        helper.setText(R.id.up_line_item_card, item.getCard_name());

        // Fetched once so the branches below can change its top margin. setMargins takes pixel
        // values, not dp.
        TextView stateHint = helper.getView(R.id.up_line_item_state_hint);

        // While the record is still waiting, only the cancel button and the state label are shown,
        // so the member can withdraw.
        if ("等待候补".equals(item.getRemark())) {
            helper.setGone(R.id.up_line_item_cancel, false);
            helper.setGone(R.id.up_line_item_state,false);
            helper.setGone(R.id.up_line_item_state_hint, true);
            helper.setText(R.id.up_line_item_state, item.getRemark());
        } else if ("候补成功".equals(item.getRemark())) {
            helper.setGone(R.id.up_line_item_cancel, true);
            helper.setGone(R.id.up_line_item_state,true);
            helper.setText(R.id.up_line_item_state_hint, item.getRemark());
            helper.setGone(R.id.up_line_item_state_hint, false);
            helper.setText(R.id.up_line_item_state_hint, item.getRemark());
            helper.setTextColor(R.id.up_line_item_state_hint, mContext.getResources().getColor(R.color.color_E66D28));

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stateHint.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0, 0, 0, 0);
                stateHint.setLayoutParams(layoutParams);
            }
        } else if ("会员卡异常".equals(item.getRemark())) {
            helper.setGone(R.id.up_line_item_cancel, true);
            helper.setGone(R.id.up_line_item_state, false);
            helper.setGone(R.id.up_line_item_state_hint, false);
            helper.setText(R.id.up_line_item_state_hint, item.getRemark());
            helper.setText(R.id.up_line_item_state, "候补失败");

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stateHint.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0, 10, 0, 0);
                stateHint.setLayoutParams(layoutParams);
            }

            helper.setTextColor(R.id.up_line_item_state_hint, mContext.getResources().getColor(R.color.color_FF0000));
        } else if ("停止候补".equals(item.getRemark())) {
            helper.setGone(R.id.up_line_item_cancel, true);
            helper.setGone(R.id.up_line_item_state_hint, false);

            helper.setText(R.id.up_line_item_state_hint, item.getRemark());
            // The "候补失败" state label is shown only when status is "-1". Otherwise only the red
            // hint remains.
            if ("-1".equals(item.getStatus())) {
                helper.setGone(R.id.up_line_item_state, false);
            } else {
                helper.setGone(R.id.up_line_item_state, true);
            }

            helper.setText(R.id.up_line_item_state, "候补失败");

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stateHint.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0, 10, 0, 0);
                stateHint.setLayoutParams(layoutParams);
            }
            helper.setTextColor(R.id.up_line_item_state_hint, mContext.getResources().getColor(R.color.color_FF0000));

        } else if ("排队过期".equals(item.getRemark())) {
            helper.setGone(R.id.up_line_item_cancel, true);
            helper.setGone(R.id.up_line_item_state_hint,true);

            helper.setText(R.id.up_line_item_state, item.getRemark());
            helper.setGone(R.id.up_line_item_state, false);
        } else if ("自主取消".equals(item.getRemark())) {
            helper.setGone(R.id.up_line_item_cancel, true);
            helper.setGone(R.id.up_line_item_state_hint,true);
            helper.setText(R.id.up_line_item_state, item.getRemark());
            helper.setGone(R.id.up_line_item_state, false);
        } else if ("代取消".equals(item.getRemark())){
            helper.setGone(R.id.up_line_item_cancel, true);
            helper.setGone(R.id.up_line_item_state_hint,true);
            helper.setText(R.id.up_line_item_state, item.getRemark());
            helper.setGone(R.id.up_line_item_state, false);
        } else {
            helper.setGone(R.id.up_line_item_cancel, true);
            helper.setGone(R.id.up_line_item_state, false);

            helper.setGone(R.id.up_line_item_state_hint, false);
            helper.setText(R.id.up_line_item_state_hint, item.getRemark());
            helper.setText(R.id.up_line_item_state, "候补失败");

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) stateHint.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.setMargins(0, 10, 0, 0);
                stateHint.setLayoutParams(layoutParams);
            }

            helper.setTextColor(R.id.up_line_item_state_hint, mContext.getResources().getColor(R.color.color_FF0000));
        }
    }


}
