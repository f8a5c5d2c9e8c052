/*
 * Formats epoch milliseconds in the default time zone; for example, 0 under UTC gives 1970-01-01
 * 00:00:00.
 */
package com.jalnoren.plugin.debugsystem.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String longToDateString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(time));
    }
}
