/*
 * Shows a fixed one-minute rest countdown as mm:ss, updated once a second, and vibrates for a
 * second when it reaches zero. It does not move the training on itself; the parent leaves the rest
 * phase when its complete button is pressed. The timer starts when the view is created and is
 * cancelled when the view is destroyed.
 */
package com.midabex.squats.fragments.training;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

import org.joda.time.Period;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

public class RestFragment extends Fragment{

    private Context context;
    private PreferencesStore settings;
    private Analytics analytics;
    private int index = 0;
    private CountDownTimer restTimer;

    PeriodFormatter formatter;
    Vibrator vibrator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.context = getContext();
        this.settings = PreferencesStore.getInstance(context);
        this.analytics = Analytics.getInstance(context);
        this.vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Both fields are padded to two digits, and minutes print even when zero, so 59000 ms
        // prints as 00:59.
        formatter = new PeriodFormatterBuilder()
                .minimumPrintedDigits(2)
                .printZeroAlways()
                .appendMinutes()
                .appendSeparator(":")
                .minimumPrintedDigits(2)
                .appendSeconds()
                .toFormatter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.training_rest_fragment, container, false);

        final TextView timeView = (TextView) view.findViewById(R.id.rest_time);

        // 60 seconds in total, with a tick about every 1000 ms.
        restTimer = new CountDownTimer(60*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                if(timeView != null) {
                    // Leftover milliseconds are not printed, so 59500 ms becomes 59 s 500 ms and
                    // shows 00:59.
                    Period p = new Period(millisUntilFinished);
                    timeView.setText(formatter.print(p.normalizedStandard()));
                }
            }

            public void onFinish() {
                if(timeView != null) {
                    // The last tick can fire before zero, so onFinish writes 00:00 explicitly.
                    Period p = new Period(0L);
                    timeView.setText(formatter.print(p.normalizedStandard()));
                    vibrator.vibrate(1000);
                }
            }
        };
        restTimer.start();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling here stops ticks and the final vibration once the view is gone.
        if(restTimer!= null) {
            restTimer.cancel();
        }
    }
}
