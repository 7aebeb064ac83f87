/*
 * Covers the first start: skipping the test training, doing it with simulated squats, the
 * instructions dialog shown before it, and the pages opened from the start screen. It also checks
 * the level lookup by squat count directly, and that the tabs ask only once to confirm the
 * starting level. Squats come from AppTestBase.squat(), so each counted repetition is one dip and
 * one peak of accelerometer input.
 */
package com.midabex.squats;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Vibrator;
import android.webkit.WebView;

import com.midabex.squats.fragments.training.InitialTrainingFragment;

import org.joda.time.LocalDate;
import org.junit.Test;

import java.lang.reflect.Method;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FirstRunTest extends AppTestBase {

    /**
     * Starts the app and opens the test training, which first shows its instructions dialog;
     * callers either accept it or cancel it.
     */
    private MainActivity openTestTraining() {
        final MainActivity activity = startApp();
        tap(activity, R.id.check_button);
        return activity;
    }

    @Test
    public void skipStoresLevelOneDayOneAndShowsTheTabs() {
        final MainActivity activity = startApp();

        tap(activity, R.id.skip_button);

        assertEquals(Integer.valueOf(1), prefs().getCurrentLevel());
        assertEquals(Integer.valueOf(1), prefs().getCurrentDay());
        assertNull(activity.findViewById(R.id.skip_button));
        assertTrue(activity.findViewById(R.id.viewpager).isShown());
    }

    @Test
    public void testTrainingCountsEachSquatAndStoresTheLevelItGives() {
        final MainActivity activity = openTestTraining();
        // The instructions must be closed before squats count, since the instructions test shows
        // no counting while the dialog is open.
        press(latestDialog(), BUTTON_POSITIVE);

        for (int i = 0; i < 25; i++) {
            squat();
        }
        // Twenty-five squats give level 2. The shadow vibrator reports 80 ms as the last requested
        // duration, and today's statistics row stores the same 25.
        assertEquals("25", text(activity, R.id.squats_amount));
        assertEquals(80, shadowOf((Vibrator) app().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(25, database().getDateStatisticDao().find(new LocalDate()).getSquats());

        tap(activity, R.id.done);
        assertEquals(Integer.valueOf(2), prefs().getCurrentLevel());
        assertEquals(Integer.valueOf(1), prefs().getCurrentDay());
        assertEquals(new LocalDate(), prefs().getLastTrainingDate());
        assertTrue(activity.findViewById(R.id.viewpager).isShown());
    }

    @Test
    public void instructionsSwitchTurnsThemOffAndCancelStartsCounting() {
        final MainActivity activity = openTestTraining();
        final AlertDialog instructions = latestDialog();
        squat();
        // While the instructions dialog is still open, a squat is not counted.
        assertEquals("0", text(activity, R.id.squats_amount));

        // Clicking the switch in the dialog turns the stored instructions flag off, and cancelling
        // the dialog also starts counting.
        instructions.findViewById(R.id.notification).performClick();
        instructions.cancel();
        idle();
        squat();

        assertEquals("1", text(activity, R.id.squats_amount));
        assertFalse(prefs().isTrainingInstructionsEnabled());
    }

    @Test
    public void doneWithoutSquatsStoresLevelOneAndNoTrainingDate() {
        final MainActivity activity = openTestTraining();
        press(latestDialog(), BUTTON_POSITIVE);

        tap(activity, R.id.done);

        // With zero squats the level is still set to 1, but no training date is stored.
        assertEquals(Integer.valueOf(1), prefs().getCurrentLevel());
        assertNull(prefs().getLastTrainingDate());
    }

    @Test
    public void findLevelTakesTheFirstLevelAboveTheCountElseTheLast() throws Exception {
        // findLevel is private, so it is called through reflection. invoke boxes the int result,
        // which compares equal to the boxed expected value.
        final Method findLevel = InitialTrainingFragment.class.getDeclaredMethod("findLevel", int.class);
        findLevel.setAccessible(true);
        final InitialTrainingFragment fragment = new InitialTrainingFragment();

        // 19 maps to level 1 and 20 to level 2, so a count of 20 already moves past level 1. Both
        // 275 and 276 give 20, the last level.
        assertEquals(1, findLevel.invoke(fragment, 19));
        assertEquals(2, findLevel.invoke(fragment, 20));
        assertEquals(20, findLevel.invoke(fragment, 275));
        assertEquals(20, findLevel.invoke(fragment, 276));
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesFromTheAssets() throws Exception {
        final MainActivity activity = startApp();

        tap(activity, R.id.termsButton);
        assertEquals("file:///android_asset/terms.html",
                shadowOf((WebView) shadowOf(latestDialog()).getView()).getLastLoadedUrl());
        tap(activity, R.id.privacyButton);
        assertEquals("file:///android_asset/privacy.html",
                shadowOf((WebView) shadowOf(latestDialog()).getView()).getLastLoadedUrl());
        // Also checks the text of the asset itself, not just the URL that was loaded.
        assertTrue(new String(app().getAssets().open("privacy.html").readAllBytes()).contains("Privacy policy"));
    }

    @Test
    public void tabsAskOnceToConfirmTheStartingLevel() {
        prefs().setCurrentLevel(4);
        prefs().setCurrentDay(1);

        startApp();
        // A stored but unconfirmed level shows this prompt on start. After it is accepted, a
        // second start leaves the latest dialog unchanged, so no new prompt appeared, and the
        // confirmation is stored.
        assertEquals("Your starting level is 4.", shadowOf(latestDialog()).getMessage().toString());
        press(latestDialog(), BUTTON_POSITIVE);
        final AlertDialog confirmation = latestDialog();

        startApp();
        assertEquals(confirmation, latestDialog());
        assertTrue(prefs().isLevelConfirmed());
    }
}
