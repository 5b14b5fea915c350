/*
 * Binds each private-lesson booking into a list row. A row shows avatar, balance, course name,
 * start time with duration, member name, card, and a sign-in button whose label, background and
 * enabled state follow the booking status. Clicks on the sign-in, cancel and avatar views are
 * registered as child clicks, so the hosting screen handles them. It has no seat controls and
 * takes its Context from the adapter itself through getContext().
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.DaiYueKePrivateDetalisBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class AboutPrivateDetailsAdapter extends BaseQuickAdapter<DaiYueKePrivateDetalisBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    public AboutPrivateDetailsAdapter(List<DaiYueKePrivateDetalisBean.TdataBean> tdata) {
        super(R.layout.replace_course_item_private_details_layout, tdata);
        // These three ids are reported through BaseQuickAdapter's child click listener instead of
        // being handled inside the adapter.
        addChildClickViewIds(R.id.replace_course_details_private_item_signin,
                R.id.replace_course_details_private_item_cancel,
                R.id.replace_course_details_private_item_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiYueKePrivateDetalisBean.TdataBean item) {

        // An empty avatar URL sets the default icon directly. A failed load also falls back to
        // that icon, but no placeholder is set for the time while loading.
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            ImageLoader.with(getContext())
                    .load(item.getHeadimg())
                    .error(getContext().getResources().getDrawable(R.mipmap.member_icon))
                    .into((ImageView) helper.getView(R.id.replace_course_details_private_item_pic));
        } else {
            helper.setImageResource(R.id.replace_course_details_private_item_pic, R.mipmap.member_icon);
        }

        helper.setText(R.id.replace_course_details_private_item_card_balance, "余额: " + item.getBalance());
        // The view with the item_name id gets getCourse_name, while the card_name view below gets
        // getRealname and the card view gets getCard_name.
        helper.setText(R.id.replace_course_details_private_item_name, item.getCourse_name());
        // For example, stime "10:00" and duration 60 give "10:00  (60分钟)", with two spaces before
        // the bracket.
        helper.setText(R.id.replace_course_details_private_item_time, item.getStime() + "  (" + item.getDuration() + "分钟)");
        helper.setText(R.id.replace_course_details_private_item_card_name, item.getRealname());
        helper.setText(R.id.replace_course_details_private_item_card, item.getCard_name());
        // A null status skips the whole block, so the sign-in and cancel views keep their current
        // state.
        if (item.getStatus() != null) {
            // Status is matched by its string form. Statuses 1 and 10 both give the enabled "签到"
            // button, and a value outside 0, 1, 2, 10 and 11 leaves the views unchanged.
            if ("0".equals(item.getStatus().toString())) {//未预约
                helper.getView(R.id.replace_course_details_private_item_cancel).setVisibility(View.GONE);
                helper.getView(R.id.replace_course_details_private_item_signin).setEnabled(false);
                // Background resource 0 clears the background for the inactive states (0, 2 and
                // 11), while active states use dai_yue_ke_state_bg.
                helper.setBackgroundResource(R.id.replace_course_details_private_item_signin, 0)
                        .setTextColor(R.id.replace_course_details_private_item_signin, Color.parseColor("#333333"))
                        .setText(R.id.replace_course_details_private_item_signin, "未预约");
            } else if ("1".equals(item.getStatus().toString())) {//可签到、可取消
                helper.getView(R.id.replace_course_details_private_item_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.replace_course_details_private_item_signin).setEnabled(true);
                helper.setBackgroundResource(R.id.replace_course_details_private_item_signin, R.drawable.dai_yue_ke_state_bg)
                        .setTextColor(R.id.replace_course_details_private_item_signin, Color.parseColor("#ea6b02"))
                        .setText(R.id.replace_course_details_private_item_signin, "签到");
            } else if ("2".equals(item.getStatus().toString())) {//已取消
                helper.getView(R.id.replace_course_details_private_item_cancel).setVisibility(View.GONE);
                helper.getView(R.id.replace_course_details_private_item_signin).setEnabled(false);
                helper.setBackgroundResource(R.id.replace_course_details_private_item_signin, 0)
                        .setTextColor(R.id.replace_course_details_private_item_signin, Color.parseColor("#333333"))
                        .setText(R.id.replace_course_details_private_item_signin, item.getQxremark());
            } else if ("10".equals(item.getStatus().toString())) {//可签到、可取消
                helper.getView(R.id.replace_course_details_private_item_cancel).setVisibility(View.VISIBLE);
                helper.getView(R.id.replace_course_details_private_item_signin).setEnabled(true);
                helper.setBackgroundResource(R.id.replace_course_details_private_item_signin, R.drawable.dai_yue_ke_state_bg)
                        .setTextColor(R.id.replace_course_details_private_item_signin, Color.parseColor("#ea6b02"))
                        .setText(R.id.replace_course_details_private_item_signin, "签到");
            } else if ("11".equals(item.getStatus().toString())) {//已签到
                helper.getView(R.id.replace_course_details_private_item_cancel).setVisibility(View.GONE);
                helper.getView(R.id.replace_course_details_private_item_signin).setEnabled(false);
                helper.setBackgroundResource(R.id.replace_course_details_private_item_signin, 0)
                        .setTextColor(R.id.replace_course_details_private_item_signin, Color.parseColor("#333333"))
                        .setText(R.id.replace_course_details_private_item_signin, "已签到");
            }
        }
    }
}
