/*
 * Collects analytics events of two kinds, UMENG_TYPE and AIOLOS_TYPE, newest first, and serves
 * them all together or split by type. addAnalytics stamps each event with the current time, adds
 * the caller's stack trace when that setting is on, and puts the event at the head of allList. The
 * per-type lists are built from allList by initScreeningData on the first per-type read, and after
 * that addAnalytics updates them directly. Both paths lock on the singleton, so an add that runs
 * during a rebuild is neither lost nor counted twice.
 */
package com.jalnoren.plugin.debugsystem.manage;

import com.jalnoren.plugin.debugsystem.bean.AnalyticsBean;
import com.jalnoren.plugin.debugsystem.config.SettingConfig;

import java.util.ArrayList;
import java.util.List;

public class AnalyticsManager {

    /**
     * 类型-友盟
     */
    public static final int UMENG_TYPE = 0;
    /**
     * 类型-经分
     */
    public static final int AIOLOS_TYPE = 1;

    private static AnalyticsManager instance;
    private List<AnalyticsBean> allList = new ArrayList<>();
    /**
     * 友盟列表
     */
    private List<AnalyticsBean> umengList;
    /**
     * 经分列表
     */
    private List<AnalyticsBean> aiolosList;

    private AnalyticsManager() {

    }

    public static AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    /**
     * 添加数据
     */
    public void addAnalytics(int type, String[] msg) {
        // The lock is the singleton itself, the same monitor initScreeningData uses, so instance
        // must already be set by getInstance before this runs.
        synchronized (instance) {
            AnalyticsBean bean = new AnalyticsBean();
            bean.setType(type);
            bean.setMsg(msg);
            bean.setTime(System.currentTimeMillis());
            if (SettingConfig.getInstance().isOpenAnalyticsCodePath()) {
                bean.setStackTraceElements(Thread.currentThread().getStackTrace());
            }

            // allList gets every event, whatever its type, before the per-type routing below.
            allList.add(0, bean);

            switch (type) {
                case UMENG_TYPE:
                    // The per-type lists stay null until initScreeningData builds them. Once
                    // built, each new bean is also added at the head of its list, so it stays
                    // newest first like allList.
                    if (umengList != null) {
                        umengList.add(0, bean);
                    }
                    break;
                case AIOLOS_TYPE:
                    if (aiolosList != null) {
                        aiolosList.add(0, bean);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * 添加友盟
     */
    public void addUmeng(String[] msg) {
        addAnalytics(UMENG_TYPE, msg);
    }

    /**
     * 添加经分
     */
    public void addAiolos(String[] msg) {
        addAnalytics(AIOLOS_TYPE, msg);
    }

    /**
     * 获取所有列表
     */
    public List<AnalyticsBean> getAllAnalytics() {
        return allList;
    }

    /**
     * 获取友盟数据
     */
    public List<AnalyticsBean> getUmengAnalytics() {
        initScreeningData();
        return umengList;
    }

    /**
     * 获取经分数据
     */
    public List<AnalyticsBean> getAiolosAnalytics() {
        initScreeningData();
        return aiolosList;
    }

    /**
     * 初始化分类
     */
    public void initScreeningData(){
        synchronized (instance) {
            // If either list is null, both are rebuilt from allList, and its newest-first order
            // carries over. Example: allList [aiolos, umeng, umeng] yields umengList [umeng,
            // umeng] and aiolosList [aiolos].
            if (umengList == null || aiolosList == null) {
                umengList = new ArrayList<>();
                aiolosList = new ArrayList<>();

                for (AnalyticsBean bean : allList) {
                    if (bean.getType() == AnalyticsManager.UMENG_TYPE) {
                        umengList.add(bean);
                    } else {
                        // Every type other than UMENG_TYPE, unknown values included, is sorted
                        // into aiolosList here.
                        aiolosList.add(bean);
                    }
                }
            }
        }
    }

}
