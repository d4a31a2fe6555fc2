package com.tencent.ysdk.shell;

import org.json.JSONObject;

/**
 * One config entry: a key and its value.
 */
public class YSDKConfig {
    final String key;
    final String value;

    private YSDKConfig(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static YSDKConfig fromJson(JSONObject json) {
        return new YSDKConfig(json.optString("key"), json.optString("value"));
    }
}
