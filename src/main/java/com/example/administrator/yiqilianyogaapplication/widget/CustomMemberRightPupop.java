/*
 * An attach-style popup from XPopup that lists the given strings under a small white triangle
 * drawn as a pointer. onCreate finds the views and sets up a vertical list with a divider
 * decoration and a plain text adapter. Tapping a row reports its index and text to the listener
 * and then closes the popup. getMaxWidth caps the popup at 55% of the window width, and
 * getImplLayoutId supplies the layout that onCreate searches.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.popup.TriangleDrawable;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;

public class CustomMemberRightPupop extends AttachPopupView {

    private RecyclerView right_popup_recycler;
    private OnChooseListener onChooseListener;
    /**
     * Wrapped with Arrays.asList, so the rows are a fixed-size view of this array and it must not
     * be null when onCreate runs.
     */
    private String[] datas;
    private ImageView triangle_up_icon;

    public CustomMemberRightPupop(@NonNull Context context, String[] datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        triangle_up_icon = findViewById(R.id.triangle_up_icon);
        // The pointer is painted in code as a white triangle drawable rather than taken from an
        // image.
        triangle_up_icon.setBackground(new TriangleDrawable(12, Color.parseColor("#FFFFFF")));

        right_popup_recycler = findViewById(R.id.right_popup_recycler);
        right_popup_recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // A custom divider decoration; the divider's look comes from the custom_divider_line
        // drawable set on it.
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getContext(),
                DividerItemDecoration.VERTICAL);
        customDividerDecorationLast.setDrawable(getContext().getResources().
                getDrawable(R.drawable.custom_divider_line));
        right_popup_recycler.addItemDecoration(customDividerDecorationLast);

        EasyAdapter<String> adapter = new EasyAdapter<String>(Arrays.asList(datas), R.layout.custom_right_item_text_layout) {
            @Override
            protected void bind(@NotNull ViewHolder viewHolder, String s, int position) {
                viewHolder.setText(R.id.item_text, s);
            }
        };

        right_popup_recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no listener set, a tap does nothing and the popup stays open. Dismissal
                // only happens after the choice has been delivered.
                if (onChooseListener != null) {
                    // The position comes from the adapter, so it is the index into datas and the
                    // text is datas[position].
                    onChooseListener.onChoose(position, adapter.getData().get(position));
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unconsumed, so they trigger nothing here.
                return false;
            }
        });
    }

    /**
     * Returns this so the call can be chained onto construction.
     */
    public CustomMemberRightPupop setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        // For example, a window 1080 pixels wide gives a cap of (int)(1080 × 0.55) = 594 pixels.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.55f);
    }

    public interface OnChooseListener {
        void onChoose(int position, String text);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_member_right_pupop_layout;
    }
}
