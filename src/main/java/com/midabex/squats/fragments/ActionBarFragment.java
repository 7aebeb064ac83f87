/*
 * Shows a header title that a child AppTitleFragment supplies. Each time the view is built, the
 * fragment finds or adds that child and registers itself as its TitleListener. When the view is
 * destroyed, it unregisters. setTitle writes into the text view only once that view has been
 * inflated.
 */
package com.midabex.squats.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;

public class ActionBarFragment extends Fragment implements TitleListener {

    public static String TAG = ActionBarFragment.class.getSimpleName();

    private TextView titleView;
    private AppTitleFragment headerController;


    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.action_bar_fragment, container, false);

        titleView = (TextView) view.findViewById(R.id.actionBarHeaderTitle);
        // A rebuilt view keeps the title controller that is already there.
        headerController = (AppTitleFragment) getChildFragmentManager().findFragmentByTag(AppTitleFragment.TAG);
        if (headerController == null) {
            headerController = new AppTitleFragment();
            // The child is added without a container, so it has no view of its own and is found
            // again later by its tag.
            getChildFragmentManager().beginTransaction().add(headerController, AppTitleFragment.TAG).commit();
        }
        // This fragment receives title updates; onDestroyView() clears the listener again so the title
        // controller stops calling it.
        headerController.setTitleListener(this);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        headerController.setTitleListener((TitleListener) null);
    }

    @Override
    public void setTitle(final String title) {
        // titleView is null until onCreateView has run, so calls that arrive earlier are ignored.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
