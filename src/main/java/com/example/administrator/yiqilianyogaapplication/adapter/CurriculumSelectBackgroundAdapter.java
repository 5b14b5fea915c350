/*
 * Shows background choices as rows, each with a checkbox labelled with the item's name and a
 * picture. The checked state mirrors the item's choose flag. The constructor passes only the
 * layout, so items reach this adapter later through the base adapter.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CurriculumSelectBackgroundBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

public class CurriculumSelectBackgroundAdapter extends BaseQuickAdapter<CurriculumSelectBackgroundBean.TdataBean, BaseViewHolder> {
    public static int SELECT_CK = 10001;
    public CurriculumSelectBackgroundAdapter() {
        super(R.layout.curriculum_select_background_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CurriculumSelectBackgroundBean.TdataBean item) {
        AppCompatCheckBox checkBox = (AppCompatCheckBox) helper.getView(R.id.select_background_ck);
        // The checked state is reset from the bean on every bind so that a recycled row does not
        // keep the previous item's tick.
        checkBox.setChecked(item.isChoose());
        checkBox.setText(item.getName());
        // An image request is made only when the URL is non-empty. Otherwise the image view shows
        // the layout's default picture again.
        if(!StringUtil.isEmpty(item.getUrl())){
            ImageLoader.with(getContext())
                    .load(item.getUrl())
                    .into((ImageView)helper.getView(R.id.select_background_im));
        } else {
            helper.setImageResource(R.id.select_background_im, R.mipmap.album_mo);
        }

    }
}
