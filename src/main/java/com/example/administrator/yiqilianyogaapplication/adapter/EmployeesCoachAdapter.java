/*
 * Feeds the employee list, which mixes index header rows (type 1) with employee rows (type 2).
 * Each bean reports its type through getItemType, and the library picks the layout registered for
 * that type. An employee row shows an avatar chosen by sex, the role name, the real name and a
 * certification badge worked out from the EACC flag and the numeric role code. urole decides
 * whether the certification button and the state view appear. The content area and the
 * certification, departure and delete views are registered for child clicks so the host screen
 * handles their taps, and every bind resets the row's swipe menu.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.EmployeesCoachBean;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 员工
 */
public class EmployeesCoachAdapter extends BaseMultiItemQuickAdapter<EmployeesCoachBean.TdataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Caller-supplied context, used for image loading and for looking up fallback drawables
     * instead of the library's getContext().
     */
    private Context mContext;

    /**
     * The types registered here must match the values the beans return from getItemType. A bean
     * with any other type has no mapped layout and is not handled in convert.
     */
    public EmployeesCoachAdapter(@Nullable List<EmployeesCoachBean.TdataBean> data, Context mContext) {
        super(data);
        addChildClickViewIds(R.id.content, R.id.employees_coach_item_certification,
                R.id.employees_coach_certification_layout, R.id.employees_coach_item_departure,
                R.id.employees_coach_item_delete);
        // 1: index header, 2: employee item
        addItemType(1, R.layout.item_card_type_header);
        addItemType(2, R.layout.employees_coach_layout);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, EmployeesCoachBean.TdataBean item) {
        switch (item.getItemType()) {
            case 1:
                // Header rows only read the public pinnedHeaderName field. No other view of the
                // header layout is set.
                helper.setText(R.id.item_card_type_head, item.pinnedHeaderName);
                break;
            case 2:
                CircleImageView headImg = helper.getView(R.id.employees_coach_head);
                // Without an avatar URL, sex "1" gets the boy picture and any other value, null
                // included, gets the girl picture. With a URL, the same sex rule picks the error
                // fallback.
                if (item.getAvatarurl() == null || "".equals(item.getAvatarurl())) {
                    if ("1".equals(item.getSex())) {
                        helper.setImageResource(R.id.employees_coach_head, R.mipmap.employ_boy);
                    } else {
                        helper.setImageResource(R.id.employees_coach_head, R.mipmap.employ_girl);
                    }
                } else {
                    if ("1".equals(item.getSex())) {
                        ImageLoader.with(mContext).load(item.getAvatarurl()).error(mContext.getResources().getDrawable(R.mipmap.employ_boy)).into(headImg);
                    } else {
                        ImageLoader.with(mContext).load(item.getAvatarurl()).error(mContext.getResources().getDrawable(R.mipmap.employ_girl)).into(headImg);
                    }
                }

                // EACC 1 shows the departure view and an orange "已认证" badge. Any other value shows
                // the grey unselected badge with "未认证" and hides the departure view.
                if (1 == item.getEACC()) {
                    helper.setGone(R.id.employees_coach_item_departure, false);
                    helper.setImageResource(R.id.employees_coach_certification_pic, R.mipmap.yixuan);
                    helper.setTextColor(R.id.employees_coach_certification, Color.parseColor("#EA6B02"));
                    helper.setText(R.id.employees_coach_certification, "已认证");
                } else {
                    helper.setImageResource(R.id.employees_coach_certification_pic, R.mipmap.choose_no);
                    helper.setTextColor(R.id.employees_coach_certification, Color.parseColor("#666666"));
                    helper.setText(R.id.employees_coach_certification, "未认证");
                    helper.setGone(R.id.employees_coach_item_departure, true);
                }
                // urole "-1" shows the certification button and the state view, and every other
                // value hides them. getUrole() must be non-null because equals is called on it
                // directly.
                if (item.getUrole().equals("-1")) {
                    helper.setGone(R.id.employees_coach_item_certification, false);
                    helper.setGone(R.id.employees_coach_state, false);
                } else {
                    helper.setGone(R.id.employees_coach_item_certification, true);
                    helper.setGone(R.id.employees_coach_state, true);
                }

                // A role code of 10000 or more overrides the EACC result: the badge is forced to
                // certified and the departure view is hidden. For example, rcode "10001" with EACC
                // 0 still reads "已认证", and with EACC 1 it ends with the departure view hidden. A
                // non-numeric code makes parseInt throw NumberFormatException.
                if (item.getRcode() != null && !"".equals(item.getRcode())) {
                    if (Integer.parseInt(item.getRcode().toString()) >= 10000) {
                        helper.setGone(R.id.employees_coach_item_departure, true);
                        helper.setImageResource(R.id.employees_coach_certification_pic, R.mipmap.yixuan);
                        helper.setTextColor(R.id.employees_coach_certification, Color.parseColor("#EA6B02"));
                        helper.setText(R.id.employees_coach_certification, "已认证");
                    }
                }

                helper.setText(R.id.employees_coach_role, item.getRcodename());
                helper.setText(R.id.employees_coach_name, item.getRealname());

                // The swipe menu's state is reset on every bind, so a row reused from another
                // employee does not come up with its menu in an earlier state.
                EasySwipeMenuLayout easySwipeMenuLayout = helper.getView(R.id.es);
                easySwipeMenuLayout.resetStatus();
                break;
        }
    }
}
