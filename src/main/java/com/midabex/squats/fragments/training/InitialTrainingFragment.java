/*
 * Measures how many squats the user can do on first run and turns that count into a starting
 * level. SquatDetector calls onSquat for each detected squat, which vibrates, shows the running
 * count and logs one squat under today's date. onResume and onPause start and stop the detector
 * only once counting is true, which happens either at once or after the instructions dialog.
 * Tapping done saves the count, picks a level, resets to day 1, closes this screen and notifies
 * the host activity.
 */
package com.midabex.squats.fragments.training;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;
import com.midabex.squats.SquatDetector;
import com.midabex.squats.SquatListener;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.fragments.levels.LevelData;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

import org.joda.time.LocalDate;

public class InitialTrainingFragment extends android.support.v4.app.Fragment implements SquatListener {


    private TextView squatsAmount;
    SquatDetector stepCounter;
    TrainingListener trainingListener;
    Analytics analytics;
    PreferencesStore settingsStore;
    private DateStatisticDao trainingLog;
    private Vibrator vibrator;
    /**
     * Becomes true only once the detector may run: at once when instructions are off, or after
     * they are dismissed. onResume() and onPause() check it.
     */
    boolean counting;
    int count = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getActivity().getApplicationContext();
        analytics = Analytics.getInstance(context);

        settingsStore = PreferencesStore.getInstance(context);
        trainingLog = DatabaseManager.getInstance(context).getDateStatisticDao();

        vibrator = (Vibrator)context.getSystemService(Context.VIBRATOR_SERVICE);
        // The detector is created here but not started; starting waits for onResume or the
        // instructions callback.
        stepCounter = new SquatDetector(context, this);

    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.initial_training_fragment,
                container, false);
        view.findViewById(R.id.done).setOnClickListener(createDoneListener());
        squatsAmount = (TextView)view.findViewById(R.id.squats_amount);

        // While the instructions dialog is up, counting stays false, so the onResume that follows
        // onCreateView does not start the detector behind the dialog.
        if(settingsStore.isTrainingInstructionsEnabled()) {
            new InstructionsDialog(getContext(), createInstructionsDoneListener()).show();
        } else {
            counting = true;
        }
        return view;
    }

    private View.OnClickListener createDoneListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A count of zero leaves the stored last training date as it was.
                if(count > 0) {
                    settingsStore.setLastTrainingDate(new LocalDate());
                }
                settingsStore.setInitialSquatsAmount(count);
                // Suppose level 1's first day totals 10 and level 2's totals 20. A count of 15
                // fails the check at level 1 and passes at level 2, giving level 2. A count at or
                // above every level's day-one total falls through to the last level.
                settingsStore.setCurrentLevel(findLevel(count));
                settingsStore.setCurrentDay(1);

                closeFragment();
                analytics.sendEvent("init_settings_training_done", Integer.toString(count));
                trainingListener.onTrainingDone();
            }
        };
    }

    // First level whose first-day target is above the squats done; otherwise the last level
    private int findLevel(int squats) {
        // Levels are numbered from 1 through getLevelCount() inclusive; if there are no levels,
        // the loop is skipped and 0 is returned.
        for (int i = 1; i <= LevelData.getLevelCount(); i++) {
            if(squats < LevelData.getLevel(i).dayTotal(1)) {
                return i;
            }
        }
        return LevelData.getLevelCount();
    }


    // Slides this fragment out and pops the back stack
    final void closeFragment() {
        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_out_left, R.anim.slide_out_left);
        transaction.remove(this);
        transaction.commit();
        fm.popBackStack();
    }

    @Override
    public void onSquat() {
        // Vibrates for 80 milliseconds per detected squat.
        vibrator.vibrate(80);
        // The pre-increment updates count before it is shown, so the first squat displays 1.
        squatsAmount.setText("" + ++count);
        // Each squat is written to the log as it happens, so it is stored even if done is never
        // tapped.
        trainingLog.addSquats(new LocalDate(), 1);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The guard keeps pausing during the instructions dialog from stopping a detector that was
        // never started.
        if(counting)
            stepCounter.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(counting)
            stepCounter.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            trainingListener = (TrainingListener) getActivity();
        }catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement "
                    + TrainingListener.class);
        }
    }

    private SeriesCompletionListener createInstructionsDoneListener() {
        return new SeriesCompletionListener() {
            @Override
            public void onInstructionsDone() {
                // counting is set first so the next onPause stops the detector. start() is called
                // directly because onResume already ran while the dialog was showing.
                counting = true;
                stepCounter.start();
            }
        };
    }
}
