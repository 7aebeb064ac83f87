package com.midabex.squats.fragments.levels;

import android.os.Bundle;
import android.support.v4.app.af;
import android.support.v4.app.r;
import android.support.v4.app.z;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.TrainingDao;
import com.midabex.squats.database.entities.CompletionRecord;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

import java.util.List;

/**
 * Full-screen list of one level's days. It requires the "level_number" argument, which newInstance
 * sets.
 */
public class LevelFragment extends r {

    public static final String TAG = LevelFragment.class.getCanonicalName();
    private int levelNumber;
    private SquatLog squatLog;
    private Analytics analytics;
    private PreferencesStore progress;
    private TrainingDao levelRepository;

    public LevelFragment() {
    }

    public static LevelFragment newInstance(int level) {
        LevelFragment fragment = new LevelFragment();
        Bundle args = new Bundle();
        args.putInt("level_number", level);
        fragment.g(args);
        return fragment;
    }

    public void show(z transaction) {
        af beginTransaction = transaction.a();
        beginTransaction.b(R.id.full_screen_container, this, TAG);
        beginTransaction.a(TAG);
        beginTransaction.a();
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // -1 marks a missing argument, so no real level may be numbered -1. Creating the fragment
        // without newInstance throws here.
        this.levelNumber = i().getInt("level_number", -1);
        if (levelNumber == -1) {
            throw new IllegalArgumentException("No level provided for level fragment");
        }
        squatLog = LevelData.getLevel(levelNumber);
        analytics = Analytics.getInstance(j());
        progress = PreferencesStore.getInstance(j());
        DatabaseManager dbManager = DatabaseManager.getInstance(j());
        levelRepository = dbManager.getTrainingDao();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.level_fragment, container, false);
        View backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new LevelBackClickListener(this));
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.level_recycle_view);
        // Completions are read once per view creation, so the rows reflect the database as of that
        // moment.
        List<CompletionRecord> completions = levelRepository.findByLevel(levelNumber);
        // The exit listener lets the adapter leave this screen after a level or day change.
        LevelDaysAdapter adapter = new LevelDaysAdapter(j(), levelNumber, squatLog, completions, createExitListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(j()));
        TextView title = (TextView) rootView.findViewById(R.id.level_title);
        title.setText(String.format(a(R.string.app_level_number), levelNumber));
        return rootView;
    }

    final void closeLevel() {
        analytics.logEvent("level_details_exit");
        z fragmentManager = k().f();
        af beginTransaction = fragmentManager.a();
        beginTransaction.a(this);
        beginTransaction.a();
        fragmentManager.c();
    }

    private LevelExitListener createExitListener() {
        return new LevelExitListener() {
            @Override
            public void onExit() {
                // Runs after the adapter has already stored the new level and day in preferences.
                z fragmentManager = m();
                fragmentManager.c();
                fragmentManager.c();
            }
        };
    }
}
