/*
 * Shows a centered popup listing consultants by real name and returns the tapped consultant's bean
 * to the caller. The constructor keeps the caller's list reference as given, without copying it.
 * onCreate runs when the layout is built and puts that list into a single-column list with
 * dividers. A tap hands the bean at that position to the listener set through
 * setChooseConsultantClickListener, then closes the popup.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.GuWenBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

public class CustomConsultantChoosePopup extends CenterPopupView {
    private RecyclerView consultant_recycler;
    private List<GuWenBean.TdataBean> consultantList;
    private chooseConsultantClickListener chooseConsultantClickListener;

    public CustomConsultantChoosePopup(@NonNull Context context, List<GuWenBean.TdataBean> consultantList) {
        super(context);
        this.consultantList = consultantList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        consultant_recycler = findViewById(R.id.consultant_recycler);
        consultant_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast customDividerDecorationLast = new CustomDividerDecorationLast(getContext(), DividerItemDecoration.VERTICAL);
        customDividerDecorationLast.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        consultant_recycler.addItemDecoration(customDividerDecorationLast);
        // Each row shows only getRealname(); no other bean field is displayed.
        EasyAdapter<GuWenBean.TdataBean> adapter = new EasyAdapter<GuWenBean.TdataBean>(consultantList, R.layout.private_dialog_course_item) {
            @Override
            protected void bind(@NonNull ViewHolder viewHolder, @NonNull GuWenBean.TdataBean tdataBean, int i) {
                viewHolder.setText(R.id.dialog_course_item_title, tdataBean.getRealname());

            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // With no listener set, taps are ignored and the popup stays open, since dismiss
                // sits inside the check.
                if (chooseConsultantClickListener != null) {
                    // The bean is read from the adapter's data at the tapped position.
                    chooseConsultantClickListener.consultantClick(adapter.getData().get(i));
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        consultant_recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 75% of window width, and getMaxHeight at 65% of window height, e.g. a
        // 1080 by 1920 window allows at most 810 by 1248 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    /**
     * Returns this so it can be chained on the new popup.
     */
    public CustomConsultantChoosePopup setChooseConsultantClickListener(CustomConsultantChoosePopup.chooseConsultantClickListener chooseConsultantClickListener) {
        this.chooseConsultantClickListener = chooseConsultantClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_consultant_choose_popup_layout;
    }

    public interface chooseConsultantClickListener {
        void consultantClick(GuWenBean.TdataBean bean);
    }
}
