// Stand-in for the Google Mobile Ads SDK: the ad view loads a plain placeholder and reports back through its listener.
package com.google.android.gms.ads;

import java.util.HashSet;
import java.util.Set;

/** AdRequest.Builder (obfuscated name). */
public class e {
    private final Set<String> testDevices = new HashSet<>();

    /** addTestDevice */
    public e b(String deviceId) {
        testDevices.add(deviceId);
        return this;
    }

    /** build */
    public d_2 a() {
        return new d_2(testDevices);
    }
}
