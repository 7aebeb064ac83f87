/*
 * Main tabbed screen: a view pager holds home, statistics and settings pages, and a tab layout
 * with icons is linked to it. A rate-prompt fragment with no view and a header fragment in the
 * action bar container sit alongside. Settings and analytics are fetched in onCreate and read
 * package-private by LevelDialog and PageChangeListener, so those helpers may only be built once
 * onCreate has run. The first time a view is created while the level is unconfirmed, the level
 * dialog is shown and the level is marked confirmed.
 */
package com.midabex.squats;

import android.app.FragmentManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.fragments.ActionBarFragment;
import com.midabex.squats.fragments.HomeFragment;
import com.midabex.squats.fragments.RateAppFragment;
import com.midabex.squats.fragments.StatisticsFragment;
import com.midabex.squats.fragments.settings.SettingsFragment;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;

public class MainFragment extends Fragment {

    PreferencesStore settings;
    Analytics analytics;
    /**
     * Read by PageChangeListener, which asks it to prompt for a rating when the settings tab is
     * selected.
     */
    RateAppFragment actionBarFragment;
    private ActionBarFragment headerFragment;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabAdapter pagerAdapter;
    private PageChangeListener pageChangeListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = PreferencesStore.getInstance(getContext());
        analytics = Analytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_fragment, container, false);

        // Each time the view is created the header fragment is replaced, and the rate fragment is
        // added unless the manager already holds one.
        actionBarFragment = addActionBarFragment();
        headerFragment = addHeaderFragment();

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        pagerAdapter = createPagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener(this);

        viewPager.addOnPageChangeListener(pageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        selectHomeTab();

        if (!settings.isLevelConfirmed()) {
            showLevelDialog();
        }

        return view;
    }

    private void setupTabIcons() {
        // setupWithViewPager creates one tab per adapter page, so this must run after it; icons
        // are set only when exactly the three expected tabs exist, in the page order 0 home, 1
        // statistics, 2 settings.
        if (tabLayout != null && tabLayout.getTabCount() == 3) {
            tabLayout.getTabAt(0).setIcon(R.drawable.ic_home_white_24dp);
            tabLayout.getTabAt(1).setIcon(R.drawable.ic_timeline_white_24dp);
            tabLayout.getTabAt(2).setIcon(R.drawable.ic_settings_white_24dp);
        }
    }

    private void selectHomeTab() {
        // The home event is logged here directly instead of going through the page change
        // listener.
        viewPager.setCurrentItem(0);
        analytics.logEvent("home_screen");
    }

    private TabAdapter createPagerAdapter() {
        // Pages belong to this fragment's child manager. Their insertion order is the tab order,
        // which must match the icon indexes and the position switch in PageChangeListener.
        final TabAdapter adapter = new TabAdapter(getChildFragmentManager());

        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new StatisticsFragment());
        adapter.addFragment(new SettingsFragment());
        return adapter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the listener that onCreateView added to this view's pager; each new view gets a
        // fresh listener.
        viewPager.removeOnPageChangeListener(pageChangeListener);
    }

    public void showLevelDialog() {
        final LevelDialog dialog = new LevelDialog(this);

        dialog.show();
        // The level is appended to the event name, so level 3 logs
        // "determine_level_dialog_show_level_3".
        analytics.logEvent("determine_level_dialog_show_level_" + settings.getCurrentLevel());
        // Confirmation is stored as soon as the dialog appears, so cancelling with back also
        // counts and the dialog is not shown again.
        settings.setLevelConfirmed(true);
    }

    private RateAppFragment addActionBarFragment() {
        // A rate fragment already registered under its tag is reused, so view recreation does not
        // add a second one.
        final RateAppFragment kept = (RateAppFragment) getChildFragmentManager().findFragmentByTag(RateAppFragment.TAG);
        if (kept != null) {
            return kept;
        }
        final RateAppFragment fragment = new RateAppFragment();

        final FragmentManager manager = getChildFragmentManager();
        manager.beginTransaction().add(fragment, RateAppFragment.TAG).commit();

        return fragment;
    }

    private ActionBarFragment addHeaderFragment() {
        final ActionBarFragment fragment = new ActionBarFragment();

        final FragmentManager manager = getChildFragmentManager();
        // replace removes any header fragment already in the container, so each view creation
        // installs exactly one new header.
        manager.beginTransaction().replace(R.id.action_bar_container, fragment, ActionBarFragment.TAG).commit();

        return fragment;
    }

}
