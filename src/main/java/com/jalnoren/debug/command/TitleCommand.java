/*
 * Shows a title row by taking the TextView built by TextCommand and making it bold. The cast holds
 * because that parent always returns a TextView.
 */
package com.jalnoren.debug.command;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

public class TitleCommand extends TextCommand {

    public TitleCommand(String title) {
        super(title);
    }

    @Override
    public View createView(Context context, Runnable onChange) {
        TextView view = (TextView) super.createView(context, onChange);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        return view;
    }
}
