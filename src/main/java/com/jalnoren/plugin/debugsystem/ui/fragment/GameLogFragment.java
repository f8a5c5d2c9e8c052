/*
 * Hands the inherited log screen GameLogManager's live list, in which the lines are stored newest
 * first.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import com.jalnoren.plugin.debugsystem.bean.AppLogBean;
import com.jalnoren.plugin.debugsystem.manage.GameLogManager;

import java.util.List;

/**
 * describe 游戏日志
 */
public class GameLogFragment extends AppLogFragment {

    @Override
    protected List<? extends AppLogBean> getLogs() {
        return GameLogManager.getInstance().getGameLogs();
    }
}
