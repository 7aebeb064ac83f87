package com.midabex.squats;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.fragments.training.TrainingFragment;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class TrainingTest extends AppTestBase {

    private MainActivity startTabs(int level, int day) {
        prefs().setCurrentLevel(level);
        prefs().setCurrentDay(day);
        prefs().setLevelConfirmed(true);
        return startApp();
    }

    private static TrainingFragment training(MainActivity activity) {
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (fragment instanceof TrainingFragment) {
                return (TrainingFragment) fragment;
            }
        }
        return null;
    }

    private static String seriesShown(MainActivity activity) {
        final ViewGroup list = activity.findViewById(R.id.exercise_list);
        final StringBuilder series = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            series.append(i > 0 ? "-" : "").append(((TextView) list.getChildAt(i)).getText());
        }
        return series.toString();
    }

    @Test
    public void startOpensTheDayAndExitReturnsToTheSameTabs() {
        final MainActivity activity = startTabs(1, 2);
        final Fragment tabs = activity.getFragmentManager().findFragmentById(R.id.main_fragment);

        tap(activity, R.id.start_training);
        final TrainingFragment first = training(activity);
        assertEquals("6-5-5-3-3", seriesShown(activity));
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);

        tap(activity, R.id.exit_button);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(training(activity));
        assertSame(tabs, activity.getFragmentManager().findFragmentById(R.id.main_fragment));
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());

        tap(activity, R.id.start_training);
        assertNotSame(first, training(activity));
    }
}
