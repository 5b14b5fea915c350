/*
 * Tells DiffUtil how to compare membership card entries. Two entries are the same item when their
 * ids are equal, and they have the same contents when both card name and status match.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.example.administrator.yiqilianyogaapplication.bean.MembershipCardBean;

public class MemberCardDiffCallback extends DiffUtil.ItemCallback<MembershipCardBean.TdataBean> {

    @Override
    public boolean areItemsTheSame(@NonNull MembershipCardBean.TdataBean oldItem, @NonNull MembershipCardBean.TdataBean newItem) {
        // The old item's id must not be null, or equals throws.
        return oldItem.getId().equals(newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull MembershipCardBean.TdataBean oldItem, @NonNull MembershipCardBean.TdataBean newItem) {

        // Only name and status are compared, so a change in any other field does not rebind the
        // row.
        return oldItem.getCard_name().equals(newItem.getCard_name())&&oldItem.getStatus().equals(newItem.getStatus());
    }

    @Nullable
    @Override
    public Object getChangePayload(@NonNull MembershipCardBean.TdataBean oldItem, @NonNull MembershipCardBean.TdataBean newItem) {
        // Returning null makes a changed row rebind in full instead of receiving a partial
        // payload.
        return null;
    }

}
