// Stand-in for the Facebook SDK: the events of one access token and app id.
package com.facebook.appevents;

import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

class SessionEventsState {
    private final List<AppEvent> events = new ArrayList<>();

    /** The events go nowhere, so the ids that would be sent with them are not kept. */
    SessionEventsState(AttributionIdentifiers attributionIdentifiers, String anonymousAppDeviceGuid) {
    }

    synchronized void addEvent(AppEvent event) {
        events.add(event);
    }

    synchronized int getAccumulatedEventCount() {
        return events.size();
    }
}
