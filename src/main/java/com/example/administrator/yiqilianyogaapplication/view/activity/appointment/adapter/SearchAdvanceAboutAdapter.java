/*
 * Shows search results as a sectioned list. Type-1 items are headers that show the pinned header
 * name, and type-2 items are member entries. Each member entry shows name/mobile and card
 * name/card number with the current keyword highlighted in orange. It also shows a mark icon and a
 * background colour chosen from the availability and isuni flags. A new keyword from setKeyword
 * takes effect only when rows are bound again.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.SearchSectionAboutBean;
import com.example.administrator.yiqilianyogaapplication.util.HighLightKeyWordUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;

public class SearchAdvanceAboutAdapter extends BaseMultiItemQuickAdapter<SearchSectionAboutBean, BaseViewHolder> {

    /**
     * Text passed to the highlighter. It starts empty.
     */
    private String keyword = "";

    public SearchAdvanceAboutAdapter() {
        super();
        // 1: section header, 2: member entry
        addItemType(1, R.layout.search_advance_about_item_head_layout);
        addItemType(2, R.layout.search_advance_about_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchSectionAboutBean dataBean) {

        switch (dataBean.getItemType()) {
            case 1:
                helper.setText(R.id.search_advance_about_item_head, dataBean.getPinnedHeaderName());
                break;
            case 2:
                // Joins the two fields with a slash. For example, name Li and mobile 123 give
                // "Li/123", and a null field appears as the text null.
                String formatSearch = dataBean.getRealname() + "/" + dataBean.getMoblie();
                if (!StringUtil.isEmpty(formatSearch)) {
                    helper.setText(R.id.search_advance_about_item_name, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"), formatSearch, keyword, true));
                } else {
                    helper.setText(R.id.search_advance_about_item_name, formatSearch);
                }

                // The card line is built and highlighted the same way, from card name and card
                // number.
                formatSearch = dataBean.getCard_name() + "/" + dataBean.getCard_number();
                if (!StringUtil.isEmpty(formatSearch)) {
                    helper.setText(R.id.search_advance_about_item_card, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"), formatSearch, keyword, true));
                } else {
                    helper.setText(R.id.search_advance_about_item_card, formatSearch);
                }

                // An available card (isAvailable "1") gets a white row. The mark shows only when
                // isuni is "1", using the venue icon when isVenueInterior is true and the plain
                // icon otherwise. An unavailable card hides the mark and gets a grey row. Here
                // setGone(id, false) makes the view visible.
                if ("1".equals(dataBean.getIsAvailable())) {
                    if ("1".equals(dataBean.getIsuni())) {
                        if (dataBean.isVenueInterior()){
                            helper.setImageResource(R.id.search_advance_about_item_general_mark, R.mipmap.tongka_venue_icon);
                        }else {
                            helper.setImageResource(R.id.search_advance_about_item_general_mark, R.mipmap.tongka_icon);
                        }
                        helper.setGone(R.id.search_advance_about_item_general_mark, false);
                    } else {
                        helper.setGone(R.id.search_advance_about_item_general_mark, true);
                    }
                    helper.setBackgroundColor(R.id.search_advance_about_item, Color.parseColor("#ffffffff"));
                } else {
                    helper.setGone(R.id.search_advance_about_item_general_mark, true);
                    helper.setBackgroundColor(R.id.search_advance_about_item, Color.parseColor("#efefef"));
                }

                break;
        }
    }

    /**
     * Only stores the keyword and calls no notify method. The caller must refresh the list so that
     * existing rows highlight the new text.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
