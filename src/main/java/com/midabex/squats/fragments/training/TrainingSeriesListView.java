/*
 * Horizontal list of series, built from a RecyclerView inflated into this frame. setValues hands
 * an array of repetition counts to the SeriesAdapter. updateItem passes it the index to mark as
 * selected, and how items look is left to the adapter.
 */
package com.midabex.squats.fragments.training;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.midabex.squats.R;

public class TrainingSeriesListView extends FrameLayout {
    private final SeriesAdapter adapter ;
    private final RecyclerView exerciseList;

    public TrainingSeriesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        exerciseList = (RecyclerView) LayoutInflater.from(context).
                inflate(R.layout.training_series_list_view, this, true).
                findViewById(R.id.exercise_list);

        exerciseList.setLayoutManager(
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new SeriesAdapter(context);
        exerciseList.setAdapter(adapter);
    }

    public void setValues(int[] repetitions) {
        adapter.setSeries(repetitions);
    }

    public void updateItem(final int selectedIndex) {
        adapter.setSelectedIndex(selectedIndex);
    }
}
