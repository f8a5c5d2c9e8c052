/*
 * Keeps the app's log lines in memory, newest first, behind the shared instance from getInstance.
 * addApplog copies type, tag and message into an AppLogBean, and getAppLogBeans returns the live
 * list.
 */
package com.jalnoren.plugin.debugsystem.manage;

import com.jalnoren.plugin.debugsystem.bean.AppLogBean;
import com.jalnoren.plugin.debugsystem.config.SettingConfig;

import java.util.ArrayList;
import java.util.List;

public class AppLogManager {

    private static AppLogManager instance;
    private List<AppLogBean> appLogBeans = new ArrayList<>();

    public static AppLogManager getInstance() {
        if (instance == null) {
            synchronized (AppLogManager.class) {
                if (instance == null) {
                    instance = new AppLogManager();
                }
            }
        }
        return instance;
    }

    private AppLogManager() {
    }

    /**
     * 添加日志
     */
    public void addApplog(int type, String tag, String msg) {
        AppLogBean bean = new AppLogBean();
        bean.setType(type);
        bean.setTag(tag);
        bean.setMsg(msg);

        // The switch is read on each call, so only entries added while it is on carry a stack
        // trace.
        if (SettingConfig.getInstance().isOpenAppLogCodePath()) {
            bean.setStackTraceElements(Thread.currentThread().getStackTrace());
        }
        appLogBeans.add(0, bean);
    }

    public List<AppLogBean> getAppLogBeans() {
        return appLogBeans;
    }
}
