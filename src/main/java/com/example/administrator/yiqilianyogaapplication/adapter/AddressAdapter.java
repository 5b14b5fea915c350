/*
 * Lists PlaceBean entries in choosepp_item rows that show each entry's name, with an adapter-wide
 * flag deciding whether the iv_choose icon appears on every row.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PlaceBean;

import java.util.List;

public class AddressAdapter extends BaseQuickAdapter<PlaceBean.TdataBean, BaseViewHolder> {
    /**
     * False after construction; when true, each row hides the choose icon.
     */
    private boolean isRegion;

    public AddressAdapter(List<PlaceBean.TdataBean> data) {
        super(R.layout.choosepp_item, data);
        this.isRegion = false;
    }

    /**
     * Only rows bound after this call see the new value; rows already on screen keep their icon
     * state until they are bound again.
     */
    public void setIsRegion(boolean isRegion) {
        this.isRegion = isRegion;
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder helper, PlaceBean.TdataBean item) {
        if (this.isRegion) {
            helper.setGone(R.id.iv_choose, true);
        } else {
            helper.setGone(R.id.iv_choose, false);
        }
        helper.setText(R.id.tv_name, item.getName());
    }
}
