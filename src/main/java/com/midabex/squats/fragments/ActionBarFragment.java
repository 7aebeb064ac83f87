package com.midabex.squats.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;

public class ActionBarFragment extends android.support.v4.app.r implements TitleListener {

    public static String TAG = ActionBarFragment.class.getSimpleName();

    private TextView titleView;
    private AppTitleFragment headerController;


    @Override
    public View a(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.action_bar_fragment, container, false);

        titleView = (TextView) view.findViewById(R.id.actionBarHeaderTitle);
        // A rebuilt view keeps the title controller that is already there.
        headerController = (AppTitleFragment) n().a(AppTitleFragment.TAG);
        if (headerController == null) {
            headerController = new AppTitleFragment();
            n().a().a(headerController, AppTitleFragment.TAG).a();
        }
        // This fragment receives title updates; f() clears the listener again so the title
        // controller stops calling it.
        headerController.setTitleListener(this);

        return view;
    }

    @Override
    public void f() {
        super.f();

        headerController.setTitleListener((TitleListener) null);
    }

    @Override
    public void setTitle(final String title) {
        // Titles that arrive before the view is built are dropped.
        if (titleView != null) {
            titleView.setText(title);
        }
    }

}
