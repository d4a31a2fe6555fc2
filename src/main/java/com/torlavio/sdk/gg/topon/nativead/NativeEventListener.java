/*
 * Receives native ad events for NativeBannerAd. Impressions and video start, progress and end are
 * only logged. A click reports onClick to the owner and then hides it, so the ad closes after
 * every click.
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

class NativeEventListener implements ATNativeEventListener {
    final NativeBannerAd owner;
    NativeEventListener(NativeBannerAd owner)
    {
        this.owner = owner;
    }

    @Override
    public void onAdImpressed(ATNativeAdView view, ATAdInfo adInfo) {
        Log.i("MARSDK-AD", "native ad onAdImpressed:\n" + adInfo.toString());
    }
    @Override
    public void onAdClicked(ATNativeAdView view, ATAdInfo adInfo) {
        Log.i("MARSDK-AD", "native ad onAdClicked:\n" + adInfo.toString());
        // The click is reported before hide runs, while the ad is still the shown one.
        owner.onClick();
        owner.hide();
    }
    @Override
    public void onAdVideoStart(ATNativeAdView view) {
        Log.i("MARSDK-AD", "native ad onAdVideoStart");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView view, int progress) {
        Log.i("MARSDK-AD", "native ad onAdVideoProgress:" + progress);
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView view) {
        Log.i("MARSDK-AD", "native ad onAdVideoEnd");
    }

}
