/*
 * Shows chain-member search results, highlighting the current keyword in each member's name and
 * phone number and listing the venue name plainly. setKeyword only stores the term; rows already
 * bound keep their old highlighting until the adapter rebinds them.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChainSearchBean;
import com.example.administrator.yiqilianyogaapplication.util.HighLightKeyWordUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;

import java.util.List;

/**
 * 描述:链客会员搜索适配器
 **/
public class ChainMemberSearchAdapter extends BaseQuickAdapter<ChainSearchBean.TdataBean, BaseViewHolder> {

    /**
     * Starts empty, so rows bound before any setKeyword call are highlighted against an empty
     * keyword.
     */
    private String keyword = "";

    public ChainMemberSearchAdapter(List<ChainSearchBean.TdataBean> data) {
        super(R.layout.chain_member_search_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChainSearchBean.TdataBean tdataBean) {
        // getRealname and getVenuename are trimmed directly, so both must be non-null for every
        // item.
        String name = tdataBean.getRealname().trim();
        if (!StringUtil.isEmpty(name)) {
            baseViewHolder.setText(R.id.chain_search_item_title, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"), "" + name, keyword, true));
        } else {
            baseViewHolder.setText(R.id.chain_search_item_title, tdataBean.getRealname().trim());
        }
        // Unlike the name, the phone is not trimmed; an empty phone is written unhighlighted as
        // is.
        String phone = tdataBean.getMoblie();
        if (!StringUtil.isEmpty(phone)) {
            baseViewHolder.setText(R.id.chain_search_item_phone, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"), "" + phone, keyword, true));
        } else {
            baseViewHolder.setText(R.id.chain_search_item_phone, tdataBean.getMoblie());
        }
        baseViewHolder.setText(R.id.chain_search_item_pavilion, tdataBean.getVenuename().trim());
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
