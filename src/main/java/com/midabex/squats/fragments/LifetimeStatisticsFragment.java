/*
 * Shows lifetime totals, squats done and the number of training days, read from the date
 * statistics DAO. The fragment registers for preference changes in onCreate. It reloads both
 * numbers on each change once its views exist, and unregisters in onDestroy.
 */
package com.midabex.squats.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferenceListener;
import com.midabex.squats.services.PreferencesStore;

public class LifetimeStatisticsFragment extends Fragment implements PreferenceListener {

    private Context context;
    private PreferencesStore progress;

    private TextView trainingDaysText;
    private TextView squatsDoneText;

    private Analytics analytics;
    private DateStatisticDao stats;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        progress = PreferencesStore.getInstance(context);
        analytics = Analytics.getInstance(context);
        stats = DatabaseManager.getInstance(context).getDateStatisticDao();
        progress.addListener(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.lifetime_statistics_fragment, container, false);

        squatsDoneText = (TextView) view.findViewById(R.id.squats_done);
        trainingDaysText = (TextView) view.findViewById(R.id.training_days);

        updateStats();
        return view;
    }


    private void updateStats() {
        final int squatsDone = stats.sumSquats();
        final int trainingDays = stats.countDays();
        // Counts are shown as plain integers with no grouping, so 12345 appears as 12345.
        trainingDaysText.setText("" + trainingDays);
        squatsDoneText.setText("" + squatsDone);
    }

    @Override
    public void onPreferencesChanged() {
        // The text views are null until onCreateView runs, so changes that arrive earlier are
        // skipped; onCreateView loads the numbers itself.
        if (trainingDaysText != null) {
            updateStats();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        progress.removeListener(this);
    }
}
