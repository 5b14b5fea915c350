/*
 * Connects SMSSendRecordActivity's annotated fields to views in its layout and sends clicks on
 * four of them to onViewClicked. The constructor finds each required view by id under the source
 * view, casts it to the field's type and assigns it to the activity. The back, start-date,
 * end-date and type views also get a DebouncingOnClickListener, and references to them are kept so
 * that unbind can remove those listeners. unbind clears every field and listener and can run only
 * once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class SMSSendRecordActivity_ViewBinding implements Unbinder {
  private SMSSendRecordActivity target;

  /**
   * These four View fields exist only so unbind can reach the views that received click listeners.
   */
  private View toolbarGeneralBackView;

  private View smsSendStartTimeView;

  private View smsSendEndTimeView;

  private View smsSendTypeView;

  public SMSSendRecordActivity_ViewBinding(SMSSendRecordActivity target) {
    // Uses the window's decor view as the search root, so it needs the content view to be set
    // already for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  public SMSSendRecordActivity_ViewBinding(final SMSSendRecordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, so
    // onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step.
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.smsSendRecordRecycler = Utils.findRequiredViewAsType(source, R.id.sms_send_record_recycler, "field 'smsSendRecordRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sms_send_start_time, "field 'smsSendStartTime' and method 'onViewClicked'");
    target.smsSendStartTime = Utils.castView(view, R.id.sms_send_start_time, "field 'smsSendStartTime'", TextView.class);
    smsSendStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_send_end_time, "field 'smsSendEndTime' and method 'onViewClicked'");
    target.smsSendEndTime = Utils.castView(view, R.id.sms_send_end_time, "field 'smsSendEndTime'", TextView.class);
    smsSendEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sms_send_type, "field 'smsSendType' and method 'onViewClicked'");
    target.smsSendType = Utils.castView(view, R.id.sms_send_type, "field 'smsSendType'", TextView.class);
    smsSendTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smsSendCount = Utils.findRequiredViewAsType(source, R.id.sms_send_count, "field 'smsSendCount'", TextView.class);
    target.smsSendScreeningLayout = Utils.findRequiredViewAsType(source, R.id.sms_send_screening_layout, "field 'smsSendScreeningLayout'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    SMSSendRecordActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.smsSendRecordRecycler = null;
    target.smsSendStartTime = null;
    target.smsSendEndTime = null;
    target.smsSendType = null;
    target.smsSendCount = null;
    target.smsSendScreeningLayout = null;

    // Listeners are removed so the views stop calling into the activity after unbind.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    smsSendStartTimeView.setOnClickListener(null);
    smsSendStartTimeView = null;
    smsSendEndTimeView.setOnClickListener(null);
    smsSendEndTimeView = null;
    smsSendTypeView.setOnClickListener(null);
    smsSendTypeView = null;
  }
}
