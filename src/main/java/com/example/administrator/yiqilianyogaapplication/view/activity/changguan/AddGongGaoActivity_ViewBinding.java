/*
 * Fills the add-announcement activity's ten view fields from views looked up by id under a root
 * view, and forwards clicks on the back icon, the save button and both release choices to the
 * activity's onViewClicked. unbind, callable once, nulls those fields and detaches the four
 * listeners it installed.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.changguan;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.widget.AutoRightEditText;

public class AddGongGaoActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind so the activity's fields can be cleared later.
   */
  private AddGongGaoActivity target;

  private View toolbarGeneralBackView;

  /**
   * Saved so unbind can detach its listener, like the other three clickable-view fields.
   */
  private View addAnnouncementSaveView;

  private View addAnnouncementImmediatelyReleaseView;

  private View addAnnouncementNoReleaseView;

  @UiThread
  public AddGongGaoActivity_ViewBinding(AddGongGaoActivity target) {
    // Searching from the decor view covers the whole window, which requires setContentView to have
    // run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGongGaoActivity_ViewBinding(final AddGongGaoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws at bind time, with the description naming both the field and the click
    // method bound to it.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    toolbarGeneralBackView = view;
    // Rapid repeat taps are debounced, so one press of save or a release option leads to a single
    // handler call; those paths send a network request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    target.toolbarGeneralMenu = Utils.findRequiredViewAsType(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    target.addAnnouncementTittle = Utils.findRequiredViewAsType(source, R.id.add_announcement_tittle, "field 'addAnnouncementTittle'", AutoRightEditText.class);
    target.addAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.add_announcement_content, "field 'addAnnouncementContent'", AutoRightEditText.class);
    view = Utils.findRequiredView(source, R.id.add_announcement_save, "field 'addAnnouncementSave' and method 'onViewClicked'");
    target.addAnnouncementSave = Utils.castView(view, R.id.add_announcement_save, "field 'addAnnouncementSave'", Button.class);
    addAnnouncementSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the form and the release-choice panel are bound because the activity toggles their
    // visibility when save is pressed.
    target.addAnnouncement = Utils.findRequiredViewAsType(source, R.id.add_announcement, "field 'addAnnouncement'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_announcement_immediately_release, "field 'addAnnouncementImmediatelyRelease' and method 'onViewClicked'");
    target.addAnnouncementImmediatelyRelease = Utils.castView(view, R.id.add_announcement_immediately_release, "field 'addAnnouncementImmediatelyRelease'", TextView.class);
    addAnnouncementImmediatelyReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_announcement_no_release, "field 'addAnnouncementNoRelease' and method 'onViewClicked'");
    target.addAnnouncementNoRelease = Utils.castView(view, R.id.add_announcement_no_release, "field 'addAnnouncementNoRelease'", TextView.class);
    addAnnouncementNoReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addAnnouncementRelease = Utils.findRequiredViewAsType(source, R.id.add_announcement_release, "field 'addAnnouncementRelease'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddGongGaoActivity target = this.target;
    // Calling unbind twice fails here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so no click handler may read them once unbind has
    // run.
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.addAnnouncementTittle = null;
    target.addAnnouncementContent = null;
    target.addAnnouncementSave = null;
    target.addAnnouncement = null;
    target.addAnnouncementImmediatelyRelease = null;
    target.addAnnouncementNoRelease = null;
    target.addAnnouncementRelease = null;

    // Each listener holds the activity, so removing it keeps a surviving view from holding the
    // activity alive.
    toolbarGeneralBackView.setOnClickListener(null);
    toolbarGeneralBackView = null;
    addAnnouncementSaveView.setOnClickListener(null);
    addAnnouncementSaveView = null;
    addAnnouncementImmediatelyReleaseView.setOnClickListener(null);
    addAnnouncementImmediatelyReleaseView = null;
    addAnnouncementNoReleaseView.setOnClickListener(null);
    addAnnouncementNoReleaseView = null;
  }
}
