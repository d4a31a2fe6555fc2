/*
 * Reads the activity's current display metrics on each call, giving width and height in pixels.
 */
package com.tencent.ysdk.shell;

import android.app.Activity;

public class ScreenUtil {
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return activity.getResources().getDisplayMetrics().heightPixels;
    }
}
