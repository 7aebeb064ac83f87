/*
 * Routes a tap on the level screen's back button to the owning fragment's closeLevel.
 */
package com.midabex.squats.fragments.levels;

import android.view.View;

class LevelBackClickListener implements View.OnClickListener {
    final LevelFragment fragment;

    LevelBackClickListener(LevelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.closeLevel();
    }
}
