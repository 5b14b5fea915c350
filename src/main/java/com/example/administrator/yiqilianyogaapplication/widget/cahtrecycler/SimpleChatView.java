package com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The chat list of a live room. Messages arrive faster than they need drawing (every poll brings
 * the whole list), so they are held for the buffer time and only the newest list is shown, then
 * the view scrolls to the last line.
 */
public class SimpleChatView extends RecyclerView {

    private BaseChatAdapter chatAdapter;
    private int bufferTime;
    private List pendingList;
    private boolean flushPosted;

    private final Runnable flush = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            flushPosted = false;
            if (chatAdapter == null || pendingList == null) {
                return;
            }
            List list = pendingList;
            pendingList = null;
            chatAdapter.addItemList(list);
            scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    };

    public SimpleChatView(Context context) {
        super(context);
    }

    public SimpleChatView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleChatView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SimpleChatView setAdapter(BaseChatAdapter adapter) {
        chatAdapter = adapter;
        super.setAdapter(adapter);
        return this;
    }

    /**
     * How long, in milliseconds, incoming messages are held before they are shown.
     */
    public SimpleChatView setBufferTime(int bufferTime) {
        this.bufferTime = Math.max(0, bufferTime);
        return this;
    }

    /**
     * Lays the messages out top to bottom, the newest last.
     */
    public SimpleChatView setUp() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), VERTICAL, false);
        layoutManager.setStackFromEnd(true);
        setLayoutManager(layoutManager);
        return this;
    }

    /**
     * Shows list as the chat's messages after the buffer time; a later list arriving within that
     * time replaces it. A null list is ignored.
     */
    public void sendMultiMsg(List list) {
        if (list == null) {
            return;
        }
        pendingList = list;
        if (!flushPosted) {
            flushPosted = true;
            postDelayed(flush, bufferTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(flush);
        flushPosted = false;
        super.onDetachedFromWindow();
    }
}
