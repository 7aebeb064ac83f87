/*
 * Runs one day's training. It loads the day's series counts from LevelData for the stored level
 * and day, and may first show the instructions dialog. It then swaps child fragments in one
 * container through exercise, rest and results. The phase is kept in state and the position in
 * currentSeries. A series ends when ExerciseFragment reaches zero, or when the complete button is
 * pressed during exercise. After the last series it saves a completion record, moves the stored
 * progress forward and shows the results. Leaving goes through a confirmation dialog to the
 * activity's onTrainingExit.
 */
package com.midabex.squats.fragments.training;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.database.dao.TrainingDao;
import com.midabex.squats.database.entities.CompletionRecord;
import com.midabex.squats.fragments.levels.LevelData;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;
import com.facebook.share.widget.ShareButton;

import org.joda.time.LocalDate;

public class TrainingFragment extends Fragment implements ActionListener {

    public static final String TAG = TrainingFragment.class.getCanonicalName();

    TrainingState state;
    private Context context;
    private TrainingCallbacks callbacks;

    private TrainingSeriesListView seriesListView;
    private int[] seriesSquats;
    /**
     * Index into seriesSquats. It only moves forward when the complete button is pressed during
     * REST.
     */
    int currentSeries = 0;

    private PreferencesStore settings;
    Analytics analytics;
    private TrainingDao progressDao;
    private DateStatisticDao trainingDao;
    private Button exitButton;
    private ExerciseFragment exerciseFragment;
    private ShareButton shareButton;
    private TextView congratulationsView;
    AlertDialog exitDialog;

