/*
 * Walks through a training started from the tabs. Helpers set the stored level and day, start the
 * app and tap Start. Tests then drive the training with detected squats, Complete taps and the
 * dialogs it opens, and check the stored records, the preferences and what is on screen.
 * todayTotal and the completion dates read the Joda clock through new LocalDate().
 */
package com.midabex.squats;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.midabex.squats.fragments.training.TrainingFragment;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrainingTest extends AppTestBase {

    private MainActivity startTabs(int level, int day) {
        prefs().setCurrentLevel(level);
        prefs().setCurrentDay(day);
        prefs().setLevelConfirmed(true);
        return startApp();
    }

    private static TrainingFragment training(MainActivity activity) {
        // Scans all of the activity's fragments rather than one container, and gives null when no
        // training fragment is attached; tests use that null to see that the training has closed.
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
            // Joins the series texts in list order with dashes, giving strings such as 6-5-5-3-3.
            series.append(i > 0 ? "-" : "").append(((TextView) list.getChildAt(i)).getText());
        }
        return series.toString();
    }

    /** Opens the day's training with the instructions off. */
    private MainActivity openTraining(int level, int day) {
        prefs().setTrainingInstructionsEnabled(false);
        final MainActivity activity = startTabs(level, day);
        tap(activity, R.id.start_training);
        return activity;
    }

    /** Ends every series and rest with Complete. */
    private static void completeAll(MainActivity activity, int series) {
        // One tap ends each series and a second tap ends each rest between series. The last series
        // has no rest after it, so 5 series take 9 taps.
        for (int i = 0; i < series; i++) {
            tap(activity, R.id.complete);
            if (i < series - 1) {
                tap(activity, R.id.complete);
            }
        }
    }

    private static int todayTotal() {
        // new LocalDate() follows the Joda clock, so the row read is for the day the code under
        // test also treats as today.
        return database().getDateStatisticDao().find(new LocalDate()).getSquats();
    }

    @Test
    public void eachDetectedSquatCountsOnceAcrossSeriesAndRest() {
        final MainActivity activity = openTraining(1, 1);

        squat();
        assertEquals("4", text(activity, R.id.squats_amount));
        for (int i = 0; i < 4; i++) {
            squat();
        }
        // Advances the main looper's clock by 14 seconds so the rest countdown ticks without real
        // waiting; the test then reads the timer shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals("00:45", text(activity, R.id.rest_time));
        squat();
        tap(activity, R.id.complete);
        for (int i = 0; i < 4; i++) {
            squat();
        }

        assertEquals(9, todayTotal());
        assertEquals("1", text(activity, R.id.squats_amount));
    }

    @Test
    public void finishingTheLastDayOfALevelRecordsItAndMovesToTheNextLevel() {
        final MainActivity activity = openTraining(1, 5);
        squat();

        completeAll(activity, 5);

        assertEquals(new LocalDate(), database().getTrainingDao().find(1, 5).getCompletionDate());
        assertEquals(Integer.valueOf(2), prefs().getCurrentLevel());
        assertEquals(Integer.valueOf(1), prefs().getCurrentDay());
        assertEquals(28, todayTotal());
        assertEquals("28", text(activity, R.id.done_today_amount));
        assertEquals("28", text(activity, R.id.weekly_total_amount));
        assertTrue(activity.findViewById(R.id.congratulations_text_view).isShown());
        assertTrue(activity.findViewById(R.id.weekly_chart).isShown());

        // Complete on the results card closes the training, so no TrainingFragment is left.
        tap(activity, R.id.complete);
        assertNull(training(activity));
    }

    @Test
    public void finishingADayWithinALevelMovesToTheNextDay() {
        final MainActivity activity = openTraining(3, 2);

        completeAll(activity, 5);

        assertEquals(Integer.valueOf(3), prefs().getCurrentLevel());
        assertEquals(Integer.valueOf(3), prefs().getCurrentDay());
        assertEquals(new LocalDate(), prefs().getLastTrainingDate());
    }

    @Test
    public void finishingTheLastDayOfTheLastLevelShowsTheAllLevelsDoneDialog() {
        // Level 20, day 12 is the last day of the last level, so the stored level and day stay as
        // they were instead of moving on.
        final MainActivity activity = openTraining(20, 12);

        completeAll(activity, 5);

        assertEquals("You have finished all levels! Level 20 was the last one.",
                shadowOf(latestDialog()).getMessage().toString());
        assertEquals(Integer.valueOf(20), prefs().getCurrentLevel());
        assertEquals(Integer.valueOf(12), prefs().getCurrentDay());
        assertEquals(new LocalDate(), database().getTrainingDao().find(20, 12).getCompletionDate());
    }

    @Test
    public void backAsksFirstAndCancelKeepsTheTraining() {
        final MainActivity activity = openTraining(1, 1);

        // The back key goes to the training fragment's view, and idle() then runs before the
        // dialog is read.
        training(activity).getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("Leave the level 1 training?", shadowOf(latestDialog()).getMessage().toString());
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);

        // After the negative button the training fragment must still be attached and resumed, not
        // replaced by the tabs.
        assertTrue(training(activity).isResumed());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsAPictureOfTheResultsCard() {
        final MainActivity activity = openTraining(1, 1);
        completeAll(activity, 5);
        final View card = activity.findViewById(R.id.training_results_card);

        tap(activity, R.id.share_button);

        // The dialog's first child is taken as the image view that holds the picture.
        final ImageView photo = (ImageView) ((ViewGroup) shadowOf(latestDialog()).getView()).getChildAt(0);
        final Bitmap picture = ((BitmapDrawable) photo.getDrawable()).getBitmap();
        assertEquals(card.getWidth(), picture.getWidth());
        assertEquals(card.getHeight(), picture.getHeight());
    }

    @Test
    public void startOpensTheDayAndExitReturnsToTheSameTabs() {
        final MainActivity activity = startTabs(1, 2);
        final Fragment tabs = activity.getFragmentManager().findFragmentById(R.id.main_fragment);

        tap(activity, R.id.start_training);
        final TrainingFragment first = training(activity);
        assertEquals("6-5-5-3-3", seriesShown(activity));
        // Unlike openTraining, this path does not turn the instructions off, and the dialog that
        // opens with the training is accepted first.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);

        tap(activity, R.id.exit_button);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(training(activity));
        // Exit pops back to the same tabs fragment instance and leaves an empty back stack, so the
        // tabs are not rebuilt.
        assertSame(tabs, activity.getFragmentManager().findFragmentById(R.id.main_fragment));
        assertEquals(0, activity.getFragmentManager().getBackStackEntryCount());

        tap(activity, R.id.start_training);
        // A second Start builds a new training fragment instead of reusing the closed one.
        assertNotSame(first, training(activity));
    }
}
