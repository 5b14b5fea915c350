/*
 * Renders coach choices, each with a tick icon, the coach's realname and a round avatar. The
 * avatar is loaded from avatarurl. The sex field picks which bundled drawable shows while the
 * avatar loads or if loading fails.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachListBean;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

public class ChooseCurriculumCoachAdapter extends BaseQuickAdapter<CoachListBean.TdataBean, BaseViewHolder> {
    public ChooseCurriculumCoachAdapter(List<CoachListBean.TdataBean> data) {
        super(R.layout.choose_curriculum_coach_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CoachListBean.TdataBean item) {
        // Tick visibility follows isChoose on each bind; changing the flag needs an adapter notify
        // to appear.
        holder.setVisible(R.id.choose_coach_item_select_pic, item.isChoose());
        holder.setText(R.id.choose_coach_item_name, item.getRealname());
        CircleImageView img = (CircleImageView) holder.getView(R.id.choose_coach_item_pic);

        // Sex "1" uses employ_boy; any other value, null included, uses employ_girl; the literal
        // on the left keeps a null sex from throwing.
        if ("1".equals(item.getSex())) {
            ImageLoader.with(getContext()).load(item.getAvatarurl())
                    .placeholder(getContext().getResources().getDrawable(R.mipmap.employ_boy))
                    .error(getContext().getResources().getDrawable(R.mipmap.employ_boy))
                    .into(img);
        } else {
            ImageLoader.with(getContext()).load(item.getAvatarurl())
                    .placeholder(getContext().getResources().getDrawable(R.mipmap.employ_girl))
                    .error(getContext().getResources().getDrawable(R.mipmap.employ_girl))
                    .into(img);
        }
    }
}
