/*
 * Connects TurnCardActivity's annotated fields to the views in its layout and routes taps on eight
 * of them to onViewClicked. The constructor finds each view by id under a root view, casts it to
 * the field's type, and for clickable views stores the view in one of the numbered view fields and
 * attaches a DebouncingOnClickListener. unbind reverses this by clearing every bound field and
 * removing each stored listener, and it can run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member.turncard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AlignTextView;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public class TurnCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value means unbind has already run.
     */
    private TurnCardActivity target;

    /**
     * Views that received a click listener, kept so unbind can remove those listeners; each one is
     * assigned in the constructor right after its lookup.
     */
    private View view2131300784;
    private View view2131300847;
    private View view2131300822;
    private View view2131300836;
    private View view2131300840;
    private View view2131300844;
    private View view2131300842;
    private View view2131300838;

    /**
     * Uses the activity window's decor view as the root, so each listed id may sit anywhere in the
     * window's view tree.
     */
    public TurnCardActivity_ViewBinding(TurnCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView throws with a message naming the field when an id is not found, so a layout
     * lacking any listed id stops binding here.
     */
    public TurnCardActivity_ViewBinding(final TurnCardActivity target, View source) {
        this.target = target;

        View view;
        // For views that both fill a field and take clicks, the view is found once, then cast and
        // stored, so the field and the listener share the same View object.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // DebouncingOnClickListener ignores further clicks that arrive right after one it has just
        // forwarded.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in a single call and get no listener.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.turnCardPic = Utils.findRequiredViewAsType(source, R.id.turn_card_pic, "field 'turnCardPic'", RoundedImageView.class);
        target.turnCardMark = Utils.findRequiredViewAsType(source, R.id.turn_card_mark, "field 'turnCardMark'", ImageView.class);
        target.turnCardNameBalance = Utils.findRequiredViewAsType(source, R.id.turn_card_name_balance, "field 'turnCardNameBalance'", TextView.class);
        target.turnCardValidity = Utils.findRequiredViewAsType(source, R.id.turn_card_validity, "field 'turnCardValidity'", TextView.class);
        target.turnCardAssignor = Utils.findRequiredViewAsType(source, R.id.turn_card_assignor, "field 'turnCardAssignor'", AlignTextView.class);
        // All eight listeners forward to the same onViewClicked, which tells them apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.turn_card_recipient_name, "field 'turnCardRecipientName' and method 'onViewClicked'");
        target.turnCardRecipientName = Utils.castView(view, R.id.turn_card_recipient_name, "field 'turnCardRecipientName'", TextView.class);
        view2131300842 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.turn_card_recipient_search, "field 'turnCardRecipientSearch' and method 'onViewClicked'");
        target.turnCardRecipientSearch = Utils.castView(view, R.id.turn_card_recipient_search, "field 'turnCardRecipientSearch'", ImageView.class);
        view2131300844 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.turn_card_recipient_add, "field 'turnCardRecipientAdd' and method 'onViewClicked'");
        target.turnCardRecipientAdd = Utils.castView(view, R.id.turn_card_recipient_add, "field 'turnCardRecipientAdd'", ImageView.class);
        view2131300840 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.turnCardRecipientSex = Utils.findRequiredViewAsType(source, R.id.turn_card_recipient_sex, "field 'turnCardRecipientSex'", TextView.class);
        target.turnCardRecipientPhone = Utils.findRequiredViewAsType(source, R.id.turn_card_recipient_phone, "field 'turnCardRecipientPhone'", TextView.class);
        target.turnCardRecipientBirthday = Utils.findRequiredViewAsType(source, R.id.turn_card_recipient_birthday, "field 'turnCardRecipientBirthday'", TextView.class);
        view = Utils.findRequiredView(source, R.id.turn_card_poundage_take_check, "field 'turnCardPoundageTakeCheck' and method 'onViewClicked'");
        target.turnCardPoundageTakeCheck = Utils.castView(view, R.id.turn_card_poundage_take_check, "field 'turnCardPoundageTakeCheck'", CheckBox.class);
        view2131300838 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fee amount and note fields are bound without listeners; turnCard reads their text at
        // send time.
        target.turnCardPoundageTake = Utils.findRequiredViewAsType(source, R.id.turn_card_poundage_take, "field 'turnCardPoundageTake'", AutoRightEditText.class);
        view = Utils.findRequiredView(source, R.id.turn_card_poundage_pay, "field 'turnCardPoundagePay' and method 'onViewClicked'");
        target.turnCardPoundagePay = Utils.castView(view, R.id.turn_card_poundage_pay, "field 'turnCardPoundagePay'", TextView.class);
        view2131300836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.turnCardPoundageNote = Utils.findRequiredViewAsType(source, R.id.turn_card_poundage_note, "field 'turnCardPoundageNote'", AutoRightEditText.class);
        view = Utils.findRequiredView(source, R.id.turn_card_save, "field 'turnCardSave' and method 'onViewClicked'");
        target.turnCardSave = Utils.castView(view, R.id.turn_card_save, "field 'turnCardSave'", TextView.class);
        view2131300847 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.turn_card_cancel, "field 'turnCardCancel' and method 'onViewClicked'");
        target.turnCardCancel = Utils.castView(view, R.id.turn_card_cancel, "field 'turnCardCancel'", TextView.class);
        view2131300822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fee layout gets no listener; its visibility is switched from the check box branch of
        // onViewClicked.
        target.turnCardPoundageTakeLayout = Utils.findRequiredViewAsType(source, R.id.turn_card_poundage_take_layout, "field 'turnCardPoundageTakeLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity's fields can still
        // be reached after the binding is marked released.
        TurnCardActivity target = this.target;
        // A second call throws instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these fields drops the activity's references to its views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.turnCardPic = null;
        target.turnCardMark = null;
        target.turnCardNameBalance = null;
        target.turnCardValidity = null;
        target.turnCardAssignor = null;
        target.turnCardRecipientName = null;
        target.turnCardRecipientSearch = null;
        target.turnCardRecipientAdd = null;
        target.turnCardRecipientSex = null;
        target.turnCardRecipientPhone = null;
        target.turnCardRecipientBirthday = null;
        target.turnCardPoundageTakeCheck = null;
        target.turnCardPoundageTake = null;
        target.turnCardPoundagePay = null;
        target.turnCardPoundageNote = null;
        target.turnCardSave = null;
        target.turnCardCancel = null;
        target.turnCardPoundageTakeLayout = null;

        // Removing each listener matters because every listener holds the activity as target;
        // after this the views no longer reach it.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131300842.setOnClickListener(null);
        view2131300842 = null;
        view2131300844.setOnClickListener(null);
        view2131300844 = null;
        view2131300840.setOnClickListener(null);
        view2131300840 = null;
        view2131300838.setOnClickListener(null);
        view2131300838 = null;
        view2131300836.setOnClickListener(null);
        view2131300836 = null;
        view2131300847.setOnClickListener(null);
        view2131300847 = null;
        view2131300822.setOnClickListener(null);
        view2131300822 = null;
    }
}
