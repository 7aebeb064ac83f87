// Stand-in for the Facebook SDK (SessionEventsState, obfuscated name): the events of one access token and app id.
package com.facebook.a;

import com.facebook.b.d;

import java.util.ArrayList;
import java.util.List;

class o {
    private final d attributionIdentifiers;
    private final String anonymousAppDeviceGuid;
    private final List<c> events = new ArrayList<>();

    o(d attributionIdentifiers, String anonymousAppDeviceGuid) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.anonymousAppDeviceGuid = anonymousAppDeviceGuid;
    }

    /** addEvent */
    synchronized void a(c event) {
        events.add(event);
    }

    /** getAccumulatedEventCount */
    synchronized int a() {
        return events.size();
    }
}
