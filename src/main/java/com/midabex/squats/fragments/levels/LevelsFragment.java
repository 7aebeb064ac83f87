/*
 * Shows the list of all levels in a RecyclerView, closes itself from a back button, and reports
 * its opening and closing to analytics. It subscribes to PreferencesStore in onCreate so that any
 * preference change redraws every row, which refreshes the current-level highlight that
 * LevelsAdapter reads. close() logs the exit, removes the fragment in a transaction and then pops
 * the back stack.
 */
package com.midabex.squats.fragments.levels;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midabex.squats.R;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferenceListener;
import com.midabex.squats.services.PreferencesStore;

public class LevelsFragment extends Fragment implements PreferenceListener {

    /**
     * The listener registered here is removed in onDestroy(). The two must stay paired, or the store keeps
     * a reference to this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressService = PreferencesStore.getInstance(getContext());
        progressService.addListener(this);

        analytics = Analytics.getInstance(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.levels_fragment, container, false);
        // The listener keeps this fragment and calls close() on each click.
        root.findViewById(R.id.back_button).setOnClickListener(new BackButtonListener(this));

        recyclerView = (RecyclerView) root.findViewById(R.id.levels_recycle_view);
        adapter = new LevelsAdapter(getContext(), getFragmentManager());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        analytics.logEvent("levels_fragment_open");

        return root;
    }

    final void close() {

        // Logged before the removal, while the fragment is still attached.
        analytics.logEvent("levels_fragment_exit");

        // Uses the activity's framework fragment manager; getActivity() must not be null here, or
        // this line throws.
        FragmentManager fragmentManager = getActivity().getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.remove(this);
        transaction.commit();
        fragmentManager.popBackStack();
    }

    private RecyclerView recyclerView;
    private LevelsAdapter adapter;

    private PreferencesStore progressService;

    private Analytics analytics;

    /**
     * The listener is registered in onCreate, before onCreateView sets recyclerView and adapter.
     * The null check skips changes that arrive in between, which would otherwise dereference a
     * null adapter.
     */
    @Override
    public void onPreferencesChanged() {
        if (recyclerView != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        progressService.removeListener(this);
    }
}
