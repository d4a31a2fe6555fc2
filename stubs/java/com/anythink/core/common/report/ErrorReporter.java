// Stand-in for the ad SDK: error reports, logged under tag ATSDK.
package com.anythink.core.common.report;

import android.util.Log;

public class ErrorReporter {
    public static void reportError(String type, String message, String appId) {
        Log.e("ATSDK", "reportError " + type + ": " + message + " app " + appId);
    }
}
