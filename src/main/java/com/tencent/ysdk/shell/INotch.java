package com.tencent.ysdk.shell;

import android.app.Activity;

/**
 * Tells where an activity's display notch is.
 */
public interface INotch {
    NotchInfo queryNotch(Activity activity);
}
