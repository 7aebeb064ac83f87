/*
 * Shows a banner ad when a network is available and hides itself otherwise. onCreateView inflates
 * the layout, attaches a BannerAdListener that toggles visibility as loads succeed or fail, and
 * requests an ad. That listener reads the package-private view and analytics fields. Pause and
 * resume are forwarded to the ad view.
 */
package com.midabex.squats.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.util.AppUtils;

public class BannerFragment extends Fragment {

    private static final String TAG = BannerFragment.class.getCanonicalName();

    Analytics analytics;
    View view;
    private com.google.android.gms.ads.AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Analytics is fetched in onCreate, before onCreateView attaches the listener that uses
        // it.
        analytics = Analytics.getInstance(getActivity().getApplicationContext());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.banner_fragment, container, false);
        adView = (com.google.android.gms.ads.AdView) view.findViewById(R.id.adView);
        // Without a network, no listener is set and no request is made; the view is hidden at
        // once.
        if (AppUtils.isNetworkConnected(getActivity())) {
            view.setVisibility(View.VISIBLE);
            adView.setAdListener(new BannerAdListener(this));
            // The view stays visible while the request runs; the listener hides it again if
            // loading fails.
            loadAd();
        } else {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    private void loadAd() {
        try {
            final AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            addTestDevices(adRequestBuilder);
            final AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
        } catch (final Throwable t) {
            Crashlytics.logException(t);
            view.setVisibility(View.GONE);
        }
    }

    // forwards this lifecycle call to the ad view
    @Override
    public void onPause() {
        super.onPause();
        adView.pause();
    }

    // forwards this lifecycle call to the ad view
    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

    /**
     * Marks a fixed list of device IDs and the emulator as test devices, so ad requests from them
     * are served test ads.
     */
    private void addTestDevices(final AdRequest.Builder adRequestBuilder) {
        adRequestBuilder.addTestDevice("F82120FDF93454BF3A733045BB54969C");
        adRequestBuilder.addTestDevice("63888AFB196516F952539D2A9A59CB34");
        adRequestBuilder.addTestDevice("D3B3665462B36717ADB503F58530E447");
        adRequestBuilder.addTestDevice("552BBAA90D42ED521FA7FB93716D2F21");
        adRequestBuilder.addTestDevice("DCE459196CC6BA939B23151EB1A2FE2B");
        adRequestBuilder.addTestDevice("1B625481288A084ABB282B151F214A9F");
        adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
    }
}
