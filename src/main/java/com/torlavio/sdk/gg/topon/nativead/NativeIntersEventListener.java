/*
 * Receives display events for a NativeInterAd; impressions and video start, end and progress are
 * only logged, while a click is reported through onClick and then closes the ad with hide().
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

class NativeIntersEventListener implements ATNativeEventListener {

    final NativeInterAd intersAd;

    NativeIntersEventListener(NativeInterAd nativeInterAd) {
        this.intersAd = nativeInterAd;
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native ad onAdImpressed:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native ad onAdClicked:\n" + atAdInfo.toString());
        // onClick is reported before hide, so the click is recorded while the ad is still showing.
        this.intersAd.onClick();
        this.intersAd.hide();
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        Log.i("MARSDK-AD", "native ad onAdVideoStart");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        Log.i("MARSDK-AD", "native ad onAdVideoEnd");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
        Log.i("MARSDK-AD", "native ad onAdVideoProgress:" + progress);
    }
}
