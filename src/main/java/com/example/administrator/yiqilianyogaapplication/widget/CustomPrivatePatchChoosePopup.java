/*
 * A centered dialog that shows two pickable lists built from one TdataBean: its data list and its
 * course list. Each list gets its own RecyclerView and EasyAdapter, both using the same row
 * layout. A tap in either list calls the single shared listener with the tapped bean in its slot,
 * null in the other slot and a type code naming the source list, then dismisses. Width and height
 * are each capped at 65% of the window.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.PatchPrivateCourseBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.jetbrains.annotations.NotNull;

public class CustomPrivatePatchChoosePopup extends CenterPopupView {
    /**
     * A single bean, not a list; both adapters are built from its getDataList and getCourseList,
     * so it must be non-null by the time onCreate runs.
     */
    private PatchPrivateCourseBean.TdataBean tdataBeanList;
    private RecyclerView popup_course_recycler, popup_data_recycler;
    private EasyAdapter<PatchPrivateCourseBean.TdataBean.DataListBean> popupDataAdapter;
    private EasyAdapter<PatchPrivateCourseBean.TdataBean.CourseListBean> popupCourseAdapter;

    public CustomPrivatePatchChoosePopup(@NonNull Context context, PatchPrivateCourseBean.TdataBean tdataBeanList) {
        super(context);
        this.tdataBeanList = tdataBeanList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        popup_data_recycler = findViewById(R.id.popup_data_recycler);
        popup_data_recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        popup_course_recycler = findViewById(R.id.popup_course_recycler);
        popup_course_recycler.setLayoutManager(new LinearLayoutManager(getContext()));

        // Both lists are told their size does not change with their contents and are taken out of
        // nested scrolling. They are configured identically so the two behave the same inside the
        // dialog.
        popup_data_recycler.setHasFixedSize(true);
        popup_data_recycler.setNestedScrollingEnabled(false);

        popup_course_recycler.setHasFixedSize(true);
        popup_course_recycler.setNestedScrollingEnabled(false);

        popupDataAdapter = new EasyAdapter<PatchPrivateCourseBean.TdataBean.DataListBean>(tdataBeanList.getDataList(), R.layout.private_dialog_course_item) {
            @Override
            protected void bind(@NotNull ViewHolder viewHolder, PatchPrivateCourseBean.TdataBean.DataListBean o, int position) {
                // Data-list rows show the course name and the time value in brackets as given, for
                // example "Flow    (10:00)" if getTime returned "10:00"; no unit is appended here,
                // unlike the course rows.
                viewHolder.setText(R.id.dialog_course_item_title, o.getCourse_name() + "    " + "(" + o.getTime() + ")");
            }
        };

        popup_data_recycler.setAdapter(popupDataAdapter);

        popupCourseAdapter = new EasyAdapter<PatchPrivateCourseBean.TdataBean.CourseListBean>(tdataBeanList.getCourseList(), R.layout.private_dialog_course_item) {
            @Override
            protected void bind(@NotNull ViewHolder viewHolder, PatchPrivateCourseBean.TdataBean.CourseListBean o, int position) {
                // Course-list rows append "分钟" after ltime, for example name "Yin" and ltime 45
                // give "Yin    (45分钟)".
                viewHolder.setText(R.id.dialog_course_item_title, o.getName() + "    " + "(" + o.getLtime() + "分钟" + ")");
            }
        };

        popup_course_recycler.setAdapter(popupCourseAdapter);

        popupDataAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onConfirmListener != null) {
                    // Type 1 marks a pick from the data list: the first argument holds the bean
                    // and the second is null.
                    onConfirmListener.confirmClick(popupDataAdapter.getData().get(position), null, 1);
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        popupCourseAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                if (onConfirmListener != null) {
                    // Type 2 marks a pick from the course list: the first argument is null and the
                    // second holds the bean.
                    onConfirmListener.confirmClick( null,popupCourseAdapter.getData().get(position), 2);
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
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.65f);
    }

    @Override
    protected int getMaxHeight() {
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.65f);
    }

    /**
     * Shared by both lists; when it is null, taps in either list are ignored and the dialog stays
     * open.
     */
    private CustomPrivatePatchChoosePopup.onConfirmListener onConfirmListener;

    public CustomPrivatePatchChoosePopup setOnChooseListener(CustomPrivatePatchChoosePopup.onConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * Exactly one of the two bean arguments is non-null on each call, and type says which: 1 for
     * dataListBean, 2 for courseListBean.
     */
    public interface onConfirmListener {
        void confirmClick(PatchPrivateCourseBean.TdataBean.DataListBean dataListBean, PatchPrivateCourseBean.TdataBean.CourseListBean courseListBean, int type);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_choose_patch_private_layout;
    }
}
