// Stand-in for the host app's ad service: no ad is shown here, so every ad switch is off.
package com.jalnoren.plugins.pao;

public class AdManagerPao {

    public static boolean isMediaMvReOpen() {
        return false;
    }

    public static boolean isMediaWelcomReOpen() {
        return false;
    }

    public static boolean isMediaBannerOpen() {
        return false;
    }
}
