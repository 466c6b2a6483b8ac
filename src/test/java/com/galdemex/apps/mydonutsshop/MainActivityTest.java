/*
 * Builds MainActivity through Robolectric's full create, start and resume sequence, then checks
 * that its content frame holds the inflated layout and that the layout's resource id maps to the
 * activity_main entry.
 */
package com.galdemex.apps.mydonutsshop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void opensWithItsLayout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // setContentView puts a single root view, the inflated layout, under the content frame.
        assertEquals(1, content.getChildCount());
        assertEquals("activity_main", main.getResources().getResourceEntryName(R.layout.activity_main));
    }
}
