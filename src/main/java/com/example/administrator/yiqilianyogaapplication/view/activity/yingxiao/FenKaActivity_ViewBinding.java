/*
 * Connects FenKaActivity to the views in its layout. Six views are wired to onViewClicked: the
 * back button and five cards. Four other views are only stored in fields. Each tappable view is
 * found, cast into its field, kept in one of the view7f... fields, and given a debouncing click
 * listener, in layout-id order. unbind reverses all of this once: it nulls every activity field
 * and detaches the six listeners. Calling it twice throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.yingxiao;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class FenKaActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. Null after unbind, which is how a repeated unbind is detected.
   */
  private FenKaActivity target;

  /**
   * The six view fields below hold, in order, the back button, sell_card_setting,
   * distribution_list, mine_income, income_settlement and income_distribution, so that unbind can
   * reach their listeners.
   */
  private View view7f0911b0;

  private View view7f090fc9;

  private View view7f090684;

  private View view7f090bd0;

  private View view7f090943;

  private View view7f090941;

  public FenKaActivity_ViewBinding(FenKaActivity target) {
    // Searches the whole window from its decor view. setContentView must already have run, or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public FenKaActivity_ViewBinding(final FenKaActivity target, View source) {
    this.target = target;

    View view;
    // The view is found first and then cast, so the same View object goes into the activity field,
    // into view7f0911b0 and under the listener. The message names both the field and the method
    // for the error raised if the view is missing.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    // Debounced, so two taps in quick succession cause one onViewClicked call. For the cards, this
    // means one startActivity call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    // Icon views are only stored, not made clickable. A tap on an icon reaches onViewClicked only
    // if the card around it receives it.
    target.sellCardSettingItemPic = Utils.findRequiredViewAsType(source, R.id.sell_card_setting_item_pic, "field 'sellCardSettingItemPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sell_card_setting, "field 'sellCardSetting' and method 'onViewClicked'");
    target.sellCardSetting = Utils.castView(view, R.id.sell_card_setting, "field 'sellCardSetting'", CardView.class);
    view7f090fc9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.distributionListItemPic = Utils.findRequiredViewAsType(source, R.id.distribution_list_item_pic, "field 'distributionListItemPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.distribution_list, "field 'distributionList' and method 'onViewClicked'");
    target.distributionList = Utils.castView(view, R.id.distribution_list, "field 'distributionList'", CardView.class);
    view7f090684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineIncomeItemPic = Utils.findRequiredViewAsType(source, R.id.mine_income_item_pic, "field 'mineIncomeItemPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_income, "field 'mineIncome' and method 'onViewClicked'");
    target.mineIncome = Utils.castView(view, R.id.mine_income, "field 'mineIncome'", CardView.class);
    view7f090bd0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.incomeSettlementItemPic = Utils.findRequiredViewAsType(source, R.id.income_settlement_item_pic, "field 'incomeSettlementItemPic'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.income_settlement, "field 'incomeSettlement' and method 'onViewClicked'");
    target.incomeSettlement = Utils.castView(view, R.id.income_settlement, "field 'incomeSettlement'", CardView.class);
    view7f090943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // income_distribution has no icon field, so only the card itself is bound and wired.
    view = Utils.findRequiredView(source, R.id.income_distribution, "field 'incomeDistribution' and method 'onViewClicked'");
    target.incomeDistribution = Utils.castView(view, R.id.income_distribution, "field 'incomeDistribution'", CardView.class);
    view7f090941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FenKaActivity target = this.target;
    // Stops a second unbind before it would reach the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null. Code in FenKaActivity that runs after
    // unbind, such as a late server reply in checkMenu, would find incomeSettlement and
    // incomeDistribution null.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.sellCardSettingItemPic = null;
    target.sellCardSetting = null;
    target.distributionListItemPic = null;
    target.distributionList = null;
    target.mineIncomeItemPic = null;
    target.mineIncome = null;
    target.incomeSettlementItemPic = null;
    target.incomeSettlement = null;
    target.incomeDistribution = null;

    // Each listener is detached before its field is cleared, because the view reference is needed
    // to call setOnClickListener(null).
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f090fc9.setOnClickListener(null);
    view7f090fc9 = null;
    view7f090684.setOnClickListener(null);
    view7f090684 = null;
    view7f090bd0.setOnClickListener(null);
    view7f090bd0 = null;
    view7f090943.setOnClickListener(null);
    view7f090943 = null;
    view7f090941.setOnClickListener(null);
    view7f090941 = null;
  }
}
