/*
 * Keeps a container's title in step with the training preferences. onCreate registers the fragment
 * with the shared PreferencesStore and pushes a first title, and each onPreferencesChanged call
 * pushes it again through the TitleListener. The title is always the app_squats string resource,
 * so a preference change re-sends the same text. setTitleListener has to be called before onCreate
 * for the first title to reach anyone.
 */
package com.midabex.squats.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.midabex.squats.R;
import com.midabex.squats.services.PreferenceListener;
import com.midabex.squats.services.PreferencesStore;

/**
 * This Fragment updates the title when preferences change.
 */
public class AppTitleFragment extends Fragment implements PreferenceListener {

    /**
     * Log tag.
     */
    public static String TAG = AppTitleFragment.class.getSimpleName();

    private PreferencesStore trainingSettings;
    private TitleListener titleListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trainingSettings = PreferencesStore.getInstance(getActivity().getApplicationContext());
        trainingSettings.addListener(this);
        updateTitle();
    }

    private String getAppTitle() {
            return getResources().getString(R.string.app_squats);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so the shared store stops holding and calling this fragment once it is
        // destroyed.
        trainingSettings.removeListener(this);
    }

    @Override
    public void onPreferencesChanged() {
        updateTitle();
    }

    private void updateTitle() {
        String title = getAppTitle();
        // With no listener set, the title is dropped, not queued. It is only sent again on the
        // next preference change.
        if (titleListener != null) {
            titleListener.setTitle(title);
        }
    }

    public void setTitleListener(TitleListener titleListener) {
        this.titleListener = titleListener;
    }


}
