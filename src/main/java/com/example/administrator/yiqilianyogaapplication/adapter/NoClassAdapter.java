/*
 * Binds NoClassBean.TdataBean members to noclass_item rows in a BaseQuickAdapter with load-more
 * support. convert writes userinfo, realname and a labelled uc_realname, and shows headimg or the
 * built-in member_icon. The iv_head, iv_call and iv_msg views are registered for child clicks, so
 * taps on them go to the adapter's child click listener with the row position.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.NoClassBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class NoClassAdapter extends BaseQuickAdapter<NoClassBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public NoClassAdapter(List<NoClassBean.TdataBean> data) {
        super(R.layout.noclass_item, data);
        addChildClickViewIds(R.id.iv_head, R.id.iv_call, R.id.iv_msg);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoClassBean.TdataBean item) {
        helper.setText(R.id.tv_time, item.getUserinfo());
        helper.setText(R.id.tv_member, item.getRealname());
        helper.setText(R.id.tv_guwen, "会籍顾问:" + item.getUc_realname());
        // A non-empty headimg is loaded with member_icon as the error drawable; an empty one sets
        // member_icon directly, so a recycled row never keeps an earlier member's photo.
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.iv_head));
        } else {
            helper.setImageResource(R.id.iv_head, R.mipmap.member_icon);
        }
    }
}
