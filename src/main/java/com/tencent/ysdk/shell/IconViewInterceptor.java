package com.tencent.ysdk.shell;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

/**
 * Adjusts where a floating view goes.
 */
public interface IconViewInterceptor {
    boolean intercept(View v, Point location, boolean isNeedNotify);

    Rect getRect();
}
