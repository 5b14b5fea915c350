/*
 * Binds the activity's views and click handlers. The constructor finds each id under a root view,
 * casts it to the field's type and stores it straight into the activity's package-visible fields.
 * It also attaches debounced click listeners to the back and save views, and both forward to
 * onViewClicked. The binding keeps the activity and those two views so that unbind() can later
 * null every field and detach the listeners. unbind() works once per binding; a second call
 * throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class SeckillNineteenYearNationalDayTwoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which marks this binding as cleared.
   */
  private SeckillNineteenYearNationalDayTwoActivity target;

  /**
   * These two references are kept only so unbind() can remove their click listeners.
   */
  private View toolbarGeneralBackView;

  private View toolbarGeneralMenuView;

  public SeckillNineteenYearNationalDayTwoActivity_ViewBinding(
      SeckillNineteenYearNationalDayTwoActivity target) {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public SeckillNineteenYearNationalDayTwoActivity_ViewBinding(
      final SeckillNineteenYearNationalDayTwoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // DebouncingOnClickListener calls doClick but drops rapid repeat taps. Both clickable views
    // share onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType does the required lookup and the typed cast in one call, for views
    // that have no click handler.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    toolbarGeneralMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.nationalDayTwoPrice1 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_1, "field 'nationalDayTwoPrice1'", AutoRightEditText.class);
    target.nationalDayTwoPrice2 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_2, "field 'nationalDayTwoPrice2'", AutoRightEditText.class);
    target.nationalDayTwoPrice3 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_3, "field 'nationalDayTwoPrice3'", AutoRightEditText.class);
    target.nationalDayTwoPrice4 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_4, "field 'nationalDayTwoPrice4'", AutoRightEditText.class);
    target.nationalDayTwoPrice5 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_5, "field 'nationalDayTwoPrice5'", AutoRightEditText.class);
    target.nationalDayTwoPrice6 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_6, "field 'nationalDayTwoPrice6'", AutoRightEditText.class);
    target.nationalDayTwoPrice7 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_7, "field 'nationalDayTwoPrice7'", AutoRightEditText.class);
    target.nationalDayTwoPrice8 = Utils.findRequiredViewAsType(source, R.id.national_day_two_price_8, "field 'nationalDayTwoPrice8'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    SeckillNineteenYearNationalDayTwoActivity target = this.target;
    // Guards against a second unbind, since the fields and listeners were already cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the views are, so any later unbind() call hits the guard
    // above.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.nationalDayTwoPrice1 = null;
    target.nationalDayTwoPrice2 = null;
    target.nationalDayTwoPrice3 = null;
    target.nationalDayTwoPrice4 = null;
    target.nationalDayTwoPrice5 = null;
    target.nationalDayTwoPrice6 = null;
    target.nationalDayTwoPrice7 = null;
    target.nationalDayTwoPrice8 = null;

    // Detaching the listeners removes their references to the target activity, then the view
    // references are dropped.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    toolbarGeneralMenuView.setOnClickListener(null);
    toolbarGeneralMenuView = null;
  }
}
