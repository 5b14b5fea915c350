/*
 * Binds open-card reminder records to a load-more list, showing the member name, card name, open
 * date, validity and avatar. Taps on the avatar, message and call views go to the child-click
 * listener, which decides what each one does.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.OpenCardRemindBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class OpenCardRemindAdapter extends BaseQuickAdapter<OpenCardRemindBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public OpenCardRemindAdapter(@Nullable List<OpenCardRemindBean.TdataBean> data) {
        super(R.layout.open_card_remind_item_layout, data);
        addChildClickViewIds(R.id.open_card_item_head, R.id.open_card_item_msg, R.id.open_card_item_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenCardRemindBean.TdataBean item) {

        helper.setText(R.id.open_card_item_name, item.getRealname());
        helper.setText(R.id.open_card_item_card_name, item.getCard_name());
        // Both dates are shown as raw strings after a fixed label; no date formatting is applied.
        helper.setText(R.id.open_card_item_date,"开卡日期: "+ item.getOpencard_time());
        helper.setText(R.id.open_card_item_period_validity, "有效期: "+item.getValid_till());


        // If the avatar fails to load, the default member icon is shown instead.
        ImageLoader.with(getContext())
                .load(item.getHeadimg())
                .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                .into((ImageView) helper.getView(R.id.open_card_item_head));

    }
}
