/*
 * Binds employee promotion records to rows of the promotion detail list, showing the head image,
 * the real name and the amount. It uses the same record type as the earnings adapter. Because it
 * implements LoadMoreModule, the list can attach the library's paging footer, so the host can
 * append further pages to this adapter's data.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ShouYiBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 员工推广记录
 */

public class EmployeePromoteDetailAdapter extends BaseQuickAdapter<ShouYiBean.TdataBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public EmployeePromoteDetailAdapter(@Nullable List<ShouYiBean.TdataBean.ListBean> data) {
        super(R.layout.member_visitors_distribution_detail_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYiBean.TdataBean.ListBean item) {
        // An empty head image sets the member icon directly. Unlike the other adapters, no error
        // drawable is passed to the loader here.
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            ImageLoader.with(getContext()).load(item.getHeadimg())
                    .into((ImageView) helper.getView(R.id.member_visitors_distribution_item_head));
        } else {
            helper.setImageResource(R.id.member_visitors_distribution_item_head, R.mipmap.member_icon);
        }
        helper.setText(R.id.member_visitors_distribution_item_name, item.getRealname());
        // The amount is set as raw text with no currency prefix.
        helper.setText(R.id.member_visitors_distribution_item_sum, item.getMoney());
    }
}
