/*
 * Centered popup listing card types by name in a scrolling list with custom dividers. The list
 * from the constructor is bound in onCreate. Tapping a row passes that row's
 * CardTypeEntity.TdataBean to the registered listener and closes the popup. The popup's size is
 * capped at 75% of the window width and 65% of its height.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;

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

public class MarketingGoodsPopup extends CenterPopupView {

    private RecyclerView marketing_goods_list_recycler;

    private List<CardTypeEntity.TdataBean> tdataBeans;

    private OnMarketingGoodsClickListener onMarketingGoodsClickListener;
    public MarketingGoodsPopup(Context context, List<CardTypeEntity.TdataBean> data) {
        super(context);
        // Only stored until onCreate gives it to the adapter.
        this.tdataBeans = data;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.marketing_goods_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        marketing_goods_list_recycler = findViewById(R.id.marketing_goods_list_recycler);
        marketing_goods_list_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The divider is set up with vertical orientation and the custom_divider_line drawable,
        // then added before the adapter.
        CustomDividerDecorationLast decoration = new CustomDividerDecorationLast(getContext(),
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(getContext().getResources().getDrawable(R.drawable.custom_divider_line));
        marketing_goods_list_recycler.addItemDecoration(decoration);
        // The adapter is declared with a raw type, so getData() gives back untyped elements and
        // the click handler has to cast each one.
        EasyAdapter adapter = new EasyAdapter<CardTypeEntity.TdataBean>(tdataBeans, R.layout.card_item) {
            @Override
            protected void bind(ViewHolder viewHolder, CardTypeEntity.TdataBean tdataBean, int i) {
                viewHolder.setText(R.id.alert_item_text, tdataBean.getCard_name());
            }
        };

        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // With no listener set, tapping a row does nothing and the popup stays open.
                if (onMarketingGoodsClickListener != null) {
                    // Position i indexes the adapter's own data list, so the bean returned is the
                    // row that was tapped.
                    onMarketingGoodsClickListener.onChooseGoodsClick((CardTypeEntity.TdataBean) adapter.getData().get(i));
                    dismiss();
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int i) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });
        marketing_goods_list_recycler.setAdapter(adapter);
    }

    public MarketingGoodsPopup setOnMarketingGoodsClickListener(OnMarketingGoodsClickListener onMarketingGoodsClickListener) {
        this.onMarketingGoodsClickListener = onMarketingGoodsClickListener;
        return this;
    }

    @Override
    protected int getMaxWidth() {
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.75F);
    }

    @Override
    protected int getMaxHeight() {
        // The height is capped at 65% of the window. For example, a 1920 px window gives 1248 px,
        // and longer lists scroll inside the RecyclerView.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.65F);
    }

    public interface  OnMarketingGoodsClickListener{
        void onChooseGoodsClick(CardTypeEntity.TdataBean bean);
    }
}
