/*
 * Connects an AlternativeSigninActivity to its layout. It finds the back arrow, pager, indicator
 * and toolbar by id, stores them in the activity and routes back-arrow clicks to the activity's
 * no-argument onViewClicked. unbind reverses this once, clearing the fields and the listener, and
 * throws on any later call.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.appointment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AlternativeSigninActivity_ViewBinding implements Unbinder {
  private AlternativeSigninActivity target;

  private View view2131296846;

  public AlternativeSigninActivity_ViewBinding(AlternativeSigninActivity target) {
    // The window's decor view serves as the root, so lookups cover the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  public AlternativeSigninActivity_ViewBinding(final AlternativeSigninActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this field and method named if the id is missing; castView then throws if the
    // view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131296846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view because the back arrow is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.alternativePage = Utils.findRequiredViewAsType(source, R.id.alternative_page, "field 'alternativePage'", NoScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.toolbarGeneral = Utils.findRequiredViewAsType(source, R.id.toolbar_general, "field 'toolbarGeneral'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AlternativeSigninActivity target = this.target;
    // A repeated unbind throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.alternativePage = null;
    target.magicIndicator = null;
    target.toolbarGeneral = null;

    // Removing the listener drops the back arrow's reference to the activity.
    view2131296846.setOnClickListener(null);
    view2131296846 = null;
  }
}
