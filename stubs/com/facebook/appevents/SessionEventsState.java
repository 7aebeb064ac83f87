// Stand-in for the Facebook SDK: the events of one access token and app id.
package com.facebook.appevents;

import com.facebook.internal.AttributionIdentifiers;

import java.util.ArrayList;
import java.util.List;

class SessionEventsState {
    private final AttributionIdentifiers attributionIdentifiers;
    private final String anonymousAppDeviceGuid;
    private final List<AppEvent> events = new ArrayList<>();

    SessionEventsState(AttributionIdentifiers attributionIdentifiers, String anonymousAppDeviceGuid) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.anonymousAppDeviceGuid = anonymousAppDeviceGuid;
    }

    synchronized void addEvent(AppEvent event) {
        events.add(event);
    }

    synchronized int getAccumulatedEventCount() {
        return events.size();
    }
}
