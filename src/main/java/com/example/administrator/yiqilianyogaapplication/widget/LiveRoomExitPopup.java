/*
 * Centered popup offering three actions when leaving a live room: close the dialog, exit, or
 * shrink the room. Only the close icon dismisses the popup here. The exit and shrink buttons just
 * notify the listener and leave the popup showing.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LiveRoomExitPopup extends CenterPopupView implements View.OnClickListener{

    private ImageView live_room_exit_close;
    private TextView live_room_exit;
    private TextView live_room_exit_narrow;

    private OnLiveRoomExitListener onLiveRoomExitListener;
    public LiveRoomExitPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_room_exit_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        live_room_exit_close = findViewById(R.id.live_room_exit_close);
        live_room_exit = findViewById(R.id.live_room_exit);
        live_room_exit_narrow = findViewById(R.id.live_room_exit_narrow);

        live_room_exit_close.setOnClickListener(this);
        live_room_exit.setOnClickListener(this);
        live_room_exit_narrow.setOnClickListener(this);
    }
    @Override
    protected int getMaxWidth() {
        // The width is capped at 65% of the window. For example, a 1080 px window gives int(702.0)
        // = 702 px.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * 0.65F);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.live_room_exit_close:
                dismiss();
                break;
            case R.id.live_room_exit:
                // The popup is not dismissed in this case or in the next one.
                if (onLiveRoomExitListener != null) onLiveRoomExitListener.liveExit();
                break;
            case R.id.live_room_exit_narrow:
                if (onLiveRoomExitListener != null) onLiveRoomExitListener.liveRoomNarrow();
                break;
        }
    }

    /**
     * Returns void, unlike the other popups' setters, so it cannot be chained.
     */
    public void setOnLiveRoomExitListener(LiveRoomExitPopup.OnLiveRoomExitListener onLiveRoomExitListener) {
        this.onLiveRoomExitListener = onLiveRoomExitListener;
    }

    /**
     * The two callbacks match the exit and shrink buttons.
     */
    public interface OnLiveRoomExitListener{
        void liveExit();
        void liveRoomNarrow();
    }
}
