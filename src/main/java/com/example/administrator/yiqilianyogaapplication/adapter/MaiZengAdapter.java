/*
 * Binds buy-and-gift promotion entries to rows: a cover image, the activity name, the product
 * name, the original and sale prices, the gift count, a status checkbox, and edit/share buttons
 * whose look and enabled state depend on a flag. Taps on the order, edit, share and checkbox views
 * go to the item-child click listener registered in the constructor, and LoadMoreModule adds
 * load-more paging.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MaiZengBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class MaiZengAdapter extends BaseQuickAdapter<MaiZengBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    public MaiZengAdapter(List<MaiZengBean.TdataBean> data) {
        super(R.layout.maizeng_item, data);
        addChildClickViewIds(R.id.tv_dingdan,R.id.tv_edit,R.id.tv_share,R.id.cb_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, MaiZengBean.TdataBean item) {
        // A failed cover load falls back to the small_video mipmap.
        ImageLoader.with(getContext())
                .load(item.getPictop())
                .error(getContext().getResources().getDrawable(R.mipmap.small_video))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_actname,item.getName());
        helper.setText(R.id.tv_shopname,"商品名称:"+item.getCard_name());
        helper.setText(R.id.tv_price,"原价:¥"+item.getPrice());
        helper.setText(R.id.tv_disprice,"抢购价:¥"+item.getMprice());
        // With a null gift count the text view is not set, so it keeps whatever it showed before.
        // Example: Zs_num "2" gives "赠送方案: 买1赠2", meaning buy one, get two free.
        if( item.getZs_num()!=null){
            helper.setText(R.id.tv_shopType,"赠送方案: 买1赠"+item.getZs_num());
        }
        CheckBox cb_show = helper.getView(R.id.cb_show);
        // Only status "1" checks the box; every other value, null included, unchecks it.
        if ("1".equals(item.getStatus())){
            cb_show.setChecked(true);
        }else {
            cb_show.setChecked(false);
        }

        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_share = helper.getView(R.id.tv_share);
        // flag 为 3 时禁用编辑和分享
        if (item.getFlag()==3){
            tv_edit.setTextColor(Color.parseColor("#696969"));
            tv_share.setTextColor(Color.parseColor("#696969"));
            tv_share.setEnabled(false);
            tv_edit.setEnabled(false);
            tv_share.setBackgroundColor(Color.parseColor("#E4E4E4"));
            tv_edit.setBackgroundColor(Color.parseColor("#E4E4E4"));
        }else {
            tv_edit.setTextColor(Color.parseColor("#EA6B02"));
            tv_share.setTextColor(Color.parseColor("#EA6B02"));
            tv_share.setEnabled(true);
            tv_edit.setEnabled(true);
            tv_share.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_edit.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

    }


}
