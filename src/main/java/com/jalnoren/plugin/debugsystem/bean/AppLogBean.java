/*
 * Holds one log entry: a type code, the tag and message that AppLogAdapter shows, and stack
 * frames. GameLogManager and NetworkLogManager set only the message and leave the tag null, and
 * AdLogBean stores its line here through setLog.
 */
package com.jalnoren.plugin.debugsystem.bean;

public class AppLogBean {

    private int type;
    private String tag;
    private String msg;
    private StackTraceElement[] stackTraceElements;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public StackTraceElement[] getStackTraceElements() {
        return stackTraceElements;
    }

    public void setStackTraceElements(StackTraceElement[] stackTraceElements) {
        this.stackTraceElements = stackTraceElements;
    }
}
