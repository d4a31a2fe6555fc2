// Stand-in for the sign-in SDK's public types: the plug-in loader; no plug-in is loaded here.
package com.tencent.ysdk.framework.dynamic.manager;

public class PluginManager {
    private static final PluginManager instance = new PluginManager();

    public static PluginManager getInstance() {
        return instance;
    }

    public String getLoadedPluginVersion() {
        return "none";
    }
}
