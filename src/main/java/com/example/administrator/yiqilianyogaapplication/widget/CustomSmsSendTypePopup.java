/*
 * Shows a drop-down list of strings under a partial shadow and reports which one the user tapped.
 * The constructor keeps the array. onCreate builds a vertical RecyclerView with a divider
 * decoration and an EasyAdapter that puts each string into an item text view. A tap passes the row
 * position and its string to the listener set through setOnChooseListener, then dismisses the
 * popup.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.Arrays;

public class CustomSmsSendTypePopup extends PartShadowPopupView {
    private RecyclerView custom_sms_send_recycler_popup;
    /**
     * Labels to list, in order; a row's position equals its array index.
     */
    private String[] datas;
    private OnChooseListener onChooseListener;

    public CustomSmsSendTypePopup(@NonNull Context context, String[] datas) {
        super(context);
        this.datas = datas;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        custom_sms_send_recycler_popup = findViewById(R.id.custom_sms_send_recycler_popup);
        custom_sms_send_recycler_popup.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getContext(), RecyclerView.VERTICAL);
        // Supplies the drawable that the decoration paints between rows.
        customDividerDecorationLast.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        custom_sms_send_recycler_popup.addItemDecoration(customDividerDecorationLast);
        // Arrays.asList wraps the array as a fixed-size list without copying, so the rows show the
        // array's strings in the same order.
        EasyAdapter<String> adapter=new EasyAdapter<String>(Arrays.asList(datas),R.layout.custom_right_item_text_layout) {
            @Override
            protected void bind(@NonNull ViewHolder holder, String s, int position) {
              holder.setText(R.id.item_text,s);
            }
        };
        custom_sms_send_recycler_popup.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no listener set, a tap neither reports nor dismisses, so the popup stays
                // open.
                if(onChooseListener!=null){
                    onChooseListener.onChoose(position,adapter.getData().get(position));
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    /**
     * Returns this, so the listener can be set in the same chained expression that builds the
     * popup.
     */
    public CustomSmsSendTypePopup setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
        return this;
    }

    @Override
    protected int getMaxHeight() {
        // Limits the height to 55% of the window, so a 1920 px window gives 1056 px and longer
        // lists scroll.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .55f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_sms_send_type_popup_layout;
    }

    public interface OnChooseListener {
        void onChoose(int position, String str);
    }
}
