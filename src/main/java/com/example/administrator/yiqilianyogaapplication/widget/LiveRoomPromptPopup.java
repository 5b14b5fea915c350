/*
 * Centered notice popup that shows a message passed to the constructor and closes when its confirm
 * button is tapped.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LiveRoomPromptPopup extends CenterPopupView implements View.OnClickListener {

    private String hint;
    TextView prompt_confirm;
    TextView prompt_hint;
    private onConfirmListener onConfirmListener;
    public LiveRoomPromptPopup(Context context,String content) {
        super(context);
        hint = content;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_room_prompt_pupop_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        prompt_hint = findViewById(R.id.prompt_hint);
        // The text is applied in onCreate because the constructor runs before the layout's views
        // can be found.
        prompt_hint.setText(hint);
        prompt_confirm = findViewById(R.id.prompt_confirm);
        prompt_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only prompt_confirm has this click listener registered, so the only thing a tap does is
        // close the popup.
        dismiss();
    }

    @Override
    protected int getMaxWidth() {
        // The width is capped at 55% of the window, the same ratio as the quality popup.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.55F);
    }

    public interface  onConfirmListener {
        void confirmClick();
    }

}
