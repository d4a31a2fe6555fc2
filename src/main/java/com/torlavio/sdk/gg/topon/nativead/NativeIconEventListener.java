/*
 * Receives display events for a NativeIconAd; video progress, start, end and impressions are only
 * logged, while a click is reported through onClick and then dismisses the icon with hide().
 */
package com.torlavio.sdk.gg.topon.nativead;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;

class NativeIconEventListener implements ATNativeEventListener {

    final NativeIconAd iconAd;

    NativeIconEventListener(NativeIconAd nativeIconAd) {
        this.iconAd = nativeIconAd;
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        Log.i("MARSDK-AD", "native icon ad onAdVideoStart");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress) {
        Log.i("MARSDK-AD", "native ad onAdVideoProgress:" + progress);
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        Log.i("MARSDK-AD", "native ad onAdVideoEnd");
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native icon ad onAdImpressed:\n" + atAdInfo.toString());
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        Log.i("MARSDK-AD", "native icon ad onAdClicked:\n" + atAdInfo.toString());
        // onClick is reported before hide, so the click is recorded while the ad is still showing.
        this.iconAd.onClick();
        this.iconAd.hide();
    }
}
