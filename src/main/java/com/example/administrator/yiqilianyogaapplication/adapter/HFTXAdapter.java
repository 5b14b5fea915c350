/*
 * Binds each record to one row showing a visit time, the membership adviser, phone number, name,
 * sex icon and avatar, in a list that loads more pages. The avatar, message and call views are
 * registered so that taps on them reach the adapter's child click listener.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.HFTXBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class HFTXAdapter extends BaseQuickAdapter<HFTXBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public HFTXAdapter(List<HFTXBean.TdataBean> data) {
        super(R.layout.huifangtx_item, data);
        addChildClickViewIds(R.id.iv_head, R.id.iv_msg, R.id.iv_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, HFTXBean.TdataBean item) {
        helper.setText(R.id.tv_date, item.getVisittime());
        helper.setText(R.id.tv_guwen, "会籍顾问:" + item.getUc_realname());
        helper.setText(R.id.tv_phonenum, item.getMoblie());
        // Sex "1" shows the nan icon; any other value, including null, shows the nv icon.
        if ("1".equals(item.getSex())) {
            helper.setImageResource(R.id.tv_sex, R.mipmap.nan);
        } else {
            helper.setImageResource(R.id.tv_sex, R.mipmap.nv);
        }
        helper.setText(R.id.tv_name, item.getRealname());
        String headimg = item.getHeadimg();
        // An empty avatar URL shows the default member icon directly; otherwise the URL is loaded
        // with that icon as the fallback on error.
        if (!StringUtil.isEmpty(headimg)) {
            ImageLoader.with(getContext())
                    .load(headimg)
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into(((ImageView) helper.getView(R.id.iv_head)));
        } else {
            helper.setImageResource(R.id.iv_head, R.mipmap.member_icon);
        }
    }
}
