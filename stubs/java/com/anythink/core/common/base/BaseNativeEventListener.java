// Stand-in for the ad SDK: a native ad's events; each does nothing unless overridden.
package com.anythink.core.common.base;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;

public class BaseNativeEventListener {
    public void onAdImpressed() {}
    public void onAdClicked(View view) {}
    public void onAdVideoStart() {}
    public void onDeeplinkCallback(boolean success) {}
    public void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo info) {}
    public void onAdDislikeButtonClick() {}
}
