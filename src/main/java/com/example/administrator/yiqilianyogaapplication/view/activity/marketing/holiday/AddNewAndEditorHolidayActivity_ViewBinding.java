/*
 * Binds the holiday add/edit screen's views to fields of an AddNewAndEditorHolidayActivity and
 * routes clicks on ten of them to that activity's single onViewClicked method, using Butterknife's
 * Unbinder contract. The constructor looks up every view under a root view, casts it to the
 * field's declared type and stores it on the activity. For each clickable view it also keeps the
 * view in a field of its own and attaches a debouncing listener. unbind reverses both steps: it
 * nulls the activity's fields, then detaches and drops each stored clickable view, and it may run
 * only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.holiday;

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

/**
 * One instance serves one activity for one bind/unbind cycle, and the activity holds whatever this
 * object returns from binding so it can call unbind later.
 */
public class AddNewAndEditorHolidayActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null here to detect a second call.
     */
    private AddNewAndEditorHolidayActivity target;

    /**
     * The ten view7f... fields hold the clickable views, kept apart from the activity's fields so
     * unbind can still reach each one to remove its listener after those fields are nulled.
     */
    private View view7f0911b0;
    private View view7f090140;
    private View view7f090142;
    private View view7f09013e;
    private View view7f09013f;
    private View view7f09014d;
    private View view7f09013a;
    private View view7f09013c;
    private View view7f090145;
    private View view7f090148;

    /**
     * Uses the window's decor view as the lookup root, so any view in the activity's whole window
     * hierarchy can be found, including the toolbar.
     */
    public AddNewAndEditorHolidayActivity_ViewBinding(AddNewAndEditorHolidayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it, and every click is
     * forwarded to this same activity instance.
     */
    public AddNewAndEditorHolidayActivity_ViewBinding(final AddNewAndEditorHolidayActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is only used to build the exception message if the id is absent.
        // findRequiredView throws rather than returning null, so a layout missing any of these ids
        // fails here at bind time.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the description if the
        // layout declares a different widget type for this id.
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        // Stored before the listener is attached so unbind can later find this exact view to clear
        // its listener.
        view7f0911b0 = view;
        // Every clickable view gets its own listener, but all of them call the same onViewClicked.
        // The activity must tell them apart by clickedView's id. Being debouncing, a click that
        // arrives too soon after another handled click may be dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Display-only views use findRequiredViewAsType, which does the lookup and type check in
        // one step and attaches no listener.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // AutoRightEditText comes from the app's widget package. Only its type is checked here.
        target.addHolidayName = Utils.findRequiredViewAsType(source, R.id.add_holiday_name, "field 'addHolidayName'", AutoRightEditText.class);
        // The goods selector is both a field and a click target, so it follows the find, cast,
        // store, listen sequence like the back button.
        view = Utils.findRequiredView(source, R.id.add_holiday_goods, "field 'addHolidayGoods' and method 'onViewClicked'");
        target.addHolidayGoods = Utils.castView(view, R.id.add_holiday_goods, "field 'addHolidayGoods'", TextView.class);
        view7f090140 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addHolidayGoodsLayout = Utils.findRequiredViewAsType(source, R.id.add_holiday_goods_layout, "field 'addHolidayGoodsLayout'", LinearLayout.class);
        target.addSecondKillGoodsPicHint = Utils.findRequiredViewAsType(source, R.id.add_second_kill_goods_pic_hint, "field 'addSecondKillGoodsPicHint'", TextView.class);
        // The goods picture is an ImageView, while the details-image control at the next lookup is
        // a TextView even though both relate to images. The cast types must match the layout or
        // binding throws.
        view = Utils.findRequiredView(source, R.id.add_holiday_goods_pic, "field 'addHolidayGoodsPic' and method 'onViewClicked'");
        target.addHolidayGoodsPic = Utils.castView(view, R.id.add_holiday_goods_pic, "field 'addHolidayGoodsPic'", ImageView.class);
        view7f090142 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_holiday_details_image, "field 'addHolidayDetailsImage' and method 'onViewClicked'");
        target.addHolidayDetailsImage = Utils.castView(view, R.id.add_holiday_details_image, "field 'addHolidayDetailsImage'", TextView.class);
        view7f09013e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The start- and end-time texts are clickable, so picking times happens through
        // onViewClicked rather than by direct typing.
        view = Utils.findRequiredView(source, R.id.add_holiday_start_time, "field 'addHolidayStartTime' and method 'onViewClicked'");
        target.addHolidayStartTime = Utils.castView(view, R.id.add_holiday_start_time, "field 'addHolidayStartTime'", TextView.class);
        view7f09014d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addHolidayStartTimeLayout = Utils.findRequiredViewAsType(source, R.id.add_holiday_start_time_layout, "field 'addHolidayStartTimeLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_holiday_end_time, "field 'addHolidayEndTime' and method 'onViewClicked'");
        target.addHolidayEndTime = Utils.castView(view, R.id.add_holiday_end_time, "field 'addHolidayEndTime'", TextView.class);
        view7f09013f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Price, inventory, content, sold count, original price and limit count are bound without
        // listeners. The activity reads their text whenever it needs the values.
        target.addHolidayPrice = Utils.findRequiredViewAsType(source, R.id.add_holiday_price, "field 'addHolidayPrice'", AutoRightEditText.class);
        target.addHolidayInventory = Utils.findRequiredViewAsType(source, R.id.add_holiday_inventory, "field 'addHolidayInventory'", AutoRightEditText.class);
        // For a CheckBox, Android toggles the checked state before firing the click listener.
        // onViewClicked therefore sees the new state for the member and visitor boxes.
        view = Utils.findRequiredView(source, R.id.add_holiday_buy_member, "field 'addHolidayBuyMember' and method 'onViewClicked'");
        target.addHolidayBuyMember = Utils.castView(view, R.id.add_holiday_buy_member, "field 'addHolidayBuyMember'", CheckBox.class);
        view7f09013a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_holiday_buy_visitors, "field 'addHolidayBuyVisitors' and method 'onViewClicked'");
        target.addHolidayBuyVisitors = Utils.castView(view, R.id.add_holiday_buy_visitors, "field 'addHolidayBuyVisitors'", CheckBox.class);
        view7f09013c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addHolidayContent = Utils.findRequiredViewAsType(source, R.id.add_holiday_content, "field 'addHolidayContent'", AutoRightEditText.class);
        view = Utils.findRequiredView(source, R.id.add_holiday_open_setting, "field 'addHolidayOpenSetting' and method 'onViewClicked'");
        target.addHolidayOpenSetting = Utils.castView(view, R.id.add_holiday_open_setting, "field 'addHolidayOpenSetting'", TextView.class);
        view7f090145 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addHolidaySoldCount = Utils.findRequiredViewAsType(source, R.id.add_holiday_sold_count, "field 'addHolidaySoldCount'", AutoRightEditText.class);
        // The save button routes through the same onViewClicked as every other clickable view
        // here.
        view = Utils.findRequiredView(source, R.id.add_holiday_save, "field 'addHolidaySave' and method 'onViewClicked'");
        target.addHolidaySave = Utils.castView(view, R.id.add_holiday_save, "field 'addHolidaySave'", TextView.class);
        view7f090148 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.addHolidayOriginalPrice = Utils.findRequiredViewAsType(source, R.id.add_holiday_original_price, "field 'addHolidayOriginalPrice'", AutoRightEditText.class);
        // The two purchase-limit radio buttons and their group get no click listener here. Any
        // reaction to a selection change must be wired by the activity itself.
        target.addHolidayBuyNotLimitCk = Utils.findRequiredViewAsType(source, R.id.add_holiday_buy_not_limit_ck, "field 'addHolidayBuyNotLimitCk'", RadioButton.class);
        target.addHolidayBuyLimitCk = Utils.findRequiredViewAsType(source, R.id.add_holiday_buy_limit_ck, "field 'addHolidayBuyLimitCk'", RadioButton.class);
        target.addHolidayBuyLimitGroup = Utils.findRequiredViewAsType(source, R.id.add_holiday_buy_limit_group, "field 'addHolidayBuyLimitGroup'", RadioGroup.class);
        target.addHolidayBuyLimitCount = Utils.findRequiredViewAsType(source, R.id.add_holiday_buy_limit_count, "field 'addHolidayBuyLimitCount'", AutoRightEditText.class);
    }

    /**
     * After this returns, the activity's bound fields are null, so any code that touches them
     * afterwards gets a NullPointerException.
     */
    @Override
    public void unbind() {
        AddNewAndEditorHolidayActivity target = this.target;
        // A second unbind, or unbind after a failed one, throws instead of silently clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding counts as released even if a later step throws.
        this.target = null;

        // Nulling these drops the activity's references to the views. The order of these
        // assignments does not matter.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.addHolidayName = null;
        target.addHolidayGoods = null;
        target.addHolidayGoodsLayout = null;
        target.addSecondKillGoodsPicHint = null;
        target.addHolidayGoodsPic = null;
        target.addHolidayDetailsImage = null;
        target.addHolidayStartTime = null;
        target.addHolidayStartTimeLayout = null;
        target.addHolidayEndTime = null;
        target.addHolidayPrice = null;
        target.addHolidayInventory = null;
        target.addHolidayBuyMember = null;
        target.addHolidayBuyVisitors = null;
        target.addHolidayContent = null;
        target.addHolidayOpenSetting = null;
        target.addHolidaySoldCount = null;
        target.addHolidaySave = null;
        target.addHolidayOriginalPrice = null;
        target.addHolidayBuyNotLimitCk = null;
        target.addHolidayBuyLimitCk = null;
        target.addHolidayBuyLimitGroup = null;
        target.addHolidayBuyLimitCount = null;

        // Removing each listener breaks the link from the view back to the activity held by the
        // captured target. The field is then nulled so this binding also stops referring to the
        // view.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f090140.setOnClickListener(null);
        view7f090140 = null;
        view7f090142.setOnClickListener(null);
        view7f090142 = null;
        view7f09013e.setOnClickListener(null);
        view7f09013e = null;
        view7f09014d.setOnClickListener(null);
        view7f09014d = null;
        view7f09013f.setOnClickListener(null);
        view7f09013f = null;
        view7f09013a.setOnClickListener(null);
        view7f09013a = null;
        view7f09013c.setOnClickListener(null);
        view7f09013c = null;
        view7f090145.setOnClickListener(null);
        view7f090145 = null;
        // The last of the ten views stored by the constructor. Each one stored there is released
        // here exactly once.
        view7f090148.setOnClickListener(null);
        view7f090148 = null;
    }
}
