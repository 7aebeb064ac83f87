package com.midabex.squats;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.r;
import android.support.v4.app.z;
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

/**
 * Three tabs in a ViewPager (home, statistics, settings), plus the rate prompt and header
 * fragments.
 */
public class MainFragment extends r {

    /**
     * Package-visible because LevelDialog and PageChangeListener read these fields directly.
     */
    PreferencesStore settings;
    Analytics analytics;
    RateAppFragment actionBarFragment;
    private ActionBarFragment headerFragment;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabAdapter pagerAdapter;
    private PageChangeListener pageChangeListener;

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        settings = PreferencesStore.getInstance(j());
        analytics = Analytics.getInstance(j());
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.main_fragment, container, false);

        // Each time the view is created the header fragment is replaced, and the rate fragment is
        // added unless the manager already holds one.
        actionBarFragment = addActionBarFragment();
        headerFragment = addHeaderFragment();

        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabs);
        // The order in createPagerAdapter fixes the tab positions that setupTabIcons and
        // PageChangeListener rely on: 0 home, 1 statistics, 2 settings.
        pagerAdapter = createPagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        pageChangeListener = new PageChangeListener(this);

        viewPager.a(pageChangeListener);
        tabLayout.setupWithViewPager(viewPager);
        setupTabIcons();

        // Home is selected and logged as "home_screen" every time the view is built.
        selectHomeTab();

        if (!settings.isLevelConfirmed()) {
            showLevelDialog();
        }

        return view;
    }

    private void setupTabIcons() {
        // Icons are set only when there are exactly three tabs; with any other count, no tab gets
        // an icon.
        if (tabLayout != null && tabLayout.getTabCount() == 3) {
            tabLayout.a(0).c(R.drawable.ic_home_white_24dp);
            tabLayout.a(1).c(R.drawable.ic_timeline_white_24dp);
            tabLayout.a(2).c(R.drawable.ic_settings_white_24dp);
        }
    }

    private void selectHomeTab() {
        viewPager.setCurrentItem(0);
        analytics.logEvent("home_screen");
    }

    private TabAdapter createPagerAdapter() {
        final TabAdapter adapter = new TabAdapter(n());

        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new StatisticsFragment());
        adapter.addFragment(new SettingsFragment());
        return adapter;
    }

    @Override
    public void f() {
        super.f();
        viewPager.b(pageChangeListener);
    }

    /**
     * Confirmation is stored as soon as the dialog is shown, not on OK, so backing out still stops
     * it from appearing again.
     */
    public void showLevelDialog() {
        final LevelDialog dialog = new LevelDialog(this);

        dialog.show();
        // The level is appended to the event name: level 3 gives
        // "determine_level_dialog_show_level_3", and a null level gives "..._null".
        analytics.logEvent("determine_level_dialog_show_level_" + settings.getCurrentLevel());
        settings.setLevelConfirmed(true);
    }

    private RateAppFragment addActionBarFragment() {
        final RateAppFragment kept = (RateAppFragment) n().a(RateAppFragment.TAG);
        if (kept != null) {
            return kept;
        }
        final RateAppFragment fragment = new RateAppFragment();

        final z manager = n();
        manager.a().a(fragment, RateAppFragment.TAG).a();

        return fragment;
    }

    private ActionBarFragment addHeaderFragment() {
        final ActionBarFragment fragment = new ActionBarFragment();

        final z manager = n();
        manager.a().b(R.id.action_bar_container, fragment, ActionBarFragment.TAG).a();

        return fragment;
    }

}
