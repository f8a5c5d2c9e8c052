/*
 * Shows a fixed string as a plain TextView row; TitleCommand reuses the view it returns.
 */
package com.jalnoren.debug.command;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnoren.debug.Command;

public class TextCommand extends Command {

    private final String text;

    public TextCommand(String text) {
        this.text = text;
    }

    @Override
    public View createView(Context context, Runnable onChange) {
        TextView view = new TextView(context);
        view.setText(text);
        return view;
    }
}
