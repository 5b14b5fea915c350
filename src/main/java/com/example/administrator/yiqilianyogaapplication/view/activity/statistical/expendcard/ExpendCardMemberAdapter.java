/*
 * Binds each member row of the card-use statistics: avatar, name, count with 次, sex icon, and a
 * 1-based rank badge that is highlighted for the first three rows. The avatar comes from the
 * member's head image URL through the image loader. A missing or empty URL, or a failed load,
 * shows the default member icon.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical.expendcard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ExpendCardMemberBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

public class ExpendCardMemberAdapter extends BaseQuickAdapter<ExpendCardMemberBean.TdataBean, BaseViewHolder> {
    public ExpendCardMemberAdapter(List<ExpendCardMemberBean.TdataBean> data) {
        super(R.layout.expend_card_member_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpendCardMemberBean.TdataBean item) {
        CircleImageView expand_card_member_pic = helper.getView(R.id.expand_card_member_pic);
        // With no URL the default icon is set directly; otherwise the loader fetches the URL and
        // uses the same icon as the error image. Setting an image in every case keeps a recycled
        // view from showing another member's avatar.
        if (item.getHeadimg() == null || StringUtil.isEmpty(item.getHeadimg())) {
            if ("1".equals(item.getSex())) {
                helper.setImageResource(R.id.expand_card_member_pic, R.mipmap.member_icon);
            } else {
                helper.setImageResource(R.id.expand_card_member_pic, R.mipmap.member_icon);
            }
        } else {
            if ("1".equals(item.getSex())) {
                ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into(expand_card_member_pic);
            } else {
                ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into(expand_card_member_pic);
            }
        }
        helper.setText(R.id.expand_card_member_name, item.getRealname());
        helper.setText(R.id.expand_card_member_count, item.getNum() + "次");
        // The rank is the position plus one, so position 0 shows "1".
        helper.setText(R.id.expand_card_many, helper.getAdapterPosition() + 1 + "");
        // Sex "1" shows the nan icon; any other value, null included, shows nv. Calling equals on
        // the literal avoids dereferencing a null sex.
        if ("1".equals(item.getSex())) {
            helper.setImageResource(R.id.expand_card_member_sex, R.mipmap.nan);
        } else {
            helper.setImageResource(R.id.expand_card_member_sex, R.mipmap.nv);
        }
        // Positions 0 to 2 get the highlighted badge, and position 3 onward the ordinary one; both
        // branches are needed for recycled holders.
        if (helper.getAdapterPosition() <= 2) {
            helper.setBackgroundResource(R.id.expand_card_many, R.drawable.expand_card_first_three_bg);
        } else {
            helper.setBackgroundResource(R.id.expand_card_many, R.drawable.expand_card_ordinary_bg);
        }
    }

}
