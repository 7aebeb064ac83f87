package com.midabex.squats.fragments;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        analyticsTracker = Analytics.getInstance(getActivity().getApplicationContext());
        trainingSettings = PreferencesStore.getInstance(getContext());
        // Registered as a preference listener, but onPreferencesChanged does nothing, so the cards
        // are not refreshed from here.
        trainingSettings.addListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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
        if (getChildFragmentManager().findFragmentById(R.id.lifetime_statistics_card) != null) {
            return view;
        }
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        Fragment lifeTimeFragment = new LifetimeStatisticsFragment();
        fragmentTransaction.add(R.id.lifetime_statistics_card, lifeTimeFragment);

        Fragment weeklyFragment = WeeklyBarChartFragment.newInstance(true, R.color.weekly_bar_chart);
        fragmentTransaction.add(R.id.weekly_bar_chart_card, weeklyFragment);

        Fragment monthlyChart = new MonthlyLineChartFragment();
        fragmentTransaction.add(R.id.monthly_line_chart_card, monthlyChart);

        Fragment yearlyChart = new YearlyBarChartFragment();
        fragmentTransaction.add(R.id.yearly_bar_chart_card, yearlyChart);

        fragmentTransaction.commit();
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
        // Whatever getActivity() returns must implement TrainingCallbacks. Otherwise the cast fails with a
        // message naming the required interface.
        try {
            trainingCallbacks = (TrainingCallbacks) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " + TrainingCallbacks.class);
        }
    }
}
