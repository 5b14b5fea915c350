/*
 * Lists a member's body-measurement records: every row repeats the user name and avatar passed to
 * the constructor, then shows that record's time, weight, body-fat rate and BMI. The avatar is
 * loaded from head_image when it is present, with member_icon as the error image, and member_icon
 * is set directly when head_image is empty. LoadMoreModule enables the library's paging support.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.BodyMeasureData;
import com.example.administrator.yiqilianyogaapplication.util.ResUtils;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 描述:体测数据的adapter
 **/
public class BodyMeasureDataAdapter extends BaseQuickAdapter<BodyMeasureData.TdataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Fixed for the adapter's life, so every row shows the same name, avatar and sex.
     */
    private String user_name, head_image, user_sex;

    public BodyMeasureDataAdapter(String user_name, String head_image, String user_sex, List<BodyMeasureData.TdataBean> data) {
        super(R.layout.body_measure_data_item_layout, data);
        this.head_image = head_image;
        this.user_name = user_name;
        this.user_sex = user_sex;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BodyMeasureData.TdataBean tdataBean) {
        baseViewHolder.setText(R.id.body_measure_data_user_name, user_name);
        RoundedImageView body_measure_data_pic = baseViewHolder.getView(R.id.body_measure_data_pic);
        if (!StringUtil.isEmpty(head_image)) {
            // Both sex branches end with member_icon; they differ only in getting resources from
            // the context or from ResUtils.
            if ("1".equals(user_sex)) {
                ImageLoader.with(getContext()).load(head_image).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into(body_measure_data_pic);
            } else {
                ImageLoader.with(getContext()).load(head_image).error(ResUtils.getResources().getDrawable(R.mipmap.member_icon)).into(body_measure_data_pic);
            }
        } else {
            if ("1".equals(user_sex)) {
                body_measure_data_pic.setImageResource(R.mipmap.member_icon);
            } else {
                body_measure_data_pic.setImageResource(R.mipmap.member_icon);
            }
        }

        // Values are shown exactly as the strings the bean returns, with no unit or formatting
        // added.
        baseViewHolder.setText(R.id.body_measure_data_time, tdataBean.getStime());
        baseViewHolder.setText(R.id.body_measure_data_body_weight, tdataBean.getWeight_value());
        baseViewHolder.setText(R.id.body_measure_data_body_fat_rate, tdataBean.getFat_value());
        baseViewHolder.setText(R.id.body_measure_data_bim, tdataBean.getBmi());
    }
}
