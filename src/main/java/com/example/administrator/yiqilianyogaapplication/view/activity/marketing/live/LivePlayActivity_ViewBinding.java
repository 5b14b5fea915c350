/*
 * Connects LivePlayActivity's annotated fields to the views in its layout. These are the video
 * player, the audience and chat lists, the bottom bar, the host's head icon and room name, the
 * info layout and the gift group. Three views (audience, close and input) send their taps to one
 * onViewClicked(View), which gets the tapped view and so has to tell them apart by id. unbind
 * nulls every field and detaches all three listeners, and it may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dueeeke.videoplayer.player.VideoView;
import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.SimpleChatView;
import com.makeramen.roundedimageview.RoundedImageView;

public class LivePlayActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which the guard in unbind uses to reject a repeated call.
   */
  private LivePlayActivity target;

  /**
   * The three clickable views are stored only so unbind can remove their listeners.
   */
  private View livePlayerAudienceView;
  private View livePlayerCloseView;
  private View livePlayerInputView;

  @UiThread
  public LivePlayActivity_ViewBinding(LivePlayActivity target) {
    // The decor view is used as the root, so every id is searched across the activity's whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivePlayActivity_ViewBinding(final LivePlayActivity target, View source) {
    this.target = target;

    View view;
    // The video player from the dueeeke library; the lookup fails if the view with this id is not
    // that type.
    target.livePlayer = Utils.findRequiredViewAsType(source, R.id.live_player, "field 'livePlayer'", VideoView.class);
    target.livePlayerAudienceRecycler = Utils.findRequiredViewAsType(source, R.id.live_player_audience_recycler, "field 'livePlayerAudienceRecycler'", RecyclerView.class);
    // Audience view: it is bound as a field and also gets a click handler, so it is found first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.live_player_audience, "field 'livePlayerAudience' and method 'onViewClicked'");
    target.livePlayerAudience = Utils.castView(view, R.id.live_player_audience, "field 'livePlayerAudience'", TextView.class);
    livePlayerAudienceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed through, because the same method also receives the close and
        // input taps.
        target.onViewClicked(p0);
      }
    });
    // Close button, wired to the same shared handler as the audience view.
    view = Utils.findRequiredView(source, R.id.live_player_close, "field 'livePlayerClose' and method 'onViewClicked'");
    target.livePlayerClose = Utils.castView(view, R.id.live_player_close, "field 'livePlayerClose'", ImageView.class);
    livePlayerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chat list is the project's own SimpleChatView type, not a plain RecyclerView.
    target.livePlayerChatRecycler = Utils.findRequiredViewAsType(source, R.id.live_player_chat_recycler, "field 'livePlayerChatRecycler'", SimpleChatView.class);
    // Input view: its tap also goes to onViewClicked, which tells it apart from the others by id.
    view = Utils.findRequiredView(source, R.id.live_player_input, "field 'livePlayerInput' and method 'onViewClicked'");
    target.livePlayerInput = Utils.castView(view, R.id.live_player_input, "field 'livePlayerInput'", TextView.class);
    livePlayerInputView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views have no handler and are only found and cast.
    target.livePlayerBottomLayout = Utils.findRequiredViewAsType(source, R.id.live_player_bottom_layout, "field 'livePlayerBottomLayout'", ConstraintLayout.class);
    target.livePlayerHeadIcon = Utils.findRequiredViewAsType(source, R.id.live_player_head_icon, "field 'livePlayerHeadIcon'", RoundedImageView.class);
    target.livePlayerRoomName = Utils.findRequiredViewAsType(source, R.id.live_player_room_name, "field 'livePlayerRoomName'", TextView.class);
    target.layoutLivePushInfo = Utils.findRequiredViewAsType(source, R.id.layout_live_push_info, "field 'layoutLivePushInfo'", RelativeLayout.class);
    target.livePlayerChatGiftGroup = Utils.findRequiredViewAsType(source, R.id.live_player_chat_gift_group, "field 'livePlayerChatGiftGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivePlayActivity target = this.target;
    // Calling unbind again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer holds views after unbinding.
    target.livePlayer = null;
    target.livePlayerAudienceRecycler = null;
    target.livePlayerAudience = null;
    target.livePlayerClose = null;
    target.livePlayerChatRecycler = null;
    target.livePlayerInput = null;
    target.livePlayerBottomLayout = null;
    target.livePlayerHeadIcon = null;
    target.livePlayerRoomName = null;
    target.layoutLivePushInfo = null;
    target.livePlayerChatGiftGroup = null;

    // Each listener is removed before the stored view is dropped, so none of the three views still
    // calls back into the activity.
    livePlayerAudienceView.setOnClickListener(null);
    livePlayerAudienceView = null;
    livePlayerCloseView.setOnClickListener(null);
    livePlayerCloseView = null;
    livePlayerInputView.setOnClickListener(null);
    livePlayerInputView = null;

  }
}
