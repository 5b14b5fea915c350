/*
 * Adapts a message list for the chat view. Adapter position 0 is always a header row, and each
 * message sits at its list index plus one. Message holders get this adapter so their taps can be
 * passed on.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.ChatContentBean;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.AppUtils;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.BaseChatAdapter;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.BaseChatViewHolder;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomChatAdapter extends BaseChatAdapter<ChatContentBean.TdataBean> {
    private List<ChatContentBean.TdataBean> mDatas;
    private static final int TYPE_HEADER = -1000;

    /**
     * A null or empty list is replaced by a new ArrayList. Any other list is kept as given, so the
     * add and remove methods below change the caller's list in place.
     */
    LiveRoomChatAdapter(List<ChatContentBean.TdataBean> data) {
        if (ListUtils.isEmpty(data)) {
            mDatas = new ArrayList<>();
        } else {
            mDatas = data;
        }
    }

    @Override
    public BaseChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the header holder, so the TYPE_HEADER value from
        // getItemViewType always takes this branch.
        if (viewType != 1) {
            return new HeaderChatHolder(LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.layout_header_text, parent, false));
        } else {
            NormalChatHolder viewHolder = new NormalChatHolder(LayoutInflater.from(AppUtils.getContext()).inflate(R.layout.normal_chat_member_layout, parent, false));
            viewHolder.setAdapter(this);
            return viewHolder;
        }
    }

    @Override
    public void onBindViewHolder(BaseChatViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            holder.bindData(null, position);
        } else {
            // Subtracting one skips the header, so adapter position 1 binds message index 0.
            holder.bindData(mDatas.get(position - 1), position);
        }
    }

    @Override
    public int getItemCount() {
        // After construction mDatas is never null, so an empty list still counts 1 for the header
        // row alone.
        return ListUtils.isEmpty(mDatas) ? 1 : 1 + mDatas.size();
    }

    @Override
    public synchronized void removeItems(int first, int last) {
        mDatas.subList(first, last).clear();
        // Data indices run from first (inclusive) to last (exclusive) and map to adapter positions
        // first+1 onward. For example, first 2 and last 5 remove messages 2 to 4 and notify
        // positions 3 to 5.
        notifyItemRangeRemoved(first + 1, last - first);
    }

    @Override
    public synchronized void addItem(ChatContentBean.TdataBean data) {
        mDatas.add(data);
        // Adding to a list of 3 messages gives 4 messages and a count of 5, so the new row is at
        // position 4.
        notifyItemInserted(getItemCount() - 1);//0是Header
    }

    @Override
    public synchronized void addItemList(List<ChatContentBean.TdataBean> data) {
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public List<ChatContentBean.TdataBean> getData() {
        return mDatas;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return 1;
        }
    }
}
