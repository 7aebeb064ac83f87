package com.midabex.squats.fragments;

import android.os.Bundle;
import android.support.v4.app.af;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;

/**
 * The first time the view is built, schedule, progress and per-level chart fragments are added to
 * its containers; a rebuilt view shows the ones kept or restored.
 */
public class HomeFragment extends android.support.v4.app.r {

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.home_fragment, container, false);
        if (n().a(R.id.training_schedule_fragment_container) != null) {
            return view;
        }

        // All three child fragments go into one transaction, committed after all of them are
        // added.
        final af fragmentTransaction = n().a();

        final TrainingScheduleFragment trainingSchedule = new TrainingScheduleFragment();
        fragmentTransaction.a(R.id.training_schedule_fragment_container, trainingSchedule);

        final LevelProgressFragment progressFragment = new LevelProgressFragment();
        fragmentTransaction.a(R.id.level_progress_fragment_container, progressFragment);

        final LevelsBarChartFragment statisticsFragment = new LevelsBarChartFragment();
        fragmentTransaction.a(R.id.levels_bar_chart_card, statisticsFragment);

        fragmentTransaction.a();
        return view;
    }

}
