/*
 * Binds the views of ChooseGivingGoodsActivity's layout to its fields and sends clicks on the back
 * button and the save button to its onViewClicked method. unbind undoes that binding. The
 * one-argument constructor searches the window's decor view. The two-argument constructor does the
 * lookups, casts and listener wiring against any root view. unbind may run only once per binding:
 * it clears the target's fields and both listeners, and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseGivingGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Stays set until unbind runs. A null value here is how unbind detects that the bindings were
   * already cleared.
   */
  private ChooseGivingGoodsActivity target;

  /**
   * Kept only so unbind can detach the click listener placed on the back button.
   */
  private View toolbarBackView;

  /**
   * Kept only so unbind can detach the click listener placed on the save button.
   */
  private View saveView;

  @UiThread
  public ChooseGivingGoodsActivity_ViewBinding(ChooseGivingGoodsActivity target) {
    // Uses the decor view as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseGivingGoodsActivity_ViewBinding(final ChooseGivingGoodsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarBackView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.chooseGoodsRecycler = Utils.findRequiredViewAsType(source, R.id.choose_goods_recycler, "field 'chooseGoodsRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_goods_save, "field 'chooseGoodsSave' and method 'onViewClicked'");
    target.chooseGoodsSave = Utils.castView(view, R.id.choose_goods_save, "field 'chooseGoodsSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseGivingGoodsActivity target = this.target;
    // A second unbind call fails here instead of nulling fields a second time.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.chooseGoodsRecycler = null;
    target.chooseGoodsSave = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbind.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
