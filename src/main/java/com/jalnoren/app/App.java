/*
 * Sets up process-wide state when the application starts. It stores itself as the static instance,
 * reads the manifest meta-data, and decides test mode from the DEBUG flag and the saved console
 * overrides. It then copies the saved log switches into a new DebugConfig and registers the
 * console activity as a plugin. Other code reads this state through the static getters, which hold
 * values only after onCreate has run.
 */
package com.jalnoren.app;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.jalnoren.debug.DebugConfig;
import com.jalnoren.managers.PluginManager;
import com.jalnoren.plugin.debugsystem.config.SettingConfig;
import com.jalnoren.plugin.debugsystem.ui.ConsoleActivity;

/**
 * The application: reads the manifest's meta-data and applies the saved console settings at start.
 */
public class App extends Application {

    private static App app;
    private static DebugConfig debugConfig;

    /**
     * The application's meta-data from the manifest.
     */
    public Bundle METADATA;
    public String channel;
    public String packName;
    /**
     * Test mode: the DEBUG meta-data, unless the console forces the other mode.
     */
    public boolean debug;

    public static App get() {
        return app;
    }

    public static DebugConfig getDebugConfig() {
        return debugConfig;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first, because the SettingConfig reads below reach the preferences through
        // App.get().
        app = this;
        packName = getPackageName();
        try {
            METADATA = getPackageManager().getApplicationInfo(packName, PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With no meta-data, or when the lookup fails, an empty Bundle is used, so the reads below
        // give null and false instead of failing.
        if (METADATA == null) {
            METADATA = new Bundle();
        }
        channel = METADATA.getString("CHANNEL");

        SettingConfig setting = SettingConfig.getInstance();
        debug = METADATA.getBoolean("DEBUG");
        // Only the override against the current mode counts: DEBUG true with the release override
        // gives false, DEBUG false with the debug override gives true, and the other switch is
        // ignored.
        if (debug ? setting.isOpenReleaseModel() : setting.isOpenDebugModel()) {
            debug = !debug;
        }
        debugConfig = new DebugConfig();
        debugConfig.setOpenAppLog(setting.isOpenAppLog());
        debugConfig.setOpenAiolosLog(setting.isOpenAiolosLog());
        debugConfig.setOpenUmengLog(setting.isOpenUmengLog());

        PluginManager.get().getPlugins().put("debugsystem", ConsoleActivity.class);
    }
}
