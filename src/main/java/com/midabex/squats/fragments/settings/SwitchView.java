/*
 * Labelled row that wraps a SwitchCompat, inflated from settings_switch_item into itself. setModel
 * copies the label and the initial state from a SwitchItem. It then forwards every later change of
 * the switch back to the item. It also makes a tap anywhere on the row flip the switch.
 */
package com.midabex.squats.fragments.settings;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midabex.squats.R;

public class SwitchView extends RelativeLayout {

    private final View rootView;

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        rootView = inflater.inflate(R.layout.settings_switch_item, this, true);
    }

    public void setModel(final SwitchItem item) {
        ((TextView) rootView.findViewById(R.id.label)).setText(item.getLabel());
        final SwitchCompat compat = (SwitchCompat) rootView.findViewById(
                R.id.switch_element);
        // The state is set before the change listener is attached, so on the first call loading
        // the model does not write back through item.setChecked.
        compat.setChecked(item.isChecked());
        compat.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                    }
                }
        );

        // Tapping the whole row toggles the switch
        rootView.findViewById(R.id.notification).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the switch through compat rather than the item fires the change
                        // listener, so a row tap also reaches item.setChecked.
                        compat.setChecked(!compat.isChecked());
                    }
                }
        );
    }
}
