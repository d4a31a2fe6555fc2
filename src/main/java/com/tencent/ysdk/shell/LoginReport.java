/*
 * Turns login events into debug log lines under one tag; each method only writes such a line.
 */
package com.tencent.ysdk.shell;

import com.tencent.ysdk.framework.common.ePlatform;

import java.util.Map;

/**
 * Login reports, written to the log under YSDK_REPORT.
 */
public class LoginReport {
    private static final String TAG = "YSDK_REPORT";

    public static void reportLoginEvent(int ret, String step, ePlatform platform) {
        YSDKLog.debug(TAG, "login event ret " + ret + " step " + step + " platform " + platform);
    }

    /**
     * Only platform, open id and params reach the log; flag, msg, login time, isAuto, action and
     * extra are accepted but not written.
     */
    public static void reportLoginSuccess(int flag, String msg, int platform, String openId, Map<String, String> params,
                                          long loginTime, boolean isAuto, ReportAction action, String extra) {
        YSDKLog.debug(TAG, "login success platform " + platform + " openid " + openId + " " + params);
    }

    public static void reportLoginFailure(int flag, String msg, int platform, String openId, Map<String, String> params,
                                          long loginTime, boolean isAuto, ReportAction action, String extra) {
        // Unlike a success, this line carries flag and msg and leaves out the open id.
        YSDKLog.debug(TAG, "login failure flag " + flag + " " + msg + " platform " + platform + " " + params);
    }
}
