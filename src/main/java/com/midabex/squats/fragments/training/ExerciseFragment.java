/*
 * Counts down the squats of one series. It reads the target count from its arguments and shows the
 * remaining number. Each onSquat callback from the SquatDetector decrements the count, stores one
 * squat for today and vibrates. When the count reaches zero it calls onAction on the parent
 * fragment, which must implement ActionListener. The detector runs only between onResume and
 * onPause.
 */
package com.midabex.squats.fragments.training;

import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;
import com.midabex.squats.SquatDetector;
import com.midabex.squats.SquatListener;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

import org.joda.time.LocalDate;

public class ExerciseFragment extends Fragment implements SquatListener {

    /**
     * Bundle key for the series size: newInstance writes it and onCreateView reads it back.
     */
    private static final String SQUATS_AMOUNT = "SQUATS_AMOUNT";
    private ActionListener listener;
    private int remainingSquats;
    private TextView amountView;
    private DateStatisticDao trainingDao;
    private Context context;
    private PreferencesStore settings;
    private Analytics analytics;

    private Vibrator vibrator;
    private SquatDetector shakeDetector;

    public ExerciseFragment() {
    }

    /**
     * Use this factory instead of the bare constructor, because onCreateView throws when the
     * argument is absent.
     */
    public static ExerciseFragment newInstance(int squatsAmount) {
        ExerciseFragment f = new ExerciseFragment();

        Bundle args = new Bundle();
        args.putInt(SQUATS_AMOUNT, squatsAmount);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getContext();
        this.analytics = Analytics.getInstance(context);
        settings = PreferencesStore.getInstance(context);

        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        this.shakeDetector = new SquatDetector(context, this);
        this.trainingDao = DatabaseManager.getInstance(context).getDateStatisticDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.training_exercise_fragment, container, false);
        Bundle args = getArguments();

        // -1 marks a missing argument, so a caller that passes -1 as the amount also gets the
        // exception.
        int squatsAmount = args.getInt(SQUATS_AMOUNT, -1);
        if(squatsAmount == -1) {
            throw new IllegalArgumentException("No squats amount provided");
        }
        this.remainingSquats = squatsAmount;
        amountView = (TextView) v.findViewById(R.id.squats_amount);
        amountView.setText(""+this.remainingSquats);

        return v;
    }

    @Override
    public void onSquat() {
        // Pre-decrement, so the label shows the new count: a series of 10 shows 9 after the first
        // squat.
        amountView.setText(""+(--this.remainingSquats));

        analytics.logEvent("squat");
        // Each detected squat is written at once as a single squat for today's date, so a series
        // left halfway still counts what was done.
        trainingDao.addSquats(new LocalDate(), 1);

        // Only the squat that brings the count to exactly zero ends the series and notifies the
        // parent.
        if(this.remainingSquats == 0) {
            // A 1000 ms vibration marks the end of the series, while each ordinary squat gets 80
            // ms.
            vibrator.vibrate(1000);
            analytics.logEvent("training_series_all_squats_done");
            // listener is set in onAttach. The parent then adds getRemainingSquats(), which is 0
            // at this point, to today's total.
            listener.onAction();
        }
        else {
            vibrator.vibrate(80);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detection stops here and restarts in onResume(), keeping start and stop paired.
        shakeDetector.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        shakeDetector.start();
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        try {
            // Whatever getParentFragment() returns must implement ActionListener.
            this.listener = (ActionListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement " + ActionListener.class);
        }
    }

    /**
     * The parent reads this when a series is ended early with its complete button, and adds the
     * squats not yet done to today's statistics.
     */
    public int getRemainingSquats() {
        return remainingSquats;
    }
}
