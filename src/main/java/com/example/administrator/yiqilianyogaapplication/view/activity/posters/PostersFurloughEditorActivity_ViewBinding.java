/*
 * Connects PostersFurloughEditorActivity's annotated fields and its click handler to the inflated
 * layout. The constructor looks up each required view by id and assigns it to the target's field.
 * For the back button, the done menu and the QR area, it also attaches a debouncing listener that
 * forwards to onViewClicked, and it keeps those three views so their listeners can be removed
 * later. unbind reverses all of this and may run only once per binding.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class PostersFurloughEditorActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity. It becomes null once unbind runs, and that null is how a second unbind
     * call is detected.
     */
    private PostersFurloughEditorActivity target;
    /**
     * The three clickable views are kept only so unbind can detach their listeners.
     */
    private View view7f0a160c;
    private View view7f0a1612;
    private View view7f0a1256;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set before this constructor runs, or the required lookups fail.
     */
    public PostersFurloughEditorActivity_ViewBinding(PostersFurloughEditorActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    public PostersFurloughEditorActivity_ViewBinding(final PostersFurloughEditorActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method so the error message points to the binding that failed.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack =  Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        this.view7f0a160c =  view;
        // Suppresses rapid repeat clicks before forwarding to onViewClicked, which keeps a double
        // tap from starting the album or poster creation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are looked up and cast to the declared type in a single
        // call.
        target.toolbarGeneralTitle =  Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
        target.toolbarGeneralMenu =  Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        this.view7f0a1612 =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbarGeneralLayout =  Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.furloughEditorVenueTitle =  Utils.findRequiredViewAsType(source, R.id.furlough_editor_venue_title, "field 'furloughEditorVenueTitle'", AutoRightEditText.class);
        target.furloughEditorVenueQR =  Utils.findRequiredViewAsType(source, R.id.furlough_editor_venue_QR, "field 'furloughEditorVenueQR'", ImageView.class);
        target.furloughEditorVenueContent =  Utils.findRequiredViewAsType(source, R.id.furlough_editor_venue_content, "field 'furloughEditorVenueContent'", AutoRightEditText.class);
        target.posterEditorVenueName =  Utils.findRequiredViewAsType(source, R.id.poster_editor_venue_name, "field 'posterEditorVenueName'", AutoRightEditText.class);
        view = Utils.findRequiredView(source, R.id.furlough_editor_venue_QR_layout, "field 'furloughEditorVenueQRLayout' and method 'onViewClicked'");
        target.furloughEditorVenueQRLayout =  Utils.castView(view, R.id.furlough_editor_venue_QR_layout, "field 'furloughEditorVenueQRLayout'", RelativeLayout.class);
        this.view7f0a1256 =  view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.furloughEditorVenueQRHint =  Utils.findRequiredViewAsType(source, R.id.furlough_editor_venue_QR_hint, "field 'furloughEditorVenueQRHint'", TextView.class);

    }


    @Override
    public void unbind() {
        PostersFurloughEditorActivity target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so any later call takes the exception path above.
        this.target = null;

        // The field references are dropped so that the activity's fields no longer point at the
        // layout's views.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.furloughEditorVenueTitle = null;
        target.furloughEditorVenueQR = null;
        target.furloughEditorVenueContent = null;
        target.posterEditorVenueName = null;
        target.furloughEditorVenueQRLayout = null;
        target.furloughEditorVenueQRHint = null;

        // Removing each listener breaks the link from the view back to the activity through the
        // listener's captured target.
        view7f0a160c.setOnClickListener(null);
        view7f0a160c = null;

        view7f0a1612.setOnClickListener(null);
        view7f0a1612 = null;

        view7f0a1256.setOnClickListener(null);
        view7f0a1256 = null;

    }

}
