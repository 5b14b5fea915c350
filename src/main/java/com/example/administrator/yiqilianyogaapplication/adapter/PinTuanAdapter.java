/*
 * Binds group-buying campaigns to a load-more list. Each row gets a cover image, the campaign and
 * product names, the original price, a group price and group size, a show/hide checkbox and edit
 * and share buttons. Status sets the checkbox, and flag 3 turns the edit and share buttons grey
 * and disables them. Every bind sets these views in both branches, so recycled rows keep no
 * earlier state.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanBean;
import com.hjq.image.ImageLoader;

import java.util.List;

public class PinTuanAdapter extends BaseQuickAdapter<PinTuanBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public PinTuanAdapter(@Nullable List<PinTuanBean.TdataBean> data) {
        super(R.layout.pintuan_item, data);
        // Order, edit, share and checkbox taps go to the child-click listener; the checkbox state
        // shown here comes only from status.
        addChildClickViewIds(R.id.tv_dingdan, R.id.tv_edit, R.id.tv_share, R.id.cb_show);
    }

    @Override
    protected void convert(BaseViewHolder helper, PinTuanBean.TdataBean item) {
        // A failed cover load shows the small video placeholder.
        ImageLoader.with(getContext()).load(item.getPictop())
                .error(getContext().getResources().getDrawable(R.mipmap.small_video))
                .into((ImageView) helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_actname, item.getName());
        helper.setText(R.id.tv_shopname, "商品名称:" + item.getCardname());
        helper.setText(R.id.tv_price, "原价:¥" + item.getPrice());
        // The group price and minimum group size come from the first pricing tier only. They are
        // cleared when no tier exists.
        if (item.getTiered_pricing().size() > 0) {
            helper.setText(R.id.tv_disprice, "成团价:¥" + item.getTiered_pricing().get(0).getMprice());
            helper.setText(R.id.tv_num, item.getTiered_pricing().get(0).getMinnum() + "人团");
        } else {
            helper.setText(R.id.tv_disprice, "");
            helper.setText(R.id.tv_num, "");
        }
        CheckBox view = helper.getView(R.id.cb_show);
        // Only status "1" checks the box; any other value, null included, leaves it unchecked.
        if ("1".equals(item.getStatus())) {
            view.setChecked(true);
        } else {
            view.setChecked(false);
        }
        TextView tv_edit = helper.getView(R.id.tv_edit);
        TextView tv_share = helper.getView(R.id.tv_share);
        // With flag 3 both buttons are disabled, so taps on them do nothing. Every other flag
        // enables them with orange text on a white background.
        if(item.getFlag() == 3){
            tv_edit.setTextColor(Color.parseColor("#696969"));
            tv_share.setTextColor(Color.parseColor("#696969"));
            tv_share.setEnabled(false);
            tv_edit.setEnabled(false);
            tv_share.setBackgroundColor(Color.parseColor("#E4E4E4"));
            tv_edit.setBackgroundColor(Color.parseColor("#E4E4E4"));
        }else{
            tv_edit.setTextColor(Color.parseColor("#EA6B02"));
            tv_share.setTextColor(Color.parseColor("#EA6B02"));
            tv_share.setEnabled(true);
            tv_edit.setEnabled(true);
            tv_share.setBackgroundColor(Color.parseColor("#FFFFFF"));
            tv_edit.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
