/*
 * Starts the app from different stored preferences and checks which screen comes up: no stored
 * level gives the first-run screen, and a stored level and day give the tabs with that day's
 * series.
 */
package com.midabex.squats;

import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTestBase {

    @Test
    public void freshInstallShowsFirstRunScreenWithScreenKeptOn() {
        final MainActivity activity = startApp();

        assertTrue(activity.findViewById(R.id.skip_button).isShown());
        assertTrue(activity.findViewById(R.id.check_button).isShown());
        // On the first-run screen the pager is absent from the view tree, not merely hidden.
        assertNull(activity.findViewById(R.id.viewpager));
        // Keep-screen-on is one bit among the window's layout flags, so it is masked out rather
        // than compared whole.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }

    @Test
    public void storedLevelShowsTabs() {
        prefs().setCurrentLevel(3);
        prefs().setCurrentDay(2);

        final MainActivity activity = startApp();

        assertNull(activity.findViewById(R.id.skip_button));
        assertNotNull(activity.findViewById(R.id.viewpager));
        assertEquals("Squats", ((TextView) activity.findViewById(R.id.actionBarHeaderTitle)).getText().toString());
        assertEquals("10-9-8-8-7", ((TextView) activity.findViewById(R.id.training_squats)).getText().toString());
    }
}
