/*
 * Binds twenty views of MainActivity into its fields and later clears them, following the
 * ButterKnife Unbinder contract. A constructor looks up each view by its R.id under a root view,
 * checks its type and writes it straight into the activity's field. unbind then sets those same
 * fields to null. The target reference is the shared state: it is set while binding and cleared by
 * the first unbind, so binding must come first and unbind may run only once.
 */
package com.example.administrator.yiqilianyogaapplication;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Kept so that unbind knows which activity to clear; null means the bindings are already
     * cleared.
     */
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Each lookup finds the view with that id under source and casts it to the given class. A
        // missing view or a wrong type makes ButterKnife throw, naming the field from the quoted
        // text, and fields assigned before that point stay set.
        target.tvYiqilian = Utils.findRequiredViewAsType(source, R.id.tv_yiqilian, "field 'tvYiqilian'", TextView.class);
        target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
        target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
        target.tvBot = Utils.findRequiredViewAsType(source, R.id.tv_bot, "field 'tvBot'", TextView.class);
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.ivShenhe = Utils.findRequiredViewAsType(source, R.id.iv_shenhe, "field 'ivShenhe'", ImageView.class);
        target.tvShenhe = Utils.findRequiredViewAsType(source, R.id.tv_shenhe, "field 'tvShenhe'", TextView.class);
        target.ivCir1 = Utils.findRequiredViewAsType(source, R.id.iv_cir1, "field 'ivCir1'", ImageView.class);
        target.ivCir2 = Utils.findRequiredViewAsType(source, R.id.iv_cir2, "field 'ivCir2'", ImageView.class);
        target.ivCir3 = Utils.findRequiredViewAsType(source, R.id.iv_cir3, "field 'ivCir3'", ImageView.class);
        target.tvCen = Utils.findRequiredViewAsType(source, R.id.tv_cen, "field 'tvCen'", TextView.class);
        target.rlCen = Utils.findRequiredViewAsType(source, R.id.rl_cen, "field 'rlCen'", RelativeLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.rlShenBG = Utils.findRequiredViewAsType(source, R.id.rl_shenBG, "field 'rlShenBG'", RelativeLayout.class);
        target.advertisingLayout = Utils.findRequiredViewAsType(source, R.id.advertising_layout, "field 'advertisingLayout'", RelativeLayout.class);
        target.advertisingIm = Utils.findRequiredViewAsType(source, R.id.advertising_im, "field 'advertisingIm'", AppCompatImageView.class);
        target.advertisingCountdown = Utils.findRequiredViewAsType(source, R.id.advertising_countdown, "field 'advertisingCountdown'", AppCompatTextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling each bound field drops the activity's references to its views; a field added to
        // the constructor needs a matching line here.
        target.tvYiqilian = null;
        target.rlTime = null;
        target.tvVersion = null;
        target.tvBot = null;
        target.rl = null;
        target.ivShenhe = null;
        target.tvShenhe = null;
        target.ivCir1 = null;
        target.ivCir2 = null;
        target.ivCir3 = null;
        target.tvCen = null;
        target.rlCen = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.rlShenBG = null;
        target.advertisingLayout = null;
        target.advertisingIm = null;
        target.advertisingCountdown = null;
    }
}
