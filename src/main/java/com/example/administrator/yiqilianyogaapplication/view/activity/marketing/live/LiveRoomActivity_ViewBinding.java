/*
 * Binds the preview surface, pager and content container by id from the given root view.
 * findRequiredViewAsType throws if a view is missing or has another type. The one-argument
 * constructor uses the window's decor view, so the content view must already be set. unbind nulls
 * the three fields, and a second call throws because target is cleared on the first.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.live;

import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class LiveRoomActivity_ViewBinding implements Unbinder {
  private LiveRoomActivity target;

  public LiveRoomActivity_ViewBinding(LiveRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LiveRoomActivity_ViewBinding(LiveRoomActivity target, View source) {
    this.target = target;

    target.liveRoomPreview = Utils.findRequiredViewAsType(source, R.id.live_room_preview, "field 'liveRoomPreview'", SurfaceView.class);
    target.liveRoomPager = Utils.findRequiredViewAsType(source, R.id.live_room_pager, "field 'liveRoomPager'", ViewPager.class);
    target.liveRoomContent = Utils.findRequiredViewAsType(source, R.id.live_room_content, "field 'liveRoomContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveRoomPreview = null;
    target.liveRoomPager = null;
    target.liveRoomContent = null;
  }
}
