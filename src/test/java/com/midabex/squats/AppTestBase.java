/*
 * Base class for the app's Robolectric tests. Before each test an accelerometer is registered;
 * after each test the app's singletons are cleared and the Joda clock is restored, because static
 * state outlives a single test in one process. Helpers start MainActivity, click views and press
 * dialog buttons, then drain the main looper so the assertions that follow see the finished UI.
 * Squat input goes through sensor(), which sends readings with strictly increasing timestamps to
 * the listeners registered on the shadow sensor manager.
 */
package com.midabex.squats;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.LocaleManager;
import com.midabex.squats.services.PreferencesStore;

import org.joda.time.DateTimeUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the app's tests: starts the app, taps, feeds squats to the accelerometer, and clears the
 * process singletons that Robolectric keeps between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Timestamp of the last reading in nanoseconds, starting at one second. JUnit makes a new
     * instance per test, so each test starts from this value again.
     */
    private long sensorTime = 1_000_000_000L;

    /**
     * A new accelerometer per test instance, added to the shadow sensor manager before each test.
     */
    private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);

    @Before
    public void addAccelerometer() {
        sensors().addSensor(accelerometer);
    }

    @After
    public void clearSingletons() throws Exception {
        // Each class must declare a static field named instance. Nulling it keeps this test's
        // objects from reaching the next test, and a class without such a field makes
        // getDeclaredField throw and fails the test.
        for (Class<?> type : new Class<?>[]{PreferencesStore.class, Analytics.class, DatabaseManager.class, LocaleManager.class}) {
            final Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        // Undoes setCurrentMillisFixed calls made by tests, so later tests see the real time.
        DateTimeUtils.setCurrentMillisSystem();
    }

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static PreferencesStore prefs() {
        return PreferencesStore.getInstance(app());
    }

    protected static DatabaseManager database() {
        return DatabaseManager.getInstance(app());
    }

    protected static MainActivity startApp() {
        // setup() drives create, start, resume and visible; idle then runs whatever those steps
        // posted.
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is queued on the main thread, animations included. */
    protected static void idle() {
        ShadowLooper.idleMainLooper();
        // Advancing the main looper's clock by one second also runs messages posted with delays up
        // to that long.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the tab at the given position: 0 home, 1 statistics, 2 settings. */
    protected static void openTab(Activity activity, int position) {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(position).performClick();
        idle();
    }

    protected static View tap(Activity activity, int id) {
        final View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
        idle();
        return view;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    protected static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** One squat: a dip under 8.6 m/s², then 0.6 s later a peak of 12 or more. */
    protected void squat() {
        // Example: the first squat sends a 7 reading at 1.0 s and a 13 at 1.6 s. The next squat's
        // dip adds no delay, so it lands at 1.6 s and its peak at 2.2 s.
        sensor(7f, 0);
        sensor(13f, 600_000_000L);
        idle();
    }

    /** One accelerometer reading of the given magnitude, after the given nanoseconds. */
    protected void sensor(float magnitude, long afterNanos) {
        sensorTime += afterNanos;
        // Only the y axis is set, so the vector's magnitude equals the given value.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{0, magnitude, 0}).setTimestamp(sensorTime).build());
    }

    private static ShadowSensorManager sensors() {
        return shadowOf((SensorManager) app().getSystemService(Context.SENSOR_SERVICE));
    }
}
