/*
 * Binds the share screen's views and click handlers to the activity, then releases them. The
 * two-argument constructor looks up each required view by id under source, checks its type, and
 * stores it in the activity's package-visible field. Four views (back, look picture, WeChat friend
 * and WeChat circle) also get a DebouncingOnClickListener that forwards to onViewClicked. Those
 * four are kept in this object's own fields so that unbind can remove their listeners later.
 * unbind clears every field on both sides, and it may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ShareCurriculumTableActivity_ViewBinding implements Unbinder {
  /**
   * A non-null target means the bindings are live; unbind sets it to null, and a second unbind
   * then throws.
   */
  private ShareCurriculumTableActivity target;

  /**
   * This field and the next three hold the clickable views, so unbind can detach their listeners
   * after the activity fields are nulled.
   */
  private View view7f0911b0;

  private View view7f091056;

  private View view7f091058;

  private View view7f091059;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ShareCurriculumTableActivity_ViewBinding(ShareCurriculumTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareCurriculumTableActivity_ViewBinding(final ShareCurriculumTableActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method in that failure's message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView before it is assigned, so a layout type
    // change fails here, not later.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Each listener captures target and forwards the clicked view, so the activity's switch on
    // view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call, with no listener and
    // no stored copy.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.sharePic = Utils.findRequiredViewAsType(source, R.id.share_pic, "field 'sharePic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.share_look_pic, "field 'shareLookPic' and method 'onViewClicked'");
    target.shareLookPic = Utils.castView(view, R.id.share_look_pic, "field 'shareLookPic'", TextView.class);
    view7f091056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fenxiangkebiao = Utils.findRequiredViewAsType(source, R.id.fenxiangkebiao, "field 'fenxiangkebiao'", TextView.class);
    target.fengexian = Utils.findRequiredViewAsType(source, R.id.fengexian, "field 'fengexian'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.share_wx_friend, "field 'shareWxFriend' and method 'onViewClicked'");
    target.shareWxFriend = Utils.castView(view, R.id.share_wx_friend, "field 'shareWxFriend'", LinearLayout.class);
    view7f091058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_wx_friend_circle, "field 'shareWxFriendCircle' and method 'onViewClicked'");
    target.shareWxFriendCircle = Utils.castView(view, R.id.share_wx_friend_circle, "field 'shareWxFriendCircle'", LinearLayout.class);
    view7f091059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fenxiang = Utils.findRequiredViewAsType(source, R.id.fenxiang, "field 'fenxiang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared first, so the fields can still be
    // nulled while further unbind calls see the cleared state.
    ShareCurriculumTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.sharePic = null;
    target.shareLookPic = null;
    target.fenxiangkebiao = null;
    target.fengexian = null;
    target.shareWxFriend = null;
    target.shareWxFriendCircle = null;
    target.fenxiang = null;

    // The listeners are removed because each anonymous listener holds the activity, which the
    // views would otherwise keep reachable.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f091056.setOnClickListener(null);
    view7f091056 = null;
    view7f091058.setOnClickListener(null);
    view7f091058 = null;
    view7f091059.setOnClickListener(null);
    view7f091059 = null;
  }
}
