/*
 * Shows a key and a value side by side. The value comes from a Callback that createView calls each
 * time it builds the row, so a rebuilt row shows the current value.
 */
package com.jalnoren.debug.command;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnoren.debug.Command;

/**
 * A key and its value; a callback's value is read each time the row is shown.
 */
public class PairCommand extends Command {

    public interface Callback {
        String getValue();
    }

    private final String key;
    private final Callback callback;

    /**
     * Wraps the fixed value in a callback that always returns it.
     */
    public PairCommand(String key, final String value) {
        this(key, new Callback() {
            @Override
            public String getValue() {
                return value;
            }
        });
    }

    public PairCommand(String key, Callback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public View createView(Context context, Runnable onChange) {
        LinearLayout row = new LinearLayout(context);
        TextView keyView = new TextView(context);
        keyView.setText(key);
        row.addView(keyView);
        TextView valueView = new TextView(context);
        valueView.setText(callback.getValue());
        valueView.setGravity(Gravity.END);
        // Width 0 with weight 1 gives the value all the space left after the key, and END gravity
        // pushes its text to the right edge.
        row.addView(valueView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return row;
    }
}
