/*
 * A centered dialog that lists private-course beans and lets the user pick exactly one. onCreate
 * binds each bean as its name followed by its length in minutes. A tap hands that bean to the
 * listener set through setOnChooseListener and closes the dialog. Width and height are each capped
 * at 65% of the window.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PrivateDialogCourseBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class CustomPrivateChoosePopup extends CenterPopupView {

    private RecyclerView dialog_course_recycler;
    /**
     * Given straight to the adapter in onCreate without a copy. The context-only constructor
     * leaves it unassigned.
     */
    private List<PrivateDialogCourseBean.TdataBean> beanList;

    public CustomPrivateChoosePopup(@NonNull Context context, List<PrivateDialogCourseBean.TdataBean> beanList) {
        super(context);
        this.beanList = beanList;
    }

    /**
     * Leaves beanList unset, so the adapter built in onCreate receives null.
     */
    public CustomPrivateChoosePopup(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        dialog_course_recycler = findViewById(R.id.dialog_course_recycler);
        dialog_course_recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getContext(), LinearLayoutManager.VERTICAL);
        customDividerDecorationLast.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));

        EasyAdapter<PrivateDialogCourseBean.TdataBean> adapter = new EasyAdapter<PrivateDialogCourseBean.TdataBean>(beanList, R.layout.private_dialog_course_item) {
            @Override
            protected void bind(@NotNull ViewHolder viewHolder, PrivateDialogCourseBean.TdataBean o, int position) {
                // Four spaces separate the name from the bracketed duration. For example, name
                // "Hatha" with ltime 60 gives "Hatha    (60分钟)".
                viewHolder.setText(R.id.dialog_course_item_title, o.getName() + "    " + "(" + o.getLtime() + "分钟" + ")");
            }
        };

        dialog_course_recycler.setAdapter(adapter);

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // With no listener set, the tap is ignored and the dialog stays open. Otherwise
                // the bean is delivered before dismissal.
                if (onConfirmListener != null) {
                    // Read back from the adapter's data, so the position indexes the same list
                    // passed in as beanList.
                    PrivateDialogCourseBean.TdataBean beanX = adapter.getData().get(position);
                    onConfirmListener.confirmClick(beanX);
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Long presses are not consumed and do nothing here.
                return false;
            }
        });
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.65f);
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 1920-pixel-tall window caps the dialog at (int)(1920 × 0.65) = 1248
        // pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.65f);
    }

    private onConfirmListener onConfirmListener;

    /**
     * Returns this so the listener can be chained onto construction.
     */
    public CustomPrivateChoosePopup setOnChooseListener(onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    public interface onConfirmListener {
        void confirmClick(PrivateDialogCourseBean.TdataBean bean);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_choose_private_layout;
    }
}
