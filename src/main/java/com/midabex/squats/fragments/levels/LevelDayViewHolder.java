/*
 * Caches the views of one day row, each looked up once when the holder is created, so binding can
 * set the title, series, total, completion date and status icon without repeated findViewById
 * calls.
 */
package com.midabex.squats.fragments.levels;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midabex.squats.R;

class LevelDayViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView, completionView, seriesView, totalView;
    public ImageView statusView;
    /**
     * Back-reference to the adapter that created this holder.
     */
    final LevelDaysAdapter adapter;

    public LevelDayViewHolder(LevelDaysAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        titleView = (TextView) itemView.findViewById(R.id.level_day_title);
        completionView = (TextView) itemView.findViewById(R.id.completion_date);
        seriesView = (TextView) itemView.findViewById(R.id.level_day_series);
        totalView = (TextView) itemView.findViewById(R.id.level_day_squats_total);
        statusView = (ImageView) itemView.findViewById(R.id.level_day_status);
    }
}
