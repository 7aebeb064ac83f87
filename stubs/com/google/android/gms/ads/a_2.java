// Stand-in for the Google Mobile Ads SDK: the ad view loads a plain placeholder and reports back through its listener.
package com.google.android.gms.ads;

/** AdListener (obfuscated name). */
public abstract class a_2 {
    /** onAdLoaded */
    public void a() {
    }

    /** onAdFailedToLoad */
    public void a(int errorCode) {
    }

    /** onAdClosed */
    public void b() {
    }

    /** onAdLeftApplication */
    public void c() {
    }

    /** onAdOpened */
    public void d() {
    }
}
