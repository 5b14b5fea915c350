/*
 * Renders the member rows (view type 1) under each course in the sign-in list: avatar, name,
 * booking time, checkbox visibility and state, and a sign-in status button. FirstProvider draws
 * the parent course rows as type 0. The constructor flag is stored, but convert here does not read
 * it.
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

// TODO 报名课程排课 - 约课 列表代替签到点名 adapter 第二层级
public class SecondProvider extends BaseNodeProvider {
    // TODO 是否是已签到 - 默认否
    private boolean isAlreadySignin = false;

    public SecondProvider(boolean isAlreadySignin) {
        this.isAlreadySignin = isAlreadySignin;
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data) {
        AlternativeSiginBean.TdataBean.ListBean entity = (AlternativeSiginBean.TdataBean.ListBean) data;
        // Both branches load the same avatar with the same placeholder and error icon, so the sex
        // value does not change what is shown.
        if ("1".equals(entity.getSex())) {
            ImageLoader.with(getContext()).load(entity.getHeadimg())
                    .placeholder(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((ImageView) helper.getView(R.id.alternative_item_pic));
        } else {
            ImageLoader.with(getContext()).load(entity.getHeadimg())
                    .placeholder(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((ImageView) helper.getView(R.id.alternative_item_pic));
        }
        helper.setText(R.id.alternative_item_name, entity.getUsername());
        helper.setText(R.id.alternative_item_time, entity.getYtime());
        // TODO 判断是否可以打开CheckBox按钮
        if (entity.isChcek()) {
            helper.setGone(R.id.alternative_item_check, false);
        } else {
            helper.setGone(R.id.alternative_item_check, true);
        }
        // TODO 判断是否选中子集
        CheckBox checkBox = helper.getView(R.id.alternative_item_check);
        // Checked state is written in both branches so that a reused row does not carry over
        // another member's tick.
        if (entity.isChoose()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // TODO 状态为1显示签到, 否则显示已签到
        if (entity.getStatus().toString().equals("1")) {
            helper.setBackgroundResource(R.id.alternative_item_signin, R.drawable.dai_yue_ke_state_bg)
                    .setTextColor(R.id.alternative_item_signin, Color.parseColor("#ea6b02"))
                    .setText(R.id.alternative_item_signin, "签到");
        } else {
            helper.setBackgroundResource(R.id.alternative_item_signin, R.drawable.dai_yue_ke_un_state_bg)
                    .setTextColor(R.id.alternative_item_signin, Color.parseColor("#333333"))
                    .setText(R.id.alternative_item_signin, "已签到");
        }
    }

    @Override
    public int getItemViewType() {
        // Type 1 separates member rows from FirstProvider's course rows, which use 0.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.alternative_signin_item_layout;
    }
}
