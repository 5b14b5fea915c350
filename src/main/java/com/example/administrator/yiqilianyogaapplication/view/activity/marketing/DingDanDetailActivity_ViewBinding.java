/*
 * Binds DingDanDetailActivity's four display views and two toolbar views by resource id and sends
 * taps on the back view to the no-argument onViewClicked; unbind clears all of it. The
 * one-argument constructor looks the views up under the window's decor view.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class DingDanDetailActivity_ViewBinding implements Unbinder {
  private DingDanDetailActivity target;

  /**
   * Held only so unbind can remove the back view's click listener.
   */
  private View view7f0911b0;

  public DingDanDetailActivity_ViewBinding(DingDanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DingDanDetailActivity_ViewBinding(final DingDanDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is absent from the layout, and the message names the field.
    target.tvCishu = Utils.findRequiredViewAsType(source, R.id.tv_cishu, "field 'tvCishu'", TextView.class);
    target.tvGouka = Utils.findRequiredViewAsType(source, R.id.tv_gouka, "field 'tvGouka'", TextView.class);
    target.tvShouru = Utils.findRequiredViewAsType(source, R.id.tv_shouru, "field 'tvShouru'", TextView.class);
    target.orderRecycler = Utils.findRequiredViewAsType(source, R.id.order_recycler, "field 'orderRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Taps pass through a debouncing listener, and the view argument is dropped because the target
    // method takes none.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DingDanDetailActivity target = this.target;
    // Calling unbind twice throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCishu = null;
    target.tvGouka = null;
    target.tvShouru = null;
    target.orderRecycler = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;

    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
