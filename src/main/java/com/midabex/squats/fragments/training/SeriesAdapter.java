/*
 * Supplies a RecyclerView with one item per series from an int array of squat counts. The selected
 * series is drawn at 32 dip and the others at 24 dip. setSeries and setSelectedIndex each redraw
 * the whole list. getItemCount reads the array length, so setSeries must be called before the list
 * asks for its size.
 */
package com.midabex.squats.fragments.training;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;

public class SeriesAdapter extends RecyclerView.Adapter {
    private int[] series;
    /**
     * Starts at 0, so the first series is enlarged until another index is set.
     */
    private int selectedIndex;
    private final Context context;

    public SeriesAdapter(Context context) {
        this.context = context;
    }

    public void setSeries(int[] series) {
        this.series = series;
        this.notifyDataSetChanged();
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.series.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        // The cast holds because onCreateViewHolder here only ever creates SeriesViewHolder.
        bindViewHolder((SeriesViewHolder)viewHolder, index);
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SeriesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                               .inflate(R.layout.training_series_list_item, parent, false);

        return new SeriesViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    public void bindViewHolder(SeriesViewHolder holder, int position) {
        // position indexes series directly, so it must stay below series.length.
        int value = series[position];
        holder.valueView.setText(Integer.toString(value));

        if(position == selectedIndex) {
            holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32);
        }
        else {
            holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24);
        }
    }

}
