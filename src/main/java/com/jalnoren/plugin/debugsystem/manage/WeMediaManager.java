/*
 * A process-wide list of WeMediaBean entries, created on the first call to a synchronized
 * getInstance. It has no add method: callers add to and read the list that getWeMediaBeanList
 * returns, so they all share the same entries.
 */
package com.jalnoren.plugin.debugsystem.manage;

import com.jalnoren.plugin.debugsystem.bean.WeMediaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the self-media entries that the app adds to its list.
 */
public class WeMediaManager {

    private static WeMediaManager instance;
    private final List<WeMediaBean> weMediaBeanList = new ArrayList<>();

    public static synchronized WeMediaManager getInstance() {
        if (instance == null) {
            instance = new WeMediaManager();
        }
        return instance;
    }

    private WeMediaManager() {
    }

    public List<WeMediaBean> getWeMediaBeanList() {
        return weMediaBeanList;
    }
}
