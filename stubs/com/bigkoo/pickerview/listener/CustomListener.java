/* Stand-in for the Android-PickerView library (com.bigkoo.pickerview), which no registry serves: only the members this app calls. */
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Given the caller's own picker layout once it is inflated, to wire its buttons.
 */
public interface CustomListener {
    void customLayout(View v);
}
