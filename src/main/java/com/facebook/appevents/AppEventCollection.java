/*
 * Accumulates app events in per-key SessionEventsState buckets. A bucket is created the first time
 * a key is seen, either by a single addEvent or by merging a PersistedEvents batch. Keys are
 * AccessTokenAppIdPair values compared by content, so distinct but equal key objects share one
 * bucket. getEventCount sums the buckets' accumulated counts, and get only reads a bucket without
 * creating one.
 */
package com.facebook.appevents;

import android.content.Context;

import com.facebook.FacebookSdk;
import com.facebook.internal.AttributionIdentifiers;

import java.util.HashMap;
import java.util.Set;

/**
 * Holds events grouped by AccessTokenAppIdPair key; every method locks on this instance.
 */
class AppEventCollection {
    private final HashMap<AccessTokenAppIdPair, SessionEventsState> stateMap;

    public AppEventCollection() {
        this.stateMap = new HashMap<>();
    }

    /**
     * A null batch is ignored. Each persisted event is appended to the bucket for its key, so a
     * key already present keeps its earlier events and gains the new ones.
     */
    public synchronized void addPersistedEvents(PersistedEvents eventsToPersist) {
        if (eventsToPersist != null) {
            for (AccessTokenAppIdPair accessTokenAppId : eventsToPersist.keySet()) {
                SessionEventsState sessionEvents = getSessionEventsState(accessTokenAppId);
                for (AppEvent event : eventsToPersist.get(accessTokenAppId)) {
                    sessionEvents.addEvent(event);
                }
            }
        }
    }

    public synchronized void addEvent(AccessTokenAppIdPair accessTokenAppIdPair, AppEvent appEvent) {
        getSessionEventsState(accessTokenAppIdPair).addEvent(appEvent);
    }

    /**
     * Returns the map's live key view, not a copy.
     */
    public synchronized Set<AccessTokenAppIdPair> keySet() {
        return this.stateMap.keySet();
    }

    /**
     * Returns null for an unknown key; it creates no entry.
     */
    public synchronized SessionEventsState get(AccessTokenAppIdPair accessTokenAppIdPair) {
        return this.stateMap.get(accessTokenAppIdPair);
    }

    public synchronized int getEventCount() {
        int count = 0;
        // Example: buckets holding 3 and 1 events give 4.
        for (SessionEventsState sessionEventsItem : this.stateMap.values()) {
            count += sessionEventsItem.getAccumulatedEventCount();
        }
        return count;
    }

    /**
     * Creates and stores an entry on first use, so adding to an unknown key never fails.
     */
    private synchronized SessionEventsState getSessionEventsState(AccessTokenAppIdPair accessTokenAppId) {
        SessionEventsState sessionEvents = this.stateMap.get(accessTokenAppId);
        // A new bucket takes the device's attribution identifiers and anonymous device id from the
        // application context, so that context must be available when a key is first used.
        if (sessionEvents == null) {
            Context context = FacebookSdk.getApplicationContext();
            sessionEvents = new SessionEventsState(AttributionIdentifiers.getAttributionIdentifiers(context),
                    AppEventsLogger.getAnonymousAppDeviceGUID(context));
        }
        // The put also runs for an existing bucket; it stores the same object again and leaves the
        // map unchanged.
        this.stateMap.put(accessTokenAppId, sessionEvents);
        return sessionEvents;
    }
}
