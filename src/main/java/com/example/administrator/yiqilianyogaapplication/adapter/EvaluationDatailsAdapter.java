/*
 * Binds class evaluation records to the evaluation detail list, showing the head image, name,
 * time, a star rating, the comment text and a line that joins the coach name with the class start
 * and end times. Because it implements LoadMoreModule, the host can attach paging and append
 * further pages of evaluations.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.EvaluationDetailsBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

/**
 * 评价详情
 */

public class EvaluationDatailsAdapter extends BaseQuickAdapter<EvaluationDetailsBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Caller-supplied context, used for image loading and for the fallback drawable.
     */
    private Context mContext;

    public EvaluationDatailsAdapter(@Nullable List<EvaluationDetailsBean.TdataBean> data, Context context) {
        super(R.layout.evaluation_details_item_layout, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EvaluationDetailsBean.TdataBean item) {
        // Both sex branches use the same member icon, so sex has no visible effect. A non-empty
        // URL loads with that icon as its fallback, and an empty one shows the icon directly.
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            if ("1".equals(item.getSex())) {
                ImageLoader.with(mContext).load(item.getHeadimg())
                        .error(mContext.getResources().getDrawable(R.mipmap.member_icon))
                        .into((ImageView) helper.getView(R.id.evaluation_details_pic));
            } else {
                ImageLoader.with(mContext).load(item.getHeadimg())
                        .error(mContext.getResources().getDrawable(R.mipmap.member_icon))
                        .into((ImageView) helper.getView(R.id.evaluation_details_pic));
            }
        } else {
            if ("1".equals(item.getSex())) {
                helper.setImageResource(R.id.evaluation_details_pic, R.mipmap.member_icon);
            } else {
                helper.setImageResource(R.id.evaluation_details_pic, R.mipmap.member_icon);
            }
        }
        helper.setText(R.id.evaluation_details_name, item.getRealname());
        // The next two statements parse grade as an integer and use it both as the number of stars
        // drawn and as the rating. So grade "4" draws four filled stars, and a null or non-numeric
        // grade throws NumberFormatException.
        helper.setText(R.id.evaluation_details_time, item.getItime());
        ((ZzRatingBar) helper.getView(R.id.evaluation_details_star)).setStarCount(Integer.parseInt(item.getGrade()));
        ((ZzRatingBar) helper.getView(R.id.evaluation_details_star)).setRating(Integer.parseInt(item.getGrade()));
        helper.setText(R.id.evaluation_details_comments, item.getMsg());
        // A class from 09:00 to 10:00 appears as the coach name followed by " 上课时间 09:00-10:00".
        // Any null part is printed as "null".
        helper.setText(R.id.evaluation_details_start_time, item.getCoachname() + " 上课时间 " + item.getStime() + "-" + item.getEtime());
    }
}
