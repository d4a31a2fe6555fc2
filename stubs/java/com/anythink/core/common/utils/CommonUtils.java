// Stand-in for the ad SDK: helpers.
package com.anythink.core.common.utils;

import android.content.Context;

public class CommonUtils {
    public static int dip2px(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static String getStackTraceString(StackTraceElement[] stackTrace) {
        StringBuilder text = new StringBuilder();
        for (StackTraceElement element : stackTrace) {
            text.append(element).append('\n');
        }
        return text.toString();
    }
}
