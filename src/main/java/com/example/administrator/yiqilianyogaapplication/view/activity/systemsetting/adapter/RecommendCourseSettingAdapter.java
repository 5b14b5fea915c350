/*
 * Binds each RecommendSettingBean list entry to a draggable, swipeable row that shows the entry's
 * name instead of its realname. The row layout and click ids are shared with the trainer settings
 * adapter.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RecommendSettingBean;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

public class RecommendCourseSettingAdapter extends BaseQuickAdapter<RecommendSettingBean.TdataBean.ListBean, BaseViewHolder>
    implements DraggableModule
{
    public RecommendCourseSettingAdapter(List<RecommendSettingBean.TdataBean.ListBean> data)
    {
        // Reuses the trainer item layout, so the view ids below are the trainer ones even though
        // the row shows a name.
        super(R.layout.celebrity_trainer_setting_item_layout, data);
        addChildClickViewIds(R.id.content, R.id.celebrity_trainer_item_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendSettingBean.TdataBean.ListBean item)
    {
        // The swipe layout is reset on each bind so a recycled row never keeps an open menu from
        // its previous entry.
        holder.setText(R.id.celebrity_trainer_item_coach_name, item.getName());
        ((EasySwipeMenuLayout) holder.getView(R.id.es)).resetStatus();
    }
}
