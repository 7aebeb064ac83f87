// Stand-in for Google Analytics: each hit goes to the Android log (tag GoogleAnalytics).
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/** HitBuilders.ScreenViewBuilder (obfuscated name); c builds events on it. */
public class e {
    protected final Map<String, String> params = new HashMap<>();

    public e() {
        params.put("t", "screenview");
    }

    /** setCustomDimension */
    public e a(int index, String dimension) {
        params.put("cd" + index, dimension);
        return this;
    }

    /** build */
    public Map<String, String> a() {
        return new HashMap<>(params);
    }
}
