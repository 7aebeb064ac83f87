/*
 * Holds the item's value text view, looked up once when the holder is created, so binding only
 * sets the text and its size.
 */
package com.midabex.squats.fragments.training;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.midabex.squats.R;

public class SeriesViewHolder extends RecyclerView.ViewHolder {
    public TextView valueView;

    public SeriesViewHolder(View v) {
        super(v);
        valueView = (TextView) v.findViewById(R.id.exercise_value);
    }
}
