/*
 * Detects squats from accelerometer readings while started and calls the listener once per squat.
 * Repeated start or stop calls are ignored through the running flag, and events arrive only
 * between the two. Each reading feeds a small state machine on acceleration magnitude: a dip below
 * 8.6, then a peak of at least 12 reached more than half a second after the dip, counts as one
 * squat.
 */
package com.midabex.squats;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

public class SquatDetector implements SensorEventListener {

    private final Context context;
    private final SquatListener listener;
    private SensorManager sensorManager;
    /**
     * Event timestamp in nanoseconds of the reading that began the current dip; null while waiting
     * for a dip.
     */
    private Long lowGravityStart = null;
    /**
     * Timestamp of the first reading back in the 8.6 to 12 band after a dip; it measures how long
     * the device has rested without a peak.
     */
    private Long highGravityStart = null;
    private boolean running = false;

    public SquatDetector(Context context, SquatListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void start() {
        if (!running) {
            running = true;
            // The manager fetched here is kept so stop unregisters from the same instance.
            sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

            sensorManager.registerListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                    SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    public void stop() {
        if (running) {
            running = false;
            sensorManager.unregisterListener(this,
                    sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER));
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        // Length of the acceleration vector in m/s²; a device held still reads about 9.81.
        final double gravity = Math.sqrt(Math.pow(sensorEvent.values[0], 2) +
                Math.pow(sensorEvent.values[1], 2) +
                Math.pow(sensorEvent.values[2], 2)
        );

        final long timestamp = sensorEvent.timestamp;

        // A squat is a phase of low measured gravity followed by a peak above normal gravity
        if (lowGravityStart == null) {
            if (gravity < 8.6f) {
                lowGravityStart = timestamp;
                highGravityStart = null;
            }

        } else {
            if (gravity >= 12f) {
                // Timestamps are in nanoseconds, so 500000000 is 0.5 s. With a dip at t=0, a peak
                // at 0.7 s counts a squat, while a peak at 0.3 s counts nothing; both reset the
                // state.
                if (timestamp - lowGravityStart > 500000000) {
                    listener.onSquat();
                }

                lowGravityStart = null;
                highGravityStart = null;
            } else if (gravity >= 8.6f) {
                if (highGravityStart == null) {
                    highGravityStart = timestamp;
                } else {
                    // One second (1000000000 ns) of readings that stay below the peak after the
                    // first rest reading cancels the dip, so a slow return to standing is not
                    // counted.
                    if (timestamp - highGravityStart > 1000000000) {
                        lowGravityStart = null;
                        highGravityStart = null;
                    }
                }
            }
        }
        Log.i("com.midabex.squats", "Gravity " + gravity);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
        Log.i("com.midabex.squats.S", "accuracy changed");
    }

}
