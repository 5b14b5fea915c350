/*
 * Binds each booked member of a class into a list row. A row shows name, card, balance and avatar,
 * an optional seat button, and a sign-in button whose look and enabled state follow the member's
 * status. The constructor registers four child views for click callbacks. convert tags the seat
 * button "1" or "2" so the click handler can tell a first seat pick from a re-pick. Seat controls
 * appear only when the roomSwitch passed in is 1, and a cancelled booking hides the seat button
 * even then.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.DaiYueKeDetalisBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.hjq.image.ImageLoader;

import java.util.List;

public class AboutDetailsAdapter extends BaseQuickAdapter<DaiYueKeDetalisBean.TdataBean, BaseViewHolder> implements LoadMoreModule {

    private Context mContext;
    /**
     * Fixed for the adapter's life: 1 shows the seat button and seat number, and any other value
     * hides both.
     */
    private int mRoomSwitch;

    public AboutDetailsAdapter(List<DaiYueKeDetalisBean.TdataBean> tdata, Context mContext, int roomSwitch) {
        super(R.layout.replace_course_item_details_layout, tdata);
        this.mContext = mContext;
        this.mRoomSwitch = roomSwitch;
        // Clicks on the avatar, seat, sign-in and cancel views are reported through
        // BaseQuickAdapter's child click listener rather than handled here.
        addChildClickViewIds(R.id.replace_course_details_item_pic, R.id.replace_course_details_item_choose_seat,
                R.id.replace_course_details_item_signin, R.id.replace_course_details_item_cancel);
    }

    @Override
    protected void convert(BaseViewHolder helper, DaiYueKeDetalisBean.TdataBean item) {
        helper.setText(R.id.replace_course_details_item_name, item.getRealname());
        helper.setText(R.id.replace_course_details_item_card_name, item.getCard_name());
        helper.setText(R.id.replace_course_details_item_card_balance, "余额: " + item.getBalance());
        // With no avatar URL the default icon is set directly; otherwise the same icon is shown
        // while loading and if loading fails.
        if (!StringUtil.isEmpty(item.getHeadimg())) {
            ImageLoader.with(mContext)
                    .load(item.getHeadimg())
                    .placeholder(mContext.getResources().getDrawable(R.mipmap.member_icon))
                    .error(mContext.getResources().getDrawable(R.mipmap.member_icon))
                    .into((ImageView) helper.getView(R.id.replace_course_details_item_pic));
        } else {
            helper.setImageResource(R.id.replace_course_details_item_pic, R.mipmap.member_icon);
        }

        if (mRoomSwitch == 1) {
            // setGone(..., false) makes the view visible. It is set explicitly each time because
            // RecyclerView reuses rows, and a previous row may have hidden it.
            helper.setGone(R.id.replace_course_details_item_choose_seat, false);
            helper.setGone(R.id.replace_course_details_seat_code, false);

            // Flag "1" means a seat is held: the button offers a re-pick (tag "2") and the row
            // shows the seat number, e.g. user_seat "7" gives "座位号: 7号". Any other flag offers a
            // first pick (tag "1").
            if ("1".equals(item.getFlag())) {
                helper.setBackgroundResource(R.id.replace_course_details_item_choose_seat, R.drawable.replace_detail_reelect_bg);
                helper.setText(R.id.replace_course_details_item_choose_seat, "重选座");
                helper.getView(R.id.replace_course_details_item_choose_seat).setTag("2");
                helper.setText(R.id.replace_course_details_seat_code, "座位号: " + item.getUser_seat() + "号");
            } else {
                helper.setBackgroundResource(R.id.replace_course_details_item_choose_seat, R.drawable.replace_detail_choose_seat);
                helper.setText(R.id.replace_course_details_item_choose_seat, "选座");
                helper.getView(R.id.replace_course_details_item_choose_seat).setTag("1");
                helper.setText(R.id.replace_course_details_seat_code, "座位号: 未选择");
            }
        } else {
            helper.setGone(R.id.replace_course_details_seat_code, true);
            helper.setGone(R.id.replace_course_details_item_choose_seat, true);
        }

        // The status is compared through its string form, and statuses 1 and 10 render
        // identically. A status outside 0, 1, 2, 10 and 11 matches no branch and leaves the
        // sign-in and cancel views unchanged.
        if ("0".equals(item.getStatus().toString())) {//未预约
            helper.getView(R.id.replace_course_details_item_cancel).setVisibility(View.GONE);
            helper.getView(R.id.replace_course_details_item_signin).setEnabled(false);
            helper.setBackgroundResource(R.id.replace_course_details_item_signin, R.drawable.dai_yue_ke_un_state_bg)
                    .setTextColor(R.id.replace_course_details_item_signin, Color.parseColor("#333333"))
                    .setText(R.id.replace_course_details_item_signin, "未预约");
        } else if ("1".equals(item.getStatus().toString())) {//可签到、可取消
            helper.getView(R.id.replace_course_details_item_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.replace_course_details_item_signin).setEnabled(true);
            helper.setBackgroundResource(R.id.replace_course_details_item_signin, R.drawable.dai_yue_ke_state_bg)
                    .setTextColor(R.id.replace_course_details_item_signin, Color.parseColor("#ea6b02"))
                    .setText(R.id.replace_course_details_item_signin, "签到");
        } else if ("2".equals(item.getStatus().toString())) {//已取消
            // Runs after the room-switch block, so it overrides the seat button shown there when
            // roomSwitch is 1.
            helper.setGone(R.id.replace_course_details_item_choose_seat, true);//选座和重选座按钮隐藏
            helper.getView(R.id.replace_course_details_item_cancel).setVisibility(View.GONE);
            helper.getView(R.id.replace_course_details_item_signin).setEnabled(false);
            helper.setBackgroundResource(R.id.replace_course_details_item_signin, R.drawable.dai_yue_ke_un_state_bg)
                    .setTextColor(R.id.replace_course_details_item_signin, Color.parseColor("#333333"))
                    .setText(R.id.replace_course_details_item_signin, item.getQxremark());
        } else if ("10".equals(item.getStatus().toString())) {//可签到、可取消
            helper.getView(R.id.replace_course_details_item_cancel).setVisibility(View.VISIBLE);
            helper.getView(R.id.replace_course_details_item_signin).setEnabled(true);
            helper.setBackgroundResource(R.id.replace_course_details_item_signin, R.drawable.dai_yue_ke_state_bg)
                    .setTextColor(R.id.replace_course_details_item_signin, Color.parseColor("#ea6b02"))
                    .setText(R.id.replace_course_details_item_signin, "签到");
        } else if ("11".equals(item.getStatus().toString())) {//已签到
            helper.getView(R.id.replace_course_details_item_cancel).setVisibility(View.GONE);
            helper.getView(R.id.replace_course_details_item_signin).setEnabled(false);
            helper.setBackgroundResource(R.id.replace_course_details_item_signin, R.drawable.dai_yue_ke_un_state_bg)
                    .setTextColor(R.id.replace_course_details_item_signin, Color.parseColor("#333333"))
                    .setText(R.id.replace_course_details_item_signin, "已签到");
        }
    }
}
