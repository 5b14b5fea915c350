/*
 * Shows a dialog with one line of text, using a custom theme and layout, that a touch outside does
 * not close; the text is title's initial value unless another title is passed.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;

public class CustomDialog extends Dialog {
    private String title = "上传中...";
    private TextView custom_dialog_title;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialog);

    }

    public CustomDialog(@NonNull Context context, String title) {
        super(context, R.style.CustomDialog);
        this.title = title;

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog_layout);
        custom_dialog_title = findViewById(R.id.custom_dialog_title);
        custom_dialog_title.setText(title);
        setCanceledOnTouchOutside(false);
    }

    /**
     * Valid only after onCreate has run, since custom_dialog_title is looked up there and stays
     * null until the dialog is first shown.
     */
    public void setMsg(String msg) {
        custom_dialog_title.setText(msg);
    }


}
