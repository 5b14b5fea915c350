/*
 * Lists announcements in announcement_item_layout rows that show each title next to a
 * publish-state label whose text and colour come from the status field.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.GongGaoBean;

import java.util.List;

public class AnnouncementAdapter extends BaseQuickAdapter<GongGaoBean.TdataBean, BaseViewHolder> {
    public AnnouncementAdapter(List<GongGaoBean.TdataBean> data) {
        super(R.layout.announcement_item_layout, data);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder helper, GongGaoBean.TdataBean item) {
        helper.setText(R.id.announcement_item_title, item.getTitle());
        // Status "2" gives a grey 未发布 (unpublished) label. Any other status, including null
        // because equals is called on the literal, falls through to a red 已发布 (published) label.
        if ("2".equals(item.getStatus())) {
            helper.setTextColor(R.id.announcement_item_type, getContext().getResources().getColor(R.color.grey_color_two));
            helper.setText(R.id.announcement_item_type, "未发布");
            // Returning here stops the red published style below from overwriting the grey one.
            return;
        }
        helper.setTextColor(R.id.announcement_item_type, getContext().getResources().getColor(R.color.red));
        helper.setText(R.id.announcement_item_type, "已发布");
    }
}
