package com.example.administrator.yiqilianyogaapplication.widget.customadapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * A RecyclerView adapter of groups that open to show their children. Each group is one row; an
 * expanded group is followed by one row per child. Tapping an expandable group's row opens or
 * closes it. Subclasses supply the groups and bind the two kinds of rows.
 */
public abstract class BaseExpandableRecyclerViewAdapter<GroupBean extends BaseExpandableRecyclerViewAdapter.BaseGroupBean<ChildBean>, ChildBean,
        GroupViewHolder extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder, ChildViewHolder extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The lowest bit of a row's view type tells a child row (1) from a group row (0); the rest is
     * the type the subclass gave.
     */
    private static final int CHILD_BIT = 1;

    /**
     * Expanded groups, by identity: a group that is replaced by a new object starts closed.
     */
    private final Set<GroupBean> expandedGroups = Collections.newSetFromMap(new IdentityHashMap<GroupBean, Boolean>());

    public abstract int getGroupCount();

    public abstract GroupBean getGroupItem(int groupIndex);

    public abstract GroupViewHolder onCreateGroupViewHolder(ViewGroup parent, int groupViewType);

    public abstract void onBindGroupViewHolder(GroupViewHolder holder, GroupBean groupBean, boolean isExpand);

    public abstract ChildViewHolder onCreateChildViewHolder(ViewGroup parent, int childViewType);

    public abstract void onBindChildViewHolder(ChildViewHolder holder, GroupBean groupBean, ChildBean childBean);

    /**
     * The view type passed to onCreateGroupViewHolder for this group; one type unless overridden.
     */
    protected int getGroupType(GroupBean groupBean) {
        return 0;
    }

    /**
     * The view type passed to onCreateChildViewHolder for this child; one type unless overridden.
     */
    protected int getChildType(GroupBean groupBean, ChildBean childBean) {
        return 0;
    }

    public boolean isGroupExpanding(GroupBean groupBean) {
        return expandedGroups.contains(groupBean);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int i = 0; i < getGroupCount(); i++) {
            count += 1 + shownChildCount(getGroupItem(i));
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        GroupBean groupBean = getGroupItem(place[0]);
        if (place[1] < 0) {
            return getGroupType(groupBean) << 1;
        }
        return (getChildType(groupBean, groupBean.getChildAt(place[1])) << 1) | CHILD_BIT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ((viewType & CHILD_BIT) == CHILD_BIT) {
            return onCreateChildViewHolder(parent, viewType >> 1);
        }
        final GroupViewHolder holder = onCreateGroupViewHolder(parent, viewType >> 1);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    toggleGroup(holder, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] place = locate(position);
        GroupBean groupBean = getGroupItem(place[0]);
        if (place[1] < 0) {
            onBindGroupViewHolder((GroupViewHolder) holder, groupBean, isGroupExpanding(groupBean));
        } else {
            onBindChildViewHolder((ChildViewHolder) holder, groupBean, groupBean.getChildAt(place[1]));
        }
    }

    private void toggleGroup(GroupViewHolder holder, int position) {
        int[] place = locate(position);
        if (place[1] >= 0) {
            return;
        }
        GroupBean groupBean = getGroupItem(place[0]);
        if (!groupBean.isExpandable()) {
            return;
        }
        int childCount = groupBean.getChildCount();
        if (expandedGroups.remove(groupBean)) {
            holder.onExpandStatusChanged(this, false);
            notifyItemRangeRemoved(position + 1, childCount);
        } else {
            expandedGroups.add(groupBean);
            holder.onExpandStatusChanged(this, true);
            notifyItemRangeInserted(position + 1, childCount);
        }
    }

    private int shownChildCount(GroupBean groupBean) {
        return groupBean.isExpandable() && isGroupExpanding(groupBean) ? groupBean.getChildCount() : 0;
    }

    /**
     * The group index of an adapter position and the child index inside it, or -1 for the group
     * row itself.
     */
    private int[] locate(int position) {
        int rest = position;
        for (int i = 0; i < getGroupCount(); i++) {
            if (rest == 0) {
                return new int[]{i, -1};
            }
            rest--;
            int shown = shownChildCount(getGroupItem(i));
            if (rest < shown) {
                return new int[]{i, rest};
            }
            rest -= shown;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    /**
     * A group row's data: the children it opens to.
     */
    public interface BaseGroupBean<ChildBean> {
        int getChildCount();

        ChildBean getChildAt(int childIndex);

        boolean isExpandable();
    }

    /**
     * The holder of a group row; it is told when its group opens or closes.
     */
    public abstract static class BaseGroupViewHolder extends RecyclerView.ViewHolder {

        public BaseGroupViewHolder(View itemView) {
            super(itemView);
        }

        protected abstract void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean isExpanding);
    }
}
