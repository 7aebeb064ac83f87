package com.midabex.squats;

import android.os.Bundle;
import android.support.v4.app.af;
import android.support.v7.a.l;
import android.view.WindowManager;

import com.midabex.squats.fragments.settings.InitialSettingsFragment;
import com.midabex.squats.fragments.training.TrainingCallbacks;
import com.midabex.squats.fragments.training.TrainingFragment;
import com.midabex.squats.fragments.training.TrainingListener;
import com.midabex.squats.services.PreferencesStore;

/**
 * Hosts all screens in R.id.main_fragment and receives the training callbacks from its fragments.
 */
public class MainActivity extends l implements TrainingListener, TrainingCallbacks {

    private PreferencesStore settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);
        settings = PreferencesStore.getInstance(getApplicationContext());

        // The display stays on for as long as this activity's window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // A recreated activity gets its screens back from the fragment manager. Otherwise a null
        // current level means initial setup has not been done, so the setup screen is shown
        // instead of the tabs.
        if (savedInstanceState != null) {
            return;
        }
        if (settings.getCurrentLevel() == null) {
            showSetupFragment();
        } else {
            showMainFragment();
        }
    }

    private void showSetupFragment() {
        final InitialSettingsFragment initialSettings = new InitialSettingsFragment();
        final af transaction = f().a();

        transaction.a(R.id.main_fragment, initialSettings);
        transaction.a();
    }

    private void showMainFragment() {
        final MainFragment fragment = new MainFragment();
        final af transaction = f().a();

        transaction.a(R.id.main_fragment, fragment);
        transaction.a();
    }

    @Override
    public void onTrainingExit(){
        f().c();
    }

    @Override
    public void onTrainingDone() {
        showMainFragment();
    }

    @Override
    public void onTrainingComplete() {
        // A new TrainingFragment is created on every call.
        final TrainingFragment fragment = new TrainingFragment();

        f().a().a(R.id.main_fragment, fragment)
              .a(fragment.getBackStackTag())
              .a();
    }
}
