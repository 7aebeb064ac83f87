/*
 * Compound view that shows a label next to a value in an EditText. setModel fills both texts from
 * a ValueItem. setCallback routes taps on the value field to a ValueClickListener, so callers
 * never touch the inner views.
 */
package com.midabex.squats.fragments.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midabex.squats.R;

public class SettingsValueElementView extends FrameLayout {
    private final View rootView;

    public SettingsValueElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, inflate returns this view itself, so the later findViewById
        // calls search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.value_selector_view, this, true);
    }

    public void setModel(ValueItem item) {
        ((TextView) rootView.findViewById(R.id.value_selector_label)).setText(item.getLabel());
        ((EditText) rootView.findViewById(R.id.value_selector_value)).setText(item.getValue());
    }

    /**
     * Each call replaces the value field's previous click listener, so only the most recent
     * callback fires.
     */
    public void setCallback(final ValueClickListener listener) {
        ((EditText) rootView.findViewById(R.id.value_selector_value)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    listener.onValueClicked();
                    }
                }
        );
    }
}
