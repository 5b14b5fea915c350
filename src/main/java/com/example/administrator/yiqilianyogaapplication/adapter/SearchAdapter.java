/*
 * Draws member search results with paging: each row shows an avatar, the name and phone with the
 * current search keyword highlighted in orange, and a sex icon. The keyword is shared state set
 * from outside and read on every bind.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberAndVisitorsBaen;
import com.example.administrator.yiqilianyogaapplication.util.HighLightKeyWordUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 搜索
 */
public class SearchAdapter extends BaseQuickAdapter<MemberAndVisitorsBaen.TdataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Empty until setKeyword runs, so rows bound before a search get the highlight helper with an
     * empty keyword.
     */
    private String keyword = "";

    public SearchAdapter(List<MemberAndVisitorsBaen.TdataBean> list) {
        super(R.layout.search_item_layout, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberAndVisitorsBaen.TdataBean item) {
        String headimg = item.getHeadimg();//头像
        // With a head image URL the loader falls back to member_icon on failure; without one
        // member_icon is set directly. Both sex branches use the same drawable.
        if (!StringUtil.isEmpty(headimg)) {
            if ("1".equals(item.getSex())) {
                ImageLoader.with(getContext()).load(headimg).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((CircleImageView) helper.getView(R.id.search_item_pic));
            } else {
                ImageLoader.with(getContext()).load(headimg).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((CircleImageView) helper.getView(R.id.search_item_pic));
            }

        } else {
            if ("1".equals(item.getSex())) {
                helper.setImageResource(R.id.search_item_pic, R.mipmap.member_icon);
            } else {
                helper.setImageResource(R.id.search_item_pic, R.mipmap.member_icon);
            }
        }
        // A null or empty name skips the highlight helper and is set as is.
        if (item.getRealname() != null && item.getRealname().length() > 0) {
            helper.setText(R.id.search_item_name, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"),
                    item.getRealname() + "", keyword, true));
        } else {
            helper.setText(R.id.search_item_name, item.getRealname());
        }

        // Highlighting runs over the whole "手机: " label, so the keyword is matched against the
        // prefix as well as the number.
        if (item.getMoblie() != null && item.getMoblie().length() > 0) {
            helper.setText(R.id.search_item_phone, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"),
                    "手机: " + item.getMoblie(), keyword, true));
        } else {
            helper.setText(R.id.search_item_phone, "手机: " + item.getMoblie());
        }

        // Only sex "1" gets the nan icon; any other value, including null, gets nv.
        if ("1".equals(item.getSex())) {
            helper.setImageResource(R.id.search_item_sex, R.mipmap.nan);
        } else {
            helper.setImageResource(R.id.search_item_sex, R.mipmap.nv);
        }
    }

    /**
     * Only stores the keyword; rows already on screen keep their old highlight until the adapter
     * rebinds them.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
