/*
 * Drives the squat detector with hand-made sensor readings and counts, in a field, the squats its
 * listener reports, so each test can assert how many squats a given run of values and timestamps
 * yields.
 */
package com.midabex.squats;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SquatDetectorTest extends AppTestBase {
    private int squats;

    @Before
    public void startDetector() {
        new SquatDetector(app(), new SquatListener() {
            @Override
            public void onSquat() {
                squats++;
            }
        }).start();
    }

    @Test
    public void peakWithinHalfASecondOfTheDipIsDropped() {
        sensor(7f, 0);
        // With the timestamps taken as nanoseconds, these peaks come 0.3 s and 0.4 s after the
        // dip.
        sensor(13f, 300_000_000L);
        sensor(13f, 400_000_000L);

        assertEquals(0, squats);
    }

    @Test
    public void dipIsAbandonedAfterASecondBackNearNormal() {
        sensor(7f, 0);
        sensor(9.8f, 100_000_000L);
        sensor(9.8f, 1_100_000_000L);
        sensor(13f, 100_000_000L);
        assertEquals(0, squats);

        squat();
        assertEquals(1, squats);
    }
}
