/*
 * Decides when to show the app-rating dialog and shows it. promptRate requires all of these: the
 * fragment is added, the user hasn't rated, a network is connected, enough time has passed, and
 * fewer than 3 showings are stored. When they all hold, it shows the dialog, logs the source and
 * stores today's date and the raised count in PreferencesStore for later checks. The dialog's
 * buttons hand off to RateAppYesListener and RateAppNotReallyListener with the same source.
 */
package com.midabex.squats.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;
import com.midabex.squats.util.AppUtils;

import org.joda.time.LocalDate;

/**
 * This Fragment prompts the user to rate app.
 */
public class RateAppFragment extends Fragment {


    /**
     * Log tag.
     */
    public static String TAG = RateAppFragment.class.getSimpleName();
    private PreferencesStore trainingSettings;
    private Analytics analyticsTracker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainingSettings = PreferencesStore.getInstance(getActivity().getApplicationContext());
        analyticsTracker = Analytics.getInstance(getActivity());
    }

    public void promptRate(String source) {


        // The && chain short-circuits, so isAdded is checked before the later tests use
        // getActivity and getContext.
        if (isAdded()
                && !trainingSettings.isUserRatedApp()
                && AppUtils.isNetworkConnected(getActivity())
                && shouldPrompt()
                && trainingSettings.getRateAppDialogShownTimes() < 3) {
            showRateDialog(source);
            analyticsTracker.logEvent("rate_app_dialog " + source);
            // Once a date is stored, shouldPrompt switches from the install-date week rule to the
            // one-month gap.
            trainingSettings.setLastRateAppDialogDate(new LocalDate());
            trainingSettings.setRateAppDialogShownTimes(trainingSettings.getRateAppDialogShownTimes() + 1);
        }
    }


    /**
     * Shows the dialog without promptRate's checks and without updating the stored date or count.
     */
    public void showRateDialog(String source) {

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());


        // rate_app_enjoy_app is used as a format string, with the app name filled into its
        // placeholder.
        String message = String.format(getString(R.string.rate_app_enjoy_app),
                getString(R.string.app_name));

        alertDialogBuilder
                .setMessage(message)
                .setNegativeButton(getString(R.string.rate_app_not_really), new RateAppNotReallyListener(getActivity(), source, getContext()))
                .setPositiveButton(getString(R.string.rate_app_yes), new RateAppYesListener(getActivity(), source, getContext()));

        // create alert dialog
        AlertDialog alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

    /**
     * Before the first showing, it waits more than a week after install. After that, it waits more
     * than a month after the last showing.
     */
    private boolean shouldPrompt() {
        LocalDate lastShownDate = trainingSettings.getLastRateAppDialogDate();

        //first time, it's not set, then check based on install date.
        if (lastShownDate == null) {
            LocalDate installDate = AppUtils.getInstallDate(getContext());
            return isOlderThanWeek(installDate);
        } else {
            return isOlderThanMonth(lastShownDate);
        }
    }

    private boolean isOlderThanWeek(LocalDate someDate) {
        LocalDate weekAgo = new LocalDate().minusWeeks(1);
        // The test is strictly before, so an install exactly 7 days ago returns false and 8 days
        // ago returns true.
        return someDate.isBefore(weekAgo);
    }

    private boolean isOlderThanMonth(LocalDate someDate) {
        LocalDate monthAgo = new LocalDate().minusMonths(1);
        // minusMonths(1) is calendar-based, so the gap varies with month length. A date exactly
        // one month back still returns false.
        return someDate.isBefore(monthAgo);
    }
}
