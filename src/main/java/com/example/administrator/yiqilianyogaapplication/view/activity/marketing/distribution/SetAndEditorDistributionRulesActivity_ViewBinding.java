/*
 * Connects a distribution-rules activity to its layout using ButterKnife's helpers. The
 * constructor looks up each required view by resource id, checks it against the field's widget
 * type and stores it on the activity. For eleven of those views it also attaches a debounced click
 * listener that forwards to the activity's single onViewClicked(View) handler, and keeps those
 * views here so they can be detached later. unbind() releases everything and may succeed only once
 * per binding: it clears every field the constructor set, removes the listeners and drops the
 * activity reference, and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.distribution;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Implements ButterKnife's Unbinder so the owning activity can hold this object through that
 * interface and release the bindings without referring to this concrete class.
 */
public class SetAndEditorDistributionRulesActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from the end of construction until
     * unbind() runs, and unbind() tests it for null to reject a second call.
     */
    private SetAndEditorDistributionRulesActivity target;

    /**
     * These eleven fields hold the exact views that received click listeners in the constructor.
     * unbind() needs them because it nulls the activity's own fields before it detaches the
     * listeners, so those fields can no longer reach the views at that point.
     */
    private View toolbarGeneralBackClickView;
    private View buyLimitCkClickView;
    private View buyNotLimitCkClickView;
    private View allowOtherCardLayoutClickView;
    private View buyMemberClickView;
    private View buyVisitorsClickView;
    private View onlinePicClickView;
    private View onlinePicDeleteClickView;
    private View detailsImageClickView;
    private View openCardSettingClickView;
    private View saveClickView;

    /**
     * Binds an activity against its window's decor view, so every id is searched in the whole
     * window hierarchy. The content view must already be set before this runs, or the first
     * required lookup finds nothing and throws.
     */
    public SetAndEditorDistributionRulesActivity_ViewBinding(SetAndEditorDistributionRulesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener below captures it. Binding runs top to
     * bottom with no rollback: if any lookup or cast throws partway, the fields and listeners set
     * before that point stay on the activity.
     */
    public SetAndEditorDistributionRulesActivity_ViewBinding(final SetAndEditorDistributionRulesActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view, so one lookup result can be both cast
        // into the activity field and stored for later unbinding.
        View view;
        // findRequiredView throws IllegalStateException with this description when the id is
        // absent from source. The description names both the field and the handler, so the error
        // identifies everything that depends on the missing view.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // The type check is separate from the lookup. If the layout puts a different widget under
        // this id, binding fails here with a descriptive message rather than a ClassCastException
        // later in the activity.
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackClickView = view;
        // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still
        // waiting to be re-enabled on the main thread. A fast double tap therefore reaches doClick
        // once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven listeners call the same onViewClicked and pass it the clicked view.
                // The activity must tell the sources apart from that argument alone.
                target.onViewClicked(v);
            }
        });
        // Views that need only a field and no listener use findRequiredViewAsType. It performs the
        // lookup and the type check in one call and fails in the same ways.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.distributionRulesCardPic = Utils.findRequiredViewAsType(source, R.id.distribution_rules_card_pic, "field 'distributionRulesCardPic'", RoundedImageView.class);
        target.distributionRulesCardName = Utils.findRequiredViewAsType(source, R.id.distribution_rules_card_name, "field 'distributionRulesCardName'", TextView.class);
        target.distributionRulesCardValidity = Utils.findRequiredViewAsType(source, R.id.distribution_rules_card_validity, "field 'distributionRulesCardValidity'", TextView.class);
        target.distributionRulesCardPrice = Utils.findRequiredViewAsType(source, R.id.distribution_rules_card_price, "field 'distributionRulesCardPrice'", TextView.class);
        target.distributionRulesCardBalance = Utils.findRequiredViewAsType(source, R.id.distribution_rules_card_balance, "field 'distributionRulesCardBalance'", TextView.class);
        target.distributionRulesWxSellingCheck = Utils.findRequiredViewAsType(source, R.id.distribution_rules_wx_selling_check, "field 'distributionRulesWxSellingCheck'", CheckBox.class);
        target.distributionRulesWs = Utils.findRequiredViewAsType(source, R.id.distribution_rules_ws, "field 'distributionRulesWs'", AutoRightEditText.class);
        target.distributionRulesMemberIntegralHint = Utils.findRequiredViewAsType(source, R.id.distribution_rules_member_integral_hint, "field 'distributionRulesMemberIntegralHint'", TextView.class);
        target.distributionRulesIntegralBuyMoney = Utils.findRequiredViewAsType(source, R.id.distribution_rules_integral_buy_money, "field 'distributionRulesIntegralBuyMoney'", AutoRightEditText.class);
        target.distributionRulesIntegralBuyMoneyHint = Utils.findRequiredViewAsType(source, R.id.distribution_rules_integral_buy_money_hint, "field 'distributionRulesIntegralBuyMoneyHint'", TextView.class);
        target.distributionRulesIntegralAdd = Utils.findRequiredViewAsType(source, R.id.distribution_rules_integral_add, "field 'distributionRulesIntegralAdd'", TextView.class);
        target.distributionRulesIntegralBuy = Utils.findRequiredViewAsType(source, R.id.distribution_rules_integral_buy, "field 'distributionRulesIntegralBuy'", AutoRightEditText.class);
        target.distributionRulesDiscountsPrice = Utils.findRequiredViewAsType(source, R.id.distribution_rules_discounts_price, "field 'distributionRulesDiscountsPrice'", AutoRightEditText.class);
        target.distributionRulesBuyLimitHint = Utils.findRequiredViewAsType(source, R.id.distribution_rules_buy_limit_hint, "field 'distributionRulesBuyLimitHint'", TextView.class);
        // Both radio buttons receive click listeners, and their RadioGroup is bound a few lines
        // below. The order of these bindings does not matter, because every lookup searches the
        // same source hierarchy.
        view = Utils.findRequiredView(source, R.id.distribution_rules_buy_limit_ck, "field 'distributionRulesBuyLimitCk' and method 'onViewClicked'");
        target.distributionRulesBuyLimitCk = Utils.castView(view, R.id.distribution_rules_buy_limit_ck, "field 'distributionRulesBuyLimitCk'", RadioButton.class);
        buyLimitCkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.distribution_rules_buy_not_limit_ck, "field 'distributionRulesBuyNotLimitCk' and method 'onViewClicked'");
        target.distributionRulesBuyNotLimitCk = Utils.castView(view, R.id.distribution_rules_buy_not_limit_ck, "field 'distributionRulesBuyNotLimitCk'", RadioButton.class);
        buyNotLimitCkClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The group itself gets no listener in this class. Any reaction to changes in its checked
        // state comes through the buttons' clicks above.
        target.distributionRulesBuyLimitGroup = Utils.findRequiredViewAsType(source, R.id.distribution_rules_buy_limit_group, "field 'distributionRulesBuyLimitGroup'", RadioGroup.class);
        target.distributionRulesBuyLimitCount = Utils.findRequiredViewAsType(source, R.id.distribution_rules_buy_limit_count, "field 'distributionRulesBuyLimitCount'", AutoRightEditText.class);
        target.distributionRulesHoldCardMemberCheck = Utils.findRequiredViewAsType(source, R.id.distribution_rules_hold_card_member_check, "field 'distributionRulesHoldCardMemberCheck'", CheckBox.class);
        target.distributionRulesAllowOtherCard = Utils.findRequiredViewAsType(source, R.id.distribution_rules_allow_other_card, "field 'distributionRulesAllowOtherCard'", TextView.class);
        // The listener goes on this LinearLayout, not on the distributionRulesAllowOtherCard
        // TextView bound just above. That TextView gets no listener of its own here.
        view = Utils.findRequiredView(source, R.id.distribution_rules_allow_other_card_layout, "field 'distributionRulesAllowOtherCardLayout' and method 'onViewClicked'");
        target.distributionRulesAllowOtherCardLayout = Utils.castView(view, R.id.distribution_rules_allow_other_card_layout, "field 'distributionRulesAllowOtherCardLayout'", LinearLayout.class);
        allowOtherCardLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These two check boxes report clicks through onViewClicked. The other check boxes on this
        // screen are bound without listeners in this class.
        view = Utils.findRequiredView(source, R.id.distribution_rules_buy_member, "field 'distributionRulesBuyMember' and method 'onViewClicked'");
        target.distributionRulesBuyMember = Utils.castView(view, R.id.distribution_rules_buy_member, "field 'distributionRulesBuyMember'", CheckBox.class);
        buyMemberClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.distribution_rules_buy_visitors, "field 'distributionRulesBuyVisitors' and method 'onViewClicked'");
        target.distributionRulesBuyVisitors = Utils.castView(view, R.id.distribution_rules_buy_visitors, "field 'distributionRulesBuyVisitors'", CheckBox.class);
        buyVisitorsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The image view and its delete icon each get a listener. Both forward to the same
        // handler, which must distinguish them by the view passed in.
        view = Utils.findRequiredView(source, R.id.distribution_rules_online_pic, "field 'distributionRulesOnlinePic' and method 'onViewClicked'");
        target.distributionRulesOnlinePic = Utils.castView(view, R.id.distribution_rules_online_pic, "field 'distributionRulesOnlinePic'", RoundedImageView.class);
        onlinePicClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.distribution_rules_online_pic_delete, "field 'distributionRulesOnlinePicDelete' and method 'onViewClicked'");
        target.distributionRulesOnlinePicDelete = Utils.castView(view, R.id.distribution_rules_online_pic_delete, "field 'distributionRulesOnlinePicDelete'", ImageView.class);
        onlinePicDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound as a TextView, whatever its name suggests. Its listener makes it one
        // more entry point into onViewClicked.
        view = Utils.findRequiredView(source, R.id.distribution_rules_details_image, "field 'distributionRulesDetailsImage' and method 'onViewClicked'");
        target.distributionRulesDetailsImage = Utils.castView(view, R.id.distribution_rules_details_image, "field 'distributionRulesDetailsImage'", TextView.class);
        detailsImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The commission inputs and their unit labels that follow are bound for field access only.
        // No listener from this class reacts to them.
        target.distributionRulesOneCommission = Utils.findRequiredViewAsType(source, R.id.distribution_rules_one_commission, "field 'distributionRulesOneCommission'", AutoRightEditText.class);
        target.distributionRulesOneCommissionUnit = Utils.findRequiredViewAsType(source, R.id.distribution_rules_one_commission_unit, "field 'distributionRulesOneCommissionUnit'", TextView.class);
        target.distributionRulesOneMemberVisitorsCommissionCk = Utils.findRequiredViewAsType(source, R.id.distribution_rules_one_member_visitors_commission_ck, "field 'distributionRulesOneMemberVisitorsCommissionCk'", CheckBox.class);
        target.distributionRulesOneMemberVisitorsCommission = Utils.findRequiredViewAsType(source, R.id.distribution_rules_one_member_visitors_commission, "field 'distributionRulesOneMemberVisitorsCommission'", AutoRightEditText.class);
        target.distributionRulesOneMemberVisitorsCommissionUnit = Utils.findRequiredViewAsType(source, R.id.distribution_rules_one_member_visitors_commission_unit, "field 'distributionRulesOneMemberVisitorsCommissionUnit'", TextView.class);
        target.distributionRulesOneMemberVisitorsInKindCk = Utils.findRequiredViewAsType(source, R.id.distribution_rules_one_member_visitors_in_kind_ck, "field 'distributionRulesOneMemberVisitorsInKindCk'", CheckBox.class);
        target.distributionRulesOneMemberVisitorsInKind = Utils.findRequiredViewAsType(source, R.id.distribution_rules_one_member_visitors_in_kind, "field 'distributionRulesOneMemberVisitorsInKind'", AutoRightEditText.class);
        target.distributionRulesTwoCommission = Utils.findRequiredViewAsType(source, R.id.distribution_rules_two_commission, "field 'distributionRulesTwoCommission'", AutoRightEditText.class);
        target.distributionRulesTwoCommissionUnit = Utils.findRequiredViewAsType(source, R.id.distribution_rules_two_commission_unit, "field 'distributionRulesTwoCommissionUnit'", TextView.class);
        target.distributionRulesTwoMemberVisitorsCommission = Utils.findRequiredViewAsType(source, R.id.distribution_rules_two_member_visitors_commission, "field 'distributionRulesTwoMemberVisitorsCommission'", AutoRightEditText.class);
        target.distributionRulesTwoMemberVisitorsCommissionUnit = Utils.findRequiredViewAsType(source, R.id.distribution_rules_two_member_visitors_commission_unit, "field 'distributionRulesTwoMemberVisitorsCommissionUnit'", TextView.class);
        view = Utils.findRequiredView(source, R.id.distribution_rules_open_card_setting, "field 'distributionRulesOpenCardSetting' and method 'onViewClicked'");
        target.distributionRulesOpenCardSetting = Utils.castView(view, R.id.distribution_rules_open_card_setting, "field 'distributionRulesOpenCardSetting'", TextView.class);
        openCardSettingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.distributionRulesMark = Utils.findRequiredViewAsType(source, R.id.distribution_rules_mark, "field 'distributionRulesMark'", AutoRightEditText.class);
        // The save view is the last view that receives a listener. It is paired with saveClickView
        // so unbind() can detach it.
        view = Utils.findRequiredView(source, R.id.distribution_rules_save, "field 'distributionRulesSave' and method 'onViewClicked'");
        target.distributionRulesSave = Utils.castView(view, R.id.distribution_rules_save, "field 'distributionRulesSave'", TextView.class);
        saveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound after the save view. It has no listener, so it needs no entry among the stored
        // click views, and unbind() only nulls the activity field.
        target.distributionRulesInventory = Utils.findRequiredViewAsType(source, R.id.distribution_rules_inventory, "field 'distributionRulesInventory'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        // Copies the reference into a local so the field nulling below can still reach the
        // activity after this.target has been cleared.
        SetAndEditorDistributionRulesActivity target = this.target;
        // A successful constructor always leaves target non-null, so a null here means unbind()
        // already ran. The method throws instead of silently doing nothing on a repeated release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before any other work means that even if a later step threw, a
        // further call would still be rejected by the check above.
        this.target = null;

        // Nulls each view field the constructor assigned, so the activity no longer holds views
        // from this hierarchy. Activity code that touches these fields after unbind() gets a
        // NullPointerException rather than a stale view.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.distributionRulesCardPic = null;
        target.distributionRulesCardName = null;
        target.distributionRulesCardValidity = null;
        target.distributionRulesCardPrice = null;
        target.distributionRulesCardBalance = null;
        target.distributionRulesWxSellingCheck = null;
        target.distributionRulesWs = null;
        target.distributionRulesMemberIntegralHint = null;
        target.distributionRulesIntegralBuyMoney = null;
        target.distributionRulesIntegralBuyMoneyHint = null;
        target.distributionRulesIntegralAdd = null;
        target.distributionRulesIntegralBuy = null;
        target.distributionRulesDiscountsPrice = null;
        target.distributionRulesBuyLimitHint = null;
        target.distributionRulesBuyLimitCk = null;
        target.distributionRulesBuyNotLimitCk = null;
        target.distributionRulesBuyLimitGroup = null;
        target.distributionRulesBuyLimitCount = null;
        target.distributionRulesHoldCardMemberCheck = null;
        target.distributionRulesAllowOtherCard = null;
        target.distributionRulesAllowOtherCardLayout = null;
        target.distributionRulesBuyMember = null;
        target.distributionRulesBuyVisitors = null;
        target.distributionRulesOnlinePic = null;
        target.distributionRulesOnlinePicDelete = null;
        target.distributionRulesDetailsImage = null;
        target.distributionRulesOneCommission = null;
        target.distributionRulesOneCommissionUnit = null;
        target.distributionRulesOneMemberVisitorsCommissionCk = null;
        target.distributionRulesOneMemberVisitorsCommission = null;
        target.distributionRulesOneMemberVisitorsCommissionUnit = null;
        target.distributionRulesOneMemberVisitorsInKindCk = null;
        target.distributionRulesOneMemberVisitorsInKind = null;
        target.distributionRulesTwoCommission = null;
        target.distributionRulesTwoCommissionUnit = null;
        target.distributionRulesTwoMemberVisitorsCommission = null;
        target.distributionRulesTwoMemberVisitorsCommissionUnit = null;
        target.distributionRulesOpenCardSetting = null;
        target.distributionRulesMark = null;
        target.distributionRulesSave = null;
        target.distributionRulesInventory = null;

        // The listeners must be removed from the stored views, because each anonymous listener
        // captures the activity. Left in place, they would keep the activity reachable from any of
        // these views that outlives it.
        toolbarGeneralBackClickView.setOnClickListener(null);
        // Nulling each stored view after detaching its listener means this binding object also
        // stops referencing the layout.
        toolbarGeneralBackClickView = null;
        buyLimitCkClickView.setOnClickListener(null);
        buyLimitCkClickView = null;
        buyNotLimitCkClickView.setOnClickListener(null);
        buyNotLimitCkClickView = null;
        allowOtherCardLayoutClickView.setOnClickListener(null);
        allowOtherCardLayoutClickView = null;
        buyMemberClickView.setOnClickListener(null);
        buyMemberClickView = null;
        buyVisitorsClickView.setOnClickListener(null);
        buyVisitorsClickView = null;
        onlinePicClickView.setOnClickListener(null);
        onlinePicClickView = null;
        onlinePicDeleteClickView.setOnClickListener(null);
        onlinePicDeleteClickView = null;
        detailsImageClickView.setOnClickListener(null);
        detailsImageClickView = null;
        openCardSettingClickView.setOnClickListener(null);
        openCardSettingClickView = null;
        // The save view is detached last. It follows the same remove-then-null pair as the other
        // ten stored views, and the method ends with no references left in either direction.
        saveClickView.setOnClickListener(null);
        saveClickView = null;
    }
}
