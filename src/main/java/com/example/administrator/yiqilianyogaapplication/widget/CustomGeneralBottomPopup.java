/*
 * Bottom sheet that lists a caller-supplied array of strings and reports the row the user taps.
 * The constructor only stores the array. The popup library builds the view and runs onCreate,
 * which wires the cancel button, a vertical list with dividers and an adapter over a fixed-size
 * list view of the array. Tapping a row hands its index and text to the listener from
 * setOnChooseListener and then closes the sheet, so set the listener before showing the sheet.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.Arrays;

public class CustomGeneralBottomPopup extends BottomPopupView implements View.OnClickListener {
    private RecyclerView custom_general_recycler;
    private TextView custom_general_popup_cancel;
    /**
     * Wrapped by Arrays.asList in onCreate, so the array must be non-null by the time the view is
     * built.
     */
    private String[] datas;
    private OnChooseListener onChooseListener;


    public CustomGeneralBottomPopup(@NonNull Context context, String[] data) {
        super(context);
        this.datas = data;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        custom_general_recycler = findViewById(R.id.custom_general_recycler);
        custom_general_popup_cancel = findViewById(R.id.custom_general_popup_cancel);
        custom_general_popup_cancel.setOnClickListener(this);
        custom_general_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider decoration uses the shared custom_divider_line drawable so this list matches
        // the other popup lists.
        CustomDividerDecorationLast dex = new CustomDividerDecorationLast(getContext(), DividerItemDecoration.VERTICAL);
        dex.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        custom_general_recycler.addItemDecoration(dex);
        EasyAdapter<String> adapter = new EasyAdapter<String>(Arrays.asList(datas),
                R.layout.custom_general_item_text_layout) {
            @Override
            protected void bind(ViewHolder holder, String data, int position) {
                holder.setText(R.id.custom_general_item_text, data);
            }
        };
        custom_general_recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no listener a row tap does nothing, not even close the sheet; only the
                // cancel button closes it then.
                if (onChooseListener != null) {
                    // Position is the adapter position, so for the array {"A", "B"} tapping the
                    // second row calls onChoose(1, "B").
                    onChooseListener.onChoose(position, adapter.getData().get(position));
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_general_bottom_popup_layout;
    }

    public interface OnChooseListener {
        void onChoose(int position, String value);
    }

    /**
     * Returns this so the listener can be chained onto construction before show.
     */
    public CustomGeneralBottomPopup setOnChooseListener(OnChooseListener listener) {
        this.onChooseListener = listener;
        return this;
    }
}
