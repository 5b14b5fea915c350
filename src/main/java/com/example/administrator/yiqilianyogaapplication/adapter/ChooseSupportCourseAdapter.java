/*
 * Renders a sectioned list of courses a card can support; each data row has a name, a check box
 * and a price field whose unit label depends on the card type given at construction. Edits to the
 * price field are reported through OnItemEditTextChangedListener with the row's current position,
 * and the adapter itself stores nothing from them. Because rows are recycled, the watcher on each
 * price field is tracked: the previous one is removed before the field is refilled, and a fresh
 * one is attached afterwards.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseTypeEntity;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Description:选择可卡支持课程
 */
public class ChooseSupportCourseAdapter extends BaseMultiItemQuickAdapter<CourseTypeEntity.TdataBean, BaseViewHolder> {
    private Context mContext;

    /**
     * Fixed for the adapter's life; for every data row it decides whether the price block is shown
     * and which unit it carries.
     */
    private int mCardType;

    private OnItemEditTextChangedListener mListener;

    /**
     * Weak keys let an entry go away once its field's view is collected, and putting a new watcher
     * replaces the old one, so at most one watcher per field is tracked.
     */
    private final Map<AutoRightEditText, TextWatcher> mFeeWatchers = new WeakHashMap<>();

    public void  setEditTextChangedListener(OnItemEditTextChangedListener listener){
        this.mListener = listener;
    }


    public ChooseSupportCourseAdapter(List<CourseTypeEntity.TdataBean> data, Context context, int cardType) {
        super(data);
        this.mContext = context;
        this.mCardType = cardType;
        addItemType(CourseTypeEntity.TdataBean.TYPE_HEADER, R.layout.item_card_type_header);
        addItemType(CourseTypeEntity.TdataBean.TYPE_DATA, R.layout.item_course_type_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTypeEntity.TdataBean item) {
        switch (helper.getItemViewType()) {
            case CourseTypeEntity.TdataBean.TYPE_HEADER:
                helper.setText(R.id.item_card_type_head, item.getPinnedHeaderName());
                break;
            case CourseTypeEntity.TdataBean.TYPE_DATA:
                // Card type 1 shows the price block with a per-person count unit, 3 shows it with
                // a per-person yuan unit, and 2 hides it; any other value changes neither, so the
                // row keeps whatever an earlier bind set.
                switch (mCardType){
                    case 1:
                        helper.setGone(R.id.item_course_card_type_layout,false);
                        helper.setText(R.id.item_course_jie,"次/人");
                        break;
                    case 2:
                        helper.setGone(R.id.item_course_card_type_layout,true);
                        break;
                    case 3:
                        helper.setGone(R.id.item_course_card_type_layout,false);
                        helper.setText(R.id.item_course_jie,"元/人");
                        break;
                }

                AutoRightEditText priceInput = helper.getView(R.id.item_course_price_input);
                // Removing the old watcher before setText keeps the refill from firing the
                // previous row's watcher with this item's fee, and keeps watchers from piling up
                // on each rebind.
                TextWatcher oldWatcher = mFeeWatchers.get(priceInput);
                if (oldWatcher != null) {
                    priceInput.removeTextChangedListener(oldWatcher);
                }
                helper.setText(R.id.item_course_price_input,item.getFee());//金额
                helper.setText(R.id.item_course_name,item.getName());
                CheckBox checkBox = helper.getView(R.id.item_course_check);
                checkBox.setChecked(item.isChoosed());

                TextWatcher feeWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mListener!=null){
                            // getLayoutPosition is read when the text changes, not when binding,
                            // so the reported position follows the row if it has moved since then.
                            mListener.onEditTextAfterTextChanged(s,helper.getLayoutPosition());
                        }
                    }
                };
                // Attached only after the fee and name are written, so filling the field during
                // binding is not reported as an edit.
                priceInput.addTextChangedListener(feeWatcher);
                mFeeWatchers.put(priceInput, feeWatcher);

                break;
        }
    }


    /**
     * Receives the edited text and the row's layout position; header items sit in the same data
     * list, so the position counts them too.
     */
    public interface OnItemEditTextChangedListener{
        void onEditTextAfterTextChanged(Editable s, int position);
    }

}
