/*
 * Connects the five view fields of ChooseActivity to the views with matching ids and clears them
 * again. The one-argument constructor searches the window's decor view, while the two-argument one
 * searches any given root; findRequiredViewAsType fails if an id is missing or has the wrong type.
 * unbind sets all five fields back to null and may run only once.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class ChooseActivity_ViewBinding implements Unbinder {
  private ChooseActivity target;

  public ChooseActivity_ViewBinding(ChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChooseActivity_ViewBinding(ChooseActivity target, View source) {
    this.target = target;

    target.chooseVenueOutTxt = Utils.findRequiredViewAsType(source, R.id.choose_venue_out_txt, "field 'chooseVenueOutTxt'", TextView.class);
    target.rlChange = Utils.findRequiredViewAsType(source, R.id.choose_venue_out, "field 'rlChange'", RelativeLayout.class);
    target.rlBar = Utils.findRequiredViewAsType(source, R.id.rl_bar, "field 'rlBar'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ExpandableListView.class);
    target.chooseProgress = Utils.findRequiredViewAsType(source, R.id.choose_progress, "field 'chooseProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ChooseActivity target = this.target;
    // target is nulled by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chooseVenueOutTxt = null;
    target.rlChange = null;
    target.rlBar = null;
    target.listView = null;
    target.chooseProgress = null;
  }
}
