/*
 * Keeps an in-memory list of ad log entries, newest first, behind one shared instance from
 * getInstance. addAdLog wraps the text in an AdLogBean and attaches the calling thread's stack
 * trace only while SettingConfig's ad code-path setting is on. getAdLogs returns the live list,
 * and setAdLogs replaces it.
 */
package com.jalnoren.plugin.debugsystem.manage;

import com.jalnoren.plugin.debugsystem.bean.AdLogBean;
import com.jalnoren.plugin.debugsystem.config.SettingConfig;

import java.util.ArrayList;
import java.util.List;

public class AdLogManager {

    private static AdLogManager instance;
    private List<AdLogBean> adLogs = new ArrayList<>();

    public static AdLogManager getInstance() {
        if (instance == null) {
            synchronized (AdLogManager.class) {
                if (instance == null) {
                    instance = new AdLogManager();
                }
            }
        }
        return instance;
    }

    private AdLogManager() {
    }

    /**
     * 添加广告日志
     */
    public void addAdLog(String adLog) {
        AdLogBean bean = new AdLogBean();
        bean.setLog(adLog);

        if (SettingConfig.getInstance().isOpenAdLogCodePath()) {
            bean.setStackTraceElements(Thread.currentThread().getStackTrace());
        }
        // Index 0 keeps the latest entry at the head of the list.
        adLogs.add(0, bean);
    }

    public List<AdLogBean> getAdLogs() {
        return adLogs;
    }

    public void setAdLogs(List<AdLogBean> adLogs) {
        this.adLogs = adLogs;
    }
}
