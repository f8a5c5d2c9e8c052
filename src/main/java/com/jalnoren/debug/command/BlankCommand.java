/*
 * Produces an empty row with a minimum height of 10 dip, which UIUtil converts to pixels, to space
 * out a group's rows.
 */
package com.jalnoren.debug.command;

import android.content.Context;
import android.view.View;

import com.jalnoren.debug.Command;
import com.jalnoren.utils.UIUtil;

/**
 * An empty gap between sections.
 */
public class BlankCommand extends Command {

    @Override
    public View createView(Context context, Runnable onChange) {
        View view = new View(context);
        view.setMinimumHeight(UIUtil.dip2Px(10));
        return view;
    }
}
