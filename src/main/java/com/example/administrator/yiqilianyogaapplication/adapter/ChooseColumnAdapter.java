/*
 * Lists column courses for selection; each row shows the name, lessons done over total, a cover, a
 * price picked by user limit, and a checkbox mirroring the bean's choose flag. The payload
 * overload lets a caller refresh only the checkbox by notifying a row change with the payload
 * "choose" instead of rebinding the whole row. LoadMoreModule enables the library's paging
 * support.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ColumnCourseBean;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 描述:选择专栏的adapter
 **/
public class ChooseColumnAdapter extends BaseQuickAdapter<ColumnCourseBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public ChooseColumnAdapter(List<ColumnCourseBean.TdataBean> data) {
        super(R.layout.choose_column_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ColumnCourseBean.TdataBean tdataBean) {
        baseViewHolder.setText(R.id.choose_column_item_title, tdataBean.getCname());
        // Joins snum and num, for example snum 3 and num 10 give "3/10节".
        baseViewHolder.setText(R.id.choose_column_item_play, tdataBean.getSnum() + "/" + tdataBean.getNum() + "节");
        ImageLoader.with(getContext()).load(tdataBean.getCimage()).into((ImageView) baseViewHolder.getView(R.id.choose_column_item_pic));
        // Usrlimit "10" or "11" shows hprice and "1" shows fprice. Other values clear the price
        // text.
        if ("10".equals(tdataBean.getUsrlimit())||"11".equals(tdataBean.getUsrlimit())) {
            baseViewHolder.setText(R.id.choose_column_item_price, "¥" + tdataBean.getHprice());
        } else if ("1".equals(tdataBean.getUsrlimit())) {
            baseViewHolder.setText(R.id.choose_column_item_price, "¥" + tdataBean.getFprice());
        } else {
            baseViewHolder.setText(R.id.choose_column_item_price, "");
        }
        AppCompatCheckBox checkBox = baseViewHolder.getView(R.id.choose_column_item_ck);
        checkBox.setChecked(tdataBean.isChoose());
    }

    @Override
    protected void convert(BaseViewHolder holder, ColumnCourseBean.TdataBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        // Each payload entry equal to "choose" resets the checkbox from item.isChoose(); other
        // payloads do nothing here, so the image and text keep their bound values.
        for (int i = 0; i < payloads.size(); i++) {
            if (payloads.get(i).equals("choose")) {
                AppCompatCheckBox checkBox = holder.getView(R.id.choose_column_item_ck);
                checkBox.setChecked(item.isChoose());
            }
        }

    }
}
