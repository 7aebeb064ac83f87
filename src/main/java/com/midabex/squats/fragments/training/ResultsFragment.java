/*
 * Shows the end-of-training summary: today's squat total, a sum over the last week up to today,
 * and a weekly bar chart added as a child fragment. The totals are read from the date statistics
 * DAO each time the view is created. Once the view exists, it wires up the share button, which
 * lives in the parent fragment's layout. If a share dialog can show photo content, the button is
 * made visible and shares a bitmap taken from the results card.
 */
package com.midabex.squats.fragments.training;

import android.app.FragmentTransaction;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midabex.squats.R;
import com.midabex.squats.database.DatabaseManager;
import com.midabex.squats.database.dao.DateStatisticDao;
import com.midabex.squats.database.entities.DailySquats;
import com.midabex.squats.fragments.WeeklyBarChartFragment;
import com.midabex.squats.services.Analytics;
import com.midabex.squats.services.PreferencesStore;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareButton;
import com.facebook.share.widget.ShareDialog;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;

public class ResultsFragment extends Fragment {

    private DateStatisticDao trainingDao;
    private Context context;
    private PreferencesStore settings;
    Analytics analytics;
    private DateTimeFormatter dayFormatter = DateTimeFormat.forPattern("EEE");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = getContext();
        this.settings = PreferencesStore.getInstance(this.context);
        this.analytics = Analytics.getInstance(this.context);

        this.trainingDao = DatabaseManager.getInstance(context).getDateStatisticDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.training_results, container, false);

        TextView todayTotalView = (TextView) view.findViewById(R.id.done_today_amount);
        TextView weeklyTotalView = (TextView) view.findViewById(R.id.weekly_total_amount);

        todayTotalView.setText(String.valueOf(getTodayTotal()));
        weeklyTotalView.setText(String.valueOf(getWeeklyTotal()));

        // The chart is added as a child of this fragment, so it lives and dies with these results.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add( R.id.weekly_chart_container,
                WeeklyBarChartFragment.newInstance(false, R.color.primary));
        // A new chart fragment is added each time the view is created.
        transaction.commit();

        analytics.logEvent("training_results");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        final View card = view.findViewById(R.id.training_results_card);
        // The share button belongs to the view from getParentFragment().getView(), not to this fragment's layout. If
        // that view is null, sharing stays hidden.
        View root = getParentFragment().getView();

        // Without the parent's view there is no button to wire, so no share listener is set.
        if(root == null)
            return;

        ShareButton shareButton = (ShareButton) root.findViewById(R.id.share_button);
        // If photo sharing cannot be shown, the button keeps the INVISIBLE state that
        // TrainingFragment.showResults gave it.
        if(ShareDialog.canShow(SharePhotoContent.class)) {
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setEnabled(true);
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    analytics.logEvent("share_button_clicked");
                    // card is captured as final so the click handler takes the screenshot from the
                    // results card and not the whole screen.
                    shareScreenshot(card);
                }
            });
        }
        else {
            analytics.logEvent("share_button_hide");
        }
    }

    /**
     * Takes the view's drawing cache as a bitmap and shares it as a single photo through the share
     * dialog. The cache is turned on before it is read and destroyed only after the bitmap is made
     * from it.
     */
    public void shareScreenshot(View view) {
        view.setDrawingCacheEnabled(true);
        Bitmap screenshot = Bitmap.createBitmap(view.getDrawingCache());
        view.destroyDrawingCache();

        ShareDialog shareDialog = new ShareDialog(getActivity());

        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(screenshot)
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .build();
        shareDialog.show(content);
    }

    /**
     * The range runs from six days ago to today. If findBetween includes both ends, that is seven
     * dates, and the squat counts of every returned day are added up.
     */
    private int getWeeklyTotal() {
        int weeklySquats = 0;
        List<DailySquats> dailySquats = trainingDao.findBetween(new LocalDate().minusDays(6), new LocalDate());
        for(DailySquats day : dailySquats) {
            weeklySquats += day.getSquats();
        }

        return weeklySquats;
    }

    /**
     * No row for today means nothing was recorded, so the total is 0.
     */
    private int getTodayTotal() {
        DailySquats dailySquats = trainingDao.find(new LocalDate());
        if(dailySquats != null) {
            return dailySquats.getSquats();
        }

        return 0;
    }
}
