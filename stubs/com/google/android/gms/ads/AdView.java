// Stand-in for the Google Mobile Ads SDK: the ad view loads a plain placeholder and reports back through its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** Loads on the next frame: a placeholder when a network is up, else a network error. */
public class AdView extends TextView {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored, and only an absent network fails; the library sends a real request
     * and can report other errors.
     */
    public void loadAd(AdRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                final ConnectivityManager connectivity =
                        (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivity.getActiveNetworkInfo() == null) {
                    if (listener != null) {
                        listener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                    }
                    return;
                }
                setText("Ad");
                setTextColor(Color.BLACK);
                setBackgroundColor(Color.LTGRAY);
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }
        });
    }

    /** A placeholder has nothing to resume. */
    public void resume() {
    }

    /** A placeholder has nothing to pause. */
    public void pause() {
    }
}
