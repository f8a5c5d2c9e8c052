/*
 * A process-wide registry that maps plugin names to classes. App adds the console under
 * "debugsystem", and the LinkedHashMap keeps insertion order when iterated.
 */
package com.jalnoren.managers;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's built-in plugins, by name.
 */
public class PluginManager {

    private static final PluginManager instance = new PluginManager();
    private final Map<String, Class<?>> plugins = new LinkedHashMap<>();

    public static PluginManager get() {
        return instance;
    }

    public Map<String, Class<?>> getPlugins() {
        return plugins;
    }
}
