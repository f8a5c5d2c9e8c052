package com.jalnoren.plugin.debugsystem.bean;

/**
 * An ad log line, shown as a log's message.
 */
public class AdLogBean extends AppLogBean {

    public void setLog(String log) {
        setMsg(log);
    }
}
