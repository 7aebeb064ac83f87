/*
 * Reports each selected tab of the main fragment's pager as an analytics screen. Positions 0 to 2
 * map to home, statistics and settings, and choosing settings also asks the rate fragment to
 * prompt. Scroll callbacks are ignored.
 */
package com.midabex.squats;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

    final MainFragment fragment;

    PageChangeListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions outside 0 to 2 match no case and send nothing.
        switch (position) {
            case 0:
                fragment.analytics.sendScreen("home_screen");
                break;
            case 1:
                fragment.analytics.sendScreen("statistics_screen");
                break;
            case 2:
                fragment.analytics.sendScreen("settings_screen");
                fragment.actionBarFragment.promptRate("settings");
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
