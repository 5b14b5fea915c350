/*
 * Shows a grouped list of card types to pick from: header rows carry a group name, data rows show
 * a card image, name, a selection checkbox and an editable price. Each price field carries its own
 * TextWatcher, kept in the view's tag, which is removed before the field is refilled and re-added
 * afterwards, so only user edits reach the outside listener together with the row position. The
 * card_type value chooses the image, whether the price input shows, its unit and whether decimals
 * are allowed.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * 筛选销售卡
 */
public class SelectCardAdapter extends BaseMultiItemQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {
    /**
     * Context passed in by the caller and used for image loading and resource lookups in convert.
     */
    private Context mContext;
    /**
     * May be null; the price watcher checks it before each call.
     */
    private OnItemEditTextChangedListener mListener;

    public SelectCardAdapter(List<CardTypeEntity.TdataBean> data, Context mContext) {
        super(data);
        this.mContext = mContext;
        // Every item must report one of these two types so the base adapter can inflate the
        // matching layout.
        addItemType(CardTypeEntity.TdataBean.TYPE_HEADER, R.layout.item_card_type_header);
        addItemType(CardTypeEntity.TdataBean.TYPE_DATA, R.layout.item_select_card_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardTypeEntity.TdataBean item) {
        switch (item.getItemType()) {
            case CardTypeEntity.TdataBean.TYPE_HEADER:

                helper.setText(R.id.item_card_type_head, item.getPinnedHeaderName());
                break;

            case CardTypeEntity.TdataBean.TYPE_DATA:
                // Isuni "1" shows the general marker; any other value hides it.
                if ("1".equals(item.getIsuni())) {
                    helper.setGone(R.id.item_select_card_general, false);
                } else {
                    helper.setGone(R.id.item_select_card_general, true);
                }
                AutoRightEditText cardPrice = helper.getView(R.id.item_select_card_price);
                // The watcher added on an earlier bind is stored in the field's tag; removing it
                // first keeps setText below from reporting the new item's fee as an edit of the
                // old row, and keeps watchers from piling up on a recycled field.
                Object oldWatcher = cardPrice.getTag(R.id.item_select_card_price);
                if (oldWatcher instanceof TextWatcher) {
                    cardPrice.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                // Runs while no watcher is attached, so filling the field never calls the
                // listener.
                cardPrice.setText(item.getFee());
                switch (item.getCard_type()) {
                    // Number card: card_class "1" picks the experience image, anything else the
                    // member image, used directly or as the load-error fallback. The price field
                    // takes whole numbers only, unit "次/人".
                    case "1"://次卡
                        if (!StringUtil.isEmpty(item.getCardimg_url())) {
                            if ("1".equals(item.getCard_class())) {
                                ImageLoader.with(mContext).load(item.getCardimg_url()).error(mContext.getResources().getDrawable(R.mipmap.experience_number_card)).into((ImageView) helper.getView(R.id.item_select_card_pic));
                            } else {
                                ImageLoader.with(mContext).load(item.getCardimg_url()).error(mContext.getResources().getDrawable(R.mipmap.member_number_card)).into((ImageView) helper.getView(R.id.item_select_card_pic));

                            }
                        } else {
                            if ("1".equals(item.getCard_class())) {
                                helper.setImageResource(R.id.item_select_card_pic, R.mipmap.experience_number_card);
                            } else {
                                helper.setImageResource(R.id.item_select_card_pic, R.mipmap.member_number_card);
                            }
                        }
                        helper.setVisible(R.id.item_select_card_input_layout, true);
                        helper.setText(R.id.item_select_card_unit, "次/人");
                        cardPrice.setInputType(InputType.TYPE_CLASS_NUMBER);
                        break;
                    // Time card: same image rule with the time-limit drawables, and the price
                    // input layout is removed from the layout.
                    case "2"://时间卡

                        if (!StringUtil.isEmpty(item.getCardimg_url())) {
                            if ("1".equals(item.getCard_class())) {
                                ImageLoader.with(mContext).load(item.getCardimg_url()).error(mContext.getResources().getDrawable(R.mipmap.experience_time_limit_card)).into((ImageView) helper.getView(R.id.item_select_card_pic));
                            } else {
                                ImageLoader.with(mContext).load(item.getCardimg_url()).error(mContext.getResources().getDrawable(R.mipmap.member_time_limit_card)).into((ImageView) helper.getView(R.id.item_select_card_pic));

                            }
                        } else {
                            if ("1".equals(item.getCard_class())) {
                                helper.setImageResource(R.id.item_select_card_pic, R.mipmap.experience_time_limit_card);
                            } else {
                                helper.setImageResource(R.id.item_select_card_pic, R.mipmap.member_time_limit_card);
                            }
                        }
                        helper.setGone(R.id.item_select_card_input_layout, true);
                        break;
                    // Stored-value card: one image regardless of class; the price allows decimals,
                    // e.g. "99.5", with unit "元/人".
                    case "3"://储值卡
                        if (!StringUtil.isEmpty(item.getCardimg_url())) {
                            ImageLoader.with(mContext).load(item.getCardimg_url()).error(mContext.getResources().getDrawable(R.mipmap.member_stored_value_card)).into((ImageView) helper.getView(R.id.item_select_card_pic));
                        } else {
                            helper.setImageResource(R.id.item_select_card_pic, R.mipmap.member_stored_value_card);
                        }
                        helper.setVisible(R.id.item_select_card_input_layout, true);
                        cardPrice.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        helper.setText(R.id.item_select_card_unit, "元/人");
                        break;
                }

                helper.setText(R.id.item_select_card_name, item.getCard_name().toString());
                //CheckBox是否已经选中
                CheckBox checkBox = helper.getView(R.id.item_select_card_check);
                // Set from the item on every bind so a recycled checkbox shows this row's choice.
                checkBox.setChecked(item.isChoosed());
                // Position is read from the holder at edit time, not bind time, so it follows the
                // row if the list shifts.
                TextWatcher priceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mListener != null) {
                            mListener.onEditTextAfterTextChanged(s, helper.getLayoutPosition());
                        }
                    }
                };
                ((EditText) helper.getView(R.id.item_select_card_price)).addTextChangedListener(priceWatcher);
                // Keeps the watcher under the field's id so the next bind of this view can find
                // and remove it.
                cardPrice.setTag(R.id.item_select_card_price, priceWatcher);
                break;
        }
    }

    /**
     * Replaces any earlier listener; rows already bound pick it up on their next edit since the
     * watcher reads the field when it fires.
     */
    public void setEditTextChangedListener(OnItemEditTextChangedListener mListener) {
        this.mListener = mListener;
    }


    /**
     * 修改价格
     */
    public interface OnItemEditTextChangedListener {
        /**
         * Receives the field's text after each user change and the row's current layout position,
         * which indexes the adapter's full list including header rows.
         */
        void onEditTextAfterTextChanged(Editable s, int position);
    }

}
