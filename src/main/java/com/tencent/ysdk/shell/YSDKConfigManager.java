package com.tencent.ysdk.shell;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * The configs by key. The "debugGuids" config lists, comma-separated, the guids that may open the
 * debug dialog.
 */
public class YSDKConfigManager {
    private static final YSDKConfigManager instance = new YSDKConfigManager();
    private final Map<String, YSDKConfig> configs = new HashMap<>();

    public static YSDKConfigManager getInstance() {
        return instance;
    }

    public synchronized void putConfig(YSDKConfig config) {
        configs.put(config.key, config);
    }

    public synchronized boolean isDebugGuid(String guid) {
        YSDKConfig config = configs.get("debugGuids");
        return config != null && !TextUtil.isEmpty(guid) && Arrays.asList(config.value.split(",")).contains(guid);
    }
}
