// Stand-in for the ad SDK: a loaded ad of a network; it keeps the event listener it is given.
package com.anythink.core.api;

import android.view.View;

import com.anythink.core.common.base.BaseNativeEventListener;

public class BaseAd {
    private BaseNativeEventListener nativeEventListener;

    public View getShakeView(int width, int height, ATShakeViewListener listener) {
        return null;
    }

    public void setNativeEventListener(BaseNativeEventListener listener) {
        this.nativeEventListener = listener;
    }

    /** Where the network reports the ad's events. */
    public BaseNativeEventListener getNativeEventListener() {
        return nativeEventListener;
    }
}
