/*
 * Binds the poster editor screen's views to fields of a GeneratePostersActivity and sends clicks
 * on six of them to its onViewClicked handler. The constructor looks up each view by id under a
 * source view, casts it to the field's type and stores it on the target. For each clickable view
 * it also keeps the view here and attaches a debouncing click listener. unbind reverses this: it
 * nulls every target field, detaches the six listeners and drops its own references. A second
 * unbind call throws. The target must declare all the listed fields and an onViewClicked(View)
 * method.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Holds the target and each clickable view, so that unbind can clear both the fields it set and
 * the listeners it attached.
 */
public class GeneratePostersActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled in unbind; a null value here is what marks the bindings as
     * already cleared.
     */
    private GeneratePostersActivity target;
    /**
     * These clickable views are kept only so unbind can remove their listeners. Views that just
     * fill a field are not held here.
     */
    private View toolbarGeneralBackView;
    private View toolbarGeneralMenuView;
    private View generatePosterEditorStartTimeLayoutView;
    private View generatePosterEditorEndTimeLayoutView;
    private View generatePosterEditorQrcodeView;
    private View generatePosterEditorTypeView;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required lookups fail.
     */
    public GeneratePostersActivity_ViewBinding(GeneratePostersActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GeneratePostersActivity_ViewBinding(final GeneratePostersActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException when the id is absent, naming the field
        // and method from this text. A layout without the back button therefore fails here, at
        // bind time, rather than on first use.
        View view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // castView then checks the found view against ImageView and reports a type mismatch using
        // the same field description.
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        this.toolbarGeneralBackView = view;
        // DebouncingOnClickListener drops extra clicks that arrive right after one has been
        // handled, so a quick double tap does not reach onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by the view's id.
                target.onViewClicked(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view2, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        this.toolbarGeneralMenuView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The text inputs are the app's AutoRightEditText. The activity's fields must be declared
        // with a compatible type or the cast check fails.
        target.generatePosterEditorVenueName = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_venue_name, "field 'generatePosterEditorVenueName'", AutoRightEditText.class);
        target.generatePosterEditorActivityName = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_activity_name, "field 'generatePosterEditorActivityName'", AutoRightEditText.class);
        target.generatePosterEditorOriginalPrice = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_original_price, "field 'generatePosterEditorOriginalPrice'", AutoRightEditText.class);
        target.generatePosterEditorActivityPrice = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_activity_price, "field 'generatePosterEditorActivityPrice'", AutoRightEditText.class);
        target.generatePosterEditorStartTime = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_start_time, "field 'generatePosterEditorStartTime'", TextView.class);
        // The whole start-time row is the click target, while the TextView bound just above only
        // shows the chosen value.
        View view3 = Utils.findRequiredView(source, R.id.generate_poster_editor_start_time_layout, "field 'generatePosterEditorStartTimeLayout' and method 'onViewClicked'");
        target.generatePosterEditorStartTimeLayout = Utils.castView(view3, R.id.generate_poster_editor_start_time_layout, "field 'generatePosterEditorStartTimeLayout'", LinearLayout.class);
        this.generatePosterEditorStartTimeLayoutView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.generatePosterEditorEndTime = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_end_time, "field 'generatePosterEditorEndTime'", TextView.class);
        // The end-time row follows the same pattern as the start-time row: the layout takes the
        // click and the TextView shows the value.
        View view4 = Utils.findRequiredView(source, R.id.generate_poster_editor_end_time_layout, "field 'generatePosterEditorEndTimeLayout' and method 'onViewClicked'");
        target.generatePosterEditorEndTimeLayout = Utils.castView(view4, R.id.generate_poster_editor_end_time_layout, "field 'generatePosterEditorEndTimeLayout'", LinearLayout.class);
        this.generatePosterEditorEndTimeLayoutView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.generatePosterEditorPhone = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_phone, "field 'generatePosterEditorPhone'", AutoRightEditText.class);
        target.generatePosterEditorAddress = Utils.findRequiredViewAsType(source, R.id.generate_poster_editor_address, "field 'generatePosterEditorAddress'", AutoRightEditText.class);
        // The QR code image is a RoundedImageView and is itself the click target.
        View view5 = Utils.findRequiredView(source, R.id.generate_poster_editor_qrcode, "field 'generatePosterEditorQrcode' and method 'onViewClicked'");
        target.generatePosterEditorQrcode = Utils.castView(view5, R.id.generate_poster_editor_qrcode, "field 'generatePosterEditorQrcode'", RoundedImageView.class);
        this.generatePosterEditorQrcodeView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The type TextView both shows a value and takes clicks, so it is stored as a field and
        // also kept for listener removal.
        View view6 = Utils.findRequiredView(source, R.id.generate_poster_editor_type, "field 'generatePosterEditorType' and method 'onViewClicked'");
        target.generatePosterEditorType = Utils.castView(view6, R.id.generate_poster_editor_type, "field 'generatePosterEditorType'", TextView.class);
        this.generatePosterEditorTypeView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The anniversary row and its input are bound without listeners.
        target.posterEditorAnniversaryLayout = Utils.findRequiredViewAsType(source, R.id.poster_editor_anniversary_layout, "field 'posterEditorAnniversaryLayout'", LinearLayout.class);
        target.posterEditorAnniversary = Utils.findRequiredViewAsType(source, R.id.poster_editor_anniversary, "field 'posterEditorAnniversary'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        GeneratePostersActivity target = this.target;
        // Guards against a second unbind, because the first call leaves target null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so the guard above trips on any repeated call.
        this.target = null;
        // Each bound field is nulled so the activity no longer holds its views after unbinding.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.generatePosterEditorVenueName = null;
        target.generatePosterEditorActivityName = null;
        target.generatePosterEditorOriginalPrice = null;
        target.generatePosterEditorActivityPrice = null;
        target.generatePosterEditorStartTime = null;
        target.generatePosterEditorStartTimeLayout = null;
        target.generatePosterEditorEndTime = null;
        target.generatePosterEditorEndTimeLayout = null;
        target.generatePosterEditorPhone = null;
        target.generatePosterEditorAddress = null;
        target.generatePosterEditorQrcode = null;
        target.generatePosterEditorType = null;
        target.posterEditorAnniversaryLayout = null;
        target.posterEditorAnniversary = null;
        // Each listener is removed before its view reference is dropped. The listener's closure
        // holds the target activity, so a listener left attached would keep the activity reachable
        // from the view.
        this.toolbarGeneralBackView.setOnClickListener(null);
        this.toolbarGeneralBackView = null;
        this.toolbarGeneralMenuView.setOnClickListener(null);
        this.toolbarGeneralMenuView = null;
        this.generatePosterEditorStartTimeLayoutView.setOnClickListener(null);
        this.generatePosterEditorStartTimeLayoutView = null;
        this.generatePosterEditorEndTimeLayoutView.setOnClickListener(null);
        this.generatePosterEditorEndTimeLayoutView = null;
        this.generatePosterEditorQrcodeView.setOnClickListener(null);
        this.generatePosterEditorQrcodeView = null;
        this.generatePosterEditorTypeView.setOnClickListener(null);
        this.generatePosterEditorTypeView = null;
    }
}
