/*
 * Bottom sheet that lists live-room audience members, showing each one's avatar, real name and a
 * mute toggle label. The list from the constructor is held until onCreate, where it goes into an
 * EasyAdapter. setNewDate later swaps in fresh data. Tapping a row's label does not change
 * anything here; it passes that row's bean to the registered listener.
 */
package com.example.administrator.yiqilianyogaapplication.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.bean.LiveRoomAudienceBean;
import com.hjq.image.ImageLoader;
import com.lxj.easyadapter.EasyAdapter;
import com.lxj.easyadapter.ViewHolder;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LiveRoomAudiencePopup extends BottomPopupView {

    private RecyclerView live_room_popup_recycler;
    private List<LiveRoomAudienceBean.TdataBean> tdataBeanList;
    private EasyAdapter<LiveRoomAudienceBean.TdataBean> tdataBeanEasyAdapter;
    private OnLiveRoomAudienceBannedListener onLiveRoomAudienceBannedListener;
    public LiveRoomAudiencePopup(Context context, List<LiveRoomAudienceBean.TdataBean> list) {
        super(context);
        // Only stored here, because the RecyclerView and adapter exist only once onCreate runs.
        this.tdataBeanList = list;
    }

    @Override
    protected int getImplLayoutId() {
        return  R.layout.live_room_audience_popup_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        live_room_popup_recycler = findViewById(R.id.live_room_popup_recycler);
        live_room_popup_recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // bind runs for each visible row, including recycled rows, so every view it touches is
        // reset on each bind.
        tdataBeanEasyAdapter = new EasyAdapter<LiveRoomAudienceBean.TdataBean>(tdataBeanList, R.layout.live_room_audience_popup_item_layout) {
            @Override
            protected void bind(ViewHolder viewHolder, LiveRoomAudienceBean.TdataBean tdataBean, int i) {
                RoundedImageView picView = (RoundedImageView) viewHolder.getView(R.id.live_room_audience_popup_pic);
                TextView bannedView = (TextView) viewHolder.getView(R.id.live_room_audience_popup_banned);
                // A new click listener is attached on every bind. It captures the bean for the
                // current position, so a recycled row reports the member it is showing now.
                bannedView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read when the tap happens, not when the row is bound, so
                        // a listener set after the rows are displayed is still used.
                        if (onLiveRoomAudienceBannedListener != null) {
                            onLiveRoomAudienceBannedListener.onAudienceBanned(tdataBean);
                        }
                    }
                });
                ImageLoader.with(LiveRoomAudiencePopup.this.getContext()).load(tdataBean.getHeadimg()).error(LiveRoomAudiencePopup.this.getContext().getResources().getDrawable(R.mipmap.member_icon)).into(picView);

                viewHolder.setText(R.id.live_room_audience_popup_name, tdataBean.getRealname());
                // When is_shutup is "0" the label offers to mute, and when it is "1" it offers to
                // unmute. Any other value, including null, leaves whatever text the view already
                // holds.
                if ("0".equals(tdataBean.getIs_shutup())) {
                    bannedView.setText("立即禁言");
                } else if ("1".equals(tdataBean.getIs_shutup())) {
                    bannedView.setText("解除禁言");
                }
            }
        };
        live_room_popup_recycler.setAdapter(tdataBeanEasyAdapter);
    }

    @Override
    protected int getMaxHeight() {
        // The sheet's height is capped at half the window. For example, a 1920 px window gives 960
        // px.
        return (int) (XPopupUtils.getWindowHeight(getContext()) * 0.5F);
    }

    public LiveRoomAudiencePopup setOnLiveRoomAudienceBannedListener(LiveRoomAudiencePopup.OnLiveRoomAudienceBannedListener onLiveRoomAudienceBannedListener) {
        this.onLiveRoomAudienceBannedListener = onLiveRoomAudienceBannedListener;
        return this;
    }

    /**
     * Works only after onCreate, because it uses tdataBeanEasyAdapter, which is created there. The
     * whole list is replaced and every row is refreshed with notifyDataSetChanged.
     */
    public LiveRoomAudiencePopup setNewDate(List<LiveRoomAudienceBean.TdataBean> newList) {

        tdataBeanEasyAdapter.setData(newList);
        tdataBeanEasyAdapter.notifyDataSetChanged();
        return this;
    }

    public interface  OnLiveRoomAudienceBannedListener {
        void onAudienceBanned(LiveRoomAudienceBean.TdataBean bean);
    }
}
