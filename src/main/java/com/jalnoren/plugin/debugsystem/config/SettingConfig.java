/*
 * Reads and writes the console's boolean switches in the private preferences file
 * "debug_system_setting", one key per switch, with false returned for any key never written. Every
 * call looks the file up through App.get(), so no method may run before App.onCreate has stored
 * the instance. App reads the two mode switches and the three log switches once, in onCreate.
 */
package com.jalnoren.plugin.debugsystem.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnoren.app.App;

/**
 * The console's saved settings, kept in the app's preferences across starts; all off until set.
 */
public class SettingConfig {

    /**
     * Created when the class loads. It holds no state of its own, so every read goes to the
     * preferences.
     */
    private static final SettingConfig instance = new SettingConfig();

    /**
     * These key strings are what is stored on the device; renaming one orphans its saved value,
     * and the switch reads false again.
     */
    private static final String RELEASE_MODEL = "open_release_model";
    private static final String DEBUG_MODEL = "open_debug_model";
    private static final String APP_LOG = "open_app_log";
    private static final String AIOLOS_LOG = "open_aiolos_log";
    private static final String UMENG_LOG = "open_umeng_log";
    private static final String HTTP_LOG_LISTENER = "open_http_log_listener";
    private static final String GAME_LOG = "open_game_log";
    private static final String APP_LOG_CODE_PATH = "open_app_log_code_path";
    private static final String ANALYTICS_CODE_PATH = "open_analytics_code_path";

    public static SettingConfig getInstance() {
        return instance;
    }

    /**
     * Fetched on every call rather than cached; within a process the platform returns the same
     * SharedPreferences object for a given name.
     */
    private SharedPreferences preferences() {
        return App.get().getSharedPreferences("debug_system_setting", Context.MODE_PRIVATE);
    }

    private boolean get(String key) {
        return preferences().getBoolean(key, false);
    }

    private void set(String key, boolean value) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // read right after this call already sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * When DEBUG is true, a stored true makes App start in release mode.
     */
    public boolean isOpenReleaseModel() {
        return get(RELEASE_MODEL);
    }

    public void setOpenReleaseModel(boolean open) {
        set(RELEASE_MODEL, open);
    }

    /**
     * When DEBUG is false, a stored true makes App start in debug mode.
     */
    public boolean isOpenDebugModel() {
        return get(DEBUG_MODEL);
    }

    public void setOpenDebugModel(boolean open) {
        set(DEBUG_MODEL, open);
    }

    public boolean isOpenAppLog() {
        return get(APP_LOG);
    }

    public void setOpenAppLog(boolean open) {
        set(APP_LOG, open);
    }

    public boolean isOpenAiolosLog() {
        return get(AIOLOS_LOG);
    }

    public void setOpenAiolosLog(boolean open) {
        set(AIOLOS_LOG, open);
    }

    public boolean isOpenUmengLog() {
        return get(UMENG_LOG);
    }

    public void setOpenUmengLog(boolean open) {
        set(UMENG_LOG, open);
    }

    public boolean isOpenHttpLogListener() {
        return get(HTTP_LOG_LISTENER);
    }

    public void setOpenHttpLogListener(boolean open) {
        set(HTTP_LOG_LISTENER, open);
    }

    public boolean isOpenGameLog() {
        return get(GAME_LOG);
    }

    public void setOpenGameLog(boolean open) {
        set(GAME_LOG, open);
    }

    public boolean isOpenAppLogCodePath() {
        return get(APP_LOG_CODE_PATH);
    }

    public void setOpenAppLogCodePath(boolean open) {
        set(APP_LOG_CODE_PATH, open);
    }

    /**
     * Ad logs have no switch of their own: they follow the log code-path switch.
     */
    public boolean isOpenAdLogCodePath() {
        // Because of this, setOpenAppLogCodePath switches both this getter and
        // isOpenAppLogCodePath.
        return get(APP_LOG_CODE_PATH);
    }

    public boolean isOpenAnalyticsCodePath() {
        return get(ANALYTICS_CODE_PATH);
    }

    public void setOpenAnalyticsCodePath(boolean open) {
        set(ANALYTICS_CODE_PATH, open);
    }
}
