/*
 * Binds each employee earnings record to a settlement list row showing the avatar, the real name
 * and the amount with a yuan sign in front. The settlement view is registered for child clicks, so
 * the host screen handles its taps through the adapter's child click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ShouYiBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 员工收益适配器
 */
public class EmployeeEarningsAdapter extends BaseQuickAdapter<ShouYiBean.TdataBean.ListBean, BaseViewHolder> {
    public EmployeeEarningsAdapter(@Nullable List<ShouYiBean.TdataBean.ListBean> data) {
        super(R.layout.jiesuan_item, data);
        addChildClickViewIds(R.id.settlement);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouYiBean.TdataBean.ListBean item) {
        // A null or empty avatar URL shows the default head picture directly. A URL that fails to
        // load falls back to the same picture through error().
        if (item.getAvatarurl() != null && !StringUtil.isEmpty(item.getAvatarurl())) {
            ImageLoader.with(getContext()).load(item.getAvatarurl())
                    .error(getContext().getResources().getDrawable(R.mipmap.touxiang))
                    .into((CircleImageView) helper.getView(R.id.iv_head));
        } else {
            helper.setImageResource(R.id.iv_head, R.mipmap.touxiang);
        }
        helper.setText(R.id.tv_name, item.getRealname());
        // The amount is concatenated as it is, so money "30" shows "¥30" and a null amount shows
        // "¥null".
        helper.setText(R.id.tv_num, "¥" + item.getMoney());
    }
}
