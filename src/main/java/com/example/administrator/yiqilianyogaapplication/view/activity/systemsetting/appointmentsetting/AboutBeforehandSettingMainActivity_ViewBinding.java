/*
 * Wires AboutBeforehandSettingMainActivity's annotated views at runtime. The constructor looks up
 * each required view in the source tree and casts it into the activity's field. For the eight
 * clickable views it also installs a debouncing listener that forwards to the activity's onClick.
 * Those eight views are kept in fields so unbind can detach their listeners. unbind nulls every
 * injected field and listener, and a second call throws.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.systemsetting.appointmentsetting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class AboutBeforehandSettingMainActivity_ViewBinding implements Unbinder
{
    /**
     * This is the activity being bound. It becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private AboutBeforehandSettingMainActivity target;

    /**
     * These clickable views are kept only so unbind can remove their listeners, one for each id
     * handled by onClick.
     */
    private View view2131300784;
    private View view2131298423;
    private View view2131298473;
    private View view2131299574;
    private View view2131300493;
    private View view2131297720;
    private View view2131299768;
    private View view2131300666;

    /**
     * Binds against the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public AboutBeforehandSettingMainActivity_ViewBinding(AboutBeforehandSettingMainActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if a required view is missing or has the wrong type, and the message
     * names the field. A layout change that drops an id fails here, at bind time.
     */
    public AboutBeforehandSettingMainActivity_ViewBinding(final AboutBeforehandSettingMainActivity target, View source)
    {
        this.target = target;

        View view;
        // The back view follows the pattern every clickable view uses: find it, cast it into the
        // field, remember it, then attach a listener.
        view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onClick'");
        target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
        view2131300784 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. doClick
        // then passes the view to the activity's single onClick, which switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        // Title, menu and layout are only injected. They get no listener, so no view field is kept
        // for them.
        target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
        target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
        target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
        // Each card below repeats the same find, cast, remember and listen steps, with its own
        // remembered field.
        view = Utils.findRequiredView(source, R.id.general_setting, "field 'generalSetting' and method 'onClick'");
        target.generalSetting = Utils.castView(view, R.id.general_setting, "field 'generalSetting'", CardView.class);
        view2131298423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.group_class_setting_setting, "field 'groupClassSettingSetting' and method 'onClick'");
        target.groupClassSettingSetting = Utils.castView(view, R.id.group_class_setting_setting, "field 'groupClassSettingSetting'", CardView.class);
        view2131298473 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.personal_training_setting_setting, "field 'personalTrainingSettingSetting' and method 'onClick'");
        target.personalTrainingSettingSetting = Utils.castView(view, R.id.personal_training_setting_setting, "field 'personalTrainingSettingSetting'", CardView.class);
        view2131299574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.small_class_setting_setting, "field 'smallClassSettingSetting' and method 'onClick'");
        target.smallClassSettingSetting = Utils.castView(view, R.id.small_class_setting_setting, "field 'smallClassSettingSetting'", CardView.class);
        view2131300493 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.culture_class_setting_setting, "field 'cultureClassSettingSetting' and method 'onClick'");
        target.cultureClassSettingSetting = Utils.castView(view, R.id.culture_class_setting_setting, "field 'cultureClassSettingSetting'", CardView.class);
        view2131297720 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.quality_class_setting_setting, "field 'qualityClassSettingSetting' and method 'onClick'");
        target.qualityClassSettingSetting = Utils.castView(view, R.id.quality_class_setting_setting, "field 'qualityClassSettingSetting'", CardView.class);
        view2131299768 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);

            }
        });
        // This is the last clickable view, and its remembered field completes the eight that
        // unbind clears.
        view = Utils.findRequiredView(source, R.id.sweep_code_sign_setting_setting, "field 'sweepCodeSignSettingSetting' and method 'onClick'");
        target.sweepCodeSignSettingSetting = Utils.castView(view, R.id.sweep_code_sign_setting_setting, "field 'sweepCodeSignSettingSetting'", CardView.class);
        view2131300666 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    /**
     * Must be called at most once. After it runs, the activity's view fields are null and the
     * views no longer call onClick.
     */
    @Override
    public void unbind()
    {
        // Copies target into a local and nulls the field first, so a second call fails at the null
        // check.
        AboutBeforehandSettingMainActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the injected fields drops the activity's references to views from the released
        // hierarchy.
        target.toolbarGeneralBack = null;
        target.toolbarGeneralTitle = null;
        target.toolbarGeneralMenu = null;
        target.toolbarGeneralLayout = null;
        target.generalSetting = null;
        target.groupClassSettingSetting = null;
        target.personalTrainingSettingSetting = null;
        target.smallClassSettingSetting = null;
        target.cultureClassSettingSetting = null;
        target.qualityClassSettingSetting = null;
        target.sweepCodeSignSettingSetting = null;

        // The anonymous listeners reference the activity, so they are removed from each view
        // before the remembered field is cleared.
        view2131300784.setOnClickListener(null);
        view2131300784 = null;
        view2131298423.setOnClickListener(null);
        view2131298423 = null;
        view2131298473.setOnClickListener(null);
        view2131298473 = null;
        view2131299574.setOnClickListener(null);
        view2131299574 = null;
        view2131300493.setOnClickListener(null);
        view2131300493 = null;
        view2131297720.setOnClickListener(null);
        view2131297720 = null;
        view2131299768.setOnClickListener(null);
        view2131299768 = null;
        view2131300666.setOnClickListener(null);
        view2131300666 = null;
    }
}
