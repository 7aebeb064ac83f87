/*
 * Checks the event key and the collection. It verifies that starting the app stores an activation
 * event under the app's key, that a key survives a serialization round trip, and that equal keys
 * merge their events whether they are added singly or from a persisted batch.
 */
package com.facebook.appevents;

import com.facebook.FacebookSdk;
import com.midabex.squats.AppTestBase;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class AppEventsTest extends AppTestBase {

    @Test
    public void startKeepsTheActivateAppEventUnderTheAppsKey() {
        // The lookup uses a null token and the SDK's application id. If no bucket exists under
        // that key, get returns null and the next line throws.
        final SessionEventsState events =
                AppEventsLogger.events.get(new AccessTokenAppIdPair((String) null, FacebookSdk.getApplicationId()));

        assertTrue(events.getAccumulatedEventCount() >= 1);
    }

    @Test
    public void keySerialisedAndReadBackIsEqual() throws Exception {
        final AccessTokenAppIdPair key = new AccessTokenAppIdPair("token", "app");
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(key);
        }

        // Reading back goes through SerializationProxyV1, so the result is a new object that must
        // still compare equal and hash the same.
        final Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertNotSame(key, read);
        assertEquals(key, read);
        assertEquals(key.hashCode(), read.hashCode());
        assertEquals(new AccessTokenAppIdPair((String) null, "app"), new AccessTokenAppIdPair("", "app"));
    }

    @Test
    public void eventsAreGroupedByEqualKeys() {
        final AppEventCollection store = new AppEventCollection();
        store.addEvent(new AccessTokenAppIdPair("token", "app"), new AppEvent("first"));
        store.addEvent(new AccessTokenAppIdPair("token", "app"), new AppEvent("second"));
        final PersistedEvents persisted = new PersistedEvents();
        persisted.put(new AccessTokenAppIdPair("other", "app"), Arrays.asList(new AppEvent("third")));
        persisted.put(new AccessTokenAppIdPair("token", "app"), Arrays.asList(new AppEvent("fourth")));
        store.addPersistedEvents(persisted);

        // Keys ("token","app") and ("other","app") give 2 buckets. The first holds first, second
        // and fourth, the second holds third, and the total is 4.
        assertEquals(2, store.keySet().size());
        assertEquals(3, store.get(new AccessTokenAppIdPair("token", "app")).getAccumulatedEventCount());
        assertEquals(4, store.getEventCount());
        // A key that was never added returns null, and get does not create it.
        assertNull(store.get(new AccessTokenAppIdPair("token", "another app")));
    }
}
