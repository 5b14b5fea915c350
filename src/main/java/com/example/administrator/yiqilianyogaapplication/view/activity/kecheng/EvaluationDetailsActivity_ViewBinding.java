/*
 * Butter Knife binding for EvaluationDetailsActivity. The constructor finds every @BindView id in
 * the source view and writes the cast views into the activity's fields. It also routes taps on the
 * back arrow to onViewClicked through a debouncing listener. unbind nulls all of those fields,
 * detaches that listener and drops the target. Because the fields are set here, they are ready
 * only after the binding is built, and using them after unbind gives null.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.kecheng;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.makeramen.roundedimageview.RoundedImageView;

import me.zhouzhuo.zzratingbar.ZzRatingBar;

public class EvaluationDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null afterwards marks the binding as released.
     */
    private EvaluationDetailsActivity target;

    /**
     * Only the back arrow has a click listener, so it is the only view this class keeps for
     * unbind.
     */
    private View toolbarGeneralBackView;

    @UiThread
    public EvaluationDetailsActivity_ViewBinding(EvaluationDetailsActivity target) {
        // Binds against the activity's decor view, so every id must be somewhere in its content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EvaluationDetailsActivity_ViewBinding(final EvaluationDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Throws if toolbar_general_back is missing, and the message names both the field and the
        // onViewClicked method.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        // castView throws if the view is not an ImageView, so the layout type has to match the
        // field type.
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        toolbarGeneralBackView = view;
        // Taps that come too close after one another are dropped, so onViewClicked and its finish
        // run once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // Each findRequiredViewAsType fails on a missing id or a wrong class, so renaming a layout
        // id or changing a view's type breaks the screen at bind time.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // The course picture must be a RoundedImageView, because that is the type the activity's
        // field declares.
        target.evaluationDetailsCoursePic = Utils.findRequiredViewAsType(source, R.id.evaluation_details_course_pic, "field 'evaluationDetailsCoursePic'", RoundedImageView.class);
        target.evaluationDetailsCourseType = Utils.findRequiredViewAsType(source, R.id.evaluation_details_course_type, "field 'evaluationDetailsCourseType'", TextView.class);
        target.evaluationDetailsCourseName = Utils.findRequiredViewAsType(source, R.id.evaluation_details_course_name, "field 'evaluationDetailsCourseName'", TextView.class);
        target.evaluationDetailsMinutes = Utils.findRequiredViewAsType(source, R.id.evaluation_details_minutes, "field 'evaluationDetailsMinutes'", TextView.class);
        target.evaluationDetailsHean = Utils.findRequiredViewAsType(source, R.id.evaluation_details_hean, "field 'evaluationDetailsHean'", TextView.class);
        // The rating bar must be a ZzRatingBar, because the activity calls setRating on it.
        target.evaluationDetailsEasyStar = Utils.findRequiredViewAsType(source, R.id.evaluation_details_easy_star, "field 'evaluationDetailsEasyStar'", ZzRatingBar.class);
        target.evaluationDetailsCount = Utils.findRequiredViewAsType(source, R.id.evaluation_details_count, "field 'evaluationDetailsCount'", TextView.class);
        target.evaluationDetailsRecycler = Utils.findRequiredViewAsType(source, R.id.evaluation_details_recycler, "field 'evaluationDetailsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        EvaluationDetailsActivity target = this.target;
        // Reading the target into a local and nulling the field first means a second unbind throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code running after unbind cannot use
        // them.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.evaluationDetailsCoursePic = null;
        target.evaluationDetailsCourseType = null;
        target.evaluationDetailsCourseName = null;
        target.evaluationDetailsMinutes = null;
        target.evaluationDetailsHean = null;
        target.evaluationDetailsEasyStar = null;
        target.evaluationDetailsCount = null;
        target.evaluationDetailsRecycler = null;

        // Removing the listener stops the back arrow from calling into an activity whose bindings
        // are released.
        toolbarGeneralBackView.setOnClickListener(null);
        toolbarGeneralBackView = null;
    }
}
