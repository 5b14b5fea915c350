/*
 * Finds the views of AddNewVisitorsActivity under a root view and stores them in its fields. It
 * also routes clicks on eight of them to the activity's one onViewClicked(View) method, and unbind
 * undoes all of this. Each clickable view is also kept in one of the view2131... fields. unbind
 * needs these to clear listeners after the activity's own fields have been nulled. unbind may run
 * only once, because a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;
import com.example.administrator.yiqilianyogaapplication.widget.CircleImageView;
import com.example.administrator.yiqilianyogaapplication.widget.RegexEditText;
import com.example.administrator.yiqilianyogaapplication.widget.SettingBar;

/**
 * Holds the links between one activity instance and its views from construction until unbind.
 */
public class AddNewVisitorsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null as its "already cleared" flag.
     */
    private AddNewVisitorsActivity target;

    /**
     * Each of these eight fields keeps one clickable view, matched to it by the assignments in the
     * constructor. For example, view2131297420 is the back button and view2131299133 the save
     * button.
     */
    private View view2131297420;
    private View view2131299136;
    private View view2131299117;
    private View view2131299105;
    private View view2131299118;
    private View view2131299134;
    private View view2131299113;
    private View view2131299133;

    public AddNewVisitorsActivity_ViewBinding(AddNewVisitorsActivity target) {
        // Binds against the window's decor view, so the activity's layout must already be set;
        // otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    public AddNewVisitorsActivity_ViewBinding(final AddNewVisitorsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the id is not under source. The text
        // argument only names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // castView checks the found view's type and throws if it is not an ImageView, so a layout
        // change to another widget type fails here at bind time.
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131297420 = view;
        // Every clickable view gets its own debouncing listener, but all of them call the same
        // onViewClicked(View). The clicked view is passed in so the activity can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are looked up and cast in one call, and no view2131... field
        // is kept for them because there is no listener to clear later.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The head image is both stored in the activity and made clickable, like the back button
        // above.
        view = Utils.findRequiredView(source, R.id.add_new_visitors_head_im, "field 'addNewVisitorsHeadIm' and method 'onViewClicked'");
        target.addNewVisitorsHeadIm = Utils.castView(view, R.id.add_new_visitors_head_im, "field 'addNewVisitorsHeadIm'", CircleImageView.class);
        view2131299136 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addNewVisitorsVenueName = Utils.findRequiredViewAsType(source, R.id.add_new_visitors_venue_name, "field 'addNewVisitorsVenueName'", TextView.class);
        // The name and remark inputs use AutoRightEditText and the mobile input uses
        // RegexEditText; none of the three gets a listener here.
        target.addNewVisitorsName = Utils.findRequiredViewAsType(source, R.id.add_new_visitors_name, "field 'addNewVisitorsName'", AutoRightEditText.class);
        // The sex, birthday, consultant, source and experience class rows are SettingBar views,
        // and every one of them forwards clicks to onViewClicked.
        view = Utils.findRequiredView(source, R.id.add_new_visitors_sex, "field 'addNewVisitorsSex' and method 'onViewClicked'");
        target.addNewVisitorsSex = Utils.castView(view, R.id.add_new_visitors_sex, "field 'addNewVisitorsSex'", SettingBar.class);
        view2131299117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addNewVisitorsMobile = Utils.findRequiredViewAsType(source, R.id.add_new_visitors_mobile, "field 'addNewVisitorsMobile'", RegexEditText.class);
        view = Utils.findRequiredView(source, R.id.add_new_visitors_birthday, "field 'addNewVisitorsBirthday' and method 'onViewClicked'");
        target.addNewVisitorsBirthday = Utils.castView(view, R.id.add_new_visitors_birthday, "field 'addNewVisitorsBirthday'", SettingBar.class);
        view2131299105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_new_visitors_consultant, "field 'addNewVisitorsConsultant' and method 'onViewClicked'");
        target.addNewVisitorsConsultant = Utils.castView(view, R.id.add_new_visitors_consultant, "field 'addNewVisitorsConsultant'", SettingBar.class);
        view2131299118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_new_visitors_source, "field 'addNewVisitorsSource' and method 'onViewClicked'");
        target.addNewVisitorsSource = Utils.castView(view, R.id.add_new_visitors_source, "field 'addNewVisitorsSource'", SettingBar.class);
        view2131299134 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.add_new_visitors_experience_class, "field 'addNewVisitorsExperienceClass' and method 'onViewClicked'");
        target.addNewVisitorsExperienceClass = Utils.castView(view, R.id.add_new_visitors_experience_class, "field 'addNewVisitorsExperienceClass'", SettingBar.class);
        view2131299113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.addNewVisitorsRemark = Utils.findRequiredViewAsType(source, R.id.add_new_visitors_remark, "field 'addNewVisitorsRemark'", AutoRightEditText.class);
        // The save button is bound last; like the rows above it, it reports through onViewClicked,
        // not a separate method.
        view = Utils.findRequiredView(source, R.id.add_new_visitors_save, "field 'addNewVisitorsSave' and method 'onViewClicked'");
        target.addNewVisitorsSave = Utils.castView(view, R.id.add_new_visitors_save, "field 'addNewVisitorsSave'", TextView.class);
        view2131299133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local and the field is cleared before any work, so a repeated
        // unbind hits the throw instead of nulling fields twice.
        AddNewVisitorsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field lets the activity drop its references to the view tree after
        // unbind.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.addNewVisitorsHeadIm = null;
        target.addNewVisitorsVenueName = null;
        target.addNewVisitorsName = null;
        target.addNewVisitorsSex = null;
        target.addNewVisitorsMobile = null;
        target.addNewVisitorsBirthday = null;
        target.addNewVisitorsConsultant = null;
        target.addNewVisitorsSource = null;
        target.addNewVisitorsExperienceClass = null;
        target.addNewVisitorsRemark = null;
        target.addNewVisitorsSave = null;

        // Each listener captures target, so clearing it removes the path from the view back to the
        // activity. The field is then nulled so this binding also lets go of the view.
        view2131297420.setOnClickListener(null);
        view2131297420 = null;
        view2131299136.setOnClickListener(null);
        view2131299136 = null;
        view2131299117.setOnClickListener(null);
        view2131299117 = null;
        view2131299105.setOnClickListener(null);
        view2131299105 = null;
        view2131299118.setOnClickListener(null);
        view2131299118 = null;
        view2131299134.setOnClickListener(null);
        view2131299134 = null;
        view2131299113.setOnClickListener(null);
        view2131299113 = null;
        view2131299133.setOnClickListener(null);
        view2131299133 = null;
    }
}
