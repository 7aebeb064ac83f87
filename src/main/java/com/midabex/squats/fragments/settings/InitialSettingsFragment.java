/*
 * First-run screen that lets the user either measure how many squats they can do or skip straight
 * to level 1, day 1. onCreate fetches the analytics and preferences singletons, and onAttach casts
 * the host activity to TrainingListener; the click listeners built in onCreateView use both. The
 * check button pushes InitialTrainingFragment onto the back stack. The skip button writes the
 * default level and day, removes this fragment and notifies the host. Two links open bundled HTML
 * pages in a WebDialog, and each of the four buttons logs an analytics event.
 */
package com.midabex.squats.fragments.settings;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;
import com.midabex.squats.dialogs.WebDialog;
import com.midabex.squats.fragments.training.InitialTrainingFragment;
import com.midabex.squats.fragments.training.TrainingListener;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

public class InitialSettingsFragment extends android.support.v4.app.Fragment {
    public static final String TAG = InitialSettingsFragment.class.getCanonicalName();
    Analytics analytics;
    PreferencesStore settingsStore;
    TrainingListener trainingListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singletons receive the application context, which lives longer than the activity.
        Context context = getActivity().getApplicationContext();
        analytics = Analytics.getInstance(context);
        settingsStore = PreferencesStore.getInstance(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.initial_settings_fragment,
                container, false);
        view.findViewById(R.id.check_button).setOnClickListener(createFabListener());
        view.findViewById(R.id.skip_button).setOnClickListener(createSkipListener());
        view.findViewById(R.id.privacyButton).setOnClickListener(createPrivacyListener());
        view.findViewById(R.id.termsButton).setOnClickListener(createTermsListener());
        return view;
    }

    private View.OnClickListener createSkipListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The defaults are written before closing and before the host is notified, so the
                // store already holds level 1, day 1 when onTrainingDone() runs.
                settingsStore.setCurrentLevel(1);
                settingsStore.setCurrentDay(1);
                closeFragment();
                // trainingListener is assigned in onAttach, so it is set by the time any button
                // can be clicked.
                trainingListener.onTrainingDone();
                analytics.logEvent("init_settings_skip_clicked");
            }
        };
    }

    private View.OnClickListener createFabListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTrainingFragment();
                analytics.logEvent("init_settings_fab_clicked");
            }
        };
    }

    /**
     * The training screen is added over R.id.main_fragment instead of replacing it, so this
     * fragment stays underneath. The "initial_training" back stack entry lets Back remove the
     * training screen again.
     */
    final void showTrainingFragment() {
        InitialTrainingFragment trainingFragment = new InitialTrainingFragment();
        getFragmentManager().beginTransaction().add(
                R.id.main_fragment, trainingFragment).
                addToBackStack("initial_training").
                commit();
    }

    private View.OnClickListener createTermsListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebDialog(getContext(), "file:///android_asset/terms.html").show();
                analytics.logEvent("open_terms_and_conditions");

            }
        };
    }

    private View.OnClickListener createPrivacyListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new WebDialog(getContext(), "file:///android_asset/privacy.html").show();
                analytics.logEvent("open_privacy_policy");
            }
        };
    }

    // Slides this fragment out and pops the back stack
    final void closeFragment() {
        FragmentManager fm = getActivity().getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.setCustomAnimations(R.anim.slide_out_left, R.anim.slide_out_left);
        transaction.remove(this);
        transaction.commit();
        fm.popBackStack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The object returned by getActivity() must implement TrainingListener. Otherwise attaching
            // fails with a ClassCastException that names it.
            trainingListener = (TrainingListener) getActivity();
        }catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " must implement "
                    + TrainingListener.class);
        }
    }
}
