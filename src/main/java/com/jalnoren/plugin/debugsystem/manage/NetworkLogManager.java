/*
 * A process-wide store of network log lines, created on the first getInstance call; that method is
 * synchronized, so every thread gets the same instance. Each line becomes an AppLogBean with only
 * its message set, placed at index 0, and the list is returned live.
 */
package com.jalnoren.plugin.debugsystem.manage;

import com.jalnoren.plugin.debugsystem.bean.AppLogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the network requests that the app hands to the console, newest first.
 */
public class NetworkLogManager {

    private static NetworkLogManager instance;
    private final List<AppLogBean> networkLogs = new ArrayList<>();

    public static synchronized NetworkLogManager getInstance() {
        if (instance == null) {
            instance = new NetworkLogManager();
        }
        return instance;
    }

    private NetworkLogManager() {
    }

    public void addNetworkLog(String log) {
        AppLogBean bean = new AppLogBean();
        bean.setMsg(log);
        networkLogs.add(0, bean);
    }

    public List<AppLogBean> getNetworkLogs() {
        return networkLogs;
    }
}
