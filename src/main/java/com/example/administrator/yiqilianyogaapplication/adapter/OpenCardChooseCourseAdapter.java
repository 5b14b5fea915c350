/*
 * Renders a grouped list for choosing courses when a card is opened: type 1 items are group
 * headers and type 2 items are course rows with a checkbox and an optional per-person fee field.
 * The card type given at construction decides whether the fee field shows, which unit it uses and
 * what default it gets. Each bound row gets its own TextWatcher, stored as a tag on the fee
 * EditText, so a recycled row drops the previous item's watcher before new text is set. Fee edits
 * are reported through the listener with the row's layout position.
 */
package com.example.administrator.yiqilianyogaapplication.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.CourseCheckBean;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;

import java.util.List;

public class OpenCardChooseCourseAdapter extends BaseMultiItemQuickAdapter<CourseCheckBean.TdataBean, BaseViewHolder> {

    /**
     * Set once at construction; 1 and 3 show the fee field and any other value hides it.
     */
    private int cardType = -1;
    /**
     * Receives non-empty fee edits; it may stay null, and then edits are not reported.
     */
    private OnItemEditTextChangedListener mListener;

    public OpenCardChooseCourseAdapter(@Nullable List<CourseCheckBean.TdataBean> data, int type) {
        super(data);

        // item type 1: header, item type 2: course row
        addItemType(1, R.layout.item_card_type_header);
        addItemType(2, R.layout.open_card_choose_course_layout);


        cardType = type;
        // Checkbox taps go to the child-click listener; this adapter never changes isChoose on a
        // tap.
        addChildClickViewIds(R.id.card_choose_course_item_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCheckBean.TdataBean data) {
        switch (data.getItemType()) {
            case 1:
                helper.setText(R.id.item_card_type_head, data.getPinnedHeaderName());
                break;
            case 2:
                helper.setText(R.id.card_choose_course_item_name, data.getName());
                EditText priceEdit = helper.getView(R.id.card_choose_course_item_price);
                // The watcher is kept under a keyed tag so it does not clash with the unkeyed tag
                // that holds the bean.
                Object oldWatcher = priceEdit.getTag(R.id.card_choose_course_item_price);
                if (oldWatcher instanceof TextWatcher) {
                    // Removing the old watcher first stops the text set for this item from being
                    // reported against the previously bound row.
                    priceEdit.removeTextChangedListener((TextWatcher) oldWatcher);
                }
                ((CheckBox) helper.getView(R.id.card_choose_course_item_check)).setChecked(data.isChoose());
                (helper.getView(R.id.card_choose_course_item_price)).setTag(data);
                if (cardType == 1) {
                    if (data.isChoose()) {
                        helper.setText(R.id.card_choose_course_item_price, data.getFee());
                    } else {
                        // For unchecked rows the bean's fee is reset to "1" as well as the shown
                        // text, so a later getFee returns "1" even if the user never typed.
                        data.setFee("1");
                        helper.setText(R.id.card_choose_course_item_price, "1");
                    }
                    helper.setVisible(R.id.card_choose_course_fees_layout, true);
                    helper.setText(R.id.card_choose_course_item_unit, "次/人");
                } else if (cardType == 3) {
                    if (data.isChoose()) {
                        helper.setText(R.id.card_choose_course_item_price, data.getFee());
                    } else {
                        // Unchecked rows start blank; blank text would never reach the listener
                        // anyway, because the watcher skips empty input.
                        helper.setText(R.id.card_choose_course_item_price, "");
                    }
                    helper.setVisible(R.id.card_choose_course_fees_layout, true);
                    helper.setText(R.id.card_choose_course_item_unit, "元/人");
                } else {
                    helper.setGone(R.id.card_choose_course_fees_layout, true);
                }
                // The watcher is added only after all the programmatic setText calls above, so
                // binding a row never fires the listener.
                TextWatcher priceWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        if (!StringUtil.isEmpty(editable.toString())) {
                            if (mListener != null) {
                                // The position is read when the edit happens, so it follows the
                                // row if it moved after binding; it counts header rows too, since
                                // it indexes the adapter's full list.
                                mListener.onEditTextAfterTextChanged(editable, helper.getLayoutPosition());
                            }
                        }
                    }
                };
                priceEdit.addTextChangedListener(priceWatcher);
                // Stored so the next bind of this recycled view can remove it.
                priceEdit.setTag(R.id.card_choose_course_item_price, priceWatcher);
                break;
        }


    }

    public void setEditTextChangedListener(OnItemEditTextChangedListener listener) {
        this.mListener = listener;
    }

    /**
     * s is the live Editable of the fee field and position is the row's current layout position.
     */
    public interface OnItemEditTextChangedListener {
        void onEditTextAfterTextChanged(Editable s, int position);
    }
}
