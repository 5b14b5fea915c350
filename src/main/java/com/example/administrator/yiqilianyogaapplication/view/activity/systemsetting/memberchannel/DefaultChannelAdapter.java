/*
 * Shows read-only channel rows, one name per row, through BaseQuickAdapter with the given list and
 * a single item layout.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.memberchannel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberChanneBean;

import java.util.List;

public class DefaultChannelAdapter extends BaseQuickAdapter<MemberChanneBean.TdataBean, BaseViewHolder> {

    public DefaultChannelAdapter(List<MemberChanneBean.TdataBean> data) {
        super(R.layout.default_channel_item_layout,data);

    }

    @Override
    protected void convert(BaseViewHolder helper, MemberChanneBean.TdataBean item) {

        // Only the name is bound; status and id are not shown.
        helper.setText(R.id.default_channel_title,item.getName());

    }
}
