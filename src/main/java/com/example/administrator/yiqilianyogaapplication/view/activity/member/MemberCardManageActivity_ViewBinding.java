/*
 * Connects a MemberCardManageActivity to the views of its layout. The constructor finds each view
 * by resource id and stores it in the matching activity field, and routes back-button clicks to
 * the activity's onViewClicked(); unbind undoes both. A missing id or a view of another type makes
 * binding throw. unbind may run only once, after construction.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberCardManageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which also marks the
   * binding as used up.
   */
  private MemberCardManageActivity target;

  /**
   * The same view as toolbarGeneralBack, kept here so unbind can still remove its click listener
   * after the activity field is cleared.
   */
  private View view7f0911b0;

  /**
   * Searches the activity's window decor view, which only contains the layout once setContentView
   * has run, so binding any earlier makes the first required lookup throw.
   */
  public MemberCardManageActivity_ViewBinding(MemberCardManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MemberCardManageActivity_ViewBinding(final MemberCardManageActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Clicks go to the no-argument onViewClicked; the debouncing listener drops a click that
    // arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.memberCardManagePic = Utils.findRequiredViewAsType(source, R.id.member_card_manage_pic, "field 'memberCardManagePic'", RoundedImageView.class);
    target.memberCardManageGeneralMark = Utils.findRequiredViewAsType(source, R.id.member_card_manage_general_mark, "field 'memberCardManageGeneralMark'", ImageView.class);
    target.memberCardManageCode = Utils.findRequiredViewAsType(source, R.id.member_card_manage_code, "field 'memberCardManageCode'", TextView.class);
    target.memberCardManageName = Utils.findRequiredViewAsType(source, R.id.member_card_manage_name, "field 'memberCardManageName'", TextView.class);
    target.memberCardManageValidity = Utils.findRequiredViewAsType(source, R.id.member_card_manage_validity, "field 'memberCardManageValidity'", TextView.class);
    target.memberCardManageRecycler = Utils.findRequiredViewAsType(source, R.id.member_card_manage_recycler, "field 'memberCardManageRecycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MemberCardManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched so that a repeated unbind hits the check above and
    // throws instead of running twice.
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.memberCardManagePic = null;
    target.memberCardManageGeneralMark = null;
    target.memberCardManageCode = null;
    target.memberCardManageName = null;
    target.memberCardManageValidity = null;
    target.memberCardManageRecycler = null;

    // Removing the listener drops the anonymous class's reference to the activity, which the view
    // would otherwise keep.
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
  }
}
