/*
 * Holds the guid, openid, deviceId and extraData fields of a debug JSON string. parse returns a
 * shared empty instance for an empty or "none" string. Otherwise it returns a new instance filled
 * through optString, so missing keys become empty strings. Malformed JSON is logged and yields a
 * fresh instance with all fields empty, so parse never returns null.
 */
package com.tencent.ysdk.shell;

import android.text.TextUtils;

import org.json.JSONObject;

public class CGDebugInfo {

    /**
     * Shared result for empty input; its fields are only ever set on new instances inside parse,
     * so it stays empty.
     */
    private static final CGDebugInfo EMPTY_INFO = new CGDebugInfo();

    private String guid = "";

    private String deviceId = "";

    private String extraData = "";

    private String openId = "";

    private CGDebugInfo()
    {
    }

    public static CGDebugInfo parse(String debugInfoString)
    {

        if (TextUtils.isEmpty(debugInfoString) || "none".equals(debugInfoString))
        {
            return EMPTY_INFO;
        }

        CGDebugInfo debugInfo = new CGDebugInfo();

        try
        {
            JSONObject cgDebugInfoJson = new JSONObject(debugInfoString);

            debugInfo.guid = cgDebugInfoJson.optString("guid");

            debugInfo.openId = cgDebugInfoJson.optString("openid");

            debugInfo.deviceId = cgDebugInfoJson.optString("deviceId");

            debugInfo.extraData = cgDebugInfoJson.optString("extraData");

        }
        catch (Exception e)
        {
            YSDKLog.error("YSDK_CG_LOGIN", "parseCGDebugInfo fail." + e.getMessage());
        }
        return debugInfo;
    }

    public String getDeviceId()
    {
        return deviceId;
    }

    public String getExtraData()
    {
        return extraData;
    }

    public String getGuid()
    {
        return guid;
    }

    public String getOpenId()
    {
        return openId;
    }

}
