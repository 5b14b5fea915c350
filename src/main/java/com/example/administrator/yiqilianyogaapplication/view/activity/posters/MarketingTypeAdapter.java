/*
 * Shows categories as round icons with names and highlights one with a circle background and red
 * text. Until setSelectedPosition is called, the first row is highlighted, which matches the
 * fragment loading the first category's posters once the list arrives.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PosterClassListBean;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MarketingTypeAdapter extends BaseQuickAdapter<PosterClassListBean.TdataBean, BaseViewHolder> {
    /**
     * -1 means no category has been tapped yet, and convert then falls back to highlighting row 0.
     */
    private int defaultPosition = -1;

    public MarketingTypeAdapter(List<PosterClassListBean.TdataBean> data) {
        super(R.layout.marketing_type_item_layout, data);
    }

    /**
     * Redraws all rows, because both the newly highlighted row and the previous one change.
     */
    public void setSelectedPosition(int defaultPosition) {
        this.defaultPosition = defaultPosition;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PosterClassListBean.TdataBean item) {
        CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.marketing_type_pic);
        helper.setText(R.id.marketing_type_name, item.getName());
        ImageLoader.with(getContext()).load(item.getIcon_addr()).into(circleImageView);
        int selected = this.defaultPosition;
        // Every branch sets both the background and the text colour, since a recycled row may
        // still carry the highlight from another position.
        if (selected != -1) {
            if (selected == helper.getLayoutPosition()) {
                helper.setBackgroundResource(R.id.marketing_type_pic, R.drawable.select_circle);
                helper.setTextColor(R.id.marketing_type_name, getContext().getResources().getColor(R.color.red));
                return;
            } else {
                // A background resource of 0 removes the selection circle.
                helper.setBackgroundResource(R.id.marketing_type_pic, 0);
                helper.setTextColor(R.id.marketing_type_name, getContext().getResources().getColor(R.color.color_434343));
                return;
            }
        }
        // nothing selected yet: highlight the first category
        if (helper.getLayoutPosition() == 0) {
            helper.setBackgroundResource(R.id.marketing_type_pic, R.drawable.select_circle);
            helper.setTextColor(R.id.marketing_type_name, getContext().getResources().getColor(R.color.red));
        } else {
            helper.setBackgroundResource(R.id.marketing_type_pic, 0);
            helper.setTextColor(R.id.marketing_type_name, getContext().getResources().getColor(R.color.color_434343));
        }
    }
}
