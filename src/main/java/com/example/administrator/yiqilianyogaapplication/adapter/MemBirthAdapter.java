/*
 * Binds member birthday entries to rows: a sex icon, the userinfo text, the birthday, the phone
 * number, the real name and an avatar. Only the avatar view is registered for child clicks, and
 * LoadMoreModule adds load-more paging.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemBirthBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MemBirthAdapter extends BaseQuickAdapter<MemBirthBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public MemBirthAdapter(List<MemBirthBean.TdataBean> data) {
        super(R.layout.birth_item, data);
        addChildClickViewIds(R.id.iv_head);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemBirthBean.TdataBean item) {
        // Sex "1" shows the nan icon; any other value, null included, shows nv.
        if ("1".equals(item.getSex())){
            helper.setImageResource(R.id.tv_sex,R.mipmap.nan);
        }else {
            helper.setImageResource(R.id.tv_sex,R.mipmap.nv);
        }
        helper.setText(R.id.iv_day,item.getUserinfo());
        // The birthday is prefixed with a label meaning "birthday:".
        helper.setText(R.id.tv_birth,"生日:"+item.getBirthday());
        helper.setText(R.id.tv_phonenum,item.getMoblie());
        helper.setText(R.id.tv_name,item.getRealname());

        String head = item.getHeadimg();
        // A null or empty head URL skips the loader and sets member_icon directly; a non-empty URL
        // that fails to load falls back to the same icon.
        if (!StringUtil.isEmpty(head)) {
            ImageLoader.with(getContext())
                    .load(head)
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))

                    .into((ImageView) helper.getView(R.id.iv_head));
        } else {
            helper.setImageResource(R.id.iv_head, R.mipmap.member_icon);
        }
    }


}
