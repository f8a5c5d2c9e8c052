// Stand-in for the host app's pay settings: pay is closed here.
package com.jalnoren.utils;

public class PayUtil {

    public static final PayUtil INSTANCE = new PayUtil();

    public boolean isPayOpen() {
        return false;
    }
}
