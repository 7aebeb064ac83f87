/*
 * Passes every click on the view it is attached to on to the given LevelsFragment, which closes
 * itself.
 */
package com.midabex.squats.fragments.levels;

import android.view.View;

class BackButtonListener implements View.OnClickListener {

    final LevelsFragment fragment;
    BackButtonListener(LevelsFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View view) {

        fragment.close();

    }
}
