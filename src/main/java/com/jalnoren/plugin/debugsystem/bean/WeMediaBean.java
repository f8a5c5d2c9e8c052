/*
 * An immutable record built in one constructor call: a time, a key and the two result strings,
 * each read only through its getter. WeMediaManager keeps these beans in a shared list that
 * callers fill.
 */
package com.jalnoren.plugin.debugsystem.bean;

/**
 * One self-media entry: its key, and the ad-data and insert-push results.
 */
public class WeMediaBean {

    private final long time;
    private final String key;
    private final String adDataResult;
    private final String insertPushResult;

    public WeMediaBean(long time, String key, String adDataResult, String insertPushResult) {
        this.time = time;
        this.key = key;
        this.adDataResult = adDataResult;
        this.insertPushResult = insertPushResult;
    }

    public long getTime() {
        return time;
    }

    public String getKey() {
        return key;
    }

    public String getAdDataResult() {
        return adDataResult;
    }

    public String getInsertPushResult() {
        return insertPushResult;
    }
}
