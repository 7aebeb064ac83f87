/*
 * Forwards banner ad events to the owning BannerFragment. Load results show or hide the fragment's
 * whole view, and every event is reported to its analytics.
 */
package com.midabex.squats.fragments;

import android.view.View;

class BannerAdListener extends com.google.android.gms.ads.AdListener {
    final BannerFragment fragment;

    BannerAdListener(final BannerFragment bannerFragment) {
        fragment = bannerFragment;
    }

    // ad failed to load
    @Override
    public void onAdFailedToLoad(final int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Setting the root view to GONE removes the banner's space from the layout instead of
        // leaving an empty area.
        fragment.view.setVisibility(View.GONE);
        // Only failures go through sendEvent, which carries the error code as the event's detail.
        fragment.analytics.sendEvent("ad_load_failed", "errorCode: " + errorCode);
    }

    // ad loaded
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        fragment.view.setVisibility(View.VISIBLE);
        fragment.analytics.logEvent("ad_load_successful");
    }

    // ad closed
    @Override
    public void onAdClosed() {
        super.onAdClosed();
        fragment.analytics.logEvent("ad_close");
    }

    // ad left the app
    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
        fragment.analytics.logEvent("ad_left_app");
    }

    // ad opened
    @Override
    public void onAdOpened() {
        super.onAdOpened();
        fragment.analytics.logEvent("ad_open");
    }
}
