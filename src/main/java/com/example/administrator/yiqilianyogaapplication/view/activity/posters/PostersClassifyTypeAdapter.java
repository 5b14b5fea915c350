/*
 * Adapter for the category list. Each row shows a name, and exactly one row is highlighted with
 * inverted colors. Until setSelectedPosition is called, row 0 is highlighted, which matches the
 * activity loading the first category's templates automatically.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PosterClassListBean;

import java.util.List;

public class PostersClassifyTypeAdapter extends BaseQuickAdapter<PosterClassListBean.TdataBean, BaseViewHolder> {
    /**
     * -1 means no row has been tapped yet, and in that state convert highlights row 0.
     */
    private int defaultPosition = -1;

    public PostersClassifyTypeAdapter(List<PosterClassListBean.TdataBean> data) {
        super(R.layout.posters_classify_type_layout, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PosterClassListBean.TdataBean item) {
        helper.setText(R.id.posters_classify_item_name, item.getName());
        if (defaultPosition!=-1) {
            // Compares against the row's layout position, so the highlight follows position and
            // not the category item.
            if (defaultPosition == helper.getLayoutPosition()){
                helper.setBackgroundColor(R.id.posters_classify_item_name, getContext().getResources().getColor(R.color.color_d66e27));
                helper.setTextColor(R.id.posters_classify_item_name,getContext().getResources().getColor(R.color.white));
            }else {
                helper.setBackgroundColor(R.id.posters_classify_item_name, getContext().getResources().getColor(R.color.white));
                helper.setTextColor(R.id.posters_classify_item_name,getContext().getResources().getColor(R.color.color_d66e27));
            }
        } else {
            // Without a tap, only row 0 gets the filled background and white text, and every other
            // row gets the plain colors.
            if (helper.getLayoutPosition()==0){
                helper.setBackgroundColor(R.id.posters_classify_item_name, getContext().getResources().getColor(R.color.color_d66e27));
                helper.setTextColor(R.id.posters_classify_item_name,getContext().getResources().getColor(R.color.white));
            }else {
                helper.setBackgroundColor(R.id.posters_classify_item_name, getContext().getResources().getColor(R.color.white));
                helper.setTextColor(R.id.posters_classify_item_name,getContext().getResources().getColor(R.color.color_d66e27));
            }
         }
    }
     public void setSelectedPosition(int position) {
        // Rebinding every row clears the old highlight. For example, moving from 0 to 2 redraws
        // row 0 plain and row 2 filled.
        defaultPosition = position;
         notifyDataSetChanged();
    }
     }
