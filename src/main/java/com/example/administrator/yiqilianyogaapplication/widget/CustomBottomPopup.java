/*
 * Bottom sheet that lists the seven weekdays, each with a checkbox whose state comes from a "1" or
 * "0" string at the same index in the list given to the constructor. Tapping a row flips its
 * string and redraws the list. The confirm button dismisses the sheet and hands the data list to
 * the registered listener, while cancel only dismisses. The views, the divider and the adapter are
 * all set up in onCreate.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;

public class CustomBottomPopup extends BottomPopupView implements View.OnClickListener {
    private TextView week_commit, week_cancel;
    private RecyclerView week_recycler;
    /**
     * Row labels are indexed by adapter position, so the list must not hold more than seven
     * entries or bind reads past this array.
     */
    private String[] week = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private List<String> data = new ArrayList<>();
    private EasyAdapter<String> adapter;
    private weekConfirmListener weekConfirmListener;

    public CustomBottomPopup(@NonNull Context context, List<String> list) {
        super(context);
        // Copies the caller's entries into this popup's own list; a null list throws here.
        data.addAll(list);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_bottom_popup_layout;
    }


    @Override
    protected void onCreate() {
        super.onCreate();
        week_commit = findViewById(R.id.week_commit);
        week_cancel = findViewById(R.id.week_cancel);
        week_cancel.setOnClickListener(this);
        week_commit.setOnClickListener(this);
        week_recycler = findViewById(R.id.week_recycler);
        week_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast decoration = new CustomDividerDecorationLast(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        week_recycler.addItemDecoration(decoration);
        adapter = new EasyAdapter<String>(data, R.layout.available_time_bottom_popup_layout) {
            @Override
            protected void bind(ViewHolder viewHolder, String string, int position) {
                CheckBox week_state = viewHolder.getView(R.id.week_state);
                viewHolder.setText(R.id.week_title, week[position]);
                // Only the exact string "1" checks the box; "0", null or anything else leaves it
                // unchecked.
                if("1".equals(string)){
                    week_state.setChecked(true);
                }else {
                    week_state.setChecked(false);
                }
            }
        };
        // Tapping a row toggles its "1"/"0" flag in the shared data list
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Any value other than "1" becomes "1", so an unexpected flag is turned on by the
                // first tap. The full refresh then rebinds every checkbox from the updated
                // strings.
                if("1".equals(adapter.getData().get(position))){
                    adapter.getData().set(position,"0");
                }else {
                    adapter.getData().set(position,"1");
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        week_recycler.setAdapter(adapter);


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.week_cancel:
                dismiss();
                break;
            case R.id.week_commit:
                // With no listener set, confirm neither dismisses nor reports, so the sheet stays
                // open.
                if (weekConfirmListener != null) {
                    dismiss();
                    weekConfirmListener.weekConfirm(data);
                }
                break;
        }
    }

    /**
     * Returns this popup so the call can be chained onto construction.
     */
    public CustomBottomPopup setWeekConfirmListener(CustomBottomPopup.weekConfirmListener weekConfirmListener) {
        this.weekConfirmListener = weekConfirmListener;
        return this;
    }

    public interface weekConfirmListener {
        void weekConfirm(List<String> list);
    }


}
