/*
 * Hands the inherited log screen NetworkLogManager's live list, in which each line is an
 * AppLogBean holding only a message.
 */
package com.jalnoren.plugin.debugsystem.ui.fragment;

import com.jalnoren.plugin.debugsystem.bean.AppLogBean;
import com.jalnoren.plugin.debugsystem.manage.NetworkLogManager;

import java.util.List;

/**
 * describe 网络监听
 */
public class NetworkFragment extends AppLogFragment {

    @Override
    protected List<? extends AppLogBean> getLogs() {
        return NetworkLogManager.getInstance().getNetworkLogs();
    }
}
