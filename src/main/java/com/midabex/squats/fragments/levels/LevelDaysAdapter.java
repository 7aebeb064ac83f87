/*
 * Feeds a RecyclerView one row per training day of a level, combining the planned series from a
 * SquatLog with stored completion records. Tapping a row opens a confirmation dialog. Confirming
 * stores the chosen level and day as current progress, refreshes the rows and asks the exit
 * listener to leave the screen. Cancelling or backing out is only reported to analytics. Row
 * position p always maps to day p + 1.
 */
package com.midabex.squats.fragments.levels;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;
import com.midabex.squats.database.entities.CompletionRecord;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;
import com.midabex.squats.util.AppUtils;

import java.util.List;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class LevelDaysAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final DateTimeFormatter dateFormatter = DateTimeFormat.forPattern("MMM dd yyyy");
    final Context context;
    int level;
    final Analytics analytics;
    final PreferencesStore progress;
    private final SquatLog squatLog;
    private List<CompletionRecord> completions;
    /**
     * Current day cached from preferences, which bindDay compares to choose the highlight; it is
     * updated when a change is confirmed.
     */
    int currentDay;
    final LevelExitListener exitListener;

    public LevelDaysAdapter(Context context, int level, SquatLog squatLog, List<CompletionRecord> completions, LevelExitListener exitListener) {
        this.context = context;
        this.level = level;
        this.completions = completions;
        this.analytics = Analytics.getInstance(context);
        this.progress = PreferencesStore.getInstance(context);
        this.squatLog = squatLog;
        this.currentDay = progress.getCurrentDay();
        this.exitListener = exitListener;
        // Creating the adapter counts as opening the level details, so the event is sent during
        // construction.
        analytics.sendEvent("level_details_open", "level_" + level);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    public LevelDayViewHolder createViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.level_days_list_item, parent, false);
        final LevelDayViewHolder holder = new LevelDayViewHolder(this, view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than at creation, because a recycled
                // holder is rebound to other days.
                int day = holder.getAdapterPosition() + 1;
                new AlertDialog.Builder(context).setMessage(R.string.level_list_change_level)
                                .setPositiveButton(R.string.app_change, changeLevelListener(level, day))
                                .setNegativeButton(R.string.app_cancel, cancelClickListener())
                                .setOnCancelListener(backCancelListener())
                                .create()
                                .show();
                analytics.sendEvent("level_change_dialog", "day " + day);
            }
        });
        return holder;
    }

    final DialogInterface.OnClickListener cancelClickListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                analytics.logEvent("level_change_dialog_cancel");
            }
        };
    }

    final DialogInterface.OnCancelListener backCancelListener() {
        return new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                analytics.logEvent("level_change_dialog_back");

            }
        };
    }

    /**
     * Level and day are captured as finals so the dialog applies the values from the tap that
     * opened it. Preferences are written before the rows refresh, so the highlight check in
     * bindDay, which reads the current level from preferences, sees the new level.
     */
    private DialogInterface.OnClickListener changeLevelListener(final int level, final int day) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                analytics.sendEvent("level_changed", String.format("level %s, day %s", level, day));
                progress.setCurrentLevel(level);
                progress.setCurrentDay(day);
                currentDay = day;
                notifyDataSetChanged();
                exitListener.onExit();
            }
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDay((LevelDayViewHolder) holder, position);
    }

    /**
     * The status icon is blue with a date when the day's completion record has a date, and gray
     * with "not started" otherwise. The light blue current-day icon then overrides either icon,
     * but the completion text stays.
     */
    public void bindDay(LevelDayViewHolder holder, int position) {
        int day = position + 1;
        CompletionRecord completion = findDay(completions, day);
        int[] series = squatLog.daySeries(day);
        int total = squatLog.dayTotal(day);
        holder.titleView.setText(String.format(context.getString(R.string.level_list_day_number), day));
        holder.seriesView.setText(formatSeries(series));
        holder.totalView.setText(context.getString(R.string.app_total) + ": " + total);
        if (completion != null && completion.getCompletionDate() != null) {
            holder.statusView.setImageResource(R.drawable.done_in_circle_blue);
            String completionText = context.getString(R.string.level_list_completed)
                    + "\n" + dateFormatter.print(completion.getCompletionDate());
            holder.completionView.setText(completionText);
        } else {
            holder.statusView.setImageResource(R.drawable.done_in_circle_gray);
            holder.completionView.setText(R.string.level_list_not_started);
        }
        // Both day and level must match, since currentDay alone would highlight the same day
        // number in every level.
        if (day == this.currentDay && level == progress.getCurrentLevel()) {
            holder.statusView.setImageResource(R.drawable.done_in_circle_light_blue);
        }
    }

    /**
     * Returns the first record whose day matches, or null when none does, which bindDay treats as
     * not started.
     */
    private CompletionRecord findDay(List<CompletionRecord> completions, int day) {
        CompletionRecord completion = null;
        for (CompletionRecord record : completions) {
            if (record.getDay() == day) {
                completion = record;
                break;
            }
        }
        return completion;
    }

    /**
     * Puts the localized squats label in front of the series, which AppUtils joins with a "-"
     * separator.
     */
    private String formatSeries(int[] series) {
        return context.getString(R.string.app_squats) + ": " + AppUtils.joinInts(series, "-");
    }

    @Override
    public int getItemCount() {
        // The row count is the number of days in the level's plan, not the number of completion
        // records.
        return squatLog.dayCount();
    }
}
