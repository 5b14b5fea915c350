/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Indexes picked on the three wheels (0 for a wheel not in use); v is the view given to show(View), or null. */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
