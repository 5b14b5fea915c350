/*
 * Binds each PendingBean leave request into a row of processed_item_layout for a list that
 * supports load more. convert fills in the avatar, name, leave dates, card name and number, and
 * reason. It then sets the state label and its colour from the status code. The avatar and name
 * views are registered as child click targets, so taps on them reach the adapter's child click
 * listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PendingBean;
import com.hjq.image.ImageLoader;

public class ProcessedAdapter extends BaseQuickAdapter<PendingBean, BaseViewHolder> implements LoadMoreModule {
    public ProcessedAdapter() {
        super(R.layout.processed_item_layout);
        addChildClickViewIds(R.id.processed_item_head_pic,R.id.processed_item_name);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PendingBean bean) {

        // The head image is loaded into the avatar; if loading fails, the default member icon is
        // shown instead.
        ImageLoader.with(getContext()).load(bean.getHeadimg()).error(getContext().getDrawable(R.mipmap.member_icon)).into((ImageView) baseViewHolder.getView(R.id.processed_item_head_pic));
        baseViewHolder.setText(R.id.processed_item_name,bean.getNickname());
        // Example: sdate "a" and edate "b" give the text 请假时间：a-b.
        baseViewHolder.setText(R.id.processed_item_leave_data,"请假时间："+bean.getSdate()+"-"+bean.getEdate());
        baseViewHolder.setText(R.id.processed_item_card_name,"会员卡名称："+bean.getCard_name());
        baseViewHolder.setText(R.id.processed_item_reason_leave,"请假原因："+bean.getRemark());
        baseViewHolder.setText(R.id.processed_item_card_number,"会员卡号："+bean.getCard_number());

        String status = bean.getStatus();

        // Status "1" means agreed and is shown in orange; "2" means refused and "3" means leave
        // cancelled, both in grey. Any other value, null included, sets neither the state text nor
        // its colour, so both keep what the view held before.
        if("1".equals(status)){

            baseViewHolder.setText(R.id.pending_item_state,"已同意");
            baseViewHolder.setTextColor(R.id.pending_item_state,getContext().getResources().getColor(R.color.color_E66D28));
        }else if("2".equals(status)){
            baseViewHolder.setText(R.id.pending_item_state,"已拒绝");
            baseViewHolder.setTextColor(R.id.pending_item_state,getContext().getResources().getColor(R.color.color_BEBEBE));
        }else if("3".equals(status)){
            baseViewHolder.setText(R.id.pending_item_state,"已销假");
            baseViewHolder.setTextColor(R.id.pending_item_state,getContext().getResources().getColor(R.color.color_BEBEBE));
        }

    }
}
