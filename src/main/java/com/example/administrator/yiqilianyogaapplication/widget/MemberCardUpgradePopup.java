/*
 * Shows cardList in an XPopup centre popup. In onCreate, called by XPopup once the layout is
 * inflated, the code builds a vertical list with a divider decoration and an EasyAdapter that
 * writes each bean's card name into a row. A tap calls the listener set through
 * setOnChooseListener with the tapped index and the bean at that index of cardList, then dismisses
 * the popup. The popup's size is capped at 75% of the window width and 65% of its height.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.MultiItemTypeAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * Centred list of the card types a card can be upgraded to, by card name. Tapping one hands its
 * position and bean to the listener and closes the popup.
 */
public class MemberCardUpgradePopup extends CenterPopupView {
    private RecyclerView card_upgrade_popup_recycler;
    /**
     * Taps read this list by row index, so its order must match the adapter's rows.
     */
    private List<CardTypeEntity.TdataBean> cardList;
    /**
     * This may stay null; a tap then only closes the popup.
     */
    private OnChooseListener onChooseListener;

    public MemberCardUpgradePopup(@NonNull Context context, List<CardTypeEntity.TdataBean> cardList) {
        super(context);
        this.cardList = cardList;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.member_card_upgrade_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The view exists only after XPopup inflates the layout, so this lookup cannot happen in
        // the constructor.
        card_upgrade_popup_recycler = findViewById(R.id.card_upgrade_popup_recycler);
        card_upgrade_popup_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        CustomDividerDecorationLast decoration = new CustomDividerDecorationLast(getContext(), DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        card_upgrade_popup_recycler.addItemDecoration(decoration);
        EasyAdapter<CardTypeEntity.TdataBean> adapter = new EasyAdapter<CardTypeEntity.TdataBean>(cardList, R.layout.member_popup_list_item) {
            @Override
            protected void bind(@NonNull ViewHolder viewHolder, @NonNull CardTypeEntity.TdataBean tdataBean, int i) {
                viewHolder.setText(R.id.member_popup_item_title, tdataBean.getCard_name());
            }
        };
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // The listener is read at tap time, so setOnChooseListener works whether it is
                // called before or after the popup is shown.
                if (onChooseListener != null) {
                    // i indexes cardList directly, so rows and list entries line up one to one.
                    onChooseListener.onChoose(i, cardList.get(i));
                }
                // The popup is dismissed whether or not a listener is set.
                dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Long presses are not consumed and trigger nothing here.
                return false;
            }
        });
        card_upgrade_popup_recycler.setAdapter(adapter);
    }

    @Override
    protected int getMaxWidth() {
        // For example, a 1080 px wide window gives at most 810 px; the cast drops any fraction.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .75f);
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 2000 px tall window gives at most 1300 px; a longer list scrolls inside
        // that height.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * .65f);
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    public interface OnChooseListener {
        void onChoose(int position, CardTypeEntity.TdataBean bean);
    }
}
