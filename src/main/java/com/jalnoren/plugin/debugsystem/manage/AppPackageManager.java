/*
 * Declares getApkInfo, whose empty body does nothing when called.
 */
package com.jalnoren.plugin.debugsystem.manage;

/**
 * apk数据管理类
 */
public class AppPackageManager {

    public void getApkInfo() {
    }

}
