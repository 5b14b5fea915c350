/*
 * Feeds an ExpandableListView of orders: each top-level row shows the TZ record of one list entry
 * (name, start time, avatar, a status label and an expand arrow), and its children are the entries
 * of that record's TY list. getChildType picks one of two layouts for each child from the child's
 * type value: a member row with avatar, name and time, or an action row with two buttons. Both row
 * kinds reuse recycled views through holder objects stored in the view tag. Taps on avatars and on
 * the two buttons go to optional listeners set by the hosting screen, and setNewData swaps the
 * rows and triggers a redraw.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.spellgroup.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PinTuanOrderBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.hjq.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GroupOrderAdapter extends BaseExpandableListAdapter{

    /**
     * Held by reference, not copied: setNewData clears and refills this same list, so the caller's
     * list changes with it. It may be null, and getGroupCount then reports zero until setNewData
     * creates a list.
     */
    List<PinTuanOrderBean.TdataBean.ListBean> tzBeanList;
    private Context mContext;
    /**
     * Checked only when a group's flag is "5". Any value other than "1", including null, makes
     * that case show the count of people still needed.
     */
    private String spellGroupType;

    public static int TYPE_1 = 1;
    public static int TYPE_2 = 2;

    public GroupOrderAdapter(List<PinTuanOrderBean.TdataBean.ListBean> tzBeanList,String spellGroupType,Context mContext) {
        this.tzBeanList = tzBeanList;
        this.mContext = mContext;
        this.spellGroupType = spellGroupType;
    }


    @Override
    public int getGroupCount() {
        return tzBeanList != null ? tzBeanList.size() : 0 ;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The list asks only for children of groups that getGroupCount reported, so tzBeanList is
        // non-null here. A null TY list counts as no children.
        return tzBeanList.get(groupPosition).getTZ().getTY() != null ? tzBeanList.get(groupPosition).getTZ().getTY().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the TZ record rather than the list entry itself. getChild likewise returns the
        // TY element.
        return tzBeanList.get(groupPosition).getTZ();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Group and child ids are just their positions, so they are not stable; with false here
        // the list does not expect them to survive a data change.
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        // With no recycled row, the layout is inflated and its views are looked up once and kept
        // in a holder in the tag. A recycled row reuses that holder and skips the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.group_order_item_group_layout,null);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.group_order_item_image = (CircleImageView)convertView.findViewById(R.id.group_order_item_image);
            groupViewHolder.group_order_item_name = (TextView) convertView.findViewById(R.id.group_order_item_name);
            groupViewHolder.group_order_item_role = (TextView) convertView.findViewById(R.id.group_order_item_role);
            groupViewHolder.group_order_item_time = (TextView) convertView.findViewById(R.id.group_order_item_time);
            groupViewHolder.group_order_item_state_image = (ImageView) convertView.findViewById(R.id.group_order_item_state_image);
            groupViewHolder.group_order_item_state = (TextView)convertView.findViewById(R.id.group_order_item_state);
            convertView.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder)convertView.getTag();
        }

        // Chooses the status label. "1" shows dissolved, "2" timed out, "3" ended. For "5" with
        // spellGroupType "2", a getNum of 3 gives "还差3人" (3 more people needed), while
        // spellGroupType "1" shows view details. Any other flag, and a null or empty one, also
        // shows view details.
        String flag = tzBeanList.get(groupPosition).getTZ().getFlag();
        if (flag != null && !StringUtil.isEmpty(flag)) {
            if ("1".equals(flag)) {
                groupViewHolder.group_order_item_state.setText("已解散");
            } else if ("2".equals(flag)) {
                groupViewHolder.group_order_item_state.setText("已超时");
            } else if ("3".equals(flag)) {
                groupViewHolder.group_order_item_state.setText("已结束");
            } else if ("5".equals(flag)) {
                if ("1".equals(spellGroupType)) {
                    groupViewHolder.group_order_item_state.setText("查看详细");
                } else {
                    groupViewHolder.group_order_item_state.setText("还差" + tzBeanList.get(groupPosition).getTZ().getNum() + "人");
                }
            } else {
                groupViewHolder.group_order_item_state.setText("查看详细");
            }
        } else {
            groupViewHolder.group_order_item_state.setText("查看详细");
        }

        groupViewHolder.group_order_item_name.setText(tzBeanList.get(groupPosition).getTZ().getRealname());
        groupViewHolder.group_order_item_time.setText(tzBeanList.get(groupPosition).getTZ().getStime());

        // The arrow icon follows the expanded state the list passes in, so it flips when the group
        // opens or closes.
        if (isExpanded) {
            groupViewHolder.group_order_item_state_image.setImageResource(R.mipmap.guoup_item_unfold_icon);
        } else {
            groupViewHolder.group_order_item_state_image.setImageResource(R.mipmap.guoup_item_close_icon);
        }

        // An empty avatar URL sets the default icon directly. A recycled row would otherwise keep
        // the previous row's avatar, and the error drawable covers URLs that fail to load.
        if(!StringUtil.isEmpty(tzBeanList.get(groupPosition).getTZ().getHeadimg())){
            ImageLoader.with(mContext)
                    .load(tzBeanList.get(groupPosition).getTZ().getHeadimg())
                    .error(mContext.getResources().getDrawable(R.mipmap.member_icon))
                    .into(groupViewHolder.group_order_item_image);
        }else{
            groupViewHolder.group_order_item_image.setImageResource(R.mipmap.member_icon);
        }



        // The listener is set again on every bind so that it captures the current groupPosition. A
        // recycled view would otherwise report the row it showed before. The listener is read at
        // click time, so one set later still takes effect.
        groupViewHolder.group_order_item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onGroupAndChildItemHeadJumpListener != null) {
                    onGroupAndChildItemHeadJumpListener.onGroupHeadJump(tzBeanList.get(groupPosition).getTZ().getUser_id(),tzBeanList.get(groupPosition).getTZ().getStatus(),tzBeanList.get(groupPosition).getTZ().getUrole());
                }
            }
        });
        return convertView;
    }

    class GroupViewHolder {
        CircleImageView group_order_item_image;
        TextView group_order_item_name;
        TextView group_order_item_role;
        TextView group_order_item_time;
        TextView group_order_item_state;
        ImageView group_order_item_state_image;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolderTypeOne childViewHolderTypeOne = null;
        ChildViewHolderTypeTwo childViewHolderTypeTwo = null;
        // View type 1 builds the action row and view type 0 the member row. The list hands back
        // only recycled views of the same type, which keeps the tag casts below valid.
        int childType = getChildType(groupPosition, childPosition);
        if (childType == 1) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.group_order_item_child_two_layout,null);
                childViewHolderTypeTwo = new ChildViewHolderTypeTwo();
                childViewHolderTypeTwo.group_order_child_two_clustering = (TextView)convertView.findViewById(R.id.group_order_child_two_clustering);
                childViewHolderTypeTwo.group_order_child_two_dissolve = (TextView)convertView.findViewById(R.id.group_order_child_two_dissolve);
                convertView.setTag(childViewHolderTypeTwo);
            } else {
                childViewHolderTypeTwo = (ChildViewHolderTypeTwo)convertView.getTag();
            }


            // Both buttons pass the code of the parent group's TZ record, not any data of the
            // child, so every action row in a group acts on that group.
            childViewHolderTypeTwo.group_order_child_two_clustering.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClusteringOrDissolveListener != null) {
                        onClusteringOrDissolveListener.onClustering(tzBeanList.get(groupPosition).getTZ().getCode());
                    }
                }
            });

            childViewHolderTypeTwo.group_order_child_two_dissolve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClusteringOrDissolveListener != null) {
                        onClusteringOrDissolveListener.onDissolve(tzBeanList.get(groupPosition).getTZ().getCode());
                    }
                }
            });
        }else if (childType == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.group_order_item_child_layout,null);
                childViewHolderTypeOne = new ChildViewHolderTypeOne();
                childViewHolderTypeOne.group_order_child_item_name = (TextView) convertView.findViewById(R.id.group_order_child_item_name);
                childViewHolderTypeOne.group_order_child_item_time = (TextView) convertView.findViewById(R.id.group_order_child_item_time);
                childViewHolderTypeOne.group_order_child_item_image = (CircleImageView)convertView.findViewById(R.id.group_order_child_item_image);
                convertView.setTag(childViewHolderTypeOne);
            } else {
                childViewHolderTypeOne = (ChildViewHolderTypeOne)convertView.getTag();
            }
            childViewHolderTypeOne.group_order_child_item_name.setText(tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getRealname());
            childViewHolderTypeOne.group_order_child_item_time.setText(tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getStime());

            // Same avatar handling as the group row: load the URL with the default icon as the
            // error image, or set the default icon when the URL is empty.
            if(!StringUtil.isEmpty(tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getHeadimg())){
                ImageLoader.with(mContext)
                        .load(tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getHeadimg())
                        .error(mContext.getResources().getDrawable(R.mipmap.member_icon))
                        .into(childViewHolderTypeOne.group_order_child_item_image);
            }else{
                childViewHolderTypeOne.group_order_child_item_image.setImageResource(R.mipmap.member_icon);
            }

            // Sends the child's own user id, status and role, while the group row's avatar sends
            // the TZ record's values through onGroupHeadJump.
            childViewHolderTypeOne.group_order_child_item_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onGroupAndChildItemHeadJumpListener != null) {
                        onGroupAndChildItemHeadJumpListener.onChildHeadJump(tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getUser_id(),tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getStatus(),tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getUrole());
                    }
                }
            });
        }
        return convertView;
    }
    class ChildViewHolderTypeOne {
        TextView group_order_child_item_name;
        TextView group_order_child_item_time;
        CircleImageView group_order_child_item_image;
    }

    class ChildViewHolderTypeTwo {
        TextView group_order_child_two_clustering;
        TextView group_order_child_two_dissolve;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children cannot be selected as list items, so taps reach only the listeners set on views
        // inside the rows.
        return false;
    }

    // view types must lie in [0, getChildTypeCount())
    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // Maps the data's type onto a view type: 2 becomes 1, the action row. 1 becomes 0, the
        // member row, and any other value such as 0 or 3 also falls back to the member row.
        int type = tzBeanList.get(groupPosition).getTZ().getTY().get(childPosition).getType();
        if (type == 1) {
            return 0;
        } else if (type == 2) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setNewData(List<PinTuanOrderBean.TdataBean.ListBean> list){
        // The first call with no list yet creates one, so getGroupCount and getChildrenCount then
        // work with the new data.
        if(tzBeanList == null){
            tzBeanList = new ArrayList<>();
            tzBeanList.addAll(list);
        }else{
            // Copying first keeps this correct when the caller passes the adapter's own list back
            // in: clearing would empty that same list before addAll ran, leaving no rows.
            List<PinTuanOrderBean.TdataBean.ListBean> copy = new ArrayList<>(list);
            tzBeanList.clear();
            tzBeanList.addAll(copy);
        }
        // Tells the list to re-query the counts and rebind every visible row.
        notifyDataSetChanged();
    }

    //成团 解散
    public interface onClusteringOrDissolveListener {
        void onClustering(String code);//成团
        void onDissolve(String code);//解散
    }

    private onClusteringOrDissolveListener onClusteringOrDissolveListener;

    public void setOnClusteringOrDissolveListener(onClusteringOrDissolveListener listener) {
        // Passing null turns the two button callbacks off, since each click checks for null first.
        this.onClusteringOrDissolveListener = listener;
    }

    public interface onGroupAndChildItemHeadJumpListener{
        /**
         *
         * @param uid 用户uid
         * @param status  用户的卡状态
         * @param urole 用户的角色
         */
        void onGroupHeadJump(String uid,String status,String urole);
        /**
         *
         * @param uid 用户uid
         * @param status  用户的卡状态
         * @param urole 用户的角色
         */
        void onChildHeadJump(String uid,String status,String urole);
    }

    private onGroupAndChildItemHeadJumpListener onGroupAndChildItemHeadJumpListener;

    public void setOnGroupAndChildItemHeadJumpListener(onGroupAndChildItemHeadJumpListener listener) {
        // Passing null turns avatar taps off. The listener gets the user id, status and role from
        // either the TZ record or a TY element.
        this.onGroupAndChildItemHeadJumpListener = listener;
    }
}
