/*
 * Lists header-image entries by name, each with a checkbox that is ticked when the entry's stats
 * field is "1".
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.TouTShowBean;

import java.util.List;

//头图展示
public class TouTShowAdapter extends BaseQuickAdapter<TouTShowBean.TdataBean.ListBean, BaseViewHolder> {

    public TouTShowAdapter(List<TouTShowBean.TdataBean.ListBean> data) {
        super(R.layout.toutshow_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, TouTShowBean.TdataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName());
        CheckBox v = helper.getView(R.id.iv_check);
        // Any value other than "1", including null, clears the box, so recycled rows never keep a
        // stale tick.
        if ("1".equals(item.getStats())){
            v.setChecked(true);
        }else {
            v.setChecked(false);
        }
    }
}
