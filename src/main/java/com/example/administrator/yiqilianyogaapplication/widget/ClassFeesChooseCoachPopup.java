/*
 * Shows a centred popup listing coaches by real name and reports the one the user taps. The list
 * passed to the constructor is bound in onCreate to an EasyAdapter with one text row per coach. A
 * tap hands the matching CoachBean to the listener registered through
 * setOnChooseCoachClickListener and closes the popup. The popup is capped at three quarters of the
 * window width and 65% of its height.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CoachBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class ClassFeesChooseCoachPopup extends CenterPopupView {
    RecyclerView course_fees_choose_recycler;
    private List<CoachBean> coachBeanList;
    private EasyAdapter<CoachBean> adapter;
    public interface onChooseCoachClickListener{
        void onCoachClick(CoachBean coachBean);
    }
    /**
     * Receives the tapped coach; while it is null, taps neither report anything nor dismiss the
     * popup.
     */
    private ClassFeesChooseCoachPopup.onChooseCoachClickListener onChooseCoachClickListener;

    public ClassFeesChooseCoachPopup(@NonNull Context context, List<CoachBean> coachBeanList) {
        super(context);
        this.coachBeanList=coachBeanList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        course_fees_choose_recycler=findViewById(R.id.course_fees_choose_recycler);
        course_fees_choose_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each coach becomes one card_item row showing only its real name.
        adapter=new EasyAdapter<CoachBean>(coachBeanList, R.layout.card_item) {
            @Override
            protected void bind(@NotNull ViewHolder viewHolder, CoachBean item, int position) {
                viewHolder.setText(R.id.alert_item_text,item.getRealname());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull View view, @NotNull RecyclerView.ViewHolder viewHolder, int pos) {
                if (onChooseCoachClickListener!=null){
                    // pos indexes the adapter's data, so the reported bean is the tapped row;
                    // dismissing after the callback closes the popup once a choice is made.
                    onChooseCoachClickListener.onCoachClick(adapter.getData().get(pos));
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(@NotNull View view, @NotNull RecyclerView.ViewHolder viewHolder, int pos) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        course_fees_choose_recycler.setAdapter(adapter);

    }
    /**
     * Returns this so the call can be chained onto the constructor before the popup is shown.
     */
    public ClassFeesChooseCoachPopup setOnChooseCoachClickListener(ClassFeesChooseCoachPopup.onChooseCoachClickListener onChooseCoachClickListener) {
        this.onChooseCoachClickListener = onChooseCoachClickListener;
        return this;
    }
    @Override
    protected int getMaxWidth() {
        // For example, a 1080-pixel-wide window gives a maximum width of 810 pixels.
        return (int) (XPopupUtils.getWindowWidth(getContext())*.75f);
    }

    @Override
    protected int getMaxHeight() {
        return  (int) (XPopupUtils.getWindowHeight(getContext())*.65f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.class_fees_choose_coach_popup_layout;
    }
}
