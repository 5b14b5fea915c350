/*
 * Wires the views of SeckillLimitCustomPostersActivity. The constructor looks up each required
 * view by id under a root view, casts it to the declared widget type and stores it in the
 * activity's field. It also attaches a debounced click listener to the five clickable views, and
 * every one of them forwards to target.onViewClicked. Those five views are kept in this object's
 * own fields so that unbind can detach their listeners. unbind may run once after construction: it
 * clears every activity field, then removes the listeners so the views no longer refer to the
 * activity.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.haibao.seckill;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

/**
 * Holds the activity only between construction and unbind; a null target is how unbind recognises
 * that the bindings were already cleared.
 */
public class SeckillLimitCustomPostersActivity_ViewBinding implements Unbinder {
  private SeckillLimitCustomPostersActivity target;

  /**
   * Kept so unbind can remove the back button's listener; the four view fields below serve the
   * same purpose for the menu text, the start time row, the end time row and the pictures row, in
   * assignment order.
   */
  private View view2131300784;

  private View view2131300786;

  private View view2131300231;

  private View view2131300223;

  private View view2131297936;

  /**
   * Uses the window's decor view as the root, so any id in the activity's whole window can be
   * found; the layout must already be inflated into the window, or the lookups in the two-argument
   * constructor fail.
   */
  public SeckillLimitCustomPostersActivity_ViewBinding(SeckillLimitCustomPostersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeckillLimitCustomPostersActivity_ViewBinding(
      final SeckillLimitCustomPostersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting the field and method description, if
    // the id is absent under source, so a layout missing any bound id fails here instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.toolbar_general_back, "field 'toolbarGeneralBack' and method 'onViewClicked'");
    // castView throws IllegalStateException with the same kind of description if the found view is
    // not an ImageView.
    target.toolbarGeneralBack = Utils.castView(view, R.id.toolbar_general_back, "field 'toolbarGeneralBack'", ImageView.class);
    view2131300784 = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread runs the re-enable
    // it posts after each accepted click; that flag is shared by all such listeners, so two bound
    // views tapped in the same frame produce a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call this one method, and the clicked view passed as p0 is the only
        // thing that tells them apart.
        target.onViewClicked(p0);
      }
    });
    target.toolbarGeneralTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_general_title, "field 'toolbarGeneralTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu' and method 'onViewClicked'");
    target.toolbarGeneralMenu = Utils.castView(view, R.id.toolbar_general_menu, "field 'toolbarGeneralMenu'", TextView.class);
    view2131300786 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one step for views without a click
    // handler; a missing id or wrong class throws the same IllegalStateException.
    target.toolbarGeneralLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_general_layout, "field 'toolbarGeneralLayout'", ConstraintLayout.class);
    target.changguanmingcheng = Utils.findRequiredViewAsType(source, R.id.changguanmingcheng, "field 'changguanmingcheng'", TextView.class);
    target.distributionEditorPosterVenueName = Utils.findRequiredViewAsType(source, R.id.distribution_editor_poster_venue_name, "field 'distributionEditorPosterVenueName'", EditText.class);
    target.houdongmingcheng = Utils.findRequiredViewAsType(source, R.id.houdongmingcheng, "field 'houdongmingcheng'", TextView.class);
    target.seckillLimitPosterName = Utils.findRequiredViewAsType(source, R.id.seckill_limit_poster_name, "field 'seckillLimitPosterName'", EditText.class);
    target.chengShi = Utils.findRequiredViewAsType(source, R.id.cheng_shi, "field 'chengShi'", TextView.class);
    target.seckillLimitPosterCityName = Utils.findRequiredViewAsType(source, R.id.seckill_limit_poster_city_name, "field 'seckillLimitPosterCityName'", EditText.class);
    target.seckillLimitPosterOriginalPrice = Utils.findRequiredViewAsType(source, R.id.seckill_limit_poster_original_price, "field 'seckillLimitPosterOriginalPrice'", TextView.class);
    target.distributionPosterOriginalPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_original_price_layout, "field 'distributionPosterOriginalPriceLayout'", RelativeLayout.class);
    target.seckillLimitPosterPrice = Utils.findRequiredViewAsType(source, R.id.seckill_limit_poster_price, "field 'seckillLimitPosterPrice'", TextView.class);
    target.distributionPosterPriceLayout = Utils.findRequiredViewAsType(source, R.id.distribution_poster_price_layout, "field 'distributionPosterPriceLayout'", RelativeLayout.class);
    target.seckillLimitEditorPosterStartTime = Utils.findRequiredViewAsType(source, R.id.seckill_limit_editor_poster_start_time, "field 'seckillLimitEditorPosterStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seckill_limit_start_time_layout, "field 'seckillLimitStartTimeLayout' and method 'onViewClicked'");
    target.seckillLimitStartTimeLayout = Utils.castView(view, R.id.seckill_limit_start_time_layout, "field 'seckillLimitStartTimeLayout'", RelativeLayout.class);
    view2131300231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.seckillLimitEditorPosterEndTime = Utils.findRequiredViewAsType(source, R.id.seckill_limit_editor_poster_end_time, "field 'seckillLimitEditorPosterEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seckill_limit_end_time_layout, "field 'seckillLimitEndTimeLayout' and method 'onViewClicked'");
    target.seckillLimitEndTimeLayout = Utils.castView(view, R.id.seckill_limit_end_time_layout, "field 'seckillLimitEndTimeLayout'", RelativeLayout.class);
    view2131300223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'lianxidianhua'", TextView.class);
    target.seckillLimitPosterPhone = Utils.findRequiredViewAsType(source, R.id.seckill_limit_poster_phone, "field 'seckillLimitPosterPhone'", EditText.class);
    target.changguandizhi = Utils.findRequiredViewAsType(source, R.id.changguandizhi, "field 'changguandizhi'", TextView.class);
    target.seckillLimitPosterVenueAddress = Utils.findRequiredViewAsType(source, R.id.seckill_limit_poster_venue_address, "field 'seckillLimitPosterVenueAddress'", EditText.class);
    target.changguangbiaoyu = Utils.findRequiredViewAsType(source, R.id.changguangbiaoyu, "field 'changguangbiaoyu'", TextView.class);
    target.customAfterEditorPosterVenuesSlogan = Utils.findRequiredViewAsType(source, R.id.custom_after_editor_poster_venues_slogan, "field 'customAfterEditorPosterVenuesSlogan'", EditText.class);
    target.customAfterPosterVenuesSloganLayout = Utils.findRequiredViewAsType(source, R.id.custom_after_poster_venues_slogan_layout, "field 'customAfterPosterVenuesSloganLayout'", RelativeLayout.class);
    target.distributionGiftsPicturesCount = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_count, "field 'distributionGiftsPicturesCount'", TextView.class);
    target.distributionGiftsRight = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_right, "field 'distributionGiftsRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.distribution_poster_pictures_layout, "field 'distributionPosterPicturesLayout' and method 'onViewClicked'");
    target.distributionPosterPicturesLayout = Utils.castView(view, R.id.distribution_poster_pictures_layout, "field 'distributionPosterPicturesLayout'", LinearLayout.class);
    view2131297936 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.distributionGiftsPicturesLayout = Utils.findRequiredViewAsType(source, R.id.distribution_gifts_pictures_layout, "field 'distributionGiftsPicturesLayout'", RelativeLayout.class);
    target.seckillLimitGiftsNameInputEd = Utils.findRequiredViewAsType(source, R.id.seckill_limit_gifts_name_input_ed, "field 'seckillLimitGiftsNameInputEd'", EditText.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local before clearing it, so the rest of the method still has the
    // activity while this.target already marks the binding as cleared.
    SeckillLimitCustomPostersActivity target = this.target;
    // A second unbind throws here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarGeneralBack = null;
    target.toolbarGeneralTitle = null;
    target.toolbarGeneralMenu = null;
    target.toolbarGeneralLayout = null;
    target.changguanmingcheng = null;
    target.distributionEditorPosterVenueName = null;
    target.houdongmingcheng = null;
    target.seckillLimitPosterName = null;
    target.chengShi = null;
    target.seckillLimitPosterCityName = null;
    target.seckillLimitPosterOriginalPrice = null;
    target.distributionPosterOriginalPriceLayout = null;
    target.seckillLimitPosterPrice = null;
    target.distributionPosterPriceLayout = null;
    target.seckillLimitEditorPosterStartTime = null;
    target.seckillLimitStartTimeLayout = null;
    target.seckillLimitEditorPosterEndTime = null;
    target.seckillLimitEndTimeLayout = null;
    target.lianxidianhua = null;
    target.seckillLimitPosterPhone = null;
    target.changguandizhi = null;
    target.seckillLimitPosterVenueAddress = null;
    target.changguangbiaoyu = null;
    target.customAfterEditorPosterVenuesSlogan = null;
    target.customAfterPosterVenuesSloganLayout = null;
    target.distributionGiftsPicturesCount = null;
    target.distributionGiftsRight = null;
    target.distributionPosterPicturesLayout = null;
    target.distributionGiftsPicturesLayout = null;
    target.seckillLimitGiftsNameInputEd = null;

    // Each anonymous listener captured the activity as target, so the listeners are detached as
    // well; otherwise the views would keep the activity reachable after unbind.
    view2131300784.setOnClickListener(null);
    view2131300784 = null;
    view2131300786.setOnClickListener(null);
    view2131300786 = null;
    view2131300231.setOnClickListener(null);
    view2131300231 = null;
    view2131300223.setOnClickListener(null);
    view2131300223 = null;
    view2131297936.setOnClickListener(null);
    view2131297936 = null;
  }
}
