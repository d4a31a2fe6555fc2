/*
 * Wraps android.util.Log at the debug, info, warn and error levels. Messages pass through
 * String.valueOf, so a null message logs as the text null.
 */
package com.tencent.ysdk.shell;

import android.util.Log;

/**
 * The shell's log, written through android.util.Log. Calls without a tag use "YSDK".
 */
public class YSDKLog {
    private static final String TAG = "YSDK";

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void exception(String tag, Throwable e) {
        // Logs the throwable's message with its stack trace at error level. e must not be null,
        // because getMessage is called on it.
        Log.e(tag, String.valueOf(e.getMessage()), e);
    }
}
