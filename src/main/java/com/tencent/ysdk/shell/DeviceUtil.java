/*
 * Reads an activity's orientation from its current resource configuration on each call.
 */
package com.tencent.ysdk.shell;

import android.app.Activity;

public class DeviceUtil {
    /** Configuration.ORIENTATION_LANDSCAPE or ORIENTATION_PORTRAIT. */
    public static int getOrientation(Activity activity) {
        return activity.getResources().getConfiguration().orientation;
    }
}
