// Stand-in for the ad SDK: a mix ad's events as the mediation sees them.
package com.anythink.core.common.mix.view.api;

import android.content.Context;
import android.view.View;

import com.anythink.core.api.ATNetworkConfirmInfo;

public interface MixNativeEventListener {
    void onAdImpressed();
    void onAdClicked(View view);
    void onAdVideoStart();
    void onAdVideoEnd();
    void onVideoError(String code, String desc);
    void onClose();
    void onAdDislikeButtonClick();
    void onDeeplinkCallback(boolean success);
    void onDownloadConfirmCallback(Context context, View view, ATNetworkConfirmInfo info);
}
