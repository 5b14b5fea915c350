/*
 * Binds each RecommendSettingBean list entry to a row that shows the entry's realname. The adapter
 * supports drag reordering through DraggableModule, and each row sits in a swipe layout that is
 * reset on every bind.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RecommendSettingBean;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;

import java.util.List;

public class CelebrityTrainerSettingAdapter extends BaseQuickAdapter<RecommendSettingBean.TdataBean.ListBean, BaseViewHolder>
    implements DraggableModule
{
    public CelebrityTrainerSettingAdapter(List<RecommendSettingBean.TdataBean.ListBean> data)
    {
        super(R.layout.celebrity_trainer_setting_item_layout, data);
        // Taps on the row content and on the delete view go to the host's child-click listener,
        // not to the whole-row item listener.
        addChildClickViewIds(R.id.content, R.id.celebrity_trainer_item_delete);
    }

    @Override
    protected void convert(BaseViewHolder holder, RecommendSettingBean.TdataBean.ListBean item)
    {
        // Rows are recycled, so the swipe layout is reset on each bind; otherwise a row could
        // appear with the menu still open from the entry it showed before.
        holder.setText(R.id.celebrity_trainer_item_coach_name, item.getRealname());
        ((EasySwipeMenuLayout) holder.getView(R.id.es)).resetStatus();
    }
}
