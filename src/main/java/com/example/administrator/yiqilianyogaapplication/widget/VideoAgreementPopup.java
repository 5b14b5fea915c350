/*
 * Centered popup that shows a title and body text passed in by the caller, with a close icon that
 * dismisses it. Its width is capped at 65 percent of the window width.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class VideoAgreementPopup extends CenterPopupView implements View.OnClickListener {

    private TextView video_popup_content;
    private String content;
    private TextView video_popup_title;
    private String title;
    private ImageView video_popup_close;

    /**
     * The title and content are kept until onCreate fills the views.
     */
    public VideoAgreementPopup(@NonNull Context context, String title, String content) {
        super(context);
        this.content = content;
        this.title = title;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.video_agreement_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        video_popup_content = findViewById(R.id.video_popup_content);
        video_popup_title = findViewById(R.id.video_popup_title);
        video_popup_close = findViewById(R.id.video_popup_close);
        video_popup_title.setText(title);
        video_popup_content.setText(content);
        video_popup_close.setOnClickListener(this);
    }

    @Override
    protected int getMaxWidth() {
        // The product is truncated to an int; for example, a 1080 px window gives a maximum width
        // of 702 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.65f);
    }


    @Override
    public void onClick(View v) {
        // Only the close icon registers this listener, so every click that reaches here closes the
        // popup.
        dismiss();
    }

}
