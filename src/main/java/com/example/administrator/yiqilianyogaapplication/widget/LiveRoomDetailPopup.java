/*
 * Full-screen popup showing the live-room publish details. Its confirm button reports to the
 * listener given in the constructor and then closes the popup.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.lxj.xpopup.impl.FullScreenPopupView;

public class LiveRoomDetailPopup extends FullScreenPopupView implements View.OnClickListener{

    private TextView live_room_detail_confirm;

    private  LiveRoomDetailPopup.onConfirmListener onConfirmListener;
    public LiveRoomDetailPopup(Context context,LiveRoomDetailPopup.onConfirmListener listener) {
        super(context);
        this.onConfirmListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.live_room_publish_detail;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        live_room_detail_confirm = findViewById(R.id.live_room_detail_confirm);
        live_room_detail_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When the listener passed in is null, the tap does nothing and the popup stays open,
        // because dismiss is inside the same check.
        if (onConfirmListener != null) {
            onConfirmListener.confirmClick();
            dismiss();
        }
    }

    public interface  onConfirmListener {
        void confirmClick();
    }

}
