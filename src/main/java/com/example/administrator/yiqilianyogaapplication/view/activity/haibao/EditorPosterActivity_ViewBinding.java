/*
 * Finds the poster editor's views under a root view, stores them in fields of the given
 * EditorPosterActivity, and sends clicks on three of them to its onViewClicked. The constructor
 * does all the binding at once, so the target's fields can be used as soon as it returns. unbind
 * reverses every field assignment and listener. It may run only once per instance.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class EditorPosterActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null. A null value therefore marks the binding as cleared
   * for the double-unbind check.
   */
  private EditorPosterActivity target;

  /**
   * These three fields keep the views that received click listeners, so that unbind can detach
   * them later.
   */
  private View view7f09088f;

  private View view7f0911b0;

  private View view7f0911b2;

  /**
   * Searches the activity's whole window from the decor view down, so it must be called after the
   * content view is set. Otherwise every required lookup fails.
   */
  public EditorPosterActivity_ViewBinding(EditorPosterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditorPosterActivity_ViewBinding(final EditorPosterActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an IllegalStateException that names the field when the id is
    // absent under source or the view has another type. A layout change that drops or retypes a
    // view therefore fails here at bind time, not later as a null field.
    target.editorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_name, "field 'editorPosterVenueName'", EditText.class);
    target.editorPosterName = Utils.findRequiredViewAsType(source, R.id.editor_poster_name, "field 'editorPosterName'", EditText.class);
    target.editorPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_original_price, "field 'editorPosterOriginalPrice'", TextView.class);
    target.editorPosterPrice = Utils.findRequiredViewAsType(source, R.id.editor_poster_price, "field 'editorPosterPrice'", TextView.class);
    target.editorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_start_time, "field 'editorPosterStartTime'", TextView.class);
    target.editorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.editor_poster_end_time, "field 'editorPosterEndTime'", TextView.class);
    target.editorPosterPhone = Utils.findRequiredViewAsType(source, R.id.editor_poster_phone, "field 'editorPosterPhone'", EditText.class);
    target.editorPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.editor_poster_venue_address, "field 'editorPosterVenueAddress'", EditText.class);
    target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
    target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
    target.startTimeLayout = Utils.findRequiredViewAsType(source, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    target.endTimeLayout = Utils.findRequiredViewAsType(source, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
    target.ivShopGifts = Utils.findRequiredViewAsType(source, R.id.iv_shop_gifts, "field 'ivShopGifts'", ImageView.class);
    target.ivDelGifts = Utils.findRequiredViewAsType(source, R.id.iv_del_gifts, "field 'ivDelGifts'", ImageView.class);
    // Each clickable view is found once as a plain View, then cast for the field, and the same
    // reference is kept for unbind. The description names both the field and the method, so a
    // failure message points at either use.
    view = Utils.findRequiredView(source, R.id.gifts_pic_layout, "field 'giftsPicLayout' and method 'onViewClicked'");
    target.giftsPicLayout = Utils.castView(view, R.id.gifts_pic_layout, "field 'giftsPicLayout'", RelativeLayout.class);
    view7f09088f = view;
    // The anonymous listener captures target, so clicks reach the activity until unbind removes
    // the listener. The debouncing base class filters out rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.giftsPicturesLayout = Utils.findRequiredViewAsType(source, R.id.gifts_pictures_layout, "field 'giftsPicturesLayout'", RelativeLayout.class);
    target.giftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.gifts_name_input_ed, "field 'giftsNameInputEd'", EditText.class);
    target.changguangbiaoyu = Utils.findRequiredViewAsType(source, R.id.changguangbiaoyu, "field 'changguangbiaoyu'", TextView.class);
    target.editorPosterVenuesSlogan = Utils.findRequiredViewAsType(source, R.id.editor_poster_venues_slogan, "field 'editorPosterVenuesSlogan'", EditText.class);
    target.posterVenuesSloganLayout = Utils.findRequiredViewAsType(source, R.id.poster_venues_slogan_layout, "field 'posterVenuesSloganLayout'", RelativeLayout.class);
    target.posterVenueNameLayout = Utils.findRequiredViewAsType(source, R.id.poster_venue_name_layout, "field 'posterVenueNameLayout'", RelativeLayout.class);
    target.editorPosterVenuesPeople = Utils.findRequiredViewAsType(source, R.id.editor_poster_venues_people, "field 'editorPosterVenuesPeople'", EditText.class);
    target.posterVenuesPeopleLayout = Utils.findRequiredViewAsType(source, R.id.poster_venues_people_layout, "field 'posterVenuesPeopleLayout'", RelativeLayout.class);
    // The back and menu buttons call the same onViewClicked as the gifts layout, so the handler
    // can tell the three apart only by the view it is passed.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view7f0911b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view7f0911b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local and clears the field before anything else. A second call then
    // finds null and throws, instead of clearing fields twice.
    EditorPosterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from keeping these views alive after unbind.
    // Activity code that reads the fields afterwards sees null.
    target.editorPosterVenueName = null;
    target.editorPosterName = null;
    target.editorPosterOriginalPrice = null;
    target.editorPosterPrice = null;
    target.editorPosterStartTime = null;
    target.editorPosterEndTime = null;
    target.editorPosterPhone = null;
    target.editorPosterVenueAddress = null;
    target.changguanmingcheng = null;
    target.houdongmingcheng = null;
    target.startTimeLayout = null;
    target.endTimeLayout = null;
    target.lianxidianhua = null;
    target.changguandizhi = null;
    target.ivShopGifts = null;
    target.ivDelGifts = null;
    target.giftsPicLayout = null;
    target.giftsPicturesLayout = null;
    target.giftsNameInputEd = null;
    target.changguangbiaoyu = null;
    target.editorPosterVenuesSlogan = null;
    target.posterVenuesSloganLayout = null;
    target.posterVenueNameLayout = null;
    target.editorPosterVenuesPeople = null;
    target.posterVenuesPeopleLayout = null;
    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;

    // Removing the listeners breaks the reference each listener holds to the activity. Nulling the
    // fields then releases the views. These fields are non-null only once the constructor has
    // completed.
    view7f09088f.setOnClickListener(null);
    view7f09088f = null;
    view7f0911b0.setOnClickListener(null);
    view7f0911b0 = null;
    view7f0911b2.setOnClickListener(null);
    view7f0911b2 = null;
  }
}
