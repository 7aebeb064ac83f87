package com.midabex.squats.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferenceListener;
import com.midabex.squats.services.PreferencesStore;
import com.midabex.squats.fragments.training.TrainingCallbacks;

/**
 * Shows the lifetime, weekly, monthly and yearly statistics cards.
 */
public class StatisticsFragment extends Fragment implements PreferenceListener {
    private static final String TAG = StatisticsFragment.class.getCanonicalName();
    Analytics analyticsTracker;
    TrainingCallbacks trainingCallbacks;
    private PreferencesStore trainingSettings;
    private View fabView;


    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        analyticsTracker = Analytics.getInstance(k().getApplicationContext());
        trainingSettings = PreferencesStore.getInstance(j());
        // Registered as a preference listener, but onPreferencesChanged does nothing, so the cards
        // are not refreshed from here.
        trainingSettings.addListener(this);
    }

    @Override
    public void w() {
        super.w();
        trainingSettings.removeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.statistics_fragment, container, false);

        fabView = view.findViewById(R.id.squats_fab);
        fabView.setOnClickListener(createFabClickListener());


        // Adds the four statistic cards as children, each into its own container in
        // statistics_fragment, unless a rebuilt view already has them kept or restored. The weekly
        // chart shows its header and uses the weekly_bar_chart color.
        if (n().a(R.id.lifetime_statistics_card) != null) {
            return view;
        }
        FragmentTransaction fragmentTransaction = n().a();
        Fragment lifeTimeFragment = new LifetimeStatisticsFragment();
        fragmentTransaction.a(R.id.lifetime_statistics_card, lifeTimeFragment);

        Fragment weeklyFragment = WeeklyBarChartFragment.newInstance(true, R.color.weekly_bar_chart);
        fragmentTransaction.a(R.id.weekly_bar_chart_card, weeklyFragment);

        Fragment monthlyChart = new MonthlyLineChartFragment();
        fragmentTransaction.a(R.id.monthly_line_chart_card, monthlyChart);

        Fragment yearlyChart = new YearlyBarChartFragment();
        fragmentTransaction.a(R.id.yearly_bar_chart_card, yearlyChart);

        fragmentTransaction.a();
        return view;


    }

    private View.OnClickListener createFabClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsTracker.logEvent("statistics_fab_clicked");
                // The fab opens the day's training through the callbacks, which stay null until
                // onAttach has run.
                trainingCallbacks.onTrainingComplete();
            }
        };
    }


    @Override
    public void onPreferencesChanged() {
        // do nothing.
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Whatever k() returns must implement TrainingCallbacks. Otherwise the cast fails with a
        // message naming the required interface.
        try {
            trainingCallbacks = (TrainingCallbacks) k();
        } catch (ClassCastException e) {
            throw new ClassCastException(k().toString() + " must implement " + TrainingCallbacks.class);
        }
    }
}
