/*
 * In onCreate, builds a vertical list of channeList with a divider decoration and an EasyAdapter
 * that shows each bean's name, while XPopup supplies the centred window around it. A tap looks up
 * the bean by its row index in channeList and passes it to the listener registered through
 * setOnMemberChanneClickListener. The popup is then dismissed. Its size is limited to three
 * quarters of the window width and 65% of the window height.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.MemberChanneBean;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * Centred list of the member sources (channels) by name. Tapping one hands it to the listener and
 * closes the popup.
 */
public class MemberChannePopup extends CenterPopupView {
    private RecyclerView member_channe_recycler;
    /**
     * Both the rows and the tap lookups use this list, so its order decides which bean each row
     * returns.
     */
    private List<MemberChanneBean.TdataBean> channeList;
    /**
     * This may be null; a tap then only dismisses the popup.
     */
    private onMemberChanneClickListener onMemberChanneClickListener;

    public MemberChannePopup(@NonNull Context context, List<MemberChanneBean.TdataBean> channeList) {
        super(context);
        this.channeList = channeList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.member_channe_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The lookup must wait until XPopup has inflated member_channe_popup_layout, which is why
        // it sits here and not in the constructor.
        member_channe_recycler = findViewById(R.id.member_channe_recycler);
        member_channe_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast decoration = new CustomDividerDecorationLast(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        member_channe_recycler.addItemDecoration(decoration);
        EasyAdapter<MemberChanneBean.TdataBean> adapter = new EasyAdapter<MemberChanneBean.TdataBean>(channeList, R.layout.member_popup_list_item) {
            @Override
            protected void bind(@NonNull ViewHolder viewHolder, @NonNull MemberChanneBean.TdataBean tdataBean, int i) {
                // Only the name is shown, using the same row layout as the card upgrade popup.
                viewHolder.setText(R.id.member_popup_item_title, tdataBean.getName());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                if (onMemberChanneClickListener != null) {
                    // The caller receives the bean itself, not its index.
                    onMemberChanneClickListener.onMemberChanne(channeList.get(i));
                }
                // Every tap closes the popup, with or without a listener.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                return false;
            }
        });
        member_channe_recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxWidth() {
        // The width limit is 0.75 times the window width, truncated: a 1080 px window gives 810.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }

    @Override
    protected int getMaxHeight() {
        // The height limit is 0.65 times the window height: a 1920 px window gives 1248.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    public void setOnMemberChanneClickListener(onMemberChanneClickListener onMemberChanneClickListener) {
        this.onMemberChanneClickListener = onMemberChanneClickListener;
    }

    public interface onMemberChanneClickListener {
        void onMemberChanne(MemberChanneBean.TdataBean tdataBean);
    }
}
