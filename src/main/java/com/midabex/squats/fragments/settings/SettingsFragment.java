/*
 * Settings screen with a notifications toggle and a current level and day row, both backed by
 * PreferencesStore. The fragment registers with the store in onCreate and unregisters in
 * onDestroy. In between, any store change calls onPreferencesChanged, which rebuilds both row
 * models once the views exist. Flipping the toggle writes straight to the store and logs the new
 * value. Tapping the level row opens LevelsFragment in the full-screen container.
 */
package com.midabex.squats.fragments.settings;

import android.app.FragmentTransaction;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;
import com.midabex.squats.fragments.levels.LevelsFragment;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferenceListener;
import com.midabex.squats.services.PreferencesStore;

public class SettingsFragment extends Fragment implements PreferenceListener {
    private static final String TAG = SettingsFragment.class.getCanonicalName();
    PreferencesStore settingsStore;
    Analytics analytics;
    private SwitchView notificationsSwitch;
    private Context context;
    private SettingsValueElementView currentLevel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        settingsStore = PreferencesStore.getInstance(context.getApplicationContext());
        analytics = Analytics.getInstance(context.getApplicationContext());
        // Must stay paired with removeListener in onDestroy(), or the store keeps a reference to this
        // fragment.
        settingsStore.addListener(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.settings_fragment, container, false);
        notificationsSwitch = (SwitchView) view.findViewById(R.id.notifications_switch);
        currentLevel = (SettingsValueElementView) view.findViewById(R.id.current_level);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both rows are rebuilt from the store each time onStart() runs.
        updateViews();
    }

    private void updateViews() {

        // Fresh models are built on every call, so both rows show whatever the store holds right
        // now, and the value callback is attached again each time.
        notificationsSwitch.setModel(createNotificationItem());
        currentLevel.setModel(createValueItem());
        currentLevel.setCallback(createValueClickListener());
    }

    private ValueClickListener createValueClickListener() {
        return new ValueClickListener() {
            @Override
            public void onValueClicked() {
                // This fragment must be nested in a parent fragment, whose manager adds
                // LevelsFragment over R.id.full_screen_container. addToBackStack(null) lets Back
                // close it.
                FragmentTransaction t = getParentFragment().getFragmentManager().beginTransaction();
                t.add(R.id.full_screen_container, new LevelsFragment());
                t.addToBackStack(null);
                t.commit();
            }
        };
    }

    private ValueItem createValueItem() {
        Integer level = settingsStore.getCurrentLevel();
        Integer currentDay = settingsStore.getCurrentDay();
        // app_level_day is a format string that takes the level and then the day; for level 3, day
        // 2, the two values fill its placeholders in that order.
        return new ValueItem(
                context.getString(R.string.settings_current_level),
                String.format(context.getString(R.string.app_level_day), level, currentDay));
    }

    private SwitchItem createNotificationItem() {
        // The anonymous subclass reads and writes the store directly instead of keeping its own
        // flag, so the switch state and the stored preference cannot drift apart.
        final SwitchItem item = new SwitchItem(getResources().getString(R.string.settings_notifications)) {

            @Override
            public boolean isChecked() {
                return settingsStore.isNotificationEnabled();
            }

            @Override
            public void setChecked(boolean checked) {
                settingsStore.setNotificationEnabled(checked);
                // The event value is the string "true" or "false".
                analytics.sendEvent("enable_notifications", String.valueOf(checked));
            }
        };
        return item;
    }

    @Override
    public void onPreferencesChanged() {
        // The listener is registered in onCreate but the views exist only after onCreateView, so a
        // change that arrives earlier is ignored here; onStart later rebuilds from the store.
        if(notificationsSwitch != null) {
            updateViews();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        settingsStore.removeListener(this);
    }
}
