package com.midabex.squats;

import android.support.v4.app.ae;
import android.support.v4.app.Fragment;
import android.support.v4.app.z;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are served in the order addFragment was called; a position at or past that count makes get
 * throw IndexOutOfBoundsException.
 */
class TabAdapter extends ae {
    private final List<Fragment> fragments = new ArrayList<Fragment>();

    public TabAdapter(z fm) {
        super(fm);
    }

    @Override
    public Fragment a(int position) {
        return fragments.get(position);
    }

    @Override
    public int b() {
        return fragments.size();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public CharSequence c(int position) {
        return null;
    }
}
