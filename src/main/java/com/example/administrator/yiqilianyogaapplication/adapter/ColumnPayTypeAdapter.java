/*
 * Lists the membership cards a user can pay a column with, each with a checkbox and an editable
 * amount that is written back into its item as the user types. A TextWatcher is attached per bind
 * and kept in the EditText's tag, so the next bind of a recycled row can detach it first.
 * card_type selects the card picture and whether the amount input is shown, with a unit of 次 for
 * count cards and 元 for stored-value cards. A payload-based bind with "choose" refreshes only the
 * checkbox.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CardTypeEntity;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.hjq.image.ImageLoader;

import java.util.List;

/**
 * Each item holds its own checked state and fee, and the adapter reads both on bind and writes the
 * fee back, so the list data itself carries the user's choices.
 */
public class ColumnPayTypeAdapter extends BaseQuickAdapter<CardTypeEntity.TdataBean, BaseViewHolder> {




    public ColumnPayTypeAdapter(List<CardTypeEntity.TdataBean> data) {
        super(R.layout.column_pay_type_item_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CardTypeEntity.TdataBean item) {
        // The amount field is the editable input whose text is kept in sync with the item's fee.
        AutoRightEditText amount = holder.getView(R.id.pay_type_item_card_expend);

        holder.setText(R.id.pay_type_item_card_name,item.getCard_name());

        AppCompatCheckBox checkBox = holder.getView(R.id.pay_type_item_card_ck);
        // The checked state comes from the item, so a recycled row never shows the check of the
        // item it showed before.
        checkBox.setChecked(item.isChoosed());

        // The old watcher must come off before setText below; otherwise setting the new fee would
        // fire it and write that fee into the item the row showed before.
        if(amount.getTag() instanceof TextWatcher){
            amount.removeTextChangedListener((TextWatcher) amount.getTag());
        }
        amount.setText(item.getFee());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writing every edit back into the item keeps the typed amount when the row
                // scrolls away and is bound again.
                item.setFee(s.toString());
            }
        };
        amount.addTextChangedListener(textWatcher);
        // The tag stores this watcher so that the next bind of the same view can find it and
        // remove it.
        amount.setTag(textWatcher);

        // card_type must not be null, since a switch on a null String throws NullPointerException;
        // values other than "1", "2" and "3" leave the picture and amount area as the last bind
        // left them.
        switch (item.getCard_type()){
            case "1":
                // With a picture URL, card_class "1" falls back to the experience drawable and any
                // other class to the member drawable if loading fails; with no URL, the same
                // drawable is set directly.
                if (!StringUtil.isEmpty(item.getCardimg_url())){
                    //图片url不为空
                    //判断card_class，1是体验卡，否则是正式卡
                    if ("1".equals(item.getCard_class())){
                        //体验次卡
                        ImageLoader.with(getContext())
                                .load(item.getCardimg_url())
                                .error(getContext().getResources().getDrawable(R.mipmap.experience_number_card))
                                .into((ImageView) holder.getView(R.id.pay_type_item_card_pic));
                    }else {
                        //正式次卡
                        ImageLoader.with(getContext())
                                .load(item.getCardimg_url())
                                .error(getContext().getResources().getDrawable(R.mipmap.member_number_card))
                                .into((ImageView) holder.getView(R.id.pay_type_item_card_pic));
                    }
                }else {
                    //图片url为空
                    if ("1".equals(item.getCard_class())){
                        //体验次卡
                        holder.setImageResource(R.id.pay_type_item_card_pic,R.mipmap.experience_number_card);
                    }else {
                        //正式次卡
                        holder.setImageResource(R.id.pay_type_item_card_pic,R.mipmap.member_number_card);
                    }
                }
                // Count cards show the amount input with the unit 次.
                holder.setVisible(R.id.pay_type_expend_layout,true);
                // The unit label is set in each case that shows the input, so a recycled row does
                // not keep the wrong unit.
                holder.setText(R.id.pay_type_item_unit,"次");
                break;
            case "2":
                if (!StringUtil.isEmpty(item.getCardimg_url())){
                    //图片url不为空
                    if ("1".equals(item.getCard_class())){
                        //体验时限
                        ImageLoader.with(getContext())
                                .load(item.getCardimg_url())
                                .error(getContext().getResources().getDrawable(R.mipmap.experience_time_limit_card))
                                .into((ImageView) holder.getView(R.id.pay_type_item_card_pic));
                    }else {
                        //正式时限
                        ImageLoader.with(getContext())
                                .load(item.getCardimg_url())
                                .error(getContext().getResources().getDrawable(R.mipmap.member_time_limit_card))
                                .into((ImageView) holder.getView(R.id.pay_type_item_card_pic));
                    }
                }else {
                    //图片url为空
                    if ("1".equals(item.getCard_class())){
                        //体验时限
                        holder.setImageResource(R.id.pay_type_item_card_pic,R.mipmap.experience_time_limit_card);
                    }else {
                        //正式时限
                        holder.setImageResource(R.id.pay_type_item_card_pic,R.mipmap.member_time_limit_card);
                    }
                }
                // Time-limited cards hide the amount input completely.
                holder.setGone(R.id.pay_type_expend_layout,true);
                break;
            case "3":
                // Stored-value cards load the URL with no empty check; if loading fails, the
                // stored-value drawable is shown.
                ImageLoader.with(getContext())
                        .load(item.getCardimg_url())
                        .error(getContext().getResources().getDrawable(R.mipmap.member_stored_value_card))
                        .into((ImageView) holder.getView(R.id.pay_type_item_card_pic));
                holder.setVisible(R.id.pay_type_expend_layout,true);
                // Stored-value cards take their amount in 元.
                holder.setText(R.id.pay_type_item_unit,"元");
                break;
                default:break;
        }

    }

    /**
     * Runs for partial updates that carry payloads, for example a notifyItemChanged with the
     * payload "choose", so selection can change without resetting the amount field or its watcher.
     */
    @Override
    protected void convert(BaseViewHolder holder, CardTypeEntity.TdataBean item, List<?> payloads) {
        super.convert(holder, item, payloads);
        AppCompatCheckBox checkBox = holder.getView(R.id.pay_type_item_card_ck);
        // Any number of payloads may be merged into one call; only entries equal to "choose"
        // update the checkbox.
        for (int i = 0; i < payloads.size(); i++) {
            if ("choose".equals(payloads.get(i))){
                checkBox.setChecked(item.isChoosed());
            }
        }

    }


}
