/*
 * Lists members whose cards are about to expire, with paging through LoadMoreModule. Each row
 * shows the card name, valid-until date, member name, days left, membership consultant and avatar.
 * Taps on the avatar, message and call icons are reported as child clicks for the host screen to
 * handle.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.DaoQiBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class DaoQiAdapter extends BaseQuickAdapter<DaoQiBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public DaoQiAdapter(List<DaoQiBean.TdataBean> data) {
        super(R.layout.daoqi_item_member,data);
        addChildClickViewIds(R.id.iv_head,R.id.iv_msg,R.id.iv_call);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaoQiBean.TdataBean item) {
        helper.setText(R.id.member_card_name,item.getCard_name());
        helper.setText(R.id.member_period_validity,"有效期至: "+item.getValid_till());
        helper.setText(R.id.member_name,item.getRealname());
        // Days are joined as they are, for example 3 gives "3天后到期" ("expires in 3 days").
        helper.setText(R.id.member_time,item.getDays()+"天后到期");
        helper.setText(R.id.member_consultant,"会籍顾问: "+item.getUc_realname());
        // An empty avatar URL sets member_icon directly, and a failed load falls back to the same
        // icon, so the avatar is never left blank.
        if(!StringUtil.isEmpty(item.getHeadimg())){
            ImageLoader.with(getContext())
                    .load(item.getHeadimg())
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((ImageView)helper.getView(R.id.iv_head));
        }else {
            helper.setImageResource(R.id.iv_head,R.mipmap.member_icon);
        }

    }
}
