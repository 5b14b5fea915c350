/*
 * Binds PrivateMoreSubscribeActivity's eight view fields from a root view and clears them again on
 * unbind. Four views, the back arrow, the toolbar menu text and both check boxes, also get a
 * debouncing click listener that forwards to target.onViewClicked, where saving and the check-box
 * pairing happen. Each of those four is kept in a field of this class so unbind can detach its
 * listener. The open layout and the number field are looked up by type only and get no listener.
 * unbind is valid once; a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting;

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
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class PrivateMoreSubscribeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the binding as cleared.
     */
    private PrivateMoreSubscribeActivity target;
    /**
     * The four views carrying click listeners, remembered only so unbind can remove those
     * listeners later.
     */
    private View view2131299662;
    private View view2131299664;
    private View view2131300784;
    private View view2131300786;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * before this binding is created.
     */
    public PrivateMoreSubscribeActivity_ViewBinding(PrivateMoreSubscribeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws IllegalStateException naming the field if the id is absent from source or
     * the view has another class. Binding stops there and the later fields stay unset.
     */
    public PrivateMoreSubscribeActivity_ViewBinding(final PrivateMoreSubscribeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131299662 = view;
        // The debouncing listener ignores a tap that arrives before the previous click is
        // released, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        // The menu text needs a listener here because onViewClicked treats it as the save button.
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        view2131299664 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // Both check boxes share onViewClicked. A CheckBox toggles itself before its listener
        // runs, which is why the activity reads isChecked to set the partner box.
        view = Utils.findRequiredView(source, R.id.private_more_subscribe_close, "field 'privateMoreSubscribeClose' and method 'onViewClicked'");
        target.privateMoreSubscribeClose = Utils.castView(view, R.id.private_more_subscribe_close, "field 'privateMoreSubscribeClose'", CheckBox.class);
        view2131300784 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.private_more_subscribe_open, "field 'privateMoreSubscribeOpen' and method 'onViewClicked'");
        target.privateMoreSubscribeOpen = Utils.castView(view, R.id.private_more_subscribe_open, "field 'privateMoreSubscribeOpen'", CheckBox.class);
        view2131300786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Stored only; this binding attaches nothing to the open layout.
        target.privateMoreSubscribeOpenLayout = Utils.findRequiredViewAsType(source, R.id.private_more_subscribe_open_layout, "field 'privateMoreSubscribeOpenLayout'", LinearLayout.class);
        // Cast to AutoRightEditText, so the layout must declare that widget for this id or binding
        // fails here.
        target.privateMoreSubscribeNumber = Utils.findRequiredViewAsType(source, R.id.private_more_subscribe_number, "field 'privateMoreSubscribeNumber'", AutoRightEditText.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local first, so fields can still be cleared after this.target is
        // nulled.
        PrivateMoreSubscribeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.privateMoreSubscribeClose = null;
        target.privateMoreSubscribeOpen = null;
        target.privateMoreSubscribeOpenLayout = null;
        target.privateMoreSubscribeNumber = null;

        // Listeners are cleared through the stored views because the target's fields are already
        // null at this point; each stored reference is then dropped.
        view2131299662.setOnClickListener(null);
        view2131299662 = null;
        view2131299664.setOnClickListener(null);
        view2131299664 = null;
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131300786.setOnClickListener(null);
        view2131300786 = null;
    }
}
