/*
 * Connects LockerActivity's annotated view fields and its click handler to the inflated layout,
 * and undoes that connection on unbind. The constructor looks up each view by id, casts it to the
 * field's type and assigns it. The back, menu and area buttons also get a listener that forwards
 * clicks to onViewClicked. unbind may be called at most once; it nulls the fields and detaches
 * those listeners.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.locker;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LockerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind. A null value marks the bindings as already released.
   */
  private LockerActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners after the target
   * fields have been nulled.
   */
  private View toolbarGeneralBackView;
  private View toolbarGeneralMenuView;
  private View lockerGoAreaView;

  public LockerActivity_ViewBinding(LockerActivity target) {
    // When only an activity is given, lookups start from its window's decor view, so the whole
    // window layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LockerActivity_ViewBinding(LockerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. Its message names both the field and the method
    // that need the view.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener drops clicks repeated in quick succession, so a fast double tap
    // does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", ImageView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", NoScrollViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.locker_go_area, "field 'lockerGoArea' and method 'onViewClicked'");
    target.lockerGoArea = Utils.castView(view, R.id.locker_go_area, "field 'lockerGoArea'", ImageView.class);
    lockerGoAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LockerActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.vp = null;
    target.magicIndicator = null;
    target.lockerGoArea = null;
    target.emptyLayout = null;

    // Listeners are removed so the views no longer call back into the released activity.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
    lockerGoAreaView.setOnClickListener(null);
    lockerGoAreaView = null;
  }
}
