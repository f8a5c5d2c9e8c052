/*
 * Supplies the inherited log screen with the list from AdLogManager's getAdLogs; everything else
 * is inherited from AppLogFragment.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import com.jalnoren.plugin.debugsystem.bean.AppLogBean;
import com.jalnoren.plugin.debugsystem.manage.AdLogManager;

import java.util.List;

/**
 * describe 广告日志
 */
public class AdInfoFragment extends AppLogFragment {

    @Override
    protected List<? extends AppLogBean> getLogs() {
        return AdLogManager.getInstance().getAdLogs();
    }
}
