/*
 * Holds one analytics record. The type code is compared with AnalyticsManager.UMENG_TYPE to pick
 * its label, and AnalyticsAdapter joins and filters on the message lines. The time is in
 * milliseconds and is formatted by DateUtils, and the record also keeps its stack frames.
 */
package com.jalnoren.plugin.debugsystem.bean;

public class AnalyticsBean {

    private int type;
    private String[] msg;
    private long time;
    private StackTraceElement[] stackTraceElements;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String[] getMsg() {
        return msg;
    }

    public void setMsg(String[] msg) {
        this.msg = msg;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public StackTraceElement[] getStackTraceElements() {
        return stackTraceElements;
    }

    public void setStackTraceElements(StackTraceElement[] stackTraceElements) {
        this.stackTraceElements = stackTraceElements;
    }
}
