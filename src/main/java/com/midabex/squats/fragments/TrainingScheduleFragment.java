/*
 * Shows the next workout from the stored training preferences: whether it is due today or
 * tomorrow, the rep series for the current level and day, and that day's total. onCreate registers
 * with the shared PreferencesStore. onCreateView finds the views and fills them, and each
 * onPreferencesChanged refills them once the views exist. The start button reports to the host
 * through TrainingCallbacks, which onAttach takes from getActivity.
 */
package com.midabex.squats.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.joda.time.LocalDate;

import com.midabex.squats.R;
import com.midabex.squats.fragments.levels.LevelData;
import com.midabex.squats.fragments.levels.SquatLog;
import com.midabex.squats.fragments.training.TrainingCallbacks;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferenceListener;
import com.midabex.squats.services.PreferencesStore;
import com.midabex.squats.util.AppUtils;

/**
 * Shows the scheduled workout.
 */
public class TrainingScheduleFragment extends Fragment implements PreferenceListener {
    private PreferencesStore trainingSettings;
    private Context context;
    private Button startButton;

    Analytics analyticsTracker;
    private TextView squatsText;
    private TextView totalText;
    private TextView dayText;
    /**
     * Set in onAttach and used by the start button's click handler.
     */
    TrainingCallbacks trainingCallbacks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        trainingSettings = PreferencesStore.getInstance(context);
        analyticsTracker = Analytics.getInstance(context);
        trainingSettings.addListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.training_schedule_fragment, container, false);
        startButton = (Button) view.findViewById(R.id.start_training);
        dayText = (TextView) view.findViewById(R.id.training_day);
        squatsText = (TextView) view.findViewById(R.id.training_squats);
        totalText = (TextView) view.findViewById(R.id.training_total);
        startButton.setOnClickListener(createStartClickListener());
        updateViews();

        return view;
    }

    private void updateViews() {

        // Set workout day.
        LocalDate lastTrainingDate = trainingSettings.getLastTrainingDate();
        // The button text is reset to app_start on every refresh.
        startButton.setText(R.string.app_start);
        // No recorded training, or one on an earlier day, means the workout is due today. A
        // training date of today or later shows tomorrow.
        if (lastTrainingDate == null || lastTrainingDate.isBefore(new LocalDate())) {
            dayText.setText(R.string.training_schedule_today);
        } else {
            dayText.setText(R.string.training_schedule_tomorrow);
        }

        // Set workout information.
        Integer currentLevel = trainingSettings.getCurrentLevel();
        Integer currentDay = trainingSettings.getCurrentDay();
        if (currentLevel != null && currentDay != null) {
            // The level's plan comes from LevelData, and both the series and the total are read
            // for currentDay.
            SquatLog level = LevelData.getLevel(currentLevel);
            int[] squatSequence = level.daySeries(currentDay);
            String series = AppUtils.joinInts(squatSequence, "-");
            squatsText.setText(series);
            // Appending an empty string makes a String, so setText shows the number instead of
            // taking an int as a resource id.
            totalText.setText(level.dayTotal(currentDay) + "");
        }
    }

    private View.OnClickListener createStartClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analyticsTracker.logEvent("start_exercise_clicked");
                // The start button opens the day's training through the callbacks, which onAttach
                // sets.
                trainingCallbacks.onTrainingComplete();
            }
        };
    }

    @Override
    public void onPreferencesChanged() {
        // Preferences can change before onCreateView has run, so a refresh waits until the views
        // exist.
        if (startButton != null) updateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared store stops calling back into this fragment after it is
        // destroyed.
        trainingSettings.removeListener(this);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Whatever getActivity() returns must implement TrainingCallbacks, or the cast fails with a message
        // naming it.
        try {
            this.trainingCallbacks = (TrainingCallbacks) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " + TrainingCallbacks.class);
        }
    }
}
