/*
 * Connects the image-note curriculum screen's layout to its activity's fields and click handling,
 * using ButterKnife's helpers. The constructor looks up each view under the given root, casts it
 * to the field's declared type and stores it on the target. For the sixteen clickable views it
 * also keeps a private reference and installs a debounced listener that forwards to the target's
 * single onViewClicked(View) handler. unbind() reverses this: it clears all twenty-three target
 * fields, then detaches and drops every listener, and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.curriculum;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Implements Unbinder so the owning activity can release its view references and listeners by
 * calling unbind() when its views go away.
 */
public class CurriculumImageNoteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind runs; once it is null, the bindings count as already cleared
     * and a second unbind fails.
     */
    private CurriculumImageNoteActivity target;

    /**
     * These sixteen fields keep the clickable views so unbind() can remove their listeners. They
     * are needed because the target's own fields are nulled first and could no longer be used for
     * that.
     */
    private View view7f0911b0;
    private View view7f0906dd;
    private View view7f0905cc;
    private View view7f0905d9;
    private View view7f0905db;
    private View view7f0905dd;
    private View view7f0905cb;
    private View view7f0905dc;
    private View view7f0905da;
    private View view7f0905c7;
    private View view7f0905c6;
    private View view7f0905ca;
    private View view7f0905de;
    private View view7f0905c9;
    private View view7f0905c8;
    private View view7f0905c4;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set;
     * otherwise the required lookups find nothing and throw.
     */
    public CurriculumImageNoteActivity_ViewBinding(CurriculumImageNoteActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required. If a view id is absent from source, Utils throws an
     * IllegalStateException whose message includes the quoted field description, and castView
     * throws likewise when the view is not of the expected class. The target parameter is final so
     * the anonymous listeners can capture it.
     */
    public CurriculumImageNoteActivity_ViewBinding(final CurriculumImageNoteActivity target, View source) {
        this.target = target;

        View view;
        // The back button is both a field and a click source, so it is found with
        // findRequiredView, cast separately, and remembered in view7f0911b0 before the listener is
        // attached.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view7f0911b0 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, then calls doClick. doClick passes the clicked view on so onViewClicked can
        // tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views with no click handler are found and cast in one call and need no private
        // reference, since unbind only nulls their fields.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        target.curriculumTableImageTitle = Utils.findRequiredViewAsType(source, R.id.curriculum_table_image_title, "field 'curriculumTableImageTitle'", EditText.class);
        target.imageNoteTitle = Utils.findRequiredViewAsType(source, R.id.image_note_title, "field 'imageNoteTitle'", LinearLayout.class);
        target.curriculumTableImageNodes = Utils.findRequiredViewAsType(source, R.id.curriculum_table_image_nodes, "field 'curriculumTableImageNodes'", EditText.class);
        // The download control routes to the same onViewClicked as the back button; every
        // clickable view in this constructor shares that one handler.
        view = Utils.findRequiredView(source, R.id.download_table_pic, "field 'downloadTablePic' and method 'onViewClicked'");
        target.downloadTablePic = Utils.castView(view, R.id.download_table_pic, "field 'downloadTablePic'", TextView.class);
        view7f0906dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The thirteen checkboxes from here down follow the same pattern, each bound as a CheckBox
        // and wired to onViewClicked. Android toggles a CheckBox before calling its click
        // listener, so isChecked() inside onViewClicked already shows the new state.
        view = Utils.findRequiredView(source, R.id.curriculum_table_group_check, "field 'curriculumTableGroupCheck' and method 'onViewClicked'");
        target.curriculumTableGroupCheck = Utils.castView(view, R.id.curriculum_table_group_check, "field 'curriculumTableGroupCheck'", CheckBox.class);
        view7f0905cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_private_check, "field 'curriculumTablePrivateCheck' and method 'onViewClicked'");
        target.curriculumTablePrivateCheck = Utils.castView(view, R.id.curriculum_table_private_check, "field 'curriculumTablePrivateCheck'", CheckBox.class);
        view7f0905d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_small_check, "field 'curriculumTableSmallCheck' and method 'onViewClicked'");
        target.curriculumTableSmallCheck = Utils.castView(view, R.id.curriculum_table_small_check, "field 'curriculumTableSmallCheck'", CheckBox.class);
        view7f0905db = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_teach_check, "field 'curriculumTableTeachCheck' and method 'onViewClicked'");
        target.curriculumTableTeachCheck = Utils.castView(view, R.id.curriculum_table_teach_check, "field 'curriculumTableTeachCheck'", CheckBox.class);
        view7f0905dd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_goods_check, "field 'curriculumTableGoodsCheck' and method 'onViewClicked'");
        target.curriculumTableGoodsCheck = Utils.castView(view, R.id.curriculum_table_goods_check, "field 'curriculumTableGoodsCheck'", CheckBox.class);
        view7f0905cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_small_program_check, "field 'curriculumTableSmallProgramCheck' and method 'onViewClicked'");
        target.curriculumTableSmallProgramCheck = Utils.castView(view, R.id.curriculum_table_small_program_check, "field 'curriculumTableSmallProgramCheck'", CheckBox.class);
        view7f0905dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_qr_code_check, "field 'curriculumTableQrCodeCheck' and method 'onViewClicked'");
        target.curriculumTableQrCodeCheck = Utils.castView(view, R.id.curriculum_table_qr_code_check, "field 'curriculumTableQrCodeCheck'", CheckBox.class);
        view7f0905da = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_coach_check, "field 'curriculumTableCoachCheck' and method 'onViewClicked'");
        target.curriculumTableCoachCheck = Utils.castView(view, R.id.curriculum_table_coach_check, "field 'curriculumTableCoachCheck'", CheckBox.class);
        view7f0905c7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_classroom_check, "field 'curriculumTableClassroomCheck' and method 'onViewClicked'");
        target.curriculumTableClassroomCheck = Utils.castView(view, R.id.curriculum_table_classroom_check, "field 'curriculumTableClassroomCheck'", CheckBox.class);
        view7f0905c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_difficulty_check, "field 'curriculumTableDifficultyCheck' and method 'onViewClicked'");
        target.curriculumTableDifficultyCheck = Utils.castView(view, R.id.curriculum_table_difficulty_check, "field 'curriculumTableDifficultyCheck'", CheckBox.class);
        view7f0905ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_type_check, "field 'curriculumTableTypeCheck' and method 'onViewClicked'");
        target.curriculumTableTypeCheck = Utils.castView(view, R.id.curriculum_table_type_check, "field 'curriculumTableTypeCheck'", CheckBox.class);
        view7f0905de = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_date_check, "field 'curriculumTableDateCheck' and method 'onViewClicked'");
        target.curriculumTableDateCheck = Utils.castView(view, R.id.curriculum_table_date_check, "field 'curriculumTableDateCheck'", CheckBox.class);
        view7f0905c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.curriculum_table_color_check, "field 'curriculumTableColorCheck' and method 'onViewClicked'");
        target.curriculumTableColorCheck = Utils.castView(view, R.id.curriculum_table_color_check, "field 'curriculumTableColorCheck'", CheckBox.class);
        view7f0905c8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The background row is a RelativeLayout, not a CheckBox, but it is bound and wired the
        // same way; the name label below it is bound without a listener.
        view = Utils.findRequiredView(source, R.id.curriculum_table_background, "field 'curriculumTableBackground' and method 'onViewClicked'");
        target.curriculumTableBackground = Utils.castView(view, R.id.curriculum_table_background, "field 'curriculumTableBackground'", RelativeLayout.class);
        view7f0905c4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.curriculumTableBackgroundName = Utils.findRequiredViewAsType(source, R.id.curriculum_table_background_name, "field 'curriculumTableBackgroundName'", AppCompatTextView.class);
    }

    /**
     * Throws if called a second time, because target is nulled right after the check. Listener
     * cleanup then runs on the stored view references rather than on the activity's fields.
     */
    @Override
    public void unbind() {
        // Copies target into a local so the field can be cleared at once while the local is still
        // used to null the activity's view fields.
        CurriculumImageNoteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the activity from holding onto views of a layout that is
        // being torn down.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.curriculumTableImageTitle = null;
        target.imageNoteTitle = null;
        target.curriculumTableImageNodes = null;
        target.downloadTablePic = null;
        target.curriculumTableGroupCheck = null;
        target.curriculumTablePrivateCheck = null;
        target.curriculumTableSmallCheck = null;
        target.curriculumTableTeachCheck = null;
        target.curriculumTableGoodsCheck = null;
        target.curriculumTableSmallProgramCheck = null;
        target.curriculumTableQrCodeCheck = null;
        target.curriculumTableCoachCheck = null;
        target.curriculumTableClassroomCheck = null;
        target.curriculumTableDifficultyCheck = null;
        target.curriculumTableTypeCheck = null;
        target.curriculumTableDateCheck = null;
        target.curriculumTableColorCheck = null;
        target.curriculumTableBackground = null;
        target.curriculumTableBackgroundName = null;

        // Removing each listener breaks the link from the view back to the target through the
        // anonymous listener; the binder's own reference is then dropped too.
        view7f0911b0.setOnClickListener(null);
        view7f0911b0 = null;
        view7f0906dd.setOnClickListener(null);
        view7f0906dd = null;
        view7f0905cc.setOnClickListener(null);
        view7f0905cc = null;
        view7f0905d9.setOnClickListener(null);
        view7f0905d9 = null;
        view7f0905db.setOnClickListener(null);
        view7f0905db = null;
        view7f0905dd.setOnClickListener(null);
        view7f0905dd = null;
        view7f0905cb.setOnClickListener(null);
        view7f0905cb = null;
        view7f0905dc.setOnClickListener(null);
        view7f0905dc = null;
        view7f0905da.setOnClickListener(null);
        view7f0905da = null;
        view7f0905c7.setOnClickListener(null);
        view7f0905c7 = null;
        view7f0905c6.setOnClickListener(null);
        view7f0905c6 = null;
        view7f0905ca.setOnClickListener(null);
        view7f0905ca = null;
        view7f0905de.setOnClickListener(null);
        view7f0905de = null;
        view7f0905c9.setOnClickListener(null);
        view7f0905c9 = null;
        view7f0905c8.setOnClickListener(null);
        view7f0905c8 = null;
        view7f0905c4.setOnClickListener(null);
        view7f0905c4 = null;
    }
}
