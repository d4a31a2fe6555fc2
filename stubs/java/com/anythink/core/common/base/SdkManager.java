// Stand-in for the ad SDK: the SDK's settings.
package com.anythink.core.common.base;

public class SdkManager {
    private static final SdkManager instance = new SdkManager();
    private String appId = "";

    public static SdkManager getInstance() {
        return instance;
    }

    public String getAppId() {
        return appId;
    }
}
