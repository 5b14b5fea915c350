/*
 * Lists people for card referral, one row each, showing a sex icon, name, phone, role label and
 * head picture. The current search keyword is highlighted inside the name and the phone. The
 * keyword is adapter state set through setKeyword and read each time a row binds. Role codes
 * choose the label and which image URL loads: employees load the head image with a fallback based
 * on sex, and everyone else loads the avatar URL with member_icon as the fallback.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.HighLightKeyWordUtil;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class AppleCardReferralsAdapter extends BaseQuickAdapter<AppleCardReferralsBean.TdataBean, BaseViewHolder> {
    /**
     * Search text to highlight; it is read only inside convert, so a new value appears on rows as
     * they are bound again.
     */
    private String keyword;

    public AppleCardReferralsAdapter(List<AppleCardReferralsBean.TdataBean> data) {
        super(R.layout.apple_card_referrals_item_layout, data);
    }

    @Override // com.chad.library.adapter.base.BaseQuickAdapter
    protected void convert(BaseViewHolder helper, AppleCardReferralsBean.TdataBean item) {
        // Sex "1" selects R.mipmap.nan; any other value, null included, selects R.mipmap.nv.
        if ("1".equals(item.getSex())) {
            helper.setImageResource(R.id.apple_card_item_sex, R.mipmap.nan);
        } else {
            helper.setImageResource(R.id.apple_card_item_sex, R.mipmap.nv);
        }
        // trim() runs on the raw value, so a null realname throws here; a name that the isEmpty
        // check rejects is shown without highlighting.
        String name = item.getRealname().trim();
        if (!StringUtil.isEmpty(name)) {
            // Matches of the keyword inside the name are coloured #EA6B02.
            helper.setText(R.id.apple_card_item_name, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"), "" + name, this.keyword, true));
        } else {
            helper.setText(R.id.apple_card_item_name, item.getRealname().trim());
        }
        // Unlike the name branch, the fallback below shows the untrimmed phone, so any surrounding
        // spaces stay visible.
        String phone = item.getMoblie().trim();
        if (!StringUtil.isEmpty(phone)) {
            helper.setText(R.id.apple_card_item_phone, HighLightKeyWordUtil.getHighLightKeyWord(Color.parseColor("#EA6B02"), "" + phone, this.keyword, true));
        } else {
            helper.setText(R.id.apple_card_item_phone, item.getMoblie());
        }
        // When the role is empty, the role text is cleared and the head picture loads like an unknown role.
        if (!StringUtil.isEmpty(item.getUrole())) {
            // Role "100" is labelled 员工 (employee) and loads getHeadimg. If that image fails, sex
            // "1" falls back to employ_boy and any other sex to employ_girl; for example, role
            // "100" with sex "2" shows employ_girl.
            if ("100".equals(item.getUrole())) {
                helper.setText(R.id.apple_card_item_role, "员工");
                if ("1".equals(item.getSex())) {
                    ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.employ_boy)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                } else {
                    ImageLoader.with(getContext()).load(item.getHeadimg()).error(getContext().getResources().getDrawable(R.mipmap.employ_girl)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                }
            } else if ("1".equals(item.getUrole()) || "0".equals(item.getUrole())) {
                helper.setText(R.id.apple_card_item_role, "访客");
                if ("1".equals(item.getSex())) {
                    ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                } else {
                    ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                }
            } else if ("10".equals(item.getUrole())) {
                // Role "10" is labelled 会员 (member) and loads its picture the same way as the
                // visitor case.
                helper.setText(R.id.apple_card_item_role, "会员");
                if ("1".equals(item.getSex())) {
                    ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                } else {
                    ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                }
            } else {
                // Any other non-empty role code, such as "5", gets a blank label but still loads
                // the avatar.
                helper.setText(R.id.apple_card_item_role, "");
                if ("1".equals(item.getSex())) {
                    ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                } else {
                    ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
                }
            }
        } else {
            helper.setText(R.id.apple_card_item_role, "");
            ImageLoader.with(getContext()).load(item.getAvatarurl()).error(getContext().getResources().getDrawable(R.mipmap.member_icon)).into((ImageView) helper.getView(R.id.apple_card_item_head_pic));
        }
    }

    /**
     * Does not refresh the list; visible rows show the new highlighting only after they are bound
     * again.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
