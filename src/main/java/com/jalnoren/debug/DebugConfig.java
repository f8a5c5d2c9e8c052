/*
 * Holds three log switches as plain fields. All three are false until App copies the saved
 * settings into them at start; after that, only these setters change them.
 */
package com.jalnoren.debug;

/**
 * The live log switches that the app reads while it runs.
 */
public class DebugConfig {

    private boolean openAppLog;
    private boolean openAiolosLog;
    private boolean openUmengLog;

    public boolean isOpenAppLog() {
        return openAppLog;
    }

    public void setOpenAppLog(boolean openAppLog) {
        this.openAppLog = openAppLog;
    }

    public boolean isOpenAiolosLog() {
        return openAiolosLog;
    }

    public void setOpenAiolosLog(boolean openAiolosLog) {
        this.openAiolosLog = openAiolosLog;
    }

    public boolean isOpenUmengLog() {
        return openUmengLog;
    }

    public void setOpenUmengLog(boolean openUmengLog) {
        this.openUmengLog = openUmengLog;
    }
}
