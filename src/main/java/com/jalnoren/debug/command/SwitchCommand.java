/*
 * Builds a labelled Switch above a smaller description line. The Callback supplies the state shown
 * when the view is built and receives each user toggle. After a toggle, onChange lets the page
 * rebuild its rows.
 */
package com.jalnoren.debug.command;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.jalnoren.debug.Command;

/**
 * A switch with its description; it shows the callback's value and hands each flip to it.
 */
public class SwitchCommand extends Command {

    public interface Callback {
        boolean getValue();

        void changeSwitch(boolean open);
    }

    private final String title;
    private final String description;
    private final Callback callback;

    public SwitchCommand(String title, String description, Callback callback) {
        this.title = title;
        this.description = description;
        this.callback = callback;
    }

    @Override
    public View createView(Context context, final Runnable onChange) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        Switch switchView = new Switch(context);
        switchView.setText(title);
        // The state is set before the listener is attached, so building the row does not report a
        // change back to the callback.
        switchView.setChecked(callback.getValue());
        switchView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The callback stores the new state first and onChange runs after it, so a page
                // that rebuilds its rows reads the stored value through getValue.
                callback.changeSwitch(isChecked);
                onChange.run();
            }
        });
        layout.addView(switchView);
        TextView descriptionView = new TextView(context);
        descriptionView.setText(description);
        descriptionView.setTextSize(12);
        layout.addView(descriptionView);
        return layout;
    }
}
