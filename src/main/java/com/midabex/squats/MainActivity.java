/*
 * Hosts every screen in one container. On a fresh start it chooses between the setup fragment and
 * the tabbed main fragment, depending on whether a current level is stored. The training
 * interfaces are driven from here: onTrainingComplete pushes a training fragment onto the back
 * stack, onTrainingExit pops it, and onTrainingDone adds a new main fragment.
 */
package com.midabex.squats;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

import com.midabex.squats.fragments.settings.InitialSettingsFragment;
import com.midabex.squats.fragments.training.TrainingCallbacks;
import com.midabex.squats.fragments.training.TrainingFragment;
import com.midabex.squats.fragments.training.TrainingListener;
import com.midabex.squats.services.PreferencesStore;

public class MainActivity extends AppCompatActivity implements TrainingListener, TrainingCallbacks {

    private PreferencesStore settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_activity);
        settings = PreferencesStore.getInstance(getApplicationContext());

        // Keeps the display awake while this activity's window is visible.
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
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();

        // Added without a back stack entry, so pressing back on this screen leaves the activity
        // rather than returning to an empty container.
        transaction.add(R.id.main_fragment, initialSettings);
        transaction.commit();
    }

    private void showMainFragment() {
        final MainFragment fragment = new MainFragment();
        final FragmentTransaction transaction = getFragmentManager().beginTransaction();

        transaction.add(R.id.main_fragment, fragment);
        transaction.commit();
    }

    @Override
    public void onTrainingExit(){
        // Undoes the transaction that onTrainingComplete placed on the back stack; when the stack
        // is empty nothing is popped.
        getFragmentManager().popBackStack();
    }

    @Override
    public void onTrainingDone() {
        // Adds a new main fragment on top of what the container holds, with no back stack entry,
        // so fragments added earlier stay attached underneath.
        showMainFragment();
    }

    @Override
    public void onTrainingComplete() {
        final TrainingFragment fragment = new TrainingFragment();

        // The entry is tagged with the training fragment's own back stack tag, so a single
        // popBackStack in onTrainingExit removes it.
        getFragmentManager().beginTransaction().add(R.id.main_fragment, fragment)
              .addToBackStack(fragment.getBackStackTag())
              .commit();
    }
}
