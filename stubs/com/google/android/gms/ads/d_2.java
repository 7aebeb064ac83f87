// Stand-in for the Google Mobile Ads SDK: the ad view loads a plain placeholder and reports back through its listener.
package com.google.android.gms.ads;

import java.util.Set;

/** AdRequest (obfuscated name). */
public class d_2 {
    /** DEVICE_ID_EMULATOR */
    public static final String a = "B3EEABB8EE11C2BE770B684D95219ECB";
    final Set<String> testDevices;

    d_2(Set<String> testDevices) {
        this.testDevices = testDevices;
    }
}
