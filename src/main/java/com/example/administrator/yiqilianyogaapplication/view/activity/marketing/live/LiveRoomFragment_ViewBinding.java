/*
 * Looks up each view of the live-room fragment's layout in source by id and stores it in the
 * matching field of LiveRoomFragment. Each clickable view also gets a listener that calls
 * target.onViewClicked with the tapped view. All these listeners feed the same method, so
 * onViewClicked has to tell the controls apart by the view it receives. The constructor needs the
 * inflated layout. unbind empties the fields and listeners and can succeed only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.cahtrecycler.SimpleChatView;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveRoomFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled in and whose onViewClicked receives every tap.
   */
  private LiveRoomFragment target;

  /**
   * Each of these view fields holds one view that was given a click listener, so unbind can later
   * detach it. Views bound without a listener have no field here.
   */
  private View view7f090ab1;

  private View view7f090aad;

  private View view7f090ad1;

  private View view7f090aba;

  private View view7f090abb;

  private View view7f090ab9;

  private View view7f090abe;

  private View view7f090add;

  private View view7f090ad0;

  private View view7f090ade;

  private View view7f090aa7;

  private View view7f090adc;

  private View view7f090ad6;

  private View view7f090abd;

  /**
   * Every lookup is required. One missing or wrongly typed view stops the constructor with an
   * exception, and the fields assigned before it stay set.
   */
  public LiveRoomFragment_ViewBinding(final LiveRoomFragment target, View source) {
    this.target = target;

    // Scratch variable, reused for each clickable view between its lookup, its cast and its
    // listener setup.
    View view;
    // findRequiredView fails when the id is absent. The description string only feeds that failure
    // message, naming the field and the method involved.
    view = Utils.findRequiredView(source, R.id.live_room_close, "field 'liveRoomClose' and method 'onViewClicked'");
    // castView checks the found view against ImageView and fails with a similar message if the
    // layout holds another type.
    target.liveRoomClose = Utils.castView(view, R.id.live_room_close, "field 'liveRoomClose'", ImageView.class);
    // Stored before the listener is set, so unbind can still reach this view after the target
    // field is nulled.
    view7f090ab1 = view;
    // After a click, clicks on any of these listeners are ignored until the main thread runs the
    // re-enable that click posted. A quick double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_beauty, "field 'liveRoomBeauty' and method 'onViewClicked'");
    target.liveRoomBeauty = Utils.castView(view, R.id.live_room_beauty, "field 'liveRoomBeauty'", ImageView.class);
    view7f090aad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_music, "field 'liveRoomMusic' and method 'onViewClicked'");
    target.liveRoomMusic = Utils.castView(view, R.id.live_room_music, "field 'liveRoomMusic'", ImageView.class);
    view7f090ad1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_flash, "field 'liveRoomFlash' and method 'onViewClicked'");
    target.liveRoomFlash = Utils.castView(view, R.id.live_room_flash, "field 'liveRoomFlash'", ImageView.class);
    view7f090aba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_flip, "field 'liveRoomFlip' and method 'onViewClicked'");
    target.liveRoomFlip = Utils.castView(view, R.id.live_room_flip, "field 'liveRoomFlip'", ImageView.class);
    view7f090abb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_filter, "field 'liveRoomFilter' and method 'onViewClicked'");
    target.liveRoomFilter = Utils.castView(view, R.id.live_room_filter, "field 'liveRoomFilter'", ImageView.class);
    view7f090ab9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The chat list is bound without a listener, so it has no view field, and unbind only clears
    // the target's reference to it.
    target.liveRoomChatRecycler = Utils.findRequiredViewAsType(source, R.id.live_room_chat_recycler, "field 'liveRoomChatRecycler'", SimpleChatView.class);
    view = Utils.findRequiredView(source, R.id.live_room_input, "field 'liveRoomInput' and method 'onViewClicked'");
    // The input row is a TextView rather than an ImageView, but it is wired to the same
    // onViewClicked.
    target.liveRoomInput = Utils.castView(view, R.id.live_room_input, "field 'liveRoomInput'", TextView.class);
    view7f090abe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_share, "field 'liveRoomShare' and method 'onViewClicked'");
    target.liveRoomShare = Utils.castView(view, R.id.live_room_share, "field 'liveRoomShare'", ImageView.class);
    view7f090add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_more, "field 'liveRoomMore' and method 'onViewClicked'");
    target.liveRoomMore = Utils.castView(view, R.id.live_room_more, "field 'liveRoomMore'", ImageView.class);
    view7f090ad0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.live_room_start, "field 'liveRoomStart' and method 'onViewClicked'");
    target.liveRoomStart = Utils.castView(view, R.id.live_room_start, "field 'liveRoomStart'", TextView.class);
    view7f090ade = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three header views only show data and take no clicks.
    target.liveRoomHeadIcon = Utils.findRequiredViewAsType(source, R.id.live_room_head_icon, "field 'liveRoomHeadIcon'", RoundedImageView.class);
    target.liveRoomName = Utils.findRequiredViewAsType(source, R.id.live_room_name, "field 'liveRoomName'", TextView.class);
    target.liveRoomTime = Utils.findRequiredViewAsType(source, R.id.live_room_time, "field 'liveRoomTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_room_audience, "field 'liveRoomAudience' and method 'onViewClicked'");
    target.liveRoomAudience = Utils.castView(view, R.id.live_room_audience, "field 'liveRoomAudience'", TextView.class);
    view7f090aa7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The audience list and the progress and start layouts are plain lookups with no listener.
    target.liveRoomAudienceRecycler = Utils.findRequiredViewAsType(source, R.id.live_room_audience_recycler, "field 'liveRoomAudienceRecycler'", RecyclerView.class);
    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'progressLayout'", LinearLayout.class);
    target.liveRoomStartLayout = Utils.findRequiredViewAsType(source, R.id.live_room_start_layout, "field 'liveRoomStartLayout'", LinearLayout.class);
    // The quality control follows the same find, cast and listen pattern as the buttons above.
    view = Utils.findRequiredView(source, R.id.live_room_quality, "field 'liveRoomQuality' and method 'onViewClicked'");
    target.liveRoomQuality = Utils.castView(view, R.id.live_room_quality, "field 'liveRoomQuality'", TextView.class);
    view7f090adc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveRoomChatGiftGroup = Utils.findRequiredViewAsType(source, R.id.live_room_chat_gift_group, "field 'liveRoomChatGiftGroup'", LinearLayout.class);
    // The network-status group, its text and its layouts are bound plainly. Only the restart
    // button gets a listener.
    target.liveRoomNetLayout = Utils.findRequiredViewAsType(source, R.id.live_room_net_layout, "field 'liveRoomNetLayout'", ConstraintLayout.class);
    target.liveRoomNetTv = Utils.findRequiredViewAsType(source, R.id.live_room_net_tv, "field 'liveRoomNetTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.live_room_net_restart, "field 'liveRoomNetRestart' and method 'onViewClicked'");
    target.liveRoomNetRestart = Utils.castView(view, R.id.live_room_net_restart, "field 'liveRoomNetRestart'", TextView.class);
    view7f090ad6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.liveRoomNetRestartLayout = Utils.findRequiredViewAsType(source, R.id.live_room_net_restart_layout, "field 'liveRoomNetRestartLayout'", LinearLayout.class);
    target.liveRoomNetProgressLayout = Utils.findRequiredViewAsType(source, R.id.live_room_net_progress_layout, "field 'liveRoomNetProgressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.live_room_hide, "field 'liveRoomHide' and method 'onViewClicked'");
    target.liveRoomHide = Utils.castView(view, R.id.live_room_hide, "field 'liveRoomHide'", TextView.class);
    view7f090abd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup. Only after it succeeds are all fields and listeners in place.
    target.liveRoomController = Utils.findRequiredViewAsType(source, R.id.live_room_controller, "field 'liveRoomController'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor. It clears the target's fields, then removes each stored listener so
   * the views no longer call back into the fragment.
   */
  @Override
  public void unbind() {
    LiveRoomFragment target = this.target;
    // A second unbind lands here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so if a later step throws, a repeat call is still rejected.
    this.target = null;

    // Nulling these drops the fragment's view references. The views' own listeners still reach
    // target until the steps below remove them.
    target.liveRoomClose = null;
    target.liveRoomBeauty = null;
    target.liveRoomMusic = null;
    target.liveRoomFlash = null;
    target.liveRoomFlip = null;
    target.liveRoomFilter = null;
    target.liveRoomChatRecycler = null;
    target.liveRoomInput = null;
    target.liveRoomShare = null;
    target.liveRoomMore = null;
    target.liveRoomStart = null;
    target.liveRoomHeadIcon = null;
    target.liveRoomName = null;
    target.liveRoomTime = null;
    target.liveRoomAudience = null;
    target.liveRoomAudienceRecycler = null;
    target.progressLayout = null;
    target.liveRoomStartLayout = null;
    target.liveRoomQuality = null;
    target.liveRoomChatGiftGroup = null;
    target.liveRoomNetLayout = null;
    target.liveRoomNetTv = null;
    target.liveRoomNetRestart = null;
    target.liveRoomNetRestartLayout = null;
    target.liveRoomNetProgressLayout = null;
    target.liveRoomHide = null;
    target.liveRoomController = null;

    // Each view loses its listener before its field is nulled, because after that this object can
    // no longer reach the view.
    view7f090ab1.setOnClickListener(null);
    view7f090ab1 = null;
    view7f090aad.setOnClickListener(null);
    view7f090aad = null;
    view7f090ad1.setOnClickListener(null);
    view7f090ad1 = null;
    view7f090aba.setOnClickListener(null);
    view7f090aba = null;
    view7f090abb.setOnClickListener(null);
    view7f090abb = null;
    view7f090ab9.setOnClickListener(null);
    view7f090ab9 = null;
    view7f090abe.setOnClickListener(null);
    view7f090abe = null;
    view7f090add.setOnClickListener(null);
    view7f090add = null;
    view7f090ad0.setOnClickListener(null);
    view7f090ad0 = null;
    view7f090ade.setOnClickListener(null);
    view7f090ade = null;
    view7f090aa7.setOnClickListener(null);
    view7f090aa7 = null;
    view7f090adc.setOnClickListener(null);
    view7f090adc = null;
    view7f090ad6.setOnClickListener(null);
    view7f090ad6 = null;
    view7f090abd.setOnClickListener(null);
    view7f090abd = null;
  }
}
