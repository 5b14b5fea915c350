/*
 * Finds the five views of ApplyCardReferralsActivity under a root view and stores them in its
 * fields. Clicks on the cancel text are routed to the activity's no-argument onViewClicked().
 * unbind reverses this and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.member;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ApplyCardReferralsActivity_ViewBinding implements Unbinder {
    private ApplyCardReferralsActivity target;

    /**
     * Keeps the cancel view, the only one with a listener, so unbind can clear that listener.
     */
    private View view2131298505;

    public ApplyCardReferralsActivity_ViewBinding(ApplyCardReferralsActivity target) {
        // Uses the window's decor view, so the activity's layout must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public ApplyCardReferralsActivity_ViewBinding(final ApplyCardReferralsActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // another type.
        target.advanceAboutSearchIm = Utils.findRequiredViewAsType(source, R.id.advance_about_search_im, "field 'advanceAboutSearchIm'", ImageView.class);
        target.referralsCardSearchEd = Utils.findRequiredViewAsType(source, R.id.referrals_card_search_ed, "field 'referralsCardSearchEd'", EditText.class);
        target.chainSearchLayout = Utils.findRequiredViewAsType(source, R.id.chain_search_layout, "field 'chainSearchLayout'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.referrals_card_cancel, "field 'referralsCardCancel' and method 'onViewClicked'");
        target.referralsCardCancel = Utils.castView(view, R.id.referrals_card_cancel, "field 'referralsCardCancel'", TextView.class);
        view2131298505 = view;
        // The debounced listener calls onViewClicked() without the view, because this activity's
        // handler takes no argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.referralsCardRecycler = Utils.findRequiredViewAsType(source, R.id.referrals_card_recycler, "field 'referralsCardRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Clears target first so a second unbind throws. It then nulls the fields and removes the
        // cancel listener, which captured the activity.
        ApplyCardReferralsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advanceAboutSearchIm = null;
        target.referralsCardSearchEd = null;
        target.chainSearchLayout = null;
        target.referralsCardCancel = null;
        target.referralsCardRecycler = null;

        view2131298505.setOnClickListener(null);
        view2131298505 = null;
    }
}
