// Stand-in for Google Analytics: each hit goes to the Android log (tag GoogleAnalytics).
package com.google.android.gms.analytics;

/** HitBuilders.EventBuilder (obfuscated name). */
public class c extends e {

    public c() {
        params.put("t", "event");
    }

    /** setCategory */
    public c a(String category) {
        params.put("ec", category);
        return this;
    }

    /** setAction */
    public c b(String action) {
        params.put("ea", action);
        return this;
    }

    /** setLabel */
    public c c(String label) {
        params.put("el", label);
        return this;
    }

    /** setValue */
    public c a(long value) {
        params.put("ev", Long.toString(value));
        return this;
    }
}
