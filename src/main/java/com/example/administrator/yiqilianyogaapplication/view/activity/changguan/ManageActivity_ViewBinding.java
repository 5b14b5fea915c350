/*
 * Binds ManageActivity's views to its fields and sends clicks on the save, back and menu views to
 * its onViewClicked. The constructor looks up each view in the given root and casts it to the
 * field's type. It also keeps the three clickable views so that unbind can remove their listeners
 * after it clears every field. unbind works once per binding; a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;

public class ManageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. A null value marks the binding as already
   * released.
   */
  private ManageActivity target;

  /**
   * This field and the next two hold the views that got click listeners, so unbind can detach
   * exactly those listeners.
   */
  private View view7f090b34;

  private View view7f0911b0;

  private View view7f0911b2;

  public ManageActivity_ViewBinding(ManageActivity target) {
    // Binding to the window's decor view lets any view in the activity's content be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public ManageActivity_ViewBinding(final ManageActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is absent or the view has another
    // type, so a layout change shows up here at bind time rather than later as a null field.
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvVenname = Utils.findRequiredViewAsType(source, R.id.tv_venname, "field 'tvVenname'", AutoRightEditText.class);
    target.tvCont = Utils.findRequiredViewAsType(source, R.id.tv_cont, "field 'tvCont'", AutoRightEditText.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", AutoRightEditText.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", RegexEditText.class);
    target.tvPhonezuo = Utils.findRequiredViewAsType(source, R.id.tv_phonezuo, "field 'tvPhonezuo'", AutoRightEditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetial = Utils.findRequiredViewAsType(source, R.id.tv_detial, "field 'tvDetial'", AutoRightEditText.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", AutoRightEditText.class);
    target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
    // Clickable views are first found untyped so the same View can be cast into the field and also
    // kept for unbind. The description string covers both the field and the method for error
    // messages.
    view = Utils.findRequiredView(source, R.id.manage_save, "field 'manageSave' and method 'onViewClicked'");
    target.manageSave = Utils.castView(view, R.id.manage_save, "field 'manageSave'", TextView.class);
    view7f090b34 = view;
    // The debouncing listener drops a click that arrives immediately after another, so a double
    // tap on save triggers only one onViewClicked. All three listeners call the same method, which
    // tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Found without a cast, so this field is a plain View whatever the layout declares.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.jianjie = Utils.findRequiredViewAsType(source, R.id.jianjie, "field 'jianjie'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageActivity target = this.target;
    // Clearing target before the fields makes a repeated unbind fail at this check instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView3 = null;
    target.tvVenname = null;
    target.tvCont = null;
    target.tvType = null;
    target.tvPhone = null;
    target.tvPhonezuo = null;
    target.tvAddress = null;
    target.tvDetial = null;
    target.ivImg = null;
    target.tvDesc = null;
    target.tvMark = null;
    target.manageSave = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.view = null;
    target.jianjie = null;

    // Listeners are removed because each anonymous listener holds the activity through target and
    // would otherwise keep it reachable from the view.
    view7f090b34.setOnClickListener(null);
    view7f090b34 = null;
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
