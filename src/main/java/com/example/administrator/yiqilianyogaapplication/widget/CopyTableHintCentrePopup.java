/*
 * Asks in a centred popup whether to copy only the current course type or every course type to a
 * given date, then reports the choice. The radio group keeps selectType at 1 for the single type
 * or 2 for all of them. Confirm passes that value to the listener and dismisses the popup; cancel
 * only dismisses it. The option labels are built from the course type and date given to the
 * constructor.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class CopyTableHintCentrePopup extends CenterPopupView implements View.OnClickListener {
    private TextView mCentreConfirm;
    private TextView mCentreCancel;
    private onConfirmClickListener onConfirmClickListener;
    //1.仅复制当前课程类型
    //2.全部复制
    private int selectType =1;
    private AppCompatRadioButton mCopyTableOnly;
    private AppCompatRadioButton mCopyTableAll;
    /**
     * Course type and date only feed the option labels; they are not passed back with the choice.
     */
    private String courseType;
    private String date;

    public CopyTableHintCentrePopup(@NonNull Context context,String courseType,String date) {
        super(context);
        this.courseType=courseType;
        this.date=date;
    }

    @Override
    protected int getMaxWidth() {
        // Width is capped at 70% of the window, for example 756 pixels on a 1080-pixel-wide
        // window.
        return (int)(XPopupUtils.getWindowWidth(getContext()) * .7f);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        mCopyTableOnly=findViewById(R.id.copy_table_only);
        mCopyTableAll=findViewById(R.id.copy_table_all);
        mCentreCancel = findViewById(R.id.centre_cancel);
        mCentreConfirm = findViewById(R.id.centre_confirm);
        RadioGroup radioGroup=findViewById(R.id.copy_table_radio);
        // The first label offers to copy only the given course type to the date, the second to
        // copy all course types to it.
        mCopyTableOnly.setText("仅复制"+courseType+"到"+date);
        mCopyTableAll.setText("复制全部课程类型到"+date);
        mCentreConfirm.setOnClickListener(this);
        mCentreCancel.setOnClickListener(this);
        //监听复制类型的选择
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId)
            {
                // This fires only on a change, so if the user never touches the group, confirm
                // reports the initial value 1.
                if (checkedId==R.id.copy_table_only){
                    selectType=1;
                }else if (checkedId==R.id.copy_table_all){
                    selectType=2;
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
         // Without a listener, confirm does nothing and the popup stays open.
         if (v==mCentreConfirm){
        if (onConfirmClickListener != null) {
            onConfirmClickListener.onConfirmClick(selectType);
            dismiss();
        }
        }
        if (v == mCentreCancel) {
            dismiss();
        }
    }
    public interface onConfirmClickListener {
        void onConfirmClick(int type);
    }
    /**
     * Must be set before confirm is tapped for the choice to be reported.
     */
    public void setOnConfirmClickListener(CopyTableHintCentrePopup.onConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
    @Override
    protected int getImplLayoutId() {
        return R.layout.copy_table_hint_popup_layout;
    }
}
