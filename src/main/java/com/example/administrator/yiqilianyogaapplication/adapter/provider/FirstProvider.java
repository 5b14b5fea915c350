/*
 * Renders the course row (view type 0) of a two-level sign-in list: picture, name, time span, a
 * headcount, checkbox visibility and state, and a one-character type badge. The member rows nested
 * under each course are AlternativeSiginBean.TdataBean.ListBean items, which SecondProvider draws
 * with view type 1. The flag passed to the constructor is fixed for the provider's lifetime and
 * selects which headcount is shown.
 */
package com.example.administrator.yiqilianyogaapplication.adapter.provider;

import android.graphics.Color;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.AlternativeSiginBean;
import com.hjq.image.ImageLoader;

// TODO 报名课程排课 - 约课 列表代替签到点名 adapter 第一层级
public class FirstProvider extends BaseNodeProvider {
    // TODO 是否是已签到 - 默认否
    private boolean isAlreadySignin = false;

    /**
     * Pass true on the signed-in list, where the header shows user_num. Pass false elsewhere,
     * where the header counts the course's member list.
     */
    public FirstProvider(boolean isAlreadySignin) {
        this.isAlreadySignin = isAlreadySignin;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        AlternativeSiginBean.TdataBean entity = (AlternativeSiginBean.TdataBean) data;
        // The placeholder and the error drawable are the same course image, so a slow, missing or
        // failed picture all look alike.
        ImageLoader.with(getContext()).load(entity.getCourse_img())
                .placeholder(getContext().getResources().getDrawable(R.mipmap.ke))
                .error(getContext().getResources().getDrawable(R.mipmap.ke))
                .into((ImageView) helper.getView(R.id.alternative_signin_header_pic));
        helper.setText(R.id.alternative_signin_header_name, entity.getCourse_name());
        // Start and end times are joined by a hyphen, so "09:00" and "10:00" become "09:00-10:00".
        helper.setText(R.id.alternative_signin_header_time, entity.getStime() + "-" + entity.getEtime());
        // TODO 已签到列表显示已签到人数, 否则显示未签到人数
        if (isAlreadySignin) {
            helper.setText(R.id.alternative_signin_header_not_num, "已签到" + entity.getUser_num() + "人");
        } else {
            // The not-signed-in count is the size of the course's own member list; with three
            // members it reads 未签到3人.
            helper.setText(R.id.alternative_signin_header_not_num, "未签到" + entity.getList().size() + "人");
        }
        // setGone(id, true) hides the checkbox and frees its space, so the checkbox appears only
        // when isChcek is true.
        if (entity.isChcek()) {
            helper.setGone(R.id.alternative_header_item_check,false);
        } else {
            helper.setGone(R.id.alternative_header_item_check,true);
        }
        // TODO 判断是否选中子集
        CheckBox checkBox = helper.getView(R.id.alternative_header_item_check);
        // Checked state is set in both branches because the view holder is reused between courses.
        if (entity.isChoose()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // TODO 判断课程 1：团2：私3：教4：班5：精
        if ("1".equals(entity.getTuan_type())) {
            helper.setText(R.id.alternative_signin_header_type, "团");
            helper.setBackgroundColor(R.id.alternative_signin_header_type, Color.parseColor("#ea6b02"));
        } else if ("2".equals(entity.getTuan_type())) {
            helper.setText(R.id.alternative_signin_header_type, "私");
            helper.setBackgroundColor(R.id.alternative_signin_header_type, Color.parseColor("#8c46b0"));
        } else if ("3".equals(entity.getTuan_type())) {
            helper.setText(R.id.alternative_signin_header_type, "教");
            helper.setBackgroundColor(R.id.alternative_signin_header_type, Color.parseColor("#00b49f"));
        } else if ("4".equals(entity.getTuan_type())) {
            helper.setText(R.id.alternative_signin_header_type, "班");
            helper.setBackgroundColor(R.id.alternative_signin_header_type, Color.parseColor("#038cca"));
        } else if ("5".equals(entity.getTuan_type())) {
            helper.setText(R.id.alternative_signin_header_type, "精");
            helper.setBackgroundColor(R.id.alternative_signin_header_type, Color.parseColor("#c81800"));
        }
    }

    /**
     * The adapter uses 0 to route course nodes to this provider; it must stay distinct from
     * SecondProvider's 1.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alternative_sigin_header_item_layout;
    }
}
