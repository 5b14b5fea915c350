/*
 * Lists new members in the birth_item layout. Each row shows a sex icon, join time, phone, name
 * and avatar. The avatar is a child click target, and LoadMoreModule supports paging.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.RuHuiBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class RuHuiAdapter extends BaseQuickAdapter<RuHuiBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public RuHuiAdapter(List<RuHuiBean.TdataBean> list) {
        super(R.layout.birth_item, list);
        addChildClickViewIds(R.id.iv_head);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RuHuiBean.TdataBean item) {

        String sex = item.getSex();
        // Sex "1" shows the male icon; any other value, null included, shows the female icon.
        if ("1".equals(sex)) {
            baseViewHolder.setImageResource(R.id.tv_sex, R.mipmap.nan);
        } else {
            baseViewHolder.setImageResource(R.id.tv_sex, R.mipmap.nv);
        }

        // Example: jointime "t" shows 入会时间:t.
        baseViewHolder.setText(R.id.tv_birth, "入会时间:" + item.getJointime());

        baseViewHolder.setText(R.id.tv_phonenum, item.getMoblie());

        baseViewHolder.setText(R.id.tv_name, item.getRealname());

        String headimg = (String) item.getHeadimg();
        // When StringUtil.isEmpty reports the head image empty, the default member icon is set
        // without the loader. Otherwise the loader falls back to that icon on error.
        if (!StringUtil.isEmpty(headimg)) {
            ImageLoader.with(getContext()).load(headimg).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) baseViewHolder.getView(R.id.iv_head));
        } else {
            baseViewHolder.setImageResource(R.id.iv_head, R.mipmap.member_icon);
        }


    }


}
