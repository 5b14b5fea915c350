/*
 * A centered chooser for card types, shown as a grouped list in which header rows label sections
 * and data rows are the selectable card types. The caller supplies both the beans and the listener
 * through the constructor, and onCreate attaches a multi-type adapter over that list. Each bean's
 * item type picks its row layout and which field is shown. Only taps on data rows reach the
 * listener, after which the popup closes. The height is capped at 75% of the window.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.List;

/**
 * 描述: 发卡类型选择
 */
public class CustomSendCardPupop extends CenterPopupView {
    private RecyclerView recyclerView;
    private CustomListPopupAdapter customListPopupAdapter;
    /**
     * Passed to the adapter as-is, so headers and data rows must already be interleaved in display
     * order.
     */
    private List<CardTypeEntity.TdataBean> cardData;
    private onConfirmListener confirmListener;

    public CustomSendCardPupop(@NonNull Context context, List<CardTypeEntity.TdataBean> cardData, onConfirmListener confirmListener) {
        super(context);
        this.cardData = cardData;
        this.confirmListener = confirmListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = findViewById(R.id.custom_popup_recycler);

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        customListPopupAdapter = new CustomListPopupAdapter(cardData);
        recyclerView.setAdapter(customListPopupAdapter);

        customListPopupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The bean is read back from the adapter by position, which covers header and data
                // rows alike.
                CardTypeEntity.TdataBean tdataBean = customListPopupAdapter.getData().get(position);
                // Header rows fail this check, so tapping one does nothing and the popup stays
                // open.
                if (tdataBean.getItemType() == CardTypeEntity.TdataBean.TYPE_DATA) {
                    // With no listener, even a data-row tap is ignored.
                    if(confirmListener!=null){
                        confirmListener.confirmClick(tdataBean);
                        dismiss();
                    }
                }
            }
        });
    }

    @Override
    protected int getMaxHeight() {
        // For example, a 1920-pixel-tall window limits the list area to 1440 pixels.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.75f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_send_card_pupop_layout;
    }

    /**
     * Each item type must be registered here with its layout before rows of that type can be
     * created; only TYPE_HEADER and TYPE_DATA are registered.
     */
    class CustomListPopupAdapter extends BaseMultiItemQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {

        public CustomListPopupAdapter(List<CardTypeEntity.TdataBean> data) {
            super(data);

            addItemType(CardTypeEntity.TdataBean.TYPE_HEADER, R.layout.custom_send_card_type_header);
            addItemType(CardTypeEntity.TdataBean.TYPE_DATA, R.layout.custom_send_card_item);
        }


        @Override
        protected void convert(BaseViewHolder helper, CardTypeEntity.TdataBean item) {
            // Header rows show the pinned header name and data rows show the card name. A bean of
            // any other type would have no case here, so no text would be set.
            switch (item.getItemType()) {
                case CardTypeEntity.TdataBean.TYPE_HEADER:
                    helper.setText(R.id.item_card_type_head, item.getPinnedHeaderName());
                    break;
                case CardTypeEntity.TdataBean.TYPE_DATA:
                    helper.setText(R.id.custom_send_card_item_name, item.getCard_name());
                    break;
            }
        }
    }

    public interface onConfirmListener {
        void confirmClick(CardTypeEntity.TdataBean cardType);
    }
}
