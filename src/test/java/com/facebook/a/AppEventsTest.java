package com.facebook.a;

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
        final o events = i.events.a(new a_2((String) null, com.facebook.m.i()));

        assertTrue(events.a() >= 1);
    }

    @Test
    public void keySerialisedAndReadBackIsEqual() throws Exception {
        final a_2 key = new a_2("token", "app");
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(key);
        }

        final Object read = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertNotSame(key, read);
        assertEquals(key, read);
        assertEquals(key.hashCode(), read.hashCode());
        assertEquals(new a_2((String) null, "app"), new a_2("", "app"));
    }

    @Test
    public void eventsAreGroupedByEqualKeys() {
        final e store = new e();
        store.a(new a_2("token", "app"), new c("first"));
        store.a(new a_2("token", "app"), new c("second"));
        final n persisted = new n();
        persisted.put(new a_2("other", "app"), Arrays.asList(new c("third")));
        persisted.put(new a_2("token", "app"), Arrays.asList(new c("fourth")));
        store.a(persisted);

        assertEquals(2, store.a().size());
        assertEquals(3, store.a(new a_2("token", "app")).a());
        assertEquals(4, store.b());
        assertNull(store.a(new a_2("token", "another app")));
    }
}
