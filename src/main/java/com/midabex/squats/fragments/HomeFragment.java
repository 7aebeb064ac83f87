/*
 * Hosts the home screen, which is made of three child fragments placed in the containers of its
 * layout.
 */
package com.midabex.squats.fragments;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;

/**
 * The first time the view is built, schedule, progress and per-level chart fragments are added to
 * its containers; a rebuilt view shows the ones kept or restored.
 */
public class HomeFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.home_fragment, container, false);
        // The schedule container stands for all three: if it already holds a fragment, the
        // children were kept or restored, and adding them again would stack duplicates.
        if (getChildFragmentManager().findFragmentById(R.id.training_schedule_fragment_container) != null) {
            return view;
        }

        final FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();

        final TrainingScheduleFragment trainingSchedule = new TrainingScheduleFragment();
        fragmentTransaction.add(R.id.training_schedule_fragment_container, trainingSchedule);

        final LevelProgressFragment progressFragment = new LevelProgressFragment();
        fragmentTransaction.add(R.id.level_progress_fragment_container, progressFragment);

        final LevelsBarChartFragment statisticsFragment = new LevelsBarChartFragment();
        fragmentTransaction.add(R.id.levels_bar_chart_card, statisticsFragment);

        // A single transaction adds all three, so they are attached together.
        fragmentTransaction.commit();
        return view;
    }

}
