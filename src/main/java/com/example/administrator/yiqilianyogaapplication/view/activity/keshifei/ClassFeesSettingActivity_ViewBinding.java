/*
 * Looks up the views of a ClassFeesSettingActivity layout, stores each one in the matching
 * activity field, and routes clicks on four of them to the activity's onViewClicked. Each lookup
 * searches by resource id under a source view and casts the result to the field's type. The
 * description string names the field in the error raised when a view is missing or has the wrong
 * type. The four clickable views are also kept here so that unbind, which nulls every field it
 * filled, can detach their listeners; unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.keshifei;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class ClassFeesSettingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled; unbind sets this to null, and that null is how a repeated
   * unbind is detected.
   */
  private ClassFeesSettingActivity target;

  /**
   * The back-button view is kept only so unbind can remove its click listener; the next three view
   * fields do the same for the coach picker, confirm and add-button views.
   */
  private View view2131297061;

  private View view2131296728;

  private View view2131296619;

  private View view2131296620;

  @UiThread
  public ClassFeesSettingActivity_ViewBinding(ClassFeesSettingActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassFeesSettingActivity_ViewBinding(final ClassFeesSettingActivity target, View source) {
    this.target = target;

    View view;
    // A view that also gets a listener is fetched as a raw View first, because that same reference
    // is needed for the cast field, the saved field and the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131297061 = view;
    // The debouncing listener ignores a click that arrives before it has re-enabled itself after
    // the previous one. It passes the clicked view on, so onViewClicked can tell the four sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A view without a handler is found and cast in one call; a missing id or wrong type throws
    // here, while binding, not later when the field is used.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.feesSettingPic = Utils.findRequiredViewAsType(source, R.id.fees_setting_pic, "field 'feesSettingPic'", RoundedImageView.class);
    target.feesSettingName = Utils.findRequiredViewAsType(source, R.id.fees_setting_name, "field 'feesSettingName'", TextView.class);
    target.feesSettingTime = Utils.findRequiredViewAsType(source, R.id.fees_setting_time, "field 'feesSettingTime'", TextView.class);
    target.feesSettingEasy = Utils.findRequiredViewAsType(source, R.id.fees_setting_easy, "field 'feesSettingEasy'", TextView.class);
    target.feesSettingStar = Utils.findRequiredViewAsType(source, R.id.fees_setting_star, "field 'feesSettingStar'", ZzRatingBar.class);
    target.feesSettingRecycleList = Utils.findRequiredViewAsType(source, R.id.fees_setting_recycle_list, "field 'feesSettingRecycleList'", MyListView.class);
    target.feesHeadCircleIv = Utils.findRequiredViewAsType(source, R.id.fees_head_circle_iv, "field 'feesHeadCircleIv'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.fees_choose_coach, "field 'feesChooseCoach' and method 'onViewClicked'");
    target.feesChooseCoach = Utils.castView(view, R.id.fees_choose_coach, "field 'feesChooseCoach'", TextView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fees_ok, "field 'feesOk' and method 'onViewClicked'");
    target.feesOk = Utils.castView(view, R.id.fees_ok, "field 'feesOk'", ImageView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jie = Utils.findRequiredViewAsType(source, R.id.jie, "field 'jie'", TextView.class);
    target.feesEtPrice = Utils.findRequiredViewAsType(source, R.id.fees_et_price, "field 'feesEtPrice'", EditText.class);
    target.feesAddLayout = Utils.findRequiredViewAsType(source, R.id.fees_add_layout, "field 'feesAddLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fees_add_btn_layout, "field 'feesAddBtnLayout' and method 'onViewClicked'");
    target.feesAddBtnLayout = Utils.castView(view, R.id.fees_add_btn_layout, "field 'feesAddBtnLayout'", RelativeLayout.class);
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feesAddIv = Utils.findRequiredViewAsType(source, R.id.fees_add_iv, "field 'feesAddIv'", ImageView.class);
    target.feesAddTv = Utils.findRequiredViewAsType(source, R.id.fees_add_tv, "field 'feesAddTv'", TextView.class);
    target.classFeesRecycler = Utils.findRequiredViewAsType(source, R.id.class_fees_recycler, "field 'classFeesRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassFeesSettingActivity target = this.target;
    // A second unbind finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this object stops referencing the activity even if
    // a later step fails.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.feesSettingPic = null;
    target.feesSettingName = null;
    target.feesSettingTime = null;
    target.feesSettingEasy = null;
    target.feesSettingStar = null;
    target.feesSettingRecycleList = null;
    target.feesHeadCircleIv = null;
    target.feesChooseCoach = null;
    target.feesOk = null;
    target.jie = null;
    target.feesEtPrice = null;
    target.feesAddLayout = null;
    target.feesAddBtnLayout = null;
    target.feesAddIv = null;
    target.feesAddTv = null;
    target.classFeesRecycler = null;

    // Listeners are removed as well as the references, because each view still holds its anonymous
    // listener, and that listener keeps the activity reachable through the captured target.
    view2131297061.setOnClickListener(null);
    view2131297061 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