    /**
     * The back-stack entry that opening a training adds, so leaving pops back to the tabs.
     */
    public String getBackStackTag() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        settings = PreferencesStore.getInstance(context);
        this.analytics = Analytics.getInstance(context);
        progressDao = DatabaseManager.getInstance(context).getTrainingDao();
        trainingDao = DatabaseManager.getInstance(context).getDateStatisticDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.training_controller_fragment, container, false);

        // Must be loaded before setValues and showSeries, both of which read the array.
        seriesSquats = loadSeriesSquats();

        seriesListView = (TrainingSeriesListView) view.findViewById(R.id.series_list_view);
        congratulationsView = (TextView) view.findViewById(R.id.congratulations_text_view);
        exitDialog = createExitDialog();
        exitButton = (Button) view.findViewById(R.id.exit_button);
        shareButton = (ShareButton) view.findViewById(R.id.share_button);
        seriesListView.setValues(seriesSquats);

        // Both branches end in showSeries(currentSeries); the dialog path gets there through
        // createSeriesListener.
        if(settings.isTrainingInstructionsEnabled()) {
            new InstructionsDialog(context, createSeriesListener()).show();
        }
        else {
            this.showSeries(this.currentSeries);
        }

        view.findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("exit_button_clicked");
                exitDialog.show();
            }
        });

        view.findViewById(R.id.complete).setOnClickListener(createCompleteClickListener());

        analytics.sendScreen("training_screen");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The root view must hold focus so the back key reaches the listener, which opens the exit
        // dialog instead of leaving directly.
        View root = getView();
        if(root != null) {
            root.setFocusableInTouchMode(true);
            root.requestFocus();
            root.setOnKeyListener(createBackKeyListener());
        }
    }

    /**
     * Sets the state before swapping fragments, so the complete button acts on the new phase. Each
     * series gets a fresh ExerciseFragment with its own count.
     */
    private void showSeries(int seriesIndex) {
        this.state = TrainingState.EXERCISE;
        this.exerciseFragment = ExerciseFragment.newInstance(seriesSquats[seriesIndex]);
        showFragment(this.exerciseFragment);
        seriesListView.updateItem(seriesIndex);
    }

    private View.OnClickListener createCompleteClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (state) {
                    case EXERCISE:
                        onAction();
                        break;
                    case REST:
                        analytics.logEvent("training_rest_completed");
                        // Pre-increment: after the rest that follows series 0, series 1 is shown.
                        // REST is only entered when the current series is not the last, so the
                        // index stays inside the array.
                        showSeries(++TrainingFragment.this.currentSeries);
                        break;
                    case RESULTS:
                        exitTraining();
                        break;
                }
            }
        };
    }

    /**
     * Order matters: the record is saved under the current level and day before advanceProgress
     * changes them.
     */
    private void completeSeries() {
        saveTrainingRecord();
        advanceProgress();
    }

    final void exitTraining() {
        analytics.logEvent("exit_training");
        callbacks.onTrainingExit();
    }

    /**
     * On a day below the level's day count, the day goes up by one. On the last day, if
     * currentLevel is below getLevelCount(), progress moves to day 1 of the next level; otherwise
     * the settings stay unchanged and the all-levels dialog is shown. For example, day 5 of a
     * 5-day level 2 becomes day 1 of level 3 when more levels exist.
     */
    private void advanceProgress() {

        // The last training date is set even when no further level exists.
        settings.setLastTrainingDate(new LocalDate());

        Integer currentLevel = settings.getCurrentLevel();
        Integer currentDay = settings.getCurrentDay();
        int levelDays = LevelData.getLevel(currentLevel).dayCount();

        if(currentDay < levelDays) {
            settings.setCurrentDay(currentDay + 1);
        }
        else {
            if(currentLevel < LevelData.getLevelCount()) {
                settings.setCurrentDay(1);
                settings.setCurrentLevel(currentLevel + 1);
            }
            else {
                showLevelCompleteDialog();
            }
        }
    }

    public void showLevelCompleteDialog() {
        createLevelCompleteDialog().show();
        analytics.logEvent("show_complete_level_dialog");
    }

    private AlertDialog createLevelCompleteDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Level and day are unchanged in this branch, so the message shows the level just
        // finished.
        builder.setMessage(String.format(getString(R.string.training_done_all_levels), settings.getCurrentLevel()))
               .setPositiveButton(getString(R.string.app_ok), null);
        return builder.create();
    }

    private void saveTrainingRecord() {
        Integer currentLevel = settings.getCurrentLevel();
        Integer currentDay = settings.getCurrentDay();

        // An existing record for this level and day is reused and given today's date, rather than
        // a second one being created.
        CompletionRecord record = progressDao.find(currentLevel, currentDay);

        if(record == null) {
            record = new CompletionRecord();
            record.setDay(currentDay);
            record.setLevel(currentLevel);
        }

        record.setCompletionDate(new LocalDate());
        progressDao.save(record);
    }

    /**
     * Replaces whatever sits in the container, then pops the child back stack.
     */
    private void showFragment(Fragment fragment) {
        FragmentManager fm = TrainingFragment.this.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.training_container, fragment, null);
        transaction.commit();
        fm.popBackStack();
    }

    @Override
    public void onAction() {
        analytics.logEvent("training_series_completed");

        if(exerciseFragment != null) {
            // When a series is ended with the complete button, the squats not yet done still go
            // into today's total. Example: a series of 15 stopped after 10 detected squats stores
            // 10 one at a time plus 5 here. When ExerciseFragment reached zero, this adds 0.
            trainingDao.addSquats(new LocalDate(), exerciseFragment.getRemainingSquats());
        }

        // With 5 series, index 4 is the last, so completing it leads to results instead of rest.
        if( this.currentSeries == seriesSquats.length -1 ) {
            completeSeries();
            showResults();
        }
        else {
            this.state = TrainingState.REST;
            showFragment(new RestFragment());
        }
    }

    private void showResults() {
        this.state = TrainingState.RESULTS;
        showFragment(new ResultsFragment());

        // The training controls are hidden. The share button stays invisible until ResultsFragment
        // makes it visible when sharing is possible.
        exitButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.INVISIBLE);
        seriesListView.setVisibility(View.GONE);
        congratulationsView.setVisibility(View.VISIBLE);
    }

    private int[] loadSeriesSquats() {
        Integer currentLevel = settings.getCurrentLevel();
        Integer currentDay = settings.getCurrentDay();

        return LevelData.getLevel(currentLevel).daySeries(currentDay);
    }

    private View.OnKeyListener createBackKeyListener() {
        return new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The back key is consumed so it opens the exit dialog and does not leave the
                // training directly.
                if(keyCode == KeyEvent.KEYCODE_BACK) {
                    analytics.logEvent("back_button_clicked");
                    exitDialog.show();
                    return true;
                }
                return false;
            }
        };
    }

    private AlertDialog createExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(String.format(getString(R.string.training_exit), settings.getCurrentLevel()))
               .setPositiveButton(getString(R.string.app_exit), createExitConfirmListener())
               .setNegativeButton(getString(R.string.app_cancel), null);
        return builder.create();
    }

    private DialogInterface.OnClickListener createExitConfirmListener() {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The dialog is dismissed before the activity is told to leave the training.
                exitDialog.dismiss();
                exitTraining();
            }
        };
    }

    private SeriesCompletionListener createSeriesListener() {
        return new SeriesCompletionListener() {
            @Override
            public void onInstructionsDone() {
                showSeries(currentSeries);
            }
        };
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // The hosting activity must implement TrainingCallbacks; otherwise attaching fails
            // with a ClassCastException.
            this.callbacks = (TrainingCallbacks) this.getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " + TrainingCallbacks.class);
        }
    }
}
