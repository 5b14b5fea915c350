/*
 * Renders a membership-card change history as an expandable list, where each group row is one
 * change record and its child rows show the details of that change. The group's type_id string
 * drives everything under it. getChildType parses it into an int view type,
 * onCreateChildViewHolder inflates the matching detail layout, the ChildViewHolder constructor
 * looks up only the views of that layout, and onBindChildViewHolder switches on the same string to
 * fill them. The group list is held by reference, read by getGroupCount and getGroupItem, and
 * refilled in place by replaceData. changeTextColor and getPayType are formatting helpers used
 * while binding children.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changerecord;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.customadapter.BaseExpandableRecyclerViewAdapter;

import java.util.List;

/**
 * Adapter whose group rows are change records and whose child rows are detail panels. Each child
 * row uses one of nine layouts, picked by the parent group's type_id.
 */
public class ChangeRecordExpandableAdapter extends BaseExpandableRecyclerViewAdapter<TotalChangeBean.TdataBean, TotalChangeChildRecordBean,
        ChangeRecordExpandableAdapter.GroupViewHolder, ChangeRecordExpandableAdapter.ChildViewHolder> {

    /**
     * The caller's list itself, not a copy. Changes the caller makes to it, and the clear and
     * addAll in replaceData, act on the same object the group count and items are read from.
     */
    private List<TotalChangeBean.TdataBean> ChangeRecordGroupList;
    /**
     * Kept only so onBindGroupViewHolder can look up the venue name through MainApplication for
     * each group header.
     */
    private Context mContext;
    public ChangeRecordExpandableAdapter(List<TotalChangeBean.TdataBean> ChangeRecordGroupList, Context mContext) {
        this.ChangeRecordGroupList = ChangeRecordGroupList;
        this.mContext=mContext;
    }

    @Override
    public int getGroupCount() {
        // Every entry of the held list is one group row. An empty list gives no rows, and a null
        // list passed to the constructor would fail here.
        return ChangeRecordGroupList.size();
    }

    @Override
    public TotalChangeBean.TdataBean getGroupItem(int groupIndex) {
        // No bounds check is made; groupIndex is expected to be in [0, getGroupCount()).
        return ChangeRecordGroupList.get(groupIndex);
    }

    @Override
    public GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        // Every group uses the same header layout, whatever its type, so viewType is ignored here.
        return new GroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_group_layout, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupViewHolder holder, TotalChangeBean.TdataBean
                                      groupItem, boolean isExpand) {
        // The shop title is the same venue name on every group, not a value taken from the record.
        holder.change_record_group_shop_title.setText(MainApplication.getVenuename(mContext));
        // toString is called on optime and type_name, so both must be non-null for every group
        // item bound here.
        holder.change_record_group_date.setText(groupItem.getOptime().toString());
        holder.change_record_group_type.setText(groupItem.getType_name().toString());
        // Leave records (type_id "1") hide the operator view. Every other type shows it. Both
        // branches set the visibility because headers are recycled between types.
        if ("1".equals(groupItem.getType_id())){
            holder.change_record_group_people.setVisibility(View.GONE);
        }else{
            holder.change_record_group_people.setVisibility(View.VISIBLE);
        }
        // The operator text is set even when the view is hidden, so it is already in place if the
        // holder is reused for a visible type.
        holder.change_record_group_people.setText(groupItem.getOpuser());
        // The arrow and the "details" label appear only for expandable records. Its icon follows
        // isExpand, with the same resources onExpandStatusChanged uses, so both paths show the
        // same arrow for the same state.
        if (groupItem.isExpandable()) {
            holder.change_record_group_unfold_pic.setVisibility(View.VISIBLE);
            holder.change_record_group_unfold_detailed.setVisibility(View.VISIBLE);
            holder.change_record_group_unfold_pic.setImageResource(isExpand ? R.mipmap.biangeng_show : R.mipmap.biangeng_hide);
        } else {
            holder.change_record_group_unfold_pic.setVisibility(View.GONE);
            holder.change_record_group_unfold_detailed.setVisibility(View.GONE);
        }
    }

    @Override
    public ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // viewType is the int from getChildType, meaning the group's parsed type_id. Types 14 and
        // 15 share one layout. Types 1, 4, 5, 9, 10, 12 and 13 each have their own.
        switch (viewType) {
            case 1:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_leave_layout, parent, false), viewType);
            case 4:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_stop_card_layout, parent, false), viewType);
            case 5:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_unsuspend_card_layout, parent, false), viewType);
            case 9:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_card_upgrade_layout, parent, false), viewType);
            case 10:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_editor_layout, parent, false), viewType);
            case 12:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_renew_card_layout, parent, false), viewType);
            case 13:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_card_turn_card_layout, parent, false), viewType);
            case 14:
            case 15:
                return new ChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.change_record_child_venue_holiday_layout, parent, false), viewType);
        }
        // Any type outside 1, 4, 5, 9, 10, 12, 13, 14 and 15 gets a null holder, so only those
        // types can be expanded into child rows.
        return null;
    }

    @Override
    public void onBindChildViewHolder(ChildViewHolder holder, TotalChangeBean.TdataBean
            groupItem, TotalChangeChildRecordBean childItem) {
        // This switches on the group's type_id string while the layout was chosen from its parsed
        // int. For example "9" parses to 9, which inflated the upgrade layout, so only the
        // card_upgrade_* fields are non-null here. A new case must be added in getChildType's
        // numbering, onCreateChildViewHolder and the ChildViewHolder constructor together.
        switch (groupItem.getType_id()) {
            case "1":
                // Within a leave group, the child's own type_id tells apart the leave request
                // ("1"), the cancellation ("2") and the extension ("11"). All three reuse the same
                // leave layout, so each branch resets the headline text and the visibility of the
                // delay and note rows.
                switch (childItem.getType_id()) {
                    case "1":
                        holder.change_record_child_leave_type_name.setText(childItem.getType_name() + ": ");
                        holder.change_record_child_headline_leave_date.setText("请假日期: ");
                        // "天" is appended as the day unit. For a days value of "3" the view shows
                        // "3天".
                        holder.change_record_child_leave_days.setText(childItem.getDays() + "天");
                        holder.change_record_child_leave_date.setText(childItem.getChangelog());
                        holder.change_record_child_leave_time.setText(childItem.getOptime());
                        holder.change_record_child_leave_name.setText(childItem.getOpuser());
                        holder.change_record_child_headline_delay.setVisibility(View.VISIBLE);
                        holder.change_record_child_delay.setVisibility(View.VISIBLE);
                        holder.change_record_leave_child_node.setVisibility(View.VISIBLE);
                        holder.change_record_leave_child_node.setText(childItem.getNote());
                        // The delay flag text is set only when a value exists. "1" shows "是" (yes)
                        // and any other non-empty value shows "否" (no).
                        if (!StringUtil.isEmpty(childItem.getDelay())) {
                            if ("1".equals(childItem.getDelay())) {
                                holder.change_record_child_delay.setText("是");
                            } else {
                                holder.change_record_child_delay.setText("否");
                            }
                        }
                        break;
                    case "2":
                        holder.change_record_child_leave_type_name.setText(childItem.getType_name() + ": ");
                        // For a cancellation the day count is labelled as the actual leave taken,
                        // e.g. "实际请假2天", and the delay and note rows are hidden.
                        holder.change_record_child_leave_days.setText("实际请假" + childItem.getDays() + "天");
                        holder.change_record_child_headline_leave_date.setText("销假日期: ");
                        holder.change_record_child_leave_date.setText(childItem.getChangelog());
                        holder.change_record_child_leave_time.setText(childItem.getOptime());
                        holder.change_record_child_leave_name.setText(childItem.getOpuser());
                        holder.change_record_child_headline_delay.setVisibility(View.GONE);
                        holder.change_record_child_delay.setVisibility(View.GONE);
                        holder.change_record_leave_child_node.setVisibility(View.GONE);
                        break;
                    case "11":
                        holder.change_record_child_leave_type_name.setText(childItem.getType_name() + ": ");
                        // An extension shows its note but hides the delay rows, unlike the request
                        // branch, which shows both.
                        holder.change_record_child_headline_leave_date.setText("延长日期: ");
                        holder.change_record_child_leave_days.setText(childItem.getDays() + "天");
                        holder.change_record_child_leave_date.setText(childItem.getChangelog());
                        holder.change_record_child_leave_time.setText(childItem.getOptime());
                        holder.change_record_child_leave_name.setText(childItem.getOpuser());
                        holder.change_record_child_headline_delay.setVisibility(View.GONE);
                        holder.change_record_child_delay.setVisibility(View.GONE);
                        holder.change_record_leave_child_node.setVisibility(View.VISIBLE);
                        holder.change_record_leave_child_node.setText(childItem.getNote());
                        break;
                }
                break;
            case "4":
                holder.change_record_child_stop_note.setText(childItem.getNote());
                // Only "0" and "1" change the postpone text. Any other value leaves the text
                // already in the recycled view.
                if ("0".equals(childItem.getDelay())) {
                    holder.change_record_child_stop_postpone.setText("否");
                } else if ("1".equals(childItem.getDelay())) {
                    holder.change_record_child_stop_postpone.setText("是");
                }
                // The payment-method row and the fee row are each hidden when their value is
                // empty. This way a stop-card record with no charge shows only the note and the
                // postpone flag.
                if (StringUtil.isEmpty(childItem.getStype())) {
                    holder.change_record_child_stop_pay_type_layout.setVisibility(View.GONE);
                } else {
                    holder.change_record_child_stop_pay_type_layout.setVisibility(View.VISIBLE);
                    // getPayType turns the numeric code into a label. An unknown code gives an
                    // empty label while the row stays visible.
                    String pay_type = getPayType(childItem.getStype());
                    holder.change_record_child_stop_pay_type.setText(pay_type);
                }
                if (StringUtil.isEmpty(childItem.getMoney())) {
                    holder.change_record_child_stop_handling_fee_layout.setVisibility(View.GONE);
                } else {
                    holder.change_record_child_stop_handling_fee_layout.setVisibility(View.VISIBLE);
                    // "元" is appended as the currency unit, so "20" shows as "20元".
                    holder.change_record_child_stop_handling_fee.setText(childItem.getMoney() + "元");
                }
                break;
            case "5":
                // The validity text goes through changeTextColor, so anything after a "/" is
                // coloured and an empty value shows a lone "/".
                SpannableStringBuilder unsuspend_c_validity = changeTextColor(childItem.getYouXiaoQi());
                holder.change_record_child_unsuspend_card_validity.setText(unsuspend_c_validity);
                // The days row is hidden both for an empty value and for "0". A value of "0" means
                // no extra days to show.
                if (!StringUtil.isEmpty(childItem.getDays()) && !"0".equals(childItem.getDays())) {
                    holder.change_record_child_unsuspend_card_days_layout.setVisibility(View.VISIBLE);
                    holder.change_record_child_unsuspend_card_days.setText(childItem.getDays());
                } else {
                    holder.change_record_child_unsuspend_card_days_layout.setVisibility(View.GONE);
                }
                break;
            case "9":
                //固定分类
                SpannableStringBuilder upgrade_type = changeTextColor(childItem.getCard_type());
                // All four upgrade values use changeTextColor. An empty value therefore shows "/"
                // instead of a blank, and a "/"-separated value has its second part coloured.
                holder.card_upgrade_type.setText(upgrade_type);
                //卡名称
                SpannableStringBuilder upgrade_name = changeTextColor(childItem.getCard_name());
                holder.card_upgrade_name.setText(upgrade_name);
                //记日后余额
                SpannableStringBuilder upgrade_balance = changeTextColor(childItem.getBalance());
                holder.card_upgrade_balance.setText(upgrade_balance);
                //有效期
                SpannableStringBuilder upgrade_valitidy = changeTextColor(childItem.getYouXiaoQi());
                holder.card_upgrade_validity.setText(upgrade_valitidy);
                //备注
                holder.card_upgrade_note.setText(childItem.getNote());
                break;
            case "10":
                //判断各项数据是否为空
                if (childItem.getKaHao() != null) {
                    //卡号
                    holder.change_record_child_editor_card_layout.setVisibility(View.VISIBLE);
                    // Logs the raw card value at error level each time an edit record with a card
                    // number is bound.
                    Log.e("li", "onBindChildViewHolder: "+childItem.getKaHao() );
                    SpannableStringBuilder card_name = changeTextColor(childItem.getKaHao());
                    holder.change_record_child_editor_card_name.setText(card_name);
                } else {
                    holder.change_record_child_editor_card_layout.setVisibility(View.GONE);
                }
                // These rows are tested with null checks, not StringUtil.isEmpty. An empty string
                // still shows its row, and changeTextColor then renders it as "/". Only null hides
                // it.
                if (childItem.getYouXiaoQi() != null) {
                    //有效期
                    holder.change_record_child_editor_period_validity_layout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder editor_period_validity = changeTextColor(childItem.getYouXiaoQi());
                    holder.change_record_child_editor_period_validity.setText(editor_period_validity);
                } else {
                    holder.change_record_child_editor_period_validity_layout.setVisibility(View.GONE);
                }
                if (childItem.getKaiKaShiJian() != null) {
                    //开卡日期
                    SpannableStringBuilder editor_open_card_date = changeTextColor(childItem.getKaiKaShiJian());
                    holder.change_record_child_editor_open_card_date_layout.setVisibility(View.VISIBLE);
                    holder.change_record_child_editor_open_card_date.setText(editor_open_card_date);
                } else {
                    holder.change_record_child_editor_open_card_date_layout.setVisibility(View.GONE);
                }
                if (childItem.getYuE() != null) {
                    //余额
                    holder.change_record_child_editor_card_balance_layout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder editor_card_balance = changeTextColor(childItem.getYuE());
                    holder.change_record_child_editor_card_balance.setText(editor_card_balance);
                } else {
                    holder.change_record_child_editor_card_balance_layout.setVisibility(View.GONE);
                }
                // The note row follows the same null-only rule, so an empty note shows an empty
                // row.
                if (childItem.getNote() != null) {
                    //备注
                    holder.change_record_child_editor_node_layout.setVisibility(View.VISIBLE);
                    holder.change_record_child_editor_node.setText(childItem.getNote());
                } else {
                    holder.change_record_child_editor_node_layout.setVisibility(View.GONE);
                }
                break;
            case "12":
                //有效期
                if (childItem.getYouXiaoQi() != null) {
                    // Renewal rows appear only when the value is non-null. The note at the end is
                    // always set, even to null.
                    holder.change_record_child_renew_period_validity_layout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder renew_period_validity = changeTextColor(childItem.getYouXiaoQi());
                    holder.change_record_child_renew_period_validity.setText(renew_period_validity);
                } else {
                    holder.change_record_child_renew_period_validity_layout.setVisibility(View.GONE);
                }
                //记日后余额
                if (childItem.getYuE() != null) {
                    holder.change_record_child_renew_card_balance_layout.setVisibility(View.VISIBLE);
                    SpannableStringBuilder renew_card_balance = changeTextColor(childItem.getYuE());
                    holder.change_record_child_renew_card_balance.setText(renew_card_balance);
                } else {
                    holder.change_record_child_renew_card_balance_layout.setVisibility(View.GONE);
                }
                //备注
                holder.change_record_child_renew_node.setText(childItem.getNote());
                break;
            case "13":
                // The four values are read once into locals and then drive text and row visibility
                // in the turn-card layout.
                String realname = childItem.getRealname();
                String money = childItem.getMoney();
                String stype = childItem.getStype();
                String note = childItem.getNote();
                holder.turn_card_note.setText(note);
                holder.turn_card_original_people.setText(realname);
                // The fee row appears only for a non-empty amount. Unlike the stop-card case, no
                // unit is appended.
                if (StringUtil.isEmpty(money)) {
                    holder.turn_card_poundage_layout.setVisibility(View.GONE);
                } else {
                    holder.turn_card_poundage_layout.setVisibility(View.VISIBLE);
                    holder.turn_card_poundage.setText(money);
                }
                if (StringUtil.isEmpty(stype)) {
                    holder.turn_card_pay_layout.setVisibility(View.GONE);
                } else {
                    // This mapping of codes to labels is the same as in getPayType: 18 cash, 19
                    // debit card, 20 credit card, 21 WeChat, 22 Alipay, 33 other. Any other
                    // non-empty code gives an empty label.
                    String pay = "";
                    if ("18".equals(stype)) {
                        pay = "现金";
                    } else if ("19".equals(stype)) {
                        pay = "储蓄卡";
                    } else if ("20".equals(stype)) {
                        pay = "信用卡";
                    } else if ("21".equals(stype)) {
                        pay = "微信";
                    } else if ("22".equals(stype)) {
                        pay = "支付宝";
                    } else if ("33".equals(stype)) {
                        pay = "其他";
                    }
                    // The row is made visible after the label is set, even when the label ended up
                    // empty for an unknown code.
                    holder.turn_card_pay.setText(pay);
                    holder.turn_card_pay_layout.setVisibility(View.VISIBLE);
                }
                break;
            case "14":
                // A venue-holiday record shows its note through changeTextColor, so a
                // "/"-separated note has its second part coloured.
                SpannableStringBuilder venue_holiday_validity = changeTextColor(childItem.getNote());
                holder.change_record_child_venue_holiday_validity.setText(venue_holiday_validity);
                break;
            case "15":
                // A batch-delay record shows its validity value. Its holder found this view under
                // the same id as type 14, because both types inflate the venue holiday layout.
                SpannableStringBuilder batch_delay = changeTextColor(childItem.getYouXiaoQi());
                holder.change_record_child_batch_delay.setText(batch_delay);
                break;
        }
    }

    /**
     * Replaces all groups in place in the shared list and redraws. A null or empty argument leaves
     * the list empty. If the argument is the same list object already held, clear empties it
     * first, so nothing is added back.
     */
    public void replaceData(List<TotalChangeBean.TdataBean> list) {
        ChangeRecordGroupList.clear();
        if (list != null && list.size() > 0) {
            ChangeRecordGroupList.addAll(list);
        }
        // A full notifyDataSetChanged is used because both the group count and the content may
        // have changed in any position.
        notifyDataSetChanged();
    }

    /**
     * Holds the header views of one group row and keeps the expand arrow in step with the expanded
     * state.
     */
    public class GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

        TextView change_record_group_shop_title,change_record_group_type,change_record_group_date,change_record_group_people,change_record_group_unfold_detailed;
        ImageView change_record_group_unfold_pic;

        public GroupViewHolder(View itemView) {
            super(itemView);
            change_record_group_unfold_detailed = itemView.findViewById(R.id.change_record_group_unfold_detailed);
            change_record_group_shop_title = itemView.findViewById(R.id.change_record_group_shop_title);
            change_record_group_type = itemView.findViewById(R.id.change_record_group_type);
            change_record_group_date = itemView.findViewById(R.id.change_record_group_date);
            change_record_group_people = itemView.findViewById(R.id.change_record_group_people);
            change_record_group_unfold_pic = itemView.findViewById(R.id.change_record_group_unfold_pic);
        }

        /**
         * Called on an expand or collapse toggle. It updates only the arrow icon, choosing it by
         * the same rule as onBindGroupViewHolder, so the header is not rebound.
         */
        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding) {
            change_record_group_unfold_pic.setImageResource(isExpanding ? R.mipmap.biangeng_show : R.mipmap.biangeng_hide);
        }
    }

    /**
     * A single holder class that serves all child layouts. Only the fields that belong to the
     * viewType given to the constructor are set, and all others stay null.
     */
    public class ChildViewHolder extends RecyclerView.ViewHolder {

        //请假
        TextView change_record_child_leave_type_name, change_record_child_leave_days, change_record_child_headline_leave_date,
                change_record_child_leave_date, change_record_child_leave_time, change_record_child_leave_name,
                change_record_child_headline_delay, change_record_child_delay, change_record_leave_child_node;
        //停卡
        TextView change_record_child_stop_note, change_record_child_stop_postpone,
                change_record_child_stop_pay_type,change_record_child_stop_handling_fee;
        /**
         * Container rows that onBindChildViewHolder shows or hides as a whole when their value is
         * empty.
         */
        RelativeLayout change_record_child_stop_pay_type_layout,change_record_child_stop_handling_fee_layout;
        //启卡
        TextView change_record_child_unsuspend_card_validity, change_record_child_unsuspend_card_days;
        RelativeLayout change_record_child_unsuspend_card_days_layout;
        //升降卡
        TextView card_upgrade_type, card_upgrade_name, card_upgrade_balance, card_upgrade_validity, card_upgrade_note;
        //修改历史记录
        RelativeLayout change_record_child_editor_card_layout, change_record_child_editor_period_validity_layout,
                change_record_child_editor_open_card_date_layout, change_record_child_editor_card_balance_layout,
                change_record_child_editor_node_layout;
        TextView change_record_child_editor_card_name, change_record_child_editor_period_validity,
                change_record_child_editor_open_card_date, change_record_child_editor_card_balance, change_record_child_editor_node;
        //续卡
        RelativeLayout change_record_child_renew_card_balance_layout, change_record_child_renew_period_validity_layout;
        TextView change_record_child_renew_card_balance, change_record_child_renew_period_validity, change_record_child_renew_node;
        //转卡
        RelativeLayout turn_card_original_people_layout,turn_card_poundage_layout,turn_card_pay_layout,turn_card_note_layout;
        TextView turn_card_original_people,turn_card_poundage,turn_card_pay,turn_card_note;

        //批量量延期
        TextView change_record_child_batch_delay;

        //场馆续假
        TextView change_record_child_venue_holiday_validity;

        /**
         * viewType must be the same value used to inflate itemView. A lookup for another type
         * would search a layout without those ids and leave the fields null.
         */
        public ChildViewHolder(View itemView, int viewType) {
            super(itemView);
            // Types not listed here, or any layout missing an id, leave fields null. Binding such
            // a holder would then fail when it touches those fields.
            switch (viewType) {
                case 1:
                    change_record_child_leave_type_name = itemView.findViewById(R.id.change_record_child_leave_type_name);
                    change_record_child_leave_days = itemView.findViewById(R.id.change_record_child_leave_days);
                    change_record_child_headline_leave_date = itemView.findViewById(R.id.change_record_child_headline_leave_date);
                    change_record_child_leave_date = itemView.findViewById(R.id.change_record_child_leave_date);
                    change_record_child_leave_time = itemView.findViewById(R.id.change_record_child_leave_time);
                    change_record_child_leave_name = itemView.findViewById(R.id.change_record_child_leave_name);
                    change_record_child_headline_delay = itemView.findViewById(R.id.change_record_child_headline_delay);
                    change_record_child_delay = itemView.findViewById(R.id.change_record_child_delay);
                    change_record_leave_child_node = itemView.findViewById(R.id.change_record_leave_child_node);
                    break;
                case 4:
                    change_record_child_stop_note = itemView.findViewById(R.id.change_record_child_stop_note);
                    change_record_child_stop_postpone = itemView.findViewById(R.id.change_record_child_stop_postpone);
                    change_record_child_stop_handling_fee = itemView.findViewById(R.id.change_record_child_stop_handling_fee);
                    change_record_child_stop_pay_type = itemView.findViewById(R.id.change_record_child_stop_pay_type);
                    change_record_child_stop_handling_fee_layout = itemView.findViewById(R.id.change_record_child_stop_handling_fee_layout);
                    change_record_child_stop_pay_type_layout = itemView.findViewById(R.id.change_record_child_stop_pay_type_layout);
                    break;
                case 5:
                    change_record_child_unsuspend_card_validity = itemView.findViewById(R.id.change_record_child_unsuspend_card_validity);
                    change_record_child_unsuspend_card_days = itemView.findViewById(R.id.change_record_child_unsuspend_card_days);
                    change_record_child_unsuspend_card_days_layout = itemView.findViewById(R.id.change_record_child_unsuspend_card_days_layout);
                    break;
                case 9:
                    card_upgrade_type = itemView.findViewById(R.id.card_upgrade_type);
                    card_upgrade_name = itemView.findViewById(R.id.card_upgrade_name);
                    card_upgrade_balance = itemView.findViewById(R.id.card_upgrade_balance);
                    card_upgrade_validity = itemView.findViewById(R.id.card_upgrade_validity);
                    card_upgrade_note = itemView.findViewById(R.id.card_upgrade_note);
                    break;
                case 10:
                    change_record_child_editor_card_layout = itemView.findViewById(R.id.change_record_child_editor_card_layout);
                    change_record_child_editor_period_validity_layout = itemView.findViewById(R.id.change_record_child_editor_period_validity_layout);
                    change_record_child_editor_open_card_date_layout = itemView.findViewById(R.id.change_record_child_editor_open_card_date_layout);
                    change_record_child_editor_card_balance_layout = itemView.findViewById(R.id.change_record_child_editor_card_balance_layout);
                    change_record_child_editor_card_name = itemView.findViewById(R.id.change_record_child_editor_card_name);
                    change_record_child_editor_period_validity = itemView.findViewById(R.id.change_record_child_editor_period_validity);
                    change_record_child_editor_open_card_date = itemView.findViewById(R.id.change_record_child_editor_open_card_date);
                    change_record_child_editor_card_balance = itemView.findViewById(R.id.change_record_child_editor_card_balance);
                    change_record_child_editor_node_layout = itemView.findViewById(R.id.change_record_child_editor_node_layout);
                    change_record_child_editor_node = itemView.findViewById(R.id.change_record_child_editor_node);
                    break;
                case 12:
                    change_record_child_renew_card_balance_layout = itemView.findViewById(R.id.change_record_child_renew_card_balance_layout);
                    change_record_child_renew_period_validity_layout = itemView.findViewById(R.id.change_record_child_renew_period_validity_layout);
                    change_record_child_renew_card_balance = itemView.findViewById(R.id.change_record_child_renew_card_balance);
                    change_record_child_renew_period_validity = itemView.findViewById(R.id.change_record_child_renew_period_validity);
                    change_record_child_renew_node = itemView.findViewById(R.id.change_record_child_renew_node);
                    break;
                case 13:
                    turn_card_original_people = itemView.findViewById(R.id.turn_card_original_people);
                    turn_card_poundage = itemView.findViewById(R.id.turn_card_poundage);
                    turn_card_pay = itemView.findViewById(R.id.turn_card_pay);
                    turn_card_note = itemView.findViewById(R.id.turn_card_note);
                    turn_card_original_people_layout = itemView.findViewById(R.id.turn_card_original_people_layout);
                    turn_card_poundage_layout = itemView.findViewById(R.id.turn_card_poundage_layout);
                    turn_card_pay_layout = itemView.findViewById(R.id.turn_card_pay_layout);
                    // The original-person and note containers are looked up but not read by
                    // onBindChildViewHolder, which sets only their text views.
                    turn_card_note_layout = itemView.findViewById(R.id.turn_card_note_layout);
                    break;
                case 14:
                    change_record_child_venue_holiday_validity = itemView.findViewById(R.id.change_record_child_venue_holiday_validity);
                    break;
                case 15:
                    // Type 15 inflates the same layout as type 14, so it looks up the venue
                    // holiday id and stores the view under the batch-delay field.
                    change_record_child_batch_delay = itemView.findViewById(R.id.change_record_child_venue_holiday_validity);
                    break;
            }
        }
    }

    /**
     * Every child of a group gets the same view type, taken from the group's type_id. The child
     * item is not consulted.
     */
    @Override
    protected int getChildType(TotalChangeBean.TdataBean groupItem, TotalChangeChildRecordBean child) {
        // Integer.parseInt throws NumberFormatException for a null, empty or non-numeric type_id,
        // so every group that has children needs a numeric type id.
        return  Integer.parseInt(groupItem.getType_id());
    }

    /**
     * Builds display text that colours the part after the first "/". Empty or null input becomes a
     * lone "/", and text without "/" is returned uncoloured.
     */
    private SpannableStringBuilder changeTextColor(String str_m){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // StringUtil.isEmpty handles the empty case here. The other helpers in this file also rely
        // on it for null-or-empty checks.
        if (StringUtil.isEmpty(str_m)) {
            builder.append("/");
            return builder;
        }
        if (!str_m.contains("/")){
            builder.append(str_m);
            return builder;
        }
        // The flag value is passed to setSpan and controls how the span reacts to text inserted at
        // its edges.
        int spanFlags = 34;
        builder.append(str_m);
        // Only the first "/" counts. For "100/200/300" the index is 3, so the span covers
        // positions 4 to 11 and colours "200/300".
        int index = str_m.indexOf("/");
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#ea6b02"));
        // The span runs from just after the slash to the end. If the slash is the last character,
        // start equals length and nothing is coloured.
        builder.setSpan(foregroundColorSpan1, index + 1, str_m.length(), spanFlags);
        return builder;
    }
    /**
     * Maps a numeric payment code string to its display label: 18 cash, 19 debit card, 20 credit
     * card, 21 WeChat, 22 Alipay, 33 other.
     */
    private String getPayType(String pay_type_s){
        String pay_type = "";
        if ("18".equals(pay_type_s)) {
            pay_type = "现金";
        } else if ("19".equals(pay_type_s)) {
            pay_type = "储蓄卡";
        } else if ("20".equals(pay_type_s)) {
            pay_type = "信用卡";
        } else if ("21".equals(pay_type_s)) {
            pay_type = "微信";
        } else if ("22".equals(pay_type_s)) {
            pay_type = "支付宝";
        } else if ("33".equals(pay_type_s)) {
            pay_type = "其他";
        }
        // Unknown or null codes fall through every branch and return the empty string, not null.
        return pay_type;
    }
}
