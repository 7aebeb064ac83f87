/*
 * Shows one list row per level from LevelData and opens a LevelFragment dialog for the row that is
 * tapped. createLevelViewHolder inflates a row and attaches its click handler. bindLevel adds up
 * the squats of the completed training records stored for that level and compares the sum with the
 * level's total to choose the row's status text and icon. The current level from PreferencesStore
 * gets its own icon. The database access object, analytics and preferences instances are all
 * fetched once, in the constructor.
 */
package com.midabex.squats.fragments.levels;

import android.app.FragmentManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.TrainingDao;
import com.midabex.squats.database.entities.CompletionRecord;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;

public class LevelsAdapter extends RecyclerView.Adapter<LevelViewHolder> {

    public final static DateTimeFormatter dateFormat = DateTimeFormat.forPattern("MMM dd yyyy");

    @Override
    public LevelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createLevelViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(LevelViewHolder holder, int position) {
        bindLevel(holder, position);
    }

    private final Context context;
    private TrainingDao dao;
    private final Analytics analytics;
    private final PreferencesStore progressService;

    /**
     * Package-private; the row click handler uses it to show the level dialog.
     */
    FragmentManager fragmentManager;

    public LevelsAdapter(Context c, FragmentManager fm) {

        context = c;
        fragmentManager = fm;
        analytics = Analytics.getInstance(c);
        progressService = PreferencesStore.getInstance(c);
        dao = DatabaseManager.getInstance(c).getTrainingDao();
    }

    public LevelViewHolder createLevelViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.
                from(parent.getContext()).
                inflate(R.layout.levels_list_item, parent, false);
        final LevelViewHolder holder = new LevelViewHolder(this, root);

        // Reads the position at click time instead of capturing the bind position, because a
        // holder is reused for other rows as the list scrolls. The plus one turns row 0 into level
        // 1.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LevelFragment
                        .newInstance(holder.getAdapterPosition() + 1)
                        .show(fragmentManager);
            }
        });

        return holder;
    }

    /**
     * Fills the row from live data on every bind, with no caching. Example: if level 2 has
     * completed records for two days, squatsDone becomes getSquats(2, d1) + getSquats(2, d2),
     * using each record's own level and day. Records with a null completion date add nothing.
     */
    public void bindLevel(LevelViewHolder holder, int position) {

        int level = position + 1;
        SquatLog lvl = LevelData.getLevel(level);

        int squatsDone = 0;
        List<CompletionRecord> trainings = dao.findByLevel(level);
        for (CompletionRecord r : trainings) {
            if (r.getCompletionDate() != null) {
                squatsDone += LevelData.getSquats(r.getLevel(), r.getDay());
            }
        }
        int totalSquats = lvl.total();

        holder.levelName.setText(String.format(context.getString(R.string.app_level_number),
                level));
        holder.squatsText.setText(String.format(context.getString(R.string.level_list_squats_done_amount),
                totalSquats, squatsDone));
        // Uses >= so that a sum above the total still counts as completed. The branches are
        // checked in order, so completed wins over in progress.
        if (squatsDone >= totalSquats) {
            holder.statusIcon.setImageResource(R.drawable.done_in_circle_blue);
            holder.completionDate.setText(R.string.level_list_completed);
        } else if (squatsDone > 0) {
            holder.statusIcon.setImageResource(R.drawable.done_in_circle_gray);
            holder.completionDate.setText(R.string.level_list_in_progress);
        } else {
            holder.statusIcon.setImageResource(R.drawable.done_in_circle_gray);
            holder.completionDate.setText(R.string.level_list_not_started);
        }

        // Highlight the current level.

        if (level == progressService.getCurrentLevel()) {
            holder.statusIcon.setImageResource(R.drawable.done_in_circle_light_blue);
        }
    }

    /**
     * One row for each level in LevelData.
     */
    @Override
    public int getItemCount() {
        return LevelData.getLevelCount();
    }


}
