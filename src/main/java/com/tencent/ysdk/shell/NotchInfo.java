package com.tencent.ysdk.shell;

import android.graphics.Rect;

/**
 * A display notch; an empty rect means none.
 */
public class NotchInfo {
    private final Rect notchRect;

    public NotchInfo(Rect notchRect) {
        this.notchRect = notchRect;
    }

    public boolean hasNotch() {
        return notchRect != null && !notchRect.isEmpty();
    }

    public Rect getNotchRect() {
        return notchRect;
    }
}
