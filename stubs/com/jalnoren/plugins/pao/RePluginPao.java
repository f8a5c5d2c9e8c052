// Stand-in for the host app's plugin framework: its installed plugins, name to version, as callers add them.
package com.jalnoren.plugins.pao;

import java.util.LinkedHashMap;
import java.util.Map;

public class RePluginPao {

    private static final RePluginPao instance = new RePluginPao();
    private final Map<String, Integer> installedPlugins = new LinkedHashMap<>();

    public static RePluginPao getInstance() {
        return instance;
    }

    public Map<String, Integer> getAllInstallRePluginInfo() {
        return installedPlugins;
    }
}
