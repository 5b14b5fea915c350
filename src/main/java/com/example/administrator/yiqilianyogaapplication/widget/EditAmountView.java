/*
 * Quantity picker made of a decrease button, an editable number field and an increase button,
 * keeping the count between 1 and maxCount. A button click parses the field, steps the count,
 * notifies the registered listener and writes the result back. Typed edits go through a
 * TextWatcher: empty text or "0" becomes "1", text above maxCount is reverted to the text from
 * before the edit, and any other text is stored in amount. Every setText call, whether from a
 * click, from setAmount or from init, runs back through that same watcher.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.util.StringUtil;

public class EditAmountView extends LinearLayout implements View.OnClickListener {
    private ImageView btnDecrease;
    private ImageView btnIncrease;
    private EditText etAmount;
    /**
     * Last accepted count, written by the watcher, by clicks and by setAmount.
     */
    private long amount = 1;//商品购买数
    /**
     * Upper bound: the increase button stops here and typed values above it are reverted.
     */
    private int maxCount = 1000000;
    /**
     * Field text captured just before each edit, so an edit that goes over maxCount can be undone.
     */
    private String beforeRow;

    public EditAmountView(Context context) {
        this(context, null);
    }

    public EditAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EditAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Listeners are attached before init sets the starting text, so that text is also checked by
     * the watcher.
     */
    public EditAmountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        LayoutInflater.from(context).inflate(R.layout.view_edit_amount_layout, this);
        btnDecrease = (ImageView) findViewById(R.id.edit_btnDecrease);
        btnIncrease = (ImageView) findViewById(R.id.edit_btnIncrease);
        etAmount = (EditText) findViewById(R.id.edit_etAmount);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeRow = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!StringUtil.isEmpty(s.toString())) {
                    if ("0".equals(s.toString())) {//限制不能为0
                        etAmount.setText("1");
                    }
                    // For example, with maxCount 1000000, typing "1000001" after "100000" restores
                    // "100000"; a number too long for a long parses as Long.MAX_VALUE and is also
                    // reverted.
                    if (parseOrMax(s.toString()) > maxCount) {//限制最大件数
                        etAmount.setText(beforeRow);
                        return;
                    }

                    // Puts the caret after the last digit once the edit is accepted.
                    etAmount.setSelection(s.toString().length());
                    amount = Long.parseLong(s.toString());
                } else {
                    // Clearing the field immediately puts "1" back, so typing cannot leave it
                    // empty.
                    etAmount.setText("1");
                }
            }
        });
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        String amountString = typedArray.getString(0);
        // An empty attribute value shows "1"; any other value is set as given and checked by the
        // watcher.
        if ("".equals(amountString)) {
            etAmount.setText("1");
        } else {
            etAmount.setText(amountString);
        }

        typedArray.recycle();
    }

    /**
     * Text that is not a valid long, including numbers that overflow, counts as larger than any
     * limit.
     */
    private static long parseOrMax(String text) {
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            return Long.MAX_VALUE;
        }
    }

    @Override
    public void onClick(View v) {
        // With an empty field a click does nothing and the listener is not called.
        if (StringUtil.isEmpty(etAmount.getText().toString()))
            return;
        amount = Long.parseLong(etAmount.getText().toString());
        if (v.getId() == R.id.edit_btnDecrease) {
            // At 1, decrease keeps the count at 1 but still notifies the listener and rewrites the
            // field.
            if (amount > 1) {
                amount--;
            } else {
                amount = 1;
            }
        }
        if (v.getId() == R.id.edit_btnIncrease) {
            // At maxCount, increase returns early, with no listener call and no text update.
            if (amount >= maxCount) {
                return;

            }
            amount++;
        }
        // The listener receives the new count before the field text is updated.
        if (amountChangeListener != null) {
            amountChangeListener.onAmountChange(amount);
        }

        etAmount.setText(amount + "");
    }

    private onAmountChangeListener amountChangeListener;

    public void setOnAmountChangeListener(onAmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    public interface onAmountChangeListener {
        void onAmountChange(long amount);
    }

    /**
     * The string must be a plain integer, because Long.parseLong throws on anything else.
     */
    public void setAmount(String pack_price) {
        etAmount.setText(pack_price);
        amount = Long.parseLong(pack_price);
    }
}
