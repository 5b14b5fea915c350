/*
 * Opens the colour grid, taps one cell, and checks that the screen finishes with RESULT_OK and
 * returns that cell's code in the "color" extra.
 */
package com.example.administrator.yiqilianyogaapplication.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;

import com.example.administrator.yiqilianyogaapplication.R;
import com.example.administrator.yiqilianyogaapplication.StartTestSupport;

import org.junit.Test;

/** Colour choice for a course: the tapped colour goes back to the screen that asked. */
public class ChooseColorActivityTest extends StartTestSupport {

    @Test
    public void tappedColourIsHandedBack() {
        ChooseColorActivity screen = launch(ChooseColorActivity.class);
        GridView colours = screen.findViewById(R.id.gv_gridview);
        // The grid holds 15 colours. Child 2, the third cell, carries "f5c856", which is returned
        // without a leading hash.
        assertEquals(15, colours.getAdapter().getCount());
        tap(colours.getChildAt(2));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("f5c856", shadowOf(screen).getResultIntent().getStringExtra("color"));
    }
}
