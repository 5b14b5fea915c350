/*
 * Binds the toolbar views and the two price inputs of SeckillNineteenYearNationalDayFourthActivity
 * to match its @BindView and @OnClick annotations. Each required view is found by id under a root,
 * cast to its field type and stored on the activity. The back and menu views get debounced
 * listeners that both call onViewClicked. Construct the binding only after the layout is set;
 * unbind may run once, nulling the six fields and then removing both listeners, which hold the
 * activity.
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

public class SeckillNineteenYearNationalDayFourthActivity_ViewBinding implements Unbinder {
  private SeckillNineteenYearNationalDayFourthActivity target;

  private View view2131300784;

  private View view2131300786;

  /**
   * Roots every lookup at the window's decor view, so the content view has to be set before this
   * runs.
   */
  public SeckillNineteenYearNationalDayFourthActivity_ViewBinding(
      SeckillNineteenYearNationalDayFourthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeckillNineteenYearNationalDayFourthActivity_ViewBinding(
      final SeckillNineteenYearNationalDayFourthActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException carrying the quoted
    // description, so the layout and the annotations must stay in step.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131300786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Both inputs are cast to AutoRightEditText; a plain EditText under these ids would fail the
    // cast.
    target.nationalDayFourthPrice1 = Utils.findRequiredViewAsType(source, R.id.national_day_fourth_price_1, "field 'nationalDayFourthPrice1'", AutoRightEditText.class);
    target.nationalDayFourthPrice2 = Utils.findRequiredViewAsType(source, R.id.national_day_fourth_price_2, "field 'nationalDayFourthPrice2'", AutoRightEditText.class);
  }

  @Override
  public void unbind() {
    SeckillNineteenYearNationalDayFourthActivity target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.nationalDayFourthPrice1 = null;
    target.nationalDayFourthPrice2 = null;

    // Each listener captured the activity, so detaching them lets the activity be released even if
    // the views outlive the binding.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131300786.setOnClickListener(null);
    view2131300786 = null;
  }
}
