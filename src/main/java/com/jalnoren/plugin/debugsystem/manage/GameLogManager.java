/*
 * A process-wide store of game log lines. addGameLog wraps each line in an AppLogBean and inserts
 * it at index 0, so adding "a" then "b" leaves the list as b, a. getGameLogs returns that live
 * list itself.
 */
package com.jalnoren.plugin.debugsystem.manage;

import com.jalnoren.plugin.debugsystem.bean.AppLogBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton holding the log lines that the game hands to the console, newest first.
 */
public class GameLogManager {

    private static GameLogManager instance;
    private final List<AppLogBean> gameLogs = new ArrayList<>();

    public static synchronized GameLogManager getInstance() {
        if (instance == null) {
            instance = new GameLogManager();
        }
        return instance;
    }

    private GameLogManager() {
    }

    public void addGameLog(String log) {
        AppLogBean bean = new AppLogBean();
        bean.setMsg(log);
        gameLogs.add(0, bean);
    }

    public List<AppLogBean> getGameLogs() {
        return gameLogs;
    }
}
