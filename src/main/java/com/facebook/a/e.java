package com.facebook.a;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds events grouped by a_2 key; every method locks on this instance.
 */
class e {
    private final HashMap<a_2, o> a;

    public e() {
        this.a = new HashMap<>();
    }

    public synchronized void a(n eventsToPersist) {
        if (eventsToPersist != null) {
            for (a_2 accessTokenAppId : eventsToPersist.keySet()) {
                o sessionEvents = b(accessTokenAppId);
                for (c event : (List<c>) (List) eventsToPersist.get(accessTokenAppId)) {
                    sessionEvents.a(event);
                }
            }
        }
    }

    public synchronized void a(a_2 accessTokenAppIdPair, c appEvent) {
        b(accessTokenAppIdPair).a(appEvent);
    }

    /**
     * Returns the map's live key view, not a copy.
     */
    public synchronized Set<a_2> a() {
        return this.a.keySet();
    }

    /**
     * Returns null for an unknown key; it creates no entry.
     */
    public synchronized o a(a_2 accessTokenAppIdPair) {
        return (o) this.a.get(accessTokenAppIdPair);
    }

    public synchronized int b() {
        int count;
        count = 0;
        for (o sessionEventsItem : this.a.values()) {
            count += sessionEventsItem.a();
        }
        return count;
    }

    /**
     * Creates and stores an entry on first use, so adding to an unknown key never fails.
     */
    private synchronized o b(a_2 accessTokenAppId) {
        o sessionEvents;
        sessionEvents = (o) this.a.get(accessTokenAppId);
        if (sessionEvents == null) {
            Context context = com.facebook.m.f();
            sessionEvents = new o(com.facebook.b.d.a(context), i.b(context));
        }
        this.a.put(accessTokenAppId, sessionEvents);
        return sessionEvents;
    }
}
