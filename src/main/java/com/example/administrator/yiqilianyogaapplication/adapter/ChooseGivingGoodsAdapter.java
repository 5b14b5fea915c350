/*
 * Renders a sectioned list of cards that can be picked as gifts: header rows show a section name,
 * and data rows show a card picture, a check box, a quantity stepper and the card name. The
 * picture comes from the card's own image URL when it has one, with built-in artwork chosen by
 * card type and card class as the error fallback. When the URL is empty, that artwork is shown
 * directly. The check box mirrors the item's chosen flag and its taps go to the adapter's
 * child-click listener, while the stepper writes its value straight back into the item's count.
 * Header rows are set up to take a full span when the list uses a grid.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AddSubUtils;
import com.hjq.image.ImageLoader;
import com.oushangfeng.pinnedsectionitemdecoration.utils.FullSpanUtil;

import java.util.List;

/**
 * Description:选择赠送商品数据加载
 */
public class ChooseGivingGoodsAdapter extends BaseMultiItemQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {

    /**
     * Kept from the constructor and used only to start image loads and to fetch the fallback
     * drawables.
     */
    private Context mContext;

    public ChooseGivingGoodsAdapter(List<CardTypeEntity.TdataBean> data, Context context) {
        super(data);
        // Routes taps on the check box to the child-click listener; the box is redrawn from
        // isChoosed on every bind, so the handler has to change the item and refresh the row for a
        // new state to stay visible.
        addChildClickViewIds(R.id.item_card_type_data_check);
        addItemType(CardTypeEntity.TdataBean.TYPE_HEADER, R.layout.item_card_type_header);
        addItemType(CardTypeEntity.TdataBean.TYPE_DATA, R.layout.item_card_type_data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeEntity.TdataBean item) {
        // Header and data rows inflate different layouts, so each branch touches only the views
        // its own layout contains.
        switch (helper.getItemViewType()) {
            case CardTypeEntity.TdataBean.TYPE_HEADER:
                helper.setText(R.id.item_card_type_head, item.pinnedHeaderName);
                break;
            case CardTypeEntity.TdataBean.TYPE_DATA:
                // Empty URL: show built-in artwork with no load. Card type "1" or "2" with card
                // class "1" picks the experience artwork and any other class the member artwork;
                // type "3" always shows the stored-value artwork whatever the class, and any other
                // type sets no picture.
                if (StringUtil.isEmpty(item.getCardimg_url())) {
                    switch (item.getCard_type()) {
                        case "1":
                            if ("1".equals(item.getCard_class())) {
                                helper.setImageResource(R.id.item_card_type_data_card_image, R.mipmap.experience_number_card);
                            } else {
                                helper.setImageResource(R.id.item_card_type_data_card_image, R.mipmap.member_number_card);
                            }
                            break;
                        case "2":
                            if ("1".equals(item.getCard_class())) {
                                helper.setImageResource(R.id.item_card_type_data_card_image, R.mipmap.experience_time_limit_card);
                            } else {
                                helper.setImageResource(R.id.item_card_type_data_card_image, R.mipmap.member_time_limit_card);
                            }
                            break;
                        case "3":
                            helper.setImageResource(R.id.item_card_type_data_card_image, R.mipmap.member_stored_value_card);
                            break;
                    }
                } else {
                    // A URL is present: load it, and on failure show the same artwork the
                    // empty-URL branch would pick; for example, type "2" with class "1" falls back
                    // to experience_time_limit_card.
                    switch (item.getCard_type()) {
                        case "1":
                            if ("1".equals(item.getCard_class())) {
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.experience_number_card))
                                        .into((ImageView) helper.getView(R.id.item_card_type_data_card_image));
                            } else {
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.member_number_card))
                                        .into((ImageView) helper.getView(R.id.item_card_type_data_card_image));
                            }
                            break;
                        case "2":
                            if ("1".equals(item.getCard_class())) {
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.experience_time_limit_card))
                                        .into((ImageView) helper.getView(R.id.item_card_type_data_card_image));
                            } else {
                                ImageLoader.with(mContext)
                                        .load(item.getCardimg_url())
                                        .error(mContext.getResources().getDrawable(R.mipmap.member_time_limit_card))
                                        .into((ImageView) helper.getView(R.id.item_card_type_data_card_image));
                            }
                            break;
                        case "3":
                            ImageLoader.with(mContext)
                                    .load(item.getCardimg_url())
                                    .error(mContext.getResources().getDrawable(R.mipmap.member_stored_value_card))
                                    .into((ImageView) helper.getView(R.id.item_card_type_data_card_image));
                            break;
                    }
                }
                // Both check states are set explicitly because a recycled holder still carries the
                // previous row's state.
                CheckBox checkView = helper.getView(R.id.item_card_type_data_check);
                if (item.isChoosed()) {
                    checkView.setChecked(true);
                } else {
                    checkView.setChecked(false);
                }

                ((AddSubUtils)helper.getView(R.id.item_card_type_data_card_count)).
                        setPosition(helper.getLayoutPosition())
                        .setCurrentNumber(item.getCount())
                        .setOnChangeValueListener(new AddSubUtils.OnChangeValueListener() {
                            @Override
                            public void onChangeValue(int value, int position) {
                                // The stored count goes to the data item at the position the
                                // stepper reports, which setPosition fed from the layout position
                                // at bind time, so this relies on layout position matching the
                                // index in getData().
                                getData().get(position).setCount(value);
                            }
                        });


                // The name is set last, after the picture, check box and stepper are bound.
                helper.setText(R.id.item_card_type_data_card_name, item.getCard_name());
                break;
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Registers view type 1 with the pinned-section helper so rows of that type stretch across
        // every column when the list uses a grid.
        FullSpanUtil.onAttachedToRecyclerView(recyclerView, this, 1);
    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // Applies the same full-span rule to each holder as it is attached, which covers layouts
        // the attach-time call above does not reach.
        FullSpanUtil.onViewAttachedToWindow(holder, this, 1);
    }
}
