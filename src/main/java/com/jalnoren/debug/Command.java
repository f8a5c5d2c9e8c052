package com.jalnoren.debug;

import android.content.Context;
import android.view.View;

/**
 * One row of a command group.
 */
public abstract class Command {

    /**
     * Builds the row; a command that changes a value runs onChange so the page shows the new values.
     */
    public abstract View createView(Context context, Runnable onChange);
}
