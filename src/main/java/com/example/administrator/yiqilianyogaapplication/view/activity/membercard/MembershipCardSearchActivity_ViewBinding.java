/*
 * Binds the search screen's views to the activity's fields by id and sends taps on the cancel text
 * to onViewClicked, which takes no argument. The cancel view is also kept here, so unbind can
 * remove its listener after the fields are cleared. unbind nulls every field and the target, so a
 * second call throws IllegalStateException.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.membercard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MembershipCardSearchActivity_ViewBinding implements Unbinder {
    private MembershipCardSearchActivity target;

    /**
     * Kept so unbind can detach the cancel listener even though the target's field is cleared
     * first.
     */
    private View view2131299259;

    public MembershipCardSearchActivity_ViewBinding(MembershipCardSearchActivity target) {
        // Searches the window's decor view, so the layout must be set before binding, or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public MembershipCardSearchActivity_ViewBinding(final MembershipCardSearchActivity target, View source) {
        this.target = target;

        View view;
        target.advanceAboutSearchIm = Utils.findRequiredViewAsType(source, R.id.advance_about_search_im, "field 'advanceAboutSearchIm'", ImageView.class);
        target.membershipCardSearchEd = Utils.findRequiredViewAsType(source, R.id.membership_card_search_ed, "field 'membershipCardSearchEd'", EditText.class);
        target.chainSearchLayout = Utils.findRequiredViewAsType(source, R.id.chain_search_layout, "field 'chainSearchLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.membership_card_search_cancel, "field 'membershipCardSearchCancel' and method 'onViewClicked'");
        target.membershipCardSearchCancel = Utils.castView(view, R.id.membership_card_search_cancel, "field 'membershipCardSearchCancel'", TextView.class);
        view2131299259 = view;
        // Debounced, so a burst of quick taps on cancel reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.membershipCardSearchRecycler = Utils.findRequiredViewAsType(source, R.id.membership_card_search_recycler, "field 'membershipCardSearchRecycler'", RecyclerView.class);
        target.searchProgress = Utils.findRequiredViewAsType(source, R.id.search_progress, "field 'searchProgress'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        MembershipCardSearchActivity target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advanceAboutSearchIm = null;
        target.membershipCardSearchEd = null;
        target.chainSearchLayout = null;
        target.membershipCardSearchCancel = null;
        target.membershipCardSearchRecycler = null;
        target.searchProgress = null;

        view2131299259.setOnClickListener(null);
        view2131299259 = null;
    }
}
