/*
 * Binds the fragment's three views from its inflated layout: the category grid, the count text and
 * the poster grid. Each lookup fails if the id is missing or the view has another type. unbind
 * nulls the fields and throws if called twice.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity.posters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.administrator.yiqilianyogaapplication.R;

public class MarketingActivitiesFragment_ViewBinding implements Unbinder {
    private MarketingActivitiesFragment target;

    /**
     * source is the fragment's root view. No listeners are attached here; the fragment sets its
     * own adapters and click handlers.
     */
    public MarketingActivitiesFragment_ViewBinding(MarketingActivitiesFragment target, View source) {
        this.target = target;
        target.marketingClassifyRecycler = Utils.findRequiredViewAsType(source, R.id.marketing_classify_recycler, "field 'marketingClassifyRecycler'", RecyclerView.class);
        target.marketingPostersCount = Utils.findRequiredViewAsType(source, R.id.marketing_posters_count, "field 'marketingPostersCount'", TextView.class);
        target.marketingPostersRecycler = Utils.findRequiredViewAsType(source, R.id.marketing_posters_recycler, "field 'marketingPostersRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MarketingActivitiesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.marketingClassifyRecycler = null;
        target.marketingPostersCount = null;
        target.marketingPostersRecycler = null;
    }
}
