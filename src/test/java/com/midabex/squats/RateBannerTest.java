/*
 * Covers the rating prompt and the ad banner. Each test runs at a fixed noon clock with a
 * confirmed level and an install eight days earlier, which meets the prompt's waiting rules, so
 * opening Settings shows the enjoyment question. Its answers lead to a star dialog or a feedback
 * dialog, and the stored counters (times shown, last date, rated flag) decide later prompts. With
 * activity checking on, starting an activity that nothing resolves fails, which is how the
 * no-store path is reached.
 */
package com.midabex.squats;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.joda.time.DateTimeUtils;
import org.joda.time.LocalDate;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RateBannerTest extends AppTestBase {
    private static final LocalDate TODAY = new LocalDate(2026, 12, 16);

    @Before
    public void storeLevel() {
        // Fixing Joda's clock makes TODAY the current date for every date comparison in the app;
        // AppTestBase restores the system clock afterwards.
        DateTimeUtils.setCurrentMillisFixed(TODAY.toDateTimeAtStartOfDay().plusHours(12).getMillis());
        prefs().setCurrentLevel(1);
        prefs().setCurrentDay(1);
        prefs().setLevelConfirmed(true);
        installedOn(TODAY.minusDays(8));
        // Robolectric then throws ActivityNotFoundException for intents that no registered
        // activity resolves.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    private static void installedOn(LocalDate date) {
        // Overwrites the package's first install time with noon on the given date.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).firstInstallTime =
                date.toDateTimeAtStartOfDay().plusHours(12).getMillis();
    }

    private static void offline() {
        // Clears the active network, so ConnectivityManager reports none.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private static MainActivity openSettings() {
        final MainActivity activity = startApp();
        openTab(activity, 2);
        return activity;
    }

    /** Opens Settings in a new start and tells whether it asked for a rating. */
    private static boolean asksForRating() {
        // Counting shown dialogs before and after keeps an older prompt from an earlier start from
        // being mistaken for a new one.
        final int shown = ShadowDialog.getShownDialogs().size();
        openSettings();
        return ShadowDialog.getShownDialogs().size() > shown
                && "Enjoying Squats?".equals(shadowOf(latestDialog()).getMessage().toString());
    }

    private static boolean analyticsLogged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GoogleAnalytics")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void yesThenFiveStarsOpensTheStorePage() {
        // Registering a store activity for this exact market URI lets the start succeed instead of
        // throwing.
        final Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.midabex.squats"));
        final ResolveInfo store = new ResolveInfo();
        store.activityInfo = new android.content.pm.ActivityInfo();
        store.activityInfo.packageName = "store";
        store.activityInfo.name = "Store";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(market, store);
        final MainActivity activity = openSettings();

        assertEquals("Enjoying Squats?", shadowOf(latestDialog()).getMessage().toString());
        // Showing the prompt by itself records one showing and today's date.
        assertEquals(1, prefs().getRateAppDialogShownTimes());
        assertEquals(TODAY, prefs().getLastRateAppDialogDate());
        press(latestDialog(), BUTTON_POSITIVE);
        // The first positive answers the enjoyment question; the second picks five stars in the
        // star dialog that follows.
        press(latestDialog(), BUTTON_POSITIVE);

        assertEquals(market.getData(), shadowOf(activity).getNextStartedActivity().getData());
        assertTrue(prefs().isUserRatedApp());
    }

    @Test
    public void fiveStarsWithoutAStoreAppSaysSoAndCloseStoresNothing() {
        openSettings();
        final AlertDialog enjoying = latestDialog();
        press(enjoying, BUTTON_POSITIVE);
        // Negative in the star dialog closes it without setting the rated flag.
        press(latestDialog(), BUTTON_NEGATIVE);
        assertFalse(prefs().isUserRatedApp());

        // Reshowing the same first dialog reaches the star dialog again. This time no store
        // activity resolves, so a toast appears, yet the rated flag is still stored.
        enjoying.show();
        press(enjoying, BUTTON_POSITIVE);
        press(latestDialog(), BUTTON_POSITIVE);
        assertEquals("Unable to find market app. Try Later", ShadowToast.getTextOfLatestToast());
        assertTrue(prefs().isUserRatedApp());
    }

    @Test
    public void notReallyStoresTheRatingAndSendsTheFeedbackText() {
        openSettings();
        // Negative on the first dialog marks the app as rated at once and leads to a question
        // about improvements. Accepting that opens a feedback dialog whose text is sent as a
        // Google Analytics event.
        press(latestDialog(), BUTTON_NEGATIVE);
        assertTrue(prefs().isUserRatedApp());
        assertEquals("Would you tell us what to improve?", shadowOf(latestDialog()).getMessage().toString());

        press(latestDialog(), BUTTON_POSITIVE);
        final AlertDialog feedback = latestDialog();
        ((EditText) feedback.findViewById(R.id.send_feedback_text)).setText("More levels please");
        press(feedback, BUTTON_POSITIVE);

        assertTrue(analyticsLogged("rate_app_send_feedback"));
        assertTrue(analyticsLogged("More levels please"));
    }

    @Test
    public void promptWaitsMoreThanAWeekAfterInstall() {
        installedOn(TODAY.minusDays(7));
        // Seven days after install is not enough; eight days is.
        assertFalse(asksForRating());
        installedOn(TODAY.minusDays(8));
        assertTrue(asksForRating());
    }

    @Test
    public void promptWaitsMoreThanAMonthAfterTheLastAndStopsAtThree() {
        // Exactly one month since the last prompt is not enough; one month and a day is.
        prefs().setLastRateAppDialogDate(TODAY.minusMonths(1));
        assertFalse(asksForRating());
        prefs().setLastRateAppDialogDate(TODAY.minusMonths(1).minusDays(1));
        assertTrue(asksForRating());

        // The prompt just shown set the count to 1 and the date to today, so both are overridden.
        // With three showings, even a year-old date gives no prompt.
        prefs().setRateAppDialogShownTimes(3);
        prefs().setLastRateAppDialogDate(TODAY.minusYears(1));
        assertFalse(asksForRating());
    }

    @Test
    public void promptNeedsANetwork() {
        offline();
        assertFalse(asksForRating());
    }

    @Test
    public void bannerShowsALoadedAdWhenOnlineAndHidesWithoutANetwork() {
        // Online, the banner shows and holds the text "Ad", and a successful load is logged.
        final MainActivity online = startApp();
        assertTrue(online.findViewById(R.id.adView).isShown());
        assertEquals("Ad", ((TextView) online.findViewById(R.id.adView)).getText().toString());
        assertTrue(analyticsLogged("ad_load_successful"));

        offline();
        final MainActivity offline = startApp();
        assertFalse(offline.findViewById(R.id.adView).isShown());
    }

    @Test
    public void bannerHidesWhenTheAdFailsToLoad() {
        final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        // The activity is created while online and goes offline before start. The banner must
        // still end up hidden, and a failed load must be logged.
        offline();
        controller.start().resume().visible();
        idle();

        final View banner = controller.get().findViewById(R.id.adView);
        assertFalse(banner.isShown());
        assertTrue(analyticsLogged("ad_load_failed"));
    }
}
