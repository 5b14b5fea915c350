/*
 * Quantity stepper inflated from a layout holding a decrease button, an increase button and a text
 * view. Clicks read the shown number, move it down to no less than 1 or up to no more than the
 * maximum, and report the result through optional listeners. setAmount keeps the text and the
 * stored amount in step.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;

public class AmountView extends LinearLayout implements View.OnClickListener {
    private ImageView btnDecrease;
    private ImageView btnIncrease;
    private TextView etAmount;

    /**
     * Last value computed by a click or set by setAmount; onClick reloads it from the text first,
     * so the text is what counts.
     */
    private int amount = 1;
    private int maxCount = 10000;


    private onAmountChangeListener amountChangeListener;

    private onBeyondMaxCountListener beyondMaxCountListener;


    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_amount_layout, this);
        btnDecrease = (ImageView) findViewById(R.id.btnDecrease);
        btnIncrease = (ImageView) findViewById(R.id.btnIncrease);
        etAmount = (TextView) findViewById(R.id.etAmount);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);

        init(attrs);
    }

    private void init(AttributeSet attrs){
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // An empty or missing attribute value shows 0. Any other value is shown as given.
        String amount = typedArray.getString(0);
        if (amount == null || "".equals(amount)) {
            etAmount.setText("0");
        } else {
            etAmount.setText(amount);
        }
        typedArray.recycle();
    }


    @Override
    public void onClick(View v) {
        // Integer.parseInt throws NumberFormatException if the shown text is not a whole number,
        // so the text must stay numeric.
        amount = Integer.parseInt(etAmount.getText().toString());
        if (v.getId() == R.id.btnDecrease) {
            // Values of 1 or less become 1: shown text 0 gives amount 1, and 5 gives 4.
            if (amount > 1) {
                amount -= 1;
            } else {
                amount = 1;
            }
            if (amountChangeListener != null) {
                amountChangeListener.onAmountChange(amount);
            }
        }
        if (v.getId() == R.id.btnIncrease) {
            // With maxCount 10 and text 10, the increase is refused and onBeyondMaxCount receives
            // 10; amountChangeListener is not called.
            if (amount >= maxCount) {
                if (beyondMaxCountListener != null) {
                    beyondMaxCountListener.onBeyondMaxCount(amount);
                }
                return;
            }
            amount += 1;
            if (amountChangeListener != null) {
                amountChangeListener.onAmountChange(amount);
            }
        }
    }


    public int getAmount() {
        return amount;
    }

    /**
     * Not checked against the current amount; the limit applies on the next increase click.
     */
    public void setMaxCount(int count) {
        this.maxCount = count;
    }


    public void setOnBeyondMaxCountListener(onBeyondMaxCountListener beyondMaxCountListener) {
        this.beyondMaxCountListener = beyondMaxCountListener;
    }

    public interface onBeyondMaxCountListener {
        void onBeyondMaxCount(int count);
    }

    public void setOnAmountChangeListener(onAmountChangeListener amountChangeListener) {
        this.amountChangeListener = amountChangeListener;
    }

    public interface onAmountChangeListener {
        void onAmountChange(int amount);
    }

    public void setAmountEnabled(boolean b) {
        btnDecrease.setEnabled(b);
        btnIncrease.setEnabled(b);
    }
    /**
     * s must parse as an int, or NumberFormatException is thrown after the text has already
     * changed.
     */
    public void setAmount(String s){
        etAmount.setText(s);
        this.amount = Integer.parseInt(s);
    }
}
