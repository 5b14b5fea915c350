/*
 * Fills the complimentary add/edit activity's view fields from its layout and sends clicks on
 * thirteen of those views to the activity's single onViewClicked(View) method. The two-argument
 * constructor looks up each id under the given root view, casts the view to the field's declared
 * type and stores it on the target. Each view that gets a click listener is also kept in one of
 * the view7f… fields so that unbind can detach it later. unbind may run only once: it clears every
 * target field and every listener, and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.marketing.complimentary;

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

public class AddNewAndEditorComplimentaryActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value means the bindings are
     * already cleared, which unbind checks first.
     */
    private AddNewAndEditorComplimentaryActivity target;

    /**
     * These thirteen fields hold only the views that received a click listener. unbind reads them
     * to remove each listener; they are used nowhere else.
     */
    private View view7f0911b0;
    private View view7f0900dc;
    private View view7f0900dd;
    private View view7f0900d9;
    private View view7f0900eb;
    private View view7f0900da;
    private View view7f0900db;
    private View view7f0900d5;
    private View view7f0900d7;
    private View view7f0900e3;
    private View view7f0900e4;
    private View view7f0900e1;
    private View view7f0900e6;

    /**
     * Uses the window's decor view as the search root, so the lookups cover the whole activity
     * window. The activity's content view must already be set, or the required lookups below fail.
     */
    public AddNewAndEditorComplimentaryActivity_ViewBinding(AddNewAndEditorComplimentaryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws at once if its id is missing from the layout or its view has the
     * wrong type. A layout change that drops one of these views therefore fails here, when binding
     * starts, and not later in the activity.
     */
    public AddNewAndEditorComplimentaryActivity_ViewBinding(final AddNewAndEditorComplimentaryActivity target, View source) {
        this.target = target;

        View view;
        // The description string is used only in the exception message when the lookup or cast
        // fails. It has no effect on binding.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // click from any such listener is still being handled. Fast repeated taps, for example on
        // save, reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click listener in this class calls the same handler, so the activity must
                // tell views apart by view.getId(). Adding a clickable view means adding a case
                // there.
                target.onViewClicked(p0);
            }
        });
        // The title, menu and layout are only looked up and cast in one step, with no listener
        // attached. They are not tracked for unbind.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.addComplimentaryName = Utils.findRequiredViewAsType(source, R.id.add_complimentary_name, "field 'addComplimentaryName'", AutoRightEditText.class);

        view = Utils.findRequiredView(source, R.id.add_complimentary_goods, "field 'addComplimentaryGoods' and method 'onViewClicked'");
        target.addComplimentaryGoods = Utils.castView(view, R.id.add_complimentary_goods, "field 'addComplimentaryGoods'", TextView.class);
        view7f0900dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.addSecondKillGoodsLayout = Utils.findRequiredViewAsType(source, R.id.add_second_kill_goods_layout, "field 'addSecondKillGoodsLayout'", LinearLayout.class);
        target.addComplimentaryGoodsPicHint = Utils.findRequiredViewAsType(source, R.id.add_complimentary_goods_pic_hint, "field 'addComplimentaryGoodsPicHint'", TextView.class);

        view = Utils.findRequiredView(source, R.id.add_complimentary_goods_pic, "field 'addComplimentaryGoodsPic' and method 'onViewClicked'");
        target.addComplimentaryGoodsPic = Utils.castView(view, R.id.add_complimentary_goods_pic, "field 'addComplimentaryGoodsPic'", ImageView.class);
        view7f0900dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_complimentary_details_image, "field 'addComplimentaryDetailsImage' and method 'onViewClicked'");
        target.addComplimentaryDetailsImage = Utils.castView(view, R.id.add_complimentary_details_image, "field 'addComplimentaryDetailsImage'", TextView.class);
        view7f0900d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_complimentary_start_time, "field 'addComplimentaryStartTime' and method 'onViewClicked'");
        target.addComplimentaryStartTime = Utils.castView(view, R.id.add_complimentary_start_time, "field 'addComplimentaryStartTime'", TextView.class);
        view7f0900eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.addSecondComplimentaryTimeLayout = Utils.findRequiredViewAsType(source, R.id.add_second_complimentary_time_layout, "field 'addSecondComplimentaryTimeLayout'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.add_complimentary_end_time, "field 'addComplimentaryEndTime' and method 'onViewClicked'");
        target.addComplimentaryEndTime = Utils.castView(view, R.id.add_complimentary_end_time, "field 'addComplimentaryEndTime'", TextView.class);
        view7f0900da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.addComplimentaryRushPrice = Utils.findRequiredViewAsType(source, R.id.add_complimentary_rush_price, "field 'addComplimentaryRushPrice'", AutoRightEditText.class);
        target.addComplimentaryInventory = Utils.findRequiredViewAsType(source, R.id.add_complimentary_inventory, "field 'addComplimentaryInventory'", AutoRightEditText.class);

        view = Utils.findRequiredView(source, R.id.add_complimentary_giving_card, "field 'addComplimentaryGivingCard' and method 'onViewClicked'");
        target.addComplimentaryGivingCard = Utils.castView(view, R.id.add_complimentary_giving_card, "field 'addComplimentaryGivingCard'", TextView.class);
        view7f0900db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_complimentary_buy_member, "field 'addComplimentaryBuyMember' and method 'onViewClicked'");
        // For a CheckBox, Android toggles the checked state before it calls the click listener.
        // onViewClicked therefore already sees the new isChecked() value.
        target.addComplimentaryBuyMember = Utils.castView(view, R.id.add_complimentary_buy_member, "field 'addComplimentaryBuyMember'", CheckBox.class);
        view7f0900d5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_complimentary_buy_visitors, "field 'addComplimentaryBuyVisitors' and method 'onViewClicked'");
        target.addComplimentaryBuyVisitors = Utils.castView(view, R.id.add_complimentary_buy_visitors, "field 'addComplimentaryBuyVisitors'", CheckBox.class);
        view7f0900d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_complimentary_receive_member, "field 'addComplimentaryReceiveMember' and method 'onViewClicked'");
        target.addComplimentaryReceiveMember = Utils.castView(view, R.id.add_complimentary_receive_member, "field 'addComplimentaryReceiveMember'", CheckBox.class);
        view7f0900e3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.add_complimentary_receive_visitors, "field 'addComplimentaryReceiveVisitors' and method 'onViewClicked'");
        target.addComplimentaryReceiveVisitors = Utils.castView(view, R.id.add_complimentary_receive_visitors, "field 'addComplimentaryReceiveVisitors'", CheckBox.class);
        view7f0900e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The content field is bound without a listener. Any reaction to its input has to be set
        // up by the activity itself.
        target.addComplimentaryContent = Utils.findRequiredViewAsType(source, R.id.add_complimentary_content, "field 'addComplimentaryContent'", AutoRightEditText.class);

        view = Utils.findRequiredView(source, R.id.add_complimentary_open_setting, "field 'addComplimentaryOpenSetting' and method 'onViewClicked'");
        target.addComplimentaryOpenSetting = Utils.castView(view, R.id.add_complimentary_open_setting, "field 'addComplimentaryOpenSetting'", TextView.class);
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.addComplimentarySoldCount = Utils.findRequiredViewAsType(source, R.id.add_complimentary_sold_count, "field 'addComplimentarySoldCount'", AutoRightEditText.class);

        view = Utils.findRequiredView(source, R.id.add_complimentary_save, "field 'addComplimentarySave' and method 'onViewClicked'");
        target.addComplimentarySave = Utils.castView(view, R.id.add_complimentary_save, "field 'addComplimentarySave'", TextView.class);
        view7f0900e6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // The price field, the two limit radio buttons, their group and the limit-count field get
        // no listeners here. Any change listener on the group must be added by the activity.
        target.addComplimentaryPrice = Utils.findRequiredViewAsType(source, R.id.add_complimentary_price, "field 'addComplimentaryPrice'", AutoRightEditText.class);
        target.addComplimentaryBuyNotLimitCk = Utils.findRequiredViewAsType(source, R.id.add_complimentary_buy_not_limit_ck, "field 'addComplimentaryBuyNotLimitCk'", RadioButton.class);
        target.addComplimentaryBuyLimitCk = Utils.findRequiredViewAsType(source, R.id.add_complimentary_buy_limit_ck, "field 'addComplimentaryBuyLimitCk'", RadioButton.class);
        target.addComplimentaryBuyLimitGroup = Utils.findRequiredViewAsType(source, R.id.add_complimentary_buy_limit_group, "field 'addComplimentaryBuyLimitGroup'", RadioGroup.class);
        target.addComplimentaryBuyLimitCount = Utils.findRequiredViewAsType(source, R.id.add_complimentary_buy_limit_count, "field 'addComplimentaryBuyLimitCount'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        AddNewAndEditorComplimentaryActivity target = this.target;
        // A second call throws IllegalStateException rather than doing nothing, so a double unbind
        // shows up as an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the activity's references to its views. Any code that
        // runs after unbind and touches a field gets a NullPointerException.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.addComplimentaryName = null;
        target.addComplimentaryGoods = null;
        target.addSecondKillGoodsLayout = null;
        target.addComplimentaryGoodsPicHint = null;
        target.addComplimentaryGoodsPic = null;
        target.addComplimentaryDetailsImage = null;
        target.addComplimentaryStartTime = null;
        target.addSecondComplimentaryTimeLayout = null;
        target.addComplimentaryEndTime = null;
        target.addComplimentaryRushPrice = null;
        target.addComplimentaryInventory = null;
        target.addComplimentaryGivingCard = null;
        target.addComplimentaryBuyMember = null;
        target.addComplimentaryBuyVisitors = null;
        target.addComplimentaryReceiveMember = null;
        target.addComplimentaryReceiveVisitors = null;
        target.addComplimentaryContent = null;
        target.addComplimentaryOpenSetting = null;
        target.addComplimentarySoldCount = null;
        target.addComplimentarySave = null;
        target.addComplimentaryPrice = null;
        target.addComplimentaryBuyNotLimitCk = null;
        target.addComplimentaryBuyLimitCk = null;
        target.addComplimentaryBuyLimitGroup = null;
        target.addComplimentaryBuyLimitCount = null;

        // Each anonymous listener holds the final target reference. Removing it stops the views
        // from keeping the activity reachable and stops clicks from reaching a finished activity.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f0900dc.setOnClickListener(null);
        view7f0900dc = null;
        view7f0900dd.setOnClickListener(null);
        view7f0900dd = null;
        view7f0900d9.setOnClickListener(null);
        view7f0900d9 = null;
        view7f0900eb.setOnClickListener(null);
        view7f0900eb = null;
        view7f0900da.setOnClickListener(null);
        view7f0900da = null;
        view7f0900db.setOnClickListener(null);
        view7f0900db = null;
        view7f0900d5.setOnClickListener(null);
        view7f0900d5 = null;
        view7f0900d7.setOnClickListener(null);
        view7f0900d7 = null;
        view7f0900e3.setOnClickListener(null);
        view7f0900e3 = null;
        view7f0900e4.setOnClickListener(null);
        view7f0900e4 = null;
        view7f0900e1.setOnClickListener(null);
        view7f0900e1 = null;
        view7f0900e6.setOnClickListener(null);
        view7f0900e6 = null;
    }
}
