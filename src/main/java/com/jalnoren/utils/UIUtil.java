/*
 * Converts dip to pixels by display density and rounds: 10 dip at density 1.5 gives (int) 15.5 =
 * 15.
 */
package com.jalnoren.utils;

import android.os.Build;

import com.jalnoren.app.App;

public class UIUtil {

    public static int dip2Px(int dip) {
        return (int) (dip * App.get().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
