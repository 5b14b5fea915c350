/*
 * Drives the expandable brand and venue list in the store-choosing popup, where each group is a
 * ChooseCgBean brand and its children are the venues from getVenue(). Group rows show the logo,
 * the brand name and a status line. Depending on sflag and admintype they also show the
 * chain-management label and a renewal button, and tapping the renewal area calls the registered
 * onRenewalClickListener. Child rows show the venue name, an optional role and a check mark on the
 * venue whose id matches the stored venue id, but only when the stored user id equals the brand's
 * admin id. setNewData refills the backing list and asks the list view to redraw.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChooseCgBean;
import com.example.administrator.yiqilianyogaapplication.common.MainApplication;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

//POP中门店的适配器
public class ExpandableListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * The constructor keeps the caller's list reference rather than copying it, so the clear and
     * refill in setNewData change that same list object.
     */
    private List<ChooseCgBean> chooseCgBeans;
    /**
     * Optional. Taps on the renewal area do nothing while it is null.
     */
    private onRenewalClickListener renewalClickListener;

    /**
     * The callback takes no arguments, so the listener cannot tell which group was tapped.
     */
    public interface onRenewalClickListener {
        void onRenewalClick();
    }

    public void setOnRenewalClickListener(onRenewalClickListener listener) {
        this.renewalClickListener = listener;
    }

    public ExpandableListAdapter(Context context, List<ChooseCgBean> chooseCgBeans) {
        this.context = context;
        this.chooseCgBeans = chooseCgBeans;
    }


    @Override
    public int getGroupCount() {
        // The list must be non-null when this is called. setNewData creates a list when the field
        // was null.
        return chooseCgBeans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each brand's venue list must be non-null. An empty list gives a group with no children.
        return chooseCgBeans.get(groupPosition).getVenue().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chooseCgBeans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return chooseCgBeans.get(groupPosition).getVenue().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // IDs are the positions themselves. Child IDs repeat across groups because only
        // childPosition is used.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;

        // The row is inflated only when no recycled view is offered. Its views are looked up once
        // and kept in a GroupViewHolder stored as the view's tag, and later binds reuse that
        // holder.
        if (convertView == null) {

            convertView = RelativeLayout.inflate(context, R.layout.cg_group, null);

            groupViewHolder = new GroupViewHolder();

            groupViewHolder.group_item_pic = convertView.findViewById(R.id.group_item_pic);
            groupViewHolder.group_item_brand_name = convertView.findViewById(R.id.group_item_brand_name);
            groupViewHolder.group_item_state = convertView.findViewById(R.id.group_item_state);
            groupViewHolder.group_renewal = convertView.findViewById(R.id.group_renewal);
            groupViewHolder.group_item_chain_management = convertView.findViewById(R.id.group_item_chain_management);
            groupViewHolder.group_renewal_layout = convertView.findViewById(R.id.group_renewal_layout);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }


        // The logo is requested on every bind, and blanklogo is shown if the load fails.
        String logo = chooseCgBeans.get(groupPosition).getLogo();

        //加载图片
        ImageLoader.with(context)
                .load(logo)
                .error(context.getResources().getDrawable(R.mipmap.blanklogo))
                .into(groupViewHolder.group_item_pic);

        // toString() is called on the brand name, so a null name throws NullPointerException.
        groupViewHolder.group_item_brand_name.setText(chooseCgBeans.get(groupPosition).getBname().toString());

        // sflag "0" always hides the renewal button, and admintype "1" decides whether the
        // chain-management label shows. In both cases selectflag 2 gives "审核中...", 3 gives "已过期",
        // and any other value clears the status text.
        if ("0".equals(chooseCgBeans.get(groupPosition).getSflag())) {
            groupViewHolder.group_renewal.setVisibility(View.GONE);
            if ("1".equals(chooseCgBeans.get(groupPosition).getAdmintype())) {
                groupViewHolder.group_item_chain_management.setVisibility(View.VISIBLE);
                if (chooseCgBeans.get(groupPosition).getSelectflag() == 2) {
                    groupViewHolder.group_item_state.setText("审核中...");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 3) {
                    groupViewHolder.group_item_state.setText("已过期");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 4) {
                    groupViewHolder.group_item_state.setText("");
                } else {
                    groupViewHolder.group_item_state.setText("");
                }
            } else {
                groupViewHolder.group_item_chain_management.setVisibility(View.GONE);
                if (chooseCgBeans.get(groupPosition).getSelectflag() == 2) {
                    groupViewHolder.group_item_state.setText("审核中...");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 3) {
                    groupViewHolder.group_item_state.setText("已过期");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 4) {
                    groupViewHolder.group_item_state.setText("");
                } else {
                    groupViewHolder.group_item_state.setText("");
                }
            }
        } else {
            // With sflag other than "0" and admintype "1", both the renewal button and the
            // chain-management label show. When selectflag is not 2, 3 or 4, the status comes from
            // betime: "0" means it is due today, a value containing "-" means it has expired, and
            // any other value is a day count. For example, betime "7" gives "掌管还有7天过期,请及时续费".
            // betime must be non-null in this branch, because contains is called on it.
            if ("1".equals(chooseCgBeans.get(groupPosition).getAdmintype())) {
                groupViewHolder.group_renewal.setVisibility(View.VISIBLE);
                groupViewHolder.group_item_chain_management.setVisibility(View.VISIBLE);

                if (chooseCgBeans.get(groupPosition).getSelectflag() == 2) {
                    groupViewHolder.group_item_state.setText("审核中...");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 3) {
                    groupViewHolder.group_item_state.setText("已过期");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 4) {
                    groupViewHolder.group_item_state.setText("");
                } else {
                    if ("0".equals(chooseCgBeans.get(groupPosition).getBetime())) {
                        SpannableStringBuilder builder = new SpannableStringBuilder("掌管今天到期,请及时续费");
                        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EA6B02"));
                        // The orange span covers the whole string, from 0 to its length.
                        builder.setSpan(orangeSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        groupViewHolder.group_item_state.setText(builder);
                    } else if (chooseCgBeans.get(groupPosition).getBetime().contains("-")) {
                        //已过期
                        SpannableStringBuilder builder = new SpannableStringBuilder("掌管已过期,请续费");
                        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EA6B02"));
                        builder.setSpan(orangeSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        groupViewHolder.group_item_state.setText(builder);
                    } else {
                        SpannableStringBuilder builder = new SpannableStringBuilder("掌管还有" + chooseCgBeans.get(groupPosition).getBetime() + "天过期,请及时续费");
                        ForegroundColorSpan orangeSpan = new ForegroundColorSpan(Color.parseColor("#EA6B02"));
                        builder.setSpan(orangeSpan, 0, builder.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        groupViewHolder.group_item_state.setText(builder);
                    }
                }
            } else {
                // Brands where the user is not the admin show neither label. Their status follows
                // the same selectflag mapping as the sflag "0" branch.
                groupViewHolder.group_item_chain_management.setVisibility(View.GONE);
                groupViewHolder.group_renewal.setVisibility(View.GONE);

                if (chooseCgBeans.get(groupPosition).getSelectflag() == 2) {
                    groupViewHolder.group_item_state.setText("审核中...");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 3) {
                    groupViewHolder.group_item_state.setText("已过期");
                } else if (chooseCgBeans.get(groupPosition).getSelectflag() == 4) {
                    groupViewHolder.group_item_state.setText("");
                } else {
                    groupViewHolder.group_item_state.setText("");
                }
            }
        }
        // A new listener is set on every bind, so the captured groupPosition matches the group the
        // recycled view now shows. The click checks sflag and admintype again when the tap
        // happens, so the callback fires only in the case where the renewal button is visible:
        // sflag not "0" and admintype "1".
        groupViewHolder.group_renewal_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!"0".equals(chooseCgBeans.get(groupPosition).getSflag())) {
                    if ("1".equals(chooseCgBeans.get(groupPosition).getAdmintype())) {
                        if (renewalClickListener != null) {
                            renewalClickListener.onRenewalClick();
                        }
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the group row's views so rebinding avoids findViewById calls.
     */
    class GroupViewHolder {
        CircleImageView group_item_pic;
        TextView group_item_brand_name;
        TextView group_item_state;
        TextView group_renewal;
        TextView group_item_chain_management;
        ConstraintLayout group_renewal_layout;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        // Child rows use the same pattern: inflate once, keep a ChildViewHolder in the tag, and
        // reuse it on recycled views.
        if (convertView == null) {
            convertView = LinearLayout.inflate(context, R.layout.choose_venue_item_layout, null);
            childViewHolder = new ChildViewHolder();

            childViewHolder.choose_venue_item_name = convertView.findViewById(R.id.choose_venue_item_name);
            childViewHolder.choose_venue_item_choose = convertView.findViewById(R.id.choose_venue_item_choose);
            childViewHolder.choose_venue_item_role = convertView.findViewById(R.id.choose_venue_item_role);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        childViewHolder.choose_venue_item_name.setText(chooseCgBeans.get(groupPosition).getVenue().get(childPosition).getVenuename());
        String rolename = chooseCgBeans.get(groupPosition).getVenue().get(childPosition).getRolename();
        // A role that StringUtil.isEmpty treats as empty is cleared and hidden. Otherwise it is
        // shown with the "角色:" prefix.
        if (StringUtil.isEmpty(rolename)) {
            childViewHolder.choose_venue_item_role.setText("");
            childViewHolder.choose_venue_item_role.setVisibility(View.GONE);
        } else {
            childViewHolder.choose_venue_item_role.setVisibility(View.VISIBLE);
            childViewHolder.choose_venue_item_role.setText("角色:" + rolename);
        }
        // The check mark appears only when the venue id and the stored venue id match and the
        // brand's admin id equals the stored user id. equals is called on the stored values, so
        // both getters must return non-null.
        if (MainApplication.getven_id(context).equals(chooseCgBeans.get(groupPosition).getVenue().get(childPosition).getVen_id()) && MainApplication.getUiD(context).equals(chooseCgBeans.get(groupPosition).getAdmin_id())) {
            childViewHolder.choose_venue_item_choose.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.choose_venue_item_choose.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * When the field is null, a new ArrayList is created and filled. Otherwise the existing list
     * is cleared and refilled, and the list view is told to redraw. A null argument throws from
     * addAll.
     */
    public void setNewData(List<ChooseCgBean> data) {
        if (chooseCgBeans == null) {
            chooseCgBeans = new ArrayList<>();
            chooseCgBeans.addAll(data);
        } else {
            chooseCgBeans.clear();
            chooseCgBeans.addAll(data);
        }

        ExpandableListAdapter.this.notifyDataSetChanged();
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Venues report themselves as selectable so that the host's child click listener receives
        // taps on them.
        return true;
    }

    class ChildViewHolder {
        TextView choose_venue_item_name;
        TextView choose_venue_item_role;
        ImageView choose_venue_item_choose;
    }
}
