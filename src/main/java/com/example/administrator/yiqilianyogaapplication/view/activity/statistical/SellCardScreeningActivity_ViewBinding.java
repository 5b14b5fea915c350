/*
 * Wires a SellCardScreeningActivity to its layout using ButterKnife helpers. The constructor looks
 * up each view the activity exposes as a field, casts it to that field's type and stores it there.
 * It then attaches debounced click listeners that all forward to the activity's single
 * onViewClicked handler. The clickable views are also kept in this object's own fields so unbind
 * can detach their listeners later. The constructor needs the activity's content view to be set
 * already, and unbind may run only once: a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.statistical;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

import ysn.com.view.flowlayout2.FlowLayout2;

/**
 * 售卡统计-筛选
 */
public class SellCardScreeningActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields. unbind sets it to null, and that null is what
   * marks the bindings as cleared.
   */
  private SellCardScreeningActivity target;

  /**
   * The five views that get click listeners, kept apart from the activity's fields so unbind can
   * remove every listener. That includes the back button, which has no field in the activity.
   */
  private View sellCardStartTimeView;
  private View sellCardEndTimeView;
  private View sellCardScreeningResetView;
  private View sellCardScreeningSaveView;
  private View toolbarGeneralBackView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set or the required lookups below fail.
   */
  public SellCardScreeningActivity_ViewBinding(SellCardScreeningActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws when the id is missing from source or the view has a different
   * type. The description string names the field or method in that error.
   */
  public SellCardScreeningActivity_ViewBinding(final SellCardScreeningActivity target, View source) {
    this.target = target;

    target.toolbarGeneralTitle =
        Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu =
        Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout =
        Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Found as a plain View first and then cast, because this view backs both a field and the
    // onViewClicked method, and the lookup error names both.
    target.sellCardStartTime =
        Utils.castView(Utils.findRequiredView(source, R.id.sell_card_start_time, "field 'sellCardStartTime' and method 'onViewClicked'"), R.id.sell_card_start_time, "field 'sellCardStartTime'", TextView.class);

    this.sellCardStartTimeView = target.sellCardStartTime;
    // Rapid repeated taps are filtered, so one tap reaches onViewClicked once. Every listener here
    // calls the same handler with the clicked view, so the handler must tell the sources apart
    // itself.
    target.sellCardStartTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Bound as a plain View with no cast, since this field needs no specific widget type.
    target.zhouQiLineTow = Utils.findRequiredView(source, R.id.zhou_qi_line_tow, "field 'zhouQiLineTow'");
    target.sellCardEndTime =
        Utils.castView(Utils.findRequiredView(source, R.id.sell_card_end_time, "field 'sellCardEndTime' and method 'onViewClicked'"), R.id.sell_card_end_time, "field 'sellCardEndTime'", TextView.class);

    this.sellCardEndTimeView = target.sellCardEndTime;
    target.sellCardEndTime.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.sellCardWeek =
        Utils.findRequiredViewAsType(source, R.id.sell_card_week, "field 'sellCardWeek'", RadioButton.class);
    target.sellCardCurrentMonth =
        Utils.findRequiredViewAsType(source, R.id.sell_card_current_month, "field 'sellCardCurrentMonth'", RadioButton.class);
    target.sellCardCustom =
        Utils.findRequiredViewAsType(source, R.id.sell_card_custom, "field 'sellCardCustom'", RadioButton.class);
    target.sellCardRadioGroup =
        Utils.findRequiredViewAsType(source, R.id.sell_card_radio_group, "field 'sellCardRadioGroup'", RadioGroup.class);
    target.enrollmentLayout =
        Utils.findRequiredViewAsType(source, R.id.enrollment_layout, "field 'enrollmentLayout'", LinearLayout.class);
    target.sellCardVenue =
        Utils.findRequiredViewAsType(source, R.id.sell_card_venue, "field 'sellCardVenue'", FlowLayout2.class);
    target.sellCardVenueLayout =
        Utils.findRequiredViewAsType(source, R.id.sell_card_venue_layout, "field 'sellCardVenueLayout'", LinearLayout.class);
    target.sellCardWay =
        Utils.findRequiredViewAsType(source, R.id.sell_card_way, "field 'sellCardWay'", FlowLayout2.class);
    target.sellCardState =
        Utils.findRequiredViewAsType(source, R.id.sell_card_state, "field 'sellCardState'", FlowLayout2.class);
    target.screenCardStateLayout =
        Utils.findRequiredViewAsType(source, R.id.screen_card_state_layout, "field 'screenCardStateLayout'", LinearLayout.class);
    target.sellCardChannel =
        Utils.findRequiredViewAsType(source, R.id.sell_card_channel, "field 'sellCardChannel'", FlowLayout2.class);
    target.screenChannelLayout =
        Utils.findRequiredViewAsType(source, R.id.screen_channel_layout, "field 'screenChannelLayout'", LinearLayout.class);
    target.sellCardType =
        Utils.findRequiredViewAsType(source, R.id.sell_card_type, "field 'sellCardType'", FlowLayout2.class);
    target.sellCardSalesman =
        Utils.findRequiredViewAsType(source, R.id.sell_card_salesman, "field 'sellCardSalesman'", FlowLayout2.class);
    target.screenSalesmanLayout =
        Utils.findRequiredViewAsType(source, R.id.screen_salesman_layout, "field 'screenSalesmanLayout'", LinearLayout.class);
    target.sellCardPayType =
        Utils.findRequiredViewAsType(source, R.id.sell_card_pay_type, "field 'sellCardPayType'", FlowLayout2.class);
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    // The reset and save buttons use the same lookup-then-cast pattern as the two time fields, and
    // they share the single click handler.
    target.sellCardScreeningReset =
        Utils.castView(Utils.findRequiredView(source, R.id.sell_card_screening_reset, "field 'sellCardScreeningReset' and method 'onViewClicked'"), R.id.sell_card_screening_reset, "field 'sellCardScreeningReset'", Button.class);

    this.sellCardScreeningResetView = target.sellCardScreeningReset;
    target.sellCardScreeningReset.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.sellCardScreeningSave =
        Utils.castView(Utils.findRequiredView(source, R.id.sell_card_screening_save, "field 'sellCardScreeningSave' and method 'onViewClicked'"), R.id.sell_card_screening_save, "field 'sellCardScreeningSave'", Button.class);

    this.sellCardScreeningSaveView = target.sellCardScreeningSave;
    target.sellCardScreeningSave.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.screeningBottom =
        Utils.findRequiredViewAsType(source, R.id.screening_bottom, "field 'screeningBottom'", LinearLayout.class);

    // The back button is bound only for its click, so it has no activity field and is reachable
    // only through toolbarGeneralBackView.
    this.toolbarGeneralBackView = Utils.findRequiredView(source, R.id.toolbar_general_back, "method 'onViewClicked'");
    this.toolbarGeneralBackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local before clearing the field, so a second unbind sees null and throws
    // instead of clearing twice.
    SellCardScreeningActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Clears each view field on the activity so the activity no longer holds references to its
    // views after unbinding.
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.sellCardStartTime = null;
    target.zhouQiLineTow = null;
    target.sellCardEndTime = null;
    target.sellCardWeek = null;
    target.sellCardCurrentMonth = null;
    target.sellCardCustom = null;
    target.sellCardRadioGroup = null;
    target.enrollmentLayout = null;
    target.sellCardVenue = null;
    target.sellCardVenueLayout = null;
    target.sellCardWay = null;
    target.sellCardState = null;
    target.screenCardStateLayout = null;
    target.sellCardChannel = null;
    target.screenChannelLayout = null;
    target.sellCardType = null;
    target.sellCardSalesman = null;
    target.screenSalesmanLayout = null;
    target.sellCardPayType = null;
    target.divider = null;
    target.sellCardScreeningReset = null;
    target.sellCardScreeningSave = null;
    target.screeningBottom = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the activity after unbind.
    this.sellCardStartTimeView.setOnClickListener(null);
    this.sellCardStartTimeView = null;
    this.sellCardEndTimeView.setOnClickListener(null);
    this.sellCardEndTimeView = null;
    this.sellCardScreeningResetView.setOnClickListener(null);
    this.sellCardScreeningResetView = null;
    this.sellCardScreeningSaveView.setOnClickListener(null);
    this.sellCardScreeningSaveView = null;
    this.toolbarGeneralBackView.setOnClickListener(null);
    this.toolbarGeneralBackView = null;
  }
}
