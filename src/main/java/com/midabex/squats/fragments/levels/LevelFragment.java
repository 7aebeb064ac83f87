/*
 * Full-screen view of one level's training days. newInstance puts the level number into the
 * arguments, and show replaces the full-screen container and records a back-stack entry. onCreate
 * reads the number back and resolves the day plan, services and training DAO. onCreateView loads
 * the level's completion records and hands them, with the plan, to LevelDaysAdapter. The screen is
 * left through closeLevel on back, or through the exit listener after a confirmed change.
 */
package com.midabex.squats.fragments.levels;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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

public class LevelFragment extends Fragment {

    /**
     * Serves as both the fragment tag and the back-stack entry name in show.
     */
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
        fragment.setArguments(args);
        return fragment;
    }

    public void show(FragmentManager fragmentManager) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.full_screen_container, this, TAG);
        transaction.addToBackStack(TAG);
        transaction.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument reads as -1 and is rejected, so the fragment must be built through
        // newInstance with a level other than -1.
        this.levelNumber = getArguments().getInt("level_number", -1);
        if (levelNumber == -1) {
            throw new IllegalArgumentException("No level provided for level fragment");
        }
        squatLog = LevelData.getLevel(levelNumber);
        analytics = Analytics.getInstance(getContext());
        progress = PreferencesStore.getInstance(getContext());
        DatabaseManager dbManager = DatabaseManager.getInstance(getContext());
        levelRepository = dbManager.getTrainingDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.level_fragment, container, false);
        View backButton = rootView.findViewById(R.id.back_button);
        backButton.setOnClickListener(new LevelBackClickListener(this));
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.level_recycle_view);
        // Completion records are read synchronously each time the view is created, so a recreated
        // view shows the stored state at that moment.
        List<CompletionRecord> completions = levelRepository.findByLevel(levelNumber);
        LevelDaysAdapter adapter = new LevelDaysAdapter(getContext(), levelNumber, squatLog, completions, createExitListener());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TextView title = (TextView) rootView.findViewById(R.id.level_title);
        title.setText(String.format(getString(R.string.app_level_number), levelNumber));
        return rootView;
    }

    /**
     * Logs the exit, removes this fragment through the activity's fragment manager, then pops the
     * back stack so the entry recorded by show is undone as well.
     */
    final void closeLevel() {
        analytics.logEvent("level_details_exit");
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fragmentManager.popBackStack();
    }

    /**
     * Pops the back stack twice, once for this level's entry and once more for the entry beneath
     * it.
     */
    private LevelExitListener createExitListener() {
        return new LevelExitListener() {
            @Override
            public void onExit() {
                FragmentManager fragmentManager = getFragmentManager();
                fragmentManager.popBackStack();
                fragmentManager.popBackStack();
            }
        };
    }
}
