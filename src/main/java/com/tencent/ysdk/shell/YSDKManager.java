/*
 * Keeps the login-info string as it is given. It parses that string as JSON on each
 * getCloudChannelId call to read channelId. sendGameEvent only logs.
 */
package com.tencent.ysdk.shell;

import org.json.JSONObject;

/**
 * Keeps the cloud-game login info it is handed; its channelId names the cloud channel.
 */
public class YSDKManager {
    private static final YSDKManager instance = new YSDKManager();
    private String loginInfo = "";

    public static YSDKManager getInstance() {
        return instance;
    }

    public void setLoginInfo(String loginInfo) {
        YSDKLog.debug("YSDK.YSDKManager", "setLoginInfo " + loginInfo);
        this.loginInfo = loginInfo;
    }

    public String getCloudChannelId() {
        try {
            // Empty, null or non-JSON login info throws inside the try and yields an empty string.
            // A JSON object with no channelId also gives an empty string through optString.
            return new JSONObject(loginInfo).optString("channelId");
        } catch (Exception e) {
            return "";
        }
    }

    public void sendGameEvent(String event) {
        YSDKLog.debug("YSDK.YSDKManager", "sendGameEvent " + event);
    }
}
