/*
 * Caches the four child views of one level row so that LevelsAdapter.bindLevel can fill them
 * without searching the layout again on each bind.
 */
package com.midabex.squats.fragments.levels;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midabex.squats.R;

class LevelViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keeps a reference to the adapter that created this holder.
     */
    final LevelsAdapter adapter;

    public TextView levelName, completionDate, squatsText;
    public ImageView statusIcon;

    public LevelViewHolder(LevelsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        // The ids come from the levels_list_item layout. A cast fails with ClassCastException if
        // an id there names a different kind of view.
        levelName = (TextView) itemView.findViewById(R.id.level_name);
        completionDate = (TextView) itemView.findViewById(R.id.completion_date);
        squatsText = (TextView) itemView.findViewById(R.id.level_squats);
        statusIcon = (ImageView) itemView.findViewById(R.id.level_status);
    }
}
